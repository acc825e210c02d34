/*
 * Registers the chooser widget module with a reflective Model, along with the modules it depends
 * on, and provides its assertion hook. The static register method is the entry point. It registers
 * the dependency modules, then builds the module, whose constructor registers all eleven chooser
 * class descriptors. It then adds the module to the model and calls init. init wires the
 * dependencies and then runs three passes over every descriptor: parent classes, members,
 * invariants. The first instance built is kept in INSTANCE, and check is the target of every
 * assert in this package's class descriptors.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.button.ButtonWidgetsModule;
import com.drarovan.widget.menu.MenuWidgetsModule;
import com.drarovan.widget.theme.WidgetThemeModule;

import java.util.Arrays;

public class ChooserWidgetsModule extends ModuleDefinition {
   private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("chooser_widgets") {
   };

   private static final AssertionChecker ASSERTION_CHECKER = ChooserWidgetsModule.MODULE_JAVA_PROJECT
         .getAssertionChecker();

   private static ChooserWidgetsModule INSTANCE;

   public static final String NAME = "chooser_widgets";

   public static boolean check(final boolean pEvaluatedExpression) {
      // The checker's result decides whether the surrounding assert fails; callers pass only the
      // evaluated condition.
      return ChooserWidgetsModule.ASSERTION_CHECKER.check("ramona-code-gen",
            AssertionSeverity.MAJOR, pEvaluatedExpression, "");
   }

   public static boolean hasBeenRegistered() {
      // True once any ChooserWidgetsModule has been constructed, whichever model it was registered
      // with.
      return ChooserWidgetsModule.INSTANCE != null;
   }

   public static void register(final Model pModel) {
      assert ChooserWidgetsModule.check(pModel != null);
      // The name lookup makes a repeated register call on the same model do nothing, so classes
      // and dependencies are not registered twice.
      if (pModel.getModuleDefinition(NAME) == null) {
         // Dependency modules are registered before this module is built, so the name lookups in
         // init can find them.
         BaseWidgetsModule.register(pModel);
         ButtonWidgetsModule.register(pModel);
         MenuWidgetsModule.register(pModel);
         WidgetThemeModule.register(pModel);
         final ChooserWidgetsModule module = new ChooserWidgetsModule();
         pModel.registerModule(module);
         // init runs only after registerModule, so getModel inside it refers to this model.
         module.init();
      }
   }

   public static final ChooserWidgetsModule getInstance() {
      assert ChooserWidgetsModule.check(ChooserWidgetsModule.hasBeenRegistered());
      assert ChooserWidgetsModule.check(ChooserWidgetsModule.INSTANCE != null);
      // Returns the first module ever constructed; registering with a second model builds a new
      // module but leaves INSTANCE as it was.
      return ChooserWidgetsModule.INSTANCE;
   }

   private ChooserWidgetsModule() {
      super(NAME);
      // Only the first construction sets INSTANCE, so later modules never replace it.
      if (ChooserWidgetsModule.INSTANCE == null) {
         ChooserWidgetsModule.INSTANCE = this;
      }
      final Runnable[] registerTasks = { this::register0, this::register1, this::register2,
            this::register3, this::register4, this::register5, this::register6, this::register7, };
      // The eight tasks may run at the same time and in any order; forEach returns only after all
      // of them have finished, so every class is registered before the constructor returns.
      Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
   }

   private void register0() {
      registerClass(InlineChooserWidgetClass.CLASS_DEFINITION);
      registerClass(ButtonGridChooserWidgetClass.CLASS_DEFINITION);
   }

   private void register1() {
      registerClass(PopupChooserWidgetClass.CLASS_DEFINITION);
      registerClass(AbstractButtonGroupChooserWidgetClass.CLASS_DEFINITION);
   }

   private void register2() {
      registerClass(ChooserWidgetClass.CLASS_DEFINITION);
      registerClass(StepperChooserWidgetClass.CLASS_DEFINITION);
   }

   private void register3() {
      registerClass(ButtonGroupChooserWidgetClass.CLASS_DEFINITION);
   }

   private void register4() {
      registerClass(PopupChooserItemWidgetClass.CLASS_DEFINITION);
   }

   private void register5() {
      registerClass(AbstractButtonChooserWidgetClass.CLASS_DEFINITION);
   }

   private void register6() {
      registerClass(RadioButtonGroupChooserWidgetClass.CLASS_DEFINITION);
   }

   private void register7() {
      registerClass(ButtonGroupChooserButtonWidgetClass.CLASS_DEFINITION);
   }

   private void init() {
      addDependency(getModel().getModuleDefinition("base_widgets"));
      addDependency(getModel().getModuleDefinition("button_widgets"));
      addDependency(getModel().getModuleDefinition("menu_widgets"));
      addDependency(getModel().getModuleDefinition("widget_theme"));
      // Every descriptor gets its parent before any member pass starts, and every member pass
      // finishes before the first addInvariants, so each pass sees all eleven classes done with
      // the one before it.
      InlineChooserWidgetClass.CLASS_DEFINITION.initParentClass();
      PopupChooserWidgetClass.CLASS_DEFINITION.initParentClass();
      ChooserWidgetClass.CLASS_DEFINITION.initParentClass();
      ButtonGroupChooserWidgetClass.CLASS_DEFINITION.initParentClass();
      PopupChooserItemWidgetClass.CLASS_DEFINITION.initParentClass();
      AbstractButtonChooserWidgetClass.CLASS_DEFINITION.initParentClass();
      RadioButtonGroupChooserWidgetClass.CLASS_DEFINITION.initParentClass();
      ButtonGroupChooserButtonWidgetClass.CLASS_DEFINITION.initParentClass();
      ButtonGridChooserWidgetClass.CLASS_DEFINITION.initParentClass();
      AbstractButtonGroupChooserWidgetClass.CLASS_DEFINITION.initParentClass();
      StepperChooserWidgetClass.CLASS_DEFINITION.initParentClass();
      InlineChooserWidgetClass.CLASS_DEFINITION.addMembers();
      PopupChooserWidgetClass.CLASS_DEFINITION.addMembers();
      ChooserWidgetClass.CLASS_DEFINITION.addMembers();
      ButtonGroupChooserWidgetClass.CLASS_DEFINITION.addMembers();
      PopupChooserItemWidgetClass.CLASS_DEFINITION.addMembers();
      AbstractButtonChooserWidgetClass.CLASS_DEFINITION.addMembers();
      RadioButtonGroupChooserWidgetClass.CLASS_DEFINITION.addMembers();
      ButtonGroupChooserButtonWidgetClass.CLASS_DEFINITION.addMembers();
      ButtonGridChooserWidgetClass.CLASS_DEFINITION.addMembers();
      AbstractButtonGroupChooserWidgetClass.CLASS_DEFINITION.addMembers();
      StepperChooserWidgetClass.CLASS_DEFINITION.addMembers();
      InlineChooserWidgetClass.CLASS_DEFINITION.addInvariants();
      PopupChooserWidgetClass.CLASS_DEFINITION.addInvariants();
      ChooserWidgetClass.CLASS_DEFINITION.addInvariants();
      ButtonGroupChooserWidgetClass.CLASS_DEFINITION.addInvariants();
      PopupChooserItemWidgetClass.CLASS_DEFINITION.addInvariants();
      AbstractButtonChooserWidgetClass.CLASS_DEFINITION.addInvariants();
      RadioButtonGroupChooserWidgetClass.CLASS_DEFINITION.addInvariants();
      ButtonGroupChooserButtonWidgetClass.CLASS_DEFINITION.addInvariants();
      ButtonGridChooserWidgetClass.CLASS_DEFINITION.addInvariants();
      AbstractButtonGroupChooserWidgetClass.CLASS_DEFINITION.addInvariants();
      StepperChooserWidgetClass.CLASS_DEFINITION.addInvariants();
   }
}
