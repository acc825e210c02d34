/*
 * Model object describing how one background task entry is styled. It holds font styles for the
 * name and the status message, colors for background and text, a push-button style for cancel, and
 * two integer spacings. Referenced styles are OneToOneRelationship properties and the spacings are
 * Int32Attribute properties. Each property offers a getter, a setter, a handle, and listener add
 * and remove methods.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IBackgroundTaskStyleBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends IBackgroundTaskStyle> getDefinition();
    IFontStyle getNameStyle();
    OneToOneRelationship<? extends IFontStyle> getNameStyleRelationship();
    void setNameStyle(IFontStyle value);
    void addNameStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
    void removeNameStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
    IFontStyle getStatusMessageStyle();
    OneToOneRelationship<? extends IFontStyle> getStatusMessageStyleRelationship();
    void setStatusMessageStyle(IFontStyle value);
    void addStatusMessageStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
    void removeStatusMessageStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
    /**
     * The two int properties return primitives but notify with ValueChangedEvent<Integer>, so
     * listener code sees boxed values.
     */
    int getCancelButtonGap();
    void setCancelButtonGap(int value);
    Int32Attribute getCancelButtonGapAttribute();
    void addCancelButtonGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    void removeCancelButtonGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    int getStatusMessageIndent();
    void setStatusMessageIndent(int value);
    Int32Attribute getStatusMessageIndentAttribute();
    void addStatusMessageIndentListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    void removeStatusMessageIndentListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    /**
     * The cancel button's look comes from a whole push-button style object rather than flat fields
     * on this object, reached through a one-to-one relationship.
     */
    IPushButtonStyle getCancelButtonStyle();
    OneToOneRelationship<? extends IPushButtonStyle> getCancelButtonStyleRelationship();
    void setCancelButtonStyle(IPushButtonStyle value);
    void addCancelButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);
    void removeCancelButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);
    /**
     * Background and text colors repeat the color-reference pattern of the area style, with the
     * same getter, setter, relationship and listener members.
     */
    IColorStyle getBackgroundColor();
    OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship();
    void setBackgroundColor(IColorStyle value);
    void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    IColorStyle getTextColor();
    OneToOneRelationship<? extends IColorStyle> getTextColorRelationship();
    void setTextColor(IColorStyle value);
    void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
    void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
}
