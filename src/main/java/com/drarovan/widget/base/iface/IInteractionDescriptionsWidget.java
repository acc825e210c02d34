/*
 * Empty leaf type; its members are declared in IInteractionDescriptionsWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IInteractionDescriptionsWidget extends com.drarovan.widget.base.iface.IInteractionDescriptionsWidgetBase {
}
