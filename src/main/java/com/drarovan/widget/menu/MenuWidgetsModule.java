/*
 * Registers the menu_widgets module and its class and enum definitions with a Model. register
 * works out which modules are already present, registers the three modules this one depends on,
 * then constructs the module. The constructor records the first instance in INSTANCE and registers
 * all twenty class definitions and one enum. init then declares the dependencies and makes three
 * passes over the same twenty definitions: parent classes, then members, then invariants.
 * getInstance and hasBeenRegistered read the static INSTANCE, not any particular Model.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.button.ButtonWidgetsModule;
import com.drarovan.widget.theme.WidgetThemeModule;

import java.util.Arrays;

/**
 * The generated logic for the code module 'menu_widgets'
 */
@SuppressWarnings("unused")
public class MenuWidgetsModule extends ModuleDefinition {
   /**
    * The JavaProject instance for the code module 'menu_widgets'
    */
   private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("menu_widgets") {
   };

   /**
    * The AssertionChecker instance for the code module 'menu_widgets'
    */
   private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();

   /**
    * Checks the expression with the module's assertion checker at major severity.
    */
   public static boolean check(final boolean expression) {
      // Callers wrap this in assert, so the check runs only when Java assertions are enabled. Each
      // failure reported from here uses the same tag and an empty message.
      return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, expression, "");
   }

   /**
    * The one instance of this class.
    */
   private static MenuWidgetsModule INSTANCE;

   /**
    * The name of this code module
    */
   public static final String NAME = "menu_widgets";

   /**
    * Returns {@code true} if the module has been registered.
    */
   public static boolean hasBeenRegistered() {
      // INSTANCE is assigned only in the constructor, so this reports whether any
      // MenuWidgetsModule has been constructed, not whether a given Model holds one.
      return (INSTANCE != null);
   }

   /**
    * Registers this module with the {@link Model}
    */
   @SuppressWarnings("deprecation")
   public static void register(final Model model) {
      assert check(model != null);

      // Registration is keyed by NAME. A second call on a model that already has a menu_widgets
      // module returns before dependencies or a new instance are touched, so repeated calls have
      // no further effect.
      final ModuleDefinition existingModule = model.getModuleDefinition(NAME);
      if (existingModule != null) {
         return;
      }

      // The dependencies are registered first so that the getModuleDefinition lookups by name in
      // init find them.
      BaseWidgetsModule.register(model);
      ButtonWidgetsModule.register(model);
      WidgetThemeModule.register(model);

      // The constructor already registers the classes and the enum. init runs only after
      // registerModule, so its getModel() lookups happen once the module is in the model.
      final MenuWidgetsModule module = new MenuWidgetsModule();
      model.registerModule(module);
      module.init();
   }

   /**
    * Returns the one instance of this class.
    */
   public static final MenuWidgetsModule getInstance() {
      // With assertions disabled, calling this before register returns null instead of failing.
      assert check(hasBeenRegistered());
      assert check(INSTANCE != null);
      return INSTANCE;
   }

   /**
    * Use {@link MenuWidgetsModule#register(Model)}.
    */
   private MenuWidgetsModule() {
      super(NAME);
      // Only the first constructed module becomes INSTANCE. Registering with a second Model
      // constructs another module, but INSTANCE keeps pointing at the first one.
      if (INSTANCE == null) {
         INSTANCE = this;
      }
      
      // The twenty class definitions are split into eight groups and run on a parallel stream.
      // forEach returns only after every task has finished, so the enum and init see all classes
      // registered. However, registerClass is reached from several threads at once, and the order
      // between groups is not fixed.
      Runnable[] registerTasks = {this::register0,   this::register1,   this::register2, this::register3, this::register4, this::register5, this::register6, this::register7};
      Arrays.stream(registerTasks).parallel().forEach(java.lang.Runnable::run);
      
      // The single enum is registered on the calling thread after all class groups are done.
      registerEnum(com.drarovan.widget.menu.MenuItemLayoutTypeDefinition.ENUM_DEFINITION);
      
   }

	/**
	 * Each registerN adds two or three class definitions. Every class registered in these groups
	 * must also appear in all three passes of init.
	 */
	private void register0() {
		registerClass(com.drarovan.widget.menu.MenuBarWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.CheckMenuItemWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.MenuPanelWidgetClass.CLASS_DEFINITION);
		
		}


	private void register1() {
		registerClass(com.drarovan.widget.menu.MenuSeparatorWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.MultiLineTextEditPopupWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.MenuSeparatorTitleWidgetClass.CLASS_DEFINITION);
		
		}


	private void register2() {
		registerClass(com.drarovan.widget.menu.MenuItemWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.PullDownMenuWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.TextEditPopupWidgetClass.CLASS_DEFINITION);
		
		}


	private void register3() {
		registerClass(com.drarovan.widget.menu.MenuWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.RadioMenuItemWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.MenuItemProviderCellWidgetClass.CLASS_DEFINITION);
		
		}


	private void register4() {
		registerClass(com.drarovan.widget.menu.ActionMenuItemWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.LabelMenuItemWidgetClass.CLASS_DEFINITION);
		
		}


	private void register5() {
		registerClass(com.drarovan.widget.menu.MenuBarItemWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.ActionSubMenuItemWidgetClass.CLASS_DEFINITION);
		
		}


	private void register6() {
		registerClass(com.drarovan.widget.menu.PopupMenuButtonWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.ToggleMenuItemWidgetClass.CLASS_DEFINITION);
		
		}


	private void register7() {
		registerClass(com.drarovan.widget.menu.SubMenuItemWidgetClass.CLASS_DEFINITION);
		registerClass(com.drarovan.widget.menu.RadioMenuWidgetClass.CLASS_DEFINITION);
		
		}

   /**
    * Called after all the regular registration of classes, enums, and superclasses
    */
   private void init() {
      // Declare the module dependencies
      addDependency(getModel().getModuleDefinition("base_widgets"));
      addDependency(getModel().getModuleDefinition("button_widgets"));
      addDependency(getModel().getModuleDefinition("widget_theme"));

      // Three full passes over all twenty definitions: every parent class is set before any
      // members are added, and all members are added before any invariant. Each pass can therefore
      // rely on the previous one being complete for every class in the module.
      MenuBarWidgetClass.CLASS_DEFINITION.initParentClass();
      MenuSeparatorWidgetClass.CLASS_DEFINITION.initParentClass();
      MenuItemWidgetClass.CLASS_DEFINITION.initParentClass();
      MenuWidgetClass.CLASS_DEFINITION.initParentClass();
      ActionMenuItemWidgetClass.CLASS_DEFINITION.initParentClass();
      MenuBarItemWidgetClass.CLASS_DEFINITION.initParentClass();
      PopupMenuButtonWidgetClass.CLASS_DEFINITION.initParentClass();
      SubMenuItemWidgetClass.CLASS_DEFINITION.initParentClass();
      CheckMenuItemWidgetClass.CLASS_DEFINITION.initParentClass();
      MultiLineTextEditPopupWidgetClass.CLASS_DEFINITION.initParentClass();
      PullDownMenuWidgetClass.CLASS_DEFINITION.initParentClass();
      RadioMenuItemWidgetClass.CLASS_DEFINITION.initParentClass();
      LabelMenuItemWidgetClass.CLASS_DEFINITION.initParentClass();
      ActionSubMenuItemWidgetClass.CLASS_DEFINITION.initParentClass();
      ToggleMenuItemWidgetClass.CLASS_DEFINITION.initParentClass();
      RadioMenuWidgetClass.CLASS_DEFINITION.initParentClass();
      MenuPanelWidgetClass.CLASS_DEFINITION.initParentClass();
      MenuSeparatorTitleWidgetClass.CLASS_DEFINITION.initParentClass();
      TextEditPopupWidgetClass.CLASS_DEFINITION.initParentClass();
      MenuItemProviderCellWidgetClass.CLASS_DEFINITION.initParentClass();

      // Members are added only now that every parent class is known, since doAddMembers in a
      // subclass definition starts from super.doAddMembers.
      MenuBarWidgetClass.CLASS_DEFINITION.addMembers();
      MenuSeparatorWidgetClass.CLASS_DEFINITION.addMembers();
      MenuItemWidgetClass.CLASS_DEFINITION.addMembers();
      MenuWidgetClass.CLASS_DEFINITION.addMembers();
      ActionMenuItemWidgetClass.CLASS_DEFINITION.addMembers();
      MenuBarItemWidgetClass.CLASS_DEFINITION.addMembers();
      PopupMenuButtonWidgetClass.CLASS_DEFINITION.addMembers();
      SubMenuItemWidgetClass.CLASS_DEFINITION.addMembers();
      CheckMenuItemWidgetClass.CLASS_DEFINITION.addMembers();
      MultiLineTextEditPopupWidgetClass.CLASS_DEFINITION.addMembers();
      PullDownMenuWidgetClass.CLASS_DEFINITION.addMembers();
      RadioMenuItemWidgetClass.CLASS_DEFINITION.addMembers();
      LabelMenuItemWidgetClass.CLASS_DEFINITION.addMembers();
      ActionSubMenuItemWidgetClass.CLASS_DEFINITION.addMembers();
      ToggleMenuItemWidgetClass.CLASS_DEFINITION.addMembers();
      RadioMenuWidgetClass.CLASS_DEFINITION.addMembers();
      MenuPanelWidgetClass.CLASS_DEFINITION.addMembers();
      MenuSeparatorTitleWidgetClass.CLASS_DEFINITION.addMembers();
      TextEditPopupWidgetClass.CLASS_DEFINITION.addMembers();
      MenuItemProviderCellWidgetClass.CLASS_DEFINITION.addMembers();

      // Invariants come last, after parents and members exist for the whole module.
      MenuBarWidgetClass.CLASS_DEFINITION.addInvariants();
      MenuSeparatorWidgetClass.CLASS_DEFINITION.addInvariants();
      MenuItemWidgetClass.CLASS_DEFINITION.addInvariants();
      MenuWidgetClass.CLASS_DEFINITION.addInvariants();
      ActionMenuItemWidgetClass.CLASS_DEFINITION.addInvariants();
      MenuBarItemWidgetClass.CLASS_DEFINITION.addInvariants();
      PopupMenuButtonWidgetClass.CLASS_DEFINITION.addInvariants();
      SubMenuItemWidgetClass.CLASS_DEFINITION.addInvariants();
      CheckMenuItemWidgetClass.CLASS_DEFINITION.addInvariants();
      MultiLineTextEditPopupWidgetClass.CLASS_DEFINITION.addInvariants();
      PullDownMenuWidgetClass.CLASS_DEFINITION.addInvariants();
      RadioMenuItemWidgetClass.CLASS_DEFINITION.addInvariants();
      LabelMenuItemWidgetClass.CLASS_DEFINITION.addInvariants();
      ActionSubMenuItemWidgetClass.CLASS_DEFINITION.addInvariants();
      ToggleMenuItemWidgetClass.CLASS_DEFINITION.addInvariants();
      RadioMenuWidgetClass.CLASS_DEFINITION.addInvariants();
      MenuPanelWidgetClass.CLASS_DEFINITION.addInvariants();
      MenuSeparatorTitleWidgetClass.CLASS_DEFINITION.addInvariants();
      TextEditPopupWidgetClass.CLASS_DEFINITION.addInvariants();
      MenuItemProviderCellWidgetClass.CLASS_DEFINITION.addInvariants();
   }
}
