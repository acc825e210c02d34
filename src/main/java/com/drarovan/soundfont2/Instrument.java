/*
 * Holds an instrument's name and a mutable zone list; getZones returns the live list, so callers
 * fill it by adding to it.
 */
package com.drarovan.soundfont2;

import java.util.ArrayList;
import java.util.List;

public class Instrument
{
    public Instrument(String name)
    {
        mName = name;
        mZones = new ArrayList<>();
    }

    public List<Zone> getZones()
    {
        return mZones;
    }

    public String getName()
    {
        return mName;
    }

    // Members
    private List<Zone> mZones;
    private final String mName;
}
