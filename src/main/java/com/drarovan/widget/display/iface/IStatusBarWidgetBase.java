/*
 * Declares the status bar widget contract, which adds only a style. The style is a one-to-one
 * relationship to an IStatusBarStyle with a getter, a setter, the relationship object, and
 * listener add and remove methods.
 */
package com.drarovan.widget.display.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.iface.IStatusBarStyle;

/**
 * Base interface for objects of class 'status_bar_widget'.
 */
public interface IStatusBarWidgetBase extends IWidget {

    @Override
    ObjectClassDefinition<? extends IStatusBarWidget> getDefinition();

    IStatusBarStyle getStyle();

    /**
     * Unlike getStyle, returns the relationship object itself rather than its current target.
     */
    OneToOneRelationship<? extends IStatusBarStyle> getStyleRelationship();

    void setStyle(IStatusBarStyle style);

    void addStyleListener(EventListener<? super ValueChangedEvent<IStatusBarStyle>> listener);

    void removeStyleListener(EventListener<? super ValueChangedEvent<IStatusBarStyle>> listener);
}
