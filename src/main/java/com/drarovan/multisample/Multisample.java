/*
 * Mutable model of one multisample: name, creator, category, description and generator text, plus
 * keyword, group and zone lists. The lists are returned live, so callers add to and edit them in
 * place. checkInvariant ties zones to groups by index.
 */
package com.drarovan.multisample;

import static com.drarovan.projects.BaseSoundProject.claes;

import com.drarovan.base.tags.TagUtilities;
import com.drarovan.base.util.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class Multisample {
    private String mName;
    private String mCreator;
    private String mCategory;
    private String mDescription;
    private String mGenerator;

    public Multisample(String name, String creator, String category, String description) {
        this.mName = name;
        this.mCreator = creator;
        this.mCategory = category;
        this.mDescription = description;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCreator() {
        return mCreator;
    }

    public void setCreator(String creator) {
        mCreator = creator;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public List<String> getKeywords() {
        return mKeywords;
    }

    public String getKeywordsAsString() {
        return TagUtilities.getTagStringFromTags(mKeywords);
    }

    public String getGenerator() {
        return mGenerator;
    }

    public void setGenerator(String generator) {
        mGenerator = generator;
    }

    public List<Group> getGroups() {
        return mGroups;
    }

    public List<Zone> getZones() {
        return mZones;
    }

    /**
     * Passes a space as the separator despite the name, clears the current keywords, and then adds
     * only the non-empty pieces.
     */
    public void setKeywordsCommaSeperated(String keywords) {
        final String[] array = StringUtilities.separateString(keywords, " ", true);
        getKeywords().clear();
        for (String keyword : array) {
            if (!keyword.isEmpty()) {
                getKeywords().add(keyword);
            }
        }
    }

    /**
     * A zone's group must be -1 for none or a valid index into the group list, matching the -1 the
     * writer leaves out. These checks run only when assertions are enabled.
     */
    public void checkInvariant() {
        assert claes(mName != null);
        assert claes(!mName.isEmpty());
        assert claes(mCreator != null);
        assert claes(mCategory != null);
        assert claes(mCategory != null);
        for (String keyword : mKeywords) {
            assert claes(keyword != null && !keyword.isEmpty());
        }
        for (Group group : mGroups) {
            group.checkInvariant();
        }
        for (Zone zone : mZones) {
            zone.checkInvariant();
            assert claes(zone.getGroup() == -1 || zone.getGroup() >= 0 && zone.getGroup() < mGroups.size());
        }
    }

    /**
     * Created with the object and never reassigned, so these lists are never null.
     */
    private List<String> mKeywords = new ArrayList<String>();

    private List<Zone> mZones = new ArrayList<Zone>();
    private List<Group> mGroups = new ArrayList<Group>();
}
