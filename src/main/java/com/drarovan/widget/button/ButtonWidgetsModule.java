/*
 * Registers the button widget module with a Model: register adds the base widget and theme modules
 * first, then constructs this module, registers it and runs init. The constructor records the
 * first instance as the static singleton and registers sixteen class descriptors plus two enum
 * descriptors. init then adds the two module dependencies and wires the descriptors in three
 * ordered passes. getInstance and check are the static entry points used by the module's
 * assertions.
 */
package com.drarovan.widget.button;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.theme.WidgetThemeModule;

import java.util.Arrays;

public class ButtonWidgetsModule extends ModuleDefinition {

	private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("button_widgets") {};
	private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

	private static ButtonWidgetsModule INSTANCE;

	public static final String NAME = "button_widgets";

	/**
	 * Passes a condition to the project's assertion checker with severity MAJOR and an empty
	 * message. It returns a boolean so it can sit inside assert statements, where it is evaluated
	 * only when assertions are enabled.
	 */
	public static boolean check(boolean newExpression) {
		return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, newExpression, "");
	}

	/**
	 * True once the constructor has run, which happens inside register just before registerModule.
	 */
	public static boolean hasBeenRegistered() {
		return INSTANCE != null;
	}


	public static void register(Model newModel) {
		assert check(newModel != null);

		// A second call for a model that already has a module named button_widgets does nothing.
		if (newModel.getModuleDefinition("button_widgets") == null) {
			// The base widget and theme modules are registered before this module is constructed
			// and initialized.
			BaseWidgetsModule.register(newModel);
			WidgetThemeModule.register(newModel);
			ButtonWidgetsModule model = new ButtonWidgetsModule();
			newModel.registerModule(model);
			// init comes last, after the module has been handed to the model.
			model.init();
		}
	}

	public static final ButtonWidgetsModule getInstance() {
		assert check(hasBeenRegistered());
		assert check(INSTANCE != null);
		return INSTANCE;
	}

	private ButtonWidgetsModule() {
		super("button_widgets");

		// Only the first module ever constructed becomes INSTANCE; later ones, built for other
		// models, are registered but never returned by getInstance.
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
			this::register7,
		};

		// The eight tasks each register two class descriptors and run concurrently on the common
		// fork-join pool. forEach returns only after all of them finish, so the enum registrations
		// below always follow every class registration.
		Arrays.stream(registerTasks).parallel().forEach(Runnable::run);

		registerEnum(ButtonStateDefinition.ENUM_DEFINITION);
		registerEnum(ToggleButtonGroupConstraintsDefinition.ENUM_DEFINITION);
	}

	private void register0() {
		registerClass(ButtonGroupWidgetClass.CLASS_DEFINITION);
		registerClass(PushToggleButtonWidgetClass.CLASS_DEFINITION);
	}

	private void register1() {
		registerClass(LinkButtonWidgetClass.CLASS_DEFINITION);
		registerClass(TextLinkButtonWidgetClass.CLASS_DEFINITION);
	}

	private void register2() {
		registerClass(ColorButtonWidgetClass.CLASS_DEFINITION);
		registerClass(ButtonWidgetClass.CLASS_DEFINITION);
	}

	private void register3() {
		registerClass(MultistateButtonWidgetClass.CLASS_DEFINITION);
		registerClass(PushToggleIndicatorButtonWidgetClass.CLASS_DEFINITION);
	}

	private void register4() {
		registerClass(ToggleButtonGroupWidgetClass.CLASS_DEFINITION);
		registerClass(CheckboxWidgetClass.CLASS_DEFINITION);
	}

	private void register5() {
		registerClass(RadioButtonWidgetClass.CLASS_DEFINITION);
		registerClass(IconToggleButtonWidgetClass.CLASS_DEFINITION);
	}

	private void register6() {
		registerClass(ToggleButtonWidgetClass.CLASS_DEFINITION);
		registerClass(ModulatablePushToggleButtonWidgetClass.CLASS_DEFINITION);
	}

	private void register7() {
		registerClass(ImageLinkButtonWidgetClass.CLASS_DEFINITION);
		registerClass(PushButtonWidgetClass.CLASS_DEFINITION);
	}

	/**
	 * Assumes register has already added the base_widgets and widget_theme modules to the model.
	 */
	private void init() {
		addDependency(getModel().getModuleDefinition("base_widgets"));
		addDependency(getModel().getModuleDefinition("widget_theme"));

		// Three passes over the same sixteen descriptors: all parent links, then all members, then
		// all invariants. Each pass completes before the next starts, so no descriptor adds
		// members before every parent link in this module is set.
		ButtonGroupWidgetClass.CLASS_DEFINITION.initParentClass();
		LinkButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		ColorButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		MultistateButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		ToggleButtonGroupWidgetClass.CLASS_DEFINITION.initParentClass();
		RadioButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		ToggleButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		ImageLinkButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		PushToggleButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		TextLinkButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		ButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		PushToggleIndicatorButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		CheckboxWidgetClass.CLASS_DEFINITION.initParentClass();
		IconToggleButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		ModulatablePushToggleButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		PushButtonWidgetClass.CLASS_DEFINITION.initParentClass();

		ButtonGroupWidgetClass.CLASS_DEFINITION.addMembers();
		LinkButtonWidgetClass.CLASS_DEFINITION.addMembers();
		ColorButtonWidgetClass.CLASS_DEFINITION.addMembers();
		MultistateButtonWidgetClass.CLASS_DEFINITION.addMembers();
		ToggleButtonGroupWidgetClass.CLASS_DEFINITION.addMembers();
		RadioButtonWidgetClass.CLASS_DEFINITION.addMembers();
		ToggleButtonWidgetClass.CLASS_DEFINITION.addMembers();
		ImageLinkButtonWidgetClass.CLASS_DEFINITION.addMembers();
		PushToggleButtonWidgetClass.CLASS_DEFINITION.addMembers();
		TextLinkButtonWidgetClass.CLASS_DEFINITION.addMembers();
		ButtonWidgetClass.CLASS_DEFINITION.addMembers();
		PushToggleIndicatorButtonWidgetClass.CLASS_DEFINITION.addMembers();
		CheckboxWidgetClass.CLASS_DEFINITION.addMembers();
		IconToggleButtonWidgetClass.CLASS_DEFINITION.addMembers();
		ModulatablePushToggleButtonWidgetClass.CLASS_DEFINITION.addMembers();
		PushButtonWidgetClass.CLASS_DEFINITION.addMembers();

		// Invariants come last, after every descriptor here has its members.
		ButtonGroupWidgetClass.CLASS_DEFINITION.addInvariants();
		LinkButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		ColorButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		MultistateButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		ToggleButtonGroupWidgetClass.CLASS_DEFINITION.addInvariants();
		RadioButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		ToggleButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		ImageLinkButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		PushToggleButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		TextLinkButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		ButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		PushToggleIndicatorButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		CheckboxWidgetClass.CLASS_DEFINITION.addInvariants();
		IconToggleButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		ModulatablePushToggleButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		PushButtonWidgetClass.CLASS_DEFINITION.addInvariants();
	}

}
