/*
 * Provides a shared ButtonContentConfigurer whose setters all have empty bodies. A button
 * configured through it leaves its content widget's icon, text, colours and font untouched.
 */
package com.drarovan.widget.button;

import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;

public class NothingButtonContentConfigurer implements ButtonContentConfigurer<Widget> {

    /**
     * Built once when the class loads; since the object keeps no state, getInstance hands every
     * caller this same instance.
     */
    private static NothingButtonContentConfigurer INSTANCE =
            new NothingButtonContentConfigurer();

    public static NothingButtonContentConfigurer getInstance() {
        return INSTANCE;
    }

    @Override
    public void setIconColor ( Widget contentWidget, ColorStyle color ) {
    }

    @Override
    public void setIconFrameColor ( Widget contentWidget, ColorStyle color ) {
    }

    @Override
    public void setIconName ( Widget contentWidget, String iconName ) {
    }

    @Override
    public void setIconScale ( Widget contentWidget, double scale ) {
    }

    @Override
    public void setTextColor ( Widget contentWidget, ColorStyle color ) {
    }

    @Override
    public void setTextStyle ( Widget contentWidget, FontStyle fontStyle ) {
    }

    @Override
    public void setText ( Widget contentWidget, String text ) {
    }

}
