package config

import com.pelrinia.printer.R

/**
 * Tables of the document editors: the paper types a page can be printed on (name and the printer's
 * paper type value, same order) and the import sources of the import sheet (icon and type; type 0
 * is the local file picker, the others open another app).
 */
object PaperTypeConfig {
    @JvmField
    val paperNameResIds = intArrayOf(R.string.app_continuous_paper, R.string.app_hole_paper)
    @JvmField
    val paperTypeText = paperNameResIds
    @JvmField
    val nameResIds = paperNameResIds
    /** 1 = continuous paper, 2 = paper with gaps or holes. */
    @JvmField
    val paperTypeValues = intArrayOf(1, 2)

    @JvmField
    val platformResIds = intArrayOf(
        R.drawable.ic_doc_local, R.drawable.ic_platform_whatsapp, R.mipmap.icon_wechat_logo,
        R.drawable.ic_platform_facebook, R.drawable.ic_platform_gmail, R.drawable.ic_platform_line,
        R.drawable.ic_platform_kakao
    )
    @JvmField
    val platformTypes = intArrayOf(0, 1, 2, 3, 4, 5, 6)
}
