/*
 * Registers the network_widgets module with a Model at most once per model. It first registers the
 * base_widgets and structure_widgets modules it depends on. Constructing the module registers four
 * class definitions. init then adds the dependencies and runs three full passes over those four
 * classes: parent classes, then members, then invariants.
 */
package com.drarovan.widget.network;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.structure.StructureWidgetsModule;

import java.util.Arrays;

/**
 * Module definition for the 'network_widgets' module.
 */
public class NetworkWidgetsModule extends ModuleDefinition {

	// Project & assertions
	//-------------------------------------------------------------------------

	/** Java Project for classes in this module. */
	private static final JavaProject MODULE_JAVA_PROJECT =
		new JavaProject("network_widgets") {
	};

	/** Assertion checker for classes of this module. */
	private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

	/**
	 * Check an assertion with {@link AssertionSeverity#MAJOR}.
	 *
	 * @param evaluatedExpression Evaluated boolean expression.
	 * @return the value of evaluatedExpression.
	 */
	public static boolean check(boolean evaluatedExpression) {
		// The result is the passed expression, so the call can sit inside an assert statement.
		// Every check is reported under severity MAJOR with an empty message.
		return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, "");
	}

	// Singleton
	//-------------------------------------------------------------------------

	/** The singleton instance. */
	private static NetworkWidgetsModule INSTANCE;

	public static boolean hasBeenRegistered() {
		// INSTANCE is set in the constructor, so this turns true as soon as the module is
		// constructed, before registerModule runs.
		return INSTANCE != null;
	}

	/**
	 * Register this module and its dependencies.
	 */
	public static void register(Model model) {
		assert check(model != null);
		// The lookup by NAME makes a repeat call with the same model do nothing.
		if (model.getModuleDefinition(NAME) == null) {
			// register dependencies
			BaseWidgetsModule.register(model);
			StructureWidgetsModule.register(model);

			NetworkWidgetsModule module = new NetworkWidgetsModule();
			model.registerModule(module);
			// init runs only after registerModule has accepted the module.
			module.init();
		}
	}

	/**
	 * Access the singleton instance of the NetworkWidgetsModule.
	 */
	public static final NetworkWidgetsModule getInstance() {
		assert check(hasBeenRegistered());
		assert check(INSTANCE != null);
		return INSTANCE;
	}

	// Constructor
	//-------------------------------------------------------------------------

	/**
	 * Private constructor, use {@link #register(Model)} to create the singleton instance.
	 */
	private NetworkWidgetsModule() {
		super(NAME);

		// Only the first instance constructed becomes INSTANCE. A module built later for another
		// model leaves it unchanged.
		if (INSTANCE == null) {
			INSTANCE = this;
		}

		Runnable[] tasks = new Runnable[] {
			this::register0,
			this::register1,
			this::register2,
			this::register3,
			this::register4,
			this::register5,
			this::register6,
			this::register7,
		};

		// The tasks run on a parallel stream, so the order in which classes are registered is not
		// fixed.
		Arrays.stream(tasks).parallel().forEach(Runnable::run);
	}

	private void register0() {
		// Reading CLASS_DEFINITION triggers that class's static initialization if it has not
		// happened yet.
		registerClass(RemoteServiceClass.CLASS_DEFINITION);	
	}

	private void register1() {
		registerClass(RemoteServicesBrowserWidgetClass.CLASS_DEFINITION);	
	}

	private void register2() {
		registerClass(LocalNetworkServicesClass.CLASS_DEFINITION);	
	}

	private void register3() {
		registerClass(RemoteServicesClass.CLASS_DEFINITION);	
	}

	private void register4() {

	}

	private void register5() {

	}

	private void register6() {

	}

	private void register7() {

	}

	private void init() {
		// Both modules were registered by register before this module was constructed.
		addDependency(getModel().getModuleDefinition("base_widgets"));
		addDependency(getModel().getModuleDefinition("structure_widgets"));

		// Every class gets its parent before any class adds members, so a superclass's members can
		// be built on a parent that is already set.
		RemoteServiceClass.CLASS_DEFINITION.initParentClass();
		RemoteServicesBrowserWidgetClass.CLASS_DEFINITION.initParentClass();
		LocalNetworkServicesClass.CLASS_DEFINITION.initParentClass();
		RemoteServicesClass.CLASS_DEFINITION.initParentClass();

		// Members are added after every parent is set and before any invariants are added.
		RemoteServiceClass.CLASS_DEFINITION.addMembers();
		RemoteServicesBrowserWidgetClass.CLASS_DEFINITION.addMembers();
		LocalNetworkServicesClass.CLASS_DEFINITION.addMembers();
		RemoteServicesClass.CLASS_DEFINITION.addMembers();

		RemoteServiceClass.CLASS_DEFINITION.addInvariants();
		RemoteServicesBrowserWidgetClass.CLASS_DEFINITION.addInvariants();
		LocalNetworkServicesClass.CLASS_DEFINITION.addInvariants();
		RemoteServicesClass.CLASS_DEFINITION.addInvariants();

	}

	// Constants
	//-------------------------------------------------------------------------

	/** Name of the module.*/
	public static final String NAME = "network_widgets";

}
