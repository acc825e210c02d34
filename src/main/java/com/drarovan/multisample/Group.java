/*
 * Holds a group's name, which can be changed, and its color, which is fixed at construction.
 * checkInvariant asserts that neither is null.
 */
package com.drarovan.multisample;

import com.drarovan.base.color.Color;
import com.drarovan.projects.BaseSoundProject;

/**
 * A named, colored group of zones. Zones refer to a group by its index in the multisample's group
 * list.
 */
public class Group {
    private String mName;
    private Color mColor;

    public Group(String name, Color color) {
        mName = name;
        mColor = color;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Color getColor() {
        return mColor;
    }

    /**
     * Both checks sit in assert statements, so they run only when Java assertions are enabled.
     */
    public void checkInvariant() {
        assert BaseSoundProject.nick(mName != null);
        assert BaseSoundProject.nick(mColor != null);
    }
}
