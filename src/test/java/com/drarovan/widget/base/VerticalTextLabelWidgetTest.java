/*
 * Checks where a vertical text label paints its text when it reads top to bottom. The label is
 * given a font with fixed metrics. Painting goes to a proxy graphics output that answers font
 * extent queries from that same font. The proxy records the position, text and direction arguments
 * of each drawVerticalText call.
 */
package com.drarovan.widget.base;

import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.widget.theme.ColorStyle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VerticalTextLabelWidgetTest {

   static {
      // The widgets' assertions check that they run on a GUIApplication's event thread, which this test does not have.
      VerticalTextLabelWidgetTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   @Test
   void aTopToBottomLabelIsPaintedDownwardsFromTheTop() {
      final VerticalTextLabelWidget label = VerticalTextLabelWidget.create();
      // Every character is 10 px long; ascent 15 and descent 5 fill the 20 px width.
      label.mFont = new ScaledFont() {
         @Override
         public FontFace getFontFace() {
            return null;
         }

         @Override
         public FontOptions getFontOptions() {
            return null;
         }

         @Override
         public FontExtents getFontExtents() {
            return new FontExtents(15, 5, 20, 10, 0);
         }

         @Override
         public TextExtents getTextExtents(final String text) {
            // For "Label" this gives 50 px, which fits within the 100 px height.
            return new TextExtents(0, 0, 10 * text.length(), 0, 10 * text.length(), 0);
         }

         @Override
         public void dispose() {
         }
      };
      label.setTextColorStyle(ColorStyle.WHITE);
      label.setText("Label");
      // A width of 20 matches the font's 20 px height, so the text fills the label from side to
      // side.
      label.setBounds(0, 0, 20, 100);
      label.setTopToBottom(true);

      final List<Object> drawn = new ArrayList<>();
      final GraphicsOutput g = (GraphicsOutput) Proxy.newProxyInstance(GraphicsOutput.class.getClassLoader(),
         new Class<?>[] {GraphicsOutput.class}, (proxy, method, args) -> {
            // Answering from the label's own font keeps the measured and the painted metrics the
            // same.
            if (method.getName().equals("getFontExtents")) {
               return label.mFont.getFontExtents();
            }
            if (method.getName().equals("drawVerticalText")) {
               // Keeps x, y, the text and the fifth argument, which the assertion expects to be
               // true for top to bottom.
               drawn.addAll(List.of(args[0], args[1], args[2], args[4]));
            }
            return null;
         });
      label.paintWidget(g);

      // An x of 5.0 equals both the descent and the width 20 minus the ascent 15; a y of 0.0
      // starts the text at the top edge.
      assertEquals(List.of(5.0, 0.0, "Label", true), drawn);
   }
}
