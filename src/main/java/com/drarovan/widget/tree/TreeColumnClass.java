/*
 * Describes the tree column model type to a reflective model layer. It owns one lazily built
 * definition object per attribute or relationship, registers them with the class, and maps numeric
 * member ids to the fields, getters, setters and listener methods of TreeColumn. Generic code that
 * holds only an id and a ModelObject calls the typed accessor families here: init, get, set,
 * doSet, and add or remove listener, for int32, string, float, bool and one-to-one values. Each
 * accessor switches on the id and hands any id it does not own to AutomatableClass. The static
 * definition fields are shared by every instance of this class, subclass instances included, and
 * each definition names CLASS_DEFINITION as its owner.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.base.AutomatableClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * Covers the raw EventListener casts in the one-to-one listener methods; passing a raw type to a
 * generic parameter raises an unchecked warning, and this annotation silences such warnings for
 * the whole class.
 */
@SuppressWarnings("unchecked")
public class TreeColumnClass<T extends TreeColumn> extends AutomatableClass<T>
{
   public final static String CLASS_NAME = "tree_column";
   /**
    * Qualified form of CLASS_NAME; only CLASS_NAME and CLASS_ID go to the superclass constructor
    * in this class.
    */
   public final static String FULL_CLASS_NAME = "tree_widget.tree_column";
   /**
    * The member ids 8403 to 8416 below differ from this id and from each other. The accessor
    * switches rely on that, since two case labels with the same constant value would not compile.
    */
   public final static int CLASS_ID = 2360;

   /**
    * Built during static initialisation through the private constructor. Every member definition
    * below is constructed with this instance as its owner.
    */
   public final static TreeColumnClass<TreeColumn> CLASS_DEFINITION = new TreeColumnClass<>();

   /**
    * Private, so only CLASS_DEFINITION gets this fixed name and id. It forwards CLASS_NAME, not
    * FULL_CLASS_NAME.
    */
   private TreeColumnClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   /**
    * For subclasses that describe a type derived from TreeColumn under their own name and id. They
    * inherit every member registered here, and the shared static definitions still name
    * CLASS_DEFINITION as owner.
    */
   protected TreeColumnClass(String className, int classId)
   {
      super(className, classId);
   }

   /**
    * Links the definition upward, so this class inherits AutomatableClass's members, and the
    * default branch of every switch below reaches the superclass's handling.
    */
   @Override
   public void initParentClass()
   {
      setParentClass(AutomatableClass.CLASS_DEFINITION);
   }

   /**
    * Builds the member list. Inherited members are added first, then the fourteen members of this
    * class in a fixed order. Each getter creates its definition on first use, so this call also
    * forces creation of any definition not yet built.
    */
   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      // Runs before the additions below, so inherited members precede this class's members in the
      // list.
      super.doAddMembers(members);
      addMember(getNameAttributeDefinition(), members);
      addMember(getWidthAttributeDefinition(), members);
      addMember(getWeightAttributeDefinition(), members);
      addMember(getMinimumWidthAttributeDefinition(), members);
      addMember(getPreferredWidthAttributeDefinition(), members);
      addMember(getMaximumWidthAttributeDefinition(), members);
      addMember(getIndexAttributeDefinition(), members);
      addMember(getSortAscendingAttributeDefinition(), members);
      addMember(getHeaderLabelWidgetRelationshipDefinition(), members);
      addMember(getIsVisibleAttributeDefinition(), members);
      addMember(getAlignmentAttributeDefinition(), members);
      addMember(getLeftMarginAttributeDefinition(), members);
      addMember(getRightMarginAttributeDefinition(), members);
      // show_tree is registered like the others. However, the set, doSet and listener switches
      // below have no case for its id, so those calls go to the superclass; only the init and get
      // accessors handle it here.
      addMember(getShowTreeAttributeDefinition(), members);
   }

   /**
    * Adds no invariants of its own. The override only defers to the superclass, so TreeColumn
    * objects are checked by inherited invariants alone.
    */
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   /**
    * Returns TreeColumn.class whatever T is. A subclass definition built through the protected
    * constructor reports TreeColumn unless it overrides this.
    */
   @Override
   public Class<? extends TreeColumn> getJavaClass()
   {
      return TreeColumn.class;
   }

   /**
    * Creates a plain TreeColumn regardless of T, so a subclass definition has to override this to
    * produce its own type. Nothing is filled in here; the init accessors below write the fields
    * directly.
    */
   @Override
   protected TreeColumn allocate()
   {
      return new TreeColumn();
   }

   /**
    * False, matching allocate above, which builds a real TreeColumn.
    */
   @Override
   public boolean isAbstract()
   {
      return false;
   }

   public final static String NAME_ATTRIBUTE_NAME = "name";
   public final static int NAME_ATTRIBUTE_ID = 8403;

   /**
    * Cached definition, built on the first call to the getter below. Being static, it is shared by
    * CLASS_DEFINITION and by any subclass definition.
    */
   private static StringAttributeDefinition NAME_DEFINITION = null;

   /**
    * Lazy getter: the first call builds the definition and stores it in the static field, and
    * later calls return that same instance. Every get...Definition method below follows this
    * pattern with its own field.
    */
   public StringAttributeDefinition getNameAttributeDefinition()
   {
      if (NAME_DEFINITION == null)
      {
         // CLASS_DEFINITION, not this, is passed as owner, so a subclass instance calling this
         // getter still gets a definition owned by the TreeColumn class.
         NAME_DEFINITION =
            new StringAttributeDefinition(NAME_ATTRIBUTE_NAME, NAME_ATTRIBUTE_ID, CLASS_DEFINITION, null, null,
               0, Integer.MAX_VALUE, 394);
      }
      // The check sits inside an assert, so it is evaluated only when assertions are enabled; with
      // them off, the null test is skipped entirely. The same holds for every assert in this
      // class.
      assert TreeWidgetModule.check(NAME_DEFINITION != null);
      return NAME_DEFINITION;
   }

   public final static String WIDTH_ATTRIBUTE_NAME = "width";
   public final static int WIDTH_ATTRIBUTE_ID = 8404;

   private static Int32AttributeDefinition WIDTH_DEFINITION = null;

   public Int32AttributeDefinition getWidthAttributeDefinition()
   {
      if (WIDTH_DEFINITION == null)
      {
         // The four width members (width, minimum, preferred and maximum) pass Integer.MIN_VALUE
         // and Integer.MAX_VALUE as the last two arguments, the full int range. The margin members
         // below pass 0 and 100 in those places.
         WIDTH_DEFINITION =
            new Int32AttributeDefinition(WIDTH_ATTRIBUTE_NAME, WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, 0,
               394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert TreeWidgetModule.check(WIDTH_DEFINITION != null);
      return WIDTH_DEFINITION;
   }

   public final static String WEIGHT_ATTRIBUTE_NAME = "weight";
   public final static int WEIGHT_ATTRIBUTE_ID = 8405;

   private static FloatAttributeDefinition WEIGHT_DEFINITION = null;

   public FloatAttributeDefinition getWeightAttributeDefinition()
   {
      if (WEIGHT_DEFINITION == null)
      {
         // Passes null, null as the last two arguments, where alignment passes 0.0f and 1.0f, so
         // those constructor parameters are reference types that accept boxed Float values.
         WEIGHT_DEFINITION =
            new FloatAttributeDefinition(WEIGHT_ATTRIBUTE_NAME, WEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 1f,
               394, null, null);
      }
      assert TreeWidgetModule.check(WEIGHT_DEFINITION != null);
      return WEIGHT_DEFINITION;
   }

   public final static String MINIMUM_WIDTH_ATTRIBUTE_NAME = "minimum_width";
   public final static int MINIMUM_WIDTH_ATTRIBUTE_ID = 8406;

   private static Int32AttributeDefinition MINIMUM_WIDTH_DEFINITION = null;

   public Int32AttributeDefinition getMinimumWidthAttributeDefinition()
   {
      if (MINIMUM_WIDTH_DEFINITION == null)
      {
         MINIMUM_WIDTH_DEFINITION =
            new Int32AttributeDefinition(MINIMUM_WIDTH_ATTRIBUTE_NAME, MINIMUM_WIDTH_ATTRIBUTE_ID,
               CLASS_DEFINITION, 5, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert TreeWidgetModule.check(MINIMUM_WIDTH_DEFINITION != null);
      return MINIMUM_WIDTH_DEFINITION;
   }

   public final static String PREFERRED_WIDTH_ATTRIBUTE_NAME = "preferred_width";
   public final static int PREFERRED_WIDTH_ATTRIBUTE_ID = 8407;

   private static Int32AttributeDefinition PREFERRED_WIDTH_DEFINITION = null;

   public Int32AttributeDefinition getPreferredWidthAttributeDefinition()
   {
      if (PREFERRED_WIDTH_DEFINITION == null)
      {
         PREFERRED_WIDTH_DEFINITION =
            new Int32AttributeDefinition(PREFERRED_WIDTH_ATTRIBUTE_NAME, PREFERRED_WIDTH_ATTRIBUTE_ID,
               CLASS_DEFINITION, 5, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert TreeWidgetModule.check(PREFERRED_WIDTH_DEFINITION != null);
      return PREFERRED_WIDTH_DEFINITION;
   }

   public final static String MAXIMUM_WIDTH_ATTRIBUTE_NAME = "maximum_width";
   public final static int MAXIMUM_WIDTH_ATTRIBUTE_ID = 8408;

   private static Int32AttributeDefinition MAXIMUM_WIDTH_DEFINITION = null;

   public Int32AttributeDefinition getMaximumWidthAttributeDefinition()
   {
      if (MAXIMUM_WIDTH_DEFINITION == null)
      {
         MAXIMUM_WIDTH_DEFINITION =
            new Int32AttributeDefinition(MAXIMUM_WIDTH_ATTRIBUTE_NAME, MAXIMUM_WIDTH_ATTRIBUTE_ID,
               CLASS_DEFINITION, 10000, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert TreeWidgetModule.check(MAXIMUM_WIDTH_DEFINITION != null);
      return MAXIMUM_WIDTH_DEFINITION;
   }

   public final static String INDEX_ATTRIBUTE_NAME = "index";
   public final static int INDEX_ATTRIBUTE_ID = 8409;

   private static Int32AttributeDefinition INDEX_DEFINITION = null;

   public Int32AttributeDefinition getIndexAttributeDefinition()
   {
      if (INDEX_DEFINITION == null)
      {
         // Passes null where the other int members pass a literal such as 0 or 5, so that
         // parameter of Int32AttributeDefinition is a boxed Integer rather than a primitive int.
         INDEX_DEFINITION =
            new Int32AttributeDefinition(INDEX_ATTRIBUTE_NAME, INDEX_ATTRIBUTE_ID, CLASS_DEFINITION, null,
               394, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert TreeWidgetModule.check(INDEX_DEFINITION != null);
      return INDEX_DEFINITION;
   }

   public final static String SORT_ASCENDING_ATTRIBUTE_NAME = "sort_ascending";
   public final static int SORT_ASCENDING_ATTRIBUTE_ID = 8410;

   private static BoolAttributeDefinition SORT_ASCENDING_DEFINITION = null;

   public BoolAttributeDefinition getSortAscendingAttributeDefinition()
   {
      if (SORT_ASCENDING_DEFINITION == null)
      {
         SORT_ASCENDING_DEFINITION =
            new BoolAttributeDefinition(SORT_ASCENDING_ATTRIBUTE_NAME, SORT_ASCENDING_ATTRIBUTE_ID,
               CLASS_DEFINITION, false, 394);
      }
      assert TreeWidgetModule.check(SORT_ASCENDING_DEFINITION != null);
      return SORT_ASCENDING_DEFINITION;
   }

   public final static String HEADER_LABEL_WIDGET_RELATIONSHIP_NAME = "header_label_widget";
   public final static int HEADER_LABEL_WIDGET_RELATIONSHIP_ID = 8411;

   /**
    * The wildcard lets the field hold a relationship definition for any Widget subtype; the getter
    * below builds it with WidgetClass.CLASS_DEFINITION as the target class.
    */
   private static OneToOneRelationshipDefinition<? extends Widget> HEADER_LABEL_WIDGET_DEFINITION = null;

   public OneToOneRelationshipDefinition<? extends Widget> getHeaderLabelWidgetRelationshipDefinition()
   {
      if (HEADER_LABEL_WIDGET_DEFINITION == null)
      {
         // Uses Ownership.SHARED and targets WidgetClass.CLASS_DEFINITION. The literal
         // "header_label_widget" equals HEADER_LABEL_WIDGET_RELATIONSHIP_NAME, so a rename has to
         // change both.
         HEADER_LABEL_WIDGET_DEFINITION =
            new OneToOneRelationshipDefinition<>(HEADER_LABEL_WIDGET_RELATIONSHIP_NAME,
               HEADER_LABEL_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION,
               WidgetClass.CLASS_DEFINITION, Ownership.SHARED, "header_label_widget", true,
               394);
      }
      assert TreeWidgetModule.check(HEADER_LABEL_WIDGET_DEFINITION != null);
      return HEADER_LABEL_WIDGET_DEFINITION;
   }

   public final static String IS_VISIBLE_ATTRIBUTE_NAME = "is_visible";
   public final static int IS_VISIBLE_ATTRIBUTE_ID = 8412;

   private static BoolAttributeDefinition IS_VISIBLE_DEFINITION = null;

   public BoolAttributeDefinition getIsVisibleAttributeDefinition()
   {
      if (IS_VISIBLE_DEFINITION == null)
      {
         IS_VISIBLE_DEFINITION =
            new BoolAttributeDefinition(IS_VISIBLE_ATTRIBUTE_NAME, IS_VISIBLE_ATTRIBUTE_ID, CLASS_DEFINITION,
               true, 394);
      }
      assert TreeWidgetModule.check(IS_VISIBLE_DEFINITION != null);
      return IS_VISIBLE_DEFINITION;
   }

   public final static String ALIGNMENT_ATTRIBUTE_NAME = "alignment";
   public final static int ALIGNMENT_ATTRIBUTE_ID = 8413;

   private static FloatAttributeDefinition ALIGNMENT_DEFINITION = null;

   public FloatAttributeDefinition getAlignmentAttributeDefinition()
   {
      if (ALIGNMENT_DEFINITION == null)
      {
         ALIGNMENT_DEFINITION =
            new FloatAttributeDefinition(ALIGNMENT_ATTRIBUTE_NAME, ALIGNMENT_ATTRIBUTE_ID, CLASS_DEFINITION,
               0.0f, 394, 0.0f, 1.0f);
      }
      assert TreeWidgetModule.check(ALIGNMENT_DEFINITION != null);
      return ALIGNMENT_DEFINITION;
   }

   public final static String LEFT_MARGIN_ATTRIBUTE_NAME = "left_margin";
   public final static int LEFT_MARGIN_ATTRIBUTE_ID = 8414;

   private static Int32AttributeDefinition LEFT_MARGIN_DEFINITION = null;

   public Int32AttributeDefinition getLeftMarginAttributeDefinition()
   {
      if (LEFT_MARGIN_DEFINITION == null)
      {
         // Passes 0 and 100 where the width members pass the full int range. TreeColumn keeps
         // margins in byte fields (see initInt32AttributeValue), and every value from 0 to 100
         // fits a byte, whose maximum is 127.
         LEFT_MARGIN_DEFINITION =
            new Int32AttributeDefinition(LEFT_MARGIN_ATTRIBUTE_NAME, LEFT_MARGIN_ATTRIBUTE_ID, CLASS_DEFINITION,
               2, 394, 0, 100);
      }
      assert TreeWidgetModule.check(LEFT_MARGIN_DEFINITION != null);
      return LEFT_MARGIN_DEFINITION;
   }

   public final static String RIGHT_MARGIN_ATTRIBUTE_NAME = "right_margin";
   public final static int RIGHT_MARGIN_ATTRIBUTE_ID = 8415;

   private static Int32AttributeDefinition RIGHT_MARGIN_DEFINITION = null;

   public Int32AttributeDefinition getRightMarginAttributeDefinition()
   {
      if (RIGHT_MARGIN_DEFINITION == null)
      {
         RIGHT_MARGIN_DEFINITION =
            new Int32AttributeDefinition(RIGHT_MARGIN_ATTRIBUTE_NAME, RIGHT_MARGIN_ATTRIBUTE_ID, CLASS_DEFINITION,
               2, 394, 0, 100);
      }
      assert TreeWidgetModule.check(RIGHT_MARGIN_DEFINITION != null);
      return RIGHT_MARGIN_DEFINITION;
   }

   public final static String SHOW_TREE_ATTRIBUTE_NAME = "show_tree";
   public final static int SHOW_TREE_ATTRIBUTE_ID = 8416;

   private static BoolAttributeDefinition SHOW_TREE_DEFINITION = null;

   public BoolAttributeDefinition getShowTreeAttributeDefinition()
   {
      if (SHOW_TREE_DEFINITION == null)
      {
         // Passes null where the other bool members pass true or false, so the bool constructor
         // takes a boxed Boolean in that place.
         SHOW_TREE_DEFINITION =
            new BoolAttributeDefinition(SHOW_TREE_ATTRIBUTE_NAME, SHOW_TREE_ATTRIBUTE_ID, CLASS_DEFINITION,
               null, 257);
      }
      assert TreeWidgetModule.check(SHOW_TREE_DEFINITION != null);
      return SHOW_TREE_DEFINITION;
   }

   /**
    * Writes TreeColumn's fields directly, without calling its setters, unlike
    * setInt32AttributeValue. The m-prefixed fields are reachable because this class shares
    * TreeColumn's package. Ids not listed go to AutomatableClass.
    */
   @Override
   protected void initInt32AttributeValue(T object, int id, int value)
   {
      // This pair of checks opens every accessor below. Id 0 is never accepted as a member id by
      // any of them.
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WIDTH_ATTRIBUTE_ID:
            object.mWidth = value;
            break;
         case MINIMUM_WIDTH_ATTRIBUTE_ID:
            object.mMinimumWidth = value;
            break;
         case PREFERRED_WIDTH_ATTRIBUTE_ID:
            object.mPreferredWidth = value;
            break;
         case MAXIMUM_WIDTH_ATTRIBUTE_ID:
            object.mMaximumWidth = value;
            break;
         case INDEX_ATTRIBUTE_ID:
            object.mIndex = value;
            break;
         case LEFT_MARGIN_ATTRIBUTE_ID:
            // The narrowing cast keeps only the low 8 bits. For example, 100 stays 100, 300
            // becomes 44 (300 minus 256), and 200 becomes -56. Nothing in this method compares the
            // value with the 0 to 100 bounds given to the definition.
            object.mLeftMargin = (byte) value;
            break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            // Same narrowing as the left margin: an int above 127 wraps into the byte range.
            object.mRightMargin = (byte) value;
            break;
         default:
            super.initInt32AttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Reads through TreeColumn's getters rather than its fields. Each owned id returns from its
    * case, so only ids that break out of the default branch reach the superclass call after the
    * switch.
    */
   @Override
   public int getInt32AttributeValue(T object, int id)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         // The managed object id is answered here and never reaches the superclass's
         // getter.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
         case WIDTH_ATTRIBUTE_ID:
            return object.getWidth();
         case MINIMUM_WIDTH_ATTRIBUTE_ID:
            return object.getMinimumWidth();
         case PREFERRED_WIDTH_ATTRIBUTE_ID:
            return object.getPreferredWidth();
         case MAXIMUM_WIDTH_ATTRIBUTE_ID:
            return object.getMaximumWidth();
         case INDEX_ATTRIBUTE_ID:
            return object.getIndex();
         case LEFT_MARGIN_ATTRIBUTE_ID:
            return object.getLeftMargin();
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            return object.getRightMargin();
         default:
            break;
      }
      // Reached for inherited int ids, after the default branch breaks out of the switch.
      return super.getInt32AttributeValue(object, id);
   }

   /**
    * Routes to TreeColumn's public setters. These take the int as passed even for the margins
    * stored as bytes, so any conversion to the byte field happens inside TreeColumn.
    */
   @Override
   public void setInt32AttributeValue(T object, int id, int value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WIDTH_ATTRIBUTE_ID:
            object.setWidth(value);
            break;
         case MINIMUM_WIDTH_ATTRIBUTE_ID:
            object.setMinimumWidth(value);
            break;
         case PREFERRED_WIDTH_ATTRIBUTE_ID:
            object.setPreferredWidth(value);
            break;
         case MAXIMUM_WIDTH_ATTRIBUTE_ID:
            object.setMaximumWidth(value);
            break;
         case INDEX_ATTRIBUTE_ID:
            object.setIndex(value);
            break;
         case LEFT_MARGIN_ATTRIBUTE_ID:
            object.setLeftMargin(value);
            break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.setRightMargin(value);
            break;
         default:
            super.setInt32AttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Mirrors setInt32AttributeValue but calls TreeColumn's doSet methods. The id cases are the
    * same, so adding an int member means adding a case to the init, get, set and doSet methods and
    * to both listener methods.
    */
   @Override
   public void doSetInt32AttributeValue(T object, int id, int value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WIDTH_ATTRIBUTE_ID:
            object.doSetWidth(value);
            break;
         case MINIMUM_WIDTH_ATTRIBUTE_ID:
            object.doSetMinimumWidth(value);
            break;
         case PREFERRED_WIDTH_ATTRIBUTE_ID:
            object.doSetPreferredWidth(value);
            break;
         case MAXIMUM_WIDTH_ATTRIBUTE_ID:
            object.doSetMaximumWidth(value);
            break;
         case INDEX_ATTRIBUTE_ID:
            object.doSetIndex(value);
            break;
         case LEFT_MARGIN_ATTRIBUTE_ID:
            object.doSetLeftMargin(value);
            break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.doSetRightMargin(value);
            break;
         default:
            super.doSetInt32AttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Attaches the listener through the per-attribute add method on the object. The bound ? super
    * ValueChangedEvent<Integer> also admits a listener such as EventListener<Object>.
    */
   @Override
   public void addInt32AttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WIDTH_ATTRIBUTE_ID:
            object.addWidthListener(listener);
            break;
         case MINIMUM_WIDTH_ATTRIBUTE_ID:
            object.addMinimumWidthListener(listener);
            break;
         case PREFERRED_WIDTH_ATTRIBUTE_ID:
            object.addPreferredWidthListener(listener);
            break;
         case MAXIMUM_WIDTH_ATTRIBUTE_ID:
            object.addMaximumWidthListener(listener);
            break;
         case INDEX_ATTRIBUTE_ID:
            object.addIndexListener(listener);
            break;
         case LEFT_MARGIN_ATTRIBUTE_ID:
            object.addLeftMarginListener(listener);
            break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.addRightMarginListener(listener);
            break;
         default:
            super.addInt32AttributeListener(object, id, listener);
            break;
      }
   }

   /**
    * Detaches through the per-attribute remove method that pairs with each add call above. Keep
    * the cases of both switches in step so an id is routed to matching methods.
    */
   @Override
   public void removeInt32AttributeListener(T object, int id,
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WIDTH_ATTRIBUTE_ID:
            object.removeWidthListener(listener);
            break;
         case MINIMUM_WIDTH_ATTRIBUTE_ID:
            object.removeMinimumWidthListener(listener);
            break;
         case PREFERRED_WIDTH_ATTRIBUTE_ID:
            object.removePreferredWidthListener(listener);
            break;
         case MAXIMUM_WIDTH_ATTRIBUTE_ID:
            object.removeMaximumWidthListener(listener);
            break;
         case INDEX_ATTRIBUTE_ID:
            object.removeIndexListener(listener);
            break;
         case LEFT_MARGIN_ATTRIBUTE_ID:
            object.removeLeftMarginListener(listener);
            break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.removeRightMarginListener(listener);
            break;
         default:
            super.removeInt32AttributeListener(object, id, listener);
            break;
      }
   }

   /**
    * name is this class's only string member. The value is stored as given, null included, without
    * calling setName.
    */
   @Override
   protected void initStringAttributeValue(T object, int id, String value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case NAME_ATTRIBUTE_ID:
            object.mName = value;
            break;
         default:
            super.initStringAttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Returns getName() for the name id; any other id breaks out and falls to the superclass
    * lookup.
    */
   @Override
   public String getStringAttributeValue(T object, int id)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case NAME_ATTRIBUTE_ID:
            return object.getName();
         default:
            break;
      }
      return super.getStringAttributeValue(object, id);
   }

   /**
    * Calls setName, whereas doSetStringAttributeValue below calls doSetName for the same id; this
    * class only chooses which TreeColumn entry point runs.
    */
   @Override
   public void setStringAttributeValue(T object, int id, String value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case NAME_ATTRIBUTE_ID:
            object.setName(value);
            break;
         default:
            super.setStringAttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Same routing as setStringAttributeValue, but through doSetName.
    */
   @Override
   public void doSetStringAttributeValue(T object, int id, String value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case NAME_ATTRIBUTE_ID:
            object.doSetName(value);
            break;
         default:
            super.doSetStringAttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Only the name id has its own listener list here; other string ids are handed to
    * AutomatableClass.
    */
   @Override
   public void addStringAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<String>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case NAME_ATTRIBUTE_ID:
            object.addNameListener(listener);
            break;
         default:
            super.addStringAttributeListener(object, id, listener);
            break;
      }
   }

   /**
    * Removes through removeNameListener, which pairs with the add call above.
    */
   @Override
   public void removeStringAttributeListener(T object, int id,
      EventListener<? super ValueChangedEvent<String>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case NAME_ATTRIBUTE_ID:
            object.removeNameListener(listener);
            break;
         default:
            super.removeStringAttributeListener(object, id, listener);
            break;
      }
   }

   /**
    * Weight and alignment are written straight to their fields. A value outside the 0.0f to 1.0f
    * given to the alignment definition is stored unchanged here; for example, 1.5f stays 1.5f.
    */
   @Override
   protected void initFloatAttributeValue(T object, int id, float value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WEIGHT_ATTRIBUTE_ID:
            object.mWeight = value;
            break;
         case ALIGNMENT_ATTRIBUTE_ID:
            object.mAlignment = value;
            break;
         default:
            super.initFloatAttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Reads weight and alignment through TreeColumn's getters; other ids reach the superclass after
    * the switch.
    */
   @Override
   public float getFloatAttributeValue(T object, int id)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WEIGHT_ATTRIBUTE_ID:
            return object.getWeight();
         case ALIGNMENT_ATTRIBUTE_ID:
            return object.getAlignment();
         default:
            break;
      }
      return super.getFloatAttributeValue(object, id);
   }

   /**
    * Calls setWeight or setAlignment; the two float ids match those in the init and get methods
    * above.
    */
   @Override
   public void setFloatAttributeValue(T object, int id, float value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WEIGHT_ATTRIBUTE_ID:
            object.setWeight(value);
            break;
         case ALIGNMENT_ATTRIBUTE_ID:
            object.setAlignment(value);
            break;
         default:
            super.setFloatAttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Same two ids as setFloatAttributeValue, routed to the doSet methods instead.
    */
   @Override
   public void doSetFloatAttributeValue(T object, int id, float value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WEIGHT_ATTRIBUTE_ID:
            object.doSetWeight(value);
            break;
         case ALIGNMENT_ATTRIBUTE_ID:
            object.doSetAlignment(value);
            break;
         default:
            super.doSetFloatAttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Registers float listeners per attribute; the bound also admits a listener typed for a
    * supertype of ValueChangedEvent<Float>.
    */
   @Override
   public void addFloatAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WEIGHT_ATTRIBUTE_ID:
            object.addWeightListener(listener);
            break;
         case ALIGNMENT_ATTRIBUTE_ID:
            object.addAlignmentListener(listener);
            break;
         default:
            super.addFloatAttributeListener(object, id, listener);
            break;
      }
   }

   /**
    * Removes through the same pair of attributes as the add method above.
    */
   @Override
   public void removeFloatAttributeListener(T object, int id,
      EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case WEIGHT_ATTRIBUTE_ID:
            object.removeWeightListener(listener);
            break;
         case ALIGNMENT_ATTRIBUTE_ID:
            object.removeAlignmentListener(listener);
            break;
         default:
            super.removeFloatAttributeListener(object, id, listener);
            break;
      }
   }

   /**
    * Handles three bool ids, show_tree among them. The set, doSet and listener methods below
    * handle only sort_ascending and is_visible.
    */
   @Override
   protected void initBoolAttributeValue(T object, int id, boolean value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case SORT_ASCENDING_ATTRIBUTE_ID:
            object.mSortAscending = value;
            break;
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.mIsVisible = value;
            break;
         case SHOW_TREE_ATTRIBUTE_ID:
            object.mShowTree = value;
            break;
         default:
            super.initBoolAttributeValue(object, id, value);
            break;
      }
   }

   /**
    * is_visible is read through isVisible(), not a get-prefixed getter. show_tree is also answered
    * here, unlike in the set methods.
    */
   @Override
   public boolean getBoolAttributeValue(T object, int id)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case SORT_ASCENDING_ATTRIBUTE_ID:
            return object.getSortAscending();
         case IS_VISIBLE_ATTRIBUTE_ID:
            return object.isVisible();
         case SHOW_TREE_ATTRIBUTE_ID:
            return object.getShowTree();
         default:
            break;
      }
      return super.getBoolAttributeValue(object, id);
   }

   /**
    * Has no case for SHOW_TREE_ATTRIBUTE_ID, so setting it by id falls to AutomatableClass.
    */
   @Override
   public void setBoolAttributeValue(T object, int id, boolean value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case SORT_ASCENDING_ATTRIBUTE_ID:
            object.setSortAscending(value);
            break;
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            break;
         default:
            super.setBoolAttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Routes the same two ids as setBoolAttributeValue to TreeColumn's doSet methods; show_tree
    * again goes to the superclass.
    */
   @Override
   public void doSetBoolAttributeValue(T object, int id, boolean value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case SORT_ASCENDING_ATTRIBUTE_ID:
            object.doSetSortAscending(value);
            break;
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.doSetIsVisible(value);
            break;
         default:
            super.doSetBoolAttributeValue(object, id, value);
            break;
      }
   }

   /**
    * Only sort_ascending and is_visible have listener methods here; a listener for show_tree is
    * handed to the superclass.
    */
   @Override
   public void addBoolAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case SORT_ASCENDING_ATTRIBUTE_ID:
            object.addSortAscendingListener(listener);
            break;
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            break;
         default:
            super.addBoolAttributeListener(object, id, listener);
            break;
      }
   }

   /**
    * Removes through the methods that pair with the add calls above; the same two ids are covered.
    */
   @Override
   public void removeBoolAttributeListener(T object, int id,
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case SORT_ASCENDING_ATTRIBUTE_ID:
            object.removeSortAscendingListener(listener);
            break;
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            break;
         default:
            super.removeBoolAttributeListener(object, id, listener);
            break;
      }
   }

   /**
    * The cast is checked at run time. A ModelObject that is not a Widget throws ClassCastException
    * here, while null passes the cast and is stored as null.
    */
   @Override
   protected void initOneToOneRelationshipValue(T object, int id, ModelObject value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case HEADER_LABEL_WIDGET_RELATIONSHIP_ID:
            object.mHeaderLabelWidget = (Widget) value;
            break;
         default:
            super.initOneToOneRelationshipValue(object, id, value);
            break;
      }
   }

   /**
    * The header widget is the only one-to-one relationship here; every other id reaches the
    * superclass after the switch.
    */
   @Override
   public ModelObject getOneToOneRelationshipValue(T object, int id)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case HEADER_LABEL_WIDGET_RELATIONSHIP_ID:
            return object.getHeaderLabelWidget();
         default:
            break;
      }
      return super.getOneToOneRelationshipValue(object, id);
   }

   /**
    * Uses return instead of break, with the same effect. The Widget cast behaves as in
    * initOneToOneRelationshipValue: it fails on a non-Widget value and passes null through.
    */
   @Override
   public void setOneToOneRelationshipValue(T object, int id, ModelObject value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case HEADER_LABEL_WIDGET_RELATIONSHIP_ID:
            object.setHeaderLabelWidget((Widget) value);
            return;
         default:
            super.setOneToOneRelationshipValue(object, id, value);
            return;
      }
   }

   /**
    * Same routing and cast as setOneToOneRelationshipValue, but calls doSetHeaderLabelWidget.
    */
   @Override
   public void doSetOneToOneRelationshipValue(T object, int id, ModelObject value)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case HEADER_LABEL_WIDGET_RELATIONSHIP_ID:
            object.doSetHeaderLabelWidget((Widget) value);
            return;
         default:
            super.doSetOneToOneRelationshipValue(object, id, value);
            return;
      }
   }

   /**
    * The raw EventListener cast drops the generic type, so the call compiles against
    * addHeaderLabelWidgetListener's declared parameter. Nothing checks the event type at run time.
    */
   @Override
   protected void addOneToOneRelationshipListener(T object, int id, EventListener<? super ValueChangedEvent<ModelObject>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case HEADER_LABEL_WIDGET_RELATIONSHIP_ID:
            object.addHeaderLabelWidgetListener((EventListener) listener);
            return;
         default:
            super.addOneToOneRelationshipListener(object, id, listener);
            return;
      }
   }

   /**
    * Mirrors the add method with the same raw cast; ids other than the header widget fall to
    * AutomatableClass.
    */
   @Override
   protected void removeOneToOneRelationshipListener(T object, int id,
      EventListener<? super ValueChangedEvent<ModelObject>> listener)
   {
      assert TreeWidgetModule.check(object != null);
      assert TreeWidgetModule.check(id != 0);
      switch (id)
      {
         case HEADER_LABEL_WIDGET_RELATIONSHIP_ID:
            object.removeHeaderLabelWidgetListener((EventListener) listener);
            return;
         default:
            super.removeOneToOneRelationshipListener(object, id, listener);
            return;
      }
   }
}
