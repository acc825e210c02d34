/*
 * Describes TabContentWidget to the reflective model layer through one shared CLASS_DEFINITION,
 * six member definitions and id-keyed dispatch methods. The member definitions are built lazily on
 * first request and registered after the inherited members. The dispatch methods map generic
 * attribute and relationship calls onto the widget's typed accessors. Each one switches on an id,
 * handles its own ids plus some inherited ids it can answer through the widget, and passes every
 * other id to PanelWidgetClass. Init methods write widget fields directly, set methods call the
 * public setters, and doSet methods call the widget's doSet methods. The definition getters pass
 * CLASS_DEFINITION as the owning class, so they need that static field to be assigned before they
 * run.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.PanelWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.PanelStyle;
import com.drarovan.widget.theme.TabSelectorStyle;
import com.drarovan.widget.theme.TabSelectorStyleClass;

import java.util.List;

/**
 * Reflective class for TabContentWidget, generic in T so that subclasses built through the
 * protected constructor can reuse the same dispatch for their own widget types. Ids this class
 * does not know fall through each switch to PanelWidgetClass, so a subclass only needs to add
 * cases for its new members.
 */
public class TabContentWidgetClass<T extends TabContentWidget> extends PanelWidgetClass<T> {
   
   /**
    * Short class name passed to the superclass by the private constructor, together with CLASS_ID.
    */
   public static final String CLASS_NAME = "tab_content_widget";
   
   /**
    * CLASS_NAME prefixed with the structure_widgets module name and a dot.
    */
   public static final String FULL_CLASS_NAME = "structure_widgets.tab_content_widget";
   
   /**
    * Numeric class id given to the superclass alongside CLASS_NAME.
    */
   public static final int CLASS_ID = 2145;
   
   /**
    * The one instance built through the private constructor. Every member definition below names
    * it as the class that owns the member.
    */
   public static final TabContentWidgetClass<TabContentWidget> CLASS_DEFINITION = new TabContentWidgetClass<TabContentWidget>();

   /**
    * Each member has a name constant and an id constant. The ids are constant variables, which is
    * what lets them serve as case labels in the switches below.
    */
   public static final String TAB_SELECTOR_STYLE_RELATIONSHIP_NAME = "tab_selector_style";
   public static final int TAB_SELECTOR_STYLE_RELATIONSHIP_ID = 7787;
   /**
    * Cache for the tab selector style relationship definition. It stays null until
    * getTabSelectorStyleRelationshipDefinition first runs, and that call fills it.
    */
   private static OneToOneRelationshipDefinition<? extends TabSelectorStyle> TAB_SELECTOR_STYLE_DEFINITION = null;
   
   /**
    * The ids of the six members run from 7787 to 7792, in the same order as the definitions are
    * added in doAddMembers.
    */
   public static final String SELECTED_TAB_INDEX_ATTRIBUTE_NAME = "selected_tab_index";
   public static final int SELECTED_TAB_INDEX_ATTRIBUTE_ID = 7788;
   /**
    * Cache for the selected tab index attribute definition, filled on first call of its getter.
    */
   private static Int32AttributeDefinition SELECTED_TAB_INDEX_DEFINITION = null;
   
   public static final String SELECTED_TAB_RELATIONSHIP_NAME = "selected_tab";
   public static final int SELECTED_TAB_RELATIONSHIP_ID = 7789;
   /**
    * Cache for the selected tab relationship definition, filled on first call of its getter.
    */
   private static OneToOneRelationshipDefinition<? extends Tab> SELECTED_TAB_DEFINITION = null;
   
   public static final String TAB_BAR_RELATIONSHIP_NAME = "tab_bar";
   public static final int TAB_BAR_RELATIONSHIP_ID = 7790;
   /**
    * Cache for the tab bar relationship definition, filled on first call of its getter.
    */
   private static OneToOneRelationshipDefinition<? extends TabBarWidget> TAB_BAR_DEFINITION = null;
   
   public static final String TABS_RELATIONSHIP_NAME = "tabs";
   public static final int TABS_RELATIONSHIP_ID = 7791;
   /**
    * Cache for the one-to-many tabs definition, filled on first call of its getter.
    */
   private static OneToManyRelationshipDefinition<? extends Tab> TABS_DEFINITION = null;
   
   public static final String RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_NAME = "reserve_space_for_all_tabs";
   public static final int RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID = 7792;
   /**
    * Cache for the reserve space flag definition, filled on first call of its getter.
    */
   private static BoolAttributeDefinition RESERVE_SPACE_FOR_ALL_TABS_DEFINITION = null;
   
   /**
    * Being private, this constructor can only be called from inside the class, and the one call
    * here builds CLASS_DEFINITION.
    */
   private TabContentWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }
   
   /**
    * Lets a subclass register under its own class name and id while inheriting all of this class's
    * members and dispatch.
    */
   protected TabContentWidgetClass(String className, int classId) {
      super(className, classId);
   }
   
   /**
    * Links this class to PanelWidgetClass's singleton, so inherited members and default dispatch
    * come from the panel class.
    */
   public void initParentClass() {
      setParentClass(PanelWidgetClass.CLASS_DEFINITION);
   }
   
   /**
    * The superclass adds its members first, so the inherited members come before these six in the
    * list. Each getter call also fills its lazy cache if it is still empty.
    */
   protected void doAddMembers(List<MemberDefinition> members) {
      super.doAddMembers(members);
      addMember(getTabSelectorStyleRelationshipDefinition(), members);
      addMember(getSelectedTabIndexAttributeDefinition(), members);
      addMember(getSelectedTabRelationshipDefinition(), members);
      addMember(getTabBarRelationshipDefinition(), members);
      addMember(getTabsRelationshipDefinition(), members);
      addMember(getReserveSpaceForAllTabsAttributeDefinition(), members);
   }
   
   /**
    * Adds no invariants beyond those of the superclass.
    */
   public void addInvariants() {
      super.addInvariants();
   }
   
   /**
    * Reports TabContentWidget as the Java type for instances of this class, whatever T a subclass
    * uses.
    */
   public Class<? extends TabContentWidget> getJavaClass() {
      return TabContentWidget.class;
   }
   
   /**
    * Builds an instance with the plain no-argument constructor. newInstance goes through
    * TabContentWidget.create() instead.
    */
   protected TabContentWidget allocate() {
      return new TabContentWidget();
   }
   
   /**
    * Returns true to match allocate, which relies on TabContentWidget's no-argument constructor.
    */
   public boolean hasDefaultConstructor() {
      return true;
   }
   
   /**
    * Public creation path; it uses the widget's static create() method, not the constructor that
    * allocate calls.
    */
   public TabContentWidget newInstance() {
      return TabContentWidget.create();
   }
   
   /**
    * On the first call this builds the definition with Ownership.SHARED, target class
    * TabSelectorStyleClass and a role name equal to the relationship name. Later calls return the
    * cached object.
    */
   public OneToOneRelationshipDefinition<? extends TabSelectorStyle> getTabSelectorStyleRelationshipDefinition() {
      if(TAB_SELECTOR_STYLE_DEFINITION == null) {
         TAB_SELECTOR_STYLE_DEFINITION = 
            new OneToOneRelationshipDefinition<TabSelectorStyle>(TAB_SELECTOR_STYLE_RELATIONSHIP_NAME, TAB_SELECTOR_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TabSelectorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "tab_selector_style", true, 394);
      }
      
      // The check runs inside an assert, so it is evaluated only when assertions are enabled.
      // Without them the method just returns the cached field.
      assert StructureWidgetsModule.check(TAB_SELECTOR_STYLE_DEFINITION != null);
      return TAB_SELECTOR_STYLE_DEFINITION;
   }
   
   /**
    * Built with default -1 and bounds Integer.MIN_VALUE to Integer.MAX_VALUE, so the definition's
    * range admits every int, including negatives such as the default.
    */
   public Int32AttributeDefinition getSelectedTabIndexAttributeDefinition() {
      if(SELECTED_TAB_INDEX_DEFINITION == null) {
         SELECTED_TAB_INDEX_DEFINITION = 
            new Int32AttributeDefinition(SELECTED_TAB_INDEX_ATTRIBUTE_NAME, SELECTED_TAB_INDEX_ATTRIBUTE_ID, CLASS_DEFINITION, -1, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      
      // Like the other definition getters, this verifies the cache only when assertions are
      // enabled.
      assert StructureWidgetsModule.check(SELECTED_TAB_INDEX_DEFINITION != null);
      return SELECTED_TAB_INDEX_DEFINITION;
   }
   
   /**
    * The only definition here built with Ownership.STRONG. The tab selector style, tab bar and
    * tabs definitions all use Ownership.SHARED.
    */
   public OneToOneRelationshipDefinition<? extends Tab> getSelectedTabRelationshipDefinition() {
      if(SELECTED_TAB_DEFINITION == null) {
         SELECTED_TAB_DEFINITION = 
            new OneToOneRelationshipDefinition<Tab>(SELECTED_TAB_RELATIONSHIP_NAME, SELECTED_TAB_RELATIONSHIP_ID, CLASS_DEFINITION, TabClass.CLASS_DEFINITION, Ownership.STRONG, "selected_tab", true, 394);
      }
      
      // The assertion check guards the lazily built relationship definition before it is returned.
      assert StructureWidgetsModule.check(SELECTED_TAB_DEFINITION != null);
      return SELECTED_TAB_DEFINITION;
   }
   
   /**
    * Points at TabBarWidgetClass with shared ownership, and uses "tab_bar" as both name and role.
    */
   public OneToOneRelationshipDefinition<? extends TabBarWidget> getTabBarRelationshipDefinition() {
      if(TAB_BAR_DEFINITION == null) {
         TAB_BAR_DEFINITION = 
            new OneToOneRelationshipDefinition<TabBarWidget>(TAB_BAR_RELATIONSHIP_NAME, TAB_BAR_RELATIONSHIP_ID, CLASS_DEFINITION, TabBarWidgetClass.CLASS_DEFINITION, Ownership.SHARED, "tab_bar", true, 394);
      }
      
      // The check runs only when assertions are enabled.
      assert StructureWidgetsModule.check(TAB_BAR_DEFINITION != null);
      return TAB_BAR_DEFINITION;
   }
   
   /**
    * The one-to-many definition targets TabClass with shared ownership and the singular role name
    * "tab". It takes a different constructor argument list from the one-to-one definitions.
    */
   public OneToManyRelationshipDefinition<? extends Tab> getTabsRelationshipDefinition() {
      if(TABS_DEFINITION == null) {
         TABS_DEFINITION = 
            new OneToManyRelationshipDefinition<Tab>(TABS_RELATIONSHIP_NAME, TABS_RELATIONSHIP_ID, CLASS_DEFINITION, TabClass.CLASS_DEFINITION, Ownership.SHARED, "tab", 0, null, 392);
      }
      
      // The tabs definition is checked the same way as the others before being returned.
      assert StructureWidgetsModule.check(TABS_DEFINITION != null);
      return TABS_DEFINITION;
   }
   
   /**
    * Built with default false, so a widget that never sets the flag reads false through this
    * definition.
    */
   public BoolAttributeDefinition getReserveSpaceForAllTabsAttributeDefinition() {
      if(RESERVE_SPACE_FOR_ALL_TABS_DEFINITION == null) {
         RESERVE_SPACE_FOR_ALL_TABS_DEFINITION = 
            new BoolAttributeDefinition(RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_NAME, RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
      }
      
      // The check runs only when assertions are enabled.
      assert StructureWidgetsModule.check(RESERVE_SPACE_FOR_ALL_TABS_DEFINITION != null);
      return RESERVE_SPACE_FOR_ALL_TABS_DEFINITION;
   }
    /**
     * Writes mSelectedTabIndex directly, not through setSelectedTabIndex or doSetSelectedTabIndex.
     * Only the selected tab index is stored here; any other id goes to the superclass's init.
     */
    protected void initInt32AttributeValue(T object, int attributeId,int value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
         case TabContentWidgetClass.SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            object.mSelectedTabIndex = value;
            break;
         default:
            super.initInt32AttributeValue(object,attributeId,value);
        }
    }
   
   /**
    * Inherited ids such as the managed object id and the margins are answered here directly.
    * Every other id goes to the parent class.
    */
   public int getInt32AttributeValue(T object, int attributeId) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);
      switch(attributeId) {
         // The managed object id is read from the widget's getManagedObjectID rather than from a
         // stored attribute.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
         case LEFT_MARGIN_ATTRIBUTE_ID:
            return object.getLeftMargin();
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            return object.getRightMargin();
         case TOP_MARGIN_ATTRIBUTE_ID:
            return object.getTopMargin();
         case BOTTOM_MARGIN_ATTRIBUTE_ID:
            return object.getBottomMargin();
         // Qualified with the class name, which sets this class's own ids apart from the
         // inherited, unqualified ones above.
         case TabContentWidgetClass.SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            return object.getSelectedTabIndex();
         default:
            return super.getInt32AttributeValue(object, attributeId);
      }
   }
   
   /**
    * There is no case for the managed object id, so a write to it goes to the parent class. Only
    * the margins and selected_tab_index are handled here.
    */
   public void setInt32AttributeValue(T object, int attributeId,int value) {
      // Both asserts are evaluated only with assertions enabled, and an id of 0 is never a valid
      // member here.
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);
      switch(attributeId) {
         case LEFT_MARGIN_ATTRIBUTE_ID:
            object.setLeftMargin(value);
            break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.setRightMargin(value);
            break;
         case TOP_MARGIN_ATTRIBUTE_ID:
            object.setTopMargin(value);
            break;
         case BOTTOM_MARGIN_ATTRIBUTE_ID:
            object.setBottomMargin(value);
            break;
         // Goes through the public setter; doSetInt32AttributeValue uses doSetSelectedTabIndex for
         // the same id.
         case TabContentWidgetClass.SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            object.setSelectedTabIndex(value);
            break;
         default:
            super.setInt32AttributeValue(object, attributeId, value);
      }
   }
   
   /**
    * Handles only selected_tab_index. Margin ids reach the superclass's doSet, although
    * setInt32AttributeValue handles them in this class.
    */
   public void doSetInt32AttributeValue(T object, int attributeId,int value) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);
      switch(attributeId) {
         case TabContentWidgetClass.SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            // The doSet path calls the widget's doSet method, not the public setter that
            // setInt32AttributeValue uses.
            object.doSetSelectedTabIndex(value);
            break;
         default:
            super.doSetInt32AttributeValue(object, attributeId, value);
      }
   }
   
   /**
    * The margins and the selected tab index are registered here. A listener for the managed object
    * id has no case, so it reaches the parent class.
    */
   public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);
      switch(attributeId) {
         case LEFT_MARGIN_ATTRIBUTE_ID:
            object.addLeftMarginListener(listener);
            break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.addRightMarginListener(listener);
            break;
         case TOP_MARGIN_ATTRIBUTE_ID:
            object.addTopMarginListener(listener);
            break;
         case BOTTOM_MARGIN_ATTRIBUTE_ID:
            object.addBottomMarginListener(listener);
            break;
         case TabContentWidgetClass.SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            // A listener added through this id must be removed through the same id, or it stays
            // registered on the widget.
            object.addSelectedTabIndexListener(listener);
            break;
         default:
            super.addInt32AttributeListener(object, attributeId, listener);
      }
   }
   
   /**
    * Mirrors addInt32AttributeListener case for case, so a listener added for an id is removed
    * from the same widget list. The two switches must stay aligned.
    */
   public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);
      switch(attributeId) {
         case LEFT_MARGIN_ATTRIBUTE_ID:
            object.removeLeftMarginListener(listener);
            break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.removeRightMarginListener(listener);
            break;
         case TOP_MARGIN_ATTRIBUTE_ID:
            object.removeTopMarginListener(listener);
            break;
         case BOTTOM_MARGIN_ATTRIBUTE_ID:
            object.removeBottomMarginListener(listener);
            break;
         case TabContentWidgetClass.SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            object.removeSelectedTabIndexListener(listener);
            break;
         default:
            super.removeInt32AttributeListener(object, attributeId, listener);
      }
   }

   
    /**
     * Stores mReserveSpaceForAllTabs directly, without calling setReserveSpaceForAllTabs or its
     * doSet counterpart.
     */
    protected void initBoolAttributeValue(T object, int attributeId,boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
         case TabContentWidgetClass.RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
            object.mReserveSpaceForAllTabs = value;
            break;
         default:
            super.initBoolAttributeValue(object,attributeId,value);
        }
    }
    
    /**
     * Covers the inherited flags as well as reserve_space_for_all_tabs.
     */
    public boolean getBoolAttributeValue(T object, int attributeId) {
        // Like every dispatch method here, this asserts a non-null object and a non-zero id before
        // switching.
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
                return object.getIgnoreBorderMargins();
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
                return object.isHorizExpandable();
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
                return object.isVertExpandable();
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
                return object.isSelectionFocused();
            case TabContentWidgetClass.RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
                // The flag is read through getReserveSpaceForAllTabs, while the inherited flags
                // use is-style getters.
                return object.getReserveSpaceForAllTabs();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }
    
    /**
     * There is no case for is_shown, so a write to it goes to the parent class.
     */
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        // Six inherited flags and the reserve space flag are written here through the widget's
        // setters.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
                object.setIgnoreBorderMargins(value);
                break;
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
                object.setIsHorizExpandable(value);
                break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
                object.setIsVertExpandable(value);
                break;
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
                object.setIsSelectionFocused(value);
                break;
            case TabContentWidgetClass.RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
                object.setReserveSpaceForAllTabs(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
        }
    }
    
    /**
     * Handles only reserve_space_for_all_tabs. The inherited flags reach the superclass's doSet,
     * even though setBoolAttributeValue handles them in this class.
     */
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case TabContentWidgetClass.RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
                object.doSetReserveSpaceForAllTabs(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
        }
    }
    
   /**
    * Covers all eight boolean ids, is_shown included. So a listener can be added for is_shown even
    * though setBoolAttributeValue has no case for it.
    */
   public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);
      switch(attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            break;
         // is_shown has a listener case here and a getter case in getBoolAttributeValue, but no
         // setter case.
         case IS_SHOWN_ATTRIBUTE_ID:
            object.addIsShownListener(listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            break;
         case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.addIgnoreBorderMarginsListener(listener);
            break;
         case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.addIsHorizExpandableListener(listener);
            break;
         case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.addIsVertExpandableListener(listener);
            break;
         case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.addIsSelectionFocusedListener(listener);
            break;
         case TabContentWidgetClass.RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
            object.addReserveSpaceForAllTabsListener(listener);
            break;
         default:
            super.addBoolAttributeListener(object, attributeId, listener);
      }
   }
   
   /**
    * Mirrors addBoolAttributeListener over the same eight ids, so the two switches must gain or
    * lose cases together.
    */
   public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attributeId != 0);
      switch(attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            object.removeIsShownListener(listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            break;
         case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.removeIgnoreBorderMarginsListener(listener);
            break;
         case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.removeIsHorizExpandableListener(listener);
            break;
         case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.removeIsVertExpandableListener(listener);
            break;
         case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            object.removeIsSelectionFocusedListener(listener);
            break;
         case TabContentWidgetClass.RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
            object.removeReserveSpaceForAllTabsListener(listener);
            break;
         default:
            super.removeBoolAttributeListener(object, attributeId, listener);
      }
   }

   
    /**
     * Casts each value to the field's type and assigns the field directly. A null value passes the
     * cast, and a value of the wrong type throws ClassCastException.
     */
    protected void initOneToOneRelationshipValue(T object, int relationshipId,ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
         case TabContentWidgetClass.TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
            object.mTabSelectorStyle = (TabSelectorStyle)value;
            break;
         case TabContentWidgetClass.SELECTED_TAB_RELATIONSHIP_ID:
            object.mSelectedTab = (Tab)value;
            break;
         case TabContentWidgetClass.TAB_BAR_RELATIONSHIP_ID:
            object.mTabBar = (TabBarWidget)value;
            break;
         default:
            super.initOneToOneRelationshipValue(object,relationshipId,value);
        }
    }
    
    /**
     * Answers eight inherited relationships and three of this class's own. The focus and selection
     * owner relationships are readable here even though setOneToOneRelationshipValue has no cases
     * for them.
     */
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();
            case FOCUSED_WIDGET_RELATIONSHIP_ID:
                return object.getFocusedWidget();
            case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
                return object.getDefaultFocusedWidget();
            case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
                return object.getDeepestFocusedWidget();
            case SELECTION_OWNER_RELATIONSHIP_ID:
                return object.getSelectionOwner();
            case STYLE_RELATIONSHIP_ID:
                return object.getStyle();
            case TabContentWidgetClass.TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                return object.getTabSelectorStyle();
            case TabContentWidgetClass.SELECTED_TAB_RELATIONSHIP_ID:
                return object.getSelectedTab();
            case TabContentWidgetClass.TAB_BAR_RELATIONSHIP_ID:
                return object.getTabBar();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
    
    /**
     * There are no cases for the focused widget, the deepest focused widget or the selection
     * owner, so writes to those go to the parent class. Each value is cast to the setter's type,
     * and a wrong type throws ClassCastException.
     */
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        // The object and relationship id checks run only with assertions enabled.
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget((Widget)value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle)value);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.setChildWidget((Widget)value);
                break;
            case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
                object.setDefaultFocusedWidget((Widget)value);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.setStyle((PanelStyle)value);
                break;
            case TabContentWidgetClass.TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                object.setTabSelectorStyle((TabSelectorStyle)value);
                break;
            case TabContentWidgetClass.SELECTED_TAB_RELATIONSHIP_ID:
                // The selected tab goes through setSelectedTab. The initOneToOneRelationshipValue
                // path writes mSelectedTab without calling it.
                object.setSelectedTab((Tab)value);
                break;
            case TabContentWidgetClass.TAB_BAR_RELATIONSHIP_ID:
                object.setTabBar((TabBarWidget)value);
                break;
            default:
                super.setOneToOneRelationshipValue(object,relationshipId,value);
        }
    }
    
    /**
     * Only the three relationships owned by this class are handled. Every inherited one, the style
     * included, reaches the superclass's doSet.
     */
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case TabContentWidgetClass.TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                object.doSetTabSelectorStyle((TabSelectorStyle)value);
                break;
            case TabContentWidgetClass.SELECTED_TAB_RELATIONSHIP_ID:
                object.doSetSelectedTab((Tab)value);
                break;
            case TabContentWidgetClass.TAB_BAR_RELATIONSHIP_ID:
                object.doSetTabBar((TabBarWidget)value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        }
    }


    /**
     * The raw EventListener cast drops the generic type so the listener can be handed to each
     * typed add method. A mismatch in the event type is therefore not caught at compile time.
     */
    protected void addOneToOneRelationshipListener(T object, int relationshipId,EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            object.addParentWidgetListener((EventListener) listener);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            break;
         case CHILD_WIDGET_RELATIONSHIP_ID:
            object.addChildWidgetListener((EventListener) listener);
            break;
         // The focused, deepest focused and selection owner relationships accept listeners here
         // even though they have no setter case.
         case FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.addFocusedWidgetListener((EventListener) listener);
            break;
         case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.addDefaultFocusedWidgetListener((EventListener) listener);
            break;
         case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.addDeepestFocusedWidgetListener((EventListener) listener);
            break;
         case SELECTION_OWNER_RELATIONSHIP_ID:
            object.addSelectionOwnerListener((EventListener) listener);
            break;
         case STYLE_RELATIONSHIP_ID:
            object.addStyleListener((EventListener) listener);
            break;
         case TabContentWidgetClass.TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
            object.addTabSelectorStyleListener((EventListener) listener);
            break;
         case TabContentWidgetClass.SELECTED_TAB_RELATIONSHIP_ID:
            object.addSelectedTabListener((EventListener) listener);
            break;
         case TabContentWidgetClass.TAB_BAR_RELATIONSHIP_ID:
            object.addTabBarListener((EventListener) listener);
            break;
         default:
            super.addOneToOneRelationshipListener(object,relationshipId,listener);
        }
    }
    
    /**
     * Mirrors addOneToOneRelationshipListener over the same eleven ids with the same raw cast.
     * Keep the cases of both methods aligned.
     */
    protected void removeOneToOneRelationshipListener(T object, int relationshipId,EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
         case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener((EventListener) listener);
            break;
         case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            break;
         case CHILD_WIDGET_RELATIONSHIP_ID:
            object.removeChildWidgetListener((EventListener) listener);
            break;
         case FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.removeFocusedWidgetListener((EventListener) listener);
            break;
         case DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.removeDefaultFocusedWidgetListener((EventListener) listener);
            break;
         case DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID:
            object.removeDeepestFocusedWidgetListener((EventListener) listener);
            break;
         case SELECTION_OWNER_RELATIONSHIP_ID:
            object.removeSelectionOwnerListener((EventListener) listener);
            break;
         case STYLE_RELATIONSHIP_ID:
            object.removeStyleListener((EventListener) listener);
            break;
         case TabContentWidgetClass.TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
            object.removeTabSelectorStyleListener((EventListener) listener);
            break;
         case TabContentWidgetClass.SELECTED_TAB_RELATIONSHIP_ID:
            object.removeSelectedTabListener((EventListener) listener);
            break;
         case TabContentWidgetClass.TAB_BAR_RELATIONSHIP_ID:
            object.removeTabBarListener((EventListener) listener);
            break;
         default:
            super.removeOneToOneRelationshipListener(object,relationshipId,listener);
        }
    }

    /**
     * Assigns the given list reference itself as mTabs, with no copy made here. Later changes to
     * that list by the caller are seen by the widget. The cast to List<Tab> is unchecked.
     */
    protected void initOneToManyRelationshipValue(T object, int relationshipId, List<? extends ModelObject> value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
                object.mTabs = (List<Tab>)value;
                break;
            default:
                super.initOneToManyRelationshipValue(object, relationshipId, value);
        }
    }
    
    /**
     * The child widgets relationship is the inherited child widget list.
     */
    public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID:
                return object.getChildWidgets();
            case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
                // Returns whatever getTabs gives, so whether the caller gets the widget's own list
                // or a copy depends on TabContentWidget.
                return object.getTabs();
            default:
                return super.getOneToManyRelationshipValue(object, relationshipId);
        }
    }
    
    /**
     * Counts come from the widget's own count methods, not from the size of the list
     * getOneToManyRelationshipValue returns.
     */
    public int getOneToManyRelationshipCount(T object, int relationshipId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID:
                return object.getChildWidgetCount();
            case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
                return object.getTabCount();
            default:
                return super.getOneToManyRelationshipCount(object, relationshipId);
        }
    }
    
    /**
     * Only a negative index is asserted against here. An index past the end is left to
     * getChildWidgetAt or getTabAt.
     */
    public ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(index >= 0);
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID:
                return object.getChildWidgetAt(index);
            case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
                return object.getTabAt(index);
            default:
                return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
        }
    }
    
    /**
     * The item is cast to Widget or Tab to match the relationship id, so an item of another type
     * throws ClassCastException. The item is asserted non-null first.
     */
    public int getOneToManyRelationshipItemIndex(T object, int relationshipId, ModelObject item) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(item != null);
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID:
                return object.getChildWidgetIndex((Widget)item);
            case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
                return object.getTabIndex((Tab)item);
            default:
                return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
        }
    }

    /**
     * Only tabs are inserted here. Child widgets and other lists go to the superclass.
     */
    protected void doAddOneToManyRelationshipItem(T object, int relationshipId,ModelObject itemToInsert, int insertIndex) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(itemToInsert != null);
        assert StructureWidgetsModule.check(insertIndex >= 0);
        switch (relationshipId) {
            case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
                // The insert index is passed on unchanged. Its upper bound is not checked in this
                // method.
                object.doAddTab((Tab)itemToInsert, insertIndex);
                break;
            default:
                super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
        }
    }

    /**
     * isDeleting is not passed to doRemoveTab; only the superclass call receives it.
     */
    protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId,ModelObject item, int index, boolean isDeleting) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(item != null);
        assert StructureWidgetsModule.check(index >= 0);
        switch (relationshipId) {
            case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
                // Both the tab and its index are passed, so the caller must supply an index that
                // matches the item.
                object.doRemoveTab((Tab)item, index);
                break;
            default:
                super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
        }
    }
    
    /**
     * For the tabs id this clears the list through doClearTabs. Every other id, child widgets
     * included, goes to the superclass.
     */
    protected void doRemoveAllItems(T object, int relationshipId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch(relationshipId) {
            case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
                object.doClearTabs();
                break;
            default:
                super.doRemoveAllItems(object, relationshipId);
        }
    }


    /**
     * The listener's element type is cast without checking to Widget or Tab to match the
     * relationship. A listener of another element type is not rejected here.
     */
    protected void addOneToManyRelationshipListener(T object, int relationshipId,ListChangedListener<? extends ModelObject> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(listener != null);
        switch (relationshipId) {
         case CHILD_WIDGETS_RELATIONSHIP_ID:
            object.addChildWidgetListener((ListChangedListener<Widget>)listener);
            break;
         case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
            object.addTabListener((ListChangedListener<Tab>)listener);
            break;
         default:
            super.addOneToManyRelationshipListener(object,relationshipId,listener);
        }
    }
    
    /**
     * Mirrors addOneToManyRelationshipListener for the child widgets and tabs ids, using the same
     * unchecked casts. A listener must be removed under the id it was added with.
     */
    protected void removeOneToManyRelationshipListener(T object, int relationshipId,ListChangedListener<? extends ModelObject> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(listener != null);
        switch (relationshipId) {
         case CHILD_WIDGETS_RELATIONSHIP_ID:
            object.removeChildWidgetListener((ListChangedListener<Widget>)listener);
            break;
         case TabContentWidgetClass.TABS_RELATIONSHIP_ID:
            object.removeTabListener((ListChangedListener<Tab>)listener);
            break;
         default:
            super.removeOneToManyRelationshipListener(object,relationshipId,listener);
        }
    }

   
}
