/*
 * Rebuilds SwitchIconView.SwitchIconSavedState objects from a Parcel for Android's Parcelable
 * machinery.
 */
package com.xuexiang.xui.widget.button;

import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 implements Parcelable.Creator<SwitchIconView.SwitchIconSavedState> {
   @Override
   public final SwitchIconView.SwitchIconSavedState createFromParcel(Parcel parcel) {
      SwitchIconView.SwitchIconSavedState savedState = new SwitchIconView.SwitchIconSavedState(parcel);
      // This read comes after the state object is built from the same parcel. Only the int 1 sets
      // a to true, and 0 or any other value yields false.
      savedState.a = parcel.readInt() == 1;
      return savedState;
   }

   @Override
   public final SwitchIconView.SwitchIconSavedState[] newArray(int i) {
      // Returns an array of the requested size with every slot null.
      return new SwitchIconView.SwitchIconSavedState[i];
   }
}
