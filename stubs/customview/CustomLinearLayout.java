package customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Replacement for the customview library: a row, green when selected; a click turns it over. */
public class CustomLinearLayout extends LinearLayout implements View.OnClickListener {
    private ChangeStatus changeStatus;

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setUnSelected();
    }

    public void setChangeStatus(ChangeStatus changeStatus) {
        this.changeStatus = changeStatus;
    }

    public void setSelected() {
        setSelected(true);
    }

    public void setUnSelected() {
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? 0xFFA5D6A7 : 0xFFEEEEEE);
    }

    @Override
    public void onClick(View view) {
        setSelected(!isSelected());
        if (changeStatus != null) changeStatus.selected(isSelected());
    }
}
