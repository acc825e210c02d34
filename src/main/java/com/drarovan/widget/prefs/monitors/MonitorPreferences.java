package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.geom.IntRectangle;
import com.drarovan.base.geom.IntegerRectangle;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.DoubleBufferedCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.prefs.iface.monitors.IMonitorPreferences;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.Screen;

import java.util.List;

public class MonitorPreferences extends MonitorPreferencesBase implements IMonitorPreferences {
  public static MonitorPreferences create() {
    MonitorPreferences object = new MonitorPreferences();
    object.initMonitorPreferences();
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
    return object;
  }

  protected MonitorPreferences() {}

  protected final void initMonitorPreferences() {
    this.initMonitorPreferencesProperties();
  }

  public boolean isUpdatingScreens() {
    return this.mIsUpdatingScreens;
  }

  
  /**
   * Must not be re-entered; the flag stays set until all configurations are matched, and
   * isUpdatingScreens() reports it meanwhile.
   */
  public void updateConnectedMonitors( Display wisDisplay ) {
    assert GuiToolkitCoreProject.nick( !this.mIsUpdatingScreens );
    this.mIsUpdatingScreens = true;

    // Known configurations are reused when a screen with the same index, size and resolution is found;
    // configurations whose screen is no longer connected are kept but lose their screen.
    List<? extends Screen> screens = wisDisplay.getScreens();

    int screenClientIndex = 0;
    // The connected list is rebuilt from scratch, so its order always follows the order of
    // wisDisplay.getScreens().
    this.clearConnectedMonitorConfigurations();

    for ( Screen screen : screens ) {
      MonitorConfiguration configuration = this.getMonitorConfigurationForScreen( screen, screenClientIndex );
      
      if ( configuration != null ) {
        configuration.setScreen( screen );
      } else {
        configuration = MonitorConfiguration.create( screen, screenClientIndex );
        this.addMonitorConfiguration( configuration );
        // create() must record the screen's index, size and pixels per inch, or this lookup would
        // not find the new configuration and the next update would create a duplicate.
        assert GuiToolkitCoreProject.nick( this.getMonitorConfigurationForScreen( screen, screenClientIndex ) == configuration );
      }

      assert GuiToolkitCoreProject.nick( configuration != null );
      assert GuiToolkitCoreProject.nick( configuration.getScreen() == screen );
      assert GuiToolkitCoreProject.nick( configuration.getScreenIndex() == screenClientIndex );

      this.addConnectedMonitorConfiguration( configuration );
      screenClientIndex++;
      
    }

    // Configurations not matched in this pass keep their stored settings but lose their screen, so
    // getScreen() returns null for every disconnected one.
    for ( MonitorConfiguration configuration : this.getMonitorConfigurations() ) {
      if ( this.getConnectedMonitorConfigurationIndex( configuration ) < 0 ) {
        configuration.setScreen( null );
      }

    }
    // The flag is cleared before the count is set, so isUpdatingScreens() already returns false
    // when the new count is applied.
    this.mIsUpdatingScreens = false;
    this.setNumConnectedMonitors( this.getConnectedMonitorConfigurationCount() );
  }

  @Override
  protected void midtonesChanged( int oldValue ) {
    super.midtonesChanged( oldValue );
    repaintWindow();
  }

  @Override
  protected void blackLevelChanged( int oldValue ) {
    super.blackLevelChanged( oldValue );
    repaintWindow();
  }

  @Override
  protected void gridIntensityChanged( int oldValue ) {
    super.gridIntensityChanged( oldValue );
    repaintWindow();
  }

  private static void repaintWindow() {
    for ( TopLevelWidget widget : GUIApplication.getInstance().getTopLevelWidgets() ) {
      widget.repaint();
      // Cached bitmaps of double-buffered cells are disposed so they are redrawn with the new
      // values rather than reused.
      WidgetUtilities.walkDescendantWidgetTreeForType( widget, DoubleBufferedCellWidget.class, w -> w.disposeBitmap() );
    }
  }


  /**
   * A match needs the same index and exactly the same width, height and pixels per inch; changing
   * any of these yields a new configuration instead of reusing stored settings.
   */
  private MonitorConfiguration getMonitorConfigurationForScreen( Screen screen, int screenClientIndex ) {
    for ( MonitorConfiguration configuration : this.getMonitorConfigurations() ) {
      if ( configuration.getScreenIndex() != screenClientIndex ) continue;
      if ( configuration.getWidthInPixels() == screen.getWidthInPixels() && configuration.getHeightInPixels() == screen.getHeightInPixels()
          && configuration.getPixelsPerInch() == screen.getPhysicalPixelsPerInch() ) {
        return configuration;
      };
    }
    return null;
  }
  
  

  /**
   * Compares by identity; passing null returns the first disconnected configuration.
   */
  public MonitorConfiguration getMonitorConfigurationForScreen( Screen screen ) {
    for ( MonitorConfiguration monitorGroup : this.getMonitorConfigurations() ) {
      if ( monitorGroup.getScreen() == screen ) return monitorGroup;
    }
    return null;
  }
  

  
  /**
   * Returns the connected MonitorConfiguration whose bounds contain the given position, or null if none does.
   */
public MonitorConfiguration getScreenContainingPosition( float x, float y )  {
    for ( MonitorConfiguration screen : this.getConnectedMonitorConfigurations() ) {
      // Both edges are inclusive, so a point on an edge shared by two monitors goes to the first
      // one in connected order.
      if ( (x >= screen.getX() && x <= screen.getX() + screen.getWidthInPixels()) && (y >= screen.getY() && y <= (screen.getY() + screen.getHeightInPixels())) ) {
        return screen;
      }
    }
    return null;
  }

  
  /**
   * Returns the MonitorConfiguration object that is closest to the x,y position.
   * 
   * Returns null only if there aren't any connected MonitorConfigurations.
   */
  public MonitorConfiguration getMonitorConfigurationClosestToPosition( float x, float y ) {
    double minimumDistance = Double.MAX_VALUE;
    MonitorConfiguration closestScreen = null;
    for ( MonitorConfiguration screen : this.getConnectedMonitorConfigurations() ) {
      double dX = 0.0;
      double dY = 0.0;
      // Distance to the nearest edge, zero inside the bounds; e.g. x = 10 left of a screen at X =
      // 100 gives dX = 90.
      if ( x < screen.getX() ) {
        dX = -x + screen.getX();
      } else if ( x > screen.getX() + screen.getWidthInPixels() ) {
        dX = x - ( screen.getX() + screen.getWidthInPixels() );
      }
      if ( y < screen.getY() ) {
        dY = -y + screen.getY();
      } else if ( y > screen.getY() + screen.getHeightInPixels() ) {
        dY = y - ( screen.getY() + screen.getHeightInPixels() );
      }
      double distance = Math.sqrt( dX * dX + dY * dY );
      // A strict comparison keeps the earlier monitor on a tie.
      if ( distance < minimumDistance ) {
        minimumDistance = distance;
        closestScreen = screen;
      }
    }
    return closestScreen;
  }

  /**
   * Returns the connected MonitorConfiguration with the largest intersection with the given area,
   * or null if no connected monitor intersects it.
   */
  public MonitorConfiguration getMonitorConfigurationWithLargestOverlappingArea(
      int x, int y, int maxWidth, int maxHeight ) {
    assert GuiToolkitCoreProject.nick( maxWidth > 0 );
    assert GuiToolkitCoreProject.nick( maxHeight > 0 );
    MonitorConfiguration bestScreen = null;
    // Holds the largest overlap area found so far, not a width.
    long widestWidth = 0;;

    for ( MonitorConfiguration screen : this.getConnectedMonitorConfigurations() ) {
      IntRectangle overlap = screen.getPixelBounds();;
      overlap.setToIntersection( x, y, maxWidth, maxHeight );
      // Monitors that do not intersect the area are skipped, so null is returned when none
      // intersects.
      if ( overlap.isEmpty() ) continue;

      long sz = overlap.getArea();
      // Strict comparison: on equal areas the earlier connected monitor wins.
      if ( sz > widestWidth ) {
        bestScreen = screen;
        widestWidth = sz;
      };

    }
    return bestScreen;
  }

  /**
   * Returns the screen that contains the given point in desktop coords or null if not found.
   */
  public MonitorConfiguration getMonitorConfigurationThatContainsPoint(int x, int y) {
    for ( MonitorConfiguration screen : this.getConnectedMonitorConfigurations() ) {
      IntRectangle bounds = screen.getPixelBounds();;
      if ( bounds.containsPoint( x, y) ) {
        return screen;
      };
    }
    
    return null;
  }

  
  /**
   * Returns the screen that contains the given area relative to the desktop or null if not found.
   */
  public MonitorConfiguration getMonitorConfigurationThatContainsArea(int x, int y, int maxWidth, int maxHeight) {
    assert GuiToolkitCoreProject.nick( maxWidth > 0 );
    assert GuiToolkitCoreProject.nick( maxHeight > 0 );
    for ( MonitorConfiguration screen : this.getConnectedMonitorConfigurations() ) {
      IntRectangle bounds = screen.getPixelBounds();;
      // Only the top-left and far corners are tested, at x + maxWidth and y + maxHeight.
      if ( bounds.containsPoint( x, y) && bounds.containsPoint( x+maxWidth, y+maxHeight ) ) {
        return screen;
      };
    }
    
    return null;
  }

  /**
   * Returns the "best" MonitorConfiguration description of the given area.
   * If the given rectangle is visible on any monitor, the monitor with the largest intersection is returned.
   * Otherwise the closest monitor is returned.  
   */
  public final MonitorConfiguration getMostAppropriateMonitorConfigurationForArea( IntegerRectangle area ) {
    // The long coordinates are narrowed to int, so values outside the int range are truncated.
    return this.getMostAppropriateMonitorConfigurationForArea( (int) area.getLongX(), (int) area.getLongY(), (int) area.getLongWidth(), (int) area.getLongHeight() );
  }

  /**
   * Returns the connected monitor configuration with the largest intersection with the given area.
   * If the area is empty or intersects no connected monitor, the monitor configuration closest to x,y is returned.
   * 
   * @return never null if there is at least one connected monitor configuration
   */
  public MonitorConfiguration getMostAppropriateMonitorConfigurationForArea( int x, int y, int maxWidth, int maxHeight ) {
    MonitorConfiguration monitorConfiguration = null;

    // The overlap search asserts positive sizes, so empty areas go straight to the closest-monitor
    // lookup.
    if (maxWidth > 0 && maxHeight > 0) {
      monitorConfiguration = this.getMonitorConfigurationWithLargestOverlappingArea( x, y, maxWidth, maxHeight );
    }
      
    if ( monitorConfiguration == null ) {
      monitorConfiguration = this.getMonitorConfigurationClosestToPosition( x, y );
    }

    assert GuiToolkitCoreProject.nick( this.getConnectedMonitorConfigurationCount() > 0 ? monitorConfiguration != null : true );
    return monitorConfiguration;
  }


  
  public ApplicationDisplay getDisplay() {
    // The display is looked up once and cached; if none matches, mDisplay stays null and the
    // search repeats on every call.
    if (this.mDisplay == null) {
      for ( Object element : GUIApplication.getInstance().getDisplays() ) {
        ApplicationDisplay display = (ApplicationDisplay) element;
        if ( GUIApplication.getInstance().getMonitorPreferences( display ) == this ) {
          this.mDisplay = display;
          break;
        }
      }
    }
    return this.mDisplay;
  }

  private ApplicationDisplay mDisplay;

  private boolean mIsUpdatingScreens;
}
