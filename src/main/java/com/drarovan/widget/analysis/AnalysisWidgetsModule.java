package com.drarovan.widget.analysis;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;

import java.util.Arrays;

/**
 * <p>Definition of the analysis_widgets module.</p>
 */
@SuppressWarnings("all")
public class AnalysisWidgetsModule extends ModuleDefinition {
  private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("analysis_widgets") {};

  private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

  /**
   * Callers wrap this in assert, so the check runs only when assertions are enabled. A false
   * result makes the assert fail.
   */
  public static boolean check(boolean evaluatedExpression) {
    return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, "");
  }

  /**
   * Unique instance of the analysis_widgets module definition.
   */
  private static AnalysisWidgetsModule INSTANCE = null;

  /**
   * The name of this module.
   */
  public static final String NAME = "analysis_widgets";

  /**
   * Global flag to check whether this module has been registered already.
   * <p>This flag should not be accessed anywhere outside of this class.</p>
   * @return {@code true} if this module has been registered, {@code false}
   *   otherwise.
   */
  public static boolean hasBeenRegistered() {
    return INSTANCE != null;
  }

  /**
   * Registers this module in the given model.
   * <p>If this module has already been registered, does nothing.</p>
   * @param model
   */
  public static void register(Model model) {
    assert AnalysisWidgetsModule.check(model != null);
    // The lookup in the model makes registering twice in the same model do nothing. base_widgets
    // is registered first because init() adds it as a dependency.
    if (model.getModuleDefinition(NAME) == null) {
      BaseWidgetsModule.register(model);
      AnalysisWidgetsModule moduleDefinition = new AnalysisWidgetsModule();
      model.registerModule(moduleDefinition);
      moduleDefinition.init();
    }
  }

  /**
   * Returns the unique instance of the analysis_widgets module.
   * <p>Make sure that the module has been registered in a model by
   * calling {@code #register()} before any call to this method.</p>
   * @return The instance of this module.
   */
  public static final AnalysisWidgetsModule getInstance() {
    assert AnalysisWidgetsModule.check(hasBeenRegistered() == true);
    assert AnalysisWidgetsModule.check(INSTANCE != null);
    return INSTANCE;
  }

  /**
   * <p>Constructs the definition for the analysis_widgets module
   * and all of its members.</p>
   * <p>All dependencies needed to construct the module's dependencies
   * should be registered first during static initialization.</p>
   */
  private AnalysisWidgetsModule() {
    super(NAME);
    // Only the first instance is kept, so a module built later for another model does not replace
    // what getInstance() returns.
    if (INSTANCE == null) {
      INSTANCE = this;
    }
    Runnable[] registerTasks = {
        this::register0,
        this::register1,
        this::register2,
        this::register3,
        this::register4,
        this::register5,
        this::register6,
        this::register7 };
    // the class registrations run in parallel
    Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
  }


  private void register0() {
    registerClass(MeterWidgetClass.CLASS_DEFINITION);
  }

  private void register1() {
    registerClass(AbstractMeterScaleWidgetClass.CLASS_DEFINITION);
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

  /**
   * <p>Performs module-level initialization operations after all elements of this module have been defined.</p>
   * <p> Used to resolve references to objects that are defined by other modules.</p>
   */
  private void init() {
    // Order matters: all parents are set before any members are added, and all members are added
    // before any invariants.
    addDependency(getModel().getModuleDefinition("base_widgets"));
    MeterWidgetClass.CLASS_DEFINITION.initParentClass();
    AbstractMeterScaleWidgetClass.CLASS_DEFINITION.initParentClass();
    MeterWidgetClass.CLASS_DEFINITION.addMembers();
    AbstractMeterScaleWidgetClass.CLASS_DEFINITION.addMembers();
    MeterWidgetClass.CLASS_DEFINITION.addInvariants();
    AbstractMeterScaleWidgetClass.CLASS_DEFINITION.addInvariants();
  }

}
