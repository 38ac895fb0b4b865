// Stand-in for CircleDialog's ConfigDialog: adjusts the dialog's parameters before it shows.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {

    void onConfig(DialogParams params);
}
