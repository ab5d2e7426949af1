/*
 * Turns one alias or tag request, described by a TagAliasBean, into the matching push SDK call,
 * and passes the caller's sequence number along with it. A single shared helper is kept behind
 * getInstance, and handleAction keeps no state between calls.
 */
package com.pridezo.jpush;

import android.content.Context;

import com.pridezo.utils.TLog;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Carries out the alias and tag requests of JPushSetTagAlias through the push SDK's
 * JPushInterface.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /** The number of the last request; each request takes the next one. */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * The sequence argument, not the static field, goes to the SDK. A null bean makes no call.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null) {
            return;
        }
        TLog.i("push request " + sequence + ": action=" + bean.action + " alias=" + bean.alias + " tags=" + bean.tags);
        // Alias requests may set or delete. Tag requests act only on ACTION_SET, so any other
        // action on tags makes no call.
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, bean.alias);
                    break;
                default:
                    break;
            }
        } else if (bean.action == ACTION_SET) {
            JPushInterface.setTags(context, sequence, bean.tags);
        }
    }
}
