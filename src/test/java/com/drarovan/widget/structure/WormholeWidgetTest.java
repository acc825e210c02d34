/*
 * Checks that a WormholeWidget moves its child into a destination CellWidget when it is too small
 * for it and takes the child back once it fits. It also checks that a child removed after coming
 * back stays forgotten. The child is fixed at 200 by 50, so the widths 150, 200 and 210 decide
 * where it goes.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.layout.policy.FixedHintsPolicy;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.base.SpaceFillerWidget;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class WormholeWidgetTest {

   static {
      // As in BoxWidgetLayoutTest: no GUIApplication event thread here, so the widgets' assertions are off.
      WormholeWidgetTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   @Test
   void aChildRemovedAfterItCameBackStaysRemoved() {
      final SpaceFillerWidget child = SpaceFillerWidget.create();
      child.setWidthResizePolicy(new FixedHintsPolicy(200, 200, 200));
      child.setHeightResizePolicy(new FixedHintsPolicy(50, 50, 50));
      final CellWidget destination = CellWidget.create();
      final WormholeWidget wormhole = WormholeWidget.create();
      wormhole.setDestinationWidget(destination);
      wormhole.setChildWidget(child);

      // 150 is narrower than the child's 200, so the layout moves the child into the destination.
      wormhole.setSize(150, 80);
      wormhole.layout();
      assertSame(child, destination.getChildWidget());
      // At 200 the child fits again and is back in the wormhole.
      wormhole.setSize(200, 80);
      wormhole.layout();
      assertSame(child, wormhole.getChildWidget());

      // After the removal the destination gets unrelated content; a layout that still remembered
      // the old child would either bring it back or clear that content, and the two asserts below
      // rule out both.
      wormhole.setChildWidget(null);
      final SpaceFillerWidget otherContent = SpaceFillerWidget.create();
      destination.setChildWidget(otherContent);
      wormhole.setSize(210, 80);
      wormhole.layout();
      assertNull(wormhole.getChildWidget());
      assertSame(otherContent, destination.getChildWidget());
   }
}
