/*
 * Describes something through localization keys built from one base key: it hands the
 * DescriptionProvider superclass the base key, a single LocalizationProvider and fixed format
 * parameters, and builds the missing-text value from the base key and the kind name. equals and
 * hashCode cover all four fields, with the parameter array compared element by element.
 */
package com.drarovan.base.localization;

import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.projects.BaseLocalizationProject;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Consumer;

public class LocalizationKeyDescriptionProvider extends DescriptionProvider
{
	/**
	 * When true, getKindName returns null for the NAME kind instead of deferring to the
	 * superclass.
	 */
	private final boolean mIsBaseKeyUsedDirectlyForName;
	private final LocalizationProvider mLocalizationProvider;
	private final String mBaseKey;
	private final Object[] mParams;

	public LocalizationKeyDescriptionProvider(final boolean isBaseKeyUsedDirectlyForName, final LocalizationProvider localizationProvider, final String baseKey, final Object... params)
	{
		mIsBaseKeyUsedDirectlyForName = isBaseKeyUsedDirectlyForName;
		mLocalizationProvider = localizationProvider;
		mBaseKey = baseKey;
		// Stored as given, so later changes to a caller's explicit array show up in
		// getLocalizationParams, equals and hashCode.
		mParams = params;
	}

	public LocalizationKeyDescriptionProvider(final LocalizationProvider localizationProvider, final String baseKey, final Object... params)
	{
		this(false, localizationProvider, baseKey, params);
	}


	@Override
	protected String getMissingLocalizedText(final DescriptionFieldKind kind)
	{
		// Example: base key "file.save" and a kind whose getName is "tooltip" give
		// "file.save.tooltip".
		return mBaseKey + "." + kind.getName();
	}


	@Override
	protected void visitKeys(final StringBuilder keyBuilder, final DescriptionFieldKind kind, final Consumer<LocalizationProvider> visitor)
	{
		// Requires an empty builder, so that after the append it holds exactly the base key.
		assert BaseLocalizationProject.nick(keyBuilder.length() == 0);

		keyBuilder.append(mBaseKey);

		visitor.accept(mLocalizationProvider);
	}


	@Override
	protected String getKindName(final DescriptionFieldKind kind)
	{
		final boolean isBaseKeyUsedDirectly = mIsBaseKeyUsedDirectlyForName &&
				kind == DescriptionFieldKind.NAME;

		if (isBaseKeyUsedDirectly)
		{
			return null;
		}

		return super.getKindName(kind);
	}


	@Override
	protected Object[] getLocalizationParams()
	{
		return mParams;
	}


	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		final LocalizationKeyDescriptionProvider other = (LocalizationKeyDescriptionProvider) obj;
		return Objects.equals(mBaseKey, other.mBaseKey) &&
				mIsBaseKeyUsedDirectlyForName == other.mIsBaseKeyUsedDirectlyForName &&
				Objects.equals(mLocalizationProvider, other.mLocalizationProvider) &&
				Arrays.equals(mParams, other.mParams);
	}


	@Override
	public int hashCode()
	{
		// Uses the same fields as equals and hashes the array by content, so equal instances hash
		// alike.
		return 31 * Objects.hash(mBaseKey, mIsBaseKeyUsedDirectlyForName, mLocalizationProvider) +
				Arrays.hashCode(mParams);
	}
}
