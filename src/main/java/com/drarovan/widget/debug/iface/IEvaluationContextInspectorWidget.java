/*
 * Public type for the evaluation context inspector widget; it declares nothing beyond its base.
 */
package com.drarovan.widget.debug.iface;

public interface IEvaluationContextInspectorWidget extends IEvaluationContextInspectorWidgetBase {}
