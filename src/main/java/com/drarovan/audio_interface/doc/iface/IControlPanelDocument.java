/*
 * Names the concrete document type and adds nothing to IControlPanelDocumentBase.
 */
package com.drarovan.audio_interface.doc.iface;

public interface IControlPanelDocument extends IControlPanelDocumentBase {
}
