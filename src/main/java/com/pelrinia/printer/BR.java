/*
 * The ids run from 0 to 46, one per name, and they follow the names' character order rather than
 * their numeric order. That is why adapter10 and adapter11 sit before adapter2. A layout's
 * variable is set, or its change is reported, on a ViewDataBinding under one of these ints. So a
 * binding and the code that feeds it must agree on the same number.
 */
package com.pelrinia.printer;

/**
 * Ids of the binding variables, the same numbers and names as app.ui.binding.BindingKeys.
 */
public class BR {
    /**
     * Id 0 stands for every variable at once: a change reported under it makes a binding re-read
     * all of its variables rather than one.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int adapter10 = 2;
    public static final int adapter11 = 3;
    /**
     * Comes after adapter11 because the names are compared character by character, and '2' sorts
     * after '1'.
     */
    public static final int adapter2 = 4;
    public static final int adapter3 = 5;
    public static final int adapter4 = 6;
    public static final int adapter5 = 7;
    public static final int adapter6 = 8;
    public static final int adapter8 = 9;
    public static final int adapter9 = 10;
    public static final int borderTabSelectedListener = 11;
    /**
     * TutorialFragment sets its TutorialClick and MainActivity sets its MainActivityClickHandler
     * under this name.
     */
    public static final int click = 12;
    public static final int clickInclude = 13;
    public static final int data = 14;
    public static final int dateCheckedChangeListener = 15;
    public static final int dateSeekBarListener = 16;
    public static final int editTextWatcher = 17;
    public static final int editorActionListener = 18;
    public static final int fontSeekBarChangeListener = 19;
    public static final int imgUrl = 20;
    public static final int labelOperateListener = 21;
    public static final int loadMoreBorder = 22;
    public static final int loadMoreFont = 23;
    public static final int loadMoreListener = 24;
    public static final int loadMoreSticker = 25;
    public static final int multipleStatusViewListener = 26;
    public static final int pageChangeCallback = 27;
    /**
     * TutorialFragment sets its PageClickListener under this name, which is how a tapped banner
     * page moves tutorialPosition.
     */
    public static final int pageClickListener = 28;
    public static final int pieceSelectedListener = 29;
    public static final int refreshBorder = 30;
    public static final int refreshFontListener = 31;
    public static final int refreshListener = 32;
    public static final int refreshStickerListener = 33;
    public static final int rulerToolCallback = 34;
    public static final int seekBarListener = 35;
    public static final int shapeBorderStyleChangeListener = 36;
    public static final int shapeFillChangeListener = 37;
    public static final int tabSelectedListener = 38;
    public static final int tabSelectedListener2 = 39;
    public static final int tabSelectionChangedListener = 40;
    public static final int templateTabAdapter = 41;
    public static final int textWatcher = 42;
    public static final int timeCheckedChangeListener = 43;
    public static final int viewPagerCallback = 44;
    /**
     * MainActivity and TutorialFragment both set their states ViewModel on their bindings under
     * this name.
     */
    public static final int vm = 45;
    public static final int vmInclude = 46;
}
