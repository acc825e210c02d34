/*
 * Holds a tag's name and its owning Tags collection; the localized name is looked up through that
 * collection on each call, and NAME_COMPARATOR orders tags by a case-sensitive comparison of their
 * names.
 */
package com.drarovan.base.tags;

import java.util.Comparator;

public class Tag {
    public static final Comparator<Tag> NAME_COMPARATOR = new Comparator<Tag>() {
        @Override
        public int compare(Tag o1, Tag o2) {
            return o1.getName().compareTo(o2.getName());
        }
    };

    public Tag(String name, Tags tags) {
        mName = name;
        mTags = tags;
    }

    public String getName() {
        return mName;
    }

    public String getLocalizedName() {
        return mTags.getLocalizedTagName(mName);
    }

    public Tags getTags() {
        return mTags;
    }

    private final String mName;
    private final Tags mTags;
}
