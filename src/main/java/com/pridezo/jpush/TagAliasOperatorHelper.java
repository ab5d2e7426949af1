package com.pridezo.jpush;

import android.content.Context;

import com.pridezo.utils.TLog;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Carries out the alias and tag requests of JPushSetTagAlias. The push SDK is not part of the
 * build, so the device's alias and tags are kept here, as the push service would register them.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /** The number of the last request; each request takes the next one. */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;
    private String alias;
    private final Set<String> tags = new LinkedHashSet<>();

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

    public synchronized void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isAliasAction) {
            alias = bean.action == ACTION_DELETE ? null : bean.alias;
        } else if (bean.tags != null) {
            if (bean.action == ACTION_SET) {
                tags.clear();
            }
            if (bean.action == ACTION_DELETE) {
                tags.removeAll(bean.tags);
            } else {
                tags.addAll(bean.tags);
            }
        }
        TLog.i("push request " + sequence + ": alias=" + alias + " tags=" + tags);
    }

    /** The alias the device is registered under, or null. */
    public synchronized String getAlias() {
        return alias;
    }

    public synchronized Set<String> getTags() {
        return new LinkedHashSet<>(tags);
    }
}
