/*
 * Checks one localization resource against one language. The default file and the language file
 * must both exist, load and be non-empty, and every key in the default file needs a translation
 * with valid code points and the same {0}–{9} placeholders. The static factories build a tree with
 * one GroupTest per required language code and, under it, one LocalizationFileTest per resource.
 * Problems are collected per key into an errors buffer and a warnings buffer and reported together
 * at the end, so one run lists them all.
 */
package com.drarovan.widget.tests;

import com.drarovan.base.localization.LocalizationUtilities;
import com.drarovan.base.testing.AnnotationBasedTest;
import com.drarovan.base.testing.GroupTest;
import com.drarovan.base.testing.Test;
import com.drarovan.base.testing.TestCase;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LocalizationFileTest extends AnnotationBasedTest
{
	/**
	 * Builds the language-to-resource tree from an explicit list of names without checking that
	 * the files exist. A missing default file is therefore only caught when testTranslation checks
	 * it.
	 */
	public static Test createTestNode(String testNodeName, FileSystem localizationFileSystem,
		Collection<String> resourceNames, String[] requiredLanguageCodes)
	{
		GroupTest node = new GroupTest(testNodeName);

		for (String languageCode : requiredLanguageCodes)
		{
			GroupTest languageNode = new GroupTest(languageCode);
			node.addTest(languageNode);

			for (String resourceName : resourceNames)
			{
				languageNode.addTest(new LocalizationFileTest(localizationFileSystem, resourceName,
					languageCode));
			}
		}

		return node;
	}

	/**
	 * A module is added only if its default resource file exists; otherwise a warning is logged
	 * and the module is skipped. The check repeats for each language, so one missing file with
	 * three language codes logs three warnings.
	 */
	public static Test createTestNode(String testNodeName, FileSystem localizationFileSystem, Model model,
		String[] requiredLanguageCodes)
	{
		GroupTest node = new GroupTest(testNodeName);

		for (String languageCode : requiredLanguageCodes)
		{
			GroupTest languageNode = new GroupTest(languageCode);
			node.addTest(languageNode);

			for (ModuleDefinition module : model.getModuleDefinitions())
			{
				String moduleName = module.getName();
				VFSFile defaultFile = new VFSFile(localizationFileSystem,
					LocalizationUtilities.getDefaultResourceFileName(moduleName));
				if (defaultFile.isFile())
				{
					languageNode.addTest(new LocalizationFileTest(localizationFileSystem, moduleName,
						languageCode));
				}
				else
				{
					LOG.warning("Default localization file for module " + moduleName + " not found: "
						+ defaultFile.getHumanFriendlyLocation());
				}
			}
		}

		return node;
	}

	/**
	 * The three values identify which resource and language pair this instance checks; they are
	 * stored in final fields.
	 */
	public LocalizationFileTest(FileSystem localizationFileSystem, String resourceName,
		String languageCode)
	{
		mLocalizationFileSystem = localizationFileSystem;
		mResourceName = resourceName;
		mLanguageCode = languageCode;
	}

	/**
	 * The resource name is used as the method node name for this test.
	 */
	@Override
	protected String getMethodNodeName()
	{
		return mResourceName;
	}

	@TestCase
	public void testTranslation()
	{
		StringBuilder errors = new StringBuilder();
		StringBuilder warnings = new StringBuilder();

		String fileName = LocalizationUtilities.getDefaultResourceFileName(mResourceName);
		VFSFile file = new VFSFile(mLocalizationFileSystem, fileName);
		check("Default localization file exists", file).critical().isFile();
		try
		{
			// Test default file
			Map<String, String> texts = LocalizationUtilities.loadResourceFile(file);
			check(texts).isNotNull();
			check(!texts.isEmpty());

			// Test matching translation file
			String languageFileName = LocalizationUtilities.getResourceFileName(mResourceName, mLanguageCode);
			VFSFile languageFile = new VFSFile(mLocalizationFileSystem, languageFileName);
			check(languageFile).critical().isFile();

			Map<String, String> translatedTexts = LocalizationUtilities.loadResourceFile(languageFile);
			check(translatedTexts).isNotNull();
			check(!translatedTexts.isEmpty());

			// Check keys
			List<String> keys = new ArrayList<>(texts.keySet());
			Collections.sort(keys);
			for (String key : keys)
			{
				String text = texts.get(key);
				// The default text is checked before the translation is looked up, so bad code
				// points in the default file are reported even for keys with no translation.
				checkAllCodePointsAreValid(key, text, errors);

				String translatedText = translatedTexts.get(key);
				// There are three cases. A missing key is an error. An empty translation is an
				// error only when the default text is non-empty, so both being empty is accepted.
				// Any other translation is checked in full.
				if (translatedText == null)
				{
					addError(errors, key, "No translation exists");
				}
				else if (translatedText.isEmpty())
				{
					if (!text.isEmpty())
					{
						addError(errors, key, "Translation is empty");
					}
				}
				else
				{
					checkAllCodePointsAreValid(key, translatedText, errors);

					// An unchanged text is only a warning, and the bare "{0}" is exempt because it
					// has no words to translate. For example, "OK" translated as "OK" warns, but
					// "{0}" translated as "{0}" does not.
					if (translatedText.equals(text) && !text.equals("{0}"))
					{
						addError(warnings, key, "Translated text is the same as default text \"" + text + "\"");
					}

					// Each placeholder from {0} to {9} must appear in the translation exactly when
					// it appears in the default text. For example, "Saved {0} of {1}" translated
					// as "{0} gespeichert" reports a missing {1}. Only presence is compared, not
					// the count or the order, and {10} and above are not checked.
					for (int i = 0; i < 10; ++i)
					{
						String paramName = "{" + i + "}";
						if (text.contains(paramName))
						{
							if (!translatedText.contains(paramName))
							{
								addError(errors, key, "Translated text does not have parameter " + paramName);
							}
						}
						else
						{
							if (translatedText.contains(paramName))
							{
								addError(errors, key, "Translated text has parameter " + paramName
									+ " but it shouldn't");
							}
						}
					}
				}
			}

			// Warnings are emitted before errors are checked, and a file whose only problems are
			// warnings never reaches fail.
			if (warnings.length() > 0)
			{
				warning(warnings.toString());
			}

			if (errors.length() > 0)
			{
				fail(errors.toString());
			}
		}
		catch (IOException e)
		{
			// An IOException while loading either file fails the test, with the exception
			// attached.
			fail("Loading localization file", e);
		}
	}

	/**
	 * Each entry starts with a newline, so the joined text begins with a line break and shows one
	 * Key "k": message per line. The warnings buffer uses the same format.
	 */
	private static void addError(StringBuilder errors, String key, String message)
	{
		errors.append('\n');
		errors.append("Key \"");
		errors.append(key);
		errors.append("\": ");
		errors.append(message);
	}

	/**
	 * Iterates over code points, not chars, so a surrogate pair is tested as one value. Each NUL
	 * and each code point that Character.isDefined rejects adds its own error, so one string can
	 * produce several errors.
	 */
	private void checkAllCodePointsAreValid(String key, String text, StringBuilder errors)
	{
		int[] codePoints = text.codePoints().toArray();
		for (int codePoint : codePoints)
		{
			if (codePoint == 0)
			{
				addError(errors, key, "Found 0 code point");
			}

			if (!Character.isDefined(codePoint))
			{
				addError(errors, key, "Found undefined code point " + Integer.toHexString(codePoint));
			}
		}
	}

	/**
	 * These fields are set only in the constructor and name the resource and language that
	 * testTranslation loads.
	 */
	private final FileSystem mLocalizationFileSystem;
	private final String mResourceName;
	private final String mLanguageCode;
}
