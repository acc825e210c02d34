package com.drarovan.base.descriptions;

import com.drarovan.base.localization.ResourceFileLocalizationKeysVisitor;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.projects.BaseLocalizationProject;

/**
 * Interface to implement to provide text translations of {@link Describable} instances.
 *
 */
public interface ObjectLocalizer
{
	/** The default object localizer. */
	public static final ObjectLocalizer DEFAULT = new DefaultObjectLocalizer ();

	/**
	 * Retrieve the name of an object.
	 *
	 * @param object The object to get the name of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the name required?
	 * @return The localized name of the object.
	 */
	default String getLocalizedName (final Object object, final String whereHint, final boolean required)
	{
		// Passes the caller's where hint and required flag straight to the core lookup.
		return getLocalizedText (object, DescriptionField.NAME, whereHint, required);
	}

	/**
	 * Retrieve the name of an object.
	 *
	 * @param object The object to get the name of.
	 * @param required Is the name required?
	 * @return The localized name of the object.
	 */
	default String getLocalizedName (final Object object, final boolean required)
	{
		// Takes the hint from getWhereHint, so overriding that changes every overload that has no
		// hint parameter.
		return getLocalizedName (object, getWhereHint (), required);
	}

	/**
	 * Retrieve the name of an object.
	 *
	 * @param object The object to get the name of.
	 * @return The localized name of the object.
	 */
	default String getLocalizedName (final Object object)
	{
		// Names are required by default: a missing one asserts, logs a warning and returns the
		// provider's fallback text.
		return getLocalizedName (object, true);
	}

	/**
	 * Retrieve the label of an object.
	 *
	 * @param object The object to get the label of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the label required?
	 * @return The localized label of the object.
	 */
	default String getLocalizedLabel (final Object object, final String whereHint, final boolean required)
	{
		// Same path as the name, only with the LABEL field.
		return getLocalizedText (object, DescriptionField.LABEL, whereHint, required);
	}

	/**
	 * Retrieve the label of an object.
	 *
	 * @param object The object to get the label of.
	 * @param required Is the label required?
	 * @return The localized label of the object.
	 */
	default String getLocalizedLabel (final Object object, final boolean required)
	{
		return getLocalizedLabel (object, getWhereHint (), required);
	}

	/**
	 * Retrieve the label of an object.
	 *
	 * @param object The object to get the label of.
	 * @return The localized label of the object.
	 */
	default String getLocalizedLabel (final Object object)
	{
		// Labels are required by default, like names.
		return getLocalizedLabel (object, true);
	}

	/**
	 * Retrieve the menu item text of an object.
	 *
	 * @param object The object to get the menu item text of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the menu item text required?
	 * @return The localized menu item text of the object.
	 */
	default String getLocalizedMenuItemText (final Object object, final String whereHint, final boolean required)
	{
		return getLocalizedText (object, DescriptionField.MENU_ITEM_TEXT, whereHint, required);
	}

	/**
	 * Retrieve the menu item text of an object.
	 *
	 * @param object The object to get the menu item text of.
	 * @param required Is the menu item text required?
	 * @return The localized menu item text of the object.
	 */
	default String getLocalizedMenuItemText (final Object object, final boolean required)
	{
		return getLocalizedMenuItemText (object, getWhereHint (), required);
	}

	/**
	 * Retrieve the menu item text of an object.
	 *
	 * @param object The object to get the menu item text of.
	 * @return The localized menu item text of the object.
	 */
	default String getLocalizedMenuItemText (final Object object)
	{
		// Menu item text is required by default.
		return getLocalizedMenuItemText (object, true);
	}

	/**
	 * Retrieve the text that should be displayed on a button for an object.
	 *
	 * @param object The object to get the button text of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the button text required?
	 * @return The localized button text of the object.
	 */
	default String getLocalizedButtonText (final Object object, final String whereHint, final boolean required)
	{
		return getLocalizedText (object, DescriptionField.BUTTON_TEXT, whereHint, required);
	}

	/**
	 * Retrieve the button text of an object.
	 *
	 * @param object The object to get the button text of.
	 * @param required Is the button text required?
	 * @return The localized button text of the object.
	 */
	default String getLocalizedButtonText (final Object object, final boolean required)
	{
		return getLocalizedButtonText (object, getWhereHint (), required);
	}

	/**
	 * Retrieve the text that should be displayed on a button for an object.
	 *
	 * @param object The object to get the button text of.
	 * @return The localized button text of the object.
	 */
	default String getLocalizedButtonText (final Object object)
	{
		// Button text is required by default.
		return getLocalizedButtonText (object, true);
	}

	/**
	 * Retrieve the text that should be displayed on buttons for choosing a particular object of a particular class.
	 *
	 * @param object The object to get the button text of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the text required?
	 * @return The localized button chooser text of the object.
	 */
	default String getLocalizedButtonChooserText (final Object object, final String whereHint, final boolean required)
	{
		return getLocalizedText (object, DescriptionField.BUTTON_CHOOSER_TEXT, whereHint, required);
	}

	/**
	 * Retrieve the button chooser text of an object.
	 *
	 * @param object The object to get the button chooser text of.
	 * @param required Is the text required?
	 * @return The localized button chooser text of the object.
	 */
	default String getLocalizedButtonChooserText (final Object object, final boolean required)
	{
		return getLocalizedButtonChooserText (object, getWhereHint (), required);
	}

	/**
	 * Retrieve the button chooser text of an object.
	 *
	 * @param object The object to get the button chooser text of.
	 * @return The localized button chooser text of the object.
	 */
	default String getLocalizedButtonChooserText (final Object object)
	{
		// Button chooser text is required by default.
		return getLocalizedButtonChooserText (object, true);
	}

	/**
	 * Retrieve the click description of an object, typically a control.
	 *
	 * @param object The object to get the click description of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the click description required?
	 * @return The localized click description of the object.
	 */
	default String getLocalizedClickDescription (final Object object, final String whereHint, final boolean required)
	{
		return getLocalizedText (object, DescriptionField.CLICK_DESCRIPTION, whereHint, required);
	}

	/**
	 * Retrieve the click description of an object, typically a control.
	 *
	 * @param object The object to get the click description of.
	 * @param required Is the click description required?
	 * @return The localized click description of the object.
	 */
	default String getLocalizedClickDescription (final Object object, final boolean required)
	{
		return getLocalizedClickDescription (object, getWhereHint (), required);
	}

	/**
	 * Retrieve the click description of an object, typically a control.
	 *
	 * @param object The object to get the click description of.
	 * @return The localized click description of the object.
	 */
	default String getLocalizedClickDescription (final Object object)
	{
		// Passes true directly instead of going through the two-argument overload; both use
		// getWhereHint, so the result is the same.
		return getLocalizedClickDescription (object, getWhereHint (), true);
	}

	/**
	 * Retrieve the name of an undo action for an object.
	 *
	 * @param object The object to get the undo action name of.
	 * @param whereHint Where is the text to be displayed?
	 * @return The localized undo action name of the object.
	 */
	default String getLocalizedUndoName (final Object object, final String whereHint)
	{
		// Undo names are always required and looked up as the NAME field under the undo use case.
		return getLocalizedUseCaseName (object, CommonDescribableActionTypes.UNDO_ACTION, whereHint, true);
	}

	/**
	 * Retrieve the name of an undo action for an object.
	 *
	 * @param object The object to get the undo action name of.
	 * @return The localized undo action name of the object.
	 */
	default String getLocalizedUndoName (final Object object)
	{
		return getLocalizedUndoName (object, getWhereHint ());
	}

	/**
	 * Retrieve the name of a redo action for an object.
	 *
	 * @param object The object to get the redo action name of.
	 * @param whereHint Where is the text to be displayed?
	 * @return The localized redo action name of the object.
	 */
	default String getLocalizedRedoName (final Object object, final String whereHint)
	{
		// Redo names follow the same rule as undo names, under the redo use case.
		return getLocalizedUseCaseName (object, CommonDescribableActionTypes.REDO_ACTION, whereHint, true);
	}

	/**
	 * Retrieve the name of a redo action for an object.
	 *
	 * @param object The object to get the redo action name of.
	 * @return The localized redo action name of the object.
	 */
	default String getLocalizedRedoName (final Object object)
	{
		return getLocalizedRedoName (object, getWhereHint ());
	}

	/**
	 * Retrieve the description of an object.
	 * <p>
	 * A description can be multiline text.
	 * </p>
	 *
	 * @param object The object to get the description of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the description required?
	 * @return The localized description of the object.
	 */
	default String getLocalizedDescription (final Object object, final String whereHint, final boolean required)
	{
		return getLocalizedText (object, DescriptionField.DESCRIPTION, whereHint, required);
	}

	/**
	 * Retrieve the description of an object.
	 * <p>
	 * A description can be multiline text.
	 * </p>
	 *
	 * @param object The object to get the description of.
	 * @param required Is the description required?
	 * @return The localized description of the object.
	 */
	default String getLocalizedDescription (final Object object, final boolean required)
	{
		return getLocalizedDescription (object, getWhereHint (), required);
	}

	/**
	 * Retrieve the description of an object.
	 * <p>
	 * A description can be multiline text.
	 * </p>
	 *
	 * @param object The object to get the description of.
	 * @return The localized description of the object.
	 */
	default String getLocalizedDescription (final Object object)
	{
		// Descriptions are optional by default: a missing one gives an empty string with no
		// assertion or warning.
		return getLocalizedDescription (object, false);
	}

	/**
	 * Retrieve the tooltip to show for an object.
	 *
	 * @param object The object to get the tooltip of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the tooltip required?
	 * @return The localized tooltip to show for the object.
	 */
	default String getLocalizedTooltip (final Object object, final String whereHint, final boolean required)
	{
		return getLocalizedText (object, DescriptionField.TOOLTIP, whereHint, required);
	}

	/**
	 * Retrieve the tooltip to show for an object.
	 *
	 * @param object The object to get the tooltip of.
	 * @param required Is the tooltip required?
	 * @return The localized tooltip to show for the object.
	 */
	default String getLocalizedTooltip (final Object object, final boolean required)
	{
		return getLocalizedTooltip (object, getWhereHint (), required);
	}

	/**
	 * Retrieve the tooltip to show for an object.
	 *
	 * @param object The object to get the tooltip of.
	 * @return The localized tooltip.
	 */
	default String getLocalizedTooltip (final Object object)
	{
		// Tooltips are optional by default, like descriptions.
		return getLocalizedTooltip (object, false);
	}

	/**
	 * Retrieve the description to show for an object in a menu item.
	 * <p>
	 * A description can be multiline text.
	 * </p>
	 * <p>
	 * This should only be used when the description should be displayed in a menu.<br/>
	 * Otherwise use {@link #getLocalizedDescription(Object, boolean)}.
	 * </p>
	 *
	 * @param object The object to get the description of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the description required?
	 * @return The localized description to show in a menu item for the object.
	 */
	default String getLocalizedMenuItemDescription (final Object object, final String whereHint, final boolean required)
	{
		return getLocalizedText (object, DescriptionField.MENU_ITEM_DESCRIPTION, whereHint, required);
	}

	/**
	 * Retrieve the description to show for an object in a menu item.
	 * <p>
	 * A description can be multiline text.
	 * </p>
	 * <p>
	 * This should only be used when the description should be displayed in a menu.<br/>
	 * Otherwise use {@link #getLocalizedDescription(Object, boolean)}.
	 * </p>
	 *
	 * @param object The object to get the description of.
	 * @param required Is the description required?
	 * @return The localized description to show in a menu item for the object.
	 */
	default String getLocalizedMenuItemDescription (final Object object, final boolean required)
	{
		return getLocalizedMenuItemDescription (object, getWhereHint (), required);
	}

	/**
	 * Retrieve the description to show for an object in a menu item.
	 * <p>
	 * A description can be multiline text.
	 * </p>
	 * <p>
	 * This should only be used when the description should be displayed in a menu.<br/>
	 * Otherwise use {@link #getLocalizedDescription(Object, boolean)}.
	 * </p>
	 *
	 * @param object The object to get the description of.
	 * @return The localized description to show in a menu item for the object.
	 */
	default String getLocalizedMenuItemDescription (final Object object)
	{
		// Menu item descriptions are optional by default.
		return getLocalizedMenuItemDescription (object, false);
	}

	/**
	 * Retrieve a textual field of an object.
	 *
	 * @param object The object to get the text field of.
	 * @param field The field to get the text of.
	 * @return The localized text field of the object.
	 */
	default String getLocalizedText (final Object object, final DescriptionField field)
	{
		// The required flag comes from the field itself, not from the caller.
		return getLocalizedText (object, field, getWhereHint (), field.isRequiredByDefault ());
	}

	/**
	 * Retrieve a textual field of an object.
	 *
	 * @param object The object to get the text field of.
	 * @param field The field to get the text of.
	 * @param required Is the text required?
	 * @return The localized text field of the object.
	 */
	default String getLocalizedText (final Object object, final DescriptionField field, final boolean required)
	{
		return getLocalizedText (object, field, getWhereHint (), required);
	}

	/**
	 * Retrieve a textual field of an object.
	 *
	 * @param object The object to get the text field of.
	 * @param field The field to get the text of.
	 * @param whereHint Where is the text to be displayed?
	 * @return The localized text field of the object.
	 */
	default String getLocalizedText (final Object object, final DescriptionField field, final String whereHint)
	{
		// Takes the required flag from the field but keeps the caller's where hint.
		return getLocalizedText (object, field, whereHint, field.isRequiredByDefault ());
	}

	/**
	 * Retrieve a textual field of an object.
	 *
	 * @param object The object to get the text field of.
	 * @param field The field to get the text of.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the text required?
	 * @return The localized text field of the object.
	 */
	default String getLocalizedText (final Object object, final DescriptionField field, final String whereHint, final boolean required)
	{
		// This function is the core of the Description provider API.
		// A localized text for an object will be created from various parts that will be gathered in a predefined
		// order. The translation will be the first of matching values.

		final DescriptionProvider descriptionProvider = DescriptionProvider.get (object, required);
		// DescriptionProvider.get has already asserted if a required provider was missing.
		if (descriptionProvider != null)
		{
			// A fresh buffer each call satisfies lookup's empty-buffer precondition.
			final String locString = descriptionProvider.lookup (new StringBuilder (), field, whereHint);
			// An empty string counts as missing only for required fields; optional fields return
			// it as is.
			if (required && (locString == null || locString.isEmpty ()))
			{
				// Building the message replays the whole lookup, a second full key visit, so it
				// happens only on this missing-text path.
				final String message = getMissingLocalizationAssertionMessage (descriptionProvider, field, whereHint);
				assert BaseLocalizationProject.nick (message);
				// Also logged, so the miss is recorded even when assertions are disabled.
				BaseLocalizationProject.LOG.warning (message);
				// The fallback comes from the provider and may be null; the
				// NotLocalizedDescriptionProvider fallback, for one, returns null.
				return descriptionProvider.getMissingLocalizedText (field.getKind ());
			}
			// Optional fields never return null; absent text becomes an empty string.
			return locString != null ? locString : "";
		}
		// No provider at all: this is allowed only for optional text, and an empty string is
		// returned.
		assert BaseLocalizationProject.nick (!required);
		return "";
	}

	/**
	 * Get the assertion message that shows the localization keys that failed.
	 *
	 * @param descriptionProvider The description provider that didn't work.
	 * @param field The field to get a translation of.
	 * @param whereHint Where is the text to be displayed?
	 * @return The built message.
	 */
	private static String getMissingLocalizationAssertionMessage (final DescriptionProvider descriptionProvider,
			final DescriptionField field,
			final String whereHint)
	{
		// Do a dummy lookup again but look in all possible resource files
		final StringBuilder message = new StringBuilder ();
		// Records only keys that came back without a value, one line each with the resource file
		// name, e.g. "\"K.name\" in F".
		final ResourceFileLocalizationKeysVisitor visitor = new ResourceFileLocalizationKeysVisitor ()
		{
			@Override
			public void visitKey (final ResourceFilesLocalizationProvider resourceFiles, final String locKey, final String locValue, final Object [] locParams)
			{
				if (locValue == null)
				{
					message.append ("\"");
					message.append (locKey);
					message.append ("\" in ");
					message.append (resourceFiles.getName ());
					message.append ("\n");
				}
			}
		};
		// Replays the same lookup with the visitor attached, so the listed keys are exactly those
		// that lookup tries.
		ResourceFilesLocalizationProvider.visitLocalizationKeysUsedByCode (visitor, () -> descriptionProvider.lookup (new StringBuilder (), field, whereHint));
		// Nothing appended means no visited key was reported without a value.
		if (message.length () == 0)
			return "No localization keys were used";
		// The header is added only once the list is known to be non-empty.
		message.insert (0, "The following localization keys are missing:\n");
		return message.toString ();
	}

	/**
	 * Retrieve the description using another use case.
	 *
	 * @param object The object to get the text field of.
	 * @param useCase The use case to lookup when the default description provider might not have returned a localized text.
	 * @return The localized text field of the object.
	 */
	default String getLocalizedUseCaseName (final Object object, final DescribableUseCase useCase)
	{
		return getLocalizedUseCaseName (object, useCase, getWhereHint ());
	}

	/**
	 * Retrieve the description using another use case.
	 *
	 * @param object The object to get the text field of.
	 * @param useCase The use case to lookup when the default description provider might not have returned a localized text.
	 * @param whereHint Where is the text to be displayed?
	 * @return The localized text field of the object.
	 */
	default String getLocalizedUseCaseName (final Object object, final DescribableUseCase useCase, final String whereHint)
	{
		// Use-case names are required by default.
		return getLocalizedUseCaseText (object, useCase, DescriptionField.NAME, whereHint, true);
	}

	/**
	 * Retrieve the description using another use case.
	 *
	 * @param object The object to get the text field of.
	 * @param useCase The use case to lookup when the default description provider might not have returned a localized text.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the text required?
	 * @return The localized text field of the object.
	 */
	default String getLocalizedUseCaseName (final Object object, final DescribableUseCase useCase, final String whereHint, final boolean required)
	{
		return getLocalizedUseCaseText (object, useCase, DescriptionField.NAME, whereHint, required);
	}

	/**
	 * Retrieve the description using another use case.
	 *
	 * @param object The object to get the text field of.
	 * @param field The field to get the text of.
	 * @param useCase The use case to lookup when the default description provider might not have returned a localized text.
	 * @param whereHint Where is the text to be displayed?
	 * @param required Is the text required?
	 * @return The localized text field of the object.
	 */
	default String getLocalizedUseCaseText (final Object object, final DescribableUseCase useCase, final DescriptionField field, final String whereHint, final boolean required)
	{
		// Passes the use-case provider as the object; this resolves because a DescriptionProvider
		// is Describable and returns itself as its own provider.
		return getLocalizedText (DescriptionProvider.getForUseCase (object, useCase, required), field, whereHint, required);
	}

	/**
	 * Find out where the text will be displayed.
	 *
	 * @return The hint value to identify the "context" of the text.
	 */
	default String getWhereHint ()
	{
		// Every overload that has no explicit where hint ends up here.
		return DescribableHints.getDefaultWhereHint ();
	}
}
