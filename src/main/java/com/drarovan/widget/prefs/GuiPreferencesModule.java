/*
 * Registers thirteen model class definitions under the name gui_preferences and builds them in
 * ordered passes. register(model) skips a model that already has the module; otherwise the private
 * constructor registers the definitions in eight parallel groups, the module is added to the
 * model, and init adds the core dependency and walks every definition for parent classes, then
 * members, then invariants. getInstance returns the first instance built.
 */
package com.drarovan.widget.prefs;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.prefs.monitors.MonitorConfigurationClass;
import com.drarovan.widget.prefs.monitors.MonitorPreferencesClass;
import com.drarovan.widget.prefs.monitors.MonitorScalingFactorClass;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutClass;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutMappingClass;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutMappingsClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutMappingClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutMappingsClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutPreferencesClass;
import com.drarovan.widget.prefs.shortcuts.ShortcutPreferencesSettingsClass;

import java.util.Arrays;
import java.util.stream.Stream;

@SuppressWarnings("HardCodedStringLiteral")
public class GuiPreferencesModule extends ModuleDefinition {
	private static final JavaProject MODULE_JAVA_PROJECT =
			new JavaProject("gui_preferences") {}; //$NON-NLS-1$
	private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

	@SuppressWarnings("unused")
	public static boolean check(final boolean evaluatedExpression) {
		return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Set by the first constructor call, before registerModule runs, and never cleared, so
	 * hasBeenRegistered already reports true while registration is still in progress.
	 */
	private static GuiPreferencesModule INSTANCE = null;

	public static final String NAME = "gui_preferences"; //$NON-NLS-1$

	public static boolean hasBeenRegistered() {
		return INSTANCE != null;
	}

	public static void register(final Model model) {
		// With assertions disabled a null model passes here, and the getModuleDefinition call
		// below throws NullPointerException.
		assert check(model != null);
		// Keyed by NAME: a repeated call on the same model finds the existing definition and
		// returns without building a second module.
		if (model.getModuleDefinition(NAME) == null) {
			final GuiPreferencesModule module = new GuiPreferencesModule();
			model.registerModule(module);
			// init comes after registerModule and reaches the model through getModel() rather than
			// the parameter.
			module.init();
		}
	}

	public static final GuiPreferencesModule getInstance() {
		// With assertions disabled neither check runs, and the result is null if no module was
		// ever constructed.
		assert check(hasBeenRegistered());
		assert check(INSTANCE != null);
		return INSTANCE;
	}

	private GuiPreferencesModule() {
		super(NAME);
		if (INSTANCE == null) {
			INSTANCE = this;
		}
		// The eight groups of one or two together cover the same thirteen definitions that init
		// later processes.
		final Stream<Runnable> streamOfRegisterMethods = Arrays.stream(new Runnable[] { this::register0, this::register1, this::register2, this::register3, this::register4, this::register5, this::register6, this::register7 });
		// The groups may run on different threads in any order, so registration must not rely on
		// the order of registerClass calls; forEach returns only after all eight have finished.
		streamOfRegisterMethods.parallel().forEach(Runnable::run);
	}

	private void register0() {
		registerClass(MonitorScalingFactorClass.CLASS_DEFINITION);
		registerClass(ShortcutClass.CLASS_DEFINITION);
	}

	private void register1() {
		registerClass(KeyboardShortcutMappingsClass.CLASS_DEFINITION);
		registerClass(KeyboardShortcutClass.CLASS_DEFINITION);
	}

	private void register2() {
		registerClass(PinnedActionsPreferencesClass.CLASS_DEFINITION);
		registerClass(MonitorConfigurationClass.CLASS_DEFINITION);
	}

	private void register3() {
		registerClass(MonitorPreferencesClass.CLASS_DEFINITION);
		registerClass(ShortcutPreferencesClass.CLASS_DEFINITION);
	}

	private void register4() {
		registerClass(KeyboardShortcutMappingClass.CLASS_DEFINITION);
		registerClass(ShortcutMappingClass.CLASS_DEFINITION);
	}

	private void register5() {
		registerClass(ShortcutMappingsClass.CLASS_DEFINITION);
	}

	private void register6() {
		registerClass(PinnedActionsStateClass.CLASS_DEFINITION);
	}

	private void register7() {
		registerClass(ShortcutPreferencesSettingsClass.CLASS_DEFINITION);
	}

	@SuppressWarnings("unused")
	private void init() {
		addDependency(getModel().getCoreModuleDefinition());
		// First pass: parent classes are set up for all thirteen definitions before any members
		// are added.
		MonitorScalingFactorClass.CLASS_DEFINITION.initParentClass();
		KeyboardShortcutMappingsClass.CLASS_DEFINITION.initParentClass();
		PinnedActionsPreferencesClass.CLASS_DEFINITION.initParentClass();
		MonitorPreferencesClass.CLASS_DEFINITION.initParentClass();
		KeyboardShortcutMappingClass.CLASS_DEFINITION.initParentClass();
		ShortcutMappingsClass.CLASS_DEFINITION.initParentClass();
		PinnedActionsStateClass.CLASS_DEFINITION.initParentClass();
		ShortcutPreferencesSettingsClass.CLASS_DEFINITION.initParentClass();
		ShortcutClass.CLASS_DEFINITION.initParentClass();
		KeyboardShortcutClass.CLASS_DEFINITION.initParentClass();
		MonitorConfigurationClass.CLASS_DEFINITION.initParentClass();
		ShortcutPreferencesClass.CLASS_DEFINITION.initParentClass();
		ShortcutMappingClass.CLASS_DEFINITION.initParentClass();
		// Second pass: members are added only once every parent class exists.
		MonitorScalingFactorClass.CLASS_DEFINITION.addMembers();
		KeyboardShortcutMappingsClass.CLASS_DEFINITION.addMembers();
		PinnedActionsPreferencesClass.CLASS_DEFINITION.addMembers();
		MonitorPreferencesClass.CLASS_DEFINITION.addMembers();
		KeyboardShortcutMappingClass.CLASS_DEFINITION.addMembers();
		ShortcutMappingsClass.CLASS_DEFINITION.addMembers();
		PinnedActionsStateClass.CLASS_DEFINITION.addMembers();
		ShortcutPreferencesSettingsClass.CLASS_DEFINITION.addMembers();
		ShortcutClass.CLASS_DEFINITION.addMembers();
		KeyboardShortcutClass.CLASS_DEFINITION.addMembers();
		MonitorConfigurationClass.CLASS_DEFINITION.addMembers();
		ShortcutPreferencesClass.CLASS_DEFINITION.addMembers();
		ShortcutMappingClass.CLASS_DEFINITION.addMembers();
		// Third pass: invariants come last, after all members of all definitions are in place.
		MonitorScalingFactorClass.CLASS_DEFINITION.addInvariants();
		KeyboardShortcutMappingsClass.CLASS_DEFINITION.addInvariants();
		PinnedActionsPreferencesClass.CLASS_DEFINITION.addInvariants();
		MonitorPreferencesClass.CLASS_DEFINITION.addInvariants();
		KeyboardShortcutMappingClass.CLASS_DEFINITION.addInvariants();
		ShortcutMappingsClass.CLASS_DEFINITION.addInvariants();
		PinnedActionsStateClass.CLASS_DEFINITION.addInvariants();
		ShortcutPreferencesSettingsClass.CLASS_DEFINITION.addInvariants();
		ShortcutClass.CLASS_DEFINITION.addInvariants();
		KeyboardShortcutClass.CLASS_DEFINITION.addInvariants();
		MonitorConfigurationClass.CLASS_DEFINITION.addInvariants();
		ShortcutPreferencesClass.CLASS_DEFINITION.addInvariants();
		ShortcutMappingClass.CLASS_DEFINITION.addInvariants();
	}
}
