/*
 * Feeds a view pager with a fixed list of fragments and titles each page from the module name at
 * the same index in a parallel category list. For one module name, the title also depends on the
 * application-wide assign mode flag, which is read each time a title is requested.
 */
package com.pridezo.worker.plan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridezo.BaseApplication;
import com.pridezo.worker.plan.bean.EnterpriseBuyFunctionsBean;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mListFragments = null;
    private List<EnterpriseBuyFunctionsBean> mCategoryList=null;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> mListFragments, List<EnterpriseBuyFunctionsBean> mCategoryList) {
        super(fm);
        this.mListFragments = mListFragments;
        this.mCategoryList = mCategoryList;
    }

    /**
     * Returns null when the fragment list is null or the index is outside 0 to size-1.
     */
    public Fragment getItem(int position) {

        if(null != mListFragments && position>-1 && position<mListFragments.size()){
            return mListFragments.get(position);
        }
        return null;
    }

    public int getCount() {
        // The page count follows only the fragment list, so the category list needs at least as
        // many entries for getPageTitle to find a name for every page.
        return mListFragments != null ? mListFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(mCategoryList!=null){
            if (mCategoryList.get(position).getModuleName().equals("安检")){
                // Assign mode picks between the two titles for this page, read from the
                // application singleton on each call.
                if(BaseApplication.getInstance().isAssignMode()){
                    return "安检明细";
                }else{
                    return "今日安检计划";
                }
            }else if(mCategoryList.get(position).getModuleName().equals("抄表")){
                return "今日抄表计划";
            }else if(mCategoryList.get(position).getModuleName().equals("上门服务")){
                return "今日上门工单";
            }
        }
        // A null category list, or any module name other than the three matched above, gives no
        // title.
        return null;
    }
}
