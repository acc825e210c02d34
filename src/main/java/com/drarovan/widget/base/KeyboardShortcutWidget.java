package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IKeyboardShortcutWidget;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcut;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.Modifiers;

/**
 *
 * <p><h1>Description</h1>This widget shows a key with zero or more modifiers. This is used e.g. in menus to
 * show keyboard shortcuts.</p>
 *
 * <p><h1>Remarks</h1>The contents are built from the keyboard shortcut when the widget is attached to a
 * display. On macOS the modifiers are shown as icons.</p>
 *
 */
public class KeyboardShortcutWidget
        extends KeyboardShortcutWidgetBase
        implements IKeyboardShortcutWidget
{
    /**
     * Creates the class {@link KeyboardShortcutWidget} and returns an instance.\n
     * This method calls the following constructors of super classes: \n
     *  {@link CellWidget#initCellWidget}, \n
     *  {@link KeyboardShortcutWidget#initKeyboardShortcutWidgetProperties}.
     *
     * @param keyboardShortcut Keyboard shortcut.
     * @return Instance.
     */
    public static KeyboardShortcutWidget create(final KeyboardShortcut keyboardShortcut)
    {
        KeyboardShortcutWidget newObject = new KeyboardShortcutWidget();

        // Init must precede afterConstruction; a null shortcut is caught here only when assertions
        // are enabled.
        newObject.initKeyboardShortcutWidget(keyboardShortcut);
        newObject.afterConstruction();

        assert GuiToolkitCoreProject.nick(newObject.isInvariantValid());
        return newObject;
    }

    protected KeyboardShortcutWidget()
    {
    }

    /**
     * Calls constructor {@link CellWidget#initCellWidget}, and calls {@link
     * #initKeyboardShortcutWidgetProperties}.
     *
     * @param keyboardShortcut The keyboard shortcut.
     */
    protected final void initKeyboardShortcutWidget(final KeyboardShortcut keyboardShortcut)
    {
        super.initCellWidget();

        assert GuiToolkitCoreProject.nick(keyboardShortcut != null);

        initKeyboardShortcutWidgetProperties(keyboardShortcut);
    }

    /**
     * Overrides {@link Widget#attachedToDisplay}.
     *
     * @param display Display.
     */
    @Override
    protected void attachedToDisplay(final ApplicationDisplay display)
    {
        super.attachedToDisplay(display);

        // With no shortcut, no child is built and the widget stays empty.
        if (mKeyboardShortcut != null)
        {
            // The contents are rebuilt on every attach and cleared on detach, so they follow the
            // display's OS type.
            final BoxWidget container = BoxWidget.createHorizontal(1);
            container.setDefaultSecondaryAxisAlignment(0.5F);

            OSType osType = display.getDisplay().getOSType();
            // On macOS, modifier icons are added in a fixed order: cmd, ctrl, option, shift, then
            // the key label. Other systems get a single text label.
            if (osType == OSType.MAC_OSX)
            {
                Modifiers modifiers = mKeyboardShortcut.getModifiers();

                // A menu command shows the cmd icon even when super is not pressed.
                if (mKeyboardShortcut.isMenuCommand() || modifiers.isSuperPressed())
                {
                    IconWidget cmdIcon = IconWidget.create("cmd.svg");
                    // The icon colour is tied to this widget's text colour, so icons recolour
                    // along with the label.
                    this.automate(cmdIcon.getIconColorStyleRelationship(), this.getTextColorRelationship());

                    container.addChildWidget(cmdIcon);
                }

                if (modifiers.isControlPressed())
                {
                    IconWidget cmdIcon = IconWidget.create("ctrl.svg");
                    this.automate(cmdIcon.getIconColorStyleRelationship(), this.getTextColorRelationship());
                    container.addChildWidget(cmdIcon);
                }

                if (modifiers.isAltPressed())
                {
                    IconWidget cmdIcon = IconWidget.create("option.svg");
                    this.automate(cmdIcon.getIconColorStyleRelationship(), this.getTextColorRelationship());
                    container.addChildWidget(cmdIcon);
                }

                if (modifiers.isShiftPressed())
                {
                    IconWidget cmdIcon = IconWidget.create("shift.svg");
                    this.automate(cmdIcon.getIconColorStyleRelationship(), this.getTextColorRelationship());
                    container.addChildWidget(cmdIcon);
                }

                TextLabelWidget keyLabel = TextLabelWidget.create(mKeyboardShortcut.getKey().getLabel());
                this.automate(keyLabel.getFontStyleRelationship(), this.getFontStyleRelationship());
                this.automate(keyLabel.getTextColorStyleRelationship(), this.getTextColorRelationship());

                // Leaves a 2-unit gap between the modifier icons and the key label.
                container.addGap(2L);
                container.addChildWidget(keyLabel);
            }
            else
            {
                TextLabelWidget keyLabel = TextLabelWidget.create(mKeyboardShortcut.toString(osType));
                this.automate(keyLabel.getFontStyleRelationship(), this.getFontStyleRelationship());
                this.automate(keyLabel.getTextColorStyleRelationship(), this.getTextColorRelationship());
                container.addChildWidget(keyLabel);
            }

            BorderedCellWidget borderedContainer = BorderedCellWidget.create(container, 0, 5, 0, 0);
            // Disposed when removed, so clearing the child on detach disposes the whole built
            // tree.
            borderedContainer.setShouldDisposeOnRemove(true);
            this.setChildWidget(borderedContainer);
        }
    }

    /**
     * Overrides {@link Widget#aboutToDetatchFromDisplay}.
     */
    @Override
    protected void aboutToDetatchFromDisplay()
    {
        // Cleared before the base detach, so the next attach builds fresh contents instead of
        // stacking them.
        this.setChildWidget(null);

        super.aboutToDetatchFromDisplay();
    }
}
