/*
 * Registers the complex_widgets module with a Model and builds its 22 widget class definitions.
 * register adds the five modules it depends on first, then constructs the module object. The
 * constructor files the class definitions in eight groups. register then hands the object to the
 * model and calls init. init links the dependency modules and runs three passes over every class
 * definition: parent classes, then members, then invariants. The first object built is kept in a
 * static field for getInstance, and check routes assertion results to the project's assertion
 * checker.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.button.ButtonWidgetsModule;
import com.drarovan.widget.display.DisplayWidgetsModule;
import com.drarovan.widget.theme.WidgetThemeModule;
import com.drarovan.widget.toolbar.ToolbarWidgetsModule;

import java.util.Arrays;

@SuppressWarnings({ "all", "unchecked" })
public class ComplexWidgetsModule extends ModuleDefinition {
	private final static JavaProject MODULE_JAVA_PROJECT = new JavaProject("complex_widgets") {
	};

	// The checker is fetched once from the module's project object and shared by every check call.
	private final static AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

	// Always passes the tag "ramona-code-gen", MAJOR severity and an empty message, so callers
	// supply only the condition. Every call here sits inside an assert statement, so it runs only
	// when JVM assertions are enabled.
	public static boolean check(final boolean pEvaluatedExpression) {
		return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, pEvaluatedExpression, "");
	}

	// Holds the first module object ever constructed. It is set in the constructor, before the
	// model registers the module, and nothing here resets it.
	private static ComplexWidgetsModule INSTANCE;

	public static boolean hasBeenRegistered() {
		return INSTANCE != null;
	}

	public static void register(Model pModel) {
		assert check(pModel != null);
		// If the model already has a definition named complex_widgets, the call does nothing, so a
		// repeated call for the same model builds nothing twice. This literal matches NAME and the
		// name passed to the super constructor.
		if (pModel.getModuleDefinition("complex_widgets") == null) {
			// Dependencies go in first so that the lookups by name in init find them in the model.
			BaseWidgetsModule.register(pModel);
			ButtonWidgetsModule.register(pModel);
			DisplayWidgetsModule.register(pModel);
			ToolbarWidgetsModule.register(pModel);
			WidgetThemeModule.register(pModel);

			// Construction already registers every class definition. init runs after
			// registerModule because it reads the model through getModel to find the dependency
			// modules.
			ComplexWidgetsModule m = new ComplexWidgetsModule();
			pModel.registerModule(m);
			m.init();
		}
	}

	// With assertions off, this returns null if no model has registered the module yet; the two
	// asserts test the same condition.
	public final static ComplexWidgetsModule getInstance() {
		assert check(hasBeenRegistered());
		assert check(INSTANCE != null);
		return INSTANCE;
	}

	// Only register calls this private constructor. When a second model registers the module, a
	// new object is built for it, but INSTANCE keeps pointing at the first one.
	private ComplexWidgetsModule() {
		super("complex_widgets");

		// Set singleton instance only if it hasn't been set yet.
		if (INSTANCE == null) {
			INSTANCE = this;
		}

		// The eight tasks split the 22 registerClass calls into groups of three or two. The
		// parallel stream may run them on several threads at once, so the order in which groups
		// reach registerClass is not fixed. forEach returns only after every task has run, so all
		// classes are registered when the constructor ends.
		Runnable[] registerTasks = new Runnable[] { this::register0, this::register1, this::register2, this::register3,
				this::register4, this::register5, this::register6, this::register7 };
		Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
	}

	public static final String NAME = "complex_widgets";

	private void register0() {
		registerClass(FileEntryWidgetClass.CLASS_DEFINITION);
		registerClass(TiledListWidgetClass.CLASS_DEFINITION);
		registerClass(PullDownMenuPanelWidgetClass.CLASS_DEFINITION);
	}

	private void register1() {
		registerClass(PropertiesEditorWidgetClass.CLASS_DEFINITION);
		registerClass(ListItemWidgetClass.CLASS_DEFINITION);
		registerClass(ColorSquareWidgetClass.CLASS_DEFINITION);
	}

	private void register2() {
		registerClass(EditorClass.CLASS_DEFINITION);
		registerClass(GraphWidgetClass.CLASS_DEFINITION);
		registerClass(ListWidgetClass.CLASS_DEFINITION);
	}

	private void register3() {
		registerClass(HorizontalPropertiesEditorWidgetClass.CLASS_DEFINITION);
		registerClass(HuePickerWidgetClass.CLASS_DEFINITION);
		registerClass(ColorValuesEditorWidgetClass.CLASS_DEFINITION);
	}

	private void register4() {
		registerClass(PopupColorChooserButtonWidgetClass.CLASS_DEFINITION);
		registerClass(SwitchablePullDownMenuWidgetClass.CLASS_DEFINITION);
		registerClass(ColorEditorWidgetClass.CLASS_DEFINITION);
	}

	private void register5() {
		registerClass(AbstractListWidgetClass.CLASS_DEFINITION);
		registerClass(ColorPickerWidgetClass.CLASS_DEFINITION);
		registerClass(ColorPaletteWidgetClass.CLASS_DEFINITION);
	}

	private void register6() {
		registerClass(VerticalPropertiesEditorWidgetClass.CLASS_DEFINITION);
		registerClass(ColorFieldWidgetClass.CLASS_DEFINITION);
	}

	private void register7() {
		registerClass(SaturationBrightnessPickerWidgetClass.CLASS_DEFINITION);
		registerClass(AlphaPickerWidgetClass.CLASS_DEFINITION);
	}

	private void init() {
		// The five lookups use the names of the modules that register added before constructing
		// this one.
		addDependency(getModel().getModuleDefinition("base_widgets"));
		addDependency(getModel().getModuleDefinition("button_widgets"));
		addDependency(getModel().getModuleDefinition("display_widgets"));
		addDependency(getModel().getModuleDefinition("toolbar_widgets"));
		addDependency(getModel().getModuleDefinition("widget_theme"));
		// First pass. Each pass finishes for all 22 definitions before the next begins, so member
		// setup for any class runs only after every class has its parent set, and invariants are
		// added only after all members exist.
		FileEntryWidgetClass.CLASS_DEFINITION.initParentClass();
		PropertiesEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		EditorClass.CLASS_DEFINITION.initParentClass();
		HorizontalPropertiesEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		PopupColorChooserButtonWidgetClass.CLASS_DEFINITION.initParentClass();
		AbstractListWidgetClass.CLASS_DEFINITION.initParentClass();
		VerticalPropertiesEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		SaturationBrightnessPickerWidgetClass.CLASS_DEFINITION.initParentClass();
		TiledListWidgetClass.CLASS_DEFINITION.initParentClass();
		ListItemWidgetClass.CLASS_DEFINITION.initParentClass();
		GraphWidgetClass.CLASS_DEFINITION.initParentClass();
		HuePickerWidgetClass.CLASS_DEFINITION.initParentClass();
		SwitchablePullDownMenuWidgetClass.CLASS_DEFINITION.initParentClass();
		ColorPickerWidgetClass.CLASS_DEFINITION.initParentClass();
		ColorFieldWidgetClass.CLASS_DEFINITION.initParentClass();
		AlphaPickerWidgetClass.CLASS_DEFINITION.initParentClass();
		PullDownMenuPanelWidgetClass.CLASS_DEFINITION.initParentClass();
		ColorSquareWidgetClass.CLASS_DEFINITION.initParentClass();
		ListWidgetClass.CLASS_DEFINITION.initParentClass();
		ColorValuesEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		ColorEditorWidgetClass.CLASS_DEFINITION.initParentClass();
		ColorPaletteWidgetClass.CLASS_DEFINITION.initParentClass();

		FileEntryWidgetClass.CLASS_DEFINITION.addMembers();
		PropertiesEditorWidgetClass.CLASS_DEFINITION.addMembers();
		EditorClass.CLASS_DEFINITION.addMembers();
		HorizontalPropertiesEditorWidgetClass.CLASS_DEFINITION.addMembers();
		PopupColorChooserButtonWidgetClass.CLASS_DEFINITION.addMembers();
		AbstractListWidgetClass.CLASS_DEFINITION.addMembers();
		VerticalPropertiesEditorWidgetClass.CLASS_DEFINITION.addMembers();
		SaturationBrightnessPickerWidgetClass.CLASS_DEFINITION.addMembers();
		TiledListWidgetClass.CLASS_DEFINITION.addMembers();
		ListItemWidgetClass.CLASS_DEFINITION.addMembers();
		GraphWidgetClass.CLASS_DEFINITION.addMembers();
		HuePickerWidgetClass.CLASS_DEFINITION.addMembers();
		SwitchablePullDownMenuWidgetClass.CLASS_DEFINITION.addMembers();
		ColorPickerWidgetClass.CLASS_DEFINITION.addMembers();
		ColorFieldWidgetClass.CLASS_DEFINITION.addMembers();
		AlphaPickerWidgetClass.CLASS_DEFINITION.addMembers();
		PullDownMenuPanelWidgetClass.CLASS_DEFINITION.addMembers();
		ColorSquareWidgetClass.CLASS_DEFINITION.addMembers();
		ListWidgetClass.CLASS_DEFINITION.addMembers();
		ColorValuesEditorWidgetClass.CLASS_DEFINITION.addMembers();
		ColorEditorWidgetClass.CLASS_DEFINITION.addMembers();
		ColorPaletteWidgetClass.CLASS_DEFINITION.addMembers();

		// A new class definition needs a registerClass line in one register group and a line in
		// each of the three passes, or these steps are skipped for it.
		FileEntryWidgetClass.CLASS_DEFINITION.addInvariants();
		PropertiesEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		EditorClass.CLASS_DEFINITION.addInvariants();
		HorizontalPropertiesEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		PopupColorChooserButtonWidgetClass.CLASS_DEFINITION.addInvariants();
		AbstractListWidgetClass.CLASS_DEFINITION.addInvariants();
		VerticalPropertiesEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		SaturationBrightnessPickerWidgetClass.CLASS_DEFINITION.addInvariants();
		TiledListWidgetClass.CLASS_DEFINITION.addInvariants();
		ListItemWidgetClass.CLASS_DEFINITION.addInvariants();
		GraphWidgetClass.CLASS_DEFINITION.addInvariants();
		HuePickerWidgetClass.CLASS_DEFINITION.addInvariants();
		SwitchablePullDownMenuWidgetClass.CLASS_DEFINITION.addInvariants();
		ColorPickerWidgetClass.CLASS_DEFINITION.addInvariants();
		ColorFieldWidgetClass.CLASS_DEFINITION.addInvariants();
		AlphaPickerWidgetClass.CLASS_DEFINITION.addInvariants();
		PullDownMenuPanelWidgetClass.CLASS_DEFINITION.addInvariants();
		ColorSquareWidgetClass.CLASS_DEFINITION.addInvariants();
		ListWidgetClass.CLASS_DEFINITION.addInvariants();
		ColorValuesEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		ColorEditorWidgetClass.CLASS_DEFINITION.addInvariants();
		ColorPaletteWidgetClass.CLASS_DEFINITION.addInvariants();
	}
}
