package com.drarovan.base.tags;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.projects.BaseTagsProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A collection of MultiTag objects and associated utilities, merging the tags of several source Tags objects.
 */
public class MultiTags extends Tags {
    @Override
    protected MultiTag createTag(String tagName) {
        return new MultiTag(tagName, this);
    }

    @Override
    public MultiTagToggle createTagToggle(String tagName) {
        return new MultiTagToggle(this, tagName);
    }

    @Override
    public MultiTag getTag(String tagName) {
        return (MultiTag) super.getTag(tagName);
    }

    /**
     * Tag edits go to every source; the merged list is updated only through mTagsListener reacting
     * to the sources.
     */
    @Override
    public void addTag(String tagName) {
        for (Tags tagsSource : mTagsSources) {
            tagsSource.addTag(tagName);
        }
    }

    @Override
    public void addTags(Collection<String> tags) {
        for (Tags tagsSource : mTagsSources) {
            tagsSource.addTags(tags);
        }
    }

    @Override
    public void removeTag(String tagName) {
        for (Tags tagsSource : mTagsSources) {
            tagsSource.removeTag(tagName);
        }

        // Once every source has dropped the tag, the listener should have removed the merged tag
        // as well.
        assert BaseTagsProject.nick(getTag(tagName) == null);
    }

    @Override
    public void removeTag(Tag tag) {
        removeTag(tag.getName());
    }

    /**
     * Registers a source Tags object with this MultiTags object and begins listening for updates to source Tags
     * objects to keep mixed states up to date.
     *
     * If a MultiTagToggle is in use for a given MultiTag, then that MultiTagToggle will be set to a mixed state when a
     * tag is present in some, but not all, source Tags objects.
     *
     * @param tagsSource The Tags source to add, which should not have already been added to this MultiTags.
     */
    public void addTagsSource(Tags tagsSource) {
        assert BaseTagsProject.nick(tagsSource != null);
        assert BaseTagsProject.nick(!mTagsSources.contains(tagsSource));

        mTagsSources.add(tagsSource);
        tagsSource.getTags().addListChangedListener(mTagsListener);

        // Update tag mixed states.
        for (final Tag tag : (List<Tag>) (List) getTags().getValue()) {
            final MultiTag multiTag = (MultiTag) tag;
            // Every merged tag was created by the listener and so has a count entry; a missing one
            // would fail when unboxing.
            int count = mTagNameToCountMap.get(tag.getName());
            multiTag.getIsMixedValue().setBoolValue(count < mTagsSources.size());
        }
    }


    /**
     * Removes a source Tags object from this compound MultiTags object.
     *
     * @param tagsSource The Tags source to remove, which should have already been added via a prior call to
     * addTagsSource().
     */
    public void removeTagsSource(Tags tagsSource) {
        assert BaseTagsProject.nick(tagsSource != null);
        assert BaseTagsProject.nick(mTagsSources.contains(tagsSource));
        mTagsSources.remove(tagsSource);
        tagsSource.getTags().removeListChangedListener(mTagsListener);

        // Update tag mixed states.
        for (final Tag tag : (List<Tag>) (List) getTags().getValue()) {
            final MultiTag multiTag = (MultiTag) tag;
            int count = mTagNameToCountMap.get(tag.getName());
            multiTag.getIsMixedValue().setBoolValue(count < mTagsSources.size());
        }
    }

    private final List<Tags> mTagsSources = new ArrayList<>();
    private final Map<String, Integer> mTagNameToCountMap = new HashMap<>();
    /**
     * Counts, per tag name, how many sources contain the tag; a merged tag exists exactly while
     * its count is above zero.
     */
    private ListChangedListener<Tag> mTagsListener = new AbstractListChangedListener<Tag>() {
        @Override
        protected void insertedItem(ListValue<? extends Tag> source, Tag tag, int index) {
            final String tagName = tag.getName();

            Integer count = mTagNameToCountMap.get(tagName);
            count = (count != null ? count : 0) + 1;
            mTagNameToCountMap.put(tagName, count);

            MultiTag multiTag;
            if (count == 1) {
                multiTag = createTag(tagName);
                // Tags.addTag(Tag) is not overridden, so this adds to the merged list only, not to
                // the sources.
                addTag(multiTag);
            } else {
                multiTag = getTag(tagName);
            }

            multiTag.getIsMixedValue().setBoolValue(count < mTagsSources.size());
        }

        @Override
        protected void aboutToRemoveItem(ListValue<? extends Tag> source, Tag tag, int index) {
            final String tagName = tag.getName();

            Integer count = mTagNameToCountMap.get(tagName);
            count = count - 1;

            final MultiTag multiTag = getTag(tagName);

            if (count == 0) {
                mTagNameToCountMap.remove(tagName);
                // Cleared before removal so toggles still listening see the tag leave in a
                // non-mixed state.
                multiTag.getIsMixedValue().setBoolValue(false);
                // Calls the base removal directly: this class's removeTag() would forward the
                // removal to every source.
                MultiTags.super.removeTag(multiTag);
            } else {
                mTagNameToCountMap.put(tagName, count);
                multiTag.getIsMixedValue().setBoolValue(count < mTagsSources.size());
            }
        }
    };
}
