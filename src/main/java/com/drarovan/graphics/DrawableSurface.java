package com.drarovan.graphics;

/**
 * A Surface that can be drawn on. Each output it hands out is disposed by its user, who then calls
 * graphicsOutputWasDisposed.
 */
public interface DrawableSurface extends Surface {
    /**
     * Creates a GraphicsOutput for this surface. Implementors can either create a new object each
     * time this is called, or keep a GraphicsOutput object instance and return the same, if easier.
     * In any case, graphicsOutputWasDisposed() will be called to allow cleanup.
     * @return the new GraphicsOutput object.
     */
    GraphicsOutput createGraphicsOutput();
    /**
     * This will be called after the GraphicsOutput object has been disposed of
     * (see {@link #createGraphicsOutput()}). If the DrawableSurface implementor only
     * returns a singleton object of GraphicsOutput through {@link #createGraphicsOutput()},
     * this signals that its sole instance was disposed.
     */
    void graphicsOutputWasDisposed();
}
