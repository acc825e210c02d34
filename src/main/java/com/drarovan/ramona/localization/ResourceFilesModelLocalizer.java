/*
 * Supplies description providers for model objects, members, enums, enum values, classes and
 * member definitions, each holding this localizer so it can reach per-module resource-file
 * localization providers. Those providers are created lazily, one per module name, and cached in a
 * map guarded by its own lock. When a module's provider is first created and assertions are
 * enabled, the module's resource files are checked: each key's class or enum, member or enum
 * value, field and hints are resolved against the module definition, and missing enum value names
 * are written back into the file. Where hints and ignored class ids are read during that check, so
 * they must be registered before any module's provider is requested.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescribableUseCase;
import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.localization.LocalizationUtilities;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ModuleDefinition;

import it.unimi.dsi.fastutil.ints.IntAVLTreeSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ResourceFilesModelLocalizer extends ModelLocalizer {

	/**
	 * Passed to every per-module provider and used to locate resource files during key validation.
	 */
	private final FileSystem           mFileSystem;
	private final Locale               mLocale;

	/**
	 * Construct a new <code>ResourceFilesModelLocalizer</code> for a given
	 * {@link FileSystem} and {@link Locale}.
	 * 
	 * @param aFileSystem The file system
	 * @param aLocale The locale
	 */
	public ResourceFilesModelLocalizer(final FileSystem aFileSystem, final Locale aLocale) {
		mFileSystem = aFileSystem;
		mLocale = aLocale;

		// The core object class is excluded from object description lookup by default.
		mClassIdsToIgnoreForObjectDescriptions.add(ICoreModuleDefinition.OBJECT_CLASS_ID);
	}

	/**
	 * Each of these factory methods returns a new provider on every call; only the per-module
	 * localization providers they reach through this localizer are cached.
	 */
	@Override
	public DescriptionProvider getModelObjectDescriptionProvider(final ModelObject aModelObject) {
		return new ModelObjectDescriptionProvider(aModelObject, this);
	}

	@Override
	public DescriptionProvider getMemberDescriptionProvider(final Member aMember) {
		return new MemberDescriptionProvider(aMember, this);
	}

	@Override
	public DescriptionProvider getEnumDefinitionDescriptionProvider(final EnumDefinition<? extends EnumValue> aEnumDefinition) {
		return new EnumDefinitionDescriptionProvider(aEnumDefinition, this);
	}

	@Override
	public DescriptionProvider getEnumValueDefinitionDescriptionProvider(final EnumValueDefinition<? extends EnumValue> aEnumValueDefinition) {
		return new EnumValueDefinitionDescriptionProvider(aEnumValueDefinition, this);
	}

	@Override
	public DescriptionProvider getClassDefinitionDescriptionProvider(final ClassDefinition<? extends IModelObject> aClassDefinition) {
		return new ClassDefinitionDescriptionProvider(aClassDefinition, this);
	}

	@Override
	public DescriptionProvider getMemberDefinitionDescriptionProvider(final MemberDefinition aSlotDefinition) {
		return new MemberDefinitionDescriptionProvider(aSlotDefinition, this);
	}

	/**
	 * Add custom "where" hints. All hints must have
	 * been added before localization keys are loaded.
	 * 
	 * @param someHints some hints
	 */
	public void addValidWhereHints(final String...someHints) {
		// Hints go into a list that is only tested with contains, so duplicates are harmless;
		// hints added after a module's provider exists never reach that module's validation, which
		// runs only once.
		for (final String hint : someHints) {
			mValidWhereHints.add(hint);
		}
	}

	/**
	 * Exclude a certain class from description lookup. All classes must have
	 * been added before localization keys are loaded.
	 *
	 * @param aClassId the id of the class to exclude.
	 */
	public void addClassToIgnoreForObjectDescriptions(final int aClassId) {
		mClassIdsToIgnoreForObjectDescriptions.add(aClassId);
	}

	/**
	 * Answers false for null as well as for ignored ids, which is what ends the parent walk in
	 * lookupClassDefinition; classes above an ignored class are therefore never consulted.
	 */
	boolean shouldUseClassForObjectDescriptions(final ClassDefinition aClassDefinition) {
		if (aClassDefinition == null) {
			return false;
		}
		if (mClassIdsToIgnoreForObjectDescriptions.contains(aClassDefinition.getID())) {
			return false;
		}
		return true;
	}

	/**
	 * The lookup and the creation share one lock, so two threads cannot create two providers for
	 * the same name, and validation runs at most once per module name. Two module definitions with
	 * the same name share one provider.
	 */
	ResourceFilesLocalizationProvider getModuleLocalizationProvider(final ModuleDefinition aModuleDefinition) {
		final String name = aModuleDefinition.getName();
		ResourceFilesLocalizationProvider provider;
		synchronized (mModuleNameToLocalizationProviderMap) {
			provider = mModuleNameToLocalizationProviderMap.get(name);
			if (provider == null) {
				provider = new ResourceFilesLocalizationProvider(name, mLocale, mFileSystem, true);
				mModuleNameToLocalizationProviderMap.put(name, provider);

				// Key validation only runs when assertions are enabled
				assert RamonaCoreJavaProject.nick(checkAllModelDescriptionKeysAreValid(aModuleDefinition, mFileSystem));
			}
		}
		return provider;
	}

	/**
	 * Only enum value names are required. For an enum Color with value DARK_RED, the key is
	 * "Color.DARK_RED.name"; if it is absent or blank, its default text is
	 * capitalizeFirstLettersOfWords applied to "DARK RED". Classes and members have no required
	 * keys.
	 */
	private void checkAllRequiredKeysArePresent(final ModuleDefinition aModuleDefinition, final VFSFile file, final Map<String, String> loadedFile) {
		final Map<String, String> keysToAdd = new HashMap<>();
		for (final EnumDefinition<? extends EnumValue> enumDef : aModuleDefinition.getEnumDefinitions()) {
			for (final EnumValueDefinition<? extends EnumValue> enumValueDef : enumDef.getValueDefinitions()) {
				final String enumValueKey = enumValueDef.getEnumDefinition().getName() + "." + enumValueDef.getName() + ".name";
				final String name = loadedFile.get(enumValueKey);
				if (name == null || name.isBlank()) {
					keysToAdd.put(enumValueKey, StringUtilities.capitalizeFirstLettersOfWords(enumValueDef.getName().replace("_", " ")));
				}
			}
		}
		if (!keysToAdd.isEmpty()) {
			assert RamonaCoreJavaProject.nick("Missing localization keys for module " + aModuleDefinition.getName());
			// Missing keys are written into the same file they were looked up in; an IOException
			// is logged and not rethrown.
			final boolean autoAddMissingKeys = true;
			if (autoAddMissingKeys) {
				try {
					LocalizationUtilities.editKeys(file, keysToAdd);
				} catch (final IOException e) {
					RamonaCoreJavaProject.LOG.error("Error adding missing localization keys", e);
				}
			}
		}
	}

	/**
	 * The result is always true; problems are reported through invalidKey and the log. With
	 * CHECK_ONLY_DEFAULT_FILES set, only the default resource file is checked, and nothing happens
	 * if it does not exist.
	 */
	private boolean checkAllModelDescriptionKeysAreValid(final ModuleDefinition aModuleDefinition, final FileSystem aFileSystem) {
		if (CHECK_ONLY_DEFAULT_FILES) {
			final VFSFile file = new VFSFile(aFileSystem, LocalizationUtilities.getDefaultResourceFileName(aModuleDefinition.getName()));
			if (file.isFile()) {
				checkModelDescriptionKeysAreValid(aModuleDefinition, file);
			}
		} else {
			final List<VFSFile> files = new ArrayList<>();
			try {
				LocalizationUtilities.findAllResourceFiles(aFileSystem, aModuleDefinition.getName(), files);
			} catch (final IOException e) {
				assert RamonaCoreJavaProject.nick(false);
			}
			// Whatever files the list holds are still checked after a search failure.
			checkModelDescriptionKeysAreValid(aModuleDefinition, files);
		}

		return true;
	}

	private void checkModelDescriptionKeysAreValid(final ModuleDefinition aModuleDefinition, final List<VFSFile> someFiles) {
		for (final VFSFile file : someFiles) {
			checkModelDescriptionKeysAreValid(aModuleDefinition, file);
		}
	}

	/**
	 * A file that cannot be loaded is logged and skipped, so neither its keys are validated nor
	 * its missing enum names added.
	 */
	private void checkModelDescriptionKeysAreValid(final ModuleDefinition aModuleDefinition, final VFSFile aFile) {
		Map<String, String> loadedFile;
		try {
			loadedFile = LocalizationUtilities.loadResourceFile(aFile);
		} catch (final IOException e) {
			final String msg = "Resource file " + aFile + " cannot be loaded";
			RamonaCoreJavaProject.LOG.error(msg, e);
			assert RamonaCoreJavaProject.nick(msg);
			return;
		}
		
		checkModelDescriptionKeysAreValid(aModuleDefinition, loadedFile.keySet());
		checkAllRequiredKeysArePresent(aModuleDefinition, aFile, loadedFile);
	}

	private void checkModelDescriptionKeysAreValid(final ModuleDefinition aModuleDefinition, final Collection<String> someKeys) {
		for (final String key : someKeys) {
			// Use-case markers are stripped first so that only the plain key structure is
			// validated.
			checkModelDescriptionKeyIsValid(aModuleDefinition, DescribableUseCase.checkAndStripUseCases(key));
		}
	}

	/**
	 * For "Order.total.label(table,short)", parts gives class "Order", member "total" and last
	 * part "label(table,short)", which yields field name "label", where hint "table" and how hint
	 * "short".
	 */
	private void checkModelDescriptionKeyIsValid(final ModuleDefinition aModuleDefinition, final String aKey) {
		// A key must be
		// [<classOrEnum>.<memberOrEnumValue>.]<field>[(<hint>[,<hint>])]
		final String[] parts = StringUtilities.separateString(aKey, ".");
		// A single-part key, or one with four or more parts, is rejected without any further
		// checks.
		if (parts.length != 2 && parts.length != 3) {
			invalidKey(aModuleDefinition, aKey, "Expected <class>.<member>.<field> or <class>.<field>");
			// Sanity checking stops here
			return;
		}

		// Check that the class or enum can be found
		final String classOrEnumName = parts[0];
		// Classes are tried before enums, so an enum sharing a class's name is never reached.
		final ClassDefinition<?> classDefinition = aModuleDefinition.getClassDefinition(classOrEnumName);
		EnumDefinition<?> enumDefinition = null;
		if (classDefinition == null) {
			enumDefinition = aModuleDefinition.getEnumDefinition(classOrEnumName);
			if (enumDefinition == null) {
				invalidKey(aModuleDefinition, aKey, "refers to missing class or enum " + classOrEnumName);
				// Sanity checking stops here
				return;
			}
		}

		// Two-part keys describe the class or enum itself. A missing member or enum value is
		// reported, but checking still goes on to the field.
		if (parts.length == 3) {
			// Check that the member or enum value can be found
			final String memberOrEnumValueName = parts[1];
			if (classDefinition != null) {
				final MemberDefinition memberDefinition = classDefinition.getMemberDefinition(memberOrEnumValueName);
				if (memberDefinition == null) {
					invalidKey(aModuleDefinition, aKey, "refers to missing member " + memberOrEnumValueName);
				}
			} else {
				assert RamonaCoreJavaProject.nick(enumDefinition != null);
				final EnumValueDefinition<?> enumValueDefinition = enumDefinition.getValueDefinition(memberOrEnumValueName);
				if (enumValueDefinition == null) {
					invalidKey(aModuleDefinition, aKey, "refers to missing enum value " + memberOrEnumValueName);
				}
			}
		}

		// Validate where and how hint, if any
		final String fieldName;

		// Check if there is any hint parameter
		final String fieldNameAndHints = parts[parts.length - 1];
		final int indexOfOpenParen = fieldNameAndHints.indexOf('(');
		// Only a parenthesis after at least one character starts hints; a last part beginning with
		// '(' is taken whole as the field name.
		if (indexOfOpenParen > 0) {
			fieldName = fieldNameAndHints.substring(0, indexOfOpenParen);
			assert RamonaCoreJavaProject.nick(fieldNameAndHints.charAt(fieldNameAndHints.length() - 1) == ')');
			// The last character is dropped on the assumption that it is ')'.
			final String hintsString = fieldNameAndHints.substring(indexOfOpenParen + 1, fieldNameAndHints.length() - 1);
			final int indexOfComma = hintsString.indexOf(',');

			// Only the first comma splits, so in "(a,b,c)" the how hint is "b,c"; a leading comma
			// falls to the single-hint branch, and empty parentheses test an empty hint.
			if (indexOfComma > 0) {
				// Both hints
				final String whereHint = hintsString.substring(0, indexOfComma);
				final String howHint = hintsString.substring(indexOfComma + 1);

				if (!mValidWhereHints.contains(whereHint)) {
					invalidKey(aModuleDefinition, aKey, "Where hint " + whereHint + " is not a valid hint");
				}
				if (!DescriptionField.isValidHowHint(howHint)) {
					invalidKey(aModuleDefinition, aKey, "How hint " + howHint + " is not a valid hint");
				}
			} else {
				// One hint: either where or how
				final String hint = hintsString;
				// A lone hint passes if it is valid as either a where hint or a how hint.
				if (!mValidWhereHints.contains(hint) && !DescriptionField.isValidHowHint(hint)) {
					invalidKey(aModuleDefinition, aKey, "Hint " + hint + " is not a valid where or how hint");
				}
			}
		} else {
			fieldName = fieldNameAndHints;
		}

		// check that the field can be found
		final DescriptionFieldKind descriptionFieldKind = DescriptionFieldKind.getWithName(fieldName);
		if (descriptionFieldKind == null) {
			invalidKey(aModuleDefinition, aKey, "refers to missing field " + fieldName);
		}
	}

	/**
	 * The problem is logged before the assert, so it is recorded even when assertions are
	 * disabled.
	 */
	private void invalidKey(final ModuleDefinition aModuleDefinition, final String aKey, final String aMessage) {
		final String msg = "Invalid localization key " + aKey + " in module " + aModuleDefinition.getName() + ": " + aMessage;
		RamonaCoreJavaProject.LOG.error(msg);
		assert RamonaCoreJavaProject.nick(msg);
	}

	/**
	 * Static, so the setting is shared by every localizer instance.
	 */
	private static boolean                                        CHECK_ONLY_DEFAULT_FILES = true;

	/**
	 * Keyed by module name; accessed only inside a synchronized block on this map.
	 */
	private final Map<String, ResourceFilesLocalizationProvider>  mModuleNameToLocalizationProviderMap = new HashMap<>();

	private final List<String>                                    mValidWhereHints = new ArrayList<>();

	/**
	 * Holds each id once, so adding a class twice has no further effect.
	 */
	private final IntSet mClassIdsToIgnoreForObjectDescriptions = new IntAVLTreeSet();

}
