/*
 * Style for a chooser made of buttons: one toggle-button style reference, an int gap, and four
 * boolean options about button length, inner corners, label and icon. Each property has a getter,
 * a setter, an attribute or relationship handle, and listener add and remove methods.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IButtonGroupChooserStyleBase extends IStyle {
    @Override
    ObjectClassDefinition<? extends IButtonGroupChooserStyle> getDefinition();
    /**
     * A single button style reference is declared here, not one per button.
     */
    IPushToggleButtonStyle getButtonStyle();
    OneToOneRelationship<? extends IPushToggleButtonStyle> getButtonStyleRelationship();
    void setButtonStyle(IPushToggleButtonStyle value);
    void addButtonStyleListener(EventListener<? super ValueChangedEvent<IPushToggleButtonStyle>> listener);
    void removeButtonStyleListener(EventListener<? super ValueChangedEvent<IPushToggleButtonStyle>> listener);
    /**
     * The gap is an int whose listeners get boxed Integer values; no unit or range is declared
     * here.
     */
    int getGap();
    void setGap(int value);
    Int32Attribute getGapAttribute();
    void addGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    void removeGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    /**
     * These two boolean reads use a should prefix instead of get, while their setters and handles
     * are named setShould... and getShould...Attribute; keep all the names matched when renaming.
     */
    boolean shouldTryToKeepButtonsSameLength();
    void setShouldTryToKeepButtonsSameLength(boolean value);
    BoolAttribute getShouldTryToKeepButtonsSameLengthAttribute();
    void addShouldTryToKeepButtonsSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeShouldTryToKeepButtonsSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    boolean shouldInnerButtonsHaveHardCorners();
    void setShouldInnerButtonsHaveHardCorners(boolean value);
    BoolAttribute getShouldInnerButtonsHaveHardCornersAttribute();
    void addShouldInnerButtonsHaveHardCornersListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeShouldInnerButtonsHaveHardCornersListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    /**
     * Label and icon are separate flags, so both, either or neither may be set to true.
     */
    boolean getShowLabel();
    void setShowLabel(boolean value);
    BoolAttribute getShowLabelAttribute();
    void addShowLabelListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeShowLabelListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    boolean getShowIcon();
    void setShowIcon(boolean value);
    BoolAttribute getShowIconAttribute();
    void addShowIconListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeShowIconListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
