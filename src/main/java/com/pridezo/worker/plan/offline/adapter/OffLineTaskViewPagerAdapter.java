/*
 * Gives a fragment pager adapter its tab titles by position: 0 gives "待执行" and 1 gives "待上传".
 */
package com.pridezo.worker.plan.offline.adapter;

import android.support.v4.app.FragmentManager;

import com.pridezo.base.BaseFragment;
import com.pridezo.base.MyFragmentAdapter;

import java.util.List;

public class OffLineTaskViewPagerAdapter extends MyFragmentAdapter {
  /**
   * Titles are looked up by position index, so a position outside 0–1 throws.
   */
  String[] types={"待执行","待上传"};

  public OffLineTaskViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
    super(fm, fragments);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return types[position];
  }
}
