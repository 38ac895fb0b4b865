// Stand-in for CircleDialog's ButtonParams: a button's text colour (0 keeps the theme's).
package com.mylhyl.circledialog.params;

public class ButtonParams {

    public int textColor;
}
