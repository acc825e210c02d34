/*
 * Adds a mixed-state flag to a tag toggle that mirrors the mixed value of whichever MultiTag it
 * currently points to. setTag moves one listener from the old tag to the new one and copies the
 * current state, so the flag follows changes until the tag is replaced or cleared.
 */
package com.drarovan.base.tags;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.projects.BaseTagsProject;

public class MultiTagToggle extends TagToggle {
    protected MultiTagToggle(MultiTags tags, String tagName) {
        super(tags, tagName);
    }

    @Override
    protected void init() {
        super.init();
        // The TagToggle constructor calls this before this class's field initializers would run,
        // so these fields are set here and declared without initializers, which would otherwise
        // reset them.
        mIsMixedValue = new SimpleBooleanValue(false);
        mIsMixedListener = new ValueChangedListener<Boolean>() {
            @Override
            public void eventOccurred(ValueChangedEvent<? extends Boolean> event) {
                mIsMixedValue.setValue(event.getNewValue());
            }
        };
    }

    /**
     * Read-only BooleanValue that tells you whether this MultiTagToggle is in a mixed state.
     *
     * @return The mixed-state BooleanValue.
     */
    public BooleanValue getIsMixedValue() {
        assert BaseTagsProject.nick(mIsMixedValue != null);
        return mIsMixedValue;
    }

    @Override
    public MultiTag getTag() {
        return (MultiTag) super.getTag();
    }


    @Override
    public void setTag(Tag tag) {
        // Read before super.setTag replaces it, so the listener is detached from the old tag.
        final Tag oldTag = getTag();
        if (oldTag != null) {
            ((MultiTag) oldTag).getIsMixedValue().removeListener(mIsMixedListener);
        }

        super.setTag(tag);

        if (tag != null) {
            final MultiTag multiTag = (MultiTag) tag;
            multiTag.getIsMixedValue().addListener(mIsMixedListener);
            // The listener reports only later changes, so the current state is copied once here.
            mIsMixedValue.setBoolValue(multiTag.getIsMixedValue().getBoolValue());
        } else {
            mIsMixedValue.setBoolValue(false);

        }
    }

    private SimpleBooleanValue mIsMixedValue;
    private ValueChangedListener<Boolean> mIsMixedListener;
}
