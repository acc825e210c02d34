package com.drarovan.base.tags;

import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.projects.BaseTagsProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** A collection of Tag objects and associated utilities. */
public class Tags {
    /** Constructor version that leaves Tags string unbound. */
    public Tags() {
        mTagsStringValue = null;
        mStringValueListener = null;
    }

    /**
     * Constructor version that starts with the specified tags.
     *
     * @param tags The Tag strings with which this Tags object should be initialized.
     */
    public Tags(Collection<String> tags) {
        mTagsStringValue = null;
        mStringValueListener = null;

        addTags(tags);
    }

    /**
     * Constructor version that starts with the specified value for Tags string.
     *
     * @param tagString The initial string value of tags, with space separation between tags.
     */
    public Tags(String tagString) {
        this(TagUtilities.getTagsFromString(tagString));
    }

    /**
     * Constructor version that keeps Tags string in sync with provided StringValue.
     *
     * @param stringValue The StringValue (which should be both settable and observable) that this
     * Tags object should update when the Tags change. This StringValue should not be modified
     * while listening to this Tags object, except by this Tags object.
     */
    public Tags(StringValue stringValue) {
        // The string is both read, when it changes, and written, when tags change, so it must be
        // settable and observable.
        assert BaseTagsProject.nick(stringValue != null);
        assert BaseTagsProject.nick(stringValue.isSettable());
        assert BaseTagsProject.nick(stringValue.isObservable());

        mTagsStringValue = stringValue;
        mStringValueListener = (event) -> updateTagsFromStringValue();
        mTagsStringValue.addListener(mStringValueListener);
        // Listener registration does not deliver the current string, so tags are loaded from it
        // once here.
        updateTagsFromStringValue();
    }

    /**
     * Only the StringValue constructor registers a listener, so unbound instances have nothing to
     * remove.
     */
    public void dispose() {
        if (mStringValueListener != null) {
            mTagsStringValue.removeListener(mStringValueListener);
        }
    }

    public TagToggle createTagToggle(String tagName) {
        return new TagToggle(this, tagName);
    }

    /**
     * Sets Tags state directly, replacing all tags unless the given tags are the same and in the same order.
     *
     * @param tags The collection of new tags.
     */
    public void setTags(Collection<String> tags) {
        boolean areTagsTheSame = true;

        // Compared by name and position, so the same tags in another order count as a change.
        if (tags.size() == mTags.size()) {
            int index = 0;
            for (String tag : tags) {
                if (!mTags.get(index).getName().equals(tag)) {
                    areTagsTheSame = false;
                    break;
                }

                index += 1;
            }
        } else {
            areTagsTheSame = false;
        }

        if (!areTagsTheSame) {
            mTags.clear();
            // addTag() skips duplicate names, so a repeated name in tags yields a single Tag.
            for (final String tagName : tags) {
                addTag(tagName);
            }

            // The addTag() calls report changes too; this final call covers an empty tags
            // collection, where clearing is the only change.
            tagsChanged();
        }
    }

    /**
     * Sets the Tags by first parsing a flat string into Tags, then setting with setTags().
     *
     * @param tagString The space-separated Tag strings.
     */
    public void setTags(String tagString) {
        setTags(TagUtilities.getTagsFromString(tagString));
    }

    @Override
    public String toString() {
        // Sorted by name, so the bound string has a fixed order regardless of insertion order.
        final List<Tag> sortedTags = new ArrayList<>(mTags);
        Collections.sort(sortedTags, Tag.NAME_COMPARATOR);

        final StringBuilder stringBuilder = new StringBuilder();
        for (final Tag tag : sortedTags) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(' ');
            }

            stringBuilder.append(tag.getName());
        }

        return stringBuilder.toString();
    }

    public ListValue<Tag> getTags() {
        return mTags;
    }

    public Tag getTag(String tagName) {
        // Only the lookup name is lower-cased; stored names must already be lower case to match.
        tagName = tagName.toLowerCase();
        for (Tag tag : mTags) {
            if (tag.getName().equals(tagName)) {
                return tag;
            }
        }

        return null;
    }

    public void addTag(String tagName) {
        // Adding an existing name is a no-op and reports no change.
        final Tag foundTag = getTag(tagName);
        if (foundTag == null) {
            doAddTag(tagName);

            tagsChanged();
        }
    }

    private final void doAddTag(String tagName) {
        final Tag tag = createTag(tagName);
        doAddTag(tag);
    }

    public void addTags(Collection<String> tags) {
        boolean changed = false;

        for (final String tag : tags) {
            // Changes are reported once after the whole batch rather than per tag.
            if (getTag(tag) == null) {
                doAddTag(tag);
                changed = true;
            }
        }

        if (changed) {
            tagsChanged();
        }
    }

    public final void addTags(String tagString) {
        addTags(TagUtilities.getTagsFromString(tagString));
    }

    public void addTag(Tag tag) {
        doAddTag(tag);
        tagsChanged();
    }

    private void doAddTag(Tag tag) {
        assert BaseTagsProject.nick(tag != null);
        assert BaseTagsProject.nick(!mTags.contains(tag));
        assert BaseTagsProject.nick(getTag(tag.getName()) == null);

        mTags.add(tag);
    }

    protected Tag createTag(String tagName) {
        return new Tag(tagName, this);
    }

    /**
     * Reports a change even when the tag was not in the list.
     */
    public void removeTag(Tag tag) {
        doRemoveTag(tag);
        tagsChanged();
    }

    private void doRemoveTag(Tag tag) {
        mTags.remove(tag);
    }

    public void removeTag(String tagName) {
        final Tag tag = getTag(tagName);
        if (tag != null) {
            doRemoveTag(tag);

            tagsChanged();
        }
    }

    private void updateTagsFromStringValue() {
        assert BaseTagsProject.nick(mTagsStringValue != null);
        assert BaseTagsProject.nick(!mIsUpdatingFromStringValue);

        // Skipped while this object writes the string itself, otherwise it would re-parse its own
        // output.
        if (!mIsUpdatingStringValue) {
            // Stops tagsChanged() from writing back into the string while it is being applied.
            mIsUpdatingFromStringValue = true;
            setTags(mTagsStringValue.getValue());
            mIsUpdatingFromStringValue = false;
        }
    }

    private void tagsChanged() {
        if ((mTagsStringValue != null) && !mIsUpdatingFromStringValue) {
            updateStringValueFromTags();
        }
    }

    private void updateStringValueFromTags() {
        // Setting the string from within a listener of this write is not supported.
        assert BaseTagsProject.nick(!mIsUpdatingStringValue);
        mIsUpdatingStringValue = true;
        final String newTagsStringValue = toString();
        mTagsStringValue.setValue(newTagsStringValue);
        mIsUpdatingStringValue = false;
    }

    public String getLocalizedTagName(String englishTagName) {
        // Without localization functions, names pass through unchanged in both directions.
        if (mEnglishToLocalizedTagNameFunction == null) {
            return englishTagName;
        } else {
            return mEnglishToLocalizedTagNameFunction.apply(englishTagName);
        }
    }

    public String getEnglishTagName(String localizedTagName) {
        if (mLocalizedToEnglishTagNameFunction == null) {
            return localizedTagName;
        } else {
            return mLocalizedToEnglishTagNameFunction.apply(localizedTagName);
        }
    }

    /**
     * Set functions that will be used to perform translations of tag names between English and a
     * localized language.
     *
     * By default, getLocalizedTagName() will just return the passed-in tag name as-is without localizing.
     * Likewise, getEnglishTagName() will just return the passed-in tag name as-is without de-localizing it.
     *
     * @param englishToLocalizedTagNameFunction Function that converts tag names from English to a localized language.
     * @param localizedToEnglishTagNameFunction Function that converts tag names from a localized language to English.
     */
    public void setTagLocalizationFunctions(
            Function<String, String> englishToLocalizedTagNameFunction,
            Function<String, String> localizedToEnglishTagNameFunction) {
        assert BaseTagsProject.nick(englishToLocalizedTagNameFunction != null);
        assert BaseTagsProject.nick(localizedToEnglishTagNameFunction != null);

        mEnglishToLocalizedTagNameFunction = englishToLocalizedTagNameFunction;
        mLocalizedToEnglishTagNameFunction = localizedToEnglishTagNameFunction;
    }

    private final SimpleListValue<Tag> mTags = new SimpleListValue<>();
    private final StringValue mTagsStringValue;
    private final ValueChangedListener<String> mStringValueListener;
    private boolean mIsUpdatingFromStringValue;
    private boolean mIsUpdatingStringValue;
    private Function<String, String> mEnglishToLocalizedTagNameFunction;
    private Function<String, String> mLocalizedToEnglishTagNameFunction;
}
