/*
 * Supplies the keyboard-specific parts of the generic shortcut kind. These are the file extension
 * for saved mappings, the default mapping set, the dialog for adding a shortcut, and the display
 * text of a shortcut on a given operating system. It also builds the input widget that turns a
 * typed key combination into a filter value. Activating a mapping set hands it to the
 * application-wide GUIApplication instance.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.serial.file.FileFormatHandler;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.KeyAndModifiers;

import java.io.File;

public class KeyboardShortcutKind extends ShortcutKind<KeyboardShortcutMappings, KeyboardShortcutMapping, KeyboardShortcut> {

    public KeyboardShortcutKind(File defaultDirectory, FileFormatHandler<KeyboardShortcutMappings> fileFormat) {
        // Passes the fixed kind name together with the directory and the format handler to the
        // generic kind.
        super("keyboard", defaultDirectory, fileFormat);
    }

    @Override
    public String getFileExtension() {
        return "bwkeymap";
    }


    @Override
    public DefaultAvailableKeyboardShortcutMappings getDefaultAvailableShortcutMappings() {
        return DefaultAvailableKeyboardShortcutMappings.INSTANCE;
    }

    @Override
    protected AddKeyboardShortcutDialogWidget createAddShortcutDialogWidget(KeyboardShortcutMapping shortcutMapping) {
        return AddKeyboardShortcutDialogWidget.create(shortcutMapping);
    }


    @Override
    public String getShortcutText(KeyboardShortcut shortcut, OSType osType) {
        return shortcut.toString(osType);
    }

    @Override
    protected ShortcutInputWidget createColumnFilterWidget(Value<Filter> filterValue, KeyboardShortcutMappings mappings) {
        KeyboardShortcutInputWidget keyboardShortcutInputWidget = KeyboardShortcutInputWidget.create();
        // The raw EventListener cast lets a listener typed for KeyAndModifiers events be
        // registered where the widget accepts Object-typed value-change listeners.
        keyboardShortcutInputWidget.addKeyAndModifiersListener((EventListener) new ValueChangedListener<KeyAndModifiers>() {
            @Override
            public void eventOccurred(ValueChangedEvent<? extends KeyAndModifiers> event) {
                KeyAndModifiers keyAndModifiers = event.getNewValue();
                // Clearing the widget sets the filter to null; any key combination becomes a
                // filter built from the widget's OS type, that combination and these mappings.
                if (keyAndModifiers == null) {
                    filterValue.setValue(null);
                } else {
                    // The OS type is read each time an event fires, not once when the widget is
                    // created.
                    filterValue.setValue(new KeyAndModifiersFilter(keyboardShortcutInputWidget.getOSType(), keyAndModifiers, mappings));
                }
            }
        });
        return keyboardShortcutInputWidget;
    }

    @Override
    public void activateShortcutMappings(KeyboardShortcutMappings shortcutMappings) {
        GUIApplication.getInstance().setCurrentKeyboardShortcutMappings(shortcutMappings);
    }
}
