package com.drarovan.base.tags;

import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.projects.BaseTagsProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TagUtilities {
    /**
     * Get all tags from a string, lower-cased, in the order they appear.
     *
     * @param s The string, containing space-separated Tag strings.
     * @return The Collection of parsed tags, in their original order.
     */
    public static Collection<String> getTagsFromString(String s) {
        // Null and blank input give an empty list rather than a list with one empty tag.
        if ((s == null) || s.isBlank()) {
            return new ArrayList<>(0);
        }

        // A leading space makes split() return an empty first element, which the isEmpty check
        // drops. Example: " Rock  Pop" gives "", "Rock", "Pop", then "rock", "pop".
        final String[] tagsArray = s.split("\\s+");
        final List<String> tags = new ArrayList<String>(tagsArray.length);
        for (String tag : tagsArray) {
            final String actualTag = tag.toLowerCase().trim();
            if (!actualTag.isEmpty()) {
                tags.add(actualTag);
            }
        }

        return tags;
    }

    /**
     * Collapses a Collection of Tag strings into a single string, with spaces between each Tag string.
     *
     * @param tags The Collection of Tag strings.
     *
     * @return The single string containing space-separated tags.
     */
    public static String getTagStringFromTags(Collection<String> tags) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (String tag : tags) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(' ');
            }
            stringBuilder.append(tag.toLowerCase().trim());
        }

        final String result = stringBuilder.toString();
        // Parsing the result should give back the input; tags containing whitespace or upper case
        // would come back different and fail this assertion.
        assert BaseTagsProject.nick(CollectionUtilities.containsSameItems(tags, getTagsFromString(result)));

        return result;
    }

    /**
     * Collapses an array of Tag strings into a single string, with spaces between each Tag string.
     *
     * @param tags The array of Tag strings.
     *
     * @return The single string containing space-separated tags.
     */
    public static String getTagStringFromTags(String[] tags) {
        return getTagStringFromTags(Arrays.asList(tags));
    }

    /**
     * Merges two tag strings, returning a single sorted tag string with no duplicates (any possible case variations)
     * of tags.
     *
     * @param tagString1 The first tag string
     * @param tagString2 The second tag string
     * @return The tag string that contains all tags in tagString1 and tagString2, with no duplicates
     */
    public static String mergeTagStrings(String tagString1, String tagString2) {
        // When either string is blank, the other is returned unchanged: not parsed, lower-cased or
        // sorted.
        if ((tagString1 == null) || tagString1.isBlank()) {
            return tagString2;
        }

        if ((tagString2 == null) || tagString2.isBlank()) {
            return tagString1;
        }

        final Collection<String> tags1 = getTagsFromString(tagString1);
        final Collection<String> tags2 = getTagsFromString(tagString2);
        final List<String> newTags = new ArrayList<String>(tags1.size() + tags2.size());

        newTags.addAll(tags1);
        for (String tag : tags2) {
            if (!newTags.contains(tag)) {
                newTags.add(tag);
            }
        }

        // Example: "b a" and "A c" parse to b, a and a, c; merged b, a, c; sorted, the result is
        // "a b c".
        Collections.sort(newTags);
        return getTagStringFromTags(newTags);
    }
}
