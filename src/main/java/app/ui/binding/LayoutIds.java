package app.ui.binding;

import java.util.HashMap;

/**
 * Maps a key of the form "layout/<name>_0" to an integer id. Keys and ids share one order and
 * ascend together down the list. The ids have gaps, so 2131558451 is followed by 2131558453, not
 * 2131558452.
 */
public abstract class LayoutIds {
    /**
     * This is a raw type, so get returns Object and callers cast to Integer. An unlisted key
     * returns null, and unboxing that null to int throws NullPointerException.
     */
    public static final HashMap layoutIds;
    static {
        // The map holds 121 entries. With the default load factor of 0.75, a capacity of 121
        // rounds up to a table of 128 with a threshold of 96. The map therefore resizes once, to
        // 256 buckets, while this block runs.
        layoutIds = new HashMap(121);
        // Each int is autoboxed to Integer on put. A repeated key would silently replace the
        // earlier value, so each name must appear only once.
        layoutIds.put("layout/activity_document_0", 2131558449);
        layoutIds.put("layout/activity_flour_image_edit_0", 2131558450);
        layoutIds.put("layout/activity_graphic_preview_0", 2131558451);
        layoutIds.put("layout/activity_img_edit_0", 2131558453);
        layoutIds.put("layout/activity_import_excel_0", 2131558454);
        layoutIds.put("layout/activity_import_tutorial_0", 2131558455);
        layoutIds.put("layout/activity_label_0", 2131558456);
        layoutIds.put("layout/activity_label_print_preview_0", 2131558457);
        layoutIds.put("layout/activity_label_record_0", 2131558458);
        layoutIds.put("layout/activity_label_template_0", 2131558459);
        layoutIds.put("layout/activity_little_text_0", 2131558460);
        layoutIds.put("layout/activity_main_0", 2131558461);
        layoutIds.put("layout/activity_pdf_edit_0", 2131558462);
        layoutIds.put("layout/activity_pdf_print_0", 2131558463);
        layoutIds.put("layout/activity_picture_0", 2131558464);
        layoutIds.put("layout/activity_puzzle_0", 2131558466);
        layoutIds.put("layout/activity_scan_device_0", 2131558467);
        layoutIds.put("layout/activity_scan_img_0", 2131558468);
        layoutIds.put("layout/activity_select_row_0", 2131558470);
        layoutIds.put("layout/activity_setting_0", 2131558471);
        layoutIds.put("layout/activity_start_0", 2131558472);
        layoutIds.put("layout/activity_template_0", 2131558478);
        layoutIds.put("layout/activity_tool_model_0", 2131558479);
        layoutIds.put("layout/activity_toolbox_0", 2131558480);
        layoutIds.put("layout/activity_user_set_0", 2131558481);
        layoutIds.put("layout/activity_web_print_0", 2131558483);
        // The fragment_ ids start at 2131558514, which is 31 above the last activity_ id,
        // 2131558483.
        layoutIds.put("layout/fragment_about_us_0", 2131558514);
        layoutIds.put("layout/fragment_access_right_0", 2131558515);
        layoutIds.put("layout/fragment_banner_tool_0", 2131558516);
        layoutIds.put("layout/fragment_common_problem_0", 2131558517);
        layoutIds.put("layout/fragment_diy_sticker_0", 2131558518);
        layoutIds.put("layout/fragment_document_content_0", 2131558519);
        layoutIds.put("layout/fragment_document_list_0", 2131558520);
        layoutIds.put("layout/fragment_document_preview_0", 2131558521);
        layoutIds.put("layout/fragment_document_type_0", 2131558522);
        layoutIds.put("layout/fragment_graphic_content_0", 2131558523);
        layoutIds.put("layout/fragment_img_model_0", 2131558525);
        layoutIds.put("layout/fragment_label_excel_list_0", 2131558527);
        layoutIds.put("layout/fragment_label_select_column_0", 2131558528);
        layoutIds.put("layout/fragment_label_template_0", 2131558529);
        layoutIds.put("layout/fragment_language_0", 2131558530);
        layoutIds.put("layout/fragment_little_text_0", 2131558531);
        layoutIds.put("layout/fragment_material_main_0", 2131558532);
        layoutIds.put("layout/fragment_pdf_print_preview_0", 2131558534);
        layoutIds.put("layout/fragment_permission_tip_0", 2131558535);
        layoutIds.put("layout/fragment_print_details_0", 2131558536);
        layoutIds.put("layout/fragment_print_main_0", 2131558537);
        layoutIds.put("layout/fragment_ruler_tool_0", 2131558539);
        layoutIds.put("layout/fragment_scan_camera_0", 2131558540);
        layoutIds.put("layout/fragment_scan_cut_0", 2131558541);
        layoutIds.put("layout/fragment_scan_device_0", 2131558542);
        layoutIds.put("layout/fragment_scan_doc_0", 2131558543);
        layoutIds.put("layout/fragment_scan_doc_child_0", 2131558544);
        layoutIds.put("layout/fragment_scan_img_edit_0", 2131558545);
        layoutIds.put("layout/fragment_scan_main_0", 2131558546);
        layoutIds.put("layout/fragment_select_print_0", 2131558547);
        layoutIds.put("layout/fragment_setting_0", 2131558548);
        layoutIds.put("layout/fragment_start1_0", 2131558549);
        layoutIds.put("layout/fragment_start2_0", 2131558550);
        layoutIds.put("layout/fragment_template_decorate_0", 2131558554);
        layoutIds.put("layout/fragment_template_edit_0", 2131558555);
        layoutIds.put("layout/fragment_template_market_0", 2131558556);
        layoutIds.put("layout/fragment_template_market_content_0", 2131558557);
        layoutIds.put("layout/fragment_template_post_notes_0", 2131558558);
        layoutIds.put("layout/fragment_toolbox_0", 2131558559);
        layoutIds.put("layout/fragment_tutorial_0", 2131558560);
        layoutIds.put("layout/fragment_tutorial2_0", 2131558561);
        layoutIds.put("layout/fragment_tutorial_print_0", 2131558562);
        layoutIds.put("layout/fragment_tutorial_success_0", 2131558563);
        layoutIds.put("layout/fragment_user_main_0", 2131558564);
        // The include_ entries sit between the fragment_ and item_ entries only because the list
        // follows the string order of the keys.
        layoutIds.put("layout/include_toolbar_0", 2131558573);
        layoutIds.put("layout/include_toolbar_print_0", 2131558574);
        layoutIds.put("layout/item_aligning_0", 2131558575);
        layoutIds.put("layout/item_border_0", 2131558577);
        layoutIds.put("layout/item_date_operate_0", 2131558578);
        layoutIds.put("layout/item_device_0", 2131558579);
        layoutIds.put("layout/item_doc_file_0", 2131558581);
        layoutIds.put("layout/item_excel_column_0", 2131558582);
        layoutIds.put("layout/item_excel_data_0", 2131558583);
        layoutIds.put("layout/item_excel_file_0", 2131558584);
        layoutIds.put("layout/item_excel_preview_0", 2131558585);
        layoutIds.put("layout/item_faq_0", 2131558586);
        layoutIds.put("layout/item_filters_0", 2131558587);
        layoutIds.put("layout/item_format_0", 2131558589);
        layoutIds.put("layout/item_graphic_0", 2131558590);
        layoutIds.put("layout/item_import_popup_0", 2131558591);
        layoutIds.put("layout/item_label_filters_0", 2131558592);
        layoutIds.put("layout/item_label_line_0", 2131558593);
        layoutIds.put("layout/item_label_operate_0", 2131558594);
        layoutIds.put("layout/item_label_record_0", 2131558596);
        layoutIds.put("layout/item_label_record2_0", 2131558597);
        layoutIds.put("layout/item_label_shape_0", 2131558598);
        layoutIds.put("layout/item_label_template_0", 2131558599);
        layoutIds.put("layout/item_language_0", 2131558600);
        layoutIds.put("layout/item_operate_0", 2131558603);
        layoutIds.put("layout/item_pdf_edit_paper_0", 2131558605);
        layoutIds.put("layout/item_pdf_file_0", 2131558606);
        layoutIds.put("layout/item_preview_all_0", 2131558610);
        layoutIds.put("layout/item_print_details_0", 2131558611);
        layoutIds.put("layout/item_print_device_0", 2131558612);
        layoutIds.put("layout/item_scan_group_0", 2131558616);
        layoutIds.put("layout/item_scan_group_manage_0", 2131558617);
        layoutIds.put("layout/item_scan_img_0", 2131558618);
        layoutIds.put("layout/item_scan_select_group_0", 2131558619);
        layoutIds.put("layout/item_select_row1_0", 2131558622);
        layoutIds.put("layout/item_select_row2_0", 2131558623);
        layoutIds.put("layout/item_shutdown_0", 2131558624);
        layoutIds.put("layout/item_shutdown_time_0", 2131558625);
        layoutIds.put("layout/item_size_full_0", 2131558627);
        layoutIds.put("layout/item_sticker_0", 2131558628);
        layoutIds.put("layout/item_template_0", 2131558633);
        layoutIds.put("layout/item_template_category_0", 2131558634);
        layoutIds.put("layout/item_template_specification_0", 2131558636);
        layoutIds.put("layout/item_template_text_0", 2131558637);
        layoutIds.put("layout/item_tutorial_print_0", 2131558641);
        layoutIds.put("layout/item_user_function_0", 2131558643);
        layoutIds.put("layout/item_web_0", 2131558644);
        // The print_main_ keys come last in string order and hold the largest ids. The jump from
        // 2131558644 to 2131558743 is the widest gap in the table.
        layoutIds.put("layout/print_main_flour_0", 2131558743);
        layoutIds.put("layout/print_main_label_0", 2131558744);
        layoutIds.put("layout/print_main_learn_0", 2131558745);
        layoutIds.put("layout/print_main_wide_0", 2131558746);
    }
}
