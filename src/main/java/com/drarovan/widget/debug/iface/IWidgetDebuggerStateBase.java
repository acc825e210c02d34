/*
 * Declares the settings model object for a widget debugger as sixteen boolean flags, each choosing
 * whether one named column is shown. Every flag is exposed through the same five members: a
 * getter, a setter, a BoolAttribute, and methods to add and remove a listener for
 * ValueChangedEvent<Boolean>. Code can read a flag once through its getter, or register a listener
 * to be handed change events for it. The flags are independent of each other: no member here ties
 * one column's setting to another's.
 */
package com.drarovan.widget.debug.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IWidgetDebuggerStateBase extends IModelObject {
    /**
     * Narrowed to IWidgetDebuggerState, so the definition describes the empty subinterface rather
     * than this base.
     */
    @Override
    ObjectClassDefinition<? extends IWidgetDebuggerState> getDefinition();

    /**
     * The boolean getters here use the get prefix, not is, so code that finds accessors by naming
     * convention must expect getShow...Column names.
     */
    boolean getShowIsVisibleColumn();

    void setShowIsVisibleColumn(boolean value);

    BoolAttribute getShowIsVisibleColumnAttribute();

    /**
     * The lower-bounded wildcard also accepts listeners typed for a supertype of the event, such
     * as EventListener<Object>. The same bound holds for every add and remove method in this
     * interface.
     */
    void addShowIsVisibleColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowIsVisibleColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowIsEnabledColumn();

    void setShowIsEnabledColumn(boolean value);

    BoolAttribute getShowIsEnabledColumnAttribute();

    void addShowIsEnabledColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowIsEnabledColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowFocusStateColumn();

    void setShowFocusStateColumn(boolean value);

    BoolAttribute getShowFocusStateColumnAttribute();

    void addShowFocusStateColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowFocusStateColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowDataModelColumn();

    void setShowDataModelColumn(boolean value);

    BoolAttribute getShowDataModelColumnAttribute();

    void addShowDataModelColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowDataModelColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowBackgroundColorColumn();

    void setShowBackgroundColorColumn(boolean value);

    BoolAttribute getShowBackgroundColorColumnAttribute();

    void addShowBackgroundColorColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowBackgroundColorColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowHashColumn();

    void setShowHashColumn(boolean value);

    BoolAttribute getShowHashColumnAttribute();

    void addShowHashColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowHashColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowPositionColumn();

    void setShowPositionColumn(boolean value);

    BoolAttribute getShowPositionColumnAttribute();

    void addShowPositionColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowPositionColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    /**
     * Plain size has its own flag, separate from the min, max and preferred size flags that
     * follow, so each of these columns can be toggled on its own.
     */
    boolean getShowSizeColumn();

    void setShowSizeColumn(boolean value);

    BoolAttribute getShowSizeColumnAttribute();

    void addShowSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowMinSizeColumn();

    void setShowMinSizeColumn(boolean value);

    BoolAttribute getShowMinSizeColumnAttribute();

    void addShowMinSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowMinSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowMaxSizeColumn();

    void setShowMaxSizeColumn(boolean value);

    BoolAttribute getShowMaxSizeColumnAttribute();

    void addShowMaxSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowMaxSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowPreferredSizeColumn();

    void setShowPreferredSizeColumn(boolean value);

    BoolAttribute getShowPreferredSizeColumnAttribute();

    void addShowPreferredSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowPreferredSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    /**
     * The effective min, max and preferred flags are separate from the plain min, max and
     * preferred flags above. Turning one group on leaves the other unchanged.
     */
    boolean getShowEffectiveMinSizeColumn();

    void setShowEffectiveMinSizeColumn(boolean value);

    BoolAttribute getShowEffectiveMinSizeColumnAttribute();

    void addShowEffectiveMinSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowEffectiveMinSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowEffectiveMaxSizeColumn();

    void setShowEffectiveMaxSizeColumn(boolean value);

    BoolAttribute getShowEffectiveMaxSizeColumnAttribute();

    void addShowEffectiveMaxSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowEffectiveMaxSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowEffectivePreferredSizeColumn();

    void setShowEffectivePreferredSizeColumn(boolean value);

    BoolAttribute getShowEffectivePreferredSizeColumnAttribute();

    void addShowEffectivePreferredSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowEffectivePreferredSizeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    /**
     * Width and height resize policies are two separate flags, so either column can be shown
     * without the other.
     */
    boolean getShowWidthResizePolicyColumn();

    void setShowWidthResizePolicyColumn(boolean value);

    BoolAttribute getShowWidthResizePolicyColumnAttribute();

    void addShowWidthResizePolicyColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowWidthResizePolicyColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    boolean getShowHeightResizePolicyColumn();

    void setShowHeightResizePolicyColumn(boolean value);

    BoolAttribute getShowHeightResizePolicyColumnAttribute();

    void addShowHeightResizePolicyColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);

    void removeShowHeightResizePolicyColumnListener(EventListener<? super ValueChangedEvent<Boolean>> eventListener);
}
