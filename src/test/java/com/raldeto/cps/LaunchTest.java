/*
 * Opens LoginActivity through the AppTestCase start helper and asserts that the user field, the
 * password field and the agreement image are shown and that some text in the window reads exactly
 * 登录.
 */
package com.raldeto.cps;

import com.raldeto.cps.ui.user.activity.LoginActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The launcher activity shows the login form. */
public class LaunchTest extends AppTestCase {
    @Test
    public void launcherShowsLoginForm() {
        LoginActivity activity = start(LoginActivity.class);
        assertTrue(activity.findViewById(R.id.login_user_edit).isShown());
        assertTrue(activity.findViewById(R.id.login_pwd_edit).isShown());
        assertTrue(activity.findViewById(R.id.img_promotionAgreement).isShown());
        List<String> texts = texts(activity.getWindow().getDecorView());
        // Passing the list as the message prints every collected text when 登录 is missing.
        assertTrue(texts.toString(), texts.contains("登录"));
    }
}
