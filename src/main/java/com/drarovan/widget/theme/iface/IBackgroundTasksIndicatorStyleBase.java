/*
 * Model object wrapping one reference to an activity indicator style, exposed through a getter, a
 * setter, a OneToOneRelationship handle, and listener add and remove methods. Indicator values
 * such as alpha, line count and size are therefore held by the referenced object, not here.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IBackgroundTasksIndicatorStyleBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends IBackgroundTasksIndicatorStyle> getDefinition();
    IActivityIndicatorStyle getActivityIndicatorStyle();
    OneToOneRelationship<? extends IActivityIndicatorStyle> getActivityIndicatorStyleRelationship();
    void setActivityIndicatorStyle(IActivityIndicatorStyle value);
    void addActivityIndicatorStyleListener(EventListener<? super ValueChangedEvent<IActivityIndicatorStyle>> listener);
    void removeActivityIndicatorStyleListener(EventListener<? super ValueChangedEvent<IActivityIndicatorStyle>> listener);
}
