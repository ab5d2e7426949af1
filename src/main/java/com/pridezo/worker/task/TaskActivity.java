/*
 * Hosts the task screen: it supplies the task_activity_home layout and, once its views are ready,
 * fills the flTask container with a new TaskFrag.
 */
package com.pridezo.worker.task;

import android.os.Bundle;

import com.pridezo.base.BaseActivity;
import com.pridezo.worker.task.ui.TaskFrag;

public class TaskActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_activity_home;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
    }

    @Override
    protected void initViewsAndEvents() {

        getSupportFragmentManager().beginTransaction().replace(R.id.flTask, new TaskFrag()).commit();

    }

}
