/*
 * Lazy singleton that turns a TagAliasBean into a JPush alias call: it sets the alias when one is
 * given and deletes it when the alias is empty.
 */
package com.raldeto.cps.app;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名设置/清除
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;

    private static TagAliasOperatorHelper instance;

    /**
     * synchronized so that two threads cannot each create their own instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * 设置空别名即清除别名（登录页以此清除推送别名）
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Only an alias request with action ACTION_SET does anything; any other action, or a tag
        // request, returns without calling JPush.
        if (tagAliasBean.action != ACTION_SET || !tagAliasBean.isAliasAction) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both delete the alias.
        if (TextUtils.isEmpty(tagAliasBean.alias)) {
            JPushInterface.deleteAlias(context, sequence);
        } else {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
