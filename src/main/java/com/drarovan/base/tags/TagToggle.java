package com.drarovan.base.tags;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;

/** Exposes the presence of a named tag in a Tags object as a toggleable BooleanValue. */
public class TagToggle {
    /**
     * @param tags The Tags object that sources and sinks Tag states.
     * @param tagName The name of the tag to keep in sync between owning Tags object and this TagToggle.
     */
    protected TagToggle(Tags tags, String tagName) {
        mTags = tags;
        // Lower-cased because the list listener matches tag names against it with equals().
        mTagName = tagName.toLowerCase();
        // Runs before the list listener is registered, so subclasses can create state the listener
        // needs.
        init();
        mTags.getTags().addListChangedListener(mTagsListener);
    }

    protected void init() {}

    public Tags getTags() {
        return mTags;
    }

    public String getTagName() {
        return mTagName;
    }

    public BooleanValue getToggleValue() {
        return mToggleValue;
    }

    public Tag getTag() {
        return mTag;
    }

    public void setTag(Tag tag) {
        mTag = tag;
        mToggleValue.doSetValue(tag != null);
    }

    private final ToggleValue mToggleValue = new ToggleValue();

    /**
     * Setting this value edits the Tags object instead of storing the value; the stored value
     * changes only through doSetValue(), when the list reports the tag added or removed.
     */
    private final class ToggleValue extends SimpleBooleanValue {
        private ToggleValue() {
            super(false);
        }

        @Override
        public void setBoolValue(boolean value) {
            if (value) {
                mTags.addTag(mTagName);
            } else {
                mTags.removeTag(mTagName);
            }
        }

        public void doSetValue(boolean value) {
            // Bypasses the overridden setter so syncing from the list does not write back into
            // Tags.
            super.setBoolValue(value);
        }
    }

    private final Tags mTags;
    private final String mTagName;
    private Tag mTag;

    private final ListChangedListener<Tag> mTagsListener = new AbstractListChangedListener<Tag>() {
        @Override
        protected void insertedItem(ListValue<? extends Tag> source, Tag tag, int index) {
            final String tagName = tag.getName();
            if (tagName.equals(mTagName)) {
                setTag(tag);
            }
        }

        @Override
        protected void aboutToRemoveItem(ListValue<? extends Tag> source, Tag tag, int index) {
            // Compared by identity: only the exact Tag this toggle is bound to unbinds it.
            if (tag == mTag) {
                setTag(null);
            }
        }
    };
}
