/*
 * Hands out sliding drawer widgets grouped by a caller-chosen key. The first request for a key
 * builds a SlidingDrawerGroup from the edge, resize policy and linking flag given at construction,
 * and later requests with an equal key reuse that group. Each create call for a key should be
 * paired with a dispose call using the same key, because disposing removes the widget and tears
 * the group down once it holds no drawers.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Edge;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;

import java.util.HashMap;
import java.util.Map;

public class GroupedSlidingDrawerWidgetFactory<KeyType> {

  public GroupedSlidingDrawerWidgetFactory(Edge edge, ResizePolicy resizePolicy,
                                           boolean shouldLinkOnlyShownWidgets)
  {
    mEdge = edge;
    mResizePolicy = resizePolicy;
    mShouldLinkOnlyShownWidgets = shouldLinkOnlyShownWidgets;
  }

  public SlidingDrawerWidget createSlidingDrawerWidget(KeyType key, Widget contents) {
    assert GuiToolkitCoreProject.nick(key != null);
    assert GuiToolkitCoreProject.nick(contents != null);
    SlidingDrawerGroup slidingDrawerGroup = mKeyToSlidingDrawerGroupMap.get(key);
    if (slidingDrawerGroup == null) {
      slidingDrawerGroup = SlidingDrawerGroup.create(mEdge,
          mResizePolicy, mShouldLinkOnlyShownWidgets);
      // The hook runs before the group is stored in the map, so a subclass sees the group before
      // any drawer widget has been created in it.
      initSlidingDrawerGroup(key, slidingDrawerGroup);
      mKeyToSlidingDrawerGroupMap.put(key, slidingDrawerGroup);
    }
    return SlidingDrawerWidget.create(contents, slidingDrawerGroup);
  }

  protected void initSlidingDrawerGroup(KeyType key, SlidingDrawerGroup slidingDrawerGroup) {
    // Hook for subclasses to set up a newly created group.
  }

  public void disposeSlidingDrawerWidget(KeyType key, SlidingDrawerWidget slidingDrawerWidget) {
    assert GuiToolkitCoreProject.nick(key != null);
    assert GuiToolkitCoreProject.nick(slidingDrawerWidget != null);
    SlidingDrawerGroup slidingDrawerGroup = mKeyToSlidingDrawerGroupMap.get(key);
    assert GuiToolkitCoreProject.nick(slidingDrawerGroup != null);
    slidingDrawerGroup.removeSlidingDrawerWidget(slidingDrawerWidget);
    if (slidingDrawerGroup.getSlidingDrawerCount() == 0) {
      slidingDrawerGroup.dispose();
      // Dropping the map entry after disposing the group means the next create call with this key
      // builds a fresh group.
      mKeyToSlidingDrawerGroupMap.remove(key);
    }
  }

  private final Edge mEdge;
  private final ResizePolicy mResizePolicy;
  private final boolean mShouldLinkOnlyShownWidgets;
  private final Map<KeyType, SlidingDrawerGroup> mKeyToSlidingDrawerGroupMap =
      new HashMap<KeyType, SlidingDrawerGroup>();
}
