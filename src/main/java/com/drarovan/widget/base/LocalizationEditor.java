/*
 * Builds the click interaction for editing localized text and the dialog that does the edit. A
 * LocalizationKeySource reports its keys group by group to a builder visitor, which drops groups
 * left empty. The builder then either opens the edit dialog straight away for a lone key or shows
 * a popup menu of every collected key. The dialog shows the key's details and parameters, refuses
 * an empty value on OK, unescapes Java escape sequences, and writes a changed value through the
 * provider before refreshing every top-level widget. A static flag is set when a dialog opens and
 * cleared only by the dialog's close listener; while it is set, no new interaction is created.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.ValueToMaximumLengthPolicy;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.popup.WidgetPixelRelativePopupPositioner;
import com.drarovan.widget.structure.GridLayoutWidget;
import com.drarovan.widget.text.TextEditorWidget;
import com.drarovan.widget.text.TextFieldWidget;
import com.drarovan.widget.text.TextWidget;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.event.Modifiers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class LocalizationEditor
{
    /**
     * Reports the shared static flag: editLocalizationKey sets it, and that dialog's close
     * listener clears it.
     */
    public static boolean isEditingLocalizationKey()
    {
        return IS_EDITING_LOCALIZATION_KEY;
    }

    /**
     * The groupName argument appears in the dialog as the "Reason" row. The flag is set first, so
     * createEditLocalizationMouseInteraction stops offering edits from here until the dialog
     * closes.
     */
    public static void editLocalizationKey(Widget widget, ResourceFilesLocalizationProvider localizationProvider, String key, Object[] params, boolean multiLine, String groupName)
    {
        LocalizationEditor.IS_EDITING_LOCALIZATION_KEY = true;
        final StandardDialogWidget dialog = StandardDialogWidget.create();
        dialog.setTitle("Edit Localization Key");

        String value = localizationProvider.getLocalizedText(key, false);
        // A key with no text starts the dialog blank, and the empty string then also serves as
        // oldValue for the change check.
        if (value == null) {
            value = "";
        }

        final TextWidget textInput;
        // multiLine picks a multi-line editor with a height resize policy of 100, or a single-line
        // field where pressing Enter acts as the OK button.
        if (multiLine) {
            final TextEditorWidget textEditorWidget = TextEditorWidget.create(value);
            textEditorWidget.setPreferredCharWidth(70);
            textEditorWidget.setHeightResizePolicy(new ValueToMaximumLengthPolicy(100L));
            textInput = textEditorWidget;
        }
        else {
            final TextFieldWidget textFieldWidget = TextFieldWidget.create();
            textFieldWidget.setText(value);
            textFieldWidget.setPreferredCharWidth(70);
            textFieldWidget.getTextInputWidget().addTextEnteredListener((event) -> dialog.okClicked());
            textInput = textFieldWidget;
        }

        // Two-column grid with labels in column 0 and values in column 1. Rows 0 to 4 are fixed,
        // row 5 heads the parameters, and parameter i goes in row 6 + i; two parameters use rows 6
        // and 7.
        final GridLayoutWidget contents = GridLayoutWidget.create();
        contents.getColumns().setGap(10);
        contents.getRows().setGap(10);

        final String fileName = localizationProvider.getFileNameToEditForKey(key);

        contents.addChildWidget(TextLabelWidget.create("Reason:"), 0, 0);
        contents.addChildWidget(TextLabelWidget.create(groupName), 1, 0);

        contents.addChildWidget(TextLabelWidget.create("Key name:"), 0, 1);
        contents.addChildWidget(TextLabelWidget.create(key), 1, 1);

        contents.addChildWidget(TextLabelWidget.create("File name:"), 0, 2);
        contents.addChildWidget(TextLabelWidget.create(fileName), 1, 2);

        // The folder row shows the parent of the writable form of the key's file, as a platform
        // path.
        final VFSFile folder = new VFSFile(localizationProvider.getFileSystem(), fileName).getWritableFile().getParent();
        final String folderName = folder.asFile().getPath();

        contents.addChildWidget(TextLabelWidget.create("Folder:"), 0, 3);
        contents.addChildWidget(TextLabelWidget.create(folderName), 1, 3);

        contents.addChildWidget(TextLabelWidget.create("Value:"), 0, 4);
        contents.addChildWidget(textInput, 1, 4);

        if ((params != null) && (params.length > 0)) {
            contents.addChildWidget(TextLabelWidget.create("Parms:"), 0, 5);

            int paramIndex = 0;
            for (Object param : params) {
                contents.addChildWidget(TextLabelWidget.create(String.valueOf(paramIndex)), 0, 6 + paramIndex);

                // Each parameter shows its text plus a type label from getParamType; for example,
                // Integer 5 shows as "5 (int)", and a null parameter shows as "null".
                contents.addChildWidget(TextLabelWidget.create((param != null) ? (param.toString() + " (" + getParamType(param) + ")") : "null"), 1, 6 + paramIndex);
                paramIndex++;
            }
        }

        dialog.setContentWidget(contents);
        dialog.setDefaultFocusedWidget(textInput);
        dialog.setHasOkButton(true);
        dialog.setHasCancelButton(true);
        // The dialog is not disposed automatically, so textInput can still be read in the close
        // listener, which disposes the dialog itself.
        dialog.setShouldDisposeWhenClosed(false);
        // On OK, an empty value keeps the dialog open; any other exit code, such as Cancel, always
        // passes.
        dialog.setDialogValidator((d, exitCode) -> {
            if (exitCode == StandardDialogWidget.ExitCode.OK.ordinal()) {
                final String newValue = textInput.getCurrentText();
                if (newValue.isEmpty()) {
                    return false;
                }
            }
            return true;
        });

        // Captures the value shown at open time, so the listener can skip writing when nothing
        // changed.
        final String oldValue = value;
        dialog.addDialogClosedListener((event) -> {
            final int exitCode = event.getExitCode();
            if (exitCode == StandardDialogWidget.ExitCode.OK.ordinal()) {
                String newValue = textInput.getCurrentText();
                // Escapes typed by the user, such as a backslash followed by n, become real
                // characters before the comparison and the write, so a typed "\n" is stored as a
                // newline.
                newValue = StringEscapeUtils.unescapeJava(newValue);
                if (!newValue.equals(oldValue)) {
                    try
                    {
                        localizationProvider.editLocalizedText(key, newValue);
                        // Every top-level widget refreshes its localized attributes, so text
                        // already on screen picks up the new value.
                        for (TopLevelWidget topLevelWidget : GUIApplication.getInstance().getTopLevelWidgets()) {
                            topLevelWidget.refreshLocalizedAttributes();
                        }
                    }
                    catch (IOException e)
                    {
                        GuiToolkitCoreProject.LOG.error("Could not edit localization key " + key, e);
                        // The error message key receives two parameters: the key name and the
                        // exception's message, or its class when there is no message.
                        GUIApplication.getInstance().showErrorMessage("could_not_edit_localization_key", new String[]{key, ExceptionUtilities.getExceptionMessageOrClass(e)});
                    }
                }
            }
            // Runs for every exit code, so Cancel also disposes the dialog and clears the editing
            // flag.
            dialog.dispose();

            LocalizationEditor.IS_EDITING_LOCALIZATION_KEY = false;
        });

        dialog.show(widget, WindowDialogDisplayer.INSTANCE);
    }

    /**
     * Maps the runtime type to a label. Any type not tested here, such as Long, gives "unknown";
     * instanceof also matches subclasses of Date.
     */
    private static String getParamType(Object param)
    {
        if (param instanceof String) {
            return "string";
        }

        if (param instanceof Integer) {
            return "int";
        }

        if (param instanceof Double) {
            return "double";
        }

        if (param instanceof Float) {
            return "float";
        }

        if (param instanceof Date) {
            return "date";
        }

        return "unknown";
    }

    /**
     * Returns null while a dialog is open or when the source reports no usable keys.
     * wantsCompleteList also keeps keys that have no text and turns off the single-key shortcut.
     */
    public static MouseInteraction createEditLocalizationMouseInteraction(Widget widget, LocalizationKeySource source, double x, double y, boolean wantsCompleteList)
    {
        if (IS_EDITING_LOCALIZATION_KEY) {
            // No editing interaction while a key is already being edited.
            return null;
        }

        final GroupedLocalizationKeysInteractionBuilder interactionBuilder = new GroupedLocalizationKeysInteractionBuilder(wantsCompleteList);
        source.visitLocalizationKeys(interactionBuilder);
        return interactionBuilder.createMouseInteraction(widget, x, y);
    }

    /**
     * Static, so one open dialog blocks edit interactions for every widget.
     */
    private static boolean IS_EDITING_LOCALIZATION_KEY = false;

    /**
     * A single visited key. mValue is null when the key had no text when it was visited.
     */
    private static class LocalizationKeyInfo
    {
        public LocalizationKeyInfo(ResourceFilesLocalizationProvider localizationProvider, String name, String value, Object[] params)
        {
            mLocalizationProvider = localizationProvider;
            mName = name;
            mValue = value;
            mParams = params;
        }

        private final ResourceFilesLocalizationProvider mLocalizationProvider;
        private final String mName;
        private final String mValue;
        private final Object[] mParams;
    }

    private static class LocalizationKeyGroup
    {
        public LocalizationKeyGroup(String name, boolean isMultiLine)
        {
            mName = name;
            mIsMultiLine = isMultiLine;
        }

        /**
         * A key is a duplicate when both the same provider instance and an equal name match; the
         * first visit's value and params are kept.
         */
        public void addKey(ResourceFilesLocalizationProvider localizationProvider, String key, String value, Object[] params)
        {
            for (LocalizationKeyInfo existing : mKeys) {
                if ((existing.mLocalizationProvider == localizationProvider) && (existing.mName.equals(key))) {
                    return;
                }
            }

            mKeys.add(new LocalizationKeyInfo(localizationProvider, key, value, params));
        }

        private final String mName;
        private final boolean mIsMultiLine;
        private final List<LocalizationKeyInfo> mKeys = new ArrayList<>();
    }

    /**
     * Visitor contract: beginGroup must come before any visitKey, because visitKey adds to the
     * last group, and mGroups.get(-1) throws when the list is empty.
     */
    private static class GroupedLocalizationKeysInteractionBuilder implements GroupedLocalizationKeysVisitor
    {
        public GroupedLocalizationKeysInteractionBuilder(boolean wantsCompleteList)
        {
            mWantsCompleteList = wantsCompleteList;
        }

        @Override
        public void beginGroup(String name, boolean isMultiLine)
        {
            // Drops the previous group if it collected no keys, so the menu never shows a title
            // with nothing under it. Each group is checked when the next one begins.
            if (!mGroups.isEmpty()) {
                final int i = mGroups.size() - 1;
                if (mGroups.get(i).mKeys.isEmpty()) {
                    mGroups.remove(i);
                }
            }

            final LocalizationKeyGroup group = new LocalizationKeyGroup(name, isMultiLine);
            mGroups.add(group);
        }

        @Override
        public void visitKey(ResourceFilesLocalizationProvider localizationProvider, String key, String value, Object[] params)
        {
            // Unless the complete list is wanted, keys with no text (null value) are skipped.
            if ((mWantsCompleteList) || (value != null)) {
                final LocalizationKeyGroup group = mGroups.get(mGroups.size() - 1);
                group.addKey(localizationProvider, key, value, params);
            }
        }

        public MouseInteraction createMouseInteraction(Widget widget, double x, double y)
        {
            // The last group has no following beginGroup, so it gets the same empty check here.
            if (!mGroups.isEmpty()) {
                final int i = mGroups.size() - 1;
                if (mGroups.get(i).mKeys.isEmpty()) {
                    mGroups.remove(i);
                }
            }

            if (mGroups.isEmpty()) {
                return null;
            }

            // Shortcut: exactly one group holding exactly one key opens the dialog directly on
            // click. For example, one group with key "ok" skips the menu, while two keys, or
            // wantsCompleteList, lead to the menu below.
            if ((!mWantsCompleteList) && (mGroups.size() == 1) && (mGroups.get(0).mKeys.size() == 1)) {
                return new MouseInteraction()
                {
                    @Override
                    protected void interactionStarted()
                    {
                        super.interactionStarted();
                        final LocalizationKeyGroup group = mGroups.get(0);
                        final LocalizationKeyInfo key = group.mKeys.get(0);
                        editLocalizationKey(widget, key.mLocalizationProvider, key.mName, key.mParams, group.mIsMultiLine, group.mName);
                    }

                    @Override
                    public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers)
                    {
                        return GUIApplication.TOUCH_CURSOR;
                    }

                    @Override
                    public String getClickDescription(double x, double y, Modifiers modifiers)
                    {
                        return "Edit localization...";
                    }
                };
            }

            // Each group adds a title item followed by its keys. Keys that have text get a " *"
            // suffix, so a present key "ok" is listed as "ok *".
            final MenuWidget menu = MenuWidget.create(widget);
            for (LocalizationKeyGroup group : mGroups) {
                menu.addMenuTitleItem(group.mName);
                for (final LocalizationKeyInfo key : group.mKeys) {
                    final ResourceFilesLocalizationProvider localizationProvider = key.mLocalizationProvider;
                    final String keyName = key.mName;
                    final boolean isPresent = (key.mValue != null);
                    menu.addMenuItem(keyName + (isPresent ? " *" : ""), () -> editLocalizationKey(widget, localizationProvider, keyName, key.mParams, group.mIsMultiLine, group.mName));
                }
            }

            return new MouseInteraction()
            {
                @Override
                protected void interactionStarted()
                {
                    super.interactionStarted();
                    // The menu is placed relative to the widget at the click point, with
                    // coordinates cut to whole pixels; for example, 12.7 becomes 12.
                    getDisplay().showPopupMenu(menu, new WidgetPixelRelativePopupPositioner(widget, (long) x, (long) y), true);
                }

                @Override
                public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers)
                {
                    return GUIApplication.TOUCH_CURSOR;
                }

                @Override
                public String getClickDescription(double x, double y, Modifiers modifiers)
                {
                    return "Edit localization keys...";
                }
            };
        }

        private final boolean mWantsCompleteList;
        private final List<LocalizationKeyGroup> mGroups = new ArrayList<>();
    }
}
