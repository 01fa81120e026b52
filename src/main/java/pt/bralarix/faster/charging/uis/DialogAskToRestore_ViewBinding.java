/*
 * Butter Knife binding for DialogAskToRestore. The constructor finds both buttons in the source
 * view and attaches debounced click listeners that call clickNo and clickYes on the target. It
 * holds the target and both views until unbind, which detaches the listeners and clears every
 * reference.
 */
package pt.bralarix.faster.charging.uis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.bralarix.faster.charging.R;

public class DialogAskToRestore_ViewBinding implements Unbinder {
    private DialogAskToRestore target;

    private View noView;
    private View yesView;

    @UiThread
    public DialogAskToRestore_ViewBinding(DialogAskToRestore target) {
        // The one-argument form binds against the activity's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogAskToRestore_ViewBinding(final DialogAskToRestore target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.btn_no, "method 'clickNo'");
        noView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls the method
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yes, "method 'clickYes'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYes();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails immediately because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        noView.setOnClickListener(null);
        noView = null;
        yesView.setOnClickListener(null);
        yesView = null;
    }
}
