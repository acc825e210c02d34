/*
 * Looks up keys tagged with a use case id first, and passes the lookup to the use case when none
 * resolves. The tagging wraps the inner provider's key building, and the fallback receives the
 * inner provider, not this one.
 */
package com.drarovan.base.descriptions;

import com.drarovan.base.localization.LocalizationProvider;

import java.util.function.Consumer;

/**
 * DescriptionProvider that performs lookups based on both use case and fallback "typical" translation.
 *
 */
class UseCaseDescriptionProvider extends DescriptionProvider
{
	protected final DescribableUseCase mUseCase;
	protected final DescriptionProvider mDescriptionProvider;

	protected UseCaseDescriptionProvider (final DescribableUseCase useCase, final DescriptionProvider desriptionProvider)
	{
		mUseCase = useCase;
		mDescriptionProvider = desriptionProvider;
	}

	@Override
	protected String getMissingLocalizedText (final DescriptionFieldKind kind)
	{
		return mUseCase.getMissingLocalizedText (mDescriptionProvider, kind);
	}

	@Override
	protected String lookup (StringBuilder fieldKey, DescriptionField field, String whereHint)
	{
		// This runs the base visit using this class's visitKeys, so each key tried carries the
		// "[id]" tag. A miss leaves the last tried key in the buffer, which is why it is cleared
		// before the fallback.
		final String lookUpValue = super.lookup (fieldKey, field, whereHint);
		if (lookUpValue != null)
			return lookUpValue;

		// If no direct lookup value exists, call the use cases custom lookup function
		fieldKey.setLength (0);
		return mUseCase.lookupWhenUseCaseNotFound (fieldKey, mDescriptionProvider, field, whereHint);
	}

	@Override
	protected void visitKeys (final StringBuilder keyBuilder, final DescriptionFieldKind kind, final Consumer<LocalizationProvider> visitor)
	{
		mDescriptionProvider.visitKeys (keyBuilder, kind, locProvider -> {
			// The id goes between the inner provider's key and the kind name. For example, "Foo"
			// with id "undo", kind "name" and hints "menu" and "short" becomes
			// "Foo[undo].name(menu,short)".
			keyBuilder.append ('[').append (mUseCase.getId ()).append (']');
			visitor.accept (locProvider);
		});
	}

	@Override
	protected Object [] getLocalizationParams ()
	{
		return mDescriptionProvider.getLocalizationParams ();
	}
}
