// Stand-in for CircleDialog's ConfigButton: adjusts a button's parameters before the dialog shows.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {

    void onConfig(ButtonParams params);
}
