/*
 * Checkbox listener that stores the tutorial's remind-again choice in AppPrefs under a key chosen
 * by tutorialType: 0 uses the D80 key, and any other value uses the N80 key.
 */
package com.pelrinia.printer.tattoo.view.activity;

import android.widget.CompoundButton;

import prefs.AppPrefs;

public final class TattooTutorialRemindListener implements CompoundButton.OnCheckedChangeListener {
    public final int tutorialType;

    public TattooTutorialRemindListener(int tutorialType) {
        this.tutorialType = tutorialType;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.tutorialType) {
            case 0:
                // Read only to make sure the activity class is initialised
                int i = TattooPaperTutorialD80Activity.initMarker;
                // Writes the new checked state directly, so each toggle overwrites the previous
                // value.
                AppPrefs.putBoolean(checked, "key_tattoo_tutorial_remind_again_d80");
                return;
            default:
                int i2 = TattooPaperTutorialN80Activity.initMarker;
                AppPrefs.putBoolean(checked, "key_tattoo_tutorial_remind_again_n80");
                return;
        }
    }
}
