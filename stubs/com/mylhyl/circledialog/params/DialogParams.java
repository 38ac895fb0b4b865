// Stand-in for CircleDialog's DialogParams: the dialog's window animation style (0 keeps the default).
package com.mylhyl.circledialog.params;

public class DialogParams {

    public int animStyle;
}
