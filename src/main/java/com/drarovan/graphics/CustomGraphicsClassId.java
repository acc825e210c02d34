/*
 * Identifies a kind of custom resource: each instance takes the next number from a shared counter
 * and adds itself to a static map for lookup, and register binds it once to a graphics system.
 */
package com.drarovan.graphics;

import com.drarovan.projects.GraphicsCoreProject;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.concurrent.atomic.AtomicInteger;

public class CustomGraphicsClassId {
    public static CustomGraphicsClassId getForId(int id)
    {
        // Returns null for an id that was never created.
        return CLASS_MAP.get(id);
    }

    public CustomGraphicsClassId(String name)
    {
        mName = name;
        CLASS_MAP.put(mId, this);
    }

    public String getName()
    {
        return mName;
    }

    public int getId()
    {
        return mId;
    }

    @Override
    public String toString()
    {
        return mName + "(" + mId + ")";
    }

    void register(GraphicsSystemWithCustomResourceSupport graphicsSystem)
    {
        // A repeat register with the same system returns early; a different system only trips the
        // debug assertion and is otherwise ignored.
        assert GraphicsCoreProject.nick(graphicsSystem != null);
        if (mGraphicsSystem != null)
        {
            assert GraphicsCoreProject.nick(mGraphicsSystem == graphicsSystem);
            return;
        }
        mGraphicsSystem = graphicsSystem;
        mGraphicsSystem.registerCustomResourceClassdId(this);
    }

    private final String mName;
    private GraphicsSystemWithCustomResourceSupport mGraphicsSystem;
    /**
     * Field initializers run before the constructor body, so the id is set before the instance
     * enters the map.
     */
    private final int mId = NEXT_ID.getAndIncrement();

    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Int2ObjectMap<CustomGraphicsClassId> CLASS_MAP = new Int2ObjectOpenHashMap<>();
}
