/*
 * View binding for fragment_tattoo_main, whose root is a CoordinatorLayout holding an
 * AppBarLayout, three ConstraintLayout sections, a TabLayout and a ViewPager2. inflate builds the
 * view without attaching it, adds it to parent when asked, then passes it to bind. bind casts the
 * root and finds each child by id once. The references stay fixed for the life of the binding.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.R;

/** View binding of fragment_tattoo_main (the tattoo main page). */
public final class FragmentTattooMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCollapsed;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clCut;

  @NonNull
  public final TabLayout tabTattoo;

  @NonNull
  public final ViewPager2 vpTattoo;

  private FragmentTattooMainBinding(@NonNull CoordinatorLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    // Each child is found by id under root, and the result is stored as found.
    this.appBarLayout = root.findViewById(R.id.app_bar_layout);
    this.clCollapsed = root.findViewById(R.id.cl_collapsed);
    this.clEdit = root.findViewById(R.id.cl_edit);
    this.clCut = root.findViewById(R.id.cl_cut);
    this.tabTattoo = root.findViewById(R.id.tab_tattoo);
    this.vpTattoo = root.findViewById(R.id.vp_tattoo);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTattooMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout parameters; attaching separately
    // means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tattoo_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTattooMainBinding bind(@NonNull View rootView) {
    // The cast requires rootView to be a CoordinatorLayout, as this layout's root is; any other
    // view type throws ClassCastException.
    return new FragmentTattooMainBinding((CoordinatorLayout) rootView, rootView);
  }
}
