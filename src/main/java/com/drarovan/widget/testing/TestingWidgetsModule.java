/*
 * Registers the testing widget classes with a reflection Model as one module named
 * testing_widgets. The register method first makes sure the base, scroller and text widget modules
 * are present. It then constructs this module, whose constructor registers each class definition,
 * hands the module to the model, and finally runs init to record dependencies and complete the
 * class definitions in phases. The first instance constructed is kept as the static singleton that
 * getInstance returns.
 */
package com.drarovan.widget.testing;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.scroller.ScrollerWidgetsModule;
import com.drarovan.widget.text.TextWidgetsModule;

import java.util.Arrays;

public class TestingWidgetsModule extends ModuleDefinition {
  private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("testing_widgets") {
  };

  private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

  private static TestingWidgetsModule INSTANCE = null;

  public static final String NAME = "testing_widgets";

  /**
   * Passes the expression to the project's assertion checker at MAJOR severity and returns the
   * checker's verdict; callers wrap it in assert, so it only runs when assertions are enabled.
   */
  public static boolean check(boolean evaluatedExpression) {
    return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, "");
  }

  public static boolean hasBeenRegistered() { return INSTANCE != null; }

  public static void register(Model model) {
    assert check(model != null);

    // Registration is idempotent: if the model already holds a module with this name, neither it
    // nor its dependencies are registered again.
    if (model.getModuleDefinition(NAME) == null) {
      BaseWidgetsModule.register(model);
      ScrollerWidgetsModule.register(model);
      TextWidgetsModule.register(model);
      TestingWidgetsModule module = new TestingWidgetsModule();
      model.registerModule(module);
      // init runs only after registerModule, and it looks up the sibling modules through
      // getModel().
      module.init();
    }
  }

  public static final TestingWidgetsModule getInstance() {
    assert check(hasBeenRegistered());
    assert check(INSTANCE != null);
    return INSTANCE;
  }

  private TestingWidgetsModule() {
    super(NAME);

    if (INSTANCE == null) INSTANCE = this;

    // The eight tasks run on a parallel stream, so registerClass can be entered from several
    // threads at once; the last two tasks do nothing.
    final Runnable[] registerTasks = new Runnable[]{this::register0, this::register1, this::register2, this::register3, this::register4, this::register5, this::register6, this::register7};
    Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
  }

  private void register0() { registerClass(AssertionInfoWidgetClass.CLASS_DEFINITION); }

  private void register1() { registerClass(TestCellWidgetClass.CLASS_DEFINITION); }

  private void register2() { registerClass(TestIconWidgetClass.CLASS_DEFINITION); }

  private void register3() { registerClass(TestSummaryReportWidgetClass.CLASS_DEFINITION); }

  private void register4() { registerClass(TestCheckWidgetClass.CLASS_DEFINITION); }

  private void register5() { registerClass(TestRunnerWidgetClass.CLASS_DEFINITION); }

  private void register6() {
  }

  private void register7() {
  }

  /**
   * Each phase covers all six classes before the next one starts: parent links first, then
   * members, then invariants, so every class has its parent set before any member or invariant is
   * added.
   */
  private void init() {
    addDependency(getModel().getModuleDefinition("base_widgets"));
    addDependency(getModel().getModuleDefinition("scroller_widgets"));
    addDependency(getModel().getModuleDefinition("text_widgets"));
    AssertionInfoWidgetClass.CLASS_DEFINITION.initParentClass();
    TestCellWidgetClass.CLASS_DEFINITION.initParentClass();
    TestIconWidgetClass.CLASS_DEFINITION.initParentClass();
    TestSummaryReportWidgetClass.CLASS_DEFINITION.initParentClass();
    TestCheckWidgetClass.CLASS_DEFINITION.initParentClass();
    TestRunnerWidgetClass.CLASS_DEFINITION.initParentClass();
    AssertionInfoWidgetClass.CLASS_DEFINITION.addMembers();
    TestCellWidgetClass.CLASS_DEFINITION.addMembers();
    TestIconWidgetClass.CLASS_DEFINITION.addMembers();
    TestSummaryReportWidgetClass.CLASS_DEFINITION.addMembers();
    TestCheckWidgetClass.CLASS_DEFINITION.addMembers();
    TestRunnerWidgetClass.CLASS_DEFINITION.addMembers();
    AssertionInfoWidgetClass.CLASS_DEFINITION.addInvariants();
    TestCellWidgetClass.CLASS_DEFINITION.addInvariants();
    TestIconWidgetClass.CLASS_DEFINITION.addInvariants();
    TestSummaryReportWidgetClass.CLASS_DEFINITION.addInvariants();
    TestCheckWidgetClass.CLASS_DEFINITION.addInvariants();
    TestRunnerWidgetClass.CLASS_DEFINITION.addInvariants();
  }
}
