/*
 * Declares the progress bar widget contract, made of three properties: a one-to-one style
 * relationship to an IProgressBarStyle, a double progress attribute and a boolean waiting
 * attribute. Each property follows the same pattern of getter, setter, attribute or relationship
 * object, and listener add and remove methods.
 */
package com.drarovan.widget.display.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.iface.IProgressBarStyle;

/**
 * Base interface for objects of class 'progress_bar_widget'.
 */
public interface IProgressBarWidgetBase extends IWidget {

    @Override
    ObjectClassDefinition<? extends IProgressBarWidget> getDefinition();

    IProgressBarStyle getStyle();

    OneToOneRelationship<? extends IProgressBarStyle> getStyleRelationship();

    void setStyle(IProgressBarStyle style);

    void addStyleListener(EventListener<? super ValueChangedEvent<IProgressBarStyle>> listener);

    void removeStyleListener(EventListener<? super ValueChangedEvent<IProgressBarStyle>> listener);

    /**
     * A double-valued attribute; this interface places no range on it.
     */
    double getProgress();

    void setProgress(double value);

    DoubleAttribute getProgressAttribute();

    void addProgressListener(EventListener<? super ValueChangedEvent<Double>> listener);

    void removeProgressListener(EventListener<? super ValueChangedEvent<Double>> listener);

    /**
     * Declared as an attribute separate from progress, and nothing in this interface ties one to
     * the other.
     */
    boolean isWaiting();

    void setIsWaiting(boolean value);

    BoolAttribute getIsWaitingAttribute();

    void addIsWaitingListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsWaitingListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
