/*
 * Lets an object hand its user input simulator targets to a visitor.
 */
package com.drarovan.widget.debug;

import java.util.function.Consumer;

public interface UserInputSimulatorTargetable {
    void visitAllUserInputSimulatorTargets(Consumer<UserInputSimulatorTarget> visitor);
}
