/*
 * Hosts a MineFrag: it inflates a layout holding the flMine container, places a new MineFrag there
 * when its views are set up, and ignores any bundle input.
 */
package com.pridezo.worker.mine;

import android.os.Bundle;

import com.pridezo.base.BaseActivity;
import com.pridezo.worker.mine.ui.MineFrag;

public class MineActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // replace drops any fragment already in flMine, so only the newly created MineFrag remains
        // in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.flMine,new MineFrag()).commit();
    }

    @Override
    protected void initByBundle(Bundle bundle) {

    }
}
