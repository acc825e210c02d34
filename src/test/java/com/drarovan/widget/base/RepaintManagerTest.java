/*
 * Checks that RepaintManager still repaints a widget's direct-paint area when that area overlaps
 * an earlier damaged area and a further, separate damaged area is added afterwards.
 * clearDamagedAreas hands each area to a DamagedAreaRenderer, which records the rectangles it
 * receives.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.GraphicsOutput;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class RepaintManagerTest {

   static {
      // The widgets' assertions check that they run on a GUIApplication's event thread, which this test does not have.
      RepaintManagerTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   @Test
   void aDirectPaintAreaOverlappingAnEarlierDamagedAreaIsStillRepaintedAfterTheNextDamagedArea() {
      final RepaintManager repaintManager = new RepaintManager();
      repaintManager.addDamagedArea(new LongRectangle(0, 0, 10, 10));
      // This area overlaps the first damaged area from x 5 to 10.
      repaintManager.addWidgetToPaintDirectly(SpaceFillerWidget.create(), new LongRectangle(5, 0, 10, 10));
      // This damaged area lies apart from both earlier rectangles.
      repaintManager.addDamagedArea(new LongRectangle(100, 100, 10, 10));

      final List<LongRectangle> repainted = new ArrayList<>();
      // The proxy answers every GraphicsOutput call with null, so painting draws nothing and only
      // the rectangles matter.
      final GraphicsOutput g = (GraphicsOutput) Proxy.newProxyInstance(GraphicsOutput.class.getClassLoader(),
         new Class<?>[] {GraphicsOutput.class}, (proxy, method, args) -> null);
      repaintManager.clearDamagedAreas(new DamagedAreaRenderer() {
         @Override
         public GraphicsOutput beginRenderDamagedArea(LongRectangle rectangle) {
            repainted.add(rectangle);
            return g;
         }

         @Override
         public void endRenderDamagedArea() {
         }

         @Override
         public void finishedRenderingAllDamagedAreas() {
         }
      });

      // At least one rectangle handed to the renderer must contain the whole direct-paint area.
      // Its text is shown if the check fails.
      assertTrue(repainted.stream().anyMatch(area -> area.contains(new LongRectangle(5, 0, 10, 10))),
         "repainted " + repainted);
   }
}
