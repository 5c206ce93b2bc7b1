/*
 * Builds a fixed lookup table from string keys to generated layout resource ids, once, when the
 * class is initialised. Keys are grouped by name prefix and inserted in alphabetical order, but
 * the map keeps no order. Callers read the public map by key and get back an Integer, or null when
 * the name or the suffix does not match.
 */
package app.ui.binding;

import com.pelrinia.printer.R;
import java.util.HashMap;

/**
 * Maps a key of the form "layout/<name>_0" to the layout's id.
 */
public abstract class LayoutIds {
    /**
     * This is a raw HashMap, so values come back as Object and must be cast to Integer, and
     * unboxing the null that a missing key returns throws NullPointerException. The reference is
     * final but the map is still mutable, so any later put or remove changes what every reader
     * sees.
     */
    public static final HashMap layoutIds;
    static {
        // The initial capacity of 121 equals the number of puts, but HashMap rounds it to a
        // 128-slot table with a 0.75 load factor. The 97th insert therefore passes the threshold
        // of 96 and resizes the table to 256, once, during this block.
        layoutIds = new HashMap(121);
        // For example, "layout/activity_document_0" yields R.layout.activity_document boxed to
        // Integer, while "layout/activity_document" without the suffix yields null.
        layoutIds.put("layout/activity_document_0", R.layout.activity_document);
        layoutIds.put("layout/activity_flour_image_edit_0", R.layout.activity_flour_image_edit);
        layoutIds.put("layout/activity_graphic_preview_0", R.layout.activity_graphic_preview);
        layoutIds.put("layout/activity_img_edit_0", R.layout.activity_img_edit);
        layoutIds.put("layout/activity_import_excel_0", R.layout.activity_import_excel);
        layoutIds.put("layout/activity_import_tutorial_0", R.layout.activity_import_tutorial);
        layoutIds.put("layout/activity_label_0", R.layout.activity_label);
        layoutIds.put("layout/activity_label_print_preview_0", R.layout.activity_label_print_preview);
        layoutIds.put("layout/activity_label_record_0", R.layout.activity_label_record);
        layoutIds.put("layout/activity_label_template_0", R.layout.activity_label_template);
        layoutIds.put("layout/activity_little_text_0", R.layout.activity_little_text);
        // Keys are plain strings, so lookups are exact and case-sensitive:
        // "layout/Activity_main_0" finds nothing.
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/activity_pdf_edit_0", R.layout.activity_pdf_edit);
        layoutIds.put("layout/activity_pdf_print_0", R.layout.activity_pdf_print);
        layoutIds.put("layout/activity_picture_0", R.layout.activity_picture);
        layoutIds.put("layout/activity_puzzle_0", R.layout.activity_puzzle);
        layoutIds.put("layout/activity_scan_device_0", R.layout.activity_scan_device);
        layoutIds.put("layout/activity_scan_img_0", R.layout.activity_scan_img);
        layoutIds.put("layout/activity_select_row_0", R.layout.activity_select_row);
        layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
        layoutIds.put("layout/activity_start_0", R.layout.activity_start);
        layoutIds.put("layout/activity_template_0", R.layout.activity_template);
        layoutIds.put("layout/activity_tool_model_0", R.layout.activity_tool_model);
        layoutIds.put("layout/activity_toolbox_0", R.layout.activity_toolbox);
        layoutIds.put("layout/activity_user_set_0", R.layout.activity_user_set);
        // This is the last of the 26 activity_ entries.
        layoutIds.put("layout/activity_web_print_0", R.layout.activity_web_print);
        // The 44 fragment_ entries start here. Insertion order has no effect on lookup because
        // every key is distinct, so lines could be reordered without changing any result.
        layoutIds.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
        layoutIds.put("layout/fragment_access_right_0", R.layout.fragment_access_right);
        layoutIds.put("layout/fragment_banner_tool_0", R.layout.fragment_banner_tool);
        layoutIds.put("layout/fragment_common_problem_0", R.layout.fragment_common_problem);
        layoutIds.put("layout/fragment_diy_sticker_0", R.layout.fragment_diy_sticker);
        layoutIds.put("layout/fragment_document_content_0", R.layout.fragment_document_content);
        layoutIds.put("layout/fragment_document_list_0", R.layout.fragment_document_list);
        layoutIds.put("layout/fragment_document_preview_0", R.layout.fragment_document_preview);
        layoutIds.put("layout/fragment_document_type_0", R.layout.fragment_document_type);
        layoutIds.put("layout/fragment_graphic_content_0", R.layout.fragment_graphic_content);
        layoutIds.put("layout/fragment_img_model_0", R.layout.fragment_img_model);
        layoutIds.put("layout/fragment_label_excel_list_0", R.layout.fragment_label_excel_list);
        layoutIds.put("layout/fragment_label_select_column_0", R.layout.fragment_label_select_column);
        layoutIds.put("layout/fragment_label_template_0", R.layout.fragment_label_template);
        layoutIds.put("layout/fragment_language_0", R.layout.fragment_language);
        // fragment_little_text and activity_little_text map to different ids, because the prefix
        // is part of the key and not a category the map understands.
        layoutIds.put("layout/fragment_little_text_0", R.layout.fragment_little_text);
        layoutIds.put("layout/fragment_material_main_0", R.layout.fragment_material_main);
        layoutIds.put("layout/fragment_pdf_print_preview_0", R.layout.fragment_pdf_print_preview);
        layoutIds.put("layout/fragment_permission_tip_0", R.layout.fragment_permission_tip);
        layoutIds.put("layout/fragment_print_details_0", R.layout.fragment_print_details);
        layoutIds.put("layout/fragment_print_main_0", R.layout.fragment_print_main);
        layoutIds.put("layout/fragment_ruler_tool_0", R.layout.fragment_ruler_tool);
        layoutIds.put("layout/fragment_scan_camera_0", R.layout.fragment_scan_camera);
        layoutIds.put("layout/fragment_scan_cut_0", R.layout.fragment_scan_cut);
        layoutIds.put("layout/fragment_scan_device_0", R.layout.fragment_scan_device);
        layoutIds.put("layout/fragment_scan_doc_0", R.layout.fragment_scan_doc);
        layoutIds.put("layout/fragment_scan_doc_child_0", R.layout.fragment_scan_doc_child);
        layoutIds.put("layout/fragment_scan_img_edit_0", R.layout.fragment_scan_img_edit);
        layoutIds.put("layout/fragment_scan_main_0", R.layout.fragment_scan_main);
        layoutIds.put("layout/fragment_select_print_0", R.layout.fragment_select_print);
        layoutIds.put("layout/fragment_setting_0", R.layout.fragment_setting);
        // Digits before the suffix belong to the name, so "fragment_start1" becomes
        // "layout/fragment_start1_0", which is distinct from the key for fragment_start2.
        layoutIds.put("layout/fragment_start1_0", R.layout.fragment_start1);
        layoutIds.put("layout/fragment_start2_0", R.layout.fragment_start2);
        layoutIds.put("layout/fragment_template_decorate_0", R.layout.fragment_template_decorate);
        layoutIds.put("layout/fragment_template_edit_0", R.layout.fragment_template_edit);
        layoutIds.put("layout/fragment_template_market_0", R.layout.fragment_template_market);
        layoutIds.put("layout/fragment_template_market_content_0", R.layout.fragment_template_market_content);
        layoutIds.put("layout/fragment_template_post_notes_0", R.layout.fragment_template_post_notes);
        layoutIds.put("layout/fragment_toolbox_0", R.layout.fragment_toolbox);
        layoutIds.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
        // String order puts "fragment_tutorial2" before "fragment_tutorial_print" because '2'
        // sorts ahead of '_'.
        layoutIds.put("layout/fragment_tutorial2_0", R.layout.fragment_tutorial2);
        layoutIds.put("layout/fragment_tutorial_print_0", R.layout.fragment_tutorial_print);
        layoutIds.put("layout/fragment_tutorial_success_0", R.layout.fragment_tutorial_success);
        layoutIds.put("layout/fragment_user_main_0", R.layout.fragment_user_main);
        // Only two include_ keys exist, and a layout missing from this table cannot be found
        // through it.
        layoutIds.put("layout/include_toolbar_0", R.layout.include_toolbar);
        layoutIds.put("layout/include_toolbar_print_0", R.layout.include_toolbar_print);
        // The 45 item_ entries that start here form the largest group.
        layoutIds.put("layout/item_aligning_0", R.layout.item_aligning);
        layoutIds.put("layout/item_border_0", R.layout.item_border);
        layoutIds.put("layout/item_date_operate_0", R.layout.item_date_operate);
        layoutIds.put("layout/item_device_0", R.layout.item_device);
        layoutIds.put("layout/item_doc_file_0", R.layout.item_doc_file);
        layoutIds.put("layout/item_excel_column_0", R.layout.item_excel_column);
        layoutIds.put("layout/item_excel_data_0", R.layout.item_excel_data);
        layoutIds.put("layout/item_excel_file_0", R.layout.item_excel_file);
        layoutIds.put("layout/item_excel_preview_0", R.layout.item_excel_preview);
        layoutIds.put("layout/item_faq_0", R.layout.item_faq);
        layoutIds.put("layout/item_filters_0", R.layout.item_filters);
        layoutIds.put("layout/item_format_0", R.layout.item_format);
        layoutIds.put("layout/item_graphic_0", R.layout.item_graphic);
        layoutIds.put("layout/item_import_popup_0", R.layout.item_import_popup);
        layoutIds.put("layout/item_label_filters_0", R.layout.item_label_filters);
        layoutIds.put("layout/item_label_line_0", R.layout.item_label_line);
        layoutIds.put("layout/item_label_operate_0", R.layout.item_label_operate);
        layoutIds.put("layout/item_label_record_0", R.layout.item_label_record);
        // item_label_record2 has its own key, so looking up item_label_record never falls back to
        // it, nor the reverse.
        layoutIds.put("layout/item_label_record2_0", R.layout.item_label_record2);
        layoutIds.put("layout/item_label_shape_0", R.layout.item_label_shape);
        layoutIds.put("layout/item_label_template_0", R.layout.item_label_template);
        layoutIds.put("layout/item_language_0", R.layout.item_language);
        layoutIds.put("layout/item_operate_0", R.layout.item_operate);
        layoutIds.put("layout/item_pdf_edit_paper_0", R.layout.item_pdf_edit_paper);
        layoutIds.put("layout/item_pdf_file_0", R.layout.item_pdf_file);
        layoutIds.put("layout/item_preview_all_0", R.layout.item_preview_all);
        layoutIds.put("layout/item_print_details_0", R.layout.item_print_details);
        layoutIds.put("layout/item_print_device_0", R.layout.item_print_device);
        layoutIds.put("layout/item_scan_group_0", R.layout.item_scan_group);
        layoutIds.put("layout/item_scan_group_manage_0", R.layout.item_scan_group_manage);
        layoutIds.put("layout/item_scan_img_0", R.layout.item_scan_img);
        layoutIds.put("layout/item_scan_select_group_0", R.layout.item_scan_select_group);
        // select_row1 and select_row2 have no unnumbered sibling, so "layout/item_select_row_0" is
        // absent and returns null.
        layoutIds.put("layout/item_select_row1_0", R.layout.item_select_row1);
        layoutIds.put("layout/item_select_row2_0", R.layout.item_select_row2);
        layoutIds.put("layout/item_shutdown_0", R.layout.item_shutdown);
        layoutIds.put("layout/item_shutdown_time_0", R.layout.item_shutdown_time);
        layoutIds.put("layout/item_size_full_0", R.layout.item_size_full);
        layoutIds.put("layout/item_sticker_0", R.layout.item_sticker);
        layoutIds.put("layout/item_template_0", R.layout.item_template);
        layoutIds.put("layout/item_template_category_0", R.layout.item_template_category);
        layoutIds.put("layout/item_template_specification_0", R.layout.item_template_specification);
        layoutIds.put("layout/item_template_text_0", R.layout.item_template_text);
        layoutIds.put("layout/item_tutorial_print_0", R.layout.item_tutorial_print);
        layoutIds.put("layout/item_user_function_0", R.layout.item_user_function);
        layoutIds.put("layout/item_web_0", R.layout.item_web);
        // The four print_main_ keys close the table and bring the count to 26 + 44 + 2 + 45 + 4 =
        // 121.
        layoutIds.put("layout/print_main_flour_0", R.layout.print_main_flour);
        layoutIds.put("layout/print_main_label_0", R.layout.print_main_label);
        layoutIds.put("layout/print_main_learn_0", R.layout.print_main_learn);
        // The static block runs only once, at class initialisation, and nothing else in this class
        // writes to the map afterwards.
        layoutIds.put("layout/print_main_wide_0", R.layout.print_main_wide);
    }
}
