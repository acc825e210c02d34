/*
 * Describes the text widget model class to a reflective model runtime. It names the class, lazily
 * builds one shared definition for each of its seven members, and routes generic init, get, set,
 * doSet and listener calls, keyed by numeric member id, to typed methods or fields on a
 * TextWidget. doAddMembers calls the lazy getters, so listing the members also builds any
 * definition not yet requested. Each dispatch method switches on the id, handles this class's own
 * ids and in several cases some inherited ones, and passes every other id up to CellWidgetClass.
 * The definition caches are static, so every instance of this class and of its subclasses shares
 * them.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TextInputStyle;
import com.drarovan.widget.theme.TextInputStyleClass;

import java.util.List;

/**
 * Generic in T so that subclass definitions can reuse every dispatch method below with their own
 * widget type. The one instance for plain text widgets is CLASS_DEFINITION, built through the
 * private constructor, and it is also the owner passed to each member definition.
 */
public class TextWidgetClass<T extends TextWidget> extends CellWidgetClass<T>{
    /** The name of this class. */
    public static final String CLASS_NAME = "text_widget";
   
    /** The fully qualified name of this class. */
    public static final String FULL_CLASS_NAME = "text_widgets.text_widget";
   
    /** The unique ID of this class. */
    public static final int CLASS_ID = 2248;
   
    /** Definition of this class. */
    public static final TextWidgetClass<TextWidget> CLASS_DEFINITION = new TextWidgetClass<TextWidget>();
   
    /** The name of the attribute. */
    public static final String TEXT_DOCUMENT_ATTRIBUTE_NAME = "text_document";
   
    /** The unique ID of the attribute. */
    public static final int TEXT_DOCUMENT_ATTRIBUTE_ID = 8148;
   
    /** The definition of the attribute */
    private static AnyAttributeDefinition TEXT_DOCUMENT_DEFINITION = null;
   
    /** The name of the attribute. */
    public static final String TEXT_ATTRIBUTE_NAME = "text";
   
    /** The unique ID of the attribute. */
    public static final int TEXT_ATTRIBUTE_ID = 8149;
   
    /** The definition of the attribute */
    private static StringAttributeDefinition TEXT_DEFINITION = null;
   
    /** The name of the attribute. */
    public static final String SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_NAME = "should_update_text_on_the_fly";
   
    /** The unique ID of the attribute. */
    public static final int SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID = 8150;
   
    /** The definition of the attribute */
    private static BoolAttributeDefinition SHOULD_UPDATE_TEXT_ON_THE_FLY_DEFINITION = null;
   
    /** The name of the attribute. */
    public static final String MIN_CHAR_WIDTH_ATTRIBUTE_NAME = "min_char_width";
   
    /** The unique ID of the attribute. */
    public static final int MIN_CHAR_WIDTH_ATTRIBUTE_ID = 8151;
   
    /** The definition of the attribute */
    private static Int32AttributeDefinition MIN_CHAR_WIDTH_DEFINITION = null;
   
    /** The name of the attribute. */
    public static final String PREFERRED_CHAR_WIDTH_ATTRIBUTE_NAME = "preferred_char_width";
   
    /** The unique ID of the attribute. */
    public static final int PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID = 8152;
   
    /** The definition of the attribute */
    private static Int32AttributeDefinition PREFERRED_CHAR_WIDTH_DEFINITION = null;
   
    /** The name of the attribute. */
    public static final String MAX_CHAR_WIDTH_ATTRIBUTE_NAME = "max_char_width";
   
    /** The unique ID of the attribute. */
    public static final int MAX_CHAR_WIDTH_ATTRIBUTE_ID = 8153;
   
    /** The definition of the attribute */
    private static Int32AttributeDefinition MAX_CHAR_WIDTH_DEFINITION = null;
   
    /** The name of the relationship. */
    public static final String STYLE_RELATIONSHIP_NAME = "style";
   
    /** The unique ID of the relationship. */
    public static final int STYLE_RELATIONSHIP_ID = 8154;
   
    /** The definition of the relationship. */
    private static OneToOneRelationshipDefinition<? extends TextInputStyle> STYLE_DEFINITION = null;
   
   
    /** Default constructor, initializes the new class. */
    private TextWidgetClass() {
        // Registers under this class's own name and id. The constructor is private, so within this
        // class it is reached only through the CLASS_DEFINITION initializer.
        super(CLASS_NAME, CLASS_ID);
    }
   
    /** Protected constructor. */
    protected TextWidgetClass(String name, int id) {
        // Lets a subclass definition register under its own name and id while inheriting every
        // member getter and dispatch route declared here.
        super(name, id);
    }
   

    /** {@inheritDoc} */
    @Override
	public void initParentClass() {
        // Links the model hierarchy to CellWidgetClass's singleton, which matches the Java extends
        // clause of this class.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }
   
    /** {@inheritDoc} */
    @Override
	protected void doAddMembers(List<MemberDefinition> members) {
        // Inherited members are handed over first, then this class's seven in the fixed order of
        // the calls below; changing that order changes the order in which they are added.
        super.doAddMembers(members);
       
        // Each getter creates its definition on the first call, so this is also the point where
        // any definition not yet requested gets built.
        addMember(getTextDocumentAttributeDefinition(), members);
        addMember(getTextAttributeDefinition(), members);
        addMember(getShouldUpdateTextOnTheFlyAttributeDefinition(), members);
        addMember(getMinCharWidthAttributeDefinition(), members);
        addMember(getPreferredCharWidthAttributeDefinition(), members);
        addMember(getMaxCharWidthAttributeDefinition(), members);
        addMember(getStyleRelationshipDefinition(), members);
    }

	/** {@inheritDoc} */
    @Override
	public void addInvariants() {
        // Adds no invariants of its own, so only the inherited ones apply to text widgets.
        super.addInvariants();
    }
   
    /** {@inheritDoc} */
    @Override
	public Class<? extends TextWidget> getJavaClass() {
        // Returns TextWidget.class whatever T is, so a subclass definition that does not override
        // this reports the base widget type.
        return TextWidget.class;
    }
   
    /** {@inheritDoc} */
    @Override
	public boolean isAbstract() {
        // The model treats this class as abstract; subclass definitions built through the
        // protected constructor inherit this answer unless they override it.
        return true;
    }
   
    /**
     * Returns the definition of the text_document attribute.
     * 
     * @return The definition of the text_document attribute.
     */
    public AnyAttributeDefinition getTextDocumentAttributeDefinition() {
        // Builds the definition on the first call and keeps it in the static field; later calls,
        // from this instance or from any subclass definition, return that same object. The owner
        // passed is always CLASS_DEFINITION, never this, so the member belongs to text_widget even
        // when it is reached through a subclass definition.
        if (TEXT_DOCUMENT_DEFINITION == null) {
            TEXT_DOCUMENT_DEFINITION = new AnyAttributeDefinition(TEXT_DOCUMENT_ATTRIBUTE_NAME, TEXT_DOCUMENT_ATTRIBUTE_ID,
            						CLASS_DEFINITION, 257);
        }
        
        // TextWidgetsModule.check is evaluated only when Java assertions are enabled; with them
        // off this line has no effect at all.
        assert TextWidgetsModule.check(TEXT_DOCUMENT_DEFINITION != null);
        return TEXT_DOCUMENT_DEFINITION;
    }
    
    /**
     * Returns the definition of the text attribute.
     * 
     * @return The definition of the text attribute.
     */
    public StringAttributeDefinition getTextAttributeDefinition() {
        if (TEXT_DEFINITION == null) {
            // Same lazy caching as the text_document getter. CLASS_DEFINITION is the owner here
            // too, so the member list and the dispatch code both see this one shared object.
            TEXT_DEFINITION =
            		new StringAttributeDefinition(TEXT_ATTRIBUTE_NAME, TEXT_ATTRIBUTE_ID, CLASS_DEFINITION,
        					               "", null, 0, Integer.MAX_VALUE,	
        					               394);
           
        }
        
        assert TextWidgetsModule.check(TEXT_DEFINITION != null);
        return TEXT_DEFINITION;
    }
    
    /**
     * Returns the definition of the should_update_text_on_the_fly attribute.
     * 
     * @return The definition of the should_update_text_on_the_fly attribute.
     */
    public BoolAttributeDefinition getShouldUpdateTextOnTheFlyAttributeDefinition() {
        if (SHOULD_UPDATE_TEXT_ON_THE_FLY_DEFINITION == null) {
            SHOULD_UPDATE_TEXT_ON_THE_FLY_DEFINITION =
            	new BoolAttributeDefinition(SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_NAME, 
            								SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID, CLASS_DEFINITION, false,	
            			 					394);
           
        }
        
        assert TextWidgetsModule.check(SHOULD_UPDATE_TEXT_ON_THE_FLY_DEFINITION != null);
        return SHOULD_UPDATE_TEXT_ON_THE_FLY_DEFINITION;
    }
    
    /**
     * Returns the definition of the min_char_width attribute.
     * 
     * @return The definition of the min_char_width attribute.
     */
    public Int32AttributeDefinition getMinCharWidthAttributeDefinition() {
        if (MIN_CHAR_WIDTH_DEFINITION == null) {
            // The three char-width definitions differ only in name, id and the one literal after
            // CLASS_DEFINITION (5, 20 and 0 in turn); in each of them the last two arguments span
            // the full int range.
            MIN_CHAR_WIDTH_DEFINITION =
            	new Int32AttributeDefinition(MIN_CHAR_WIDTH_ATTRIBUTE_NAME, MIN_CHAR_WIDTH_ATTRIBUTE_ID, 
            					CLASS_DEFINITION, 5,	394, Integer.MIN_VALUE, Integer.MAX_VALUE);
           
        }
        
        assert TextWidgetsModule.check(MIN_CHAR_WIDTH_DEFINITION != null);
        return MIN_CHAR_WIDTH_DEFINITION;
    }
    
    /**
     * Returns the definition of the preferred_char_width attribute.
     * 
     * @return The definition of the preferred_char_width attribute.
     */
    public Int32AttributeDefinition getPreferredCharWidthAttributeDefinition() {
        if (PREFERRED_CHAR_WIDTH_DEFINITION == null) {
            PREFERRED_CHAR_WIDTH_DEFINITION =
            	new Int32AttributeDefinition(PREFERRED_CHAR_WIDTH_ATTRIBUTE_NAME, PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID, 
            					CLASS_DEFINITION, 20,	394, Integer.MIN_VALUE, Integer.MAX_VALUE);
           
        }
        
        assert TextWidgetsModule.check(PREFERRED_CHAR_WIDTH_DEFINITION != null);
        return PREFERRED_CHAR_WIDTH_DEFINITION;
    }
    
    /**
     * Returns the definition of the max_char_width attribute.
     * 
     * @return The definition of the max_char_width attribute.
     */
    public Int32AttributeDefinition getMaxCharWidthAttributeDefinition() {
        if (MAX_CHAR_WIDTH_DEFINITION == null) {
            MAX_CHAR_WIDTH_DEFINITION =
            	new Int32AttributeDefinition(MAX_CHAR_WIDTH_ATTRIBUTE_NAME, MAX_CHAR_WIDTH_ATTRIBUTE_ID, 
            					CLASS_DEFINITION, 0,	394, Integer.MIN_VALUE, Integer.MAX_VALUE);
           
        }
        
        assert TextWidgetsModule.check(MAX_CHAR_WIDTH_DEFINITION != null);
        return MAX_CHAR_WIDTH_DEFINITION;
    }
    
    /**
     * Returns the definition of the style relationship.
     * 
     * @return The definition of the style relationship.
     */
    public OneToOneRelationshipDefinition<? extends TextInputStyle> getStyleRelationshipDefinition() {
        if (STYLE_DEFINITION == null) {
            // Points the relationship at TextInputStyleClass.CLASS_DEFINITION with
            // Ownership.SHARED. Reading that static field makes the JVM initialize
            // TextInputStyleClass no later than the first call here.
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<TextInputStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, 
            					TextInputStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 
            					394);
           
        }
        
        assert TextWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }


	@Override
	protected void initInt32AttributeValue(T object, int attributeId, int value) {
    			
		// The init route writes the widget's fields directly rather than calling its setters, so
		// whatever those setters do beyond storing the value does not happen here.
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        // Example: initInt32AttributeValue(w, 8151, 12) matches MIN_CHAR_WIDTH_ATTRIBUTE_ID and
        // stores 12 in w.mMinCharWidth, while an id this class does not declare drops to the
        // default branch.
        switch (attributeId) {
            case MIN_CHAR_WIDTH_ATTRIBUTE_ID :
                object.mMinCharWidth = value;
                break;
            case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID :
                object.mPreferredCharWidth = value;
                break;
            case MAX_CHAR_WIDTH_ATTRIBUTE_ID :
                object.mMaxCharWidth = value;
                break;	   
            default:
                // Ids of int attributes from CellWidgetClass or further up end here, since this
                // class adds only the three widths.
                super.initInt32AttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public int getInt32AttributeValue(T object, int attributeId) {
    			
       // Because the assertions run only when enabled, a null object otherwise shows up as a
       // NullPointerException at the first call made on it in a matching case.
       assert TextWidgetsModule.check(object != null);
	   assert TextWidgetsModule.check(attributeId != 0);
        
       switch (attributeId) {
            // The managed object id is answered here, and only the getter handles it. Set and
            // listener calls for it go to super.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID :
                return object.getManagedObjectID();
            // Unlike the init route, reads go through the widget's getters rather than through the
            // raw m-prefixed fields.
            case MIN_CHAR_WIDTH_ATTRIBUTE_ID :
                return object.getMinCharWidth();
            case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID :
                return object.getPreferredCharWidth();
            case MAX_CHAR_WIDTH_ATTRIBUTE_ID :
                return object.getMaxCharWidth();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }


	@Override
	public void setInt32AttributeValue(T object, int attributeId, int value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        // Example: setInt32AttributeValue(w, 8152, 40) reaches w.setPreferredCharWidth(40). Case
        // labels must be compile-time constants, and all the ids in one switch must differ, or the
        // class will not compile.
        switch (attributeId) {
            case MIN_CHAR_WIDTH_ATTRIBUTE_ID :
                object.setMinCharWidth(value);
                break;
            case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID :
                object.setPreferredCharWidth(value);
                break;
            case MAX_CHAR_WIDTH_ATTRIBUTE_ID :
                object.setMaxCharWidth(value);
                break;
            default:
                super.setInt32AttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public void doSetInt32AttributeValue(T object, int attributeId, int value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        // Mirrors the set route id for id but calls the widget's doSet methods instead; OBJECT_ID
        // has no case here, so a doSet for it goes to super.
        switch (attributeId) {
            case MIN_CHAR_WIDTH_ATTRIBUTE_ID :
                object.doSetMinCharWidth(value);
                break;
            case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID :
                object.doSetPreferredCharWidth(value);
                break;
            case MAX_CHAR_WIDTH_ATTRIBUTE_ID :
                object.doSetMaxCharWidth(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        // Each char-width id leads to its own add method on the widget; no ValueChangedEvent is
        // built or fired at this point.
        switch (attributeId) {
            case MIN_CHAR_WIDTH_ATTRIBUTE_ID :
                object.addMinCharWidthListener(listener);
                break;
            case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID :
                object.addPreferredCharWidthListener(listener);
                break;
            case MAX_CHAR_WIDTH_ATTRIBUTE_ID :
                object.addMaxCharWidthListener(listener);
                break;
            default:
                super.addInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }


	@Override
	public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        // Handles the same three ids as the add route, so a listener added under one id reaches
        // its matching remove method only when it is removed under that same id.
        switch (attributeId) {
            case MIN_CHAR_WIDTH_ATTRIBUTE_ID :
                object.removeMinCharWidthListener(listener);
                break;
            case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID :
                object.removePreferredCharWidthListener(listener);
                break;
            case MAX_CHAR_WIDTH_ATTRIBUTE_ID :
                object.removeMaxCharWidthListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }


	@Override
	protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID :
                // Written straight to the field, as in the int init route, with no call to
                // setShouldUpdateTextOnTheFly.
                object.mShouldUpdateTextOnTheFly = value;
                break;
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public boolean getBoolAttributeValue(T object, int attributeId) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        // The visible, shown and enabled flags are answered here from inherited getters, ahead of
        // super.
        switch (attributeId) {
            // These ids are constants inherited through the superclass chain; they can share this
            // switch only because each differs from SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID and
            // from one another.
            case IS_VISIBLE_ATTRIBUTE_ID :
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID :
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID :
                return object.isEnabled();
            case SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID :
                return object.shouldUpdateTextOnTheFly();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }


	@Override
	public void setBoolAttributeValue(T object, int attributeId, boolean value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        // There is no case for is_shown, so setting that id goes to super. It is readable and
        // listenable here but not set here.
        switch (attributeId) {
            // Example: setBoolAttributeValue(w, SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID, true)
            // ends in w.setShouldUpdateTextOnTheFly(true), and IS_ENABLED_ATTRIBUTE_ID with false
            // ends in w.setIsEnabled(false).
            case IS_VISIBLE_ATTRIBUTE_ID :
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID :
                object.setIsEnabled(value);
                break;
            case SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID :
                object.setShouldUpdateTextOnTheFly(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        // Only should_update_text_on_the_fly has a doSet route here. The inherited is_visible and
        // is_enabled go to super.
        switch (attributeId) {
            case SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID :
                object.doSetShouldUpdateTextOnTheFly(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            // The inherited visible, shown and enabled flags have listener routes here alongside
            // this class's own attribute. The remove method below mirrors them.
            case IS_VISIBLE_ATTRIBUTE_ID :
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID :
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID :
                object.addIsEnabledListener(listener);
                break;
            case SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID :
                object.addShouldUpdateTextOnTheFlyListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }


	@Override
	public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        // Covers the same four ids as the add route above, so each listener added through it has a
        // matching removal path here.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID :
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID :
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID :
                object.removeIsEnabledListener(listener);
                break;
            case SHOULD_UPDATE_TEXT_ON_THE_FLY_ATTRIBUTE_ID :
                object.removeShouldUpdateTextOnTheFlyListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }


	@Override
	protected void initStringAttributeValue(T object, int attributeId, String value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case TEXT_ATTRIBUTE_ID :
                // Stores the string as given, null included, because no check runs before the
                // assignment.
                object.mText = value;
                break;
            default:
                super.initStringAttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public String getStringAttributeValue(T object, int attributeId) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            // The tooltip text has get, set and listener routes here but no doSet route.
            case TOOLTIP_TEXT_ATTRIBUTE_ID :
                return object.getTooltipText();
            case TEXT_ATTRIBUTE_ID :
                // Reads through getText, so the result is whatever that getter yields rather than
                // the mText field read directly.
                return object.getText();
            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }


	@Override
	public void setStringAttributeValue(T object, int attributeId, String value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID :
                object.setTooltipText(value);
                break;
            case TEXT_ATTRIBUTE_ID :
                // Example: setStringAttributeValue(w, 8149, "abc") calls w.setText("abc"), while
                // an id handled by no case here, including one from CellWidgetClass, is passed to
                // super unchanged.
                object.setText(value);
                break;
            default:
                super.setStringAttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public void doSetStringAttributeValue(T object, int attributeId, String value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case TEXT_ATTRIBUTE_ID :
                // Only the text attribute is handled here; every other string id, the tooltip text
                // among them, continues up the chain.
                object.doSetText(value);
                break;
            default:
                super.doSetStringAttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public void addStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID :
                object.addTooltipTextListener(listener);
                break;
            case TEXT_ATTRIBUTE_ID :
                object.addTextListener(listener);
                break;
            default:
                super.addStringAttributeListener(object, attributeId, listener);
                break;
        }
    }


	@Override
	public void removeStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case TOOLTIP_TEXT_ATTRIBUTE_ID :
                object.removeTooltipTextListener(listener);
                break;
            case TEXT_ATTRIBUTE_ID :
                object.removeTextListener(listener);
                break;
            default:
                super.removeStringAttributeListener(object, attributeId, listener);
                break;
        }
    }


	@Override
	protected void initAnyAttributeValue(T object, int attributeId, Object value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case TEXT_DOCUMENT_ATTRIBUTE_ID :
                // The cast accepts null and any TextDocument. A value of another type throws
                // ClassCastException before the assignment, so the field keeps its previous value.
                object.mTextDocument = (TextDocument) value;
                break;
            default:
                super.initAnyAttributeValue(object, attributeId, value);
                break;
        }
    }


	@Override
	public Object getAnyAttributeValue(T object, int attributeId) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId) {
            case TEXT_DOCUMENT_ATTRIBUTE_ID :
                // In this class the text_document attribute is handled only by the init and get
                // routes; every other any-typed id is answered by super.
                return object.getTextDocument();
            default:
                return super.getAnyAttributeValue(object, attributeId);
        }
    }


	@Override
	protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId) {
            case STYLE_RELATIONSHIP_ID :
                // As with the document, the cast lets null through and rejects any ModelObject
                // that is not a TextInputStyle by throwing ClassCastException before the field
                // changes.
                object.mStyle = (TextInputStyle) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }


	@Override
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId) {
            // The inherited relationships parent widget, background color and child widget are
            // read here before falling back to super.
            case PARENT_WIDGET_RELATIONSHIP_ID :
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID :
                return object.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID :
                return object.getChildWidget();
            case STYLE_RELATIONSHIP_ID:
                // Style is the only relationship this class declares; the three cases above serve
                // relationships inherited from further up.
                return object.getStyle();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }


	@Override
	public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID :
                // The value must match the relationship's type: Widget for the parent and child
                // widget, ColorStyle for the background color, and TextInputStyle for style.
                // Anything else throws ClassCastException.
                object.setParentWidget((Widget) value);
                // Each case returns straight away, so no case can fall through into the next one
                // even though there is no break.
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID :
                object.setBackgroundColor((ColorStyle) value);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID :
                object.setChildWidget((Widget) value);
                return;
            case STYLE_RELATIONSHIP_ID :
                // The cast runs before setStyle is called, so a value of the wrong type leaves the
                // current style untouched.
                object.setStyle((TextInputStyle)value);
                return;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                return;
        }
    }


	@Override
	public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(relationshipId != 0);
        
        // Only the style relationship has a doSet route here. The inherited parent widget,
        // background color and child widget go to super.
        switch (relationshipId) {
            case STYLE_RELATIONSHIP_ID :
                // The cast rule is the same as in the set route: a value that is not a
                // TextInputStyle throws before doSetStyle runs.
                object.doSetStyle((TextInputStyle) value);
                return;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                return;
        }
    }


	@Override
	protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID :
                // The cast to the raw EventListener type turns off generic checking, which lets a
                // listener typed for ModelObject events be handed to each relationship's own add
                // method; this cast checks no type argument at run time.
                object.addParentWidgetListener((EventListener) listener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID :
                object.addBackgroundColorListener((EventListener) listener);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID :
                object.addChildWidgetListener((EventListener) listener);
                return;
            case STYLE_RELATIONSHIP_ID :
                object.addStyleListener((EventListener) listener);
                return;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                return;
        }
    }


	@Override
	protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
	    assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID :
                // Uses the same raw cast as the add route, and the four ids handled here match
                // that route one for one, so each listener added there has a removal path here.
                object.removeParentWidgetListener((EventListener) listener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID :
                object.removeBackgroundColorListener((EventListener) listener);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID :
                object.removeChildWidgetListener((EventListener) listener);
                return;
            case STYLE_RELATIONSHIP_ID :
                object.removeStyleListener((EventListener) listener);
                return;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                return;
        }
	}
}
