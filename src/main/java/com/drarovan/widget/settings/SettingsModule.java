package com.drarovan.widget.settings;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;

import java.util.Arrays;
import java.util.stream.Stream;

/**
 * Class definition for the settings module.
 */
public class SettingsModule extends ModuleDefinition
{
	/**
	 * Supplies the assertion checker that check() reports to.
	 */
	private final static JavaProject MODULE_JAVA_PROJECT = new JavaProject("settings") {};

    /** The assertion checker for the settings. */
    private final static AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();
	
	/**
	 * Checks an assertion with the assertion checker of the settings.
	 * @return the result of the assertion checker
	 */
	public static boolean check(boolean evaluatedExpression)
	{
		// Returns the checker's result so the call can sit inside an assert. With assertions
		// disabled, neither the expression nor this call is evaluated.
		return ASSERTION_CHECKER.check(
	            "ramona-code-gen",
	            AssertionSeverity.MAJOR,
	            evaluatedExpression, "");
	}

	/**
	 * Has this module been registered in the model ?
	 * @return true if the module has been registered in the model
	 *         false otherwise
	 */
	public static boolean hasBeenRegistered()
	{
		return INSTANCE != null;
	}
	
	public static void register(Model model)
	{
		assert check(model != null);
		
		
		// Registering twice does nothing: a module already registered under NAME is left in place.
		if
		(
			model.getModuleDefinition(NAME) == null
		)
		{
			SettingsModule module = new SettingsModule();
			model.registerModule(module);
			// init runs only after registerModule, because init reads getModel().
			module.init();
		}
	}
	
	/**
	 * Gets the unique instance of this module.
	 * @return the unique instance of the settings module.
	 */
	 public final static SettingsModule getInstance()
	{
		// Calling this before register trips the assertion. With assertions off, it returns null.
		assert check(hasBeenRegistered());
		assert check(INSTANCE != null);
		
		return INSTANCE;
	}

	/** The unique instance of this module. */
	private static SettingsModule INSTANCE;

	/** The name of the settings module. */
	public final static String NAME = "settings";
	
	private SettingsModule()
	{
		super(NAME);
		
		// Keep the first instance as the unique one
		if
		(
			INSTANCE == null
		)
		{
			// Only the first module constructed becomes INSTANCE. Later ones still register their
			// classes but are never returned by getInstance.
			INSTANCE = this;
		}
		
		// Execute the registration tasks in parallel !
		final Runnable[] REGISTER_TASKS = 
		{
			this::register0, 
			this::register1, 
			this::register2, 
			this::register3, 
			this::register4, 
			this::register5, 
			this::register6, 
			this::register7, 
			};
		
		// The tasks run in no fixed order, possibly on several threads. No register task may
		// depend on another having run first. forEach returns only after all of them have
		// finished.
		final Stream<Runnable> REGISTER_STREAM = Arrays.stream(REGISTER_TASKS).parallel();			
		REGISTER_STREAM.forEach(Runnable::run);
	}

	private void register0()
	{
		registerClass(SettingsClass.CLASS_DEFINITION);
	}
	
	private void register1()
	{
		registerClass(ObjectSettingClass.CLASS_DEFINITION);
	}
	
	private void register2()
	{
		registerClass(BoolSettingClass.CLASS_DEFINITION);
	}
	
	private void register3()
	{
		registerClass(DoubleSettingClass.CLASS_DEFINITION);
	}
	
	private void register4()
	{
		registerClass(StringSettingClass.CLASS_DEFINITION);
	}
	
	private void register5()
	{
		registerClass(Int32SettingClass.CLASS_DEFINITION);
	}
	
	private void register6()
	{
		registerClass(SettingClass.CLASS_DEFINITION);
	}
	
	
	
	
	private void register7()
	{
		// Empty
	}

	/**
	 * Three passes over all classes: parents first, then members, then invariants. Each pass
	 * covers every class before the next starts, because members refer to other classes'
	 * definitions. For example, the settings relationship names SettingClass.CLASS_DEFINITION.
	 */
	private void init()
	{
		addDependency(getModel().getCoreModuleDefinition());
		
		
		SettingsClass.CLASS_DEFINITION.initParentClass();
		
		ObjectSettingClass.CLASS_DEFINITION.initParentClass();
		
		BoolSettingClass.CLASS_DEFINITION.initParentClass();
		
		DoubleSettingClass.CLASS_DEFINITION.initParentClass();
		
		StringSettingClass.CLASS_DEFINITION.initParentClass();
		
		Int32SettingClass.CLASS_DEFINITION.initParentClass();
		
		SettingClass.CLASS_DEFINITION.initParentClass();
		
		SettingsClass.CLASS_DEFINITION.addMembers();
		
		ObjectSettingClass.CLASS_DEFINITION.addMembers();
		
		BoolSettingClass.CLASS_DEFINITION.addMembers();
		
		DoubleSettingClass.CLASS_DEFINITION.addMembers();
		
		StringSettingClass.CLASS_DEFINITION.addMembers();
		
		Int32SettingClass.CLASS_DEFINITION.addMembers();
		
		SettingClass.CLASS_DEFINITION.addMembers();
		
		SettingsClass.CLASS_DEFINITION.addInvariants();
		
		ObjectSettingClass.CLASS_DEFINITION.addInvariants();
		
		BoolSettingClass.CLASS_DEFINITION.addInvariants();
		
		DoubleSettingClass.CLASS_DEFINITION.addInvariants();
		
		StringSettingClass.CLASS_DEFINITION.addInvariants();
		
		Int32SettingClass.CLASS_DEFINITION.addInvariants();
		
		SettingClass.CLASS_DEFINITION.addInvariants();
		
	}
}
