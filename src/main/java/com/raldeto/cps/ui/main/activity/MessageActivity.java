/*
 * Shows the message list in the act_message_new layout. initView creates a new MessageFragment and
 * adds it to the fl container in one committed transaction. goback just finishes the activity.
 */
package com.raldeto.cps.ui.main.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.gznb.common.base.BaseActivity;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.main.fragment.MessageFragment;

public class MessageActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.act_message_new;
    }

    @Override
    public void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        MessageFragment messageFragment = new MessageFragment();
        transaction.add(R.id.fl, messageFragment);
        transaction.commit();
    }

    public void goback() {
        finish();
    }


}
