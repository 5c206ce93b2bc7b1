/*
 * Pairs one paper type with one paper size as a single saved paper choice.
 */
package paper.model

import com.pelrinia.printer.paper.model.entity.Paper

/**
 * 组合保存 纸张类型 和 纸张大小
 */
data class PaperSelection(
    val paperType: Paper.Type,
    val size: PaperSize
) {
    override fun toString(): String = "Paper(type=$paperType, size=$size)"
}
