package com.drarovan.widget.structure.iface;

/**
 * A vertical spacing widget; the widget type itself is a hint that it is just about spacing.
 */
public interface IVertSpacingWidgetBase extends ISpacingWidget {

    /**
     * Narrowed so that reflection yields a definition typed for IVertSpacingWidget.
     */
    @java.lang.Override
    com.drarovan.ramona.reflection.ObjectClassDefinition<? extends IVertSpacingWidget> getDefinition();

}
