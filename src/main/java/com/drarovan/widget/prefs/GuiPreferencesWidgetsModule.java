/*
 * Registers twelve widget class definitions under the name gui_preferences_widgets on top of three
 * other modules. If the model has no module of this name, register(model) first registers the base
 * widgets, scroller widgets and gui_preferences modules, then builds this one, whose private
 * constructor registers the definitions in eight parallel groups, adds it to the model and runs
 * init. init records the three modules as dependencies and walks every definition three times:
 * parent classes, members, invariants. getInstance returns the first instance built.
 */
package com.drarovan.widget.prefs;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.prefs.monitors.ConnectedMonitorConfigurationSelectorWidgetClass;
import com.drarovan.widget.prefs.monitors.MonitorConfigurationDisplayWidgetClass;
import com.drarovan.widget.prefs.monitors.MonitorScalingFactorWidgetClass;
import com.drarovan.widget.prefs.shortcuts.AddKeyboardShortcutDialogWidgetClass;
import com.drarovan.widget.prefs.shortcuts.AddShortcutDialogWidgetClass;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutInputWidgetClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutContextsInputWidgetClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutInputWidgetClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutMappingsChooserWidgetClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutMappingsEditorColumnHeaderWidgetClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutMappingsEditorWidgetClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutPillWidgetClass;
import com.drarovan.widget.scroller.ScrollerWidgetsModule;

import java.util.Arrays;
import java.util.stream.Stream;

@SuppressWarnings("HardCodedStringLiteral")
public class GuiPreferencesWidgetsModule extends ModuleDefinition {
	private static final JavaProject MODULE_JAVA_PROJECT =
			new JavaProject("gui_preferences_widgets") {}; //$NON-NLS-1$
	private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

	@SuppressWarnings("unused")
	public static boolean check(final boolean evaluatedExpression) {
		// Reports the result under the ramona-code-gen channel with MAJOR severity and an empty
		// message; inside assert statements it runs only when assertions are enabled.
		return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Set by the first constructor call, before registerModule, and never cleared afterwards.
	 */
	private static GuiPreferencesWidgetsModule INSTANCE = null;

	public static final String NAME = "gui_preferences_widgets"; //$NON-NLS-1$

	public static boolean hasBeenRegistered() {
		return INSTANCE != null;
	}

	public static void register(final Model model) {
		// With assertions disabled a null model is not stopped here, and the lookup below throws
		// NullPointerException.
		assert check(model != null);
		// Nothing happens, not even registration of the prerequisite modules, when the model
		// already has a module named NAME.
		if (model.getModuleDefinition(NAME) == null) {
			// The prerequisites are registered before this module is built because init looks each
			// of them up in the model by name; GuiPreferencesModule.register returns without
			// change if its module is already present.
			BaseWidgetsModule.register(model);
			ScrollerWidgetsModule.register(model);
			GuiPreferencesModule.register(model);
			final GuiPreferencesWidgetsModule module = new GuiPreferencesWidgetsModule();
			model.registerModule(module);
			// init comes last, after this module and its prerequisites have been registered with
			// the model.
			module.init();
		}
	}

	public static final GuiPreferencesWidgetsModule getInstance() {
		// With assertions disabled these checks are skipped, and null is returned if no instance
		// was ever constructed.
		assert check(hasBeenRegistered());
		assert check(INSTANCE != null);
		return INSTANCE;
	}

	private GuiPreferencesWidgetsModule() {
		super(NAME);
		// A second model would construct another instance without replacing the stored one.
		if (INSTANCE == null) {
			INSTANCE = this;
		}
		// The eight groups of one or two cover the same twelve definitions that init processes.
		final Stream<Runnable> streamOfRegisterMethods = Arrays.stream(new Runnable[] { this::register0, this::register1, this::register2, this::register3, this::register4, this::register5, this::register6, this::register7 });
		// Groups may run on separate threads in any order; forEach returns only after every group
		// has finished, so all twelve are registered before the constructor returns.
		streamOfRegisterMethods.parallel().forEach(Runnable::run);
	}

	private void register0() {
		registerClass(ConnectedMonitorConfigurationSelectorWidgetClass.CLASS_DEFINITION);
		registerClass(ShortcutMappingsChooserWidgetClass.CLASS_DEFINITION);
	}

	private void register1() {
		registerClass(MonitorScalingFactorWidgetClass.CLASS_DEFINITION);
		registerClass(ShortcutMappingsEditorWidgetClass.CLASS_DEFINITION);
	}

	private void register2() {
		registerClass(AddKeyboardShortcutDialogWidgetClass.CLASS_DEFINITION);
		registerClass(ShortcutInputWidgetClass.CLASS_DEFINITION);
	}

	private void register3() {
		registerClass(AddShortcutDialogWidgetClass.CLASS_DEFINITION);
		registerClass(ShortcutPillWidgetClass.CLASS_DEFINITION);
	}

	private void register4() {
		registerClass(KeyboardShortcutInputWidgetClass.CLASS_DEFINITION);
	}

	private void register5() {
		registerClass(MonitorConfigurationDisplayWidgetClass.CLASS_DEFINITION);
	}

	private void register6() {
		registerClass(ShortcutMappingsEditorColumnHeaderWidgetClass.CLASS_DEFINITION);
	}

	private void register7() {
		registerClass(ShortcutContextsInputWidgetClass.CLASS_DEFINITION);
	}

	@SuppressWarnings("unused")
	private void init() {
		// The first two dependencies are found by literal module names, the third by
		// GuiPreferencesModule.NAME.
		addDependency(getModel().getModuleDefinition("base_widgets")); //$NON-NLS-1$
		addDependency(getModel().getModuleDefinition("scroller_widgets")); //$NON-NLS-1$
		addDependency(getModel().getModuleDefinition(GuiPreferencesModule.NAME));
		// First pass: parent classes for all twelve definitions, finished before any members are
		// added.
		ConnectedMonitorConfigurationSelectorWidgetClass.CLASS_DEFINITION.initParentClass();
		MonitorScalingFactorWidgetClass.CLASS_DEFINITION.initParentClass();
		AddKeyboardShortcutDialogWidgetClass.CLASS_DEFINITION.initParentClass();
		AddShortcutDialogWidgetClass.CLASS_DEFINITION.initParentClass();
		KeyboardShortcutInputWidgetClass.CLASS_DEFINITION.initParentClass();
		MonitorConfigurationDisplayWidgetClass.CLASS_DEFINITION.initParentClass();
		ShortcutMappingsEditorColumnHeaderWidgetClass.CLASS_DEFINITION.initParentClass();
		ShortcutContextsInputWidgetClass.CLASS_DEFINITION.initParentClass();
		ShortcutMappingsChooserWidgetClass.CLASS_DEFINITION.initParentClass();
		ShortcutMappingsEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		ShortcutInputWidgetClass.CLASS_DEFINITION.initParentClass();
		ShortcutPillWidgetClass.CLASS_DEFINITION.initParentClass();
		// Second pass: members, added once every parent class is set up.
		ConnectedMonitorConfigurationSelectorWidgetClass.CLASS_DEFINITION.addMembers();
		MonitorScalingFactorWidgetClass.CLASS_DEFINITION.addMembers();
		AddKeyboardShortcutDialogWidgetClass.CLASS_DEFINITION.addMembers();
		AddShortcutDialogWidgetClass.CLASS_DEFINITION.addMembers();
		KeyboardShortcutInputWidgetClass.CLASS_DEFINITION.addMembers();
		MonitorConfigurationDisplayWidgetClass.CLASS_DEFINITION.addMembers();
		ShortcutMappingsEditorColumnHeaderWidgetClass.CLASS_DEFINITION.addMembers();
		ShortcutContextsInputWidgetClass.CLASS_DEFINITION.addMembers();
		ShortcutMappingsChooserWidgetClass.CLASS_DEFINITION.addMembers();
		ShortcutMappingsEditorWidgetClass.CLASS_DEFINITION.addMembers();
		ShortcutInputWidgetClass.CLASS_DEFINITION.addMembers();
		ShortcutPillWidgetClass.CLASS_DEFINITION.addMembers();
		// Third pass: invariants, added only after all members of all definitions exist.
		ConnectedMonitorConfigurationSelectorWidgetClass.CLASS_DEFINITION.addInvariants();
		MonitorScalingFactorWidgetClass.CLASS_DEFINITION.addInvariants();
		AddKeyboardShortcutDialogWidgetClass.CLASS_DEFINITION.addInvariants();
		AddShortcutDialogWidgetClass.CLASS_DEFINITION.addInvariants();
		KeyboardShortcutInputWidgetClass.CLASS_DEFINITION.addInvariants();
		MonitorConfigurationDisplayWidgetClass.CLASS_DEFINITION.addInvariants();
		ShortcutMappingsEditorColumnHeaderWidgetClass.CLASS_DEFINITION.addInvariants();
		ShortcutContextsInputWidgetClass.CLASS_DEFINITION.addInvariants();
		ShortcutMappingsChooserWidgetClass.CLASS_DEFINITION.addInvariants();
		ShortcutMappingsEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		ShortcutInputWidgetClass.CLASS_DEFINITION.addInvariants();
		ShortcutPillWidgetClass.CLASS_DEFINITION.addInvariants();
	}
}
