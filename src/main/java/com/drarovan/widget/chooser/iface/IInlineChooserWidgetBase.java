/*
 * Chooser variant that adds only an IInlineChooserStyle style property on top of IChooserWidget,
 * exposed through a getter, a setter, a one-to-one relationship object and add and remove listener
 * methods; it also narrows getDefinition to IInlineChooserWidget definitions.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IInlineChooserStyle;

public interface IInlineChooserWidgetBase extends IChooserWidget
{
    ObjectClassDefinition<? extends IInlineChooserWidget> getDefinition();

    IInlineChooserStyle getStyle();
    OneToOneRelationship<? extends IInlineChooserStyle> getStyleRelationship();
    void setStyle(IInlineChooserStyle style);
    void addStyleListener(EventListener<? super ValueChangedEvent<IInlineChooserStyle>> listener);
    void removeStyleListener(EventListener<? super ValueChangedEvent<IInlineChooserStyle>> listener);
}
