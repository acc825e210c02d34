/*
 * Describes the tiled list widget type to a reflection layer. It names the type, links it to its
 * list widget parent, supplies nine attribute definitions, and maps numeric attribute IDs onto
 * TiledListWidget fields, getters, setters and listener methods. Each attribute-access method
 * switches on the ID, handles the IDs it knows, and passes any other ID to the same method of
 * AbstractListWidgetClass, so the parent chain answers inherited attributes. The definitions live
 * in static fields that start null; each is built by its getter on first request and then reused.
 * doAddMembers calls all nine getters, so registering members also builds any definition not yet
 * built, and the init, set and doSet methods give three separate write paths into a widget.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Generic in T so a subclass description can reuse these switches for widgets derived from
 * TiledListWidget; the methods only touch members that T inherits from TiledListWidget.
 */
public class TiledListWidgetClass<T extends TiledListWidget> extends AbstractListWidgetClass<T> {
	/**
	 * Short name passed to the superclass by the private constructor; FULL_CLASS_NAME prefixes it,
	 * giving "complex_widgets.tiled_list_widget".
	 */
	public final static String CLASS_NAME = "tiled_list_widget";
	public final static String FULL_CLASS_NAME = "complex_widgets." + CLASS_NAME;
	
	/**
	 * Passed together with CLASS_NAME by the private constructor to identify this type to the
	 * superclass.
	 */
	public final static int CLASS_ID = 0xf3b;
	
	/**
	 * The single instance built through the private constructor. Every attribute definition below
	 * names it as owner, so definitions fetched through a subclass instance still point here.
	 */
	public final static TiledListWidgetClass<TiledListWidget> CLASS_DEFINITION = new TiledListWidgetClass<>();
	
	public final static String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
	/**
	 * Attribute IDs must stay compile-time constants because every switch below uses them as case
	 * labels. Two IDs sharing a value would be a duplicate-label compile error in any switch that
	 * lists both.
	 */
	public final static int IS_HORIZONTAL_ATTRIBUTE_ID = 0x2cc0;
	
	/**
	 * Built lazily by getIsHorizontalAttributeDefinition. Because the field is static, one
	 * definition serves this class and every subclass instance.
	 */
	private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;
	
	public final static String TILE_WIDTH_ATTRIBUTE_NAME = "tile_width";
	public final static int TILE_WIDTH_ATTRIBUTE_ID = 0x2cb5;
	
	/**
	 * Like the other Int32 definition fields below, this stays null until its getter first runs
	 * and is then kept for the life of the class.
	 */
	private static Int32AttributeDefinition TILE_WIDTH_DEFINITION = null;
	
	public final static String TILE_HEIGHT_ATTRIBUTE_NAME = "tile_height";
	public final static int TILE_HEIGHT_ATTRIBUTE_ID = 0x2cb6;
	
	private static Int32AttributeDefinition TILE_HEIGHT_DEFINITION = null;
	
	public final static String HORIZ_GAP_ATTRIBUTE_NAME = "horiz_gap";
	public final static int HORIZ_GAP_ATTRIBUTE_ID = 0x2cbb;
	
	private static Int32AttributeDefinition HORIZ_GAP_DEFINITION = null;
	
	public final static String VERT_GAP_ATTRIBUTE_NAME = "vert_gap";
	public final static int VERT_GAP_ATTRIBUTE_ID = 0x2cbc;
	
	private static Int32AttributeDefinition VERT_GAP_DEFINITION = null;
	
	/**
	 * Min, preferred and max tiles per row, and tiles_per_row itself, are four separate IDs, each
	 * mapped below to its own widget field and methods.
	 */
	public final static String MIN_TILES_PER_ROW_ATTRIBUTE_NAME = "min_tiles_per_row";
	public final static int MIN_TILES_PER_ROW_ATTRIBUTE_ID = 0x2cb7;
	
	private static Int32AttributeDefinition MIN_TILES_PER_ROW_DEFINITION = null;
	
	public final static String PREFERRED_TILES_PER_ROW_ATTRIBUTE_NAME = "preferred_tiles_per_row";
	public final static int PREFERRED_TILES_PER_ROW_ATTRIBUTE_ID = 0x2cb8;
	
	private static Int32AttributeDefinition PREFERRED_TILES_PER_ROW_DEFINITION = null;
	
	public final static String MAX_TILES_PER_ROW_ATTRIBUTE_NAME = "max_tiles_per_row";
	public final static int MAX_TILES_PER_ROW_ATTRIBUTE_ID = 0x2cb9;
	
	private static Int32AttributeDefinition MAX_TILES_PER_ROW_DEFINITION = null;
	
	public final static String TILES_PER_ROW_ATTRIBUTE_NAME = "tiles_per_row";
	public final static int TILES_PER_ROW_ATTRIBUTE_ID = 0x2cba;
	
	private static Int32AttributeDefinition TILES_PER_ROW_DEFINITION = null;
	
	/**
	 * Private, so CLASS_DEFINITION is the only instance registered under this name and ID.
	 */
	private TiledListWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	/**
	 * Lets a subclass register under its own name and ID while reusing the attribute handling
	 * here.
	 */
	protected TiledListWidgetClass(String className, int classId) {
		super(className, classId);
	}
	
	@Override
	public void initParentClass() {
		// Links this type to the shared AbstractListWidgetClass instance as its parent.
		this.setParentClass(AbstractListWidgetClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		// Parent members are added first, so inherited members come before the nine tiled-list
		// attributes in the list.
		super.doAddMembers(members);
		// Each getter builds its definition if the field is still null, so these calls also
		// complete the lazy setup.
		addMember(getIsHorizontalAttributeDefinition(), members);
		addMember(getTileWidthAttributeDefinition(), members);
		addMember(getTileHeightAttributeDefinition(), members);
		addMember(getHorizGapAttributeDefinition(), members);
		addMember(getVertGapAttributeDefinition(), members);
		addMember(getMinTilesPerRowAttributeDefinition(), members);
		addMember(getPreferredTilesPerRowAttributeDefinition(), members);
		addMember(getMaxTilesPerRowAttributeDefinition(), members);
		addMember(getTilesPerRowAttributeDefinition(), members);
	}
	
	@Override
	public void addInvariants() {
		// Adds no invariants of its own; only the parent's are registered.
		super.addInvariants();
	}
	
	@Override
	public Class<? extends TiledListWidget> getJavaClass() {
		// Returns TiledListWidget.class whatever T is.
		return TiledListWidget.class;
	}
	
	@Override
	protected TiledListWidget allocate() {
		// Builds the widget with its no-argument constructor, while newInstance goes through
		// TiledListWidget.create instead.
		return new TiledListWidget();
	}
	
	@Override
	public boolean hasDefaultConstructor() {
		// Reports true; allocate above does call the no-argument constructor.
		return true;
	}
	
	@Override
	public TiledListWidget newInstance() {
		return TiledListWidget.create();
	}
	
	@Override
	public boolean isAbstract() {
		// Reports false, so this type is concrete; allocate and newInstance both return a new
		// widget.
		return false;
	}
	
	public BoolAttributeDefinition getIsHorizontalAttributeDefinition() {
		// Check-then-assign: the first caller builds the definition, and later callers get the
		// same object back.
		if ( IS_HORIZONTAL_DEFINITION==null ) { 
			IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(
				IS_HORIZONTAL_ATTRIBUTE_NAME,
				IS_HORIZONTAL_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				true,
				394
			);
		}
		
		// ComplexWidgetsModule.check runs only when assertions are enabled (java -ea). Otherwise
		// the whole statement, including the check call, is skipped.
		assert ComplexWidgetsModule.check(IS_HORIZONTAL_DEFINITION!=null);
		
		return IS_HORIZONTAL_DEFINITION;
	}
	
	public Int32AttributeDefinition getTileWidthAttributeDefinition() {
		if ( TILE_WIDTH_DEFINITION==null ) { 
			// Passes 100 along with Integer.MIN_VALUE and Integer.MAX_VALUE, the two ends of the
			// int range; the tile height definition below uses the same literals.
			TILE_WIDTH_DEFINITION = new Int32AttributeDefinition(
				TILE_WIDTH_ATTRIBUTE_NAME,
				TILE_WIDTH_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				100,
				394,
				Integer.MIN_VALUE,
				Integer.MAX_VALUE
			);
		}
		
		assert ComplexWidgetsModule.check(TILE_WIDTH_DEFINITION!=null);
		
		return TILE_WIDTH_DEFINITION;
	}
	
	public Int32AttributeDefinition getTileHeightAttributeDefinition() {
		if ( TILE_HEIGHT_DEFINITION==null ) { 
			TILE_HEIGHT_DEFINITION = new Int32AttributeDefinition(
				TILE_HEIGHT_ATTRIBUTE_NAME,
				TILE_HEIGHT_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				100,
				394,
				Integer.MIN_VALUE,
				Integer.MAX_VALUE
			);
		}
		
		assert ComplexWidgetsModule.check(TILE_HEIGHT_DEFINITION!=null);
		
		return TILE_HEIGHT_DEFINITION;
	}
	
	public Int32AttributeDefinition getHorizGapAttributeDefinition() {
		if ( HORIZ_GAP_DEFINITION==null ) { 
			// The two gap definitions pass 5 where the tile size definitions pass 100.
			HORIZ_GAP_DEFINITION = new Int32AttributeDefinition(
				HORIZ_GAP_ATTRIBUTE_NAME,
				HORIZ_GAP_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				5,
				394,
				Integer.MIN_VALUE,
				Integer.MAX_VALUE
			);
		}
		
		assert ComplexWidgetsModule.check(HORIZ_GAP_DEFINITION!=null);
		
		return HORIZ_GAP_DEFINITION;
	}
	
	public Int32AttributeDefinition getVertGapAttributeDefinition() {
		if ( VERT_GAP_DEFINITION==null ) { 
			VERT_GAP_DEFINITION = new Int32AttributeDefinition(
				VERT_GAP_ATTRIBUTE_NAME,
				VERT_GAP_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				5,
				394,
				Integer.MIN_VALUE,
				Integer.MAX_VALUE
			);
		}
		
		assert ComplexWidgetsModule.check(VERT_GAP_DEFINITION!=null);
		
		return VERT_GAP_DEFINITION;
	}
	
	public Int32AttributeDefinition getMinTilesPerRowAttributeDefinition() {
		if ( MIN_TILES_PER_ROW_DEFINITION==null ) { 
			// The three row-count definitions pass 1, 4 and 10 for min, preferred and max
			// respectively.
			MIN_TILES_PER_ROW_DEFINITION = new Int32AttributeDefinition(
				MIN_TILES_PER_ROW_ATTRIBUTE_NAME,
				MIN_TILES_PER_ROW_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				1,
				394,
				Integer.MIN_VALUE,
				Integer.MAX_VALUE
			);
		}
		
		assert ComplexWidgetsModule.check(MIN_TILES_PER_ROW_DEFINITION!=null);
		
		return MIN_TILES_PER_ROW_DEFINITION;
	}
	
	public Int32AttributeDefinition getPreferredTilesPerRowAttributeDefinition() {
		if ( PREFERRED_TILES_PER_ROW_DEFINITION==null ) { 
			PREFERRED_TILES_PER_ROW_DEFINITION = new Int32AttributeDefinition(
				PREFERRED_TILES_PER_ROW_ATTRIBUTE_NAME,
				PREFERRED_TILES_PER_ROW_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				4,
				394,
				Integer.MIN_VALUE,
				Integer.MAX_VALUE
			);
		}
		
		assert ComplexWidgetsModule.check(PREFERRED_TILES_PER_ROW_DEFINITION!=null);
		
		return PREFERRED_TILES_PER_ROW_DEFINITION;
	}
	
	public Int32AttributeDefinition getMaxTilesPerRowAttributeDefinition() {
		if ( MAX_TILES_PER_ROW_DEFINITION==null ) { 
			MAX_TILES_PER_ROW_DEFINITION = new Int32AttributeDefinition(
				MAX_TILES_PER_ROW_ATTRIBUTE_NAME,
				MAX_TILES_PER_ROW_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				10,
				394,
				Integer.MIN_VALUE,
				Integer.MAX_VALUE
			);
		}
		
		assert ComplexWidgetsModule.check(MAX_TILES_PER_ROW_DEFINITION!=null);
		
		return MAX_TILES_PER_ROW_DEFINITION;
	}
	
	public Int32AttributeDefinition getTilesPerRowAttributeDefinition() {
		if ( TILES_PER_ROW_DEFINITION==null ) { 
			// The other eight definitions pass 394 in this position; this one passes 396.
			TILES_PER_ROW_DEFINITION = new Int32AttributeDefinition(
				TILES_PER_ROW_ATTRIBUTE_NAME,
				TILES_PER_ROW_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				1,
				396,
				Integer.MIN_VALUE,
				Integer.MAX_VALUE
			);
		}
		
		assert ComplexWidgetsModule.check(TILES_PER_ROW_DEFINITION!=null);
		
		return TILES_PER_ROW_DEFINITION;
	}
	
	@Override
	protected void initInt32AttributeValue(T object, int attribute, int value) {
		// Both checks are assertions. With assertions off, a null object in a handled case throws
		// NullPointerException at the field write.
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Writes widget fields directly rather than calling setTileWidth and its siblings, so
		// anything those setters do beyond storing the value is skipped on this path.
		switch ( attribute ) {
			case TILE_WIDTH_ATTRIBUTE_ID : {
				object.mTileWidth = value;
				break;
			}
			
			case TILE_HEIGHT_ATTRIBUTE_ID : {
				object.mTileHeight = value;
				break;
			}
			
			case MIN_TILES_PER_ROW_ATTRIBUTE_ID : {
				object.mMinTilesPerRow = value;
				break;
			}
			
			case PREFERRED_TILES_PER_ROW_ATTRIBUTE_ID : {
				object.mPreferredTilesPerRow = value;
				break;
			}
			
			case MAX_TILES_PER_ROW_ATTRIBUTE_ID : {
				object.mMaxTilesPerRow = value;
				break;
			}
			
			case TILES_PER_ROW_ATTRIBUTE_ID : {
				object.mTilesPerRow = value;
				break;
			}
			
			case HORIZ_GAP_ATTRIBUTE_ID : {
				object.mHorizGap = value;
				break;
			}
			
			case VERT_GAP_ATTRIBUTE_ID : {
				object.mVertGap = value;
				break;
			}
			
			// IDs not listed here, including inherited ones, go to the parent class description.
			default : {
				super.initInt32AttributeValue(object, attribute, value);
				break;
			}
		}
	}
	
	@Override
	public int getInt32AttributeValue(T object, int attribute) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Answers all eight integer attributes through the widget's getters rather than reading
		// its fields.
		switch ( attribute ) {
			// The managed object ID is answered here from getManagedObjectID rather than from a
			// widget field, and it has no matching set or listener case.
			case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID :{
				return object.getManagedObjectID();
				
			}
			
			case TILE_WIDTH_ATTRIBUTE_ID :{
				return object.getTileWidth();
				
			}
			
			case TILE_HEIGHT_ATTRIBUTE_ID :{
				return object.getTileHeight();
				
			}
			
			case MIN_TILES_PER_ROW_ATTRIBUTE_ID :{
				return object.getMinTilesPerRow();
				
			}
			
			case PREFERRED_TILES_PER_ROW_ATTRIBUTE_ID :{
				return object.getPreferredTilesPerRow();
				
			}
			
			case MAX_TILES_PER_ROW_ATTRIBUTE_ID :{
				return object.getMaxTilesPerRow();
				
			}
			
			case TILES_PER_ROW_ATTRIBUTE_ID :{
				return object.getTilesPerRow();
				
			}
			
			case HORIZ_GAP_ATTRIBUTE_ID :{
				return object.getHorizGap();
				
			}
			
			case VERT_GAP_ATTRIBUTE_ID :{
				return object.getVertGap();
				
			}
			
			// Any integer ID not matched above, inherited ones included, is answered by the parent
			// description.
			default :{
				return super.getInt32AttributeValue(object, attribute);
				
			}
		}
	}
	
	@Override
	public void setInt32AttributeValue(T object, int attribute, int value) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Routes to the widget's public setters, unlike the init path, which writes fields
		// directly.
		switch ( attribute ) {			
			case TILE_WIDTH_ATTRIBUTE_ID :{
				object.setTileWidth(value);
				break;
				
			}
			
			case TILE_HEIGHT_ATTRIBUTE_ID :{
				object.setTileHeight(value);
				break;
				
			}
			
			case MIN_TILES_PER_ROW_ATTRIBUTE_ID :{
				object.setMinTilesPerRow(value);
				break;
				
			}
			
			case PREFERRED_TILES_PER_ROW_ATTRIBUTE_ID :{
				object.setPreferredTilesPerRow(value);
				break;
				
			}
			
			case MAX_TILES_PER_ROW_ATTRIBUTE_ID :{
				object.setMaxTilesPerRow(value);
				break;
				
			}
			
			case HORIZ_GAP_ATTRIBUTE_ID :{
				object.setHorizGap(value);
				break;
				
			}
			
			case VERT_GAP_ATTRIBUTE_ID :{
				object.setVertGap(value);
				break;
				
			}
			
			default :{
				// Integer IDs without a case here are handed to the parent's set method.
				super.setInt32AttributeValue(object, attribute, value);
				break;
				
			}
		}
	}
	
	@Override
	public void doSetInt32AttributeValue(T object, int attribute, int value) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Calls the doSet variants of the widget's setters, a path separate from
		// setInt32AttributeValue; how the two differ is decided by the widget methods.
		switch ( attribute ) {
			case TILE_WIDTH_ATTRIBUTE_ID :{
				object.doSetTileWidth(value);
				break;
				
			}
			
			case TILE_HEIGHT_ATTRIBUTE_ID :{
				object.doSetTileHeight(value);
				break;
				
			}
			
			case MIN_TILES_PER_ROW_ATTRIBUTE_ID :{
				object.doSetMinTilesPerRow(value);
				break;
				
			}
			
			case PREFERRED_TILES_PER_ROW_ATTRIBUTE_ID :{
				object.doSetPreferredTilesPerRow(value);
				break;
				
			}
			
			case MAX_TILES_PER_ROW_ATTRIBUTE_ID :{
				object.doSetMaxTilesPerRow(value);
				break;
				
			}
			
			case TILES_PER_ROW_ATTRIBUTE_ID :{
				object.doSetTilesPerRow(value);
				break;
				
			}
			
			case HORIZ_GAP_ATTRIBUTE_ID :{
				object.doSetHorizGap(value);
				break;
				
			}
			
			case VERT_GAP_ATTRIBUTE_ID :{
				object.doSetVertGap(value);
				break;
				
			}
			
			default :{
				super.doSetInt32AttributeValue(object, attribute, value);
				break;
				
			}
		}
	}
	
	@Override
	public void addInt32AttributeListener(T object, int attribute, EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Each case hands the listener to the widget's method for that one attribute, so
		// registration is per attribute, not per widget.
		switch ( attribute ) {
			case TILE_WIDTH_ATTRIBUTE_ID : {
				object.addTileWidthListener(listener);
				break;
			}
			
			case TILE_HEIGHT_ATTRIBUTE_ID : {
				object.addTileHeightListener(listener);
				break;
			}
			
			case MIN_TILES_PER_ROW_ATTRIBUTE_ID : {
				object.addMinTilesPerRowListener(listener);
				break;
			}
			
			case PREFERRED_TILES_PER_ROW_ATTRIBUTE_ID : {
				object.addPreferredTilesPerRowListener(listener);
				break;
			}
			
			case MAX_TILES_PER_ROW_ATTRIBUTE_ID : {
				object.addMaxTilesPerRowListener(listener);
				break;
			}
			
			case TILES_PER_ROW_ATTRIBUTE_ID : {
				object.addTilesPerRowListener(listener);
				break;
			}
			
			case HORIZ_GAP_ATTRIBUTE_ID : {
				object.addHorizGapListener(listener);
				break;
			}
			
			case VERT_GAP_ATTRIBUTE_ID : {
				object.addVertGapListener(listener);
				break;
			}
			
			default : {
				super.addInt32AttributeListener(object, attribute, listener);
				break;
			}
		}
	}
	
	@Override
	public void removeInt32AttributeListener(T object, int attribute, EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Mirrors addInt32AttributeListener case for case, so a listener added for an ID is
		// removed through the same widget attribute.
		switch ( attribute ) {
			case TILE_WIDTH_ATTRIBUTE_ID : {
				object.removeTileWidthListener(listener);
				break;
			}
			
			case TILE_HEIGHT_ATTRIBUTE_ID : {
				object.removeTileHeightListener(listener);
				break;
			}
			
			case MIN_TILES_PER_ROW_ATTRIBUTE_ID : {
				object.removeMinTilesPerRowListener(listener);
				break;
			}
			
			case PREFERRED_TILES_PER_ROW_ATTRIBUTE_ID : {
				object.removePreferredTilesPerRowListener(listener);
				break;
			}
			
			case MAX_TILES_PER_ROW_ATTRIBUTE_ID : {
				object.removeMaxTilesPerRowListener(listener);
				break;
			}
			
			case TILES_PER_ROW_ATTRIBUTE_ID : {
				object.removeTilesPerRowListener(listener);
				break;
			}
			
			case HORIZ_GAP_ATTRIBUTE_ID : {
				object.removeHorizGapListener(listener);
				break;
			}
			
			case VERT_GAP_ATTRIBUTE_ID : {
				object.removeVertGapListener(listener);
				break;
			}
			
			default : {
				super.removeInt32AttributeListener(object, attribute, listener);
				break;
			}
		}
	}
	
	@Override
	protected void initBoolAttributeValue(T object, int attribute, boolean value) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Only the horizontal flag and the inherited selection-focused flag are set by field here.
		// Other bool IDs, such as visible and enabled, go to the parent.
		switch ( attribute ) {
			case IS_HORIZONTAL_ATTRIBUTE_ID : {
				object.mIsHorizontal = value;
				break;
			}
			
			case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
				object.mIsSelectionFocused = value;
				break;
			}
			
			default : {
				super.initBoolAttributeValue(object, attribute, value);
				break;
			}
		}
	}
	
	@Override
	public boolean getBoolAttributeValue(T object, int attribute) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Visible, shown, enabled and selection-focused are inherited IDs, yet they are answered
		// here through the widget's own methods rather than by the parent description.
		switch ( attribute ) {
			case IS_VISIBLE_ATTRIBUTE_ID: {
				return object.isVisible();
				
			}
			
			case IS_SHOWN_ATTRIBUTE_ID: {
				return object.isShown();
				
			}
			
			case IS_ENABLED_ATTRIBUTE_ID: {
				return object.isEnabled();
				
			}
			
			case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
				return object.isSelectionFocused();
				
			}
			
			case IS_HORIZONTAL_ATTRIBUTE_ID :{
				return object.isHorizontal();
				
			}
			
			default :{
				return super.getBoolAttributeValue(object, attribute);
				
			}
		}
	}
	
	@Override
	public void setBoolAttributeValue(T object, int attribute, boolean value) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// The shown flag is read and observed in the other bool methods but has no case here, so
		// setting it falls through to the superclass.
		switch ( attribute ) {
			case IS_VISIBLE_ATTRIBUTE_ID: {
				object.setIsVisible(value);
				break;
				
			}
			case IS_ENABLED_ATTRIBUTE_ID: {
				object.setIsEnabled(value);
				break;
				
			}
			case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
				object.setIsSelectionFocused(value);
				break;
				
			}
			case IS_HORIZONTAL_ATTRIBUTE_ID :{
				object.setIsHorizontal(value);
				break;
				
			}
			default :{
				super.setBoolAttributeValue(object, attribute, value);
				break;
				
			}
		}
	}
	
	@Override
	public void doSetBoolAttributeValue(T object, int attribute, boolean value) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Only two flags have a doSet route here. Visible and enabled, which setBoolAttributeValue
		// handles, go to the parent on this path.
		switch ( attribute ) {
			case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
				object.doSetIsSelectionFocused(value);
				break;
				
			}
			
			case IS_HORIZONTAL_ATTRIBUTE_ID :{
				object.doSetIsHorizontal(value);
				break;
				
			}
			default :{
				super.doSetBoolAttributeValue(object, attribute, value);
				break;
				
			}
		}
	}
	
	@Override
	public void addBoolAttributeListener(T object, int attribute, EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Covers five flags, shown included, and sends any other ID to the parent.
		switch ( attribute ) {
			case IS_VISIBLE_ATTRIBUTE_ID: {
				object.addIsVisibleListener(listener);
				break;
				
			}
			
			case IS_SHOWN_ATTRIBUTE_ID: {
				object.addIsShownListener(listener);
				break;
				
			}
			
			case IS_ENABLED_ATTRIBUTE_ID: {
				object.addIsEnabledListener(listener);
				break;
				
			}
			
			case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
				object.addIsSelectionFocusedListener(listener);
				break;
				
			}
			
			case IS_HORIZONTAL_ATTRIBUTE_ID :{
				object.addIsHorizontalListener(listener);
				break;
				
			}
			
			default :{
				super.addBoolAttributeListener(object, attribute, listener);
				break;
				
			}
		}
	}
	
	@Override
	public void removeBoolAttributeListener(T object, int attribute, EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert ComplexWidgetsModule.check(object!=null);
		assert ComplexWidgetsModule.check(attribute!=0);
		
		// Same five cases as addBoolAttributeListener, so any listener those cases add can be
		// removed by the same ID.
		switch ( attribute ) {
			case IS_VISIBLE_ATTRIBUTE_ID: {
				object.removeIsVisibleListener(listener);
				break;
				
			}
			
			case IS_SHOWN_ATTRIBUTE_ID: {
				object.removeIsShownListener(listener);
				break;
				
			}
			
			case IS_ENABLED_ATTRIBUTE_ID: {
				object.removeIsEnabledListener(listener);
				break;
				
			}
			
			case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
				object.removeIsSelectionFocusedListener(listener);
				break;
				
			}
			
			case IS_HORIZONTAL_ATTRIBUTE_ID :{
				object.removeIsHorizontalListener(listener);
				break;
				
			}
			
			default :{
				super.removeBoolAttributeListener(object, attribute, listener);
				break;
				
			}
		}
	}
}
