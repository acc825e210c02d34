/*
 * Describes the multi-line text input widget to the reflective model: its name, id, parent class
 * and extra members, plus dispatch of reads, writes, listener registration and operation calls by
 * numeric id. Member definitions are built lazily into static fields by their getters, all owned
 * by the single CLASS_DEFINITION descriptor. Each typed accessor switches on the attribute or
 * operation id. It handles the ids it lists, some of them inherited from the parent widget, and
 * passes any other id to the parent class. Init methods write widget fields directly, set methods
 * call the widget's public setters, and doSet methods call its doSet variants.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.theme.TextEditorStyle;
import com.drarovan.widget.theme.TextEditorStyleClass;

import java.util.List;

/**
 * Descriptor for MultiLineTextInputWidget and its subclasses. The type parameter T lets a subclass
 * descriptor reuse these dispatch methods with its own widget type, and every switch below falls
 * back to TextInputWidgetClass for ids it does not list.
 */
public class MultiLineTextInputWidgetClass< T extends MultiLineTextInputWidget > extends TextInputWidgetClass< T >
{
  public static final String CLASS_NAME = "multi_line_text_input_widget" ;
  /**
   * Module-qualified form of CLASS_NAME: the text_widgets prefix, a dot, then the same name.
   */
  public static final String FULL_CLASS_NAME = "text_widgets.multi_line_text_input_widget" ;
  public static final int CLASS_ID = 2246 ;


  /**
   * The descriptor built through the private constructor. It is also the owner passed to every
   * member definition below, so the getters rely on it existing before they run.
   */
  public static final MultiLineTextInputWidgetClass< MultiLineTextInputWidget > CLASS_DEFINITION = new MultiLineTextInputWidgetClass< MultiLineTextInputWidget >() ;

  /**
   * Each member has a name, a numeric id that the dispatch switches below match on, and a cached
   * definition that stays null until its getter first runs.
   */
  public static final String SHOULD_WORD_WRAP_ATTRIBUTE_NAME = "should_word_wrap" ;
  public static final int SHOULD_WORD_WRAP_ATTRIBUTE_ID = 8137 ;
  /**
   * Java runs this null initialiser after CLASS_DEFINITION has been constructed, so a definition
   * cached during that construction would be cleared here and rebuilt by the next getter call.
   */
  private static BoolAttributeDefinition SHOULD_WORD_WRAP_DEFINITION = null ;

  public static final String MIN_CHAR_WIDTH_ATTRIBUTE_NAME = "min_char_width" ;
  public static final int MIN_CHAR_WIDTH_ATTRIBUTE_ID = 8138 ;
  private static Int32AttributeDefinition MIN_CHAR_WIDTH_DEFINITION = null ;

  public static final String PREFERRED_CHAR_WIDTH_ATTRIBUTE_NAME = "preferred_char_width" ;
  public static final int PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID = 8139 ;
  private static Int32AttributeDefinition PREFERRED_CHAR_WIDTH_DEFINITION = null ;

  public static final String MAX_CHAR_WIDTH_ATTRIBUTE_NAME = "max_char_width" ;
  public static final int MAX_CHAR_WIDTH_ATTRIBUTE_ID = 8140 ;
  private static Int32AttributeDefinition MAX_CHAR_WIDTH_DEFINITION = null ;

  public static final String STYLE_RELATIONSHIP_NAME = "style" ;
  public static final int STYLE_RELATIONSHIP_ID = 8159 ;
  /**
   * The wildcard bound to TextEditorStyle matches the return type of the overridden style getter
   * below.
   */
  private static OneToOneRelationshipDefinition< ? extends TextEditorStyle > STYLE_DEFINITION = null ;

  public static final String HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_NAME = "horiz_text_alignemnt" ;
  public static final int HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_ID = 8141 ;
  private static FloatAttributeDefinition HORIZ_TEXT_ALIGNEMNT_DEFINITION = null ;

  public static final String MOVE_CURSOR_UP_OPERATION_NAME = "move_cursor_up" ;
  public static final int MOVE_CURSOR_UP_OPERATION_ID = 8142 ;
  private static OperationDefinition MOVE_CURSOR_UP_DEFINITION = null ;

  public static final String MOVE_CURSOR_DOWN_OPERATION_NAME = "move_cursor_down" ;
  public static final int MOVE_CURSOR_DOWN_OPERATION_ID = 8143 ;
  private static OperationDefinition MOVE_CURSOR_DOWN_DEFINITION = null ;

  public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_UP_OPERATION_NAME = "move_cursor_and_extend_selection_up" ;
  public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_UP_OPERATION_ID = 8144 ;
  private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_UP_DEFINITION = null ;

  public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_OPERATION_NAME = "move_cursor_and_extend_selection_down" ;
  public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_OPERATION_ID = 8145 ;
  private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_DEFINITION = null ;


  /**
   * Used only to build CLASS_DEFINITION. Subclasses go through the protected constructor and
   * supply a name and id of their own choosing.
   */
  private MultiLineTextInputWidgetClass()
  {
    super( CLASS_NAME, CLASS_ID ) ;
  }

  protected MultiLineTextInputWidgetClass( String name, int id )
  {
    super( name, id ) ;
  }

  /**
   * Links this descriptor to the text input widget descriptor, the same class that every default
   * branch below reaches through super.
   */
  @Override
  public void initParentClass() {
    setParentClass( TextInputWidgetClass.CLASS_DEFINITION ) ;
  }

  /**
   * Fills the member list in a fixed order: the parent's members first, then the five attributes
   * and four operations declared here. The style relationship is not added here; it reaches
   * callers through its overridden getter.
   */
  @Override
  protected void doAddMembers( List< MemberDefinition > members )
  {
    // Runs first so inherited members come before this class's own in the list. Each getter called
    // after it builds its definition on first use.
    super.doAddMembers( members ) ;
    addMember( getShouldWordWrapAttributeDefinition(), members  ) ;
    addMember( getMinCharWidthAttributeDefinition(), members  ) ;
    addMember( getPreferredCharWidthAttributeDefinition(), members  ) ;
    addMember( getMaxCharWidthAttributeDefinition(), members  ) ;
    addMember( getHorizTextAlignemntAttributeDefinition(), members  ) ;
    addMember( getMoveCursorUpOperationDefinition(), members  ) ;
    addMember( getMoveCursorDownOperationDefinition(), members  ) ;
    addMember( getMoveCursorAndExtendSelectionUpOperationDefinition(), members  ) ;
    addMember( getMoveCursorAndExtendSelectionDownOperationDefinition(), members  ) ;
  }

  /**
   * Adds no invariants of its own and keeps the parent's by delegating.
   */
  @ Override
  public void addInvariants()
  {
    super.addInvariants() ;
  }

  /**
   * Returns MultiLineTextInputWidget.class regardless of T, so a subclass descriptor that keeps
   * this method reports the base widget class.
   */
  @Override
  public Class< ? extends MultiLineTextInputWidget > getJavaClass() {
    return MultiLineTextInputWidget.class ;
  }

  /**
   * Creates a bare widget for the model to fill in. It pairs with isAbstract returning false, so
   * this class is not reported as abstract.
   */
  @Override
  protected MultiLineTextInputWidget allocate() {
    return new MultiLineTextInputWidget() ;
  }

  @Override
  public boolean isAbstract()
  {
    return false ;
  }

  /**
   * Lazily builds the word-wrap flag, which defaults to true and is owned by CLASS_DEFINITION.
   * Later calls return the same cached object.
   */
  public BoolAttributeDefinition getShouldWordWrapAttributeDefinition() {
    if( SHOULD_WORD_WRAP_DEFINITION == null ) {
      SHOULD_WORD_WRAP_DEFINITION =
        new BoolAttributeDefinition(
          SHOULD_WORD_WRAP_ATTRIBUTE_NAME
        , SHOULD_WORD_WRAP_ATTRIBUTE_ID
        , CLASS_DEFINITION
        , true // defaultValue
        , 394
        ) ;
    }
    // TextWidgetsModule.check is evaluated only when assertions are enabled. With assertions off,
    // this line does nothing.
    assert TextWidgetsModule.check( SHOULD_WORD_WRAP_DEFINITION != null ) ;
    return SHOULD_WORD_WRAP_DEFINITION ;
  }

  /**
   * Minimum width in characters. It defaults to 5 and is bounded only by the full int range.
   */
  public Int32AttributeDefinition getMinCharWidthAttributeDefinition() {
    if( MIN_CHAR_WIDTH_DEFINITION == null ) {
      MIN_CHAR_WIDTH_DEFINITION =
        new Int32AttributeDefinition(
          MIN_CHAR_WIDTH_ATTRIBUTE_NAME
        , MIN_CHAR_WIDTH_ATTRIBUTE_ID
        , CLASS_DEFINITION
        , 5 // defaultValue
        , 394
        , Integer.MIN_VALUE // minValue
        , Integer.MAX_VALUE // maxValue
        ) ;
    }
    assert TextWidgetsModule.check( MIN_CHAR_WIDTH_DEFINITION != null ) ;
    return MIN_CHAR_WIDTH_DEFINITION ;
  }

  /**
   * Preferred width in characters. It defaults to 20 and is limited to 0 through 2000, a range
   * that fits the short field the init method writes to.
   */
  public Int32AttributeDefinition getPreferredCharWidthAttributeDefinition() {
    if( PREFERRED_CHAR_WIDTH_DEFINITION == null ) {
      PREFERRED_CHAR_WIDTH_DEFINITION =
        new Int32AttributeDefinition(
          PREFERRED_CHAR_WIDTH_ATTRIBUTE_NAME
        , PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID
        , CLASS_DEFINITION
        , 20 // defaultValue
        , 394
        , 0 // minValue
        , 2000 // maxValue
        ) ;
    }
    assert TextWidgetsModule.check( PREFERRED_CHAR_WIDTH_DEFINITION != null ) ;
    return PREFERRED_CHAR_WIDTH_DEFINITION ;
  }

  /**
   * Maximum width in characters. It defaults to 0 and allows the full int range.
   */
  public Int32AttributeDefinition getMaxCharWidthAttributeDefinition() {
    if( MAX_CHAR_WIDTH_DEFINITION == null ) {
      MAX_CHAR_WIDTH_DEFINITION =
        new Int32AttributeDefinition(
          MAX_CHAR_WIDTH_ATTRIBUTE_NAME
        , MAX_CHAR_WIDTH_ATTRIBUTE_ID
        , CLASS_DEFINITION
        , 0 // defaultValue
        , 394
        , Integer.MIN_VALUE // minValue
        , Integer.MAX_VALUE // maxValue
        ) ;
    }
    assert TextWidgetsModule.check( MAX_CHAR_WIDTH_DEFINITION != null ) ;
    return MAX_CHAR_WIDTH_DEFINITION ;
  }

  /**
   * Overrides the parent's style getter, so callers that use the inherited accessor on this
   * descriptor get a relationship owned by CLASS_DEFINITION.
   */
  @Override
  public OneToOneRelationshipDefinition< ? extends TextEditorStyle > getStyleRelationshipDefinition()
  {
    if( STYLE_DEFINITION == null )
    {
      // Relates the widget to one TextEditorStyle object with shared ownership. It is built lazily
      // and cached like the attributes.
      STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
          STYLE_RELATIONSHIP_NAME
        , STYLE_RELATIONSHIP_ID
        , CLASS_DEFINITION
        , TextEditorStyleClass.CLASS_DEFINITION
        , Ownership.SHARED
        , "style"
        , true
        , 394
        ) ;
    }
    assert TextWidgetsModule.check( STYLE_DEFINITION != null ) ;
    return STYLE_DEFINITION ;

  }

  /**
   * Horizontal text alignment as a float from 0.0 to 1.0, defaulting to 0.0. It is the only float
   * attribute that the float dispatch methods below handle themselves.
   */
  public FloatAttributeDefinition getHorizTextAlignemntAttributeDefinition() {
    if( HORIZ_TEXT_ALIGNEMNT_DEFINITION == null ) {
      HORIZ_TEXT_ALIGNEMNT_DEFINITION =
        new FloatAttributeDefinition(
          HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_NAME
        , HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_ID
        , CLASS_DEFINITION
        , 0.0f // defaultValue
        , 394
        , 0.0f // minValue
        , 1.f // maxValue
        ) ;
    }
    assert TextWidgetsModule.check( HORIZ_TEXT_ALIGNEMNT_DEFINITION != null ) ;
    return HORIZ_TEXT_ALIGNEMNT_DEFINITION ;
  }

  /**
   * The operation definition has an empty parameter array and a void return type. This matches
   * invokeOperation, which calls the widget method with no arguments and returns null.
   */
  public OperationDefinition getMoveCursorUpOperationDefinition() {
    if( MOVE_CURSOR_UP_DEFINITION == null ) {
      MOVE_CURSOR_UP_DEFINITION =
        new OperationDefinition(
          MOVE_CURSOR_UP_OPERATION_NAME
        , MOVE_CURSOR_UP_OPERATION_ID
        , CLASS_DEFINITION
        , VoidType.getInstance()
        , new ParameterDefinition[] {
        }
        , false
        ) ;
    }
    assert TextWidgetsModule.check( MOVE_CURSOR_UP_DEFINITION != null ) ;
    return MOVE_CURSOR_UP_DEFINITION ;
  }

  /**
   * Same shape as the move-up operation: no parameters, a void result, built once and then cached.
   */
  public OperationDefinition getMoveCursorDownOperationDefinition() {
    if( MOVE_CURSOR_DOWN_DEFINITION == null ) {
      MOVE_CURSOR_DOWN_DEFINITION =
        new OperationDefinition(
          MOVE_CURSOR_DOWN_OPERATION_NAME
        , MOVE_CURSOR_DOWN_OPERATION_ID
        , CLASS_DEFINITION
        , VoidType.getInstance()
        , new ParameterDefinition[] {
        }
        , false
        ) ;
    }
    assert TextWidgetsModule.check( MOVE_CURSOR_DOWN_DEFINITION != null ) ;
    return MOVE_CURSOR_DOWN_DEFINITION ;
  }

  /**
   * Built like the plain vertical moves, with no parameters and a void result.
   */
  public OperationDefinition getMoveCursorAndExtendSelectionUpOperationDefinition() {
    if( MOVE_CURSOR_AND_EXTEND_SELECTION_UP_DEFINITION == null ) {
      MOVE_CURSOR_AND_EXTEND_SELECTION_UP_DEFINITION =
        new OperationDefinition(
          MOVE_CURSOR_AND_EXTEND_SELECTION_UP_OPERATION_NAME
        , MOVE_CURSOR_AND_EXTEND_SELECTION_UP_OPERATION_ID
        , CLASS_DEFINITION
        , VoidType.getInstance()
        , new ParameterDefinition[] {
        }
        , false
        ) ;
    }
    assert TextWidgetsModule.check( MOVE_CURSOR_AND_EXTEND_SELECTION_UP_DEFINITION != null ) ;
    return MOVE_CURSOR_AND_EXTEND_SELECTION_UP_DEFINITION ;
  }

  /**
   * The last of the four operations declared here, with the same empty parameter list and void
   * result.
   */
  public OperationDefinition getMoveCursorAndExtendSelectionDownOperationDefinition() {
    if( MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_DEFINITION == null ) {
      MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_DEFINITION =
        new OperationDefinition(
          MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_OPERATION_NAME
        , MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_OPERATION_ID
        , CLASS_DEFINITION
        , VoidType.getInstance()
        , new ParameterDefinition[] {
        }
        , false
        ) ;
    }
    assert TextWidgetsModule.check( MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_DEFINITION != null ) ;
    return MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_DEFINITION ;
  }

  /**
   * Sets an int attribute during initialisation by writing the widget's field directly, bypassing
   * its setters and doSet methods. Besides the three width ids, it handles the margin, cursor and
   * selection-anchor ids, which are not declared in this class. Any other id goes to the parent's
   * init method.
   */
  @Override
  protected void initInt32AttributeValue(
      T object
    , int attributeId
    , int value)
  {
    assert TextWidgetsModule.check( object != null ) ;
    // Id 0 fails this check when assertions are on, so zero is not accepted as an attribute id
    // here.
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    // For example, id 8140 writes mMaxCharWidth. An id with no case, such as the object ID, goes
    // to the default branch.
    switch( attributeId ) {
    case MIN_CHAR_WIDTH_ATTRIBUTE_ID:
      object.mMinCharWidth = value ;
      break ;
    case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID:
      // The field is a short, so the int is narrowed. Values in the definition's 0 to 2000 range,
      // such as the default 20, keep their value unchanged.
      object.mPreferredCharWidth = (short) value ;
      break ;
    case MAX_CHAR_WIDTH_ATTRIBUTE_ID:
      object.mMaxCharWidth = value ;
      break ;
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.mLeftMargin = value ;
      break ;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.mRightMargin = value ;
      break ;
    case CURSOR_POSITION_ATTRIBUTE_ID:
      object.mCursorPosition = value ;
      break ;
    case CURSOR_LINE_ATTRIBUTE_ID:
      object.mCursorLine = value ;
      break ;
    case CURSOR_COLUMN_ATTRIBUTE_ID:
      object.mCursorColumn = value ;
      break ;
    case SELECTION_ANCHOR_ATTRIBUTE_ID:
      object.mSelectionAnchor = value ;
      break ;
    default:
      super.initInt32AttributeValue(
          object
        , attributeId
        , value ) ;
      break ;
    }

  }

  /**
   * Reads an int attribute through the widget's getters. It covers the object ID, the three
   * widths, and the inherited margin, cursor and selection ids. For example, id 8139 returns
   * getPreferredCharWidth().
   */
  @Override
  public int getInt32AttributeValue( T object
                                  , int attributeId)
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    // The object ID id comes from the core module definition, and its value is read from
    // getManagedObjectID rather than from a widget field.
    case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
      return object.getManagedObjectID() ;
    case MIN_CHAR_WIDTH_ATTRIBUTE_ID:
      return object.getMinCharWidth() ;
    case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID:
      return object.getPreferredCharWidth() ;
    case MAX_CHAR_WIDTH_ATTRIBUTE_ID:
      return object.getMaxCharWidth() ;
    case LEFT_MARGIN_ATTRIBUTE_ID:
      return object.getLeftMargin() ;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      return object.getRightMargin() ;
    case CURSOR_POSITION_ATTRIBUTE_ID:
      return object.getCursorPosition() ;
    case CURSOR_LINE_ATTRIBUTE_ID:
      return object.getCursorLine() ;
    case CURSOR_COLUMN_ATTRIBUTE_ID:
      return object.getCursorColumn() ;
    case SELECTION_ANCHOR_ATTRIBUTE_ID:
      return object.getSelectionAnchor() ;
    default:
    	// Any int id not listed above is answered by the parent descriptor.
    	return super.getInt32AttributeValue(
          object
        , attributeId) ;
    }
  }

  /**
   * Public write path: each case calls the widget's set method, unlike the direct field writes in
   * initInt32AttributeValue. The object ID has no case here either, so a write to it goes to the
   * parent.
   */
  @Override
  public void setInt32AttributeValue( T object
                                  , int attributeId
                                  , int value )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    // Cursor line and cursor column have no case here, unlike in
    // doSetInt32AttributeValue, so a public write to them falls through to the parent class.
    switch( attributeId ) {
    case MIN_CHAR_WIDTH_ATTRIBUTE_ID:
      object.setMinCharWidth(
          value ) ;
      break ;
    case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID:
      object.setPreferredCharWidth(
          value ) ;
      break ;
    case MAX_CHAR_WIDTH_ATTRIBUTE_ID:
      object.setMaxCharWidth(
          value ) ;
      break ;
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.setLeftMargin(
          value ) ;
      break ;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.setRightMargin(
          value ) ;
      break ;
    case CURSOR_POSITION_ATTRIBUTE_ID:
      object.setCursorPosition(
          value ) ;
      break ;
    case SELECTION_ANCHOR_ATTRIBUTE_ID:
      object.setSelectionAnchor(
          value ) ;
      break ;
    default:
    	super.setInt32AttributeValue(
          object
        , attributeId
        , value) ;
      break ;
    }

  }

  @Override
  public void doSetInt32AttributeValue( T object
                                  , int attributeId
                                  , int value )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    // Calls each widget's doSet variant. Unlike setInt32AttributeValue, this covers every int id
    // read by getInt32AttributeValue except the managed object ID.
    switch( attributeId ) {
    case MIN_CHAR_WIDTH_ATTRIBUTE_ID:
      object.doSetMinCharWidth(
          value ) ;
      break ;
    case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID:
      object.doSetPreferredCharWidth(
          value ) ;
      break ;
    case MAX_CHAR_WIDTH_ATTRIBUTE_ID:
      object.doSetMaxCharWidth(
          value ) ;
      break ;
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.doSetLeftMargin(
          value ) ;
      break ;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.doSetRightMargin(
          value ) ;
      break ;
    case CURSOR_POSITION_ATTRIBUTE_ID:
      object.doSetCursorPosition(
          value ) ;
      break ;
    case CURSOR_LINE_ATTRIBUTE_ID:
      object.doSetCursorLine(
          value ) ;
      break ;
    case CURSOR_COLUMN_ATTRIBUTE_ID:
      object.doSetCursorColumn(
          value ) ;
      break ;
    case SELECTION_ANCHOR_ATTRIBUTE_ID:
      object.doSetSelectionAnchor(
          value ) ;
      break ;
    default:
      super.doSetInt32AttributeValue(
          object
        , attributeId
        , value ) ;
      break ;
    }

  }

  /**
   * Registers a listener for changes to one int attribute by calling the matching add method on
   * the widget. The nine ids listed are the int getter's ids minus the object ID, which goes to
   * the parent.
   */
  @Override
  public void addInt32AttributeListener( T object
                                        , int attributeId
                                        , EventListener< ? super ValueChangedEvent< Integer > > listener )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case MIN_CHAR_WIDTH_ATTRIBUTE_ID:
      object.addMinCharWidthListener(
          listener);
      break ;
    case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID:
      object.addPreferredCharWidthListener(
          listener);
      break ;
    case MAX_CHAR_WIDTH_ATTRIBUTE_ID:
      object.addMaxCharWidthListener(
          listener);
      break ;
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.addLeftMarginListener(
          listener);
      break ;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.addRightMarginListener(
          listener);
      break ;
    case CURSOR_POSITION_ATTRIBUTE_ID:
      object.addCursorPositionListener(
          listener);
      break ;
    case CURSOR_LINE_ATTRIBUTE_ID:
      object.addCursorLineListener(
          listener);
      break ;
    case CURSOR_COLUMN_ATTRIBUTE_ID:
      object.addCursorColumnListener(
          listener);
      break ;
    case SELECTION_ANCHOR_ATTRIBUTE_ID:
      object.addSelectionAnchorListener(
          listener);
      break ;
    default:
      super.addInt32AttributeListener( object,
                                       attributeId,
                                       listener ) ;
      break ;
    }
  }

  /**
   * Mirrors addInt32AttributeListener case for case, so a listener added under one id is removed
   * by passing the same id and listener.
   */
  @Override
  public void removeInt32AttributeListener( T object
                                        , int attributeId
                                        , EventListener< ? super ValueChangedEvent< Integer > > listener )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case MIN_CHAR_WIDTH_ATTRIBUTE_ID:
      object.removeMinCharWidthListener(
          listener);
      break ;
    case PREFERRED_CHAR_WIDTH_ATTRIBUTE_ID:
      object.removePreferredCharWidthListener(
          listener);
      break ;
    case MAX_CHAR_WIDTH_ATTRIBUTE_ID:
      object.removeMaxCharWidthListener(
          listener);
      break ;
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.removeLeftMarginListener(
          listener);
      break ;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.removeRightMarginListener(
          listener);
      break ;
    case CURSOR_POSITION_ATTRIBUTE_ID:
      object.removeCursorPositionListener(
          listener);
      break ;
    case CURSOR_LINE_ATTRIBUTE_ID:
      object.removeCursorLineListener(
          listener);
      break ;
    case CURSOR_COLUMN_ATTRIBUTE_ID:
      object.removeCursorColumnListener(
          listener);
      break ;
    case SELECTION_ANCHOR_ATTRIBUTE_ID:
      object.removeSelectionAnchorListener(
          listener);
      break ;
    default:
      super.removeInt32AttributeListener( object,
                                       attributeId,
                                       listener ) ;
      break ;
    }

  }

  /**
   * Handles the word-wrap flag declared here and the read-only, selectable-when-read-only and
   * has-selection flags, whose ids come from the parent.
   */
  @Override
  protected void initBoolAttributeValue(
      T object
    , int attributeId
    , boolean value )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    // Direct field writes, as in initInt32AttributeValue. The visible, shown and enabled flags
    // read by getBoolAttributeValue are not initialised here and fall through to the parent class.
    switch( attributeId ) {
    case SHOULD_WORD_WRAP_ATTRIBUTE_ID:
      object.mShouldWordWrap = value ;
      break ;
    case IS_READ_ONLY_ATTRIBUTE_ID:
      object.mIsReadOnly = value ;
      break ;
    case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
      object.mCanBeSelectedWhenReadOnly = value ;
      break ;
    case HAS_SELECTION_ATTRIBUTE_ID:
      object.mHasSelection = value ;
      break ;
    default:
      super.initBoolAttributeValue(
          object
        , attributeId
        , value ) ;
      break ;
    }

  }

  /**
   * Reads seven flags through the widget's accessors: visible, shown, enabled, word wrap,
   * read-only, selectable-when-read-only and has-selection. For example, id 8137 returns
   * shouldWordWrap().
   */
  @Override
  public boolean getBoolAttributeValue( T object
                                  , int attributeId)
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case IS_VISIBLE_ATTRIBUTE_ID:
      return object.isVisible() ;
    case IS_SHOWN_ATTRIBUTE_ID:
      return object.isShown() ;
    case IS_ENABLED_ATTRIBUTE_ID:
      return object.isEnabled() ;
    case SHOULD_WORD_WRAP_ATTRIBUTE_ID:
      return object.shouldWordWrap() ;
    case IS_READ_ONLY_ATTRIBUTE_ID:
      return object.isReadOnly() ;
    case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
      return object.canBeSelectedWhenReadOnly() ;
    case HAS_SELECTION_ATTRIBUTE_ID:
      return object.getHasSelection() ;
    default:
    	return super.getBoolAttributeValue(
          object
        , attributeId) ;
    }
  }

  /**
   * Calls the widget's public setters for five flags: visible, enabled, word wrap, read-only and
   * selectable-when-read-only.
   */
  @Override
  public void setBoolAttributeValue( T object
                                  , int attributeId
                                  , boolean value )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    // There is no case for is_shown or has_selection, so those writes fall through to the parent
    // class. The has-selection flag changes only through init or doSet.
    switch( attributeId ) {
    case IS_VISIBLE_ATTRIBUTE_ID:
      object.setIsVisible(
          value ) ;
      break ;
    case IS_ENABLED_ATTRIBUTE_ID:
      object.setIsEnabled(
          value ) ;
      break ;
    case SHOULD_WORD_WRAP_ATTRIBUTE_ID:
      object.setShouldWordWrap(
          value ) ;
      break ;
    case IS_READ_ONLY_ATTRIBUTE_ID:
      object.setIsReadOnly(
          value ) ;
      break ;
    case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
      object.setCanBeSelectedWhenReadOnly(
          value ) ;
      break ;
    default:
    	super.setBoolAttributeValue(
          object
        , attributeId
        , value) ;
      break ;
    }

  }

  /**
   * Has four cases, each calling the widget's doSet method for its flag. In contrast,
   * setBoolAttributeValue has five cases and includes visible and enabled.
   */
  @Override
  public void doSetBoolAttributeValue( T object
                                  , int attributeId
                                  , boolean value )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    // Covers the widget-specific flags, including has-selection. The visible, shown and enabled
    // flags are left to the parent class.
    switch( attributeId ) {
    case SHOULD_WORD_WRAP_ATTRIBUTE_ID:
      object.doSetShouldWordWrap(
          value ) ;
      break ;
    case IS_READ_ONLY_ATTRIBUTE_ID:
      object.doSetIsReadOnly(
          value ) ;
      break ;
    case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
      object.doSetCanBeSelectedWhenReadOnly(
          value ) ;
      break ;
    case HAS_SELECTION_ATTRIBUTE_ID:
      object.doSetHasSelection(
          value ) ;
      break ;
    default:
      super.doSetBoolAttributeValue(
          object
        , attributeId
        , value ) ;
      break ;
    }

  }

  /**
   * Registers change listeners for the same seven flags that getBoolAttributeValue reads. This
   * includes shown and has-selection, which have no case in setBoolAttributeValue.
   */
  @Override
  public void addBoolAttributeListener( T object
                                        , int attributeId
                                        , EventListener< ? super ValueChangedEvent< Boolean > > listener )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case IS_VISIBLE_ATTRIBUTE_ID:
      object.addIsVisibleListener(
          listener);
      break ;
    case IS_SHOWN_ATTRIBUTE_ID:
      object.addIsShownListener(
          listener);
      break ;
    case IS_ENABLED_ATTRIBUTE_ID:
      object.addIsEnabledListener(
          listener);
      break ;
    case SHOULD_WORD_WRAP_ATTRIBUTE_ID:
      object.addShouldWordWrapListener(
          listener);
      break ;
    case IS_READ_ONLY_ATTRIBUTE_ID:
      object.addIsReadOnlyListener(
          listener);
      break ;
    case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
      object.addCanBeSelectedWhenReadOnlyListener(
          listener);
      break ;
    case HAS_SELECTION_ATTRIBUTE_ID:
      object.addHasSelectionListener(
          listener);
      break ;
    default:
      super.addBoolAttributeListener( object,
                                       attributeId,
                                       listener ) ;
      break ;
    }
  }

  /**
   * Mirrors addBoolAttributeListener case for case, so removal needs the same id and listener used
   * to add.
   */
  @Override
  public void removeBoolAttributeListener( T object
                                        , int attributeId
                                        , EventListener< ? super ValueChangedEvent< Boolean > > listener )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case IS_VISIBLE_ATTRIBUTE_ID:
      object.removeIsVisibleListener(
          listener);
      break ;
    case IS_SHOWN_ATTRIBUTE_ID:
      object.removeIsShownListener(
          listener);
      break ;
    case IS_ENABLED_ATTRIBUTE_ID:
      object.removeIsEnabledListener(
          listener);
      break ;
    case SHOULD_WORD_WRAP_ATTRIBUTE_ID:
      object.removeShouldWordWrapListener(
          listener);
      break ;
    case IS_READ_ONLY_ATTRIBUTE_ID:
      object.removeIsReadOnlyListener(
          listener);
      break ;
    case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
      object.removeCanBeSelectedWhenReadOnlyListener(
          listener);
      break ;
    case HAS_SELECTION_ATTRIBUTE_ID:
      object.removeHasSelectionListener(
          listener);
      break ;
    default:
      super.removeBoolAttributeListener( object,
                                       attributeId,
                                       listener ) ;
      break ;
    }

  }

  /**
   * Only horizontal alignment has a case. Its value is written straight into mHorizTextAlignemnt,
   * and every other float id is passed to the parent's init method.
   */
  @Override
  protected void initFloatAttributeValue(
      T object
    , int attributeId
    , float value )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_ID:
      object.mHorizTextAlignemnt = value ;
      break ;
    default:
      super.initFloatAttributeValue(
          object
        , attributeId
        , value ) ;
      break ;
    }

  }

  /**
   * Returns the alignment through the widget's getter and defers all other float ids to the
   * parent.
   */
  @Override
  public float getFloatAttributeValue( T object
                                  , int attributeId)
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_ID:
      return object.getHorizTextAlignemnt() ;
    default:
    	return super.getFloatAttributeValue(
          object
        , attributeId) ;
    }
  }

  /**
   * Public write path for the alignment through the widget's setter, unlike the direct field write
   * in initFloatAttributeValue.
   */
  @Override
  public void setFloatAttributeValue( T object
                                  , int attributeId
                                  , float value )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_ID:
      object.setHorizTextAlignemnt(
          value ) ;
      break ;
    default:
    	super.setFloatAttributeValue(
          object
        , attributeId
        , value) ;
      break ;
    }

  }

  /**
   * Same routing as setFloatAttributeValue, but it calls doSetHorizTextAlignemnt instead of the
   * public setter.
   */
  @Override
  public void doSetFloatAttributeValue( T object
                                  , int attributeId
                                  , float value )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_ID:
      object.doSetHorizTextAlignemnt(
          value ) ;
      break ;
    default:
      super.doSetFloatAttributeValue(
          object
        , attributeId
        , value ) ;
      break ;
    }

  }

  /**
   * Attaches a change listener to the alignment. Other float ids go to the parent.
   */
  @Override
  public void addFloatAttributeListener( T object
                                        , int attributeId
                                        , EventListener< ? super ValueChangedEvent< Float > > listener )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_ID:
      object.addHorizTextAlignemntListener(
          listener);
      break ;
    default:
      super.addFloatAttributeListener( object,
                                       attributeId,
                                       listener ) ;
      break ;
    }
  }

  /**
   * Detaches a listener from the alignment. It needs the same id and listener that were passed to
   * addFloatAttributeListener.
   */
  @Override
  public void removeFloatAttributeListener( T object
                                        , int attributeId
                                        , EventListener< ? super ValueChangedEvent< Float > > listener )
  {
    assert TextWidgetsModule.check( object != null ) ;
    assert TextWidgetsModule.check( attributeId != 0 ) ;

    switch( attributeId ) {
    case HORIZ_TEXT_ALIGNEMNT_ATTRIBUTE_ID:
      object.removeHorizTextAlignemntListener(
          listener);
      break ;
    default:
      super.removeFloatAttributeListener( object,
                                       attributeId,
                                       listener ) ;
      break ;
    }

  }

  /**
   * Runs an operation by id on the widget. None of the cases here read the args list; it is only
   * forwarded to the parent for unknown ids. For example, id 8143 calls moveCursorDown() and
   * returns null.
   */
  @Override
  public Object invokeOperation(
      T object
    , int operationId
    , List< ? > args ) {
    assert TextWidgetsModule.check( object != null ) ;
    // Operation id 0 fails this check when assertions are enabled.
    assert TextWidgetsModule.check( operationId != 0 ) ;

    // Each handled operation takes no arguments and returns null. Besides the four declared above,
    // the inherited operations are also dispatched here to the widget methods shown.
    switch( operationId ) {
    // The four vertical movement operations declared in this class come first. The cases after
    // them use ids inherited from the parent.
    case MOVE_CURSOR_UP_OPERATION_ID:
      object.moveCursorUp(
          ) ;
      return null ;
    case MOVE_CURSOR_DOWN_OPERATION_ID:
      object.moveCursorDown(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_UP_OPERATION_ID:
      object.moveCursorAndExtendSelectionUp(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_OPERATION_ID:
      object.moveCursorAndExtendSelectionDown(
          ) ;
      return null ;
    // The editing, clipboard, horizontal movement, selection, undo, redo and stop-editing
    // operations are inherited ids, but they are dispatched here directly instead of in the
    // parent.
    case DELETE_PREV_CHAR_OPERATION_ID:
      object.deletePrevChar(
          ) ;
      return null ;
    case DELETE_OPERATION_ID:
      object.delete(
          ) ;
      return null ;
    case ENTER_OPERATION_ID:
      object.enter(
          ) ;
      return null ;
    case CUT_OPERATION_ID:
      object.cut(
          ) ;
      return null ;
    case COPY_OPERATION_ID:
      object.copy(
          ) ;
      return null ;
    case PASTE_OPERATION_ID:
      object.paste(
          ) ;
      return null ;
    case MOVE_CURSOR_LEFT_OPERATION_ID:
      object.moveCursorLeft(
          ) ;
      return null ;
    case MOVE_CURSOR_RIGHT_OPERATION_ID:
      object.moveCursorRight(
          ) ;
      return null ;
    case MOVE_CURSOR_TO_START_OF_DOCUMENT_OPERATION_ID:
      object.moveCursorToStartOfDocument(
          ) ;
      return null ;
    case MOVE_CURSOR_TO_END_OF_DOCUMENT_OPERATION_ID:
      object.moveCursorToEndOfDocument(
          ) ;
      return null ;
    case MOVE_CURSOR_TO_START_OF_LINE_OPERATION_ID:
      object.moveCursorToStartOfLine(
          ) ;
      return null ;
    case MOVE_CURSOR_TO_END_OF_LINE_OPERATION_ID:
      object.moveCursorToEndOfLine(
          ) ;
      return null ;
    case MOVE_CURSOR_WORD_LEFT_OPERATION_ID:
      object.moveCursorWordLeft(
          ) ;
      return null ;
    case MOVE_CURSOR_WORD_RIGHT_OPERATION_ID:
      object.moveCursorWordRight(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_OPERATION_ID:
      object.moveCursorAndExtendSelectionLeft(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_OPERATION_ID:
      object.moveCursorAndExtendSelectionRight(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_OPERATION_ID:
      object.moveCursorAndExtendSelectionToStartOfDocument(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_OPERATION_ID:
      object.moveCursorAndExtendSelectionToEndOfDocument(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_OPERATION_ID:
      object.moveCursorAndExtendSelectionToStartOfLine(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_OPERATION_ID:
      object.moveCursorAndExtendSelectionToEndOfLine(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_OPERATION_ID:
      object.moveCursorAndExtendSelectionWordLeft(
          ) ;
      return null ;
    case MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_OPERATION_ID:
      object.moveCursorAndExtendSelectionWordRight(
          ) ;
      return null ;
    case SELECT_WORD_OPERATION_ID:
      object.selectWord(
          ) ;
      return null ;
    case SELECT_LINE_OPERATION_ID:
      object.selectLine(
          ) ;
      return null ;
    case SELECT_ALL_OPERATION_ID:
      object.selectAll(
          ) ;
      return null ;
    case CLEAR_SELECTION_OPERATION_ID:
      object.clearSelection(
          ) ;
      return null ;
    case UNDO_OPERATION_ID:
      object.undo(
          ) ;
      return null ;
    case REDO_OPERATION_ID:
      object.redo(
          ) ;
      return null ;
    case STOP_TEXT_EDITING_OPERATION_ID:
      object.stopTextEditing(
          ) ;
      return null ;
    default:
      // Only ids with no case above reach the parent, and its return value is passed back
      // unchanged.
      return super.invokeOperation(
          object
        , operationId
        , args);
    }
  }
}
