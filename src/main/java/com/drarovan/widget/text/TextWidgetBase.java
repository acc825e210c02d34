/*
 * Base behaviour for text-editing cell widgets: it holds a text string, an on-the-fly update flag,
 * minimum, preferred and maximum character widths, an input style and a text document. Every value
 * property uses the same setter pattern: the public setter calls a doSet method, which compares
 * the new value with the stored one, stores it, runs a protected changed hook and then notifies
 * the listeners registered for this widget. Listener lists live in static maps shared by all
 * instances and keyed by widget; each map is created on first registration, and its entries are
 * removed when their list empties or the widget is disposed. The text document is stored during
 * initialisation, connected in afterConstruction and disconnected in dispose. The widget also
 * supplies descendants with an evaluation context that exposes the text document attribute; it is
 * cached while the widget is attached to a display.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.text.iface.ITextWidgetBase;
import com.drarovan.widget.theme.TextInputStyle;
import com.drarovan.widget.theme.iface.ITextInputStyle;

import java.util.HashMap;

/**
 * Concrete subclasses must implement clone and must override getDefinition, because every
 * attribute accessor here and doSetStyle go through getDefinition, and the base version throws.
 */
public abstract class TextWidgetBase extends CellWidget implements
	ITextWidgetBase {
    protected TextWidgetBase () {
    }

    /**
     * Only stores the document; the connection is made later in afterConstruction. A document
     * passed in after afterConstruction has run is never connected through that path.
     */
    protected final void initTextWidgetProperties (
	    TextDocument textDocument) {

	mTextDocument = textDocument;
    }

    @Override
    public void afterConstruction () {
	super.afterConstruction();
	// With no document there is nothing to connect, and dispose later skips the disconnect as
	// well.
	if (mTextDocument != null)
	    connectToTextDocument(mTextDocument);
    }

    @Override
    public void dispose () {
	// Disposing twice is a precondition failure when assertions are enabled.
	assert TextWidgetsModule.check(!hasBeenDisposed());

	if (mTextDocument != null) {
	    // The disconnect hook runs while the field still holds the document, so an override can
	    // still read it through getTextDocument.
	    disconnectFromTextDocument(mTextDocument);
	    mTextDocument = null;
	} 

	// The static maps keep a strong reference to each widget key, so removing this widget's
	// entries releases its listener lists and stops the maps from holding on to a disposed widget.
	if (gTextListenersMap != null)
	    gTextListenersMap.remove(this);
	if (gShouldUpdateTextOnTheFlyListenersMap != null)
	    gShouldUpdateTextOnTheFlyListenersMap.remove(this);
	if (gMinCharWidthListenersMap != null)
	    gMinCharWidthListenersMap.remove(this);
	if (gPreferredCharWidthListenersMap != null)
	    gPreferredCharWidthListenersMap.remove(this);
	if (gMaxCharWidthListenersMap != null)
	    gMaxCharWidthListenersMap.remove(this);
	if (gStyleListenersMap != null)
	    gStyleListenersMap.remove(this);
	
	// The superclass is disposed last, after this class has released its own state.
	super.dispose();
    }

    @Override
    public abstract TextWidget clone ();

    @Override
    public TextWidgetClass<? extends TextWidget> getDefinition () {
	// Any call that needs the definition fails here unless a subclass overrides this method.
	throw new IllegalStateException();
    }

    @Override
    public Property<?> getDataModelProperty () {
	// The text document attribute is the property bound to the data model.
	return getTextDocumentAttribute();
    }

    /**
     * Empty hook for subclasses; it is called from afterConstruction only when a document is
     * present, so the argument is never null on that path.
     */
    protected void connectToTextDocument (TextDocument textDocument) {
	assert textDocument != null;
    }

    /**
     * Empty counterpart of connectToTextDocument; dispose calls it once, just before the field is
     * cleared.
     */
    protected void disconnectFromTextDocument (
	    TextDocument textDocument) {

	assert textDocument != null;
    }

    @Override
    public AnyAttribute getTextDocumentAttribute () {
	assert checkIsObjectManagerThread();
	// Builds a new attribute wrapper on every call, pairing this widget with the definition's text
	// document attribute definition.
	return new AnyAttribute(this, getDefinition()
		.getTextDocumentAttributeDefinition());
    }

    @Override
    public TextDocument getTextDocument () {
	return mTextDocument;
    }

    protected TextDocument mTextDocument = null;

    /**
     * Shared by every instance; it stays null until the first text listener is added on any widget
     * and maps each widget to its own listener list.
     */
    private static HashMap<TextWidgetBase, ValueChangedEventListenerList<String>> gTextListenersMap;

    @Override
    public StringAttribute getTextAttribute () {
	assert checkIsObjectManagerThread();
	return new StringAttribute(this, getDefinition()
		.getTextAttributeDefinition());
    }

    @Override
    public String getText () {
	assert checkIsObjectManagerThread();
	return mText;
    }

    @Override
    public void setText (String value) {
	assert checkIsObjectManagerThread();

	// When an automated value is bound under the name "text", the write goes through it instead of
	// through doSetText. If that value is not settable, the call has no effect at all.
	Value _automatedValue = getAutomatedValue("text");
	if (_automatedValue != null) {
	    if (_automatedValue.isSettable())
		_automatedValue.setValue(value);
	} else
	    doSetText(value);
    }

    protected void doSetText (String value) {
	assert checkIsObjectManagerThread();
	// Null is not an accepted value; mText starts as "" and only receives the non-null strings
	// passed in here.
	assert (value != null);

	// Setting the same content again does nothing. For example, calling setText("abc") twice fires
	// the hook and the listeners only on the first call.
	if (!value.equals(mText)) {
	    String _oldValue = mText;
	    mText = value;
	    // The hook runs before the listeners, so a subclass can react to the new mText before any
	    // outside observer sees the change.
	    textChanged(_oldValue);
	    if (gTextListenersMap != null) {
		ValueChangedEventListenerList<String> _listeners = gTextListenersMap
			.get(this);
		if (_listeners != null) {
		    // The attribute wrapper is built only when this widget actually has listeners.
		    StringAttribute _attribute = getTextAttribute();
		    _listeners.fireValueChanged(_attribute, value,
			    _oldValue);
		}
	    }
	}
    }

    protected void textChanged (String oldValue) {
	assert checkIsObjectManagerThread();
    }

    @Override
    public void addTextListener (
	    EventListener<? super ValueChangedEvent<String>> listener) {

	assert TextWidgetsModule.check(listener != null);
	assert checkIsObjectManagerThread();
	assert TextWidgetsModule.check(!hasBeenDisposed());

	// Created lazily, so widgets that never gain listeners cost no map.
	if (gTextListenersMap == null)
	    gTextListenersMap = new HashMap<TextWidgetBase, ValueChangedEventListenerList<String>>();
	ValueChangedEventListenerList<String> _listeners = gTextListenersMap
		.get(this);
	// The first listener for this widget creates its list. Later listeners append to the same
	// list.
	if (_listeners == null) {
	    _listeners = new ValueChangedEventListenerList<String>();
	    gTextListenersMap.put(this, _listeners);
	}
	_listeners.addListener(listener);
    }

    @Override
    public void removeTextListener (
	    EventListener<? super ValueChangedEvent<String>> listener) {

	assert checkIsObjectManagerThread();
	// Calling remove before any add anywhere is a precondition failure; with assertions off the
	// call simply does nothing.
	assert TextWidgetsModule.check(gTextListenersMap != null);

	if (gTextListenersMap != null) {
	    ValueChangedEventListenerList<String> _listeners = gTextListenersMap
		    .get(this);
	    if (_listeners != null) {
		_listeners.removeListener(listener);
		// An empty list is dropped, so the map only holds widgets that still have text listeners.
		if (_listeners.getListenerCount() == 0)
		    gTextListenersMap.remove(this);
	    }
	}
    }

    /**
     * Starts as the empty string, so the first setText("") fires no change.
     */
    protected String mText = "";

    private static HashMap<TextWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldUpdateTextOnTheFlyListenersMap;

    @Override
    public BoolAttribute getShouldUpdateTextOnTheFlyAttribute () {
	assert checkIsObjectManagerThread();
	return new BoolAttribute(this, getDefinition()
		.getShouldUpdateTextOnTheFlyAttributeDefinition());
    }

    @Override
    public boolean shouldUpdateTextOnTheFly () {
	assert checkIsObjectManagerThread();
	return mShouldUpdateTextOnTheFly;
    }

    @Override
    public void setShouldUpdateTextOnTheFly (boolean value) {
	assert checkIsObjectManagerThread();
	doSetShouldUpdateTextOnTheFly(value);
    }

    protected void doSetShouldUpdateTextOnTheFly (boolean value) {
	assert checkIsObjectManagerThread();

	// As with text, an unchanged flag produces no hook call and no event.
	if (value != mShouldUpdateTextOnTheFly) {
	    boolean _oldValue = mShouldUpdateTextOnTheFly;
	    mShouldUpdateTextOnTheFly = value;
	    // The hook runs before the listeners, matching the order used by every other property
	    // here.
	    shouldUpdateTextOnTheFlyChanged(_oldValue);
	    if (gShouldUpdateTextOnTheFlyListenersMap != null) {
		ValueChangedEventListenerList<Boolean> _listeners = gShouldUpdateTextOnTheFlyListenersMap
			.get(this);
		if (_listeners != null) {
		    BoolAttribute _attribute = getShouldUpdateTextOnTheFlyAttribute();
		    _listeners.fireValueChanged(_attribute, value,
			    _oldValue);
		}
	    }
	}
    }

    protected void shouldUpdateTextOnTheFlyChanged (boolean oldValue) {
	assert checkIsObjectManagerThread();
    }

    @Override
    public void addShouldUpdateTextOnTheFlyListener (
	    EventListener<? super ValueChangedEvent<Boolean>> listener) {

	assert TextWidgetsModule.check(listener != null);
	assert checkIsObjectManagerThread();
	assert TextWidgetsModule.check(!hasBeenDisposed());

	if (gShouldUpdateTextOnTheFlyListenersMap == null)
	    gShouldUpdateTextOnTheFlyListenersMap = new HashMap<TextWidgetBase, ValueChangedEventListenerList<Boolean>>();
	ValueChangedEventListenerList<Boolean> _listeners = gShouldUpdateTextOnTheFlyListenersMap
		.get(this);
	if (_listeners == null) {
	    _listeners = new ValueChangedEventListenerList<Boolean>();
	    gShouldUpdateTextOnTheFlyListenersMap.put(this, _listeners);
	}
	_listeners.addListener(listener);
    }

    @Override
    public void removeShouldUpdateTextOnTheFlyListener (
	    EventListener<? super ValueChangedEvent<Boolean>> listener) {

	assert checkIsObjectManagerThread();
	assert TextWidgetsModule
		.check(gShouldUpdateTextOnTheFlyListenersMap != null);

	if (gShouldUpdateTextOnTheFlyListenersMap != null) {
	    ValueChangedEventListenerList<Boolean> _listeners = gShouldUpdateTextOnTheFlyListenersMap
		    .get(this);
	    if (_listeners != null) {
		_listeners.removeListener(listener);
		if (_listeners.getListenerCount() == 0)
		    gShouldUpdateTextOnTheFlyListenersMap.remove(this);
	    }
	}
    }

    /**
     * Off by default.
     */
    protected boolean mShouldUpdateTextOnTheFly = false;

    private static HashMap<TextWidgetBase, ValueChangedEventListenerList<Integer>> gMinCharWidthListenersMap;

    @Override
    public Int32Attribute getMinCharWidthAttribute () {
	assert checkIsObjectManagerThread();
	return new Int32Attribute(this, getDefinition()
		.getMinCharWidthAttributeDefinition());
    }

    @Override
    public int getMinCharWidth () {
	assert checkIsObjectManagerThread();
	return mMinCharWidth;
    }

    @Override
    public void setMinCharWidth (int value) {
	assert checkIsObjectManagerThread();

	// The clamp bounds are the full int range, so every value passes through unchanged; for
	// example -3 stays -3. No narrower range is enforced on this path.
	int _validValue = Math.max(value, Integer.MIN_VALUE);
	_validValue = Math.min(_validValue, Integer.MAX_VALUE);
	doSetMinCharWidth(_validValue);
    }

    protected void doSetMinCharWidth (int value) {
	assert TextWidgetsModule.check(value >= Integer.MIN_VALUE);
	assert TextWidgetsModule.check(value <= Integer.MAX_VALUE);
	assert checkIsObjectManagerThread();

	// Only a real change updates the field, runs minCharWidthChanged and notifies listeners.
	if (value != mMinCharWidth) {
	    int _oldValue = mMinCharWidth;
	    mMinCharWidth = value;
	    minCharWidthChanged(_oldValue);
	    if (gMinCharWidthListenersMap != null) {
		ValueChangedEventListenerList<Integer> _listeners = gMinCharWidthListenersMap
			.get(this);
		if (_listeners != null) {
		    Int32Attribute _attribute = getMinCharWidthAttribute();
		    _listeners.fireValueChanged(_attribute, value,
			    _oldValue);
		}
	    }
	}
    }

    protected void minCharWidthChanged (int oldValue) {
	assert checkIsObjectManagerThread();
    }

    @Override
    public void addMinCharWidthListener (
	    EventListener<? super ValueChangedEvent<Integer>> listener) {

	assert TextWidgetsModule.check(listener != null);
	assert checkIsObjectManagerThread();
	assert TextWidgetsModule.check(!hasBeenDisposed());

	if (gMinCharWidthListenersMap == null)
	    gMinCharWidthListenersMap = new HashMap<TextWidgetBase, ValueChangedEventListenerList<Integer>>();
	ValueChangedEventListenerList<Integer> _listeners = gMinCharWidthListenersMap
		.get(this);
	if (_listeners == null) {
	    _listeners = new ValueChangedEventListenerList<Integer>();
	    gMinCharWidthListenersMap.put(this, _listeners);
	}
	_listeners.addListener(listener);
    }

    @Override
    public void removeMinCharWidthListener (
	    EventListener<? super ValueChangedEvent<Integer>> listener) {

	assert checkIsObjectManagerThread();
	assert TextWidgetsModule.check(gMinCharWidthListenersMap != null);

	if (gMinCharWidthListenersMap != null) {
	    ValueChangedEventListenerList<Integer> _listeners = gMinCharWidthListenersMap
		    .get(this);
	    if (_listeners != null) {
		_listeners.removeListener(listener);
		if (_listeners.getListenerCount() == 0)
		    gMinCharWidthListenersMap.remove(this);
	    }
	}
    }

    /**
     * Default minimum width is 5.
     */
    protected int mMinCharWidth = 5;

    private static HashMap<TextWidgetBase, ValueChangedEventListenerList<Integer>> gPreferredCharWidthListenersMap;

    @Override
    public Int32Attribute getPreferredCharWidthAttribute () {
	assert checkIsObjectManagerThread();
	return new Int32Attribute(this, getDefinition()
		.getPreferredCharWidthAttributeDefinition());
    }

    @Override
    public int getPreferredCharWidth () {
	assert checkIsObjectManagerThread();
	return mPreferredCharWidth;
    }

    @Override
    public void setPreferredCharWidth (int value) {
	assert checkIsObjectManagerThread();

	// Same full-range clamp as the minimum width, so for example 40 reaches
	// doSetPreferredCharWidth as 40.
	int _validValue = Math.max(value, Integer.MIN_VALUE);
	_validValue = Math.min(_validValue, Integer.MAX_VALUE);
	doSetPreferredCharWidth(_validValue);
    }

    protected void doSetPreferredCharWidth (int value) {
	assert TextWidgetsModule.check(value >= Integer.MIN_VALUE);
	assert TextWidgetsModule.check(value <= Integer.MAX_VALUE);
	assert checkIsObjectManagerThread();

	// An unchanged width fires nothing. Nothing here checks the value against the minimum or
	// maximum width.
	if (value != mPreferredCharWidth) {
	    int _oldValue = mPreferredCharWidth;
	    mPreferredCharWidth = value;
	    preferredCharWidthChanged(_oldValue);
	    if (gPreferredCharWidthListenersMap != null) {
		ValueChangedEventListenerList<Integer> _listeners = gPreferredCharWidthListenersMap
			.get(this);
		if (_listeners != null) {
		    Int32Attribute _attribute = getPreferredCharWidthAttribute();
		    _listeners.fireValueChanged(_attribute, value,
			    _oldValue);
		}
	    }
	}
    }

    protected void preferredCharWidthChanged (int oldValue) {
	assert checkIsObjectManagerThread();
    }

    @Override
    public void addPreferredCharWidthListener (
	    EventListener<? super ValueChangedEvent<Integer>> listener) {

	assert TextWidgetsModule.check(listener != null);
	assert checkIsObjectManagerThread();
	assert TextWidgetsModule.check(!hasBeenDisposed());

	if (gPreferredCharWidthListenersMap == null)
	    gPreferredCharWidthListenersMap = new HashMap<TextWidgetBase, ValueChangedEventListenerList<Integer>>();
	ValueChangedEventListenerList<Integer> _listeners = gPreferredCharWidthListenersMap
		.get(this);
	if (_listeners == null) {
	    _listeners = new ValueChangedEventListenerList<Integer>();
	    gPreferredCharWidthListenersMap.put(this, _listeners);
	}
	_listeners.addListener(listener);
    }

    @Override
    public void removePreferredCharWidthListener (
	    EventListener<? super ValueChangedEvent<Integer>> listener) {

	assert checkIsObjectManagerThread();
	assert TextWidgetsModule.check(gPreferredCharWidthListenersMap != null);

	if (gPreferredCharWidthListenersMap != null) {
	    ValueChangedEventListenerList<Integer> _listeners = gPreferredCharWidthListenersMap
		    .get(this);
	    if (_listeners != null) {
		_listeners.removeListener(listener);
		if (_listeners.getListenerCount() == 0)
		    gPreferredCharWidthListenersMap.remove(this);
	    }
	}
    }

    /**
     * Default preferred width is 20.
     */
    protected int mPreferredCharWidth = 20;

    private static HashMap<TextWidgetBase, ValueChangedEventListenerList<Integer>> gMaxCharWidthListenersMap;

    @Override
    public Int32Attribute getMaxCharWidthAttribute () {
	assert checkIsObjectManagerThread();
	return new Int32Attribute(this, getDefinition()
		.getMaxCharWidthAttributeDefinition());
    }

    @Override
    public int getMaxCharWidth () {
	assert checkIsObjectManagerThread();
	return mMaxCharWidth;
    }

    @Override
    public void setMaxCharWidth (int value) {
	assert checkIsObjectManagerThread();

	// Same full-range clamp as the other widths.
	int _validValue = Math.max(value, Integer.MIN_VALUE);
	_validValue = Math.min(_validValue, Integer.MAX_VALUE);
	doSetMaxCharWidth(_validValue);
    }

    protected void doSetMaxCharWidth (int value) {
	assert TextWidgetsModule.check(value >= Integer.MIN_VALUE);
	assert TextWidgetsModule.check(value <= Integer.MAX_VALUE);
	assert checkIsObjectManagerThread();

	// An unchanged maximum fires nothing. The field is written before the hook runs, so
	// maxCharWidthChanged sees the new value in mMaxCharWidth.
	if (value != mMaxCharWidth) {
	    int _oldValue = mMaxCharWidth;
	    mMaxCharWidth = value;
	    maxCharWidthChanged(_oldValue);
	    if (gMaxCharWidthListenersMap != null) {
		ValueChangedEventListenerList<Integer> _listeners = gMaxCharWidthListenersMap
			.get(this);
		if (_listeners != null) {
		    Int32Attribute _attribute = getMaxCharWidthAttribute();
		    _listeners.fireValueChanged(_attribute, value,
			    _oldValue);
		}
	    }
	}
    }

    protected void maxCharWidthChanged (int oldValue) {
	assert checkIsObjectManagerThread();
    }

    @Override
    public void addMaxCharWidthListener (
	    EventListener<? super ValueChangedEvent<Integer>> listener) {

	assert TextWidgetsModule.check(listener != null);
	assert checkIsObjectManagerThread();
	assert TextWidgetsModule.check(!hasBeenDisposed());

	if (gMaxCharWidthListenersMap == null)
	    gMaxCharWidthListenersMap = new HashMap<TextWidgetBase, ValueChangedEventListenerList<Integer>>();
	ValueChangedEventListenerList<Integer> _listeners = gMaxCharWidthListenersMap
		.get(this);
	if (_listeners == null) {
	    _listeners = new ValueChangedEventListenerList<Integer>();
	    gMaxCharWidthListenersMap.put(this, _listeners);
	}
	_listeners.addListener(listener);
    }

    @Override
    public void removeMaxCharWidthListener (
	    EventListener<? super ValueChangedEvent<Integer>> listener) {

	assert checkIsObjectManagerThread();
	assert TextWidgetsModule.check(gMaxCharWidthListenersMap != null);

	if (gMaxCharWidthListenersMap != null) {
	    ValueChangedEventListenerList<Integer> _listeners = gMaxCharWidthListenersMap
		    .get(this);
	    if (_listeners != null) {
		_listeners.removeListener(listener);
		if (_listeners.getListenerCount() == 0)
		    gMaxCharWidthListenersMap.remove(this);
	    }
	}
    }

    /**
     * Default maximum width is 0.
     */
    protected int mMaxCharWidth = 0;

    private static HashMap<TextWidgetBase, ValueChangedEventListenerList<TextInputStyle>> gStyleListenersMap;

    /**
     * Set only through doSetStyle, which also maintains the parent link when the relationship is
     * strongly owned.
     */
    protected TextInputStyle mStyle;

    @Override
    public TextInputStyle getStyle () {
	assert checkIsObjectManagerThread();
	return mStyle;
    }

    @Override
    public OneToOneRelationship<? extends TextInputStyle> getStyleRelationship () {
	assert checkIsObjectManagerThread();
	return new OneToOneRelationship<TextInputStyle>(this,
		getDefinition().getStyleRelationshipDefinition());
    }

    @Override
    public void setStyle (ITextInputStyle value) {
	assert checkIsObjectManagerThread();
	// The interface type is accepted, but the cast in the next call needs the concrete class. Any
	// other ITextInputStyle implementation makes the cast throw ClassCastException.
	assert TextWidgetsModule.check(value == null
		|| value instanceof TextInputStyle);

	assert checkIsObjectManagerThread();
	doSetStyle((TextInputStyle) value);
    }

    protected void doSetStyle (TextInputStyle value) {
	assert value == null || value instanceof TextInputStyle;
	assert checkIsObjectManagerThread();

	// With strong ownership this widget becomes the style's parent. The previous style loses its
	// parent once the change has been announced.
	boolean _isStrong = getDefinition().getStyleRelationshipDefinition()
		.getOwnership() == Ownership.STRONG;
	// A change means going from null to a style, or from a style to a value it does not equal;
	// this includes going back to null. Setting null while already null is ignored.
	if ((mStyle == null && value != null)
		|| (mStyle != null && !mStyle.equals(value))) {
	    TextInputStyle _oldValue = mStyle;
	    mStyle = value;
	    // The new style is attached and reported as a descendant before the hook and the listeners
	    // run, so they see it fully parented.
	    if (value != null && _isStrong) {
		value.setParentRelationship(getDefinition()
			.getStyleRelationshipDefinition(), this);
		descendantAdded(value);
	    }
	    styleChanged(_oldValue);
	    if (gStyleListenersMap != null) {
		ValueChangedEventListenerList<TextInputStyle> _listeners = gStyleListenersMap
			.get(this);
		if (_listeners != null) {
		    // The relationship object is built only when listeners exist, mirroring how the
		    // attribute-based properties build their attribute.
		    OneToOneRelationship<TextInputStyle> _relationship = new OneToOneRelationship<TextInputStyle>(
			    this, getDefinition()
				    .getStyleRelationshipDefinition());
		    _listeners.fireValueChanged(_relationship, value,
			    _oldValue);
		}
	    }
	    // The old style is detached only after the listeners have been notified, so during
	    // notification it still reports this widget as its parent.
	    if (_oldValue != null && _isStrong) {
		_oldValue.setParentRelationship(null, null);
	    }
	}
    }

    protected void styleChanged (TextInputStyle oldValue) {
	assert checkIsObjectManagerThread();
    }

    @Override
    public void addStyleListener (
	    EventListener<? super ValueChangedEvent<ITextInputStyle>> listener) {

	assert TextWidgetsModule.check(listener != null);
	assert checkIsObjectManagerThread();
	assert TextWidgetsModule.check(!hasBeenDisposed());

	// Lazily created, like the other listener maps.
	if (gStyleListenersMap == null)
	    gStyleListenersMap = new HashMap<TextWidgetBase, ValueChangedEventListenerList<TextInputStyle>>();
	ValueChangedEventListenerList<TextInputStyle> _listeners = gStyleListenersMap
		.get(this);
	if (_listeners == null) {
	    _listeners = new ValueChangedEventListenerList<TextInputStyle>();
	    gStyleListenersMap.put(this, _listeners);
	}
	// The list is typed on TextInputStyle while the listener accepts events of the interface type.
	// The raw cast lets the listener be stored despite that generic mismatch.
	_listeners.addListener((EventListener) listener);
    }

    @Override
    public void removeStyleListener (
	    EventListener<? super ValueChangedEvent<ITextInputStyle>> listener) {

	assert TextWidgetsModule.check(listener != null);
	assert checkIsObjectManagerThread();
	// Removing before any style listener exists is a precondition failure; with assertions off the
	// call does nothing.
	assert TextWidgetsModule.check(gStyleListenersMap != null);

	if (gStyleListenersMap != null) {
	    ValueChangedEventListenerList<TextInputStyle> _listeners = gStyleListenersMap
		    .get(this);
	    if (_listeners != null) {
		// The same raw cast as in addStyleListener is needed so the removal finds the listener
		// that was stored.
		_listeners.removeListener((EventListener) listener);
		if (_listeners.getListenerCount() == 0)
		    gStyleListenersMap.remove(this);
	    }
	}
    }


    /**
     * Cached context for descendants. It is null until first requested and is reset when the
     * widget detaches from its display.
     */
    private EvaluationContext mEvaluationContextForDescendants;

    @Override
    public boolean providesVariables () {
        return true;
    }

    /**
     * Callable only while attached to a display. The context is built once per attachment and then
     * reused.
     */
    @Override
    public EvaluationContext getEvaluationContextForDescendants () {
        assert isAttachedToADisplay();
        assert providesVariables();

        if (mEvaluationContextForDescendants == null)
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        return mEvaluationContextForDescendants;
    }

    @Override
    protected void aboutToDetatchFromDisplay () {
        assert providesVariables();

        super.aboutToDetatchFromDisplay();

        // Dropping the cache means a later reattachment builds a new context rather than reusing
        // one made for the previous display.
        mEvaluationContextForDescendants = null;
    }

    @Override
    protected void addVariables (EvaluationContext context) {
	    super.addVariables(context);

	    // Descendant expressions can read the widget's text document attribute under the variable
	    // name "text_document", added after the variables supplied by the superclass.
	    context.addLocalVariable("text_document",
		    getTextDocumentAttribute());
	}

    
    @Override
    public void checkInvariant () throws InvariantFailedException {
	super.checkInvariant();
	
	// A shown widget must have a text document; a hidden widget may have none.
	assert TextWidgetsModule.check(isShown() ? getTextDocument() != null : true); 
    }
}
