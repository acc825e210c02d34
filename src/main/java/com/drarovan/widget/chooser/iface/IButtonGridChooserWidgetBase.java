/*
 * Button chooser that adds only a style property of type IButtonGroupChooserStyle, the same type
 * the button group choosers use. The style is exposed through a getter, a setter, a one-to-one
 * relationship object and add and remove listener methods.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IButtonGroupChooserStyle;

public interface IButtonGridChooserWidgetBase extends IAbstractButtonChooserWidget
{
    ObjectClassDefinition<? extends IButtonGridChooserWidget> getDefinition();

    IButtonGroupChooserStyle getStyle();
    OneToOneRelationship<? extends IButtonGroupChooserStyle> getStyleRelationship();
    void setStyle(IButtonGroupChooserStyle style);
    void addStyleListener(EventListener<? super ValueChangedEvent<IButtonGroupChooserStyle>> listener);
    void removeStyleListener(EventListener<? super ValueChangedEvent<IButtonGroupChooserStyle>> listener);
}
