/*
 * Hands out one GraphicsOutput per tile area, creating it on the first request and reusing it for
 * later requests with an equal area. Each new tile comes from createGraphicsOutput and is wrapped
 * in a LargeTranslationGraphicsOutput offset by the negated tile origin. dispose disposes every
 * tile and drops the map, so a later request starts with a fresh map.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.LongRectangle;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

/**
 * Base class for GraphicsOutputProvider implementations that support tiling.
 */
public abstract class TiledGraphicsOutputProvider extends GraphicsOutputProvider {
    private Object2ObjectMap<LongRectangle, GraphicsOutput> mTileMap;

    @Override
    public void dispose() {
        if (mTileMap != null) {
            for (Map.Entry<LongRectangle, GraphicsOutput> entry : mTileMap.entrySet()) {
                entry.getValue().dispose();
            }
            mTileMap = null;
        }
    }

    @Override
    public GraphicsOutput getTileOutput(LongRectangle area) {
        GraphicsOutput tile = null;
        if (mTileMap == null) {
            // The map is created lazily and sized for a single tile.
            mTileMap = new Object2ObjectOpenHashMap<>(1);
        } else {
            tile = mTileMap.get(area);
        }
        if (tile == null) {
            tile = createGraphicsOutput(area);
            tile = new LargeTranslationGraphicsOutput(tile, -area.getX(), -area.getY(), true);
            mTileMap.put(area, tile);
        }
        return tile;
    }

    /**
     * Allocates a graphics output of the specified area.
     */
    protected abstract GraphicsOutput createGraphicsOutput(LongRectangle area);
}
