/*
 * Checks the drawing calls CircularSolidBorder.fillOutside makes for a 40 by 20 area. A proxy
 * records each GraphicsOutput call with its arguments.
 */
package com.drarovan.widget.border;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GraphicsOutput;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class CircularSolidBorderTest {

    @Test
    void fillOutsideFillsTheBoundsAroundTheCircle() {
        // Records the calls; with the even-odd rule the bounds less the circle is filled.
        final List<String> calls = new ArrayList<>();
        final GraphicsOutput g = (GraphicsOutput) Proxy.newProxyInstance(GraphicsOutput.class.getClassLoader(),
                new Class<?>[] { GraphicsOutput.class }, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        // The circle is centred at (20, 10), and its radius is half the smaller side: min(40, 20)
        // / 2 = 10. The arc runs from 0 to 2π.
        CircularSolidBorder.getInstance().fillOutside(g, null, 0, 0, 40, 20, EnumSet.noneOf(Corner.class));
        // save and restore bracket the calls, so the even-odd fill rule set here is undone
        // afterwards.
        assertEquals(List.of("save", "rectangle[0.0, 0.0, 40.0, 20.0]", "arc[20.0, 10.0, 10.0, 0.0, " + 2 * Math.PI + "]",
                "setFillRule[EVEN_ODD]", "fill", "restore"), calls);
    }
}
