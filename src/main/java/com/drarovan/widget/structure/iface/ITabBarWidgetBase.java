package com.drarovan.widget.structure.iface;

/**
 * {@code TabBarWidget} Basically, it arranges a stack of {@link ITabSelectorWidget}s
 */
public interface ITabBarWidgetBase extends com.drarovan.widget.base.iface.IWidget {

    @java.lang.Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends ITabBarWidget> getDefinition();

    /**
     * The wildcard makes this list read-only for callers: elements are ITabSelectorWidget or a
     * subtype, and nothing but null can be added through this type.
     */
    java.util.List<? extends ITabSelectorWidget> getTabSelectors();

    com.drarovan.ramona.core.OneToManyRelationship<? extends ITabSelectorWidget> getTabSelectorsRelationship();

    int getTabSelectorCount();

    ITabSelectorWidget getTabSelectorAt(int index);

    int getTabSelectorIndex(ITabSelectorWidget selector);

    /**
     * {@code selectedTabIndex} is the index of the currently selected tab selector.
     */
    int getSelectedTabIndex();

    /**
     * {@code selectedTabIndex} is the index of the currently selected tab selector.
     */
    void setSelectedTabIndex(int selectedTabIndex);

    /**
     * The index is held in an Int32 attribute, which matches the int accessors above.
     */
    com.drarovan.ramona.core.Int32Attribute getSelectedTabIndexAttribute();

    void addSelectedTabIndexListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener);

    void removeSelectedTabIndexListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener);

}
