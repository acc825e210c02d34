/*
 * Describes a cell widget that selects a tab. It carries a selected flag, a closeable flag, a
 * style link and a close-tab action. The two flags are BoolAttributes and the style is a
 * one-to-one relationship to ITabSelectorStyle. Each of the three has a getter, an accessor, a
 * setter, and add and remove listener methods.
 */
package com.drarovan.widget.structure.iface;

public interface ITabSelectorWidgetBase extends com.drarovan.widget.base.iface.ICellWidget {

    /**
     * Covariant override: the class definition is typed for ITabSelectorWidget or a subtype.
     */
    @java.lang.Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends ITabSelectorWidget> getDefinition();

    /**
     * Selection flag kept on each selector; the tab bar and content widgets hold a selected index
     * separately.
     */
    boolean isSelected();

    void setIsSelected(boolean isSelected);

    com.drarovan.ramona.core.BoolAttribute getIsSelectedAttribute();

    void addIsSelectedListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    void removeIsSelectedListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    /**
     * Closeable flag, a BoolAttribute whose listeners receive boxed Boolean values.
     */
    boolean getCloseable();

    void setCloseable(boolean closeable);

    com.drarovan.ramona.core.BoolAttribute getCloseableAttribute();

    void addCloseableListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    void removeCloseableListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    /**
     * This selector's own style link; ITabContentWidgetBase holds a default of the same style type
     * for contained selectors.
     */
    com.drarovan.widget.theme.iface.ITabSelectorStyle getStyle();

    com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.iface.ITabSelectorStyle> getStyleRelationship();

    void setStyle(com.drarovan.widget.theme.iface.ITabSelectorStyle style);

    void addStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.ITabSelectorStyle>> listener);

    void removeStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.ITabSelectorStyle>> listener);

    /**
     * closeTab is also exposed as an Operation object through getCloseTabOperation.
     */
    void closeTab();

    com.drarovan.ramona.core.Operation getCloseTabOperation();
}
