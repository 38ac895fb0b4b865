/*
 * Handles a push notification broadcast by choosing a destination from the "type" extra and
 * starting it. If the app process is alive, it launches MainActivity with the destination stacked
 * above it. Otherwise it starts the package's launch activity and passes along all the original
 * extras. Missing extras are treated as an empty bundle, so every value falls back to its default.
 */
package com.Solderia.Fresh.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.Solderia.Fresh.R;
import com.Solderia.Fresh.fuc.MainActivity;
import com.Solderia.Fresh.fuc.main.my.child.protocol.ProtocolWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {
    public static final String TAG = "NotificationReceiver";
    private List<Intent> intentQueue;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        Log.e("GTIntentService", extras.toString());

        // Type 1 opens MainActivity, 2 opens a web page for the url extra, and 3 opens the class
        // named by apppagename; any other value, including the default 0, leaves intent1 null, so
        // only the main or launch screen opens.
        int type = extras.getInt("type", 0);//2:跳转到广告页
        String url = extras.getString("url", "");//如果跳转页面的时候需要一个URL,传过来
        String apppagename = extras.getString("apppagename", "");//如果是跳转原生某个页面，传过来该页面的名字

        Intent intent1 = null;
        switch (type) {
            case 1:
                intent1 = new Intent(context, MainActivity.class);
                break;
            case 2://广告
                intent1 = new Intent(context, ProtocolWebViewActivity.class);
                intent1.putExtra("titleMsg", context.getResources().getString(R.string.promotion_activity_details));
                intent1.putExtra("url", url);
                break;
            case 3:
                intent1 = new Intent();
                // apppagename must be a fully qualified activity class name inside this package,
                // or starting it will fail.
                intent1.setClassName("com.Solderia.Fresh", apppagename);
                break;
        }
        boolean isAppAlive = SystemUtils.isAppAlive(context, context.getPackageName());
        if (isAppAlive) {
            Log.i(TAG, "the app process is alive");

            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intentQueue == null) {
                intentQueue = new ArrayList<Intent>();
            }
            intentQueue.add(mainIntent);

            if (intent1 != null) {
                intentQueue.add(intent1);
            }
            // Later intents in the array sit on top, so the destination shows first and back
            // returns to MainActivity.
            context.startActivities(intentQueue.toArray(new Intent[intentQueue.size()]));
        } else {
            Log.i(TAG, "the app process is dead");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            Bundle bundle = extras;
            // The launch activity receives the raw extras and has to read type, url and
            // apppagename itself.
            launchIntent.putExtras(bundle);

            context.startActivity(launchIntent);
        }
    }
}
