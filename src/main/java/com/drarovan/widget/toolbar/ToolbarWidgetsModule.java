/*
 * Registers the toolbar widget classes with a model. register first registers the button and
 * numeric widget modules. It then constructs this module, which registers both class definitions,
 * adds the module to the model and calls init to record dependencies and set up the classes.
 * Repeating the call on a model that already has this module does nothing.
 */
package com.drarovan.widget.toolbar;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.button.ButtonWidgetsModule;
import com.drarovan.widget.numeric.NumericWidgetsModule;

import java.util.Arrays;

public class ToolbarWidgetsModule extends ModuleDefinition {
  private static final JavaProject MODULE_JAVA_PROJECT =
      new JavaProject("toolbar_widgets") {
      };
  private static final AssertionChecker ASSERTION_CHECKER =
      MODULE_JAVA_PROJECT.getAssertionChecker();
  private static ToolbarWidgetsModule INSTANCE;
  public static final String NAME = "toolbar_widgets";

  /**
   * Reports the condition at MAJOR severity and returns it. Callers wrap it in assert, so it runs
   * only when assertions are enabled.
   */
  public static boolean check(boolean evaluatedExpression) {
    return ASSERTION_CHECKER.check("ramona-code-gen",
        AssertionSeverity.MAJOR, evaluatedExpression, "");
  }

  public static boolean hasBeenRegistered() {
    return INSTANCE != null;
  }

  public static void register(Model model) {
    assert check(model != null);

    if (model.getModuleDefinition(NAME) == null) {
      ButtonWidgetsModule.register(model);
      NumericWidgetsModule.register(model);

      ToolbarWidgetsModule moduleDefinition = new ToolbarWidgetsModule();
      model.registerModule(moduleDefinition);
      moduleDefinition.init();
    }
  }

  public static final ToolbarWidgetsModule getInstance() {
    assert check(hasBeenRegistered());
    assert check(INSTANCE != null);
    return INSTANCE;
  }

  private ToolbarWidgetsModule() {
    super(NAME);

    // Only the first instance is kept, and hasBeenRegistered is true from this point, before
    // registerModule and init run.
    if (INSTANCE == null) {
      INSTANCE = this;
    }

    // Class registration runs in parallel.
    Runnable[] registerTasks = {
      this::register0, this::register1, this::register2, this::register3, this::register4,
      this::register5, this::register6, this::register7
    };
    // Runs on a parallel stream, so the order in which the classes are registered is not fixed.
    Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
  }

  private void register0() {
    registerClass(ToolbarButtonWidgetClass.CLASS_DEFINITION);
  }

  private void register1() {
    registerClass(ToolbarWidgetClass.CLASS_DEFINITION);
  }

  private void register2() {
  }

  private void register3() {
  }

  private void register4() {
  }

  private void register5() {
  }

  private void register6() {
  }

  private void register7() {
  }

  private void init() {
    // The dependencies are looked up by name, which is why register adds those modules before this
    // one.
    addDependency(getModel().getModuleDefinition("button_widgets"));
    addDependency(getModel().getModuleDefinition("numeric_widgets"));

    // Each phase runs for both classes before the next phase starts.
    ToolbarButtonWidgetClass.CLASS_DEFINITION.initParentClass();
    ToolbarWidgetClass.CLASS_DEFINITION.initParentClass();
    ToolbarButtonWidgetClass.CLASS_DEFINITION.addMembers();
    ToolbarWidgetClass.CLASS_DEFINITION.addMembers();
    ToolbarButtonWidgetClass.CLASS_DEFINITION.addInvariants();
    ToolbarWidgetClass.CLASS_DEFINITION.addInvariants();
  }
}
