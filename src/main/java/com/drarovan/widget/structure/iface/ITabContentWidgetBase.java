/*
 * Describes a panel widget that holds a list of tabs, a tab bar widget and the current selection.
 * The selection appears twice, as an int index attribute and as a one-to-one link to an ITab, and
 * each form has its own change listeners. A tab selector style relationship supplies a default
 * style for contained selectors. A boolean attribute records whether space is reserved for all
 * tabs. Each single-valued property has a getter, an attribute or relationship accessor, a setter,
 * and add and remove listener methods.
 */
package com.drarovan.widget.structure.iface;

public interface ITabContentWidgetBase extends com.drarovan.widget.base.iface.IPanelWidget {

    /**
     * Covariant override: the class definition is typed for ITabContentWidget or a subtype.
     */
    @java.lang.Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends ITabContentWidget> getDefinition();

    /**
     * Read side of the default selector style; the next method exposes it as a
     * OneToOneRelationship.
     */
    com.drarovan.widget.theme.iface.ITabSelectorStyle getTabSelectorStyle();

    com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.iface.ITabSelectorStyle> getTabSelectorStyleRelationship();

    /**
     * default style for {@code TabSelectorWidget}s contained by {@code this} widget.
     */
    void setTabSelectorStyle(com.drarovan.widget.theme.iface.ITabSelectorStyle tabSelectorStyle);

    void addTabSelectorStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.ITabSelectorStyle>> listener);

    void removeTabSelectorStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.ITabSelectorStyle>> listener);

    /**
     * Index form of the selection, backed by an Int32Attribute; listeners receive boxed Integer
     * values in ValueChangedEvent.
     */
    int getSelectedTabIndex();

    void setSelectedTabIndex(int selectedTabIndex);

    com.drarovan.ramona.core.Int32Attribute getSelectedTabIndexAttribute();

    void addSelectedTabIndexListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener);

    void removeSelectedTabIndexListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener);

    /**
     * Object form of the selection, held as a one-to-one relationship to an ITab.
     */
    ITab getSelectedTab();

    com.drarovan.ramona.core.OneToOneRelationship<? extends ITab> getSelectedTabRelationship();

    void setSelectedTab(ITab selectedTab);

    void addSelectedTabListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ITab>> listener);

    void removeSelectedTabListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ITab>> listener);

    /**
     * The tab bar is a separate ITabBarWidget held by a one-to-one relationship; ITabBarWidgetBase
     * keeps its own selectedTabIndex attribute.
     */
    ITabBarWidget getTabBar();

    com.drarovan.ramona.core.OneToOneRelationship<? extends ITabBarWidget> getTabBarRelationship();

    void setTabBar(ITabBarWidget tabBar);

    void addTabBarListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ITabBarWidget>> listener);

    void removeTabBarListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ITabBarWidget>> listener);

    /**
     * Tabs form a one-to-many relationship with no setter or listener methods here; the element
     * type of the returned list is known only as some subtype of ITab.
     */
    java.util.List<? extends ITab> getTabs();

    com.drarovan.ramona.core.OneToManyRelationship<? extends ITab> getTabsRelationship();

    /**
     * getTabCount, getTabAt and getTabIndex give indexed access to the tabs, alongside the list
     * returned by getTabs.
     */
    int getTabCount();

    ITab getTabAt(int index);

    int getTabIndex(ITab tab);

    /**
     * Boolean attribute that ITabWidgetBase also declares under the same name.
     */
    boolean getReserveSpaceForAllTabs();

    void setReserveSpaceForAllTabs(boolean reserveSpaceForAllTabs);

    com.drarovan.ramona.core.BoolAttribute getReserveSpaceForAllTabsAttribute();

    void addReserveSpaceForAllTabsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    void removeReserveSpaceForAllTabsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

}
