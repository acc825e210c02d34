/*
 * Displays the native allocator's running totals in a text label. The label is refreshed from a
 * window paint hook that is installed only while the widget is shown. Before each frame is
 * painted, aboutToPaint reads the allocation count and byte total and rebuilds the text only when
 * one of them has changed. The allocator must be non-null and passed to create.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.platform.NativeMemoryAllocator;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.AboutToPaintHook;
import com.drarovan.widget.base.FramePaintContext;
import com.drarovan.widget.base.InstalledPaintHook;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.debug.iface.INativeMemoryUsageWidget;

public class NativeMemoryUsageWidget
    extends NativeMemoryUsageWidgetBase
    implements INativeMemoryUsageWidget, AboutToPaintHook
{

  /**
   * The steps must run in this order: the widget is initialized with the allocator first,
   * afterConstruction runs next, and only then is the invariant asserted.
   */
  public static NativeMemoryUsageWidget create ( final NativeMemoryAllocator allocator )
  {
    final NativeMemoryUsageWidget object = new NativeMemoryUsageWidget();
    object.initNativeMemoryUsageWidget( allocator );
    object.afterConstruction();
    assert DebugWidgetsModule.check( object.isInvariantValid() );
    return object;
  }

  protected NativeMemoryUsageWidget()
  {
  }

  protected final void initNativeMemoryUsageWidget ( final NativeMemoryAllocator allocator )
  {
    assert GuiToolkitCoreProject.nick( allocator != null );
    mAllocator = allocator;
    super.initCellWidget();
    initNativeMemoryUsageWidgetProperties();
    // The counters are still zero at this point, so the initial text reads "Total Memory used: 0
    // Num Allocations: 0" until the first paint picks up the allocator's real figures.
    updateText();
    setChildWidget( mTextLabelWidget );
  }

  @Override
  protected void widgetShown ()
  {
    super.widgetShown();
    // The widget registers itself as its own about-to-paint hook for its window, so polling runs
    // only while the widget is visible.
    mPaintHook = InstalledPaintHook.installWindowHook( this, this );
    assert GuiToolkitCoreProject.volker( mPaintHook != null );
  }

  @Override
  protected void aboutToHideWidget ()
  {
    assert GuiToolkitCoreProject.volker( mPaintHook != null );
    // The hook is uninstalled and cleared so that a later widgetShown installs a fresh one.
    if ( mPaintHook != null )
    {
      mPaintHook.uninstall();
      mPaintHook = null;
    }
    super.aboutToHideWidget();
  }

  @Override
  public void aboutToPaint ( final FramePaintContext context )
  {
    final int numAllocations = mAllocator.getTotalAllocations();
    final long totalAllocated = mAllocator.getTotalMemoryAllocated();

    // The label is rebuilt only when a value differs from the last one shown. For example, a
    // change from 3 allocations to 4 updates the text, while an unchanged frame skips setText.
    if ( numAllocations != mNumAllocations || mTotalAllocated != totalAllocated )
    {
      mNumAllocations = numAllocations;
      mTotalAllocated = totalAllocated;
      updateText();
    }
  }

  private void updateText ()
  {
    mTextLabelWidget.setText( computedText() );
  }

  private String computedText ()
  {
    return "Total Memory used: " + mTotalAllocated + 
        " Num Allocations: " + mNumAllocations;
  }

  /**
   * The label is created by the field initializer, so it already exists when init calls updateText
   * and makes it the child widget.
   */
  private final TextLabelWidget mTextLabelWidget = TextLabelWidget.create();

  private NativeMemoryAllocator mAllocator;
  private int mNumAllocations;
  private long mTotalAllocated;
  private InstalledPaintHook mPaintHook;

}
