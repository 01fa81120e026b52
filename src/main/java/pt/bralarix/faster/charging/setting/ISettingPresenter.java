/*
 * Contract for making a set of CustomLinearLayout views behave as one radio group.
 */
package pt.bralarix.faster.charging.setting;

import customview.CustomLinearLayout;

public interface ISettingPresenter {
    void initRadioButton(CustomLinearLayout... rdb);
}
