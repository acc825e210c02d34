/*
 * Registers the tree widget module in a model: it first registers the base and structure widget
 * modules, then creates the module, adds it to the model and initialises it. Creation registers
 * eight class definitions; initialisation then runs three passes over the same eight classes,
 * setting parent classes, then members, then invariants. The first instance ever created is kept
 * in a static field and returned by getInstance.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.structure.StructureWidgetsModule;

import java.util.Arrays;

public class TreeWidgetModule extends ModuleDefinition {

	private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("tree_widget") {};
	private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();
	private static TreeWidgetModule INSTANCE;
	public static final String NAME = "tree_widget";

	/**
	 * Meant for assert statements, so the check only runs when Java assertions are enabled.
	 */
	public static boolean check(final boolean pExpression) {
		return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, pExpression, "");
	}

	/**
	 * True from the moment the constructor runs, before the model has been told about the module.
	 */
	public static boolean hasBeenRegistered() {
		return INSTANCE != null;
	}

	public static void register(final Model pParentModel) {
		// Handle module dependencies
		assert check(pParentModel != null);

		// Keyed by NAME, so a second call for the same model does nothing and no second instance
		// is created.
		if (pParentModel.getModuleDefinition(NAME) == null) {
			BaseWidgetsModule.register(pParentModel);
			StructureWidgetsModule.register(pParentModel);

			final TreeWidgetModule instance = new TreeWidgetModule();
			pParentModel.registerModule(instance);
			// init comes after registerModule because it reads the dependency modules through
			// getModel() by their names.
			instance.init();
		}
	}

	public static final TreeWidgetModule getInstance() {
		assert check(hasBeenRegistered());
		assert check(INSTANCE != null);
		return INSTANCE;
	}

	private TreeWidgetModule() {
		super(NAME);

		// Only the first instance is kept; a module built later for another model leaves
		// getInstance returning the first.
		if (INSTANCE == null) INSTANCE = this;
		Runnable[] registerTasks = new Runnable[] { this:: register0, this:: register1, this:: register2, this:: register3,
				this:: register4, this:: register5, this:: register6, this:: register7 };
		// The tasks run on a parallel stream, so the eight registerClass calls may overlap and
		// their order is not fixed.
		Arrays.stream(registerTasks).parallel().forEach(Runnable::run);

	}

	private void register0() {
				registerClass(TreeWidgetClass.CLASS_DEFINITION);
	}
	private void register1() {
				registerClass(TreeColumnHeaderWidgetClass.CLASS_DEFINITION);
	}
	private void register2() {
				registerClass(TreeColumnWidgetClass.CLASS_DEFINITION);
	}
	private void register3() {
				registerClass(TreeCellWidgetClass.CLASS_DEFINITION);
	}
	private void register4() {
				registerClass(MainTreeColumnWidgetClass.CLASS_DEFINITION);
	}
	private void register5() {
				registerClass(TreeColumnClass.CLASS_DEFINITION);
	}
	private void register6() {
				registerClass(TreeColumnHeaderBarWidgetClass.CLASS_DEFINITION);
	}
	private void register7() {
				registerClass(MainTreeCellWidgetClass.CLASS_DEFINITION);
	}



	//----------------------------------------------------------------------

	private void init() {
		addDependency(getModel().getModuleDefinition("base_widgets"));
		addDependency(getModel().getModuleDefinition("structure_widgets"));

		// Each pass completes for all eight classes before the next begins, so every class has its
		// parent set before any members are added, and all members exist before any invariants are
		// added.
		TreeWidgetClass.CLASS_DEFINITION.initParentClass();
		TreeColumnHeaderWidgetClass.CLASS_DEFINITION.initParentClass();
		TreeColumnWidgetClass.CLASS_DEFINITION.initParentClass();
		TreeCellWidgetClass.CLASS_DEFINITION.initParentClass();
		MainTreeColumnWidgetClass.CLASS_DEFINITION.initParentClass();
		TreeColumnClass.CLASS_DEFINITION.initParentClass();
		TreeColumnHeaderBarWidgetClass.CLASS_DEFINITION.initParentClass();
		MainTreeCellWidgetClass.CLASS_DEFINITION.initParentClass();

		TreeWidgetClass.CLASS_DEFINITION.addMembers();
		TreeColumnHeaderWidgetClass.CLASS_DEFINITION.addMembers();
		TreeColumnWidgetClass.CLASS_DEFINITION.addMembers();
		TreeCellWidgetClass.CLASS_DEFINITION.addMembers();
		MainTreeColumnWidgetClass.CLASS_DEFINITION.addMembers();
		TreeColumnClass.CLASS_DEFINITION.addMembers();
		TreeColumnHeaderBarWidgetClass.CLASS_DEFINITION.addMembers();
		MainTreeCellWidgetClass.CLASS_DEFINITION.addMembers();

		TreeWidgetClass.CLASS_DEFINITION.addInvariants();
		TreeColumnHeaderWidgetClass.CLASS_DEFINITION.addInvariants();
		TreeColumnWidgetClass.CLASS_DEFINITION.addInvariants();
		TreeCellWidgetClass.CLASS_DEFINITION.addInvariants();
		MainTreeColumnWidgetClass.CLASS_DEFINITION.addInvariants();
		TreeColumnClass.CLASS_DEFINITION.addInvariants();
		TreeColumnHeaderBarWidgetClass.CLASS_DEFINITION.addInvariants();
		MainTreeCellWidgetClass.CLASS_DEFINITION.addInvariants();

	}
}
