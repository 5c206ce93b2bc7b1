/*
 * Drives BaseStatusFragment's click debounce directly, without attaching the fragment. Two
 * immediate onClick calls must count once. After lastClickTime is moved back past clickInterval, a
 * third call counts.
 */
package com.pelrinia.printer.base.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** Taps on a status page: one tap counts, a second within 600 ms does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseStatusFragmentTest {

    @Test
    public void aSecondTapWithinTheIntervalIsDropped() {
        CountingFragment fragment = new CountingFragment();
        View view = new View(RuntimeEnvironment.getApplication());
        fragment.onClick(view);
        fragment.onClick(view);
        assertEquals(1, fragment.clicks);
        // Backdates the last counted tap by clickInterval plus 1 ms, so the next tap lands just
        // outside the interval without the test having to sleep.
        fragment.lastClickTime = System.currentTimeMillis() - fragment.clickInterval - 1;
        fragment.onClick(view);
        assertEquals(2, fragment.clicks);
    }

    public static class CountingFragment extends BaseStatusFragment {
        int clicks;

        @Override
        public void onDebouncedClick() {
            clicks++;
        }

        @Override
        public com.kunminx.architecture.ui.page.DataBindingConfig getDataBindingConfig() {
            // A null binding config and an empty initViewModel are enough here because the
            // fragment is never attached or shown; only onClick is called.
            return null;
        }

        @Override
        public void initViewModel() {
        }
    }
}
