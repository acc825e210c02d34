/*
 * Describes a panel widget for a tabbed interface with three settings: where the tab bar sits
 * relative to the content, a float alignment for the bar, and whether space is reserved for all
 * tabs. These are an enum attribute, a float attribute and a boolean attribute. Each has a getter,
 * an attribute accessor, a setter, and add and remove listener methods. The interface declares no
 * tab list or selection of its own.
 */
package com.drarovan.widget.structure.iface;

/**
 * It manages a tabbed interface of any widgets.
 */
public interface ITabWidgetBase extends com.drarovan.widget.base.iface.IPanelWidget {

    /**
     * Covariant override: the class definition is typed for ITabWidget or a subtype.
     */
    @java.lang.Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends ITabWidget> getDefinition();

    /**
     * {@code tabBarPosition} DENOTES where the tab bar is placed relative to the content.
     */
    com.drarovan.widget.base.RelativePosition getTabBarPosition();

    /**
     * {@code tabBarPosition} DENOTES where the tab bar is placed relative to the content.
     */
    void setTabBarPosition(com.drarovan.widget.base.RelativePosition tabBarPosition);

    /**
     * An EnumAttribute typed with RelativePosition backs the position; listeners receive a
     * ValueChangedEvent of RelativePosition.
     */
    com.drarovan.ramona.core.EnumAttribute<com.drarovan.widget.base.RelativePosition> getTabBarPositionAttribute();

    void addTabBarPositionListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.RelativePosition>> listener);

    void removeTabBarPositionListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.RelativePosition>> listener);

    /**
     * Float alignment of the bar, backed by a FloatAttribute; listeners receive boxed Float
     * values.
     */
    float getTabBarAlignment();

    void setTabBarAlignment(float tabBarAlignment);

    com.drarovan.ramona.core.FloatAttribute getTabBarAlignmentAttribute();

    void addTabBarAlignmentListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Float>> listener);

    void removeTabBarAlignmentListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Float>> listener);

    /**
     * Boolean of the same name as the one in ITabContentWidgetBase, with its own attribute and
     * listeners.
     */
    boolean getReserveSpaceForAllTabs();

    void setReserveSpaceForAllTabs(boolean reserveSpaceForAllTabs);

    com.drarovan.ramona.core.BoolAttribute getReserveSpaceForAllTabsAttribute();

    void addReserveSpaceForAllTabsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    void removeReserveSpaceForAllTabsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

}
