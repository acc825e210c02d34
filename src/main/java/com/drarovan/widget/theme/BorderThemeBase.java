/*
 * Serves as the common base for BorderTheme. It narrows the inherited Styles accessors to
 * BorderStyle, supplies cloning and the reflection class definition, and leaves getBorderByName to
 * the subclass.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Operation;
import com.drarovan.widget.theme.iface.IBorderThemeBase;

import java.util.List;

public abstract class BorderThemeBase
  extends Styles
  implements IBorderThemeBase
{
  protected BorderThemeBase()
  {
  }

  protected final void initBorderThemeProperties()
  {
  }

  @Override
  public BorderTheme clone()
  {
    // Because of the cast, cloning works only on instances that are a BorderTheme or one of its
    // subclasses.
    return new ObjectCloner().cloneObject((BorderTheme)this);
  }

  @Override
  public BorderThemeClass<? extends BorderTheme> getDefinition() {
    return BorderThemeClass.CLASS_DEFINITION;
  }

  @Override
  public List<? extends BorderStyle> getStyles() {
    // This is an unchecked cast; it holds only as long as the inherited list contains nothing but
    // BorderStyle objects.
    return (List<? extends BorderStyle>)super.getStyles();
  }

  @Override
  public BorderStyle getStyleAt(int index)
  {
    return (BorderStyle)super.getStyleAt(index);
  }

  @Override
  public abstract BorderStyle getBorderByName(String borderName);

  @Override
  public Operation getGetBorderByNameOperation()
  {
    assert checkIsObjectManagerThread();
    return new Operation(this, getDefinition().getGetBorderByNameOperationDefinition());
  }
}
