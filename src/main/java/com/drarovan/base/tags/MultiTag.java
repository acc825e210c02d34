package com.drarovan.base.tags;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;

/**
 * A tag in a MultiTags, carrying a mixed flag that the owning MultiTags keeps up to date.
 */
public class MultiTag extends Tag {
    MultiTag(String name, MultiTags tags) {
        super(name, tags);
    }

    /**
     * A read-only BooleanValue that indicates whether or not this Tag is mixed.
     *
     * True when the tag is present in some, but not all, of the source Tags objects of the owning MultiTags.
     *
     * @return The mixed-state BooleanValue.
     */
    public BooleanValue getIsMixedValue() {
        return mIsMixedValue;
    }

    /**
     * Written only by MultiTags; callers get it through the read-only BooleanValue type.
     */
    private final SimpleBooleanValue mIsMixedValue = new SimpleBooleanValue(false);
}
