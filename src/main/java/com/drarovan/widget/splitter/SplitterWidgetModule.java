/*
 * Defines the splitter widget module and installs it into a Model at most once. register first
 * brings in the base widgets module and then builds this module, whose constructor registers its
 * class and two enums. It then attaches the module to the model, and init declares the dependency
 * and completes the class definition. The first instance built is kept in a static field for
 * getInstance.
 */
package com.drarovan.widget.splitter;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;

import java.util.Arrays;

public class SplitterWidgetModule extends ModuleDefinition {
  /**
   * Returns a boolean so it can sit inside assert statements, which skip it when assertions are
   * disabled.
   */
  public static boolean check(boolean evaluatedExpression) {
    return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, "");
  }

  public static boolean hasBeenRegistered() {
    return INSTANCE != null;
  }

  public static void register(Model model) {
    assert check(model != null);
    // A repeated call for a model that already holds a module of this name does nothing.
    if (model.getModuleDefinition(SplitterWidgetModule.NAME) == null) {
      BaseWidgetsModule.register(model);
      SplitterWidgetModule module = new SplitterWidgetModule();
      model.registerModule(module);
      // init runs after registerModule because it reads getModel().
      module.init();
    }
  }

  public static final SplitterWidgetModule getInstance() {
    assert check(hasBeenRegistered());
    assert check(INSTANCE != null);
    return INSTANCE;
  }

  private SplitterWidgetModule() {
    super(SplitterWidgetModule.NAME);
    // Only the first instance is kept, so getInstance keeps returning it even when a later model
    // gets a new module.
    if (INSTANCE == null) {
      INSTANCE = this;
    }
    // Class registration tasks are run in parallel
    Runnable[] registerTasks = new Runnable[] {
        this::register0,
        this::register1,
        this::register2,
        this::register3,
        this::register4,
        this::register5,
        this::register6,
        this::register7,
    };
    // forEach on the parallel stream returns only after every task has finished, so the enums are
    // registered after the class.
    Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
    registerEnum(SplitterQuantizationModeDefinition.ENUM_DEFINITION);
    registerEnum(SplitterResizeModeDefinition.ENUM_DEFINITION);
  }

  private void register0() {
    registerClass(SplitterWidgetClass.CLASS_DEFINITION);
  }

  private void register1() {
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
    addDependency(getModel().getModuleDefinition("base_widgets"));
    SplitterWidgetClass.CLASS_DEFINITION.initParentClass();
    SplitterWidgetClass.CLASS_DEFINITION.addMembers();
    SplitterWidgetClass.CLASS_DEFINITION.addInvariants();
  }

  public static final String NAME = "splitter_widget";

  private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject(SplitterWidgetModule.NAME) { };

  private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

  private static SplitterWidgetModule INSTANCE;

}
