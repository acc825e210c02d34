/*
 * Registers the control panel widgets module with a reflection model and sets up its seventeen
 * widget class definitions. register acts once per model: it first registers the four modules this
 * one depends on, then constructs the module, adds it to the model and calls init. The constructor
 * registers every class definition across eight groups that run in parallel. init records the
 * dependencies and then sets up every definition in three ordered passes: parent links, members,
 * then invariants. The static check method is the assertion hook used by the other classes in this
 * package.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.analysis.AnalysisWidgetsModule;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.structure.StructureWidgetsModule;
import com.drarovan.widget.theme_editor.WidgetThemeEditorModule;

import java.util.Arrays;

public class ControlPanelWidgetsModule extends ModuleDefinition
{
  /**
   * Project handle whose assertion checker backs check; the empty body makes it an anonymous
   * subclass of JavaProject.
   */
  private final static JavaProject MODULE_JAVA_PROJECT = new JavaProject("control_panel_widgets")
  {
  };

  private final static AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

  /**
   * Set only by the first constructor call and never cleared, so getInstance still returns the
   * first module after another model registers its own.
   */
  private static ControlPanelWidgetsModule INSTANCE;

  public static final String NAME = "control_panel_widgets";

  /**
   * Meant to be called inside assert statements, so the checker runs only when assertions are on,
   * and the assert fails when this returns false. Every call reports under the "ramona-code-gen"
   * category at MAJOR severity with an empty message.
   */
  public static boolean check( boolean value )
  {
    return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, value, "");
  }

  public static boolean hasBeenRegistered()
  {
    return INSTANCE != null;
  }

  public static void register( Model model)
  {
    assert check(model != null);
    // A model that already holds a module under this name is left alone, so repeated calls
    // register nothing twice.
    if( model.getModuleDefinition(NAME) == null )
    {
      // Register any modules on which the current module depends.
      AnalysisWidgetsModule.register(model);
      // Dependencies are registered before this module is built, because init below looks them up
      // in the model by name.
      BaseWidgetsModule.register(model);
      StructureWidgetsModule.register(model);
      WidgetThemeEditorModule.register(model);
      // Create the module and initialize it.
      ControlPanelWidgetsModule module = new ControlPanelWidgetsModule();
      // init runs only after the module is added to the model, since it finds the dependency
      // modules through getModel.
      model.registerModule(module);
      module.init();
    }
  }

  public static final ControlPanelWidgetsModule getInstance()
  {
    // With assertions off nothing guards this, and null is returned if register has not run.
    assert check(hasBeenRegistered());
    assert check(INSTANCE != null);
    return INSTANCE;
  }

  private ControlPanelWidgetsModule()
  {
    super(NAME);
    // Only the first module created becomes the shared instance.
    if( INSTANCE == null )
      INSTANCE = this;

    final Runnable[] registrants = new Runnable[] { 
      this::register0, this::register1, this::register2, this::register3, 
      this::register4, this::register5, this::register6, this::register7 
    };
    // The eight groups may run on several threads at once. forEach returns only after all of them
    // finish, so every class is registered before the constructor ends. The order of the groups,
    // and so the order of registration, is not fixed, and registerClass may be called
    // concurrently. The trailing numbers on each line are labels, not the order.
    Arrays.stream( registrants ).parallel().forEach( Runnable::run );
  }

  private void register0()
  {
    // Reading CLASS_DEFINITION here also triggers that class's static initialization if it has not
    // run yet.
    registerClass( AudioInterfaceMixerInput34WidgetClass.CLASS_DEFINITION ); // 0
    registerClass( AudioInterfaceWidgetClass.CLASS_DEFINITION ); // 1
    registerClass( AudioInterfaceMixerInput2WidgetClass.CLASS_DEFINITION ); // 2
  }

  private void register1()
  {
    registerClass( ControlPanelWindowClass.CLASS_DEFINITION ); // 3
    registerClass( AudioInterfaceMixerInput12WidgetClass.CLASS_DEFINITION ); // 4
  }

  private void register2()
  {
    registerClass( NoDeviceConnectedWidgetClass.CLASS_DEFINITION ); // 5
    registerClass( AudioInterfaceMixerInput1WidgetClass.CLASS_DEFINITION ); // 6
  }

  private void register3()
  {
    registerClass( AudioInterfaceMixerLabelsWidgetClass.CLASS_DEFINITION ); // 7
    registerClass( AudioInterfaceMixerChannelLayoutClass.CLASS_DEFINITION ); // 8
  }

  private void register4()
  {
    registerClass( AudioInterfaceMixerOutput12WidgetClass.CLASS_DEFINITION ); // 9
    registerClass( AudioInterfaceMixerOutputWidgetClass.CLASS_DEFINITION ); // 10
  }

  private void register5()
  {
    registerClass( AudioInterfaceMeterScaleWidgetClass.CLASS_DEFINITION ); // 11
    registerClass( AudioInterfaceMixerOutput78WidgetClass.CLASS_DEFINITION ); // 12
  }

  private void register6()
  {
    registerClass( AudioInterfaceMixerChannelWidgetClass.CLASS_DEFINITION ); // 13
    registerClass( Ht32FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION ); // 14
  }

  private void register7()
  {
    registerClass( AudioInterfaceMixerInputWidgetClass.CLASS_DEFINITION ); // 15
    registerClass( FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION ); // 16
  }

  private void init()
  {
    // These lookups depend on register having added the four dependency modules before this module
    // was built.
    addDependency(getModel().getModuleDefinition("analysis_widgets"));
    addDependency(getModel().getModuleDefinition("base_widgets"));
    addDependency(getModel().getModuleDefinition("structure_widgets"));
    addDependency(getModel().getModuleDefinition("widget_theme_editor"));


    // Phase 1: Init parent classes.
    AudioInterfaceMixerInput34WidgetClass.CLASS_DEFINITION.initParentClass();
    // Each pass covers all seventeen definitions before the next one begins, so every parent link
    // exists before any members are added and every member list exists before invariants are
    // added.
    ControlPanelWindowClass.CLASS_DEFINITION.initParentClass();
    NoDeviceConnectedWidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerLabelsWidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerOutput12WidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMeterScaleWidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerChannelWidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerInputWidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceWidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerInput12WidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerInput1WidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerChannelLayoutClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerOutputWidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerOutput78WidgetClass.CLASS_DEFINITION.initParentClass();
    Ht32FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION.initParentClass();
    FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION.initParentClass();
    AudioInterfaceMixerInput2WidgetClass.CLASS_DEFINITION.initParentClass();
    // Phase 2: Add member definitions.
    AudioInterfaceMixerInput34WidgetClass.CLASS_DEFINITION.addMembers();
    // Members are added only after the first pass has finished for every class, so each
    // definition's parent link is already in place when its member list is built.
    ControlPanelWindowClass.CLASS_DEFINITION.addMembers();
    NoDeviceConnectedWidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerLabelsWidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerOutput12WidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMeterScaleWidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerChannelWidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerInputWidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceWidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerInput12WidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerInput1WidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerChannelLayoutClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerOutputWidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerOutput78WidgetClass.CLASS_DEFINITION.addMembers();
    Ht32FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION.addMembers();
    FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION.addMembers();
    AudioInterfaceMixerInput2WidgetClass.CLASS_DEFINITION.addMembers();
    // Phase 3: Invariants;
    AudioInterfaceMixerInput34WidgetClass.CLASS_DEFINITION.addInvariants();
    // Invariants come last, once every definition's members exist.
    ControlPanelWindowClass.CLASS_DEFINITION.addInvariants();
    NoDeviceConnectedWidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMixerLabelsWidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMixerOutput12WidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMeterScaleWidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMixerChannelWidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMixerInputWidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceWidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMixerInput12WidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMixerInput1WidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMixerChannelLayoutClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMixerOutputWidgetClass.CLASS_DEFINITION.addInvariants();
    AudioInterfaceMixerOutput78WidgetClass.CLASS_DEFINITION.addInvariants();
    Ht32FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION.addInvariants();
    FirmwareUpdateDialogWidgetClass.CLASS_DEFINITION.addInvariants();
    // After this pass all seventeen definitions are fully set up; register returns only after init
    // ends, so its caller sees the finished module.
    AudioInterfaceMixerInput2WidgetClass.CLASS_DEFINITION.addInvariants();
  }
}
