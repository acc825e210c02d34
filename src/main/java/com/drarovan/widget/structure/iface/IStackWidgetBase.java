package com.drarovan.widget.structure.iface;

/**
 * A container widget that stacks its children.
 */
public interface IStackWidgetBase extends IContainerWidget {

    /**
     * Narrows the inherited definition so that reflection on a stack widget yields a definition
     * typed for IStackWidget.
     */
    @java.lang.Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends IStackWidget> getDefinition();

    /**
     * {@code canExpandToMaximumChildSize} Specifies whether the container can expand its size in response
     * to changes in the behaviour of its children.
     */
    boolean canExpandToMaximumChildSize();

    /**
     * {@code canExpandToMaximumChildSize} Specifies whether the container can expand its size in response
     * to changes in the behaviour of its children.
     */
    void setCanExpandToMaximumChildSize(boolean canExpandToMaximumChildSize);

    com.drarovan.ramona.core.BoolAttribute getCanExpandToMaximumChildSizeAttribute();

    /**
     * Accepts a listener for this event type or any supertype of it, so one generic listener can
     * serve several boolean attributes.
     */
    void addCanExpandToMaximumChildSizeListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

    void removeCanExpandToMaximumChildSizeListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener);

}
