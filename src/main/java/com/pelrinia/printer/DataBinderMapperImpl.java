/*
 * Turns an inflated layout root view into its generated binding object, and answers the reverse
 * and auxiliary lookups the data binding runtime asks of a module mapper. A static SparseIntArray
 * first turns each platform R.layout id into a dense local number from 1 to 121. getDataBinder
 * then switches on that number in three range-guarded blocks, checks the root view's tag against
 * the one string expected for that layout, and builds the matching BindingImpl. An unknown layout
 * yields null, while a known layout with a missing or different tag throws. getLayoutId and
 * convertBrIdToString read from the LayoutIds and BindingKeys tables, and collectDependencies
 * returns four library mappers.
 */
package com.pelrinia.printer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.databinding.ActivityDocumentBindingImpl;
import com.pelrinia.printer.databinding.ActivityFlourImageEditBindingImpl;
import com.pelrinia.printer.databinding.ActivityGraphicPreviewBindingImpl;
import com.pelrinia.printer.databinding.ActivityImgEditBindingImpl;
import com.pelrinia.printer.databinding.ActivityImportExcelBindingImpl;
import com.pelrinia.printer.databinding.ActivityImportTutorialBindingImpl;
import com.pelrinia.printer.databinding.ActivityLabelBindingImpl;
import com.pelrinia.printer.databinding.ActivityLabelPrintPreviewBindingImpl;
import com.pelrinia.printer.databinding.ActivityLabelRecordBindingImpl;
import com.pelrinia.printer.databinding.ActivityLabelTemplateBindingImpl;
import com.pelrinia.printer.databinding.ActivityLittleTextBindingImpl;
import com.pelrinia.printer.databinding.ActivityMainBindingImpl;
import com.pelrinia.printer.databinding.ActivityPdfEditBindingImpl;
import com.pelrinia.printer.databinding.ActivityPdfPrintBindingImpl;
import com.pelrinia.printer.databinding.ActivityPictureBindingImpl;
import com.pelrinia.printer.databinding.ActivityPuzzleBindingImpl;
import com.pelrinia.printer.databinding.ActivityScanDeviceBindingImpl;
import com.pelrinia.printer.databinding.ActivityScanImgBindingImpl;
import com.pelrinia.printer.databinding.ActivitySelectRowBindingImpl;
import com.pelrinia.printer.databinding.ActivitySettingBindingImpl;
import com.pelrinia.printer.databinding.ActivityStartBindingImpl;
import com.pelrinia.printer.databinding.ActivityTemplateBindingImpl;
import com.pelrinia.printer.databinding.ActivityToolModelBindingImpl;
import com.pelrinia.printer.databinding.ActivityToolboxBindingImpl;
import com.pelrinia.printer.databinding.ActivityUserSetBindingImpl;
import com.pelrinia.printer.databinding.ActivityWebPrintBindingImpl;
import com.pelrinia.printer.databinding.FragmentAboutUsBindingImpl;
import com.pelrinia.printer.databinding.FragmentAccessRightBindingImpl;
import com.pelrinia.printer.databinding.FragmentBannerToolBindingImpl;
import com.pelrinia.printer.databinding.FragmentCommonProblemBindingImpl;
import com.pelrinia.printer.databinding.FragmentDiyStickerBindingImpl;
import com.pelrinia.printer.databinding.FragmentDocumentContentBindingImpl;
import com.pelrinia.printer.databinding.FragmentDocumentListBindingImpl;
import com.pelrinia.printer.databinding.FragmentDocumentPreviewBindingImpl;
import com.pelrinia.printer.databinding.FragmentDocumentTypeBindingImpl;
import com.pelrinia.printer.databinding.FragmentGraphicContentBindingImpl;
import com.pelrinia.printer.databinding.FragmentImgModelBindingImpl;
import com.pelrinia.printer.databinding.FragmentLabelExcelListBindingImpl;
import com.pelrinia.printer.databinding.FragmentLabelSelectColumnBindingImpl;
import com.pelrinia.printer.databinding.FragmentLabelTemplateBindingImpl;
import com.pelrinia.printer.databinding.FragmentLanguageBindingImpl;
import com.pelrinia.printer.databinding.FragmentLittleTextBindingImpl;
import com.pelrinia.printer.databinding.FragmentMaterialMainBindingImpl;
import com.pelrinia.printer.databinding.FragmentPdfPrintPreviewBindingImpl;
import com.pelrinia.printer.databinding.FragmentPermissionTipBindingImpl;
import com.pelrinia.printer.databinding.FragmentPrintDetailsBindingImpl;
import com.pelrinia.printer.databinding.FragmentPrintMainBindingImpl;
import com.pelrinia.printer.databinding.FragmentRulerToolBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanCameraBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanCutBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanDeviceBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanDocBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanDocChildBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanImgEditBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanMainBindingImpl;
import com.pelrinia.printer.databinding.FragmentSelectPrintBindingImpl;
import com.pelrinia.printer.databinding.FragmentSettingBindingImpl;
import com.pelrinia.printer.databinding.FragmentStart1BindingImpl;
import com.pelrinia.printer.databinding.FragmentStart2BindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplateDecorateBindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplateEditBindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplateMarketBindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplateMarketContentBindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplatePostNotesBindingImpl;
import com.pelrinia.printer.databinding.FragmentToolboxBindingImpl;
import com.pelrinia.printer.databinding.FragmentTutorial2BindingImpl;
import com.pelrinia.printer.databinding.FragmentTutorialBindingImpl;
import com.pelrinia.printer.databinding.FragmentTutorialPrintBindingImpl;
import com.pelrinia.printer.databinding.FragmentTutorialSuccessBindingImpl;
import com.pelrinia.printer.databinding.FragmentUserMainBindingImpl;
import com.pelrinia.printer.databinding.IncludeToolbarBindingImpl;
import com.pelrinia.printer.databinding.IncludeToolbarPrintBindingImpl;
import com.pelrinia.printer.databinding.ItemAligningBindingImpl;
import com.pelrinia.printer.databinding.ItemBorderBindingImpl;
import com.pelrinia.printer.databinding.ItemDateOperateBindingImpl;
import com.pelrinia.printer.databinding.ItemDeviceBindingImpl;
import com.pelrinia.printer.databinding.ItemDocFileBindingImpl;
import com.pelrinia.printer.databinding.ItemExcelColumnBindingImpl;
import com.pelrinia.printer.databinding.ItemExcelDataBindingImpl;
import com.pelrinia.printer.databinding.ItemExcelFileBindingImpl;
import com.pelrinia.printer.databinding.ItemExcelPreviewBindingImpl;
import com.pelrinia.printer.databinding.ItemFaqBindingImpl;
import com.pelrinia.printer.databinding.ItemFiltersBindingImpl;
import com.pelrinia.printer.databinding.ItemFormatBindingImpl;
import com.pelrinia.printer.databinding.ItemGraphicBindingImpl;
import com.pelrinia.printer.databinding.ItemImportPopupBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelFiltersBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelLineBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelOperateBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelRecord2BindingImpl;
import com.pelrinia.printer.databinding.ItemLabelRecordBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelShapeBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelTemplateBindingImpl;
import com.pelrinia.printer.databinding.ItemLanguageBindingImpl;
import com.pelrinia.printer.databinding.ItemOperateBindingImpl;
import com.pelrinia.printer.databinding.ItemPdfEditPaperBindingImpl;
import com.pelrinia.printer.databinding.ItemPdfFileBindingImpl;
import com.pelrinia.printer.databinding.ItemPreviewAllBindingImpl;
import com.pelrinia.printer.databinding.ItemPrintDetailsBindingImpl;
import com.pelrinia.printer.databinding.ItemPrintDeviceBindingImpl;
import com.pelrinia.printer.databinding.ItemScanGroupBindingImpl;
import com.pelrinia.printer.databinding.ItemScanGroupManageBindingImpl;
import com.pelrinia.printer.databinding.ItemScanImgBindingImpl;
import com.pelrinia.printer.databinding.ItemScanSelectGroupBindingImpl;
import com.pelrinia.printer.databinding.ItemSelectRow1BindingImpl;
import com.pelrinia.printer.databinding.ItemSelectRow2BindingImpl;
import com.pelrinia.printer.databinding.ItemShutdownBindingImpl;
import com.pelrinia.printer.databinding.ItemShutdownTimeBindingImpl;
import com.pelrinia.printer.databinding.ItemSizeFullBindingImpl;
import com.pelrinia.printer.databinding.ItemStickerBindingImpl;
import com.pelrinia.printer.databinding.ItemTemplateBindingImpl;
import com.pelrinia.printer.databinding.ItemTemplateCategoryBindingImpl;
import com.pelrinia.printer.databinding.ItemTemplateSpecificationBindingImpl;
import com.pelrinia.printer.databinding.ItemTemplateTextBindingImpl;
import com.pelrinia.printer.databinding.ItemTutorialPrintBindingImpl;
import com.pelrinia.printer.databinding.ItemUserFunctionBindingImpl;
import com.pelrinia.printer.databinding.ItemWebBindingImpl;
import com.pelrinia.printer.databinding.PrintMainFlourBindingImpl;
import com.pelrinia.printer.databinding.PrintMainLabelBindingImpl;
import com.pelrinia.printer.databinding.PrintMainLearnBindingImpl;
import com.pelrinia.printer.databinding.PrintMainWideBindingImpl;

import app.ui.binding.BindingKeys;
import app.ui.binding.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Module mapper built on the DataBinderMapper contract. Its only state is the static lookup table
 * below, so instances hold no fields, and once the class has loaded any method can be called on
 * any instance in any order. Supporting one more layout here takes four matching edits: a
 * constant, a put in the static block, a case in a getDataBinder block whose guard that constant
 * passes, and the BindingImpl import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "not one of this mapper's layouts", so a layout given the value
   * 0 could never be bound and would always produce null.
   */
  private static final int LAYOUT_ACTIVITYDOCUMENT = 1;

  private static final int LAYOUT_ACTIVITYFLOURIMAGEEDIT = 2;

  private static final int LAYOUT_ACTIVITYGRAPHICPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYIMGEDIT = 4;

  private static final int LAYOUT_ACTIVITYIMPORTEXCEL = 5;

  private static final int LAYOUT_ACTIVITYIMPORTTUTORIAL = 6;

  /**
   * activity_label is 7, and the longer names sharing its prefix (activity_label_print_preview,
   * activity_label_record and activity_label_template) follow at 8 to 10. A name that is a prefix
   * of another sorts first. Each still has its own constant and tag, so a root of one is never
   * bound as another.
   */
  private static final int LAYOUT_ACTIVITYLABEL = 7;

  private static final int LAYOUT_ACTIVITYLABELPRINTPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYLABELRECORD = 9;

  private static final int LAYOUT_ACTIVITYLABELTEMPLATE = 10;

  private static final int LAYOUT_ACTIVITYLITTLETEXT = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYPDFEDIT = 13;

  private static final int LAYOUT_ACTIVITYPDFPRINT = 14;

  private static final int LAYOUT_ACTIVITYPICTURE = 15;

  private static final int LAYOUT_ACTIVITYPUZZLE = 16;

  private static final int LAYOUT_ACTIVITYSCANDEVICE = 17;

  private static final int LAYOUT_ACTIVITYSCANIMG = 18;

  private static final int LAYOUT_ACTIVITYSELECTROW = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSTART = 21;

  private static final int LAYOUT_ACTIVITYTEMPLATE = 22;

  /**
   * The constants rise in the string order of the layout file names, not by screen or feature.
   * activity_tool_model gets 23, ahead of activity_toolbox at 24, because the underscore character
   * sorts before the letter b.
   */
  private static final int LAYOUT_ACTIVITYTOOLMODEL = 23;

  private static final int LAYOUT_ACTIVITYTOOLBOX = 24;

  private static final int LAYOUT_ACTIVITYUSERSET = 25;

  private static final int LAYOUT_ACTIVITYWEBPRINT = 26;

  /**
   * Fragment layouts continue the same sequence from 27, right after the 26 activity layouts. The
   * numbering is one unbroken run over every layout, with no gaps. That is what lets the three
   * getDataBinder blocks split the work on plain thresholds rather than on layout kind.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 27;

  private static final int LAYOUT_FRAGMENTACCESSRIGHT = 28;

  private static final int LAYOUT_FRAGMENTBANNERTOOL = 29;

  private static final int LAYOUT_FRAGMENTCOMMONPROBLEM = 30;

  private static final int LAYOUT_FRAGMENTDIYSTICKER = 31;

  private static final int LAYOUT_FRAGMENTDOCUMENTCONTENT = 32;

  private static final int LAYOUT_FRAGMENTDOCUMENTLIST = 33;

  private static final int LAYOUT_FRAGMENTDOCUMENTPREVIEW = 34;

  private static final int LAYOUT_FRAGMENTDOCUMENTTYPE = 35;

  private static final int LAYOUT_FRAGMENTGRAPHICCONTENT = 36;

  private static final int LAYOUT_FRAGMENTIMGMODEL = 37;

  private static final int LAYOUT_FRAGMENTLABELEXCELLIST = 38;

  private static final int LAYOUT_FRAGMENTLABELSELECTCOLUMN = 39;

  private static final int LAYOUT_FRAGMENTLABELTEMPLATE = 40;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 41;

  private static final int LAYOUT_FRAGMENTLITTLETEXT = 42;

  private static final int LAYOUT_FRAGMENTMATERIALMAIN = 43;

  private static final int LAYOUT_FRAGMENTPDFPRINTPREVIEW = 44;

  private static final int LAYOUT_FRAGMENTPERMISSIONTIP = 45;

  private static final int LAYOUT_FRAGMENTPRINTDETAILS = 46;

  private static final int LAYOUT_FRAGMENTPRINTMAIN = 47;

  private static final int LAYOUT_FRAGMENTRULERTOOL = 48;

  private static final int LAYOUT_FRAGMENTSCANCAMERA = 49;

  private static final int LAYOUT_FRAGMENTSCANCUT = 50;

  /**
   * 51 is the first value above the guard of the second getDataBinder block. So the
   * fragment_scan_device case lives in that block, while fragment_scan_camera and
   * fragment_scan_cut at 49 and 50 are matched in the first.
   */
  private static final int LAYOUT_FRAGMENTSCANDEVICE = 51;

  private static final int LAYOUT_FRAGMENTSCANDOC = 52;

  private static final int LAYOUT_FRAGMENTSCANDOCCHILD = 53;

  private static final int LAYOUT_FRAGMENTSCANIMGEDIT = 54;

  private static final int LAYOUT_FRAGMENTSCANMAIN = 55;

  private static final int LAYOUT_FRAGMENTSELECTPRINT = 56;

  private static final int LAYOUT_FRAGMENTSETTING = 57;

  private static final int LAYOUT_FRAGMENTSTART1 = 58;

  private static final int LAYOUT_FRAGMENTSTART2 = 59;

  private static final int LAYOUT_FRAGMENTTEMPLATEDECORATE = 60;

  private static final int LAYOUT_FRAGMENTTEMPLATEEDIT = 61;

  private static final int LAYOUT_FRAGMENTTEMPLATEMARKET = 62;

  private static final int LAYOUT_FRAGMENTTEMPLATEMARKETCONTENT = 63;

  private static final int LAYOUT_FRAGMENTTEMPLATEPOSTNOTES = 64;

  private static final int LAYOUT_FRAGMENTTOOLBOX = 65;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 66;

  /**
   * fragment_tutorial2 takes 67, between fragment_tutorial at 66 and fragment_tutorial_print at
   * 68, because the digit 2 sorts before the underscore. The import list orders the generated
   * class names differently, which has no effect on any lookup.
   */
  private static final int LAYOUT_FRAGMENTTUTORIAL2 = 67;

  private static final int LAYOUT_FRAGMENTTUTORIALPRINT = 68;

  private static final int LAYOUT_FRAGMENTTUTORIALSUCCESS = 69;

  private static final int LAYOUT_FRAGMENTUSERMAIN = 70;

  /**
   * include_toolbar and include_toolbar_print are mapped exactly like the screen layouts. Each has
   * its own constant, table entry and tagged case.
   */
  private static final int LAYOUT_INCLUDETOOLBAR = 71;

  private static final int LAYOUT_INCLUDETOOLBARPRINT = 72;

  /**
   * Layouts named item_ start at 73. Those from item_aligning at 73 up to item_print_device at 100
   * are matched in the second getDataBinder block, and the remaining ones from 101 in the third.
   */
  private static final int LAYOUT_ITEMALIGNING = 73;

  private static final int LAYOUT_ITEMBORDER = 74;

  private static final int LAYOUT_ITEMDATEOPERATE = 75;

  private static final int LAYOUT_ITEMDEVICE = 76;

  private static final int LAYOUT_ITEMDOCFILE = 77;

  private static final int LAYOUT_ITEMEXCELCOLUMN = 78;

  private static final int LAYOUT_ITEMEXCELDATA = 79;

  private static final int LAYOUT_ITEMEXCELFILE = 80;

  private static final int LAYOUT_ITEMEXCELPREVIEW = 81;

  private static final int LAYOUT_ITEMFAQ = 82;

  private static final int LAYOUT_ITEMFILTERS = 83;

  private static final int LAYOUT_ITEMFORMAT = 84;

  private static final int LAYOUT_ITEMGRAPHIC = 85;

  private static final int LAYOUT_ITEMIMPORTPOPUP = 86;

  private static final int LAYOUT_ITEMLABELFILTERS = 87;

  private static final int LAYOUT_ITEMLABELLINE = 88;

  private static final int LAYOUT_ITEMLABELOPERATE = 89;

  private static final int LAYOUT_ITEMLABELRECORD = 90;

  /**
   * item_label_record comes before item_label_record2 because the shorter prefix sorts first. The
   * Java classes ItemLabelRecordBindingImpl and ItemLabelRecord2BindingImpl keep the same pairing
   * in the switch.
   */
  private static final int LAYOUT_ITEMLABELRECORD2 = 91;

  private static final int LAYOUT_ITEMLABELSHAPE = 92;

  private static final int LAYOUT_ITEMLABELTEMPLATE = 93;

  private static final int LAYOUT_ITEMLANGUAGE = 94;

  private static final int LAYOUT_ITEMOPERATE = 95;

  private static final int LAYOUT_ITEMPDFEDITPAPER = 96;

  private static final int LAYOUT_ITEMPDFFILE = 97;

  private static final int LAYOUT_ITEMPREVIEWALL = 98;

  private static final int LAYOUT_ITEMPRINTDETAILS = 99;

  /**
   * 100 is the largest value that fails the > 100 guard of the third block, so its case cannot
   * move there. It sits in the second block, together with every value from 51.
   */
  private static final int LAYOUT_ITEMPRINTDEVICE = 100;

  /**
   * 101 is the first value admitted by the > 100 guard. Every constant from here to 121 is matched
   * only in the third block, after the first two switches have been passed through without a hit.
   */
  private static final int LAYOUT_ITEMSCANGROUP = 101;

  private static final int LAYOUT_ITEMSCANGROUPMANAGE = 102;

  private static final int LAYOUT_ITEMSCANIMG = 103;

  private static final int LAYOUT_ITEMSCANSELECTGROUP = 104;

  private static final int LAYOUT_ITEMSELECTROW1 = 105;

  private static final int LAYOUT_ITEMSELECTROW2 = 106;

  private static final int LAYOUT_ITEMSHUTDOWN = 107;

  private static final int LAYOUT_ITEMSHUTDOWNTIME = 108;

  private static final int LAYOUT_ITEMSIZEFULL = 109;

  private static final int LAYOUT_ITEMSTICKER = 110;

  private static final int LAYOUT_ITEMTEMPLATE = 111;

  private static final int LAYOUT_ITEMTEMPLATECATEGORY = 112;

  private static final int LAYOUT_ITEMTEMPLATESPECIFICATION = 113;

  private static final int LAYOUT_ITEMTEMPLATETEXT = 114;

  private static final int LAYOUT_ITEMTUTORIALPRINT = 115;

  private static final int LAYOUT_ITEMUSERFUNCTION = 116;

  private static final int LAYOUT_ITEMWEB = 117;

  /**
   * The four print_main_ layouts close the sequence at 118 to 121. They sort after every item_
   * name because p comes after i.
   */
  private static final int LAYOUT_PRINTMAINFLOUR = 118;

  private static final int LAYOUT_PRINTMAINLABEL = 119;

  private static final int LAYOUT_PRINTMAINLEARN = 120;

  /**
   * 121 is the highest constant. It equals both the number of put calls in the static block and
   * the initial capacity of the lookup table, so these three counts change together.
   */
  private static final int LAYOUT_PRINTMAINWIDE = 121;

  /**
   * The key is a platform resource id from R.layout, and the value is the local constant above.
   * Being static, the table is filled once at class load and shared by every mapper instance. The
   * 121 passed in is only an initial capacity; it matches the entry count, so the array never has
   * to grow while the static block fills it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Each put links one R.layout id to its constant. The order of the puts does not matter to
    // lookups, because SparseIntArray keeps its keys sorted and searches them by binary search. If
    // two puts used the same key, the later value would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flour_image_edit, LAYOUT_ACTIVITYFLOURIMAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_graphic_preview, LAYOUT_ACTIVITYGRAPHICPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_img_edit, LAYOUT_ACTIVITYIMGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import_excel, LAYOUT_ACTIVITYIMPORTEXCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import_tutorial, LAYOUT_ACTIVITYIMPORTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label, LAYOUT_ACTIVITYLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label_print_preview, LAYOUT_ACTIVITYLABELPRINTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label_record, LAYOUT_ACTIVITYLABELRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_label_template, LAYOUT_ACTIVITYLABELTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_little_text, LAYOUT_ACTIVITYLITTLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_edit, LAYOUT_ACTIVITYPDFEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_print, LAYOUT_ACTIVITYPDFPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_puzzle, LAYOUT_ACTIVITYPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_device, LAYOUT_ACTIVITYSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_img, LAYOUT_ACTIVITYSCANIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_row, LAYOUT_ACTIVITYSELECTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template, LAYOUT_ACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_model, LAYOUT_ACTIVITYTOOLMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbox, LAYOUT_ACTIVITYTOOLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_set, LAYOUT_ACTIVITYUSERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_print, LAYOUT_ACTIVITYWEBPRINT);
    // From here the keys are fragment layouts. The value side still climbs by one per statement,
    // so position in this block and constant value stay in step, from 1 at the first put to 121 at
    // the last.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_right, LAYOUT_FRAGMENTACCESSRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banner_tool, LAYOUT_FRAGMENTBANNERTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_problem, LAYOUT_FRAGMENTCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diy_sticker, LAYOUT_FRAGMENTDIYSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_content, LAYOUT_FRAGMENTDOCUMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_list, LAYOUT_FRAGMENTDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_preview, LAYOUT_FRAGMENTDOCUMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_type, LAYOUT_FRAGMENTDOCUMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_graphic_content, LAYOUT_FRAGMENTGRAPHICCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_img_model, LAYOUT_FRAGMENTIMGMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_label_excel_list, LAYOUT_FRAGMENTLABELEXCELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_label_select_column, LAYOUT_FRAGMENTLABELSELECTCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_label_template, LAYOUT_FRAGMENTLABELTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_little_text, LAYOUT_FRAGMENTLITTLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_material_main, LAYOUT_FRAGMENTMATERIALMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_print_preview, LAYOUT_FRAGMENTPDFPRINTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_tip, LAYOUT_FRAGMENTPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_print_details, LAYOUT_FRAGMENTPRINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_print_main, LAYOUT_FRAGMENTPRINTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ruler_tool, LAYOUT_FRAGMENTRULERTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_camera, LAYOUT_FRAGMENTSCANCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_cut, LAYOUT_FRAGMENTSCANCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_device, LAYOUT_FRAGMENTSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_doc, LAYOUT_FRAGMENTSCANDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_doc_child, LAYOUT_FRAGMENTSCANDOCCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_img_edit, LAYOUT_FRAGMENTSCANIMGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_main, LAYOUT_FRAGMENTSCANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_print, LAYOUT_FRAGMENTSELECTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start1, LAYOUT_FRAGMENTSTART1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start2, LAYOUT_FRAGMENTSTART2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_decorate, LAYOUT_FRAGMENTTEMPLATEDECORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_edit, LAYOUT_FRAGMENTTEMPLATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_market, LAYOUT_FRAGMENTTEMPLATEMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_market_content, LAYOUT_FRAGMENTTEMPLATEMARKETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_post_notes, LAYOUT_FRAGMENTTEMPLATEPOSTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toolbox, LAYOUT_FRAGMENTTOOLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial2, LAYOUT_FRAGMENTTUTORIAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_print, LAYOUT_FRAGMENTTUTORIALPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_success, LAYOUT_FRAGMENTTUTORIALSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_main, LAYOUT_FRAGMENTUSERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_print, LAYOUT_INCLUDETOOLBARPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aligning, LAYOUT_ITEMALIGNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_border, LAYOUT_ITEMBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_operate, LAYOUT_ITEMDATEOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_file, LAYOUT_ITEMDOCFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excel_column, LAYOUT_ITEMEXCELCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excel_data, LAYOUT_ITEMEXCELDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excel_file, LAYOUT_ITEMEXCELFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_excel_preview, LAYOUT_ITEMEXCELPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filters, LAYOUT_ITEMFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_format, LAYOUT_ITEMFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_graphic, LAYOUT_ITEMGRAPHIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_import_popup, LAYOUT_ITEMIMPORTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_filters, LAYOUT_ITEMLABELFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_line, LAYOUT_ITEMLABELLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_operate, LAYOUT_ITEMLABELOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_record, LAYOUT_ITEMLABELRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_record2, LAYOUT_ITEMLABELRECORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_shape, LAYOUT_ITEMLABELSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_template, LAYOUT_ITEMLABELTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operate, LAYOUT_ITEMOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_edit_paper, LAYOUT_ITEMPDFEDITPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_file, LAYOUT_ITEMPDFFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview_all, LAYOUT_ITEMPREVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_details, LAYOUT_ITEMPRINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_device, LAYOUT_ITEMPRINTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_group, LAYOUT_ITEMSCANGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_group_manage, LAYOUT_ITEMSCANGROUPMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_img, LAYOUT_ITEMSCANIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_select_group, LAYOUT_ITEMSCANSELECTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_row1, LAYOUT_ITEMSELECTROW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_row2, LAYOUT_ITEMSELECTROW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shutdown, LAYOUT_ITEMSHUTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shutdown_time, LAYOUT_ITEMSHUTDOWNTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_size_full, LAYOUT_ITEMSIZEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker, LAYOUT_ITEMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_category, LAYOUT_ITEMTEMPLATECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_specification, LAYOUT_ITEMTEMPLATESPECIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_text, LAYOUT_ITEMTEMPLATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial_print, LAYOUT_ITEMTUTORIALPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_function, LAYOUT_ITEMUSERFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web, LAYOUT_ITEMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_main_flour, LAYOUT_PRINTMAINFLOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_main_label, LAYOUT_PRINTMAINLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_main_learn, LAYOUT_PRINTMAINLEARN);
    // Last entry. After it the table holds 121 pairs, and any R.layout id not listed reads back as
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_main_wide, LAYOUT_PRINTMAINWIDE);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id becomes a local constant
   * through the table, then one of three blocks is entered by thresholds 0, 50 and 100, then a
   * case compares the view tag with one literal. A match returns a new BindingImpl. A wrong tag
   * throws IllegalArgumentException, a missing tag throws RuntimeException, and an id absent from
   * the table returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 on a miss. For example, R.layout.item_sticker reads as 110. An
    // id absent from the table reads as 0, fails all three guards below and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The first block is entered for every known layout, 1 through 121, but its switch lists only
    // 1 to 50. Values above 50 find no case and leave the switch without returning, moving on to
    // the next guard.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout whose root has no tag fails in this
      // block. That holds even when its number belongs to a later block, for example 110.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is reported with a different exception type and message from the wrong-tag
        // case inside each case below, so the two failures can be told apart.
        throw new RuntimeException("view must have a tag");
      }
      // Cases here cover constants 1 to 50. Every case either returns or throws, so none falls
      // through into the next label and no break is needed.
      switch(localizedLayoutId) {
        // Each case follows one pattern: compare the tag with the fixed string "layout/<layout
        // name>_0", build the matching BindingImpl on success, and otherwise throw with the
        // received tag in the message. The component and the view are passed to the constructor
        // unchanged.
        case  LAYOUT_ACTIVITYDOCUMENT: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, just compares false. It then ends in the exception below rather than failing
          // inside equals.
          if ("layout/activity_document_0".equals(tag)) {
            // A new binding is constructed on every call. The mapper keeps no cache, so two calls
            // with the same view build two separate binding objects.
            return new ActivityDocumentBindingImpl(bindingComponent, view);
          }
          // Concatenating the tag calls its toString. For example, a root tagged
          // "layout/activity_main_0" that is looked up with the activity_document resource id
          // lands here.
          throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOURIMAGEEDIT: {
          if ("layout/activity_flour_image_edit_0".equals(tag)) {
            return new ActivityFlourImageEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_flour_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRAPHICPREVIEW: {
          if ("layout/activity_graphic_preview_0".equals(tag)) {
            return new ActivityGraphicPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_graphic_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMGEDIT: {
          if ("layout/activity_img_edit_0".equals(tag)) {
            return new ActivityImgEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_img_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTEXCEL: {
          if ("layout/activity_import_excel_0".equals(tag)) {
            return new ActivityImportExcelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_excel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTTUTORIAL: {
          if ("layout/activity_import_tutorial_0".equals(tag)) {
            return new ActivityImportTutorialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABEL: {
          if ("layout/activity_label_0".equals(tag)) {
            return new ActivityLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELPRINTPREVIEW: {
          if ("layout/activity_label_print_preview_0".equals(tag)) {
            return new ActivityLabelPrintPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_print_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELRECORD: {
          if ("layout/activity_label_record_0".equals(tag)) {
            return new ActivityLabelRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELTEMPLATE: {
          if ("layout/activity_label_template_0".equals(tag)) {
            return new ActivityLabelTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLITTLETEXT: {
          if ("layout/activity_little_text_0".equals(tag)) {
            return new ActivityLittleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_little_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // The DataBindingComponent is handed to the binding constructor exactly as received;
            // nothing in this mapper checks it for null.
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFEDIT: {
          if ("layout/activity_pdf_edit_0".equals(tag)) {
            return new ActivityPdfEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPRINT: {
          if ("layout/activity_pdf_print_0".equals(tag)) {
            return new ActivityPdfPrintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURE: {
          if ("layout/activity_picture_0".equals(tag)) {
            return new ActivityPictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUZZLE: {
          if ("layout/activity_puzzle_0".equals(tag)) {
            return new ActivityPuzzleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANDEVICE: {
          if ("layout/activity_scan_device_0".equals(tag)) {
            return new ActivityScanDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANIMG: {
          if ("layout/activity_scan_img_0".equals(tag)) {
            return new ActivityScanImgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTROW: {
          if ("layout/activity_select_row_0".equals(tag)) {
            return new ActivitySelectRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATE: {
          if ("layout/activity_template_0".equals(tag)) {
            return new ActivityTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLMODEL: {
          if ("layout/activity_tool_model_0".equals(tag)) {
            return new ActivityToolModelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLBOX: {
          if ("layout/activity_toolbox_0".equals(tag)) {
            return new ActivityToolboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSET: {
          if ("layout/activity_user_set_0".equals(tag)) {
            return new ActivityUserSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPRINT: {
          if ("layout/activity_web_print_0".equals(tag)) {
            return new ActivityWebPrintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_print is invalid. Received: " + tag);
        }
        // The first fragment case, at 27, shares one switch with the activity cases. The split
        // between blocks follows the number alone, not the kind of layout.
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSRIGHT: {
          if ("layout/fragment_access_right_0".equals(tag)) {
            return new FragmentAccessRightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_right is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANNERTOOL: {
          if ("layout/fragment_banner_tool_0".equals(tag)) {
            return new FragmentBannerToolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONPROBLEM: {
          if ("layout/fragment_common_problem_0".equals(tag)) {
            return new FragmentCommonProblemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIYSTICKER: {
          if ("layout/fragment_diy_sticker_0".equals(tag)) {
            return new FragmentDiyStickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diy_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTCONTENT: {
          if ("layout/fragment_document_content_0".equals(tag)) {
            return new FragmentDocumentContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTLIST: {
          if ("layout/fragment_document_list_0".equals(tag)) {
            return new FragmentDocumentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTPREVIEW: {
          if ("layout/fragment_document_preview_0".equals(tag)) {
            return new FragmentDocumentPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTTYPE: {
          if ("layout/fragment_document_type_0".equals(tag)) {
            return new FragmentDocumentTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRAPHICCONTENT: {
          if ("layout/fragment_graphic_content_0".equals(tag)) {
            return new FragmentGraphicContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_graphic_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMGMODEL: {
          if ("layout/fragment_img_model_0".equals(tag)) {
            return new FragmentImgModelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_img_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABELEXCELLIST: {
          if ("layout/fragment_label_excel_list_0".equals(tag)) {
            return new FragmentLabelExcelListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_excel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABELSELECTCOLUMN: {
          if ("layout/fragment_label_select_column_0".equals(tag)) {
            return new FragmentLabelSelectColumnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_select_column is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLABELTEMPLATE: {
          if ("layout/fragment_label_template_0".equals(tag)) {
            return new FragmentLabelTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLITTLETEXT: {
          if ("layout/fragment_little_text_0".equals(tag)) {
            return new FragmentLittleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_little_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIALMAIN: {
          if ("layout/fragment_material_main_0".equals(tag)) {
            return new FragmentMaterialMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFPRINTPREVIEW: {
          if ("layout/fragment_pdf_print_preview_0".equals(tag)) {
            return new FragmentPdfPrintPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_print_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONTIP: {
          if ("layout/fragment_permission_tip_0".equals(tag)) {
            return new FragmentPermissionTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTDETAILS: {
          if ("layout/fragment_print_details_0".equals(tag)) {
            return new FragmentPrintDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_print_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTMAIN: {
          if ("layout/fragment_print_main_0".equals(tag)) {
            return new FragmentPrintMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_print_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRULERTOOL: {
          if ("layout/fragment_ruler_tool_0".equals(tag)) {
            return new FragmentRulerToolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ruler_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANCAMERA: {
          if ("layout/fragment_scan_camera_0".equals(tag)) {
            return new FragmentScanCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANCUT: {
          if ("layout/fragment_scan_cut_0".equals(tag)) {
            // fragment_scan_cut at 50 is the last case of the first block. 50 fails the > 50 guard
            // that follows, so this is the only place its tag is ever compared.
            return new FragmentScanCutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_cut is invalid. Received: " + tag);
        }
      }
    }
    // Second block, for constants 51 to 100. Worked example: item_date_operate is 75. The first
    // guard passes and the tag is found non-null, the first switch has no case 75, control reaches
    // here, 75 > 50 holds, and case LAYOUT_ITEMDATEOPERATE compares the tag.
    if(localizedLayoutId > 50) {
      // This block declares its own tag variable, because the earlier one went out of scope when
      // the first block ended. The null check is repeated on the same view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases here cover constants 51 to 100. Values above 100 again find no case and continue to
      // the third guard.
      switch(localizedLayoutId) {
        // fragment_scan_device opens this block at 51. Like every case it returns or throws, so
        // nothing here falls through to the include and item cases that follow.
        case  LAYOUT_FRAGMENTSCANDEVICE: {
          if ("layout/fragment_scan_device_0".equals(tag)) {
            return new FragmentScanDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANDOC: {
          if ("layout/fragment_scan_doc_0".equals(tag)) {
            return new FragmentScanDocBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANDOCCHILD: {
          if ("layout/fragment_scan_doc_child_0".equals(tag)) {
            return new FragmentScanDocChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_doc_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANIMGEDIT: {
          if ("layout/fragment_scan_img_edit_0".equals(tag)) {
            return new FragmentScanImgEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_img_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANMAIN: {
          if ("layout/fragment_scan_main_0".equals(tag)) {
            return new FragmentScanMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPRINT: {
          if ("layout/fragment_select_print_0".equals(tag)) {
            return new FragmentSelectPrintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_print is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTART1: {
          if ("layout/fragment_start1_0".equals(tag)) {
            return new FragmentStart1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTART2: {
          if ("layout/fragment_start2_0".equals(tag)) {
            return new FragmentStart2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATEDECORATE: {
          if ("layout/fragment_template_decorate_0".equals(tag)) {
            return new FragmentTemplateDecorateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_decorate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATEEDIT: {
          if ("layout/fragment_template_edit_0".equals(tag)) {
            return new FragmentTemplateEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATEMARKET: {
          if ("layout/fragment_template_market_0".equals(tag)) {
            return new FragmentTemplateMarketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATEMARKETCONTENT: {
          if ("layout/fragment_template_market_content_0".equals(tag)) {
            return new FragmentTemplateMarketContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_market_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATEPOSTNOTES: {
          if ("layout/fragment_template_post_notes_0".equals(tag)) {
            return new FragmentTemplatePostNotesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_post_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLBOX: {
          if ("layout/fragment_toolbox_0".equals(tag)) {
            return new FragmentToolboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toolbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL2: {
          if ("layout/fragment_tutorial2_0".equals(tag)) {
            return new FragmentTutorial2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALPRINT: {
          if ("layout/fragment_tutorial_print_0".equals(tag)) {
            return new FragmentTutorialPrintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_print is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALSUCCESS: {
          if ("layout/fragment_tutorial_success_0".equals(tag)) {
            return new FragmentTutorialSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMAIN: {
          if ("layout/fragment_user_main_0".equals(tag)) {
            return new FragmentUserMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_main is invalid. Received: " + tag);
        }
        // The include layouts at 71 and 72 are matched with the same tag format as the screen
        // layouts. A root passed with one of these ids needs the exact include_ tag, or this case
        // throws.
        case  LAYOUT_INCLUDETOOLBAR: {
          if ("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARPRINT: {
          if ("layout/include_toolbar_print_0".equals(tag)) {
            return new IncludeToolbarPrintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALIGNING: {
          if ("layout/item_aligning_0".equals(tag)) {
            return new ItemAligningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_aligning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBORDER: {
          if ("layout/item_border_0".equals(tag)) {
            return new ItemBorderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_border is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEOPERATE: {
          if ("layout/item_date_operate_0".equals(tag)) {
            return new ItemDateOperateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_date_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCFILE: {
          if ("layout/item_doc_file_0".equals(tag)) {
            return new ItemDocFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_doc_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCELCOLUMN: {
          if ("layout/item_excel_column_0".equals(tag)) {
            return new ItemExcelColumnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_excel_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCELDATA: {
          if ("layout/item_excel_data_0".equals(tag)) {
            return new ItemExcelDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_excel_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCELFILE: {
          if ("layout/item_excel_file_0".equals(tag)) {
            return new ItemExcelFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_excel_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCELPREVIEW: {
          if ("layout/item_excel_preview_0".equals(tag)) {
            return new ItemExcelPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_excel_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERS: {
          if ("layout/item_filters_0".equals(tag)) {
            return new ItemFiltersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMAT: {
          if ("layout/item_format_0".equals(tag)) {
            return new ItemFormatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRAPHIC: {
          if ("layout/item_graphic_0".equals(tag)) {
            return new ItemGraphicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_graphic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPORTPOPUP: {
          if ("layout/item_import_popup_0".equals(tag)) {
            return new ItemImportPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_import_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELFILTERS: {
          if ("layout/item_label_filters_0".equals(tag)) {
            return new ItemLabelFiltersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_label_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELLINE: {
          if ("layout/item_label_line_0".equals(tag)) {
            return new ItemLabelLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_label_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELOPERATE: {
          if ("layout/item_label_operate_0".equals(tag)) {
            return new ItemLabelOperateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_label_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELRECORD: {
          if ("layout/item_label_record_0".equals(tag)) {
            return new ItemLabelRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_label_record is invalid. Received: " + tag);
        }
        // The expected tag contains the 2 before the _0 suffix, so a root tagged for
        // item_label_record that arrives with this resource id is rejected rather than bound to
        // the other class.
        case  LAYOUT_ITEMLABELRECORD2: {
          if ("layout/item_label_record2_0".equals(tag)) {
            return new ItemLabelRecord2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_label_record2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELSHAPE: {
          if ("layout/item_label_shape_0".equals(tag)) {
            return new ItemLabelShapeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_label_shape is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABELTEMPLATE: {
          if ("layout/item_label_template_0".equals(tag)) {
            return new ItemLabelTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_label_template is invalid. Received: " + tag);
        }
        // item_language at 94 and fragment_language at 41 are distinct resources with distinct
        // constants. Their tags differ in prefix, so a fragment_language root passed with the
        // item_language id is rejected here.
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATE: {
          if ("layout/item_operate_0".equals(tag)) {
            return new ItemOperateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDFEDITPAPER: {
          if ("layout/item_pdf_edit_paper_0".equals(tag)) {
            return new ItemPdfEditPaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pdf_edit_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDFFILE: {
          if ("layout/item_pdf_file_0".equals(tag)) {
            return new ItemPdfFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pdf_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVIEWALL: {
          if ("layout/item_preview_all_0".equals(tag)) {
            return new ItemPreviewAllBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_preview_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRINTDETAILS: {
          if ("layout/item_print_details_0".equals(tag)) {
            return new ItemPrintDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_print_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRINTDEVICE: {
          if ("layout/item_print_device_0".equals(tag)) {
            return new ItemPrintDeviceBindingImpl(bindingComponent, view);
          }
          // item_print_device at 100 closes the second block. Every value from 51 to 100 has a
          // case in this switch, so only values above 100 continue past it.
          throw new IllegalArgumentException("The tag for item_print_device is invalid. Received: " + tag);
        }
      }
    }
    // Third block, for constants 101 to 121. For item_sticker at 110 all three guards pass and the
    // tag is read three times in total. The first two switches find nothing, and the case below
    // builds ItemStickerBindingImpl when the tag is "layout/item_sticker_0".
    if(localizedLayoutId > 100) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only values 101 to 121 reach this switch, and each has a case, so any entry of the table
      // ends here by returning or throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMSCANGROUP: {
          if ("layout/item_scan_group_0".equals(tag)) {
            return new ItemScanGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANGROUPMANAGE: {
          if ("layout/item_scan_group_manage_0".equals(tag)) {
            return new ItemScanGroupManageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_group_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANIMG: {
          if ("layout/item_scan_img_0".equals(tag)) {
            return new ItemScanImgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANSELECTGROUP: {
          if ("layout/item_scan_select_group_0".equals(tag)) {
            return new ItemScanSelectGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_select_group is invalid. Received: " + tag);
        }
        // item_select_row1 and item_select_row2 bind to separate classes. activity_select_row at
        // 19 is a third, separate entry, matched in the first block.
        case  LAYOUT_ITEMSELECTROW1: {
          if ("layout/item_select_row1_0".equals(tag)) {
            return new ItemSelectRow1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_row1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTROW2: {
          if ("layout/item_select_row2_0".equals(tag)) {
            return new ItemSelectRow2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_row2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHUTDOWN: {
          if ("layout/item_shutdown_0".equals(tag)) {
            return new ItemShutdownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shutdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHUTDOWNTIME: {
          if ("layout/item_shutdown_time_0".equals(tag)) {
            return new ItemShutdownTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shutdown_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIZEFULL: {
          if ("layout/item_size_full_0".equals(tag)) {
            return new ItemSizeFullBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_size_full is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKER: {
          if ("layout/item_sticker_0".equals(tag)) {
            return new ItemStickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
        }
        // item_template, item_template_category, item_template_specification and
        // item_template_text each need their exact tag. equals compares whole strings, so a tag
        // for one never matches a longer name that shares its prefix.
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATECATEGORY: {
          if ("layout/item_template_category_0".equals(tag)) {
            return new ItemTemplateCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_template_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATESPECIFICATION: {
          if ("layout/item_template_specification_0".equals(tag)) {
            return new ItemTemplateSpecificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_template_specification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATETEXT: {
          if ("layout/item_template_text_0".equals(tag)) {
            return new ItemTemplateTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_template_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALPRINT: {
          if ("layout/item_tutorial_print_0".equals(tag)) {
            return new ItemTutorialPrintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorial_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERFUNCTION: {
          if ("layout/item_user_function_0".equals(tag)) {
            return new ItemUserFunctionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEB: {
          if ("layout/item_web_0".equals(tag)) {
            return new ItemWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_web is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTMAINFLOUR: {
          if ("layout/print_main_flour_0".equals(tag)) {
            return new PrintMainFlourBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for print_main_flour is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTMAINLABEL: {
          if ("layout/print_main_label_0".equals(tag)) {
            return new PrintMainLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for print_main_label is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTMAINLEARN: {
          if ("layout/print_main_learn_0".equals(tag)) {
            return new PrintMainLearnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for print_main_learn is invalid. Received: " + tag);
        }
        // print_main_wide at 121 is the final case. Across the three switches, every table value
        // from 1 to 121 now has exactly one case.
        case  LAYOUT_PRINTMAINWIDE: {
          if ("layout/print_main_wide_0".equals(tag)) {
            return new PrintMainWideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for print_main_wide is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not in the table and read as 0, because every value
    // from 1 to 121 returns or throws in one of the switches above. Null here means this mapper
    // has no binding for that layout.
    return null;
  }

  /**
   * Variant that receives an array of root views. A null or empty array gives null. For a known
   * layout it checks only that the first view has a tag, and throws if it does not. Its only
   * outcomes are null or that missing-tag exception; it never constructs a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The length test runs before any indexing, so views[0] below is never read from an empty
    // array. A null array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method. A 0 for an unknown resource id skips the tag
    // read entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same threshold as the first block of the single-view method, but no switch follows. Every
    // value from 1 to 121 goes through only this tag check.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; views from index 1 onward are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view path, so an untagged first root fails
        // the same way whichever variant is called.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown ids and for known ids whose first view carries a tag, so every
    // path through this method that does not throw gives null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to a layout resource id, with 0 meaning no
   * layout. It reads the LayoutIds.layoutIds table, not INTERNAL_LAYOUT_ID_LOOKUP, and uses none
   * of the local constants.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the table is consulted, so the table is never asked for a null
    // key.
    if (tag == null) {
      return 0;
    }
    // The cast expects the table to store Integer values; a value of any other type would raise
    // ClassCastException here.
    Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
    // The null test comes before unboxing. The conditional's type is int, so choosing tmpVal
    // unboxes it; testing first turns a null result into 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR field id to its property name through BindingKeys.keyNames. The id is passed to the
   * table unchanged, with no range check.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The cast expects the stored names to be Strings.
    String tmpVal = (String) BindingKeys.keyNames.get(localId);
    // Returned as is, with no null check, so whatever the table yields for an id it does not hold
    // reaches the caller unchanged.
    return tmpVal;
  }

  /**
   * Returns the other mappers this module relies on for layouts and BR ids it does not map itself.
   * Each call creates a new list and new mapper instances, and the list keeps the order of the
   * four adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 equals the number of adds below, so the list never resizes while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper from the androidx data binding library comes first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This entry and the two that follow are the generated mappers of binding libraries the app
    // compiles against. They are separate classes all named DataBinderMapperImpl, told apart only
    // by package, which is why each is written with its full name.
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    // The returned ArrayList is freshly built and held by nobody else, so a caller that changes it
    // affects only its own list.
    return result;
  }
}
