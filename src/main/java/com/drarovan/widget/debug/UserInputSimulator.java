/*
 * UserInputSimulator keeps a list of input targets and runs a background simulator thread while it
 * is enabled. Adding a target calls setIsEnabled(true), and removing the last one calls
 * setIsEnabled(false); the isEnabledChanged hook then creates or shuts down the thread. The
 * property-change hooks pass each new setting on to the thread, but only while it exists. Most
 * methods that change targets assert that they run on the GUI event dispatch thread. One shared
 * instance is available through getDefault, and create builds more.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.debug.iface.IUserInputSimulator;
import com.drarovan.widget.menu.MenuWidget;

import java.util.List;

public class UserInputSimulator extends UserInputSimulatorBase implements IUserInputSimulator
{
    /**
     * Created lazily on the first getDefault call; the synchronized method keeps two threads from
     * each building one.
     */
    private static UserInputSimulator DEFAULT;
 
    public static synchronized UserInputSimulator getDefault() 
    {
        if (DEFAULT == null)
            DEFAULT = UserInputSimulator.create();
        return DEFAULT;
    }

    public static BooleanValue SHOW_SIMULATOR_FEATURES_TO_USER = new SimpleBooleanValue(false);

    /**
     * Construction runs in a fixed order: constructor, property init, afterConstruction, then an
     * invariant check that runs only when assertions are on.
     */
    public static UserInputSimulator create() {
        var object = new UserInputSimulator();
        object.initUserInputSimulator();
        object.afterConstruction();
        assert(DebugWidgetsModule.check(object.isInvariantValid()));
        return object;
    }

    /**
     * Protected so that instances come from create, which runs the initialization steps the
     * constructor skips.
     */
    protected UserInputSimulator() {
    }

    protected final void initUserInputSimulator() {
        initUserInputSimulatorProperties();
    }

    /**
     * The assertions require strict alternation: enable only when no thread exists, disable only
     * when one does. With assertions off, a second disable would call shutdown on null.
     */
    @Override
    protected void isEnabledChanged(boolean oldValue) {
        super.isEnabledChanged(oldValue);

        // create or shut down the simulator thread
        if (mIsEnabled) {
            assert(GuiToolkitCoreProject.nick(mSimulatorThread == null));
            mSimulatorThread = new UserInputSimulatorThread(this);
        }
        else {
            assert(GuiToolkitCoreProject.nick(mSimulatorThread != null));
            mSimulatorThread.shutdown();
            mSimulatorThread = null;
        }
    }

    /**
     * Only this hook and amplitudeChanged assert the event thread; the other hooks do not check
     * the calling thread.
     */
    @Override
    protected void frequencyChanged(double oldValue) {
        assert(GuiToolkitCoreProject.nick(isEventThread()));
        super.frequencyChanged(oldValue);

        // update simulator thread
        if (mSimulatorThread != null)
            mSimulatorThread.setFrequency(mFrequency);
    }

    @Override
    protected void timeInSecBetweenEventsChanged(double oldValue) {
        super.timeInSecBetweenEventsChanged(oldValue);

        // update simulator thread
        if (mSimulatorThread != null)
            mSimulatorThread.setTimeInSecBetweenEvents(mTimeInSecBetweenEvents);
    }

    @Override
    protected void shouldTimestampSimulatedEventsChanged(boolean oldValue) {
        super.shouldTimestampSimulatedEventsChanged(oldValue);

        // update simulator thread
        if (mSimulatorThread != null)
            mSimulatorThread.setShouldTimestampEvents(mShouldTimestampSimulatedEvents);
    }

    @Override
    protected void inputResolutionBitCountChanged(int oldValue) {
        super.inputResolutionBitCountChanged(oldValue);

        // update simulator thread
        if (mSimulatorThread != null)
            mSimulatorThread.setInputResolutionBitCount(mInputResolutionBitCount);
    }

    @Override
    protected void amplitudeChanged(double oldValue) {
        assert(GuiToolkitCoreProject.nick(isEventThread()));
        super.amplitudeChanged(oldValue);

        // update simulator thread
        if (mSimulatorThread != null)
            mSimulatorThread.setAmlitude(mAmplitude);
    }

    @Override
    protected void shapeChanged(SimulatedUserInputShape oldValue) {
        super.shapeChanged(oldValue);

        // update simulator thread
        if (mSimulatorThread != null)
            mSimulatorThread.setShape(mShape);
    }

    /**
     * Precondition: no stored target may match by equality or by the same target object and method
     * name. While disabled, the thread is null, so the target is only stored and notified before
     * setIsEnabled creates the thread.
     */
    public void addTarget(UserInputSimulatorTarget target) 
    {
        assert(GuiToolkitCoreProject.nick(isEventThread()));
        assert(GuiToolkitCoreProject.nick(getExistingTarget(target) == null));
        
        // add the target to our list and notify it
        mTargets.add(target);
        target.addedToUserInputSimulator(this);
        
        // pass it to the simulator thread
        if (mSimulatorThread != null)
            mSimulatorThread.addTarget(target);

        // enable the simulator
        setIsEnabled(true);
    }

    /**
     * Works on the stored matching entry, not the argument, because a match may differ in identity
     * but share the object and method name. With assertions off, an unknown target is silently
     * ignored.
     */
    public void removeTarget(UserInputSimulatorTarget target) 
    {
        assert(GuiToolkitCoreProject.nick(isEventThread()));
        var existing_target = getExistingTarget(target);
        assert(GuiToolkitCoreProject.nick(existing_target != null));
        if (existing_target == null)
            return;

        // remove the target from the thread before removing it from our
        // own list
        if (mSimulatorThread != null)
            mSimulatorThread.removeTarget(existing_target);
        
        // remove the target from our list and notify it
        mTargets.remove(existing_target);
        existing_target.removedFromUserInputSimulator(this);

        // disable the simulator if there are no more targets
        if (mTargets.isEmpty()) 
            setIsEnabled(false);

        assert(GuiToolkitCoreProject.nick(getExistingTarget(target) == null));
    }

    /**
     * Iterates a snapshot because removeTarget modifies mTargets during the loop; the equals call
     * runs on the non-null object, so entries with null target objects are not dereferenced here.
     */
    public void removeTargetsForObject(Object object) 
    {
        assert(GuiToolkitCoreProject.nick(isEventThread()));
        assert(GuiToolkitCoreProject.nick(object != null));

        if (mTargets.isEmpty())
            return;

        for (var t : List.copyOf(mTargets))
        {
            if (object.equals(t.getSimulatedUserInputTargetObject()))
                removeTarget(t);
        }
    }

    /**
     * Each removal may disable the simulator once the list empties, which shuts the thread down.
     */
    public void removeAllTargets() 
    {
        assert(GuiToolkitCoreProject.nick(isEventThread()));

        if (mTargets.isEmpty())
            return;

        for (var t : List.copyOf(mTargets))
            removeTarget(t);
    }

    public boolean isEventThread() {
        return GUIApplication.getInstance().isEventDispatchThread();
    }

    /**
     * False whenever the simulator is disabled, because the thread reference is then null.
     */
    public boolean isSimulatorThread() {
        return mSimulatorThread != null && mSimulatorThread == Thread.currentThread();
    }

    public boolean hasTarget(UserInputSimulatorTarget target) {
        assert(GuiToolkitCoreProject.nick(target != null));
        return getExistingTarget(target) != null;
    }

    /**
     * For example, two distinct target instances that both wrap the same widget with method name
     * "scroll" are treated as the same target. Only the first match in list order is returned.
     */
    public UserInputSimulatorTarget getExistingTarget(UserInputSimulatorTarget target) {
        assert(GuiToolkitCoreProject.nick(target != null));
        return mTargets
            .stream()
            .filter(t -> 
                t.equals(target) ||
                (
                    t.getSimulatedUserInputTargetObject().equals(target.getSimulatedUserInputTargetObject()) &&
                    t.getUserInputSimulatorMethodName().equals(target.getUserInputSimulatorMethodName())
                )
            )
            .findFirst()
            .orElse(null);
    }

    /**
     * The returned value starts as a snapshot of membership and does not track later changes made
     * elsewhere. Setting it adds or removes through the normal paths, so it can enable or disable
     * the simulator.
     */
    public BooleanValue getHasTargetValue(UserInputSimulatorTarget target) {
        return new SimpleBooleanValue(hasTarget(target)) {
            @Override
            public void setBoolValue(boolean value) {                
                super.setBoolValue(value);
                var existing = getExistingTarget(target);
                if (value) {
                    if (existing == null)
                        addTarget(target);
                }
                else {
                    if (existing != null)
                        removeTarget(existing);
                }
            }
        };
    }

    /**
     * Adds one menu item per visited target, labelled with its method name and bound to a toggle
     * value that adds or removes that target.
     */
    public void addUserInputSimulatorMenuItems(
        UserInputSimulatorTargetable targetable, 
        MenuWidget menu) 
    {
        targetable.visitAllUserInputSimulatorTargets(
            t -> menu.addMenuItem(
                t.getUserInputSimulatorMethodName(), 
                getHasTargetValue(t)));
    }

    /**
     * Returns the live list itself, so callers see later additions and removals.
     */
    public ListValue<UserInputSimulatorTarget> getTargets() {
        return mTargets;
    }

    /**
     * Package-private so other classes in this package can reach the list directly.
     */
    final SimpleListValue<UserInputSimulatorTarget> mTargets = 
        new SimpleListValue<UserInputSimulatorTarget>();
    /**
     * Non-null exactly while the simulator is enabled, as set by isEnabledChanged.
     */
    private UserInputSimulatorThread mSimulatorThread;

}
