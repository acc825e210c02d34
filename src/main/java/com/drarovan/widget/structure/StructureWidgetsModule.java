/*
 * Builds the structure_widgets module for a Ramona Model and fills it with its widget class
 * definitions and two enums. register is the entry point. It skips a model that already has the
 * module, registers the base widgets module, constructs this module, hands it to the model and
 * then calls init. The constructor records the first instance in a static field, registers the 35
 * class definitions in eight groups run as a parallel stream, and then registers the enums. init
 * links parents, adds members and adds invariants for every class, in three separate passes, while
 * check lets assert statements in the package report through the project's assertion checker.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;

import java.util.Arrays;

/** Registers the Structure Widgets Module, together with its classes and enums, with a Ramona
 *  {@link Model}. */
public class StructureWidgetsModule extends ModuleDefinition
{

   /**
    * Must come before ASSERTION_CHECKER, which reads it; static fields initialize in textual
    * order, so swapping the two would read a null project.
    */
   static private final JavaProject MODULE_JAVA_PROJECT =
      new JavaProject("structure_widgets") { };

   static private final AssertionChecker ASSERTION_CHECKER =
      MODULE_JAVA_PROJECT.getAssertionChecker();

   /**
    * The constructor sets this to the first module ever built, and nothing here clears it. A
    * second Model still gets its own module, but getInstance keeps returning the first.
    */
   static private StructureWidgetsModule INSTANCE;

   static public final String NAME = "structure_widgets";

   /**
    * Returns whatever the checker reports for the condition, tagged ramona-code-gen with MAJOR
    * severity and an empty message. Every caller here wraps it in assert, so it is evaluated only
    * when Java assertions are enabled.
    */
   static public boolean check(boolean const_expression_that_evaluates_to_true)
   {
      return (
         ASSERTION_CHECKER.check(
            "ramona-code-gen",
            AssertionSeverity.MAJOR,
            const_expression_that_evaluates_to_true,
            ""));
   }

   static public boolean hasBeenRegistered()
   {
      // Becomes true inside the constructor, which register runs before registerModule and init. A
      // true result therefore does not mean initialization has finished.
      return (INSTANCE != null);
   }

   static public void register(Model l_model)
   {
      // With assertions off, a null model fails at the lookup below instead.
      assert check(l_model != null);

      // A model that already reports a module under NAME is left as it is, so nothing is
      // constructed or initialized a second time for it.
      if (l_model.getModuleDefinition(NAME) == null)
      {
         // Runs before this module is built, so the base widgets registration is complete before
         // anything below happens.
         BaseWidgetsModule.register(l_model);

         // Construction alone registers every class and enum with the module.
         StructureWidgetsModule module = new StructureWidgetsModule();
         l_model.registerModule(module);

         // Called only after registerModule, because init reads the module's model through
         // getModel and looks up another module in it.
         module.init();
      }

   }

   /**
    * Both checks exist only when assertions are enabled; otherwise this returns null if no module
    * has been constructed yet.
    */
   public static final StructureWidgetsModule getInstance()
   {
      assert check(hasBeenRegistered());
      assert check(INSTANCE != null);

      return (INSTANCE);
   }

   private StructureWidgetsModule()
   {
      super(NAME);

      // Only the first module keeps INSTANCE; later ones, one per additional Model, do not replace
      // it.
      if (INSTANCE == null)
      {
         INSTANCE = this;
      }

      // Eight groups of registerClass calls: 35 classes, split five, five and five and then four
      // per group.
      Runnable[] runnables =
      { this::register0, this::register1, this::register2, this::register3, this::register4, this::register5, this::register6, this::register7 };
      // A parallel stream may run the groups at the same time on different threads. registerClass
      // can therefore be entered concurrently, each CLASS_DEFINITION is first initialized in
      // whichever thread touches it, and the order between groups is not fixed, though calls
      // inside one group stay in order. forEach returns only after every group has run, so the
      // enums below are registered after all classes.
      Arrays.stream(runnables).parallel().forEach(Runnable::run);

      registerEnum(VertResizeModeDefinition.ENUM_DEFINITION);
      registerEnum(HorizResizeModeDefinition.ENUM_DEFINITION);
   }

   /**
    * Each registerN is one task for the stream. Every class appears in exactly one group, and init
    * lists the same 35 classes, so a new class needs a place in one group and in all three init
    * passes.
    */
   private void register0()
   {
      registerClass(ColorDividerWidgetClass.CLASS_DEFINITION);
      registerClass(SpacingWidgetClass.CLASS_DEFINITION);
      registerClass(StackWidgetClass.CLASS_DEFINITION);
      registerClass(SeparatorLineWidgetClass.CLASS_DEFINITION);
      registerClass(HardCornerBoxWidgetClass.CLASS_DEFINITION);
   }

   private void register1()
   {
      registerClass(DynamicCellWidgetClass.CLASS_DEFINITION);
      registerClass(GridRowsOrColumnsClass.CLASS_DEFINITION);
      registerClass(TabBarWidgetClass.CLASS_DEFINITION);
      registerClass(WormholeWidgetClass.CLASS_DEFINITION);
      registerClass(GridLayoutWidgetClass.CLASS_DEFINITION);
   }

   private void register2()
   {
      registerClass(DynamicStackWidgetClass.CLASS_DEFINITION);
      registerClass(AutoHidingSectionManagerWidgetClass.CLASS_DEFINITION);
      registerClass(AutoHideBoxWidgetClass.CLASS_DEFINITION);
      registerClass(BorderLayoutWidgetClass.CLASS_DEFINITION);
      registerClass(AutoHidingSectionWidgetClass.CLASS_DEFINITION);
   }

   private void register3()
   {
      registerClass(VertSpacingWidgetClass.CLASS_DEFINITION);
      registerClass(ResizableCellWidgetClass.CLASS_DEFINITION);
      registerClass(DynamicBoxWidgetClass.CLASS_DEFINITION);
      registerClass(DynamicFlowLayoutWidgetClass.CLASS_DEFINITION);
   }

   private void register4()
   {
      registerClass(TitleBarLayoutWidgetClass.CLASS_DEFINITION);
      registerClass(TabContentWidgetClass.CLASS_DEFINITION);
      registerClass(HorizSpacingWidgetClass.CLASS_DEFINITION);
      registerClass(DynamicGridLayoutWidgetClass.CLASS_DEFINITION);
   }

   private void register5()
   {
      registerClass(CardLayoutWidgetClass.CLASS_DEFINITION);
      registerClass(GridFlowLayoutWidgetClass.CLASS_DEFINITION);
      registerClass(SlidingDrawerWidgetClass.CLASS_DEFINITION);
      registerClass(TabWidgetClass.CLASS_DEFINITION);
   }

   private void register6()
   {
      registerClass(TabSelectorWidgetClass.CLASS_DEFINITION);
      registerClass(SlidingDrawerGroupClass.CLASS_DEFINITION);
      registerClass(HardCornerCellWidgetClass.CLASS_DEFINITION);
      registerClass(AutoCompactingWidgetClass.CLASS_DEFINITION);
   }

   private void register7()
   {
      registerClass(FlowLayoutWidgetClass.CLASS_DEFINITION);
      registerClass(TabClass.CLASS_DEFINITION);
      // ContainerWidgetClass, which StackWidgetClass names as its parent, is registered in a
      // different group from StackWidgetClass, so the order of the two is not fixed; parent links
      // are only set later, in init.
      registerClass(ContainerWidgetClass.CLASS_DEFINITION);
      registerClass(BoxWidgetClass.CLASS_DEFINITION);
   }

   /**
    * Makes three complete passes over the same 35 classes: every initParentClass call finishes
    * before any addMembers call, and every addMembers call before any addInvariants call. Within a
    * pass a child can come before its parent, as StackWidgetClass does before
    * ContainerWidgetClass, so it is the split into passes that guarantees every parent link exists
    * once members are added.
    */
   private void init()
   {
      // Looked up by name in the model that register handed this module to.
      addDependency(getModel().getModuleDefinition("base_widgets"));

      (ColorDividerWidgetClass.CLASS_DEFINITION).initParentClass();
      (DynamicCellWidgetClass.CLASS_DEFINITION).initParentClass();
      (DynamicStackWidgetClass.CLASS_DEFINITION).initParentClass();
      (VertSpacingWidgetClass.CLASS_DEFINITION).initParentClass();
      (TitleBarLayoutWidgetClass.CLASS_DEFINITION).initParentClass();
      (CardLayoutWidgetClass.CLASS_DEFINITION).initParentClass();
      (TabSelectorWidgetClass.CLASS_DEFINITION).initParentClass();
      (FlowLayoutWidgetClass.CLASS_DEFINITION).initParentClass();
      (SpacingWidgetClass.CLASS_DEFINITION).initParentClass();
      (GridRowsOrColumnsClass.CLASS_DEFINITION).initParentClass();
      (AutoHidingSectionManagerWidgetClass.CLASS_DEFINITION).initParentClass();
      (ResizableCellWidgetClass.CLASS_DEFINITION).initParentClass();
      (TabContentWidgetClass.CLASS_DEFINITION).initParentClass();
      (GridFlowLayoutWidgetClass.CLASS_DEFINITION).initParentClass();
      (SlidingDrawerGroupClass.CLASS_DEFINITION).initParentClass();
      (TabClass.CLASS_DEFINITION).initParentClass();
      (StackWidgetClass.CLASS_DEFINITION).initParentClass();
      (TabBarWidgetClass.CLASS_DEFINITION).initParentClass();
      (AutoHideBoxWidgetClass.CLASS_DEFINITION).initParentClass();
      (DynamicBoxWidgetClass.CLASS_DEFINITION).initParentClass();
      (HorizSpacingWidgetClass.CLASS_DEFINITION).initParentClass();
      (SlidingDrawerWidgetClass.CLASS_DEFINITION).initParentClass();
      (HardCornerCellWidgetClass.CLASS_DEFINITION).initParentClass();
      (ContainerWidgetClass.CLASS_DEFINITION).initParentClass();
      (SeparatorLineWidgetClass.CLASS_DEFINITION).initParentClass();
      (WormholeWidgetClass.CLASS_DEFINITION).initParentClass();
      (BorderLayoutWidgetClass.CLASS_DEFINITION).initParentClass();
      (DynamicFlowLayoutWidgetClass.CLASS_DEFINITION).initParentClass();
      (DynamicGridLayoutWidgetClass.CLASS_DEFINITION).initParentClass();
      (TabWidgetClass.CLASS_DEFINITION).initParentClass();
      (AutoCompactingWidgetClass.CLASS_DEFINITION).initParentClass();
      (BoxWidgetClass.CLASS_DEFINITION).initParentClass();
      (HardCornerBoxWidgetClass.CLASS_DEFINITION).initParentClass();
      (GridLayoutWidgetClass.CLASS_DEFINITION).initParentClass();
      (AutoHidingSectionWidgetClass.CLASS_DEFINITION).initParentClass();

      (ColorDividerWidgetClass.CLASS_DEFINITION).addMembers();
      (DynamicCellWidgetClass.CLASS_DEFINITION).addMembers();
      (DynamicStackWidgetClass.CLASS_DEFINITION).addMembers();
      (VertSpacingWidgetClass.CLASS_DEFINITION).addMembers();
      (TitleBarLayoutWidgetClass.CLASS_DEFINITION).addMembers();
      (CardLayoutWidgetClass.CLASS_DEFINITION).addMembers();
      (TabSelectorWidgetClass.CLASS_DEFINITION).addMembers();
      (FlowLayoutWidgetClass.CLASS_DEFINITION).addMembers();
      (SpacingWidgetClass.CLASS_DEFINITION).addMembers();
      (GridRowsOrColumnsClass.CLASS_DEFINITION).addMembers();
      (AutoHidingSectionManagerWidgetClass.CLASS_DEFINITION).addMembers();
      (ResizableCellWidgetClass.CLASS_DEFINITION).addMembers();
      (TabContentWidgetClass.CLASS_DEFINITION).addMembers();
      (GridFlowLayoutWidgetClass.CLASS_DEFINITION).addMembers();
      (SlidingDrawerGroupClass.CLASS_DEFINITION).addMembers();
      (TabClass.CLASS_DEFINITION).addMembers();
      (StackWidgetClass.CLASS_DEFINITION).addMembers();
      (TabBarWidgetClass.CLASS_DEFINITION).addMembers();
      (AutoHideBoxWidgetClass.CLASS_DEFINITION).addMembers();
      (DynamicBoxWidgetClass.CLASS_DEFINITION).addMembers();
      (HorizSpacingWidgetClass.CLASS_DEFINITION).addMembers();
      (SlidingDrawerWidgetClass.CLASS_DEFINITION).addMembers();
      (HardCornerCellWidgetClass.CLASS_DEFINITION).addMembers();
      (ContainerWidgetClass.CLASS_DEFINITION).addMembers();
      (SeparatorLineWidgetClass.CLASS_DEFINITION).addMembers();
      (WormholeWidgetClass.CLASS_DEFINITION).addMembers();
      (BorderLayoutWidgetClass.CLASS_DEFINITION).addMembers();
      (DynamicFlowLayoutWidgetClass.CLASS_DEFINITION).addMembers();
      (DynamicGridLayoutWidgetClass.CLASS_DEFINITION).addMembers();
      (TabWidgetClass.CLASS_DEFINITION).addMembers();
      (AutoCompactingWidgetClass.CLASS_DEFINITION).addMembers();
      (BoxWidgetClass.CLASS_DEFINITION).addMembers();
      (HardCornerBoxWidgetClass.CLASS_DEFINITION).addMembers();
      (GridLayoutWidgetClass.CLASS_DEFINITION).addMembers();
      (AutoHidingSectionWidgetClass.CLASS_DEFINITION).addMembers();

      (ColorDividerWidgetClass.CLASS_DEFINITION).addInvariants();
      (DynamicCellWidgetClass.CLASS_DEFINITION).addInvariants();
      (DynamicStackWidgetClass.CLASS_DEFINITION).addInvariants();
      (VertSpacingWidgetClass.CLASS_DEFINITION).addInvariants();
      (TitleBarLayoutWidgetClass.CLASS_DEFINITION).addInvariants();
      (CardLayoutWidgetClass.CLASS_DEFINITION).addInvariants();
      (TabSelectorWidgetClass.CLASS_DEFINITION).addInvariants();
      (FlowLayoutWidgetClass.CLASS_DEFINITION).addInvariants();
      (SpacingWidgetClass.CLASS_DEFINITION).addInvariants();
      (GridRowsOrColumnsClass.CLASS_DEFINITION).addInvariants();
      (AutoHidingSectionManagerWidgetClass.CLASS_DEFINITION).addInvariants();
      (ResizableCellWidgetClass.CLASS_DEFINITION).addInvariants();
      (TabContentWidgetClass.CLASS_DEFINITION).addInvariants();
      (GridFlowLayoutWidgetClass.CLASS_DEFINITION).addInvariants();
      (SlidingDrawerGroupClass.CLASS_DEFINITION).addInvariants();
      (TabClass.CLASS_DEFINITION).addInvariants();
      (StackWidgetClass.CLASS_DEFINITION).addInvariants();
      (TabBarWidgetClass.CLASS_DEFINITION).addInvariants();
      (AutoHideBoxWidgetClass.CLASS_DEFINITION).addInvariants();
      (DynamicBoxWidgetClass.CLASS_DEFINITION).addInvariants();
      (HorizSpacingWidgetClass.CLASS_DEFINITION).addInvariants();
      (SlidingDrawerWidgetClass.CLASS_DEFINITION).addInvariants();
      (HardCornerCellWidgetClass.CLASS_DEFINITION).addInvariants();
      (ContainerWidgetClass.CLASS_DEFINITION).addInvariants();
      (SeparatorLineWidgetClass.CLASS_DEFINITION).addInvariants();
      (WormholeWidgetClass.CLASS_DEFINITION).addInvariants();
      (BorderLayoutWidgetClass.CLASS_DEFINITION).addInvariants();
      (DynamicFlowLayoutWidgetClass.CLASS_DEFINITION).addInvariants();
      (DynamicGridLayoutWidgetClass.CLASS_DEFINITION).addInvariants();
      (TabWidgetClass.CLASS_DEFINITION).addInvariants();
      (AutoCompactingWidgetClass.CLASS_DEFINITION).addInvariants();
      (BoxWidgetClass.CLASS_DEFINITION).addInvariants();
      (HardCornerBoxWidgetClass.CLASS_DEFINITION).addInvariants();
      (GridLayoutWidgetClass.CLASS_DEFINITION).addInvariants();
      (AutoHidingSectionWidgetClass.CLASS_DEFINITION).addInvariants();
   }

}
