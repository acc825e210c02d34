/*
 * Declares the property contract for a bordered cell widget that tracks focus, selection and a
 * panel style. Each property follows one pattern: a getter, the model attribute or one-to-one
 * relationship that stores the value, and add and remove listener methods that receive a
 * ValueChangedEvent typed to the value. The focused widget, deepest focused widget, selection
 * owner and selection have no setters here. The default focused widget, the selection-focused flag
 * and the style also have setters.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IPanelStyle;

public interface IPanelWidgetBase extends IBorderedCellWidget {
    /**
     * Narrows the inherited return type so the reflective class definition is typed to panel
     * widgets; Java's covariant return types allow this override without a cast.
     */
    @Override
    ObjectClassDefinition<? extends IPanelWidget>
    getDefinition();

    /**
     * No setter is declared for the focused widget, so through this interface it can only be read,
     * reached as a relationship, or watched.
     */
    IWidget getFocusedWidget();

    OneToOneRelationship<? extends IWidget> getFocusedWidgetRelationship();

    void addFocusedWidgetListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);

    void removeFocusedWidgetListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);

    IWidget getDefaultFocusedWidget();

    OneToOneRelationship<? extends IWidget> getDefaultFocusedWidgetRelationship();

    void setDefaultFocusedWidget(final IWidget defaultFocusedWidget);

    void addDefaultFocusedWidgetListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);

    void removeDefaultFocusedWidgetListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);

    /**
     * Held in its own relationship with its own listener pair, apart from the focused widget; like
     * that one, it has no setter here.
     */
    IWidget getDeepestFocusedWidget();

    OneToOneRelationship<? extends IWidget> getDeepestFocusedWidgetRelationship();

    void addDeepestFocusedWidgetListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);

    void removeDeepestFocusedWidgetListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);

    IWidget getSelectionOwner();

    OneToOneRelationship<? extends IWidget> getSelectionOwnerRelationship();

    void addSelectionOwnerListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);

    void removeSelectionOwnerListener(final EventListener<?
    super ValueChangedEvent<IWidget>> listener);

    /**
     * Selection is typed as Object and stored in an AnyAttribute, so listeners receive
     * ValueChangedEvent<Object> and must check the runtime type themselves.
     */
    Object getSelection();

    AnyAttribute getSelectionAttribute();

    void addSelectionListener(final EventListener<?
    super ValueChangedEvent<Object>> listener);

    void removeSelectionListener(final EventListener<?
    super ValueChangedEvent<Object>> listener);

    boolean isSelectionFocused();

    void setIsSelectionFocused(final boolean isSelectionFocused);

    BoolAttribute getIsSelectionFocusedAttribute();

    void addIsSelectionFocusedListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    void removeIsSelectionFocusedListener(final EventListener<?
    super ValueChangedEvent<Boolean>> listener);

    IPanelStyle getStyle();

    OneToOneRelationship<? extends IPanelStyle> getStyleRelationship();

    void setStyle(final IPanelStyle style);

    void addStyleListener(final EventListener<?
    super ValueChangedEvent<IPanelStyle>> listener);

    void removeStyleListener(final EventListener<?
    super ValueChangedEvent<IPanelStyle>> listener);
}
