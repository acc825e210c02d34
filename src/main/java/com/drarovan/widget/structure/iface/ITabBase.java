/*
 * Describes a tab as a model object that links one selector widget to one content widget through
 * one-to-one relationships. Each link can be read as a plain value or as its relationship object,
 * set, and observed through listeners that receive a ValueChangedEvent of the selector or content
 * type. Closing is exposed three ways: as requestClose, as an Operation object, and as a signal
 * carrying TabCloseRequestedEvent.
 */
package com.drarovan.widget.structure.iface;

/**
 * A tab, pairing a selector widget with the content widget it displays.
 */
public interface ITabBase extends com.drarovan.ramona.core.IModelObject {

    /**
     * Narrows the inherited return type, so the class definition is typed for ITab or a subtype.
     */
    @java.lang.Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends ITab> getDefinition();

    ITabSelectorWidget getSelectorWidget();

    /**
     * Gives the selector link as its OneToOneRelationship object rather than as the plain value.
     */
    com.drarovan.ramona.core.OneToOneRelationship<? extends ITabSelectorWidget> getSelectorWidgetRelationship();

    void setSelectorWidget(ITabSelectorWidget selectorWidget);

    /**
     * The wildcard ? super lets a listener written for a broader event type be registered here.
     */
    void addSelectorWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ITabSelectorWidget>> listener);

    void removeSelectorWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<ITabSelectorWidget>> listener);

    com.drarovan.widget.base.iface.IWidget getContentWidget();

    com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.base.iface.IWidget> getContentWidgetRelationship();

    void setContentWidget(com.drarovan.widget.base.iface.IWidget contentWidget);

    void addContentWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget>> listener);

    void removeContentWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget>> listener);

    /**
     * The close action has three forms: this method, the Operation below, and the close-requested
     * signal, whose listeners are managed by the last two methods.
     */
    void requestClose();

    com.drarovan.ramona.core.Operation getRequestCloseOperation();

    com.drarovan.ramona.core.Signal<com.drarovan.widget.structure.event.TabCloseRequestedEvent> getCloseRequestedSignal();

    void addCloseRequestedListener(com.drarovan.base.values.EventListener<? super com.drarovan.widget.structure.event.TabCloseRequestedEvent> listener);

    void removeCloseRequestedListener(com.drarovan.base.values.EventListener<? super com.drarovan.widget.structure.event.TabCloseRequestedEvent> listener);
}
