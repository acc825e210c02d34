/*
 * Declares a dialog whose buttons are chosen by eight boolean flags: OK, Cancel, Yes, No, Apply,
 * Hide, Close and Continue. Every flag has the same five members: a get-prefixed getter, a setter,
 * its BoolAttribute, and add and remove listener methods for ValueChangedEvent<Boolean>. The flags
 * are independent here, and no member combines them or sets an order among the buttons.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IStandardDialogWidgetBase extends IDialogWidget {
    /**
     * Narrows getDefinition so reflection on this dialog yields a definition typed to
     * IStandardDialogWidget subtypes.
     */
    @Override
    ObjectClassDefinition<? extends IStandardDialogWidget>
    getDefinition();

    /**
     * These getters use a get prefix rather than is, unlike isVertical and isPinned elsewhere in
     * this package.
     */
    boolean getHasOkButton();

    void setHasOkButton(final boolean hasOkButton);

    BoolAttribute getHasOkButtonAttribute();

    void addHasOkButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeHasOkButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    /**
     * The Cancel flag is independent of OK, so a dialog can declare both, either or neither.
     */
    boolean getHasCancelButton();

    void setHasCancelButton(final boolean hasCancelButton);

    BoolAttribute getHasCancelButtonAttribute();

    void addHasCancelButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeHasCancelButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    boolean getHasYesButton();

    void setHasYesButton(final boolean hasYesButton);

    BoolAttribute getHasYesButtonAttribute();

    void addHasYesButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeHasYesButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    boolean getHasNoButton();

    void setHasNoButton(final boolean hasNoButton);

    BoolAttribute getHasNoButtonAttribute();

    void addHasNoButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeHasNoButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    /**
     * Apply is a flag of its own beside OK and Cancel, so all three may be set at once.
     */
    boolean getHasApplyButton();

    void setHasApplyButton(final boolean hasApplyButton);

    BoolAttribute getHasApplyButtonAttribute();

    void addHasApplyButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeHasApplyButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    boolean getHasHideButton();

    void setHasHideButton(final boolean hasHideButton);

    BoolAttribute getHasHideButtonAttribute();

    void addHasHideButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeHasHideButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    boolean getHasCloseButton();

    void setHasCloseButton(final boolean hasCloseButton);

    BoolAttribute getHasCloseButtonAttribute();

    void addHasCloseButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeHasCloseButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    /**
     * Continue is the last of the eight flags. Another button kind would need the same five
     * members in this pattern.
     */
    boolean getHasContinueButton();

    void setHasContinueButton(final boolean hasContinueButton);

    BoolAttribute getHasContinueButtonAttribute();

    void addHasContinueButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeHasContinueButtonListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);
}
