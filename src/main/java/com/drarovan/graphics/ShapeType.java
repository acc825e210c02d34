/*
 * Describes a shape inside a given area rectangle. It can test whether a point falls inside and
 * add its outline to a GraphicsOutput path, and stroke and fill build on that path before setting
 * the colour and drawing. RECTANGLE and CIRCLE ignore the hardCorners set, and shrink wraps a
 * shape so that it works on an inset area.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;

import java.util.EnumSet;

@SuppressWarnings("unused")
public abstract class ShapeType {
    public static final ShapeType RECTANGLE = new ShapeType() {
        @Override
        public boolean isPointInsideShape(double x, double y, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners) {
            // Points on the edges count as inside.
            return x >= areaX && x <= areaX + areaWidth && y >= areaY && y <= areaY + areaHeight;
        }

        @Override
        public void applyPath(GraphicsOutput g, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners) {
            g.rectangle(areaX, areaY, areaWidth, areaHeight);
        }
    };

    public static final ShapeType CIRCLE = new ShapeType() {
        @Override
        public boolean isPointInsideShape(double x, double y, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners) {
            double cx = areaX + areaWidth / 2;
            double cy = areaY + areaHeight / 2;
            // This is the largest circle centred in the area; for example, area 0,0,100,50 gives
            // centre 50,25 and radius 25.
            double radius = Math.min(areaWidth / 2, areaHeight / 2);

            double dx = x - cx;
            // These early exits only catch points right of or below the circle; points to the left
            // or above fall through to the distance test.
            if (dx > radius) {
                return false;
            }
            double dy = y - cy;
            if (dy > radius) {
                return false;
            }

            // For example, point 70,25 with that circle gives dx 20, dy 0 and distance 20, so it
            // is inside.
            double distance = Math.sqrt(dx * dx + dy * dy);
            return distance <= radius;
        }

        @Override
        public void applyPath(GraphicsOutput g, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners) {
            double cx = areaX + areaWidth / 2;
            double cy = areaY + areaHeight / 2;
            double radius = Math.min(areaWidth / 2, areaHeight / 2);
            // Adds a full circle, from angle 0 to 2π.
            g.arc(cx, cy, radius, 0, 2 * Math.PI);
        }
    };

    public abstract boolean isPointInsideShape(double x, double y, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners);
    public abstract void applyPath(GraphicsOutput g, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners);

    public void stroke(GraphicsOutput g, double lineWidth, Color color, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners) {
        // The colour and width are set after the path is built, and they remain set on the output
        // afterwards.
        applyPath(g, areaX, areaY, areaWidth, areaHeight, hardCorners);
        g.setColor(color);
        g.setLineWidth(lineWidth);
        g.stroke();
    }

    public void fill(GraphicsOutput g, Color color, double areaX, double areaY, double areaWidth, double areaHeight, EnumSet<Corner> hardCorners) {
        applyPath(g, areaX, areaY, areaWidth, areaHeight, hardCorners);
        g.setColor(color);
        g.fill();
    }

    public ShapeType shrink(double amount) {
        return new ShrunkenShapeType(this, amount);
    }
}
