package com.drarovan.ramona.core;

import com.drarovan.base.async.AsyncErrorListener;
import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.async.AsyncTaskResultListener;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.concurrent.EventProcessorContext;
import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.localization.LocalizationUtilities;
import com.drarovan.ramona.model_interface.IClassDefinition;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.reflection.Definition;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.ramona.type.Type;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static com.drarovan.base.debug.DebugUtilities.areAssertionsEnabled;
import static com.drarovan.projects.RamonaCoreJavaProject.nick;
import static com.drarovan.projects.RamonaCoreJavaProject.nickCritical;

/**
 * Base class for any element in the Ramona model
 */
public abstract class ModelElement
{
    /**
     * Returns the definition of this model element.
     *
     * @return the definition of this model element.
     */
    public abstract Definition getDefinition();
    
    /**
     * Returns the type of this model element.
     *
     * @return the type of this model element.
     */
    public abstract Type getType();
    
    /**
     * Returns the module definition for this model element
     *
     * @return the module definition for this model element
     */
    public ModuleDefinition getModuleDefinition()
    {
        return getDefinition().getModuleDefinition();
    }
    
    /**
     * Returns the parent of this model object (or null, if this object doesn't have a parent).
     *
     * @return the parent of this model object (or null, if this object doesn't have a parent).
     */
    public abstract ModelObject getParent();
    

    /**
     * Checks whether the model object has been disposed.
     *
     * @return true, if the model object was disposed.
     */
    public abstract boolean hasBeenDisposed();

    /**
     * Checks if the given object is an ancestor of this model element.
     *
     * @return true if the given object is an ancestor of this model element
     */
    public boolean hasAncestor(IModelObject ancestor)
    {
        // Walks from the parent, so an element is never its own ancestor. Compares by identity,
        // not by equals.
        assert nick(ancestor != null);
        assert checkIsObjectManagerThread();
        
        for (IModelObject currentAncestor = getParent(); currentAncestor != null; currentAncestor = currentAncestor.getParent())
        {
            if (currentAncestor == ancestor)
                return true;
        }
        
        return false;
    }

    /**
     * Checks if any of the given objects is an ancestor of this model element.
     *
     * @return true if any of the given objects is an ancestor of this model element
     */
    public boolean hasAnyAncestor(Collection<? extends IModelObject> ancestors)
    {
        // Runs one full parent walk per candidate. An empty collection returns false.
        for (IModelObject ancestor : ancestors)
        {
            if(hasAncestor(ancestor))
                return true;
        }

        return false;
    }

    /**
     * Checks if this model element has an ancestor of the requested type.
     *
     * @return true if this model element has an ancestor of the requested type
     */
    public boolean hasAncestorOfType(Class<?> type)
    {
        return getAncestorOfType(type) != null;
    }
    
    /**
     * Checks if this model element has an ancestor whose definition inherits the given class definition.
     */
    public boolean hasAncestorOfType(IClassDefinition type)
    {
        assert nick(type != null);
        assert nick(type.getModel() == getDefinition().getModel());
        assert checkIsObjectManagerThread();

        // Matches by model definition inheritance rather than Java class. Nearest ancestor is
        // checked first, and the walk stops at the first match.
        for (ModelObject ancestor = getParent(); ancestor != null; ancestor = ancestor.getParent())
        {
            if(ancestor.getDefinition().inherits(type))
                return true;
        }

        return false;
    }

    /**
     * Returns an ancestor of the requested type, if this model element has one, null otherwise
     *
     * @return an ancestor of the requested type, if this model element has one, null otherwise
     */
    public <T> T getAncestorOfType(Class<T> type)
    {
        assert nick(type != null);
        assert checkIsObjectManagerThread();

        // Returns the nearest matching ancestor, not the root-most one. Uses the runtime class, so
        // a subclass of type matches.
        for (IModelObject ancestor = getParent(); ancestor != null; ancestor = ancestor.getParent())
        {
            // The unchecked cast is backed by the isAssignableFrom test above.
            if (type.isAssignableFrom(ancestor.getClass()))
                return (T) ancestor;
        }

        return null;
    }

    /**
     * Returns this model element if it is of the requested type, otherwise an ancestor of the requested type,
     * if this model element has one, null otherwise
     *
     * @return this model element or an ancestor of the requested type, null if there is none
     */
    public <T> T getThisOrAncestorOfType(Class<T> type)
    {
        assert nick(type != null);
        assert checkIsObjectManagerThread();

        // This element wins over any ancestor of the same type.
        if(type.isAssignableFrom(getClass()))
            return (T) this;

        return getAncestorOfType(type);
    }

    /**
     * Returns the root object of this model object
     */
    public ModelObject getRoot()
    {
        assert checkIsObjectManagerThread();

        // Recurses up the parent chain, one call per level.
        IModelObject ancestor = getParent();

        // An element without a parent is taken to be the root and must itself be a ModelObject for
        // this cast.
        if(ancestor == null)
            return (ModelObject) this;

        return ancestor.getRoot();
    }
    
    /**
     * Returns the path from the root of the forest down to this model element.
     *
     * @return the path from the root of the forest down to this model element or null if
     * this model element is not part of a tree.
     */
    public abstract ModelPath getPath();
    
    /**
     * Returns the path from the given ancestor down to this model element.
     *
     * @param ancestor the ancestor for which to get the path from the ancestor to this element
     * @return the path from the ancestor element down to this model element or null if
     * this model element is not part of a subtree of the ancestor.
     */
    public abstract ModelPath getPath(IModelObject ancestor);

    /**
     * Returns true, this method is executed in the object manager thread of this model element,
     * false otherwise.
     * An object manager thread is any thread that is allowed to change model
     * elements that belong to that object manager. These modifications must
     * be contained within a change container.
     *
     * If the model element or one of its ancestors does not belong to an
     * object manager, then the call will always return true.
     *
     * @return true, if this method is executed in the object manager thread of
     * this model element, false otherwise. See comment on method
     */
    public boolean isObjectManagerThread()
    {
        ObjectManager objectManager = getObjectManager();
        // No object manager means no thread restriction, so any thread passes.
        return objectManager == null || objectManager.isObjectManagerThread();
    }

    /**
     * Nesting level of ignoring the object manager thread check for the current thread, null when the check
     * is not ignored.
     */
    private static final ThreadLocal<Integer> SHOULD_CURRENT_THREAD_IGNORE_CHECK_FOR_OM_THREAD = new ThreadLocal<>();


    /**
     * Asserts that the current thread is an object manager thread, {@see #isObjectManagerThread}, unless the check
     * is currently ignored for this thread. Always returns true so it can be used within an assert.
     */
    public final boolean checkIsObjectManagerThread()
    {
        // Meant to be called only inside an assert statement, so the thread lookup costs nothing
        // when assertions are off.
        assert areAssertionsEnabled();

        // Skips the check while any begin/end ignore bracket is open on this thread.
        if(SHOULD_CURRENT_THREAD_IGNORE_CHECK_FOR_OM_THREAD.get() != null)
            return true;
        
        // The failure is reported through nickCritical. The method itself still returns true, so
        // the surrounding assert does not throw on its own.
        assert nickCritical(isObjectManagerThread());

        return true;
    }

    /**
     * Use inside an assert where code must not run inside an ignore bracket.
     */
    public static boolean checkNotIsIgnoringCheckForObjectManagerThread()
    {
        assert nick(SHOULD_CURRENT_THREAD_IGNORE_CHECK_FOR_OM_THREAD.get() == null);
        return true;
    }


    /**
     * Nests per thread. Two begins give a level of 2, and the check resumes only after two
     * matching ends.
     */
    public static boolean beginIgnoreCheckForObjectManagerThread()
    {
        // Throws so the bracket cannot be used in a build without assertions. Returns true so it
        // can sit inside an assert.
        if(!areAssertionsEnabled())
            throw new IllegalStateException("This method can't be called without assertions enabled. It is only for improving the performance of the debug build when assertions are enabled");

        Integer level = SHOULD_CURRENT_THREAD_IGNORE_CHECK_FOR_OM_THREAD.get();

        if(level == null)
            SHOULD_CURRENT_THREAD_IGNORE_CHECK_FOR_OM_THREAD.set(1);
        else
            SHOULD_CURRENT_THREAD_IGNORE_CHECK_FOR_OM_THREAD.set(level + 1);

        return true;
    }

    /**
     * Must follow a matching begin on the same thread, because the level is per thread.
     */
    public static boolean endIgnoreCheckForObjectManagerThread()
    {
        if(!areAssertionsEnabled())
            throw new IllegalStateException("This method can't be called without assertions enabled. It is only for improving the performance of the debug build when assertions are enabled");

        Integer level = SHOULD_CURRENT_THREAD_IGNORE_CHECK_FOR_OM_THREAD.get();
        int newLevel = level - 1;

        assert nick(newLevel >= 0);

        // Going back to null rather than 0 keeps the null test in checkIsObjectManagerThread the
        // only state check. For example, level 2 becomes 1 and then null.
        if(newLevel == 0)
            SHOULD_CURRENT_THREAD_IGNORE_CHECK_FOR_OM_THREAD.set(null);
        else
            SHOULD_CURRENT_THREAD_IGNORE_CHECK_FOR_OM_THREAD.set(newLevel);

        return true;
    }


    /**
     * Starts a change in this model element.If this model element does not belong
     * to an object manager but one of its ancestors nodes does, the
     * change is attributed to the object manager of the ancestor node.
     * @param name the name of the change, used for the undo and redo descriptions.
     * @param locks the locks for the change.
     *
     * @return true, if the changes begun.
     */
    protected final boolean beginChanges(String name, Set<Lock> locks)
    {
        // Derives the undo and redo descriptions from one name.
        return beginChanges(LocalizationUtilities.getNamedUndoOperation(name), LocalizationUtilities.getNamedRedoOperation(name), locks);
    }

    /**
     * Starts a change in this model element.If this model element does not belong
     * to an object manager but one of its ancestors nodes does, the
     * change is attributed to the object manager of the ancestor node.
     * @param undoName the undo description of the change.
     * @param redoName the redo description of the change.
     *
     * @return true, if the changes have started.
     */
    protected boolean beginChanges(String undoName, String redoName, Set<Lock> locks)
    {
        assert nick(!undoName.isEmpty());
        assert checkIsObjectManagerThread();
        
        final ObjectManager objectManager = getObjectManager();
        
        // Without an initialized object manager nothing is recorded and the call reports success.
        if(objectManager != null && objectManager.hasBeenInitialized())
            return objectManager.getCurrentUser().beginChanges(undoName, redoName, locks);
        
        return true;
    }

    /**
     * Starts a change in this model element.
     * If this model element does not belong to an object manager but one of its ancestors nodes
     * does, the change is attributed to the object manager of the ancestor node.
     * @param undoName the undo description of the change.
     *
     * @return true, if the changes have started.
     */
    protected final boolean beginChanges(String undoName, Lock ... locks)
    {
        assert nick(!undoName.isEmpty());
        assert checkIsObjectManagerThread();
        // Duplicate locks in the arguments collapse into one set entry.
        final Set<Lock> lockSet = new HashSet<>(locks.length);
        lockSet.addAll(Arrays.asList(locks));
        return beginChanges(undoName, lockSet);
    }

    /**
     * Starts a change in this model element.
     * If this model element does not belong to an object manager but one of its ancestors nodes
     * does, the change is attributed to the object manager of the ancestor node.
     *
     * @param undoName the undo description of the change.
     * @param redoName the redo description of the change.
     */
    protected final void beginChanges(String undoName, String redoName)
    {
        // Defaults to a short-running change within one event cycle.
        beginChanges(undoName, redoName, false);
    }

    final public void performChange(
            final Describable describable,
            final Runnable code)
    {
        // No pre-check, so the change always runs.
        performChange(describable, null, code);
    }

    final public void performChange(
            final Describable describable,
            final Runnable code, final AsyncTaskCompletedListener listener)
    {
        // The listener is called synchronously after endChanges, on the calling thread, and is not
        // deferred through the event processor.
        performChange(describable, null, code);
        if(listener != null)
            listener.taskCompleted();
    }

    final public void performChange(
            final Describable describable,
            final BooleanSupplier canChangeBePerformedCheck,
            final Runnable code)
    {
        // A false check returns before beginChanges, so neither a change nor an undo step is
        // opened.
        if(canChangeBePerformedCheck != null && ! canChangeBePerformedCheck.getAsBoolean())
            return;
        
        // Runs code between one begin and one end, so everything it modifies lands in a single
        // undo step.
        beginChanges(ObjectLocalizer.DEFAULT.getLocalizedUndoName(describable), ObjectLocalizer.DEFAULT.getLocalizedRedoName(describable));
        try
        {
            code.run();
        }
        finally
        {
            endChanges();
        }
    }

    final public void performChange(
            final Describable describable,
            final Runnable code,
            final ModelObject changeGroupingOwner,
            final ChangeGroupingId changeGroupingId)
    {
        performChange(describable, null, code, changeGroupingOwner, changeGroupingId);
    }

    final public void performChange(
            final Describable describable,
            final BooleanSupplier canChangeBePerformedCheck,
            final Runnable code,
            final ModelObject changeGroupingOwner,
            final ChangeGroupingId changeGroupingId)
    {
        // Same as the check above: nothing is begun when the check fails.
        if(canChangeBePerformedCheck != null && ! canChangeBePerformedCheck.getAsBoolean())
            return;

        // The grouping owner and id are passed through to the current user's beginChanges.
        beginChanges(
                ObjectLocalizer.DEFAULT.getLocalizedUndoName(describable),
                ObjectLocalizer.DEFAULT.getLocalizedRedoName(describable),
                changeGroupingOwner,
                changeGroupingId);
        try
        {
            code.run();
        }
        finally
        {
            endChanges();
        }
    }

    /**
     * Starts a change in this model element.
     * If this model element does not belong to an object manager but one of its ancestors nodes
     * does, the change is attributed to the object manager of the ancestor node.
     *
     * @param name the name of the change, used for the undo and redo descriptions.
     * @param isLongRunningMultiEventChange flag that decides whether this change will be long-running and across multiple
     * event cycles. Short running should be the default and is only okay when you are sure you know what you are doing.
     */
    protected final void beginChanges(String name, boolean isLongRunningMultiEventChange)
    {
        beginChanges(
            LocalizationUtilities.getNamedUndoOperation(name),
            LocalizationUtilities.getNamedRedoOperation(name),
            isLongRunningMultiEventChange);
    }
    
    /**
     * Starts a change in this model element.
     * If this model element does not belong to an object manager but one of its ancestors nodes
     * does, the change is attributed to the object manager of the ancestor node.
     *
     * @param undoName the undo description of the change.
     * @param redoName the redo description of the change.
     * @param isLongRunningMultiEventChange flag that decides whether this change will be long-running and across multiple
     * event cycles. Short running should be the default and is only okay when you are sure you know what you are doing.
     */
    protected final void beginChanges(String undoName, String redoName, boolean isLongRunningMultiEventChange)
    {
        assert nick(!undoName.isEmpty());
        assert checkIsObjectManagerThread();

        // Only this overload runs the undo-step permission check before beginning.
        RamonaDebugUtilities.checkAllowedToCreateUndoSteps();
        
        final ObjectManager objectManager = getObjectManager();
        
        if(objectManager != null && objectManager.hasBeenInitialized())
        {
            // The result is only checked by the assert. With assertions off, a refused begin goes
            // unnoticed here.
            final boolean canBegin = objectManager.getCurrentUser().beginChanges(undoName, redoName, isLongRunningMultiEventChange);
            assert nick(canBegin);
        }
    }

    /**
     * Starts a change in this model element.
     * If this model element does not belong to an object manager but one of its ancestors nodes
     * does, the change is attributed to the object manager of the ancestor node.
     *
     * @param name the name of the change, used for the undo and redo descriptions.
     * @param changeGroupingOwner the changeGroupingOwner for this change. Normally this is this model element.
     * @param changeGroupingId the changeGroupingId for this change. Must not be null.
     */
    protected final void beginChanges(String name, ModelObject changeGroupingOwner, ChangeGroupingId changeGroupingId)
    {
        beginChanges(LocalizationUtilities.getNamedUndoOperation(name), LocalizationUtilities.getNamedRedoOperation(name), changeGroupingOwner, changeGroupingId);
    }
    
    /**
     * Starts a change in this model element.
     * If this model element does not belong to an object manager but one of its ancestors nodes
     * does, the change is attributed to the object manager of the ancestor node.
     *
     * @param undoName the undo description of the change.
     * @param redoName the redo description of the change.
     * @param changeGroupingOwner the changeGroupingOwner for this change. Normally this is this model element.
     * @param changeGroupingId the changeGroupingId for this change. Must not be null.
     */
    protected final void beginChanges(String undoName, String redoName, ModelObject changeGroupingOwner, ChangeGroupingId changeGroupingId)
    {
        assert nick(!undoName.isEmpty());
        assert checkIsObjectManagerThread();
        
        final ObjectManager objectManager = getObjectManager();
        
        if(objectManager != null && objectManager.hasBeenInitialized())
        {
            final boolean canBegin = objectManager.getCurrentUser().beginChanges(undoName, redoName, changeGroupingOwner, changeGroupingId);
            assert nick(canBegin);
        }
    }

    /**
     * Starts a change in this model element without specifying undo names
     * If this model element does not belong to an object manager but one of its ancestors nodes
     * does, the change is attributed to the object manager of the ancestor node.
     */
    protected final void beginChanges()
    {
        assert checkIsObjectManagerThread();
    
        final ObjectManager objectManager = getObjectManager();
        
        if(objectManager != null && objectManager.hasBeenInitialized())
        {
            // Empty names and an empty lock set. This bypasses the non-empty undo name rule of the
            // other overloads.
            final boolean result = objectManager.getCurrentUser().beginChanges("", "", Collections.EMPTY_SET);
            assert nick(result);
        }
    }

    /**
     * Call this method to signal that the current set of changes is complete.
     *
     * @return true, if the changes have been completed. Any registered handlers may throw an exception - return false if
     * this is requested by the handler
     */
    protected final boolean endChanges()
    {
        // Ends as a short-running change.
        return endChanges(false);
    }
    
    /**
     * Call this method to signal that the current set of changes is complete.
     * @param isLongRunningMultiEventChange flag that decides whether this change will be long-running and across multiple
     * event cycles. Short running should be the default and is only okay when you are sure you know what you are doing.
     *
     * @return true, if the changes have been completed. Any registered handlers may throw an exception - return false if
     * this is requested by the handler
     */
    protected final boolean endChanges(boolean isLongRunningMultiEventChange)
    {
        assert checkIsObjectManagerThread();
        
        final ObjectManager objectManager = getObjectManager();
        
        // Without an initialized object manager there is nothing to end, and success is reported.
        if(objectManager != null && objectManager.hasBeenInitialized())
            return objectManager.getCurrentUser().endChanges(isLongRunningMultiEventChange);
        
        return true;
    }

    /**
     * Call this method to signal that the current set of changes is complete.
     * @param asyncErrorListener optional listener if the changes couldn't have been completed. Any registered
     * handlers may throw an exception
     *
     * @return true, if the changes have been completed, false if it is currently not allowed to do changes
     */
    protected final boolean endChanges(AsyncErrorListener asyncErrorListener)
    {
        // On failure the listener, if present, gets a fixed message. The caller still receives
        // false either way.
        if (!endChanges())
        {
            if (asyncErrorListener != null)
                asyncErrorListener.errorExecutingTask("Operation now allowed");
            return false;
        }
        else
            return true;
    }

    /**
     * Returns the object manager for this model element (or null if this element does not belong to an object manager)
     * @return the object manager for this model element (or null if this element does not belong to an object manager)
     */
    
    public ObjectManager getObjectManager()
    {
        return ObjectManager.get(this);
    }
    
    /**
     * Returns the current event processor that processes the events for this model element.
     *
     * @return the current event processor.
     */
    public EventProcessor getCurrentEventProcessor()
    {
        // Taken from the calling thread's context, not from this element, so every element on the
        // same thread sees the same processor.
        return EventProcessorContext.getCurrentEventProcessor();
    }

    /**
     * Requests the execution of the provided runnable in the same thread as this model object, once
     * the current method is completed.
     *
     * @param runnable the runnable to execute
     */
    public void runLater(Runnable runnable)
    {
        assert nick(runnable != null);
        assert checkIsObjectManagerThread();
        // Requires a current event processor on its dispatch thread. Unlike runNowOrLater, it
        // never falls back to running immediately.
        assert nick(getCurrentEventProcessor() != null);
        assert nick(getCurrentEventProcessor().isEventDispatchThread());
        assert nick(!hasBeenDisposed());
        EventProcessor eventProcessor = getCurrentEventProcessor();
        assert nick(eventProcessor != null);
        assert nick(eventProcessor.isEventDispatchThread());
        
        // The runnable is wrapped, so it is skipped if this element is disposed before it runs.
        eventProcessor.asyncExec(getActualRunnableToRun(runnable));
    }

    /**
     * Runs the runnable either now if possible or later when this model object's thread is available.
     */
    public void runNowOrLater(Runnable runnable)
    {
        assert nick(runnable != null);
        assert nick(!hasBeenDisposed());

        EventProcessor eventProcessor = getCurrentEventProcessor();

        // With no event processor the runnable runs synchronously. The disposal check was done
        // above, so no wrapper is needed.
        if (eventProcessor == null)
        {
            runnable.run();
        }
        else
        {
            assert nick(eventProcessor != null);
            assert nick(eventProcessor.isEventDispatchThread());

            eventProcessor.asyncExec(getActualRunnableToRun(runnable));
        }
    }

    public void runAtEndOfCurrentEvent(Runnable runnable)
    {
        assert nick(runnable != null);
        assert checkIsObjectManagerThread();
        assert nick(!hasBeenDisposed());
        EventProcessor eventProcessor = getCurrentEventProcessor();
        assert nick(eventProcessor != null);
        assert nick(eventProcessor.isEventDispatchThread());
        // Queued for the end of the current event, which is sooner than asyncExec in runLater.
        eventProcessor.runAtEndOfCurrentEvent(getActualRunnableToRun(runnable));
    }

    
    private Runnable getActualRunnableToRun(final Runnable runnable)
    {
        assert nick(runnable != null);
        assert nick(!hasBeenDisposed());
        
        // Disposal is checked again when the runnable runs, because the element may be disposed
        // between scheduling and running. A skipped runnable is dropped silently.
        return () ->
        {
            if (!hasBeenDisposed())
                runnable.run();
        };
    }

    /**
     * Runs the runnable either now if possible
     * or at the end of the current event when this model object's thread is available.
     */
    public void runNowOrAtEndOfCurrentEvent(Runnable runnable)
    {
        assert nick(runnable != null);
        assert nick(!hasBeenDisposed());
        EventProcessor eventProcessor = getCurrentEventProcessor();
        
        // With no event processor there is no current event to wait for, so the runnable runs now.
        if (eventProcessor == null)
        {
            runnable.run();
        }
        else
        {
            assert nick(eventProcessor != null);
            assert nick(eventProcessor.isEventDispatchThread());
            
            eventProcessor.runAtEndOfCurrentEvent(getActualRunnableToRun(runnable));
        }
    }
    
    /**
     * Runs the runnable at the end of the current event.
     * If there is no current event, returns false without executing the runnable.
     */
    public boolean optionallyRunAtEndOfCurrentEvent(Runnable runnable)
    {
        assert nick(runnable != null);
        assert nick(!hasBeenDisposed());
    
        EventProcessor eventProcessor = getCurrentEventProcessor();
    
        // Returns false without running or queuing the runnable, so the caller must handle that
        // case.
        if (eventProcessor != null)
        {
            assert nick(eventProcessor != null);
            assert nick(eventProcessor.isEventDispatchThread());
        
            eventProcessor.runAtEndOfCurrentEvent(getActualRunnableToRun(runnable));
            return true;
        }
        else
            return false;
    }
    
    public void runAtVeryEndOfCurrentEvent(Runnable runnable)
    {
        assert nick(runnable != null);
        assert checkIsObjectManagerThread();
        assert nick(getCurrentEventProcessor() != null);
        assert nick(getCurrentEventProcessor().isEventDispatchThread());
        assert nick(!hasBeenDisposed());
        EventProcessor eventProcessor = getCurrentEventProcessor();
        assert nick(eventProcessor != null);
        assert nick(eventProcessor.isEventDispatchThread());
        // Uses the very-end queue, distinct from runAtEndOfCurrentEvent.
        eventProcessor.runAtTheVeryEndOfCurrentEvent(getActualRunnableToRun(runnable));
    }

    /**
     * Runs the runnable either now if possible
     * or at the very end of the current event when this model object's thread is available.
     */
    public void runNowOrAtVeryEndOfCurrentEvent(Runnable runnable)
    {
        assert nick(runnable != null);
        assert nick(!hasBeenDisposed());
        EventProcessor eventProcessor = getCurrentEventProcessor();

        if (eventProcessor == null)
        {
            runnable.run();
        }
        else
        {
            assert nick(eventProcessor != null);
            assert nick(eventProcessor.isEventDispatchThread());

            eventProcessor.runAtTheVeryEndOfCurrentEvent(getActualRunnableToRun(runnable));
        }
    }

    /**
     * Reports to the listener that an async task has been completed
     */
    public void asyncTaskCompleted(AsyncTaskCompletedListener listener)
    {
        // A null listener is ignored. Otherwise delivery goes through the event processor if one
        // is current, and is synchronous if none is.
        if (listener != null)
        {
            final EventProcessor eventProcessor = getCurrentEventProcessor();

            if (eventProcessor != null)
                eventProcessor.asyncTaskCompleted(listener);
            else
                listener.taskCompleted();
        }
    }
    
    /**
     * Reports to the listener that an async task has been completed
     * @param result the result of the task completion
     */
    public  <T> void asyncTaskCompleted(AsyncTaskResultListener<? super T> listener, T result)
    {
        if (listener != null)
        {
            final EventProcessor eventProcessor = getCurrentEventProcessor();

            if (eventProcessor != null)
                eventProcessor.asyncTaskCompleted(listener, result);
            else
                listener.taskCompleted(result);
        }
    }

    /**
     * Reports to the listener that an async task could not have been completed
     * @param errorMessage describing why the task could not have been completed
     */
    public final void errorExecutingAsyncTask(AsyncErrorListener listener, String errorMessage)
    {
        // The Exception is only created when there is a listener to receive it.
        if(listener != null)
            errorExecutingAsyncTask(listener, new Exception(errorMessage));
    }

    /**
     * Reports to the listener that an async task could not have been completed
     * @param error describing why the task could not have been completed
     */
    public void errorExecutingAsyncTask(AsyncErrorListener listener, Exception error)
    {
        // error must not be null even when listener is null.
        assert nick(error != null);
        if (listener != null)
        {
            final EventProcessor eventProcessor = getCurrentEventProcessor();

            if (eventProcessor != null)
                eventProcessor.errorExecutingAsyncTask(listener, error);
            else
                listener.errorExecutingTask(error);
    
        }
    }

    /**
     * Checks the invariant of this model element. Does nothing by default, subclasses may override it.
     *
     * @throws InvariantFailedException when the check fails
     */
    public void checkInvariant() throws InvariantFailedException
    {
    
    }
}
