/*
 * Builds alias and tag requests for the JPush push service and hands them to
 * TagAliasOperatorHelper. Each call fills a TagAliasBean with an action code and a target, alias
 * or tag set. It then bumps the helper's shared static sequence counter and passes that number
 * with the bean to handleAction on the application context. Invalid input is logged through TLog
 * and dropped, so no request is sent.
 */
package com.pridezo.jpush;

import android.content.Context;
import android.text.TextUtils;

import com.pridezo.BaseApplication;
import com.pridezo.utils.TLog;

import java.util.LinkedHashSet;
import java.util.Set;

    public class JPushSetTagAlias {


    private static final String TAG = "JPushSetTagAlias";
    private static volatile JPushSetTagAlias instance;
    private Context mContext = null;
    private JPushSetTagAlias(Context context){
        this.mContext = context;
    }

    /**
     * Lazy singleton with double-checked locking on the volatile field. Only the context from the
     * first call is stored; contexts passed in later calls are ignored.
     */
    public static JPushSetTagAlias getInstance(Context context){
        if (instance == null){
            synchronized (JPushSetTagAlias.class){
                if(instance == null){
                    instance = new JPushSetTagAlias(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null or badly formed alias is logged and the method returns without sending anything.
     */
    public void setMyAlias(String alias){
        if(alias == null){
            TLog.e("JPushSetTagAlias" + "alias不能为空");
            return;
        }
        if(!ExampleUtil.isValidTagAndAlias(alias)){
            TLog.e("JPushSetTagAlias" + "alias格式不对");
            return;
        }
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        // The shared counter gives each request a new sequence number, which is passed to
        // handleAction together with the bean.
        TagAliasOperatorHelper.sequence++;

        TagAliasOperatorHelper.getInstance().handleAction(BaseApplication.getInstance(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

        /**
         * Sends action code 3 for the alias. Unlike setMyAlias, it runs no null or format check
         * first.
         */
        public void removeMyAlias(String alias){
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 3;
            tagAliasBean.alias = alias;
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.sequence++;

            TagAliasOperatorHelper.getInstance().handleAction(BaseApplication.getInstance(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }

    public void setMyTag(String tag){
        if(TextUtils.isEmpty(tag)){
            TLog.e("JPushSetTagAlias" + "tag不能为空");
            return;
        }

        // Tags come as one comma-separated string. String.split drops trailing empty items, so
        // "a,b," gives ["a","b"].
        String[] sArray = tag.split(",");
        // LinkedHashSet keeps the input order and drops repeats, so "a,b,a" becomes {a, b}.
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            // One invalid item stops the whole call, and none of the tags are sent.
            if (!ExampleUtil.isValidTagAndAlias(sTagItme)) {
                TLog.e("JPushSetTagAlias" + "tag格式不对");
                return;
            }
            tagSet.add(sTagItme);
        }

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.tags = tagSet;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.sequence++;

        TagAliasOperatorHelper.getInstance().handleAction(BaseApplication.getInstance(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
