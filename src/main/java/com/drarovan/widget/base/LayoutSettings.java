/*
 * Mutable holder for a widget's width and height resize policies and its horizontal and vertical
 * alignment, with copy taking all four from another instance.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.ResizePolicy;

public class LayoutSettings
{
  public ResizePolicy getWidthPolicy()
  {
    return mWidthPolicy;
  }

  public void setWidthPolicy(ResizePolicy policy)
  {
    mWidthPolicy = policy;
  }

  public ResizePolicy getHeightPolicy()
  {
    return mHeightPolicy;
  }

  public void setHeightPolicy(ResizePolicy policy)
  {
    mHeightPolicy = policy;
  }

  public float getHorizAlignment()
  {
    return mHorizAlignment;
  }

  public void setHorizAlignment(float alignment)
  {
    mHorizAlignment = alignment;
  }

  public float getVertAlignment()
  {
    return mVertAlignment;
  }

  public void setVertAlignment(float alignment)
  {
    mVertAlignment = alignment;
  }

  public void copy(LayoutSettings other)
  {
    // Overwrites all four settings from other, so a null argument throws NullPointerException.
    setHeightPolicy(other.getHeightPolicy());
    setWidthPolicy(other.getWidthPolicy());
    setHorizAlignment(other.getHorizAlignment());
    setVertAlignment(other.getVertAlignment());
  }

  /**
   * Protected, so instances come from subclasses or from code in this package.
   */
  protected LayoutSettings()
  {
  }

  /**
   * Both policies start as null until they are set.
   */
  private ResizePolicy mWidthPolicy;
  private ResizePolicy mHeightPolicy;
  /**
   * Alignments start at DEFAULT_ALIGNMENT_FOR_CHILD_WIDGETS; the setters store any float as given,
   * with no range check.
   */
  private float mHorizAlignment = DEFAULT_ALIGNMENT_FOR_CHILD_WIDGETS;
  private float mVertAlignment = DEFAULT_ALIGNMENT_FOR_CHILD_WIDGETS;

  public static final float DEFAULT_ALIGNMENT_FOR_CHILD_WIDGETS = -1.0f;
}
