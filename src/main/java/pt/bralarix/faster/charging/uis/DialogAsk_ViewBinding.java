/*
 * Butter Knife binding for DialogAsk that connects the btn_no and btn_yes views to clickNo and
 * clickYes through debounced listeners. The target and both views stay referenced until unbind.
 * unbind removes the listeners and nulls every field, and it may be called only once.
 */
package pt.bralarix.faster.charging.uis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.bralarix.faster.charging.R;

public class DialogAsk_ViewBinding implements Unbinder {
    private DialogAsk target;

    private View noView;
    private View yesView;

    @UiThread
    public DialogAsk_ViewBinding(DialogAsk target) {
        // Uses the decor view as the search root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogAsk_ViewBinding(final DialogAsk target, View source) {
        this.target = target;

        View view;
        // Throws if btn_no is not found; the description string names the method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_no, "method 'clickNo'");
        noView = view;
        // Debouncing means a quick double tap invokes clickNo only once.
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
        // Calling unbind a second time throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        noView.setOnClickListener(null);
        noView = null;
        yesView.setOnClickListener(null);
        yesView = null;
    }
}
