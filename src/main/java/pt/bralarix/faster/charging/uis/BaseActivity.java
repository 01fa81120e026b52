/*
 * Base for every screen. onCreate inflates the subclass's layout, binds its views, installs the
 * toolbar when getToolbar gives one, and registers for the close action. onResume and onPause set
 * and clear my_app_focused in SharePData, so code outside the screens can tell whether the app is
 * in front.
 */
package pt.bralarix.faster.charging.uis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pt.bralarix.faster.charging.data.SharePData;

/** A screen of the app: flagged in front while it is, closed by the unplug's close broadcast. */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public abstract int getLayoutRes();

    public abstract Toolbar getToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        // Must follow setContentView, since binding looks the views up in the window; the unbinder
        // is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        if (getToolbar() != null) setSupportActionBar(getToolbar());
        // Stays registered from create to destroy, so a screen that is paused or stopped still
        // finishes on the broadcast.
        registerReceiver(closeReceiver, new IntentFilter("COM.PACKAGE.ACTION_CLOSE"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharePData.getInstance(this).setData("my_app_focused", true);
    }

    @Override
    protected void onPause() {
        SharePData.getInstance(this).setData("my_app_focused", false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        unbinder.unbind();
        super.onDestroy();
    }
}
