/*
 * Base for resources living inside a graphics system: instantiate binds it to a system, registers
 * its class id and asks the system to create it, invokeMethod sends calls through that system, and
 * dispose releases it.
 */
package com.drarovan.graphics;

import com.drarovan.base.util.Disposable;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CustomGraphicsResource implements Disposable{
    public void instantiate(GraphicsSystem graphicsSystem)
    {
        assert GraphicsCoreProject.nick(mGraphicsSystem == null);
        assert GraphicsCoreProject.nick(graphicsSystem != null);
        // The system must support custom resources or this cast fails; instantiating twice is
        // caught only by the assertion.
        mGraphicsSystem = (GraphicsSystemWithCustomResourceSupport)graphicsSystem;
        getCustomResourceClassId().register(mGraphicsSystem);
        mGraphicsSystem.instantiateCustomResource(this);
    }

    @Override
    public void dispose()
    {
        // Does nothing if never instantiated, and clearing the reference makes a repeat call do
        // nothing.
        if (mGraphicsSystem != null)
        {
            mGraphicsSystem.disposeCustomResource(this);
            mGraphicsSystem = null;
        }
    }

    public GraphicsSystemWithCustomResourceSupport getGraphicsSystem()
    {
        return mGraphicsSystem;
    }

    public int getId()
    {
        return mId;
    }

    public abstract CustomGraphicsClassId getCustomResourceClassId();
    public void defineInstantiationParameters(CustomCommandParametersWriter params){}

    protected final CustomCommandParametersWriter invokeMethod(int methodIndex)
    {
        return mGraphicsSystem.performCustomMethod(this, methodIndex);
    }

    private GraphicsSystemWithCustomResourceSupport mGraphicsSystem;
    private final int mId = NEXT_ID.getAndIncrement();

    /**
     * Ids start at Integer.MIN_VALUE, so the first resource gets -2147483648.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(Integer.MIN_VALUE);
}
