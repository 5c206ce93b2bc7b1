/*
 * Callbacks for revocation and recover updates with attribute lists, recording an operation by
 * font size, toggling reduction visibility, and setting a font size value.
 */
package com.pelrinia.printer.label.view;

import java.util.List;

import app.viewattribute.ViewAttribute;

public abstract interface EditOperationListener {
    public abstract void revocationRecoverUpdateData(ViewAttribute viewAttribute);

    public abstract void revocationOrRecover(List<ViewAttribute> list, List<ViewAttribute> list2);

    public abstract void operateRecord(int fontSize);

    public abstract void setReductionVisible(boolean isVisible);

    public abstract void setFontSizeValue(float fontSizeValue, int textSize);
}
