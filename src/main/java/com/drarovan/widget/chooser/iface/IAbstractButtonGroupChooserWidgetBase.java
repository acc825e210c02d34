/*
 * Extends the button chooser contract with three properties: orientation, a button group style,
 * and whether dragging or hovering selects a choice. Each property has a getter, a setter, an
 * attribute or relationship object, and add and remove listener methods that take
 * ValueChangedEvent.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IButtonGroupChooserStyle;

public interface IAbstractButtonGroupChooserWidgetBase extends IAbstractButtonChooserWidget
{
    ObjectClassDefinition<? extends IAbstractButtonGroupChooserWidget> getDefinition();

    /**
     * The primitive boolean getters pair with listeners typed on boxed Boolean events; because of
     * the ? super bound, an EventListener typed on a supertype such as Object can also register.
     */
    boolean isHorizontal();
    void setIsHorizontal(boolean horizontal);
    BoolAttribute getIsHorizontalAttribute();
    void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * This style uses the same IButtonGroupChooserStyle type as the button grid chooser but is
     * declared separately here.
     */
    IButtonGroupChooserStyle getStyle();
    OneToOneRelationship<? extends IButtonGroupChooserStyle> getStyleRelationship();
    void setStyle(IButtonGroupChooserStyle style);
    void addStyleListener(EventListener<? super ValueChangedEvent<IButtonGroupChooserStyle>> listener);
    void removeStyleListener(EventListener<? super ValueChangedEvent<IButtonGroupChooserStyle>> listener);

    boolean getSelectChoiceOnDragAndHover();
    void setSelectChoiceOnDragAndHover(boolean selectChoiceOnDragAndHover);
    BoolAttribute getSelectChoiceOnDragAndHoverAttribute();
    void addSelectChoiceOnDragAndHoverListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeSelectChoiceOnDragAndHoverListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
