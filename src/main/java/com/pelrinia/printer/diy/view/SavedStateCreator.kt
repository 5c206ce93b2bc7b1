/*
 * Rebuilds WheelSelectorView.SavedState from a Parcel. It reads savedPosition after the superclass
 * state, the order in which writeToParcel writes them. newArray returns an all-null array.
 */
package com.pelrinia.printer.diy.view

import android.os.Parcel
import android.os.Parcelable

class SavedStateCreator : Parcelable.Creator<WheelSelectorView.SavedState?> {
    override fun createFromParcel(parcel: Parcel): WheelSelectorView.SavedState {
        val savedState = WheelSelectorView.SavedState(parcel)
        savedState.savedPosition = parcel.readInt()
        return savedState
    }

    override fun newArray(size: Int): Array<WheelSelectorView.SavedState?> {
        return arrayOfNulls(size)
    }
}
