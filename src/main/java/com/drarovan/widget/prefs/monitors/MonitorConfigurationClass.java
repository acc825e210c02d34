/*
 * Describes monitor configuration objects to the reflective model layer and routes its generic,
 * id-keyed attribute and relationship calls to MonitorConfiguration fields and accessors. Each
 * attribute and relationship is created lazily by a getter, stored in a static field and bound to
 * the shared CLASS_DEFINITION singleton; doAddMembers gathers these into the class's member list.
 * The typed dispatch methods switch on the numeric id and pass any id they do not handle to the
 * parent implementation. The init methods write fields directly, while the get, set, doSet and
 * listener methods go through the object's own methods.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

/**
 * The type parameter lets subclasses reuse the dispatch methods for subtypes of
 * MonitorConfiguration, since every object parameter is typed T.
 */
public class MonitorConfigurationClass <T extends MonitorConfiguration> extends ObjectClassDefinition <T>
{
	// Class Definition
	
	public static final String CLASS_NAME = "monitor_configuration";
	/**
	 * Qualified form of CLASS_NAME, with the preferences prefix in front of the short name.
	 */
	public static final String FULL_CLASS_NAME = "gui_preferences.monitor_configuration";
	public static final int CLASS_ID = 1668;
	/**
	 * Shared instance that every member definition below names as its owner, so all definitions
	 * point here even when reached through a subclass instance.
	 */
	public static final MonitorConfigurationClass<MonitorConfiguration> CLASS_DEFINITION = new MonitorConfigurationClass<>();
	
	/**
	 * Private, so within this class the singleton above is the only instance built with the
	 * default name and id.
	 */
	private MonitorConfigurationClass() 
	{
		super(CLASS_NAME, CLASS_ID);
	}
	
	/**
	 * Subclasses pass their own name and id here, but they still share the static definition
	 * fields below, which remain bound to CLASS_DEFINITION.
	 */
	protected MonitorConfigurationClass(String name, int id) {
		super(name, id);
	}

	@Override
	public void initParentClass() 
	{
		// Needs getModel() to return a model that exposes its core module, so this can only run
		// once the class is attached to a model; the parent becomes the core object class
		// definition.
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> allMembers) 
	{
		// The parent's members are added first, then this class's twelve members in the order
		// listed, which does not follow id order (for example 6886 comes before 6119).
		super.doAddMembers(allMembers);
		addMember(getScreenIndexAttributeDefinition(), allMembers);
		addMember(getMonitorNameAttributeDefinition(), allMembers);
		addMember(getIsPrimaryAttributeDefinition(), allMembers);
		addMember(getXAttributeDefinition(), allMembers);
		addMember(getYAttributeDefinition(), allMembers);
		addMember(getWidthInPixelsAttributeDefinition(), allMembers);
		addMember(getHeightInPixelsAttributeDefinition(), allMembers);
		addMember(getPixelsPerInchAttributeDefinition(), allMembers);
		addMember(getMaxScalingFactorAttributeDefinition(), allMembers);
		addMember(getMouseScalingFactorRelationshipDefinition(), allMembers);
		addMember(getTouchScalingFactorRelationshipDefinition(), allMembers);
		addMember(getIsInTouchModeAttributeDefinition(), allMembers);
	}
	
	@Override
	public void addInvariants() 
	{
		// Adds no invariants of its own; only the parent's apply.
		super.addInvariants();
	}
	
	@Override
	public Class<? extends MonitorConfiguration> getJavaClass() 
	{
		// Returns MonitorConfiguration.class even when T is a subtype.
		return MonitorConfiguration.class;
	}
	
	// Creation
	
	@Override
	protected MonitorConfiguration allocate()
	{
		// Always builds a plain MonitorConfiguration, which is the type getJavaClass reports.
		return new MonitorConfiguration();
	}
	
	@Override
	public boolean isAbstract()
	{
		// Reported as concrete, which matches allocate returning a real instance.
		return false;
	}
	
	@Override
	public String getCategory() 
	{
		// Fixed category string for every monitor configuration definition.
		return "monitors";
	}

	// Attribute Definitions
	
	public static final String SCREEN_INDEX_ATTRIBUTE_NAME = "screen_index";
	public static final int SCREEN_INDEX_ATTRIBUTE_ID = 6109;
	/**
	 * Null until the first call to the getter below, after which the same definition is returned
	 * for the life of the class.
	 */
	private static Int32AttributeDefinition SCREEN_INDEX_DEFINITION = null;
	
	public Int32AttributeDefinition getScreenIndexAttributeDefinition()
	{
		if (SCREEN_INDEX_DEFINITION == null)
		{
			// The bounds Integer.MIN_VALUE and Integer.MAX_VALUE leave the whole int range open,
			// so any screen index, including negative ones, is within them.
			SCREEN_INDEX_DEFINITION = new Int32AttributeDefinition(SCREEN_INDEX_ATTRIBUTE_NAME, SCREEN_INDEX_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}
	
		// Because the null test sits inside an assert, it is only evaluated when assertions are
		// enabled; otherwise the method simply returns the field.
		assert (GuiPreferencesModule.check(SCREEN_INDEX_DEFINITION != null));
		return SCREEN_INDEX_DEFINITION;
	}

	public static final String MONITOR_NAME_ATTRIBUTE_NAME = "monitor_name";
	public static final int MONITOR_NAME_ATTRIBUTE_ID = 6126;
	private static StringAttributeDefinition MONITOR_NAME_DEFINITION = null;
	
	public StringAttributeDefinition getMonitorNameAttributeDefinition()
	{
		if (MONITOR_NAME_DEFINITION == null)
		{
			// Defaults to the empty string, with length limits from 0 to Integer.MAX_VALUE, so an
			// empty monitor name is within range.
			MONITOR_NAME_DEFINITION = new StringAttributeDefinition(MONITOR_NAME_ATTRIBUTE_NAME, MONITOR_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 396);
		}
	
		assert (GuiPreferencesModule.check(MONITOR_NAME_DEFINITION != null));
		return MONITOR_NAME_DEFINITION;
	}

	public static final String IS_PRIMARY_ATTRIBUTE_NAME = "is_primary";
	public static final int IS_PRIMARY_ATTRIBUTE_ID = 6886;
	private static BoolAttributeDefinition IS_PRIMARY_DEFINITION = null;
	
	public BoolAttributeDefinition getIsPrimaryAttributeDefinition()
	{
		if (IS_PRIMARY_DEFINITION == null)
		{
			// Defaults to false, so a configuration is not primary until a value is set or loaded.
			IS_PRIMARY_DEFINITION = new BoolAttributeDefinition(IS_PRIMARY_ATTRIBUTE_NAME, IS_PRIMARY_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		}
	
		assert (GuiPreferencesModule.check(IS_PRIMARY_DEFINITION != null));
		return IS_PRIMARY_DEFINITION;
	}

	public static final String X_ATTRIBUTE_NAME = "x";
	public static final int X_ATTRIBUTE_ID = 6119;
	private static Int32AttributeDefinition X_DEFINITION = null;
	
	public Int32AttributeDefinition getXAttributeDefinition()
	{
		if (X_DEFINITION == null)
		{
			// X and Y (next getter) are stored as full-range ints, so a position left of or above
			// the origin stays valid.
			X_DEFINITION = new Int32AttributeDefinition(X_ATTRIBUTE_NAME, X_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}
	
		assert (GuiPreferencesModule.check(X_DEFINITION != null));
		return X_DEFINITION;
	}

	public static final String Y_ATTRIBUTE_NAME = "y";
	public static final int Y_ATTRIBUTE_ID = 6120;
	private static Int32AttributeDefinition Y_DEFINITION = null;
	
	public Int32AttributeDefinition getYAttributeDefinition()
	{
		if (Y_DEFINITION == null)
		{
			Y_DEFINITION = new Int32AttributeDefinition(Y_ATTRIBUTE_NAME, Y_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}
	
		assert (GuiPreferencesModule.check(Y_DEFINITION != null));
		return Y_DEFINITION;
	}

	public static final String WIDTH_IN_PIXELS_ATTRIBUTE_NAME = "width_in_pixels";
	public static final int WIDTH_IN_PIXELS_ATTRIBUTE_ID = 6110;
	private static Int32AttributeDefinition WIDTH_IN_PIXELS_DEFINITION = null;
	
	public Int32AttributeDefinition getWidthInPixelsAttributeDefinition()
	{
		if (WIDTH_IN_PIXELS_DEFINITION == null)
		{
			WIDTH_IN_PIXELS_DEFINITION = new Int32AttributeDefinition(WIDTH_IN_PIXELS_ATTRIBUTE_NAME, WIDTH_IN_PIXELS_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}
	
		assert (GuiPreferencesModule.check(WIDTH_IN_PIXELS_DEFINITION != null));
		return WIDTH_IN_PIXELS_DEFINITION;
	}

	public static final String HEIGHT_IN_PIXELS_ATTRIBUTE_NAME = "height_in_pixels";
	public static final int HEIGHT_IN_PIXELS_ATTRIBUTE_ID = 6111;
	private static Int32AttributeDefinition HEIGHT_IN_PIXELS_DEFINITION = null;
	
	public Int32AttributeDefinition getHeightInPixelsAttributeDefinition()
	{
		if (HEIGHT_IN_PIXELS_DEFINITION == null)
		{
			HEIGHT_IN_PIXELS_DEFINITION = new Int32AttributeDefinition(HEIGHT_IN_PIXELS_ATTRIBUTE_NAME, HEIGHT_IN_PIXELS_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}
	
		assert (GuiPreferencesModule.check(HEIGHT_IN_PIXELS_DEFINITION != null));
		return HEIGHT_IN_PIXELS_DEFINITION;
	}

	public static final String PIXELS_PER_INCH_ATTRIBUTE_NAME = "pixels_per_inch";
	public static final int PIXELS_PER_INCH_ATTRIBUTE_ID = 6112;
	private static DoubleAttributeDefinition PIXELS_PER_INCH_DEFINITION = null;
	
	public DoubleAttributeDefinition getPixelsPerInchAttributeDefinition()
	{
		if (PIXELS_PER_INCH_DEFINITION == null)
		{
			// Both bounds are null here, unlike the int attributes, which pass explicit limits.
			PIXELS_PER_INCH_DEFINITION = new DoubleAttributeDefinition(PIXELS_PER_INCH_ATTRIBUTE_NAME, PIXELS_PER_INCH_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, null, null);
		}
	
		assert (GuiPreferencesModule.check(PIXELS_PER_INCH_DEFINITION != null));
		return PIXELS_PER_INCH_DEFINITION;
	}

	public static final String MAX_SCALING_FACTOR_ATTRIBUTE_NAME = "max_scaling_factor";
	public static final int MAX_SCALING_FACTOR_ATTRIBUTE_ID = 6125;
	private static DoubleAttributeDefinition MAX_SCALING_FACTOR_DEFINITION = null;
	
	public DoubleAttributeDefinition getMaxScalingFactorAttributeDefinition()
	{
		if (MAX_SCALING_FACTOR_DEFINITION == null)
		{
			// Also built with null bounds, so no range is given for the maximum scaling factor.
			MAX_SCALING_FACTOR_DEFINITION = new DoubleAttributeDefinition(MAX_SCALING_FACTOR_ATTRIBUTE_NAME, MAX_SCALING_FACTOR_ATTRIBUTE_ID, CLASS_DEFINITION, null, 257, null, null);
		}
	
		assert (GuiPreferencesModule.check(MAX_SCALING_FACTOR_DEFINITION != null));
		return MAX_SCALING_FACTOR_DEFINITION;
	}

	// Relationship Definitions
	
	public static final String MOUSE_SCALING_FACTOR_RELATIONSHIP_NAME = "mouse_scaling_factor";
	public static final int MOUSE_SCALING_FACTOR_RELATIONSHIP_ID = 6139; 
	/**
	 * Typed with a wildcard so the field can hold a definition for any MonitorScalingFactor
	 * subtype, while the getter below creates it with exactly MonitorScalingFactor.
	 */
	private static OneToOneRelationshipDefinition<? extends MonitorScalingFactor> MOUSE_SCALING_FACTOR_DEFINITION = null;

	public OneToOneRelationshipDefinition<? extends MonitorScalingFactor> getMouseScalingFactorRelationshipDefinition()
	{
		if (MOUSE_SCALING_FACTOR_DEFINITION == null)
		{
			// Links this class to MonitorScalingFactorClass.CLASS_DEFINITION with
			// Ownership.STRONG; the touch relationship below is built with the same arguments
			// except its name and id.
			MOUSE_SCALING_FACTOR_DEFINITION = new OneToOneRelationshipDefinition<MonitorScalingFactor> (MOUSE_SCALING_FACTOR_RELATIONSHIP_NAME, MOUSE_SCALING_FACTOR_RELATIONSHIP_ID, CLASS_DEFINITION, MonitorScalingFactorClass.CLASS_DEFINITION, Ownership.STRONG, "mouse_scaling_factor", true, 264);
		}
	
		assert (GuiPreferencesModule.check(MOUSE_SCALING_FACTOR_DEFINITION != null));
		return MOUSE_SCALING_FACTOR_DEFINITION;
	}
	
	public static final String TOUCH_SCALING_FACTOR_RELATIONSHIP_NAME = "touch_scaling_factor";
	public static final int TOUCH_SCALING_FACTOR_RELATIONSHIP_ID = 6140; 
	private static OneToOneRelationshipDefinition<? extends MonitorScalingFactor> TOUCH_SCALING_FACTOR_DEFINITION = null;
	
	public OneToOneRelationshipDefinition<? extends MonitorScalingFactor> getTouchScalingFactorRelationshipDefinition()
	{
		if (TOUCH_SCALING_FACTOR_DEFINITION == null)
		{
			// Uses id 6140, one above the mouse relationship, so the two are told apart in the
			// relationship dispatch methods.
			TOUCH_SCALING_FACTOR_DEFINITION = new OneToOneRelationshipDefinition<MonitorScalingFactor> (TOUCH_SCALING_FACTOR_RELATIONSHIP_NAME, TOUCH_SCALING_FACTOR_RELATIONSHIP_ID, CLASS_DEFINITION, MonitorScalingFactorClass.CLASS_DEFINITION, Ownership.STRONG, "touch_scaling_factor", true, 264);
		}
	
		assert (GuiPreferencesModule.check(TOUCH_SCALING_FACTOR_DEFINITION != null));
		return TOUCH_SCALING_FACTOR_DEFINITION;
	}

	public static final String IS_IN_TOUCH_MODE_ATTRIBUTE_NAME = "is_in_touch_mode";
	public static final int IS_IN_TOUCH_MODE_ATTRIBUTE_ID = 6124;
	private static BoolAttributeDefinition IS_IN_TOUCH_MODE_DEFINITION = null;
	
	public BoolAttributeDefinition getIsInTouchModeAttributeDefinition()
	{
		if (IS_IN_TOUCH_MODE_DEFINITION == null)
		{
			// Defaults to false like is_primary, so a fresh configuration is not in touch mode.
			IS_IN_TOUCH_MODE_DEFINITION = new BoolAttributeDefinition(IS_IN_TOUCH_MODE_ATTRIBUTE_NAME, IS_IN_TOUCH_MODE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		}
	
		assert (GuiPreferencesModule.check(IS_IN_TOUCH_MODE_DEFINITION != null));
		return IS_IN_TOUCH_MODE_DEFINITION;
	}

	// Int32 Attribute Support

	@Override
	protected void initInt32AttributeValue(T object, int attributeId, int value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 

		// Only five int ids are stored here; any other id, including ones the parent owns, falls
		// to the default branch.
		switch (attributeId)
		{
			case SCREEN_INDEX_ATTRIBUTE_ID:
			{
				// Init writes the field directly instead of calling a setter, so no change
				// listener is notified while values are being initialised.
				object.mScreenIndex = value;
			} 
			break;
			
			case WIDTH_IN_PIXELS_ATTRIBUTE_ID:
			{
				object.mWidthInPixels = value;
			} 
			break;
			
			case HEIGHT_IN_PIXELS_ATTRIBUTE_ID:
			{
				object.mHeightInPixels = value;
			} 
			break;
			
			case X_ATTRIBUTE_ID:
			{
				object.mX = value;
			} 
			break;
			
			case Y_ATTRIBUTE_ID:
			{
				object.mY = value;
			} 
			break;
			
			default:
			{
				super.initInt32AttributeValue(object, attributeId, value);
			} 
			break;
		}	
	}
	
	@Override
	public int getInt32AttributeValue(T object, int attributeId) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 

		// Example: an id of 6119 matches X_ATTRIBUTE_ID and returns object.getX(); an id none of
		// these cases match goes to the parent. Case labels must be distinct constants, so an id
		// equal to OBJECT_ID_ATTRIBUTE_ID would not compile.
		switch (attributeId)
		{
			// The managed object ID is answered from getManagedObjectID here, before this class's
			// own attributes, instead of being passed to the parent.
			case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
			{
				return object.getManagedObjectID();
			} 
			
			case SCREEN_INDEX_ATTRIBUTE_ID:
			{
				return object.getScreenIndex();
			} 
			
			case WIDTH_IN_PIXELS_ATTRIBUTE_ID:
			{
				return object.getWidthInPixels();
			} 
			
			case HEIGHT_IN_PIXELS_ATTRIBUTE_ID:
			{
				return object.getHeightInPixels();
			} 
			
			case X_ATTRIBUTE_ID:
			{
				return object.getX();
			} 
			
			case Y_ATTRIBUTE_ID:
			{
				return object.getY();
			} 
			
			default:
			{
				return super.getInt32AttributeValue(object, attributeId);
			}
		}	
	}
	
	@Override
	public void setInt32AttributeValue(T object, int attributeId, int value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0));
		
		// Only X and Y have setters here; setting screen index, width or height goes to the
		// parent's setInt32AttributeValue.
		switch (attributeId)
		{
			case X_ATTRIBUTE_ID:
			{
				object.setX(value);
			} 
			break;
			
			case Y_ATTRIBUTE_ID:
			{
				object.setY(value);
			} 
			break;
			
			default:
			{
				super.setInt32AttributeValue(object, attributeId, value);
			}
			break;
		}
	}
	
	@Override
	public void doSetInt32AttributeValue(T object, int attributeId, int value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0));
		
		switch (attributeId)
		{
			// Routes to doSetX and doSetY rather than setX and setY; as in setInt32AttributeValue,
			// the other int ids go to the parent.
			case X_ATTRIBUTE_ID:
			{
				object.doSetX(value);
			} 
			break;
			
			case Y_ATTRIBUTE_ID:
			{
				object.doSetY(value);
			} 
			break;
			
			default:
			{
				super.doSetInt32AttributeValue(object, attributeId, value);
			}
			break;
		}
	}
	
	@Override
	public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 
		
		// Listeners can be attached here only for X and Y; for the other int ids the request goes
		// to the parent.
		switch (attributeId)
		{
			case X_ATTRIBUTE_ID:
			{
				object.addXListener(listener);
			} 
			break;
			
			case Y_ATTRIBUTE_ID:
			{
				object.addYListener(listener);
			} 
			break;
			
			default:
			{
				super.addInt32AttributeListener(object, attributeId, listener);
			}
			break;
		}
	}
	
	@Override
	public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 
		
		// Mirrors addInt32AttributeListener, so a listener added for X or Y must be removed with
		// the same id to reach the same object method.
		switch (attributeId)
		{
			case X_ATTRIBUTE_ID:
			{
				object.removeXListener(listener);
			} 
			break;
			
			case Y_ATTRIBUTE_ID:
			{
				object.removeYListener(listener);
			} 
			break;
			
			default:
			{
				super.removeInt32AttributeListener(object, attributeId, listener);
			}
			break;
		}
	}
	
	// String Attribute Support
	
	@Override
	protected void initStringAttributeValue(T object, int attributeId, String value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 

		// The monitor name is the only string id stored here; the value is assigned as given, with
		// no null or length check.
		switch (attributeId)
		{			
			case MONITOR_NAME_ATTRIBUTE_ID:
			{
				object.mMonitorName = value;
			} 
			break;
			
			default:
			{
				super.initStringAttributeValue(object, attributeId, value);
			} 
			break;
		}	
	}
	
	@Override
	public String getStringAttributeValue(T object, int attributeId) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 

		// Example: an id of 6126 returns object.getMonitorName(); every other id is answered by
		// the parent.
		switch (attributeId)
		{
			case MONITOR_NAME_ATTRIBUTE_ID:
			{
				return object.getMonitorName();
			} 
			
			default:
			{
				return super.getStringAttributeValue(object, attributeId);
			}
		}	
	}
	
	@Override
	public void doSetStringAttributeValue(T object, int attributeId, String value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0));
		
		// There is no setStringAttributeValue override, so a plain set of the monitor name goes to
		// the parent, while doSet reaches doSetMonitorName here.
		switch (attributeId)
		{
			case MONITOR_NAME_ATTRIBUTE_ID:
			{
				object.doSetMonitorName(value);
			} 
			break;
			
			default:
			{
				super.doSetStringAttributeValue(object, attributeId, value);
			}
			break;
		}
	}
	
	@Override
	public void addStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 
		
		// The monitor name is the only string attribute whose listener is attached through the
		// object here.
		switch (attributeId)
		{
			case MONITOR_NAME_ATTRIBUTE_ID:
			{
				object.addMonitorNameListener(listener);
			} 
			break;
			
			default:
			{
				super.addStringAttributeListener(object, attributeId, listener);
			}
			break;
		}
	}
	
	@Override
	public void removeStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 
		
		switch (attributeId)
		{
			case MONITOR_NAME_ATTRIBUTE_ID:
			{
				object.removeMonitorNameListener(listener);
			} 
			break;
			
			default:
			{
				super.removeStringAttributeListener(object, attributeId, listener);
			}
			break;
		}
	}
	
	// Bool Attribute Support

	@Override
	protected void initBoolAttributeValue(T object, int attributeId, boolean value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 

		// The two bool ids are stored as direct field writes, so the false defaults above stay
		// until a value is loaded.
		switch (attributeId)
		{
			case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
			{
				object.mIsInTouchMode = value;
			} 
			break;
			
			case IS_PRIMARY_ATTRIBUTE_ID:
			{
				object.mIsPrimary = value;
			} 
			break;
			
			default:
			{
				super.initBoolAttributeValue(object, attributeId, value);
			} 
			break;
		}	
	}
	
	@Override
	public boolean getBoolAttributeValue(T object, int attributeId) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 

		// Both bool attributes are answered from the object; touch mode is checked first, but the
		// ids are distinct so order does not change the result.
		switch (attributeId)
		{
			case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
			{
				return object.isInTouchMode();
			} 
			
			case IS_PRIMARY_ATTRIBUTE_ID:
			{
				return object.isPrimary();
			} 
			
			default:
			{
				return super.getBoolAttributeValue(object, attributeId);
			}
		}	
	}
	
	@Override
	public void setBoolAttributeValue(T object, int attributeId, boolean value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0));
		
		// Unlike the int attributes, both bool attributes are routed through the object's setters
		// here.
		switch (attributeId)
		{
			case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
			{
				object.setIsInTouchMode(value);
			} 
			break;
			
			case IS_PRIMARY_ATTRIBUTE_ID:
			{
				object.setIsPrimary(value);
			} 
			break;
			
			default:
			{
				super.setBoolAttributeValue(object, attributeId, value);
			}
			break;
		}
	}
	
	@Override
	public void doSetBoolAttributeValue(T object, int attributeId, boolean value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0));
		
		// Routes to the doSet variants, matching the cases of setBoolAttributeValue one for one.
		switch (attributeId)
		{
			case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
			{
				object.doSetIsInTouchMode(value);
			} 
			break;
			
			case IS_PRIMARY_ATTRIBUTE_ID:
			{
				object.doSetIsPrimary(value);
			} 
			break;
			
			default:
			{
				super.doSetBoolAttributeValue(object, attributeId, value);
			}
			break;
		}
	}
	
	@Override
	public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 
		
		// Both bool attributes accept listeners, so changes to is_primary and is_in_touch_mode can
		// be observed.
		switch (attributeId)
		{
			case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
			{
				object.addIsInTouchModeListener(listener);
			} 
			break;
			
			case IS_PRIMARY_ATTRIBUTE_ID:
			{
				object.addIsPrimaryListener(listener);
			} 
			break;
			
			default:
			{
				super.addBoolAttributeListener(object, attributeId, listener);
			}
			break;
		}
	}
	
	@Override
	public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 
		
		// Uses the same ids and order as addBoolAttributeListener, so each add has a matching
		// remove.
		switch (attributeId)
		{
			case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
			{
				object.removeIsInTouchModeListener(listener);
			} 
			break;
			
			case IS_PRIMARY_ATTRIBUTE_ID:
			{
				object.removeIsPrimaryListener(listener);
			} 
			break;
			
			default:
			{
				super.removeBoolAttributeListener(object, attributeId, listener);
			}
			break;
		}
	}
	
	// Double Attribute Support
	
	@Override
	protected void initDoubleAttributeValue(T object, int attributeId, double value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 

		// Only init and get are overridden for doubles, so setting or observing pixels per inch or
		// the maximum scaling factor is left to the parent.
		switch (attributeId)
		{
			case PIXELS_PER_INCH_ATTRIBUTE_ID:
			{
				object.mPixelsPerInch = value;
			} 
			break;
			
			case MAX_SCALING_FACTOR_ATTRIBUTE_ID:
			{
				object.mMaxScalingFactor = value;
			} 
			break;
			
			default:
			{
				super.initDoubleAttributeValue(object, attributeId, value);
			} 
			break;
		}	
	}
	
	@Override
	public double getDoubleAttributeValue(T object, int attributeId) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(attributeId != 0)); 

		// Example: an id of 6112 returns object.getPixelsPerInch(), and 6125 returns
		// object.getMaxScalingFactor().
		switch (attributeId)
		{
			case PIXELS_PER_INCH_ATTRIBUTE_ID:
			{
				return object.getPixelsPerInch();
			} 
			
			case MAX_SCALING_FACTOR_ATTRIBUTE_ID:
			{
				return object.getMaxScalingFactor();
			} 
			
			default:
			{
				return super.getDoubleAttributeValue(object, attributeId);
			}
		}	
	}
	
	// OneToOne Relationship Support
	
	@Override
	protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(relationshipId != 0)); 

		// The cast throws ClassCastException if the given ModelObject is not a
		// MonitorScalingFactor; a null value passes the cast and clears the field.
		switch (relationshipId)
		{			
			case MOUSE_SCALING_FACTOR_RELATIONSHIP_ID:
			{
				object.mMouseScalingFactor = (MonitorScalingFactor) value;
			} 
			break;
			
			case TOUCH_SCALING_FACTOR_RELATIONSHIP_ID:
			{
				object.mTouchScalingFactor = (MonitorScalingFactor) value;
			} 
			break;
			
			default:
			{
				super.initOneToOneRelationshipValue(object, relationshipId, value);
			} 
			break;
		}	
	}
	
	@Override
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) 
	{
		assert (GuiPreferencesModule.check(object != null));
		assert (GuiPreferencesModule.check(relationshipId != 0)); 

		// Returns the stored scaling factor objects; no set or listener overrides exist for these
		// relationships here, so those requests go to the parent.
		switch (relationshipId)
		{
			case MOUSE_SCALING_FACTOR_RELATIONSHIP_ID:
			{
				return object.getMouseScalingFactor();
			} 
			
			case TOUCH_SCALING_FACTOR_RELATIONSHIP_ID:
			{
				return object.getTouchScalingFactor();
			} 
			
			default:
			{
				return super.getOneToOneRelationshipValue(object, relationshipId);
			}
		}	
	}
}
