/*
 * Registers the widget_theme_editor module and its widget class definitions with a model. register
 * is the entry point and acts only when the model has no module of this name. It first registers
 * the base and chooser widget modules, then constructs this module. The constructor records the
 * first instance and registers the class definitions on parallel threads. register then hands the
 * module to the model and calls init. init links the two dependencies by name and walks all nine
 * class definitions three times, setting parent classes, then members, then invariants, each pass
 * finishing before the next starts.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.chooser.ChooserWidgetsModule;

import java.util.Arrays;

public class WidgetThemeEditorModule extends ModuleDefinition {
	public final static String NAME = "widget_theme_editor";

	/**
	 * Passes the expression to the module's assertion checker with MAJOR severity and returns its
	 * result, so callers can wrap it in an assert statement that runs only when assertions are
	 * enabled.
	 */
	public static boolean check(boolean expression) {
		return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, expression, "");
	}

	public static boolean hasBeenRegistered() {
		return INSTANCE != null;
	}

	public static void register(Model model) {
		assert check(model != null);

		// A second call for the same model does nothing, because the module is then found by name.
		if (model.getModuleDefinition(NAME) == null) {
			BaseWidgetsModule.register(model);
			ChooserWidgetsModule.register(model);
			WidgetThemeEditorModule result = new WidgetThemeEditorModule();
			// init runs after the module is registered with the model, and it reads the dependency
			// modules back from the model by name.
			model.registerModule(result);
			result.init();
		}
	}

	public final static WidgetThemeEditorModule getInstance() {
		assert check(hasBeenRegistered());
		assert check(INSTANCE != null);
		return INSTANCE;
	}

	private WidgetThemeEditorModule() {
		super(NAME);
		// Only the first instance is kept, and it is set before registration finishes, so
		// hasBeenRegistered turns true as soon as the constructor runs.
		if (INSTANCE == null) INSTANCE = this;

		final Runnable[] registerTasks = {new Runnable() { public void run() { register0(); } }, new Runnable() { public void run() { register1(); } }, new Runnable() { public void run() { register2(); } }, new Runnable() { public void run() { register3(); } }, new Runnable() { public void run() { register4(); } }, new Runnable() { public void run() { register5(); } }, new Runnable() { public void run() { register6(); } }, new Runnable() { public void run() { register7(); } }};
		// The eight tasks cover all nine class definitions and may run on separate threads in any
		// order; forEach returns once all of them have run.
		Arrays.stream(registerTasks).parallel().forEach((Runnable r) -> { r.run(); });
	}

	private void register0() {
		registerClass(AbsoluteColorStyleEditorClass.CLASS_DEFINITION);
		registerClass(StylesEditorWidgetClass.CLASS_DEFINITION);
	}

	private void register1() {
		registerClass(StyleEditorWidgetClass.CLASS_DEFINITION);
	}

	private void register2() {
		registerClass(RelativeColorStyleEditorClass.CLASS_DEFINITION);
	}

	private void register3() {
		registerClass(StyleListWidgetClass.CLASS_DEFINITION);
	}

	private void register4() {
		registerClass(WidgetThemeEditorWidgetClass.CLASS_DEFINITION);
	}

	private void register5() {
		registerClass(WidgetStylesEditorWidgetClass.CLASS_DEFINITION);
	}

	private void register6() {
		registerClass(ColorStyleEditorWidgetClass.CLASS_DEFINITION);
	}

	private void register7() {
		registerClass(ColorStylePopupChooserWidgetClass.CLASS_DEFINITION);
	}

	private void init() {
		addDependency(getModel().getModuleDefinition("base_widgets"));
		addDependency(getModel().getModuleDefinition("chooser_widgets"));

		AbsoluteColorStyleEditorClass.CLASS_DEFINITION.initParentClass();
		StyleEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		RelativeColorStyleEditorClass.CLASS_DEFINITION.initParentClass();
		StyleListWidgetClass.CLASS_DEFINITION.initParentClass();
		WidgetThemeEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		WidgetStylesEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		ColorStyleEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		ColorStylePopupChooserWidgetClass.CLASS_DEFINITION.initParentClass();
		StylesEditorWidgetClass.CLASS_DEFINITION.initParentClass();

		AbsoluteColorStyleEditorClass.CLASS_DEFINITION.addMembers();
		StyleEditorWidgetClass.CLASS_DEFINITION.addMembers();
		RelativeColorStyleEditorClass.CLASS_DEFINITION.addMembers();
		StyleListWidgetClass.CLASS_DEFINITION.addMembers();
		WidgetThemeEditorWidgetClass.CLASS_DEFINITION.addMembers();
		WidgetStylesEditorWidgetClass.CLASS_DEFINITION.addMembers();
		ColorStyleEditorWidgetClass.CLASS_DEFINITION.addMembers();
		ColorStylePopupChooserWidgetClass.CLASS_DEFINITION.addMembers();
		StylesEditorWidgetClass.CLASS_DEFINITION.addMembers();

		AbsoluteColorStyleEditorClass.CLASS_DEFINITION.addInvariants();
		StyleEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		RelativeColorStyleEditorClass.CLASS_DEFINITION.addInvariants();
		StyleListWidgetClass.CLASS_DEFINITION.addInvariants();
		WidgetThemeEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		WidgetStylesEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		ColorStyleEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		ColorStylePopupChooserWidgetClass.CLASS_DEFINITION.addInvariants();
		StylesEditorWidgetClass.CLASS_DEFINITION.addInvariants();
	}

	/**
	 * These static fields are initialized when the class loads, before check can be called, so the
	 * assertion checker exists for every assert in this class.
	 */
	private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject(NAME) {};
	private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();
	private static WidgetThemeEditorModule INSTANCE;
}
