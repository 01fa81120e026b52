package pt.bralarix.faster.charging.setting;

import customview.ChangeStatus;
import customview.CustomLinearLayout;

public class SettingPresenter implements ISettingPresenter {

    @Override
    public void initRadioButton(final CustomLinearLayout... rdbArray) {
        for (final CustomLinearLayout rdbChecked : rdbArray) {
            // Each listener captures its own view. On any change it selects that view and
            // unselects every other one, whatever value isSelected has.
            rdbChecked.setChangeStatus(new ChangeStatus() {
                @Override
                public void selected(boolean isSelected) {
                    for (CustomLinearLayout rdbUnCheck : rdbArray) {
                        if (rdbUnCheck != rdbChecked)
                            rdbUnCheck.setUnSelected();
                        else {
                            rdbUnCheck.setSelected();
                        }
                    }
                }
            });
        }

        // if more than one is selected, keep only the first one selected
        int countSelected = 0;
        for (CustomLinearLayout rdbChecked : rdbArray) if (rdbChecked.isSelected()) countSelected++;
        if (countSelected > 1) {
            boolean isCheck = true;
            // "First" means first in argument order, not first selected. If views 2 and 3 of
            // [1,2,3] are selected, view 1 ends up selected. With zero or one selected, nothing
            // changes.
            for (CustomLinearLayout rdbChecked : rdbArray) {
                if (isCheck) {
                    rdbChecked.setSelected();
                    isCheck = false;
                } else {
                    rdbChecked.setUnSelected();
                }
            }
        }
    }
}
