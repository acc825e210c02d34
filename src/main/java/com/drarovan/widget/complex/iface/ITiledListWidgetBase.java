/*
 * Declares the attribute surface of a tiled list widget: for each of nine attributes it pairs a
 * typed getter with a setter, the underlying attribute object and add/remove methods for change
 * listeners. Orientation is a boolean attribute, and the eight size and count values are 32-bit
 * integer attributes. tilesPerRow is the only one without a setter, so code holding this interface
 * can read it and watch its changes but not assign it. getDefinition is narrowed so reflection
 * code gets a definition typed to ITiledListWidget.
 */
package com.drarovan.widget.complex.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

// Ramona Base Interface Class for ITiledListWidget
public interface ITiledListWidgetBase extends IAbstractListWidget {
    /**
     * Narrows the inherited return type, so callers get a class definition bound to
     * ITiledListWidget or a subtype without casting.
     */
    @Override
    ObjectClassDefinition<? extends ITiledListWidget> getDefinition();
    
    // isHorizontal attribute
    boolean isHorizontal();
    void setIsHorizontal(boolean value);
    BoolAttribute getIsHorizontalAttribute();
    /**
     * The lower-bounded wildcard lets a listener written for any supertype of
     * ValueChangedEvent<Boolean> be attached here.
     */
    void addIsHorizontalListener(EventListener< ? super ValueChangedEvent<Boolean>> listener);
    void removeIsHorizontalListener(EventListener< ? super ValueChangedEvent<Boolean>> listener);
    
    // tileWidth attribute
    int getTileWidth();
    void setTileWidth(int value);
    Int32Attribute getTileWidthAttribute();
    /**
     * Integer attributes carry ValueChangedEvent<Integer>, boxing the primitive int that
     * getTileWidth returns.
     */
    void addTileWidthListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    void removeTileWidthListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    
    // tileHeight attribute
    int getTileHeight();
    void setTileHeight(int value);
    Int32Attribute getTileHeightAttribute();
    void addTileHeightListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    void removeTileHeightListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    
    // horizGap attribute
    int getHorizGap();
    void setHorizGap(int value);
    Int32Attribute getHorizGapAttribute();
    void addHorizGapListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    void removeHorizGapListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    
    // vertGap attribute
    int getVertGap();
    void setVertGap(int value);
    Int32Attribute getVertGapAttribute();
    void addVertGapListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    void removeVertGapListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    
    // minTilesPerRow attribute
    int getMinTilesPerRow();
    void setMinTilesPerRow(int value);
    Int32Attribute getMinTilesPerRowAttribute();
    void addMinTilesPerRowListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    void removeMinTilesPerRowListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    
    // preferredTilesPerRow attribute
    int getPreferredTilesPerRow();
    void setPreferredTilesPerRow(int value);
    Int32Attribute getPreferredTilesPerRowAttribute();
    void addPreferredTilesPerRowListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    void removePreferredTilesPerRowListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    
    // maxTilesPerRow attribute
    int getMaxTilesPerRow();
    void setMaxTilesPerRow(int value);
    Int32Attribute getMaxTilesPerRowAttribute();
    void addMaxTilesPerRowListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    void removeMaxTilesPerRowListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    
    // tilesPerRow attribute
    int getTilesPerRow();
    /**
     * No setTilesPerRow exists here, unlike the min, preferred and max counts above.
     */
    Int32Attribute getTilesPerRowAttribute();
    void addTilesPerRowListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
    void removeTilesPerRowListener(EventListener< ? super ValueChangedEvent<Integer>> listener);
}
