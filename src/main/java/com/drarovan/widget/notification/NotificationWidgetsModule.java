/*
 * Registers the notification widget classes with a reflection model. register adds the base and
 * structure widget modules first, then builds this module, whose constructor registers the class
 * definitions, then registers the module with the model and calls init. init declares the two
 * dependencies and then finishes the four class definitions in three passes: parent classes, then
 * members, then invariants.
 */
package com.drarovan.widget.notification;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.structure.StructureWidgetsModule;

import java.util.Arrays;

public class NotificationWidgetsModule extends ModuleDefinition  {
	private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("notification_widgets") {
	};
		
	private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

	public static boolean check(boolean expr) {
		// Returns the checker's result so callers can write assert check(...); inside an assert
		// statement it is evaluated only when assertions are enabled.
		return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, expr, "");
	}
	
	/**
	 * Set by the first constructed module and never replaced. hasBeenRegistered is therefore true
	 * as soon as construction has happened, even before model.registerModule is called.
	 */
	private static NotificationWidgetsModule INSTANCE = null;
	
	public static final String NAME = "notification_widgets";

	public static boolean hasBeenRegistered() {
		return  INSTANCE != null;
	}

	public static void register(Model model) {
		assert check(model != null);
		
		// A model that already holds a module named notification_widgets is left as it is, so
		// repeated calls register nothing.
		if (model.getModuleDefinition(NAME) == null) {
			BaseWidgetsModule.register(model);
			StructureWidgetsModule.register(model);

			NotificationWidgetsModule module = new NotificationWidgetsModule();
			model.registerModule(module);
			// init is called only after registerModule, because it looks up the dependency modules
			// by name through getModel().
			module.init();
		}

		
	}

	public static final NotificationWidgetsModule getInstance() {
		assert check(hasBeenRegistered());
		assert check(INSTANCE != null);
		return INSTANCE;
	}

	private NotificationWidgetsModule() {
		super(NAME);
		if (INSTANCE == null) {
			INSTANCE = this;
		}
				
		Runnable[] taskArray = new Runnable[] {
			this::register0,
			this::register1,
			this::register2,
			this::register3,
			this::register4,
			this::register5,
			this::register6,
			this::register7,
		};
		
		// The tasks run on a parallel stream, so they may execute in any order and on several
		// threads; forEach returns only after all of them have finished.
		Arrays.stream(taskArray).parallel().forEach(Runnable::run);
		
	}
	
	private void register0() {
		registerClass(NotificationWidgetClass.CLASS_DEFINITION);
	}
	
	private void register1() {
		registerClass(NotificationsIndicatorWidgetClass.CLASS_DEFINITION);
	}
	
	private void register2() {
		registerClass(NotificationsOverlayWidgetClass.CLASS_DEFINITION);
	}
	
	private void register3() {
		registerClass(NotificationsListWidgetClass.CLASS_DEFINITION);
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
		addDependency(getModel().getModuleDefinition("base_widgets"));
		addDependency(getModel().getModuleDefinition("structure_widgets"));
		
		// Every parent class is set before any members are added, and all members before any
		// invariants, across all four classes.
		NotificationWidgetClass.CLASS_DEFINITION.initParentClass();
		NotificationsIndicatorWidgetClass.CLASS_DEFINITION.initParentClass();
		NotificationsOverlayWidgetClass.CLASS_DEFINITION.initParentClass();
		NotificationsListWidgetClass.CLASS_DEFINITION.initParentClass();
		
		
		NotificationWidgetClass.CLASS_DEFINITION.addMembers();
		NotificationsIndicatorWidgetClass.CLASS_DEFINITION.addMembers();
		NotificationsOverlayWidgetClass.CLASS_DEFINITION.addMembers();
		NotificationsListWidgetClass.CLASS_DEFINITION.addMembers();
		
		
		NotificationWidgetClass.CLASS_DEFINITION.addInvariants();
		NotificationsIndicatorWidgetClass.CLASS_DEFINITION.addInvariants();
		NotificationsOverlayWidgetClass.CLASS_DEFINITION.addInvariants();
		NotificationsListWidgetClass.CLASS_DEFINITION.addInvariants();
		
		
	}

}
