/*
 * Adds nothing to IEditorBase, which holds the 'toolbar' and 'contentWidget' one-to-one
 * relationships.
 */
package com.drarovan.widget.complex.iface;

public interface IEditor
   extends IEditorBase
{
}
