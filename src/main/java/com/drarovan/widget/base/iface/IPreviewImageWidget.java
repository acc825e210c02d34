/*
 * Concrete preview image type; its members come from IPreviewImageWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IPreviewImageWidget extends IPreviewImageWidgetBase {}
