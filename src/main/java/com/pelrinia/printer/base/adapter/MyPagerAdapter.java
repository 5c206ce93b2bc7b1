/*
 * Feeds ViewPager2 one page per entry of a fragment list that the caller assigns after
 * construction.
 */
package com.pelrinia.printer.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class MyPagerAdapter extends FragmentStateAdapter {
   /**
    * This must be assigned before the pager asks for its count, because a null list makes
    * getItemCount and createFragment throw.
    */
   public List<Fragment> fragments;

   public MyPagerAdapter(FragmentActivity fragmentActivity) {
      super(fragmentActivity);
   }

   @Override
   public final Fragment createFragment(int position) {
      Fragment fragment;
      if (this.fragments.size() > 0) {
         fragment = (Fragment)this.fragments.get(position);
         // A stored fragment that is already added is not handed out again, and a new blank
         // Fragment takes its place.
         if (!fragment.isAdded()) {
            return fragment;
         }
      }

      fragment = new Fragment();
      return fragment;
   }

   @Override
   public final int getItemCount() {
      return this.fragments.size();
   }
}
