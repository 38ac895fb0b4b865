/*
 * Ends a session by blanking the stored login, card, token, user id and name values and the
 * default card, and by setting the generalize phone and email flags to false. It then optionally
 * restarts the UI at a screen that it looks up by class name. logout goes to the login screen with
 * an activity_key extra. logoutToMain also turns off gesture and fingerprint unlock through
 * AppSettingUtil and goes to the main screen.
 */
package com.Solderia.Fresh.common.util;

import android.content.Context;
import android.content.Intent;

import com.common.frame.common.utils.SpCacheUtil;

public class LoginOut {
    private static LoginOut instance=new LoginOut();
    public LoginOut() {
    }
    public static LoginOut getInstance(){
        return instance;
    }

    /**
     * The builder comes from the caller and is never given a context here, so it must already have
     * one. Its key and value are overwritten and committed once for each entry, in the order
     * shown.
     */
    public void logout(Context context,boolean toLoginPage,SpCacheUtil.Builder builder){
        try {
            builder.setKey("isLogin");
            builder.setValue((Object) "");
            builder.commit();
            builder.setKey("fresh_cardid_key");
            builder.setValue((Object) "");
            builder.commit();
            builder.setKey("fresh_token_key");
            builder.setValue((Object) "");
            builder.commit();
            builder.setKey("fresh_user_id_key");
            builder.setValue((Object) (""));
            builder.commit();
            builder.setKey("fresh_name_key");
            builder.setValue((Object) (""));
            builder.commit();
            builder.setKey("generalize_phone_key");
            builder.setValue(Boolean.valueOf(false));
            builder.commit();
            builder.setKey("generalize_email_key");
            builder.setValue(Boolean.valueOf(false));
            builder.commit();
            builder.setKey("card_default_key");
            builder.setValue((Object) "");
            builder.commit();
            if (toLoginPage){
                // The activity is loaded by name, not by class reference. A ClassNotFoundException
                // is only printed, and by then the stored values are already cleared, so the user
                // is logged out but stays on the current screen.
                Class<?> mLogin = Class.forName("com.Solderia.Fresh.fuc.entrance.login.LoginActivity");
                Intent intent = new Intent(context, mLogin);
                intent.putExtra("activity_key", "login");
                // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK drops the
                // existing back stack so Back cannot return to the logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }

        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the same values as logout and also disables gesture and fingerprint. Despite the
     * flag's name, passing true opens MainActivity, and no activity_key extra is added.
     */
    public void logoutToMain(Context context,boolean toLoginPage,SpCacheUtil.Builder builder){
        try {
            builder.setKey("isLogin");
            builder.setValue((Object) "");
            builder.commit();
            builder.setKey("fresh_cardid_key");
            builder.setValue((Object) "");
            builder.commit();
            builder.setKey("fresh_token_key");
            builder.setValue((Object) "");
            builder.commit();
            builder.setKey("fresh_user_id_key");
            builder.setValue((Object) (""));
            builder.commit();
            builder.setKey("fresh_name_key");
            builder.setValue((Object) (""));
            builder.commit();
            builder.setKey("generalize_phone_key");
            builder.setValue(Boolean.valueOf(false));
            builder.commit();
            builder.setKey("generalize_email_key");
            builder.setValue(Boolean.valueOf(false));
            builder.commit();
            builder.setKey("card_default_key");
            builder.setValue((Object) "");
            builder.commit();
            // These writes go through AppSettingUtil's own builders rather than the one passed in,
            // so the two flags are reset regardless of how the caller set up that builder.
            AppSettingUtil.setGestureEnabled(context,false);
            AppSettingUtil.setFingerprintEnabled(context,false);
            if (toLoginPage){
                Class<?> mMain =Class.forName("com.Solderia.Fresh.fuc.MainActivity");
                Intent intent = new Intent(context, mMain);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }

        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
    }
}
