/*
 * Option item holding a code, a label and a selection flag. The static factories each build a new
 * list on every call, so toggling isSelect in one list never affects another.
 */
package com.pridezo.worker.commonui.bean;

import com.pridezo.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TaskTypeBean extends BaseBean {
    public String taskType;

    public String name;

    public boolean isSelect;

    public TaskTypeBean(String taskType, String name) {
        this.taskType = taskType;
        this.name = name;
    }

    /**
     * Codes "0" to "2", where "0" is the "全部" option.
     */
    public static List<TaskTypeBean> getTaskTypes() {
        List<TaskTypeBean> list = new ArrayList<>();
        list.add(new TaskTypeBean("0", "全部"));
        list.add(new TaskTypeBean("1", "计划安检"));
        list.add(new TaskTypeBean("2", "非计划安检"));
        return list;
    }

    /**
     * Uses codes "3" and "4" after "0", so these meter options share only the "0" code with
     * getTaskTypes.
     */
    public static List<TaskTypeBean> getMeterTypes() {
        List<TaskTypeBean> list = new ArrayList<>();
        list.add(new TaskTypeBean("0", "全部"));
        list.add(new TaskTypeBean("3", "计划抄表"));
        list.add(new TaskTypeBean("4", "非计划抄表"));
        return list;
    }

    public static List<TaskTypeBean> getYear() {
        List<TaskTypeBean> list = new ArrayList<>();
        // Builds 20 items whose code and label are both the text of i + 1, so the list runs from
        // "1" up to "20".
        for (int i = 0; i < 20; i++) {
            list.add(new TaskTypeBean((i + 1) + "", (i + 1) + ""));
        }
        return list;
    }

    public static List<TaskTypeBean> getSecurityCheck() {
        List<TaskTypeBean> list = new ArrayList<>();
        // Here the "全部" option has code "1", not "0" as in the other lists, so callers must not
        // assume that "0" means all.
        list.add(new TaskTypeBean("1", "全部"));
        list.add(new TaskTypeBean("2", "到访不遇"));
        list.add(new TaskTypeBean("3", "审核驳回"));
        return list;
    }

}
