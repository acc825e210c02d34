/*
 * Declares the access contract for activity indicator widgets, made of two properties. One is a
 * boolean attribute read through isActivityHappening and written through setIsActivityHappening.
 * The other is a one-to-one style relationship to an IActivityIndicatorStyle. Each property also
 * exposes its underlying attribute or relationship object and a pair of methods to add and remove
 * ValueChangedEvent listeners.
 */
package com.drarovan.widget.display.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.iface.IActivityIndicatorStyle;

/**
 * Base interface for objects of class 'activity_indicator_widget'.
 */
public interface IActivityIndicatorWidgetBase extends IWidget {

    /**
     * Narrows the inherited return type so callers get a definition typed to
     * IActivityIndicatorWidget.
     */
    @Override
    ObjectClassDefinition<? extends IActivityIndicatorWidget> getDefinition();

    boolean isActivityHappening();

    void setIsActivityHappening(boolean value);

    BoolAttribute getIsActivityHappeningAttribute();

    void addIsActivityHappeningListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsActivityHappeningListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    IActivityIndicatorStyle getStyle();

    OneToOneRelationship<? extends IActivityIndicatorStyle> getStyleRelationship();

    void setStyle(IActivityIndicatorStyle style);

    void addStyleListener(EventListener<? super ValueChangedEvent<IActivityIndicatorStyle>> listener);

    void removeStyleListener(EventListener<? super ValueChangedEvent<IActivityIndicatorStyle>> listener);
}
