/*
 * Registers the text widget module with a Model: register first adds the base and scroller widget
 * modules, then builds this module, whose constructor registers thirteen widget class definitions
 * from parallel tasks, and finally calls init, which adds dependencies and completes the
 * definitions in three ordered passes. The first module constructed is kept in a static field for
 * getInstance.
 */
package com.drarovan.widget.text;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.scroller.ScrollerWidgetsModule;

import java.util.Arrays;

public class TextWidgetsModule extends ModuleDefinition {

   private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("text_widgets") {
      // Intentionally empty
   };

   private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

   /**
    * Passes the condition to the project's assertion checker at MAJOR severity and returns its
    * answer; callers use it inside assert statements, so it runs only with assertions enabled.
    */
   public static boolean check(final boolean evaluatedExpression) {
      return ASSERTION_CHECKER.check(
         "ramona-code-gen",
         AssertionSeverity.MAJOR,
         evaluatedExpression,
         "");
   }

   /**
    * Becomes true at the first construction and stays true; it does not tell whether a given Model
    * holds the module.
    */
   public static boolean hasBeenRegistered() {
      return INSTANCE != null;
   }

   public static void register(final Model model) {
      // Without assertions, a null model fails on the next line with a NullPointerException.
      assert check(model != null);
      // Does nothing if the model already has a module under NAME, so repeat calls with the same
      // model have no effect.
      if (model.getModuleDefinition(NAME) == null) {
         BaseWidgetsModule.register(model);
         ScrollerWidgetsModule.register(model);

         final TextWidgetsModule module = new TextWidgetsModule();
         model.registerModule(module);

         // init comes last; it looks up the two dependency modules, registered above, through
         // getModel().
         module.init();
      }
   }

   /**
    * With assertions disabled and nothing registered yet, this returns null.
    */
   public static final TextWidgetsModule getInstance() {
      assert check(hasBeenRegistered());
      assert check(INSTANCE != null);
      return INSTANCE;
   }

   private TextWidgetsModule() {
      super(NAME);

      /*
      ** Store reference to singleton instance.
      */
      if (INSTANCE == null) {
         // Only the first construction is kept; a module built for a later Model leaves INSTANCE
         // unchanged.
         INSTANCE = this;
      }

      final Runnable[] registerTasks = new Runnable[] {
         this::register0,
         this::register1,
         this::register2,
         this::register3,
         this::register4,
         this::register5,
         this::register6,
         this::register7
      };
      // forEach returns only after every task has finished, so all thirteen classes are registered
      // when the constructor ends; the order across tasks is not fixed, and registerClass may run
      // on several threads at once.
      Arrays.stream(registerTasks).parallel().forEach(r -> r.run());
   }

   /**
    * Any class added to one of the registerN tasks must also be added to each of the three passes
    * in init.
    */
   private void register0() {
      registerClass(FileEntryWidgetClass.CLASS_DEFINITION);
      registerClass(MultiLineTextInputWidgetClass.CLASS_DEFINITION);
   }

   private void register1() {
      registerClass(MultiLineTextWidgetClass.CLASS_DEFINITION);
      registerClass(TextWidgetClass.CLASS_DEFINITION);
   }

   private void register2() {
      registerClass(TextViewportWidgetClass.CLASS_DEFINITION);
      registerClass(ConsoleTextInputWidgetClass.CLASS_DEFINITION);
   }

   private void register3() {
      registerClass(TextFieldWidgetClass.CLASS_DEFINITION);
      registerClass(PasswordFieldWidgetClass.CLASS_DEFINITION);
   }

   private void register4() {
      registerClass(PasswordTextInputWidgetClass.CLASS_DEFINITION);
      registerClass(SearchEntryFieldWidgetClass.CLASS_DEFINITION);
   }

   private void register5() {
      registerClass(SingleLineTextInputWidgetClass.CLASS_DEFINITION);
   }

   private void register6() {
      registerClass(TextEditorWidgetClass.CLASS_DEFINITION);
   }

   private void register7() {
      registerClass(TextInputWidgetClass.CLASS_DEFINITION);
   }

   /**
    * Each pass covers all thirteen definitions before the next pass starts, so members are added
    * only after every parent class is set, and invariants only after all members exist.
    */
   private void init() {
      // Depend on the base and scroller widget modules.
      addDependency(getModel().getModuleDefinition("base_widgets"));
      addDependency(getModel().getModuleDefinition("scroller_widgets"));

      // Call initParentClass() on all relevant objects.
      FileEntryWidgetClass.CLASS_DEFINITION.initParentClass();
      MultiLineTextWidgetClass.CLASS_DEFINITION.initParentClass();
      TextViewportWidgetClass.CLASS_DEFINITION.initParentClass();
      TextFieldWidgetClass.CLASS_DEFINITION.initParentClass();
      PasswordTextInputWidgetClass.CLASS_DEFINITION.initParentClass();
      SingleLineTextInputWidgetClass.CLASS_DEFINITION.initParentClass();
      TextEditorWidgetClass.CLASS_DEFINITION.initParentClass();
      TextInputWidgetClass.CLASS_DEFINITION.initParentClass();
      MultiLineTextInputWidgetClass.CLASS_DEFINITION.initParentClass();
      TextWidgetClass.CLASS_DEFINITION.initParentClass();
      ConsoleTextInputWidgetClass.CLASS_DEFINITION.initParentClass();
      PasswordFieldWidgetClass.CLASS_DEFINITION.initParentClass();
      SearchEntryFieldWidgetClass.CLASS_DEFINITION.initParentClass();

      // Add class members.
      FileEntryWidgetClass.CLASS_DEFINITION.addMembers();
      MultiLineTextWidgetClass.CLASS_DEFINITION.addMembers();
      TextViewportWidgetClass.CLASS_DEFINITION.addMembers();
      TextFieldWidgetClass.CLASS_DEFINITION.addMembers();
      PasswordTextInputWidgetClass.CLASS_DEFINITION.addMembers();
      SingleLineTextInputWidgetClass.CLASS_DEFINITION.addMembers();
      TextEditorWidgetClass.CLASS_DEFINITION.addMembers();
      TextInputWidgetClass.CLASS_DEFINITION.addMembers();
      MultiLineTextInputWidgetClass.CLASS_DEFINITION.addMembers();
      TextWidgetClass.CLASS_DEFINITION.addMembers();
      ConsoleTextInputWidgetClass.CLASS_DEFINITION.addMembers();
      PasswordFieldWidgetClass.CLASS_DEFINITION.addMembers();
      SearchEntryFieldWidgetClass.CLASS_DEFINITION.addMembers();

      // Add class invariants.
      FileEntryWidgetClass.CLASS_DEFINITION.addInvariants();
      MultiLineTextWidgetClass.CLASS_DEFINITION.addInvariants();
      TextViewportWidgetClass.CLASS_DEFINITION.addInvariants();
      TextFieldWidgetClass.CLASS_DEFINITION.addInvariants();
      PasswordTextInputWidgetClass.CLASS_DEFINITION.addInvariants();
      SingleLineTextInputWidgetClass.CLASS_DEFINITION.addInvariants();
      TextEditorWidgetClass.CLASS_DEFINITION.addInvariants();
      TextInputWidgetClass.CLASS_DEFINITION.addInvariants();
      MultiLineTextInputWidgetClass.CLASS_DEFINITION.addInvariants();
      TextWidgetClass.CLASS_DEFINITION.addInvariants();
      ConsoleTextInputWidgetClass.CLASS_DEFINITION.addInvariants();
      PasswordFieldWidgetClass.CLASS_DEFINITION.addInvariants();
      SearchEntryFieldWidgetClass.CLASS_DEFINITION.addInvariants();
   }

   private static TextWidgetsModule INSTANCE;
   /**
    * Lookup key used by register; the JavaProject above is built with the same string.
    */
   public static final String NAME = "text_widgets";
}
