package com.drarovan.base.descriptions;

import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.projects.BaseLocalizationProject;

import java.util.function.Consumer;

/**
 * Base class used by {@link Describable} instances to provide localized translations of all the field kinds they have.
 *
 */
public abstract class DescriptionProvider implements Describable
{
	/**
	 * Get the {@link DescriptionProvider} associated with the object.
	 *
	 * @param object The object to get the description provider of.
	 * @param required Is the description provider required?
	 * @return The description provider or null if not required and there was none.
	 */
	public static DescriptionProvider get (final Object object, final boolean required)
	{
		// Objects that are not describable, or have no provider, fall through to the assertion
		// below.
		final Describable describable = Describable.get (object);
		if (describable != null)
		{
			final DescriptionProvider descriptionProvider = describable.getDescriptionProvider ();
			if (descriptionProvider != null)
				return descriptionProvider;
		}
		// Reached only when no provider exists; the assertion demands that the caller allowed
		// that, and null is returned either way.
		assert BaseLocalizationProject.nick (!required, () -> "No description provider found for an object of type " + object.getClass ().getName ());
		return null;
	}

	/**
	 * Wraps the object's provider for the given use case; a missing provider stays null instead of
	 * being wrapped.
	 */
	public static DescriptionProvider getForUseCase (final Object object,
			final DescribableUseCase useCase,
			final boolean required)
	{
		final DescriptionProvider descriptionProvider = get (object, required);
		return descriptionProvider != null ? useCase.getUseCaseDescriptionProvider (descriptionProvider) : null;
	}

	@Override
	public DescriptionProvider getDescriptionProvider ()
	{
		return this;
	}

	protected DescriptionProvider ()
	{
	}

	/**
	 * Retrieve the text to use when no localized text was found.
	 *
	 * @param kind The kind of field that has no localized text.
	 * @return The text to use instead.
	 */
	protected abstract String getMissingLocalizedText (final DescriptionFieldKind kind);

	/**
	 * Exception thrown to stop the key visit as soon as a translation is found.
	 *
	 */
	private static class KeyFoundException extends RuntimeException
	{
		/**
		 * Carries the found text out of the nested visitor lambdas, so one throw ends the visit
		 * across every provider and key variant at once.
		 */
		private final String mLocalizedText;

		public KeyFoundException (final String localizedText)
		{
			mLocalizedText = localizedText;
		}
	}

	/**
	 * Look up the value of a text field kind.
	 *
	 * @param fieldKey The key buffer to use.
	 * @param field The text field to do the lookup with.
	 * @param whereHint Where is the text to be displayed?
	 * @return The translation or null if no such translation exists.
	 */
	protected String lookup (final StringBuilder fieldKey, final DescriptionField field, final String whereHint)
	{
		// Callers pass an empty buffer; each key variant clears it again anyway.
		assert BaseLocalizationProject.nick (fieldKey.length () == 0);
		assert BaseLocalizationProject.nick (field != null);
		try
		{
			// A normal return means every candidate key was tried and none matched.
			visitAllKeys (fieldKey, field, whereHint);
			return null;
		}
		catch (final KeyFoundException e)
		{
			return e.mLocalizedText;
		}
	}

	/**
	 * Tries variants from most to least specific, and the first match wins. With where "W" and how
	 * "H" the suffixes are "(W,H)", "(H)", "(W)", then none; reordering these changes which
	 * translation is shown.
	 */
	private void visitAllKeys (final StringBuilder keyBuilder, final DescriptionField field, final String whereHint)
	{
		// Most specific keys first
		final String howHint = field.getHowHint ();
		final DescriptionFieldKind kind = field.getKind ();
		final boolean hasWhereHint = whereHint != null && !whereHint.isEmpty ();
		final boolean hasHowHint = howHint != null && !howHint.isEmpty ();
		if (hasHowHint)
		{
			if (hasWhereHint)
				visitKeys (keyBuilder, kind, whereHint, howHint);
			visitKeys (keyBuilder, kind, null, howHint);
		}
		if (hasWhereHint)
			visitKeys (keyBuilder, kind, whereHint, null);
		// Then without any hints
		visitKeys (keyBuilder, kind, null, null);
	}

	private void visitKeys (final StringBuilder keyBuilder,
			final DescriptionFieldKind kind,
			final String whereHint,
			final String howHint)
	{
		// Each variant starts from an empty buffer, into which the subclass writes its base key
		// before calling the visitor.
		keyBuilder.setLength (0);
		visitKeys (keyBuilder, kind, locProvider -> visitKey (locProvider, keyBuilder, kind, whereHint, howHint));
	}

	/**
	 * Overridden by implementing classes to provide the implementation of the localization.
	 * <p>
	 * The visit stops as soon as the visitor finds a localized text.
	 * </p>
	 *
	 * @param nameBuilder The key buffer to fill, cleared before the call.
	 * @param kind The kind of field to get the translation of.
	 * @param locKeyVisitor The visitor to call for each localization provider.
	 */
	protected abstract void visitKeys (StringBuilder nameBuilder,
			DescriptionFieldKind kind,
			Consumer <LocalizationProvider> locKeyVisitor);

	/**
	 * Must be called in {@link #visitKeys(StringBuilder, DescriptionFieldKind, Consumer)} as soon as a valid key is found.
	 * This will stop the visits.
	 *
	 * @param value The localized text found, required.
	 */
	protected final void foundLocalizedText (final String value)
	{
		// Null is reserved for "not found" in lookup, so found text must be non-null.
		assert BaseLocalizationProject.nick (value != null);
		throw new KeyFoundException (value);
	}

	private void visitKey (final LocalizationProvider locProvider, final StringBuilder keyBuilder, final DescriptionFieldKind kind, final String whereHint, final String howHint)
	{
		// Appends to whatever the buffer holds, so a visitKeys implementation must write the base
		// key before each call and restore it between repeated calls.
		assert BaseLocalizationProject.nick (keyBuilder.length () > 0);
		assert BaseLocalizationProject.nick (locProvider != null);
		assert BaseLocalizationProject.nick (kind != null);

		// Example: base key "K", kind "name", where "W", how "H" gives "K.name(W,H)"; with only
		// how it gives "K.name(H)"; with no hints, "K.name".
		final String kindName = getKindName (kind);
		if (kindName != null && !kindName.isEmpty ())
			keyBuilder.append ('.').append (kindName);
		final boolean hasWhereHint = whereHint != null && !whereHint.isEmpty ();
		final boolean hasHowHint = howHint != null && !howHint.isEmpty ();
		if (hasHowHint || hasWhereHint)
		{
			keyBuilder.append ('(');
			if (hasWhereHint)
			{
				keyBuilder.append (whereHint);
				if (hasHowHint)
					keyBuilder.append (',').append (howHint);
			}
			else
				keyBuilder.append (howHint);
			keyBuilder.append (')');
		}

		// Now lookup
		final String text = locProvider.getLocalizedText (keyBuilder.toString (), false, getLocalizationParams ());
		if (text != null)
			foundLocalizedText (text);
	}

	/**
	 * A null or empty result drops the ".kind" segment from the key.
	 */
	protected String getKindName (final DescriptionFieldKind kind)
	{
		assert BaseLocalizationProject.nick (kind != null);
		return kind.getName ();
	}

	/**
	 * Passed unchanged to every text lookup; null unless a subclass overrides it.
	 */
	protected Object [] getLocalizationParams ()
	{
		return null;
	}
}
