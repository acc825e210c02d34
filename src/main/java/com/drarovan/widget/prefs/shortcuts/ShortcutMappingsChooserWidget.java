/*
 * Builds a one-row widget that either lets the user pick one of the available shortcut mapping
 * sets or, once mappings have been edited, shows a name field and a save button. Two cards sit in
 * a card layout, and which card is active is tied to the settings' edited-flag attribute. The
 * chooser's selection and the name field's text are each tied to attributes of the same settings
 * object. The save button hands this widget to the settings to save the edited mappings.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.chooser.PopupChooserWidget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappingsChooserWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.CardLayoutWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.widget.text.TextFieldWidget;
import com.drarovan.widget.util.LocalizedStringValue;

public
class ShortcutMappingsChooserWidget extends ShortcutMappingsChooserWidgetBase
        implements IShortcutMappingsChooserWidget
{
    /**
     * The object must be built by create, which runs the constructor, the init step and
     * afterConstruction in that order, then asserts the invariant.
     */
    public static ShortcutMappingsChooserWidget create(
            final ShortcutPreferencesSettings shortcutPreferencesSettings)
    {
        final ShortcutMappingsChooserWidget object = new ShortcutMappingsChooserWidget();
        object.initShortcutMappingsChooserWidget(shortcutPreferencesSettings);
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected ShortcutMappingsChooserWidget()
    {

    }

    protected final void initShortcutMappingsChooserWidget(
            final ShortcutPreferencesSettings shortcutPreferencesSettings)
    {
        // The cell setup and the settings properties are initialised before any child widget is
        // built.
        super.initCellWidget();
        initShortcutMappingsChooserWidgetProperties(shortcutPreferencesSettings);

        final CardLayoutWidget chooserOrSaveCard = CardLayoutWidget.create();

        final PopupChooserWidget chooser = PopupChooserWidget.create();
        // The chooser is added first, so it is card index 0, and the name-and-save box is card
        // index 1.
        chooserOrSaveCard.addChildWidget(chooser);
        // Each choice is labelled with its name, read through a supplier passed to
        // LocalizedStringValue.
        chooser.setLabelProvider((LabelProvider<AvailableShortcutMappings<?>>) dataModel -> new LocalizedStringValue(dataModel::getName));
        chooser.setChoices(
                shortcutPreferencesSettings.getShortcutKind().getAvailableMappings());
        chooser.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        automate(chooser.getSelectedChoiceAttribute(),
                shortcutPreferencesSettings.getSelectedAvailableMappingsAttribute());

        final BoxWidget nameAndSaveButtonBox = HardCornerBoxWidget.createHorizontal();
        chooserOrSaveCard.addChildWidget(nameAndSaveButtonBox);

        final TextFieldWidget nameFieldWidget = TextFieldWidget.create();
        automate(nameFieldWidget.getTextAttribute(),
                shortcutPreferencesSettings.getSuggestedNameForSavingEditedMappingsAttribute());
        // The text field is set to update on the fly, so the suggested-name attribute can follow
        // the user's edits.
        nameFieldWidget.setShouldUpdateTextOnTheFly(true);

        nameFieldWidget.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        nameAndSaveButtonBox.addChildWidget(nameFieldWidget);

        final PushButtonWidget saveButton = PushButtonWidget.createLocalized("shortcuts.save");
        nameAndSaveButtonBox.addChildWidget(saveButton);
        saveButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        saveButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        saveButton.setClickedRunnable(this::saveShortcutMappings);
        // The active card follows the settings' have-mappings-been-edited attribute.
        automate(chooserOrSaveCard.getActiveChildIndexAttribute(),
                shortcutPreferencesSettings.getHaveShortcutMappingsBeenEditedAttribute());

        setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        setChildWidget(chooserOrSaveCard);
    }

    /**
     * Passes this widget to the settings object, which does the actual saving.
     */
    private void saveShortcutMappings()
    {
        mShortcutPreferencesSettings.saveShortcutMappings(this);
    }
}
