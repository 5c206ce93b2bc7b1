/*
 * Holds one paper type's display resource ids and the list of sizes that type offers.
 */
package paper.model

import com.pelrinia.printer.paper.model.entity.Paper

data class PaperTypeItem(
    val type: Paper.Type,       // 纸张类型
    val iconRid: Int,           // 纸张类型icon
    val nameRid: Int,           // 纸张类型name
    val descriptionRid: Int,    // 纸张类型描述
    val sizeList: MutableList<PaperSize>
)
