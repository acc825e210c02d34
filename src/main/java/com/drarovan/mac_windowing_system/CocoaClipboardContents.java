package com.drarovan.mac_windowing_system;

import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

import java.io.File;
import java.text.Normalizer;

/**
 * Wraps a snapshot of a native clipboard taken at construction. Text and file entries are read
 * immediately, and other types get providers that read the data later.
 */
class CocoaClipboardContents extends ClipboardContents
{
	public static final String COM_APPLE_TRADITIONAL_MAC_PLAIN_TEXT = "com.apple.traditional-mac-plain-text";

	/**
	 * This registers the native types with the mime types. Each time this constructor is called, new data providers are registered for the non textual types.
	 */
	public CocoaClipboardContents(final CocoaDisplay display, final String clipboardName, final String[] nativeTypes, final boolean isDragAndDropClipboard)
	{
		super(display);
		setIsDragAndDropClipboard(isDragAndDropClipboard);
		
		for (final String nativeDataType : nativeTypes)
		{
			// the traditional mac plain text copy is skipped
			if (nativeDataType.equals(COM_APPLE_TRADITIONAL_MAC_PLAIN_TEXT))
			{
				continue;
			}
			final String mimeType = CocoaDisplay.convertNativeDataTypeToMimeType(nativeDataType);
			if (mimeType == null)
			{
				// no mime type is known for this native type, so it is ignored
				continue;
			}

			final boolean isTextPlain = mimeType.equals(PLAIN_TEXT_MIME_TYPE) || mimeType.equals(PLAIN_UTF8_TEXT_MIME_TYPE);
			final boolean isUri = mimeType.startsWith(URI_MIME_TYPE);

			if (isTextPlain || isUri)
			{
				final String[] stringArray = CocoaDisplay.getTextualClipboardData(clipboardName, nativeDataType, isDragAndDropClipboard);
				if (stringArray != null)
				{
					// we have textual clipboard data from the system
					
					// first try to find a file we can place as local object
					for (String dataString : stringArray)
					{
						if (dataString == null)
						{
							continue;
						}

						// A NUL at the end of the native string is cut off so it does not end up
						// in the file path or the text.
						final int nullTerminatorIndex = dataString.indexOf(0);
						if (nullTerminatorIndex >= 0)
						{
							assert CocoaWindowingSystemProject.nick("Strings do not need to be null terminated in Java");
							assert CocoaWindowingSystemProject.nick(nullTerminatorIndex == dataString.length() - 1);
							dataString = dataString.substring(0, nullTerminatorIndex);
						}
						// NFC composes decomposed characters (an "e" followed by a combining
						// accent becomes one "é"), so paths and text match their composed forms.
						dataString = Normalizer.normalize(dataString, Normalizer.Form.NFC);

						final File possiblFile = new File(dataString);

						// Any plain-text entry qualifies. A URI entry is used only when it names
						// an existing file; other URI entries are dropped.
						if (isTextPlain || possiblFile.exists())
						{
							if (!isTextPlain && possiblFile.exists())
							{
								// this looks like an existing file from the file system
								addLocalObject(possiblFile);
							}
							else
							{
								// Empty strings are skipped so that a later entry can still supply
								// the text.
								if (!dataString.isEmpty())
								{
									setLocalText(PLAIN_TEXT_MIME_TYPE, dataString);
									// we have only one text at a time
									break;
								}
							}
						}
					}
				}
			}
			else
			{
				// One provider per mime type. If two native types map to the same mime type, the
				// first one is kept.
				if (!hasDataProvider(mimeType))
				{
					final CocoaClipboardDataProvider dataProvider = new CocoaClipboardDataProvider(display, clipboardName, mimeType, nativeDataType, isDragAndDropClipboard);
					addDataProvider(dataProvider);
				}
			}
		}
	}

	@Override
	public boolean isLocal()
	{
		return false;
	}
}
