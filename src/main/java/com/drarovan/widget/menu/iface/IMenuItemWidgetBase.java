package com.drarovan.widget.menu.iface;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IAction;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.menu.MenuItemLayoutType;
import com.drarovan.widget.menu.event.MenuItemWidgetInvokedEvent;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcut;

/**
 * Root of the menu item hierarchy. Each property follows one pattern: a getter, a setter, an
 * attribute or relationship, and add and remove methods for listeners on its ValueChangedEvent.
 */
public interface IMenuItemWidgetBase extends ICellWidget {

    @Override
    ObjectClassDefinition<? extends IMenuItemWidget> getDefinition();

    java.lang.String getText();

    void setText(final java.lang.String text);

    StringAttribute getTextAttribute();

    void addTextListener(final EventListener<? super ValueChangedEvent<java.lang.String>> text);

    void removeTextListener(final EventListener<? super ValueChangedEvent<java.lang.String>> text);

    /**
     * The description is a second text, separate from the item text, with its own listeners.
     */
    java.lang.String getDescription();

    void setDescription(final java.lang.String description);

    StringAttribute getDescriptionAttribute();

    void addDescriptionListener(final EventListener<? super ValueChangedEvent<java.lang.String>> description);

    void removeDescriptionListener(final EventListener<? super ValueChangedEvent<java.lang.String>> description);

    /**
     * Highlight is kept apart from the selection state that toggle items add.
     */
    boolean isHighlighted();

    void setIsHighlighted(final boolean isHighlighted);

    BoolAttribute getIsHighlightedAttribute();

    void addIsHighlightedListener(final EventListener<? super ValueChangedEvent<Boolean>> isHighlighted);

    void removeIsHighlightedListener(final EventListener<? super ValueChangedEvent<Boolean>> isHighlighted);

    /**
     * The icon is chosen by name. Its colour and frame colour are independent attributes.
     */
    java.lang.String getIconName();

    void setIconName(final java.lang.String iconName);

    StringAttribute getIconNameAttribute();

    void addIconNameListener(final EventListener<? super ValueChangedEvent<java.lang.String>> iconName);

    void removeIconNameListener(final EventListener<? super ValueChangedEvent<java.lang.String>> iconName);

    /**
     * Held as a relationship rather than an attribute; getActionRelationship exposes the same link
     * to the IAction.
     */
    IAction getAction();

    OneToOneRelationship<? extends IAction> getActionRelationship();

    void setAction(final IAction action);

    void addActionListener(final EventListener<? super ValueChangedEvent<IAction>> action);

    void removeActionListener(final EventListener<? super ValueChangedEvent<IAction>> action);

    Color getIconColor();

    void setIconColor(final Color iconColor);

    ColorAttribute getIconColorAttribute();

    void addIconColorListener(final EventListener<? super ValueChangedEvent<Color>> iconColor);

    void removeIconColorListener(final EventListener<? super ValueChangedEvent<Color>> iconColor);

    Color getIconFrameColor();

    void setIconFrameColor(final Color iconFrameColor);

    ColorAttribute getIconFrameColorAttribute();

    void addIconFrameColorListener(final EventListener<? super ValueChangedEvent<Color>> iconFrameColor);

    void removeIconFrameColorListener(final EventListener<? super ValueChangedEvent<Color>> iconFrameColor);

    /**
     * Also held as a relationship. The shortcut is what lets an accelerator key invoke this item,
     * as described for invoke().
     */
    IKeyboardShortcut getKeyboardShortcut();

    OneToOneRelationship<? extends IKeyboardShortcut> getKeyboardShortcutRelationship();

    void setKeyboardShortcut(final IKeyboardShortcut shortcut);

    void addKeyboardShortcutListener(final EventListener<? super ValueChangedEvent<IKeyboardShortcut>> shortcut);

    void removeKeyboardShortcutListener(final EventListener<? super ValueChangedEvent<IKeyboardShortcut>> shortcut);

    /**
     * Stored in an EnumAttribute, so only MenuItemLayoutType constants can be held.
     */
    MenuItemLayoutType getLayoutType();

    void setLayoutType(final MenuItemLayoutType layoutType);

    EnumAttribute<MenuItemLayoutType> getLayoutTypeAttribute();

    void addLayoutTypeListener(final EventListener<? super ValueChangedEvent<MenuItemLayoutType>> layoutType);

    void removeLayoutTypeListener(final EventListener<? super ValueChangedEvent<MenuItemLayoutType>> layoutType);

    /**
     * This method is automatically called whenever the user does one of the following to this menu item:
     *
     * <ul>
     *     <li>clicking on a menu item,</li>
     *     <li>hovering a menu item and pressing ENTER</li>
     *     <li>typing an accelerator keyboard shortcut and chooses a menu item with that shortcut</li>
     * </ul>
     *
     * When this method is called
     * <ul>
     *     <li> {@link #getInvokedSignal()} is emitted (containing {@link MenuItemWidgetInvokedEvent}</li>
     *     <li>and {@link #getInvokeOperation()} is invoked (this performs either a custom implementation or the associated {@link #getAction()} )</li>
     * </ul>
     */
    void invoke();

    /**
     * invoke() runs this together with emitting the invoked signal. It may be a custom
     * implementation rather than getAction, so listeners should not assume that the action ran.
     */
    Operation getInvokeOperation();

    /**
     * Signal that emits a {@link MenuItemWidgetInvokedEvent} when this menu item gets invoked
     */
    Signal<MenuItemWidgetInvokedEvent> getInvokedSignal();

    /**
     * Adds an {@link com.drarovan.base.values.EventListener} for MenuItemWidgetInvokedEvent.
     *
     * @param listener the listener to add
     * @see #getInvokedSignal()
     */
    void addInvokedListener(final EventListener<? super MenuItemWidgetInvokedEvent> listener);

    /**
     * Removes an {@link com.drarovan.base.values.EventListener} for MenuItemWidgetInvokedEvent.
     *
     * @param listener the listener to remove
     * @see #getInvokedSignal()
     */
    void removeInvokedListener(final EventListener<? super MenuItemWidgetInvokedEvent> listener);

}
