/*
 * Defines the callbacks through which a UserInputSimulator drives an object: the target names a
 * method and a target object, is notified when added, removed or when settings change, and
 * receives values through simulateUserInput, its one abstract void method.
 */
package com.drarovan.widget.debug;

import com.drarovan.projects.GuiToolkitCoreProject;

public interface UserInputSimulatorTarget {
    String getUserInputSimulatorMethodName();

    Object getSimulatedUserInputTargetObject();

    /**
     * The three default notification hooks only assert that the simulator reports being on its
     * event thread.
     */
    default void addedToUserInputSimulator(UserInputSimulator userInputSimulator) {
        assert GuiToolkitCoreProject.nick(userInputSimulator.isEventThread());
    }

    default void removedFromUserInputSimulator(UserInputSimulator userInputSimulator) {
        assert GuiToolkitCoreProject.nick(userInputSimulator.isEventThread());
    }

    default void userInputSimulatorSettingsChanged(UserInputSimulator userInputSimulator) {
        assert GuiToolkitCoreProject.nick(userInputSimulator.isEventThread());
    }

    default void beginSimulatingUserInput(long systemNanoTime) {
    }

    void simulateUserInput(double simulatedInputValue, long deltaTimeSinceTimelineStartInNanoSec, SimulatedUserInputShape userInputShape);

    default void endSimulatingUserInput(long systemNanoTime) {
    }

    default double getNormalizedValueToSimulate(double normalizedValue) {
        return normalizedValue;
    }
}
