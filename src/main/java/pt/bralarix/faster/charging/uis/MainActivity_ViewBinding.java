/*
 * Wires MainActivity's battery text and five setting rows to its fields by id. Clicks on the
 * optimize and restore buttons go to optimize and restore. unbind clears all of it and throws on a
 * second call.
 */
package pt.bralarix.faster.charging.uis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import customview.CustomLinearLayout;

import pt.bralarix.faster.charging.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View optimizeView;
    private View restoreView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.txtBattery = Utils.findRequiredViewAsType(source, R.id.txtBattery, "field 'txtBattery'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnOptimize, "method 'optimize'");
        // No field holds the buttons, so these references are what unbind uses to remove the
        // listeners.
        optimizeView = view;
        // Clicks are ignored until a task the debouncing listener posts has run, so a quick double
        // tap runs optimize once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.optimize();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRestore, "method 'restore'");
        restoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.restore();
            }
        });
        // The list order is the order in which MainActivity's SETTINGS and DEFAULTS are used by
        // position; reordering these ids pairs rows with the wrong settings.
        target.rows = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.rowAutoRun, "field 'rows'", CustomLinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rowAsk, "field 'rows'", CustomLinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rowDoNothing, "field 'rows'", CustomLinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rowAutoExit, "field 'rows'", CustomLinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.rowRestore, "field 'rows'", CustomLinearLayout.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBattery = null;
        target.rows = null;

        // The anonymous listeners hold the activity, so removing them keeps the buttons from
        // holding it after unbind.
        optimizeView.setOnClickListener(null);
        optimizeView = null;
        restoreView.setOnClickListener(null);
        restoreView = null;
    }
}
