/*
 * Registers the tag widget classes with a model as the tag_widgets module. register does nothing
 * if the model already has a module of this name. Otherwise it registers the base, scroller and
 * text widget modules, builds this module, whose constructor registers the four class definitions,
 * and then runs init to record the dependencies and set up the classes. The first instance
 * constructed is kept as the static instance that getInstance returns.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.scroller.ScrollerWidgetsModule;
import com.drarovan.widget.text.TextWidgetsModule;

import java.util.Arrays;

public class TagWidgetsModule extends ModuleDefinition
{
  public static boolean check(final boolean evaluatedExpression)
  {
    // Called inside assert statements, so it is evaluated only when assertions are enabled; the
    // message passed is empty.
    return ASSERTION_CHECKER.check("ramona-code-gen",
                                   AssertionSeverity.MAJOR,
                                   evaluatedExpression,
                                   "");
  }

  public static boolean hasBeenRegistered()
  {
    // True once any module has been constructed, since the constructor sets INSTANCE whichever
    // model it goes to.
    return INSTANCE != null;
  }

  public static void register(final Model model)
  {
    assert check(model != null);

    if (model.getModuleDefinition(NAME) == null)
    {
      // The dependency modules are registered first so that init can look them up by name in the
      // model.
      BaseWidgetsModule.register(model);
      ScrollerWidgetsModule.register(model);
      TextWidgetsModule.register(model);

      final var module = new TagWidgetsModule();

      model.registerModule(module);
      module.init();
    }
  }

  public static final TagWidgetsModule getInstance()
  {
    assert check(hasBeenRegistered());
    assert check(INSTANCE != null);

    return INSTANCE;
  }

  // Constructors and Factories

  private TagWidgetsModule()
  {
    super(NAME);

    // Only the first constructed module becomes the shared instance.
    if (INSTANCE == null)
      INSTANCE = this;

    // Each task registers at most one class definition. forEach on the parallel stream returns
    // only after every task has run, in no fixed order.
    final var registerTasks = new Runnable[]
    { this::register0, this::register1, this::register2, this::register3, this::register4, this::register5,
      this::register6, this::register7 };

    // The class registrations run in parallel
    Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
  }

  // Business Methods

  private void register0()
  {
    registerClass(TagPillWidgetClass.CLASS_DEFINITION);
  }

  private void register1()
  {
    registerClass(TagMatrixWidgetClass.CLASS_DEFINITION);
  }

  private void register2()
  {
    registerClass(TagEntryWidgetClass.CLASS_DEFINITION);
  }

  private void register3()
  {
    registerClass(TagTextInputWidgetClass.CLASS_DEFINITION);
  }

  private void register4()
  {

  }

  private void register5()
  {

  }

  private void register6()
  {

  }

  private void register7()
  {

  }

  private void init()
  {
    this.addDependency(this.getModel().getModuleDefinition("base_widgets"));
    this.addDependency(this.getModel().getModuleDefinition("scroller_widgets"));
    this.addDependency(this.getModel().getModuleDefinition("text_widgets"));

    // Set-up runs in three passes: parents for all four classes, then members, then invariants, so
    // each pass starts only after the one before has finished for every class.
    TagPillWidgetClass.CLASS_DEFINITION.initParentClass();
    TagMatrixWidgetClass.CLASS_DEFINITION.initParentClass();
    TagEntryWidgetClass.CLASS_DEFINITION.initParentClass();
    TagTextInputWidgetClass.CLASS_DEFINITION.initParentClass();
    TagPillWidgetClass.CLASS_DEFINITION.addMembers();
    TagMatrixWidgetClass.CLASS_DEFINITION.addMembers();
    TagEntryWidgetClass.CLASS_DEFINITION.addMembers();
    TagTextInputWidgetClass.CLASS_DEFINITION.addMembers();
    TagPillWidgetClass.CLASS_DEFINITION.addInvariants();
    TagMatrixWidgetClass.CLASS_DEFINITION.addInvariants();
    TagEntryWidgetClass.CLASS_DEFINITION.addInvariants();
    TagTextInputWidgetClass.CLASS_DEFINITION.addInvariants();
  }

  private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("tag_widgets")
  {};

  private static final AssertionChecker ASSERTION_CHECKER = TagWidgetsModule.MODULE_JAVA_PROJECT
    .getAssertionChecker();

  public static final String NAME = "tag_widgets";

  private static TagWidgetsModule INSTANCE = null;
}
