/*
 * Checks how ContextUtil.localeOf turns a stored language code into a Locale: "default" or null
 * gives back the system locale passed in, "zh-rHK" splits into language and region, and a bare
 * code gives a language-only locale.
 */
package com.pelrinia.printer.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** The language a screen is shown in, from the USER_LANGUAGE setting. */
public class ContextUtilTest {

    @Test
    public void defaultFollowsTheSystemAndCodesPickLanguageAndRegion() {
        Locale system = Locale.GERMANY;
        assertEquals(system, ContextUtil.localeOf("default", system));
        assertEquals(system, ContextUtil.localeOf(null, system));
        assertEquals(new Locale("zh", "HK"), ContextUtil.localeOf("zh-rHK", system));
        assertEquals(new Locale("en"), ContextUtil.localeOf("en", system));
    }
}
