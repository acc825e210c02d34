/*
 * Callback contract that a text-edit popup uses to read its owning widget, starting text,
 * placement rectangle and optional style and selection, and to return the edited text; the two
 * defaults return null, and the popup then uses its own style and selects all.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.geom.IntRange;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.TextInputStyle;

public interface TextEditPopupTarget
{
  public default IntRange getInitialRangeToSelect() { return null; }
  public Widget getOwningWidget();
  public String getInitialTextValue();
  public default TextInputStyle getTextInputStyle() { return null; }
  public void setEditedText( String editedText );
  public LongRectangle getEditRectangle();
}
