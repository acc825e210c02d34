/*
 * Widget contract for content loaded from a location string. It has preferred width and height
 * used while nothing is loaded, and a loaded flag that can be read and observed but not set. A
 * flag controls loading when the widget is attached to a display, and an integer sets how old
 * content may be before it is reloaded when shown. Reloading is available as a direct call and as
 * a model Operation. Every property except the loaded flag has a getter, a setter, an attribute,
 * and add and remove listeners.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IContentLoadingWidgetBase extends IWidget {
    @Override
    ObjectClassDefinition<? extends IContentLoadingWidget> getDefinition();

    String getLocation();

    void setLocation(final String p0);

    StringAttribute getLocationAttribute();

    void addLocationListener(final EventListener<? super ValueChangedEvent<String>> p0);

    void removeLocationListener(final EventListener<? super ValueChangedEvent<String>> p0);

    /**
     * This value and the height below are 32-bit ints in dip units, as their names give. They are
     * exposed as Int32Attribute so model code and listeners can track changes.
     */
    int getUnloadedPreferredDipWidth();

    void setUnloadedPreferredDipWidth(final int p0);

    Int32Attribute getUnloadedPreferredDipWidthAttribute();

    void addUnloadedPreferredDipWidthListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    void removeUnloadedPreferredDipWidthListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    int getUnloadedPreferredDipHeight();

    void setUnloadedPreferredDipHeight(final int p0);

    Int32Attribute getUnloadedPreferredDipHeightAttribute();

    void addUnloadedPreferredDipHeightListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    void removeUnloadedPreferredDipHeightListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    /**
     * There is no setter for this property. The flag can only be read, observed through its
     * attribute or followed through the listeners below.
     */
    boolean isLoaded();

    BoolAttribute getIsLoadedAttribute();

    void addIsLoadedListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeIsLoadedListener(final EventListener<? super ValueChangedEvent<Boolean>> p0);

    boolean shouldLoadContentWhenAttachedToDisplay();

    void setShouldLoadContentWhenAttachedToDisplay(final boolean p0);

    BoolAttribute getShouldLoadContentWhenAttachedToDisplayAttribute();

    void addShouldLoadContentWhenAttachedToDisplayListener(
            final EventListener<? super ValueChangedEvent<Boolean>> p0);

    void removeShouldLoadContentWhenAttachedToDisplayListener(
            final EventListener<? super ValueChangedEvent<Boolean>> p0);

    /**
     * As the name gives milliseconds, an int caps the threshold at Integer.MAX_VALUE, 2147483647
     * ms, which is about 24.8 days.
     */
    int getReloadWhenShowIfContentOlderThanTimeInMs();

    void setReloadWhenShowIfContentOlderThanTimeInMs(final int p0);

    Int32Attribute getReloadWhenShowIfContentOlderThanTimeInMsAttribute();

    void addReloadWhenShowIfContentOlderThanTimeInMsListener(final EventListener<? super ValueChangedEvent<Integer>> p0);

    void removeReloadWhenShowIfContentOlderThanTimeInMsListener(
            final EventListener<? super ValueChangedEvent<Integer>> p0);

    /**
     * Direct call that pairs with getReloadOperation, in the same way as invoke and
     * getInvokeOperation in IActionBase.
     */
    void reload();

    Operation getReloadOperation();
}
