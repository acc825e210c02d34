/*
 * Adds one settable message string to the standard dialog, held in a StringAttribute with a
 * listener pair.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISimpleMessageDialogWidgetBase extends IStandardDialogWidget {
    @Override
    ObjectClassDefinition<? extends ISimpleMessageDialogWidget>
    getDefinition();

    /**
     * Listeners registered below receive a ValueChangedEvent<String> that carries message changes.
     */
    String getMessage();

    void setMessage(final String message);

    StringAttribute getMessageAttribute();

    void addMessageListener(final EventListener<?
    super ValueChangedEvent<String>> listener);

    void removeMessageListener(final EventListener<?
    super ValueChangedEvent<String>> listener);
}
