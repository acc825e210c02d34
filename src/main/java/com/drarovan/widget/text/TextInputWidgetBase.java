/*
 * Holds the state shared by text input widgets: a text document reference, two read-only flags, a
 * style, margins, a cursor position, line and column, a selection flag and a selection anchor,
 * plus operation handles whose work subclasses supply. Each value takes one path: a setter passes
 * it to a doSet method, which returns early on an equal value and otherwise stores it, calls an
 * empty protected hook with the old value, then notifies listeners. Listener lists live in static
 * maps keyed by widget, created on first add and cleared for a widget in dispose. The document is
 * stored at init, connected in afterConstruction and disconnected in dispose.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.text.iface.ITextInputWidgetBase;
import com.drarovan.widget.theme.TextInputStyle;
import com.drarovan.widget.theme.iface.ITextInputStyle;

import java.util.HashMap;

/**
 * Concrete subclasses must provide getDefinition(), clone() and every abstract editing operation.
 * Everything else here is state plumbing they can extend through the protected doSet methods and
 * change hooks.
 */
public abstract class TextInputWidgetBase extends Widget implements ITextInputWidgetBase
{   
    /**
     * Every attribute, relationship and operation accessor below calls getDefinition(). On a class
     * that does not override it, all of those accessors throw IllegalStateException, and so does
     * doSetStyle, which reads the ownership of the style relationship.
     */
    @Override
    public com.drarovan.widget.text.TextInputWidgetClass<? extends com.drarovan.widget.text.TextInputWidget> getDefinition()
    {   
        throw new IllegalStateException();
    }

    /**
     * Narrows the return type so that copies of any subclass are typed as TextInputWidget.
     */
    @Override
    public abstract com.drarovan.widget.text.TextInputWidget clone();

    /**
     * Leaves every field at its declared default. The document is supplied afterwards through
     * initTextInputWidgetProperties.
     */
    protected TextInputWidgetBase()
    {
    }



    


    // --- data model property accessor ---

    @Override
    public Property<?> getDataModelProperty()
    {
        // Binding to the widget's data goes through the same text document attribute that
        // addVariables exposes to descendants as "text_document". Each call returns a new
        // attribute object.
        return getTextDocumentAttribute();
    }



    // --- initialization ---

    protected final void initTextInputWidgetProperties(TextDocument p_textDocument)
    {
        // Only stores the reference and does not connect to the document. The connection is made
        // in afterConstruction, so this must be called before afterConstruction for the document
        // to be hooked up. If it is called later, connectToTextDocument never runs for that
        // document.
        mTextDocument = p_textDocument;
    }



    // --- widget construction/destruction ---

    @Override
    public void afterConstruction()
    {
        // The base construction finishes first, so a subclass connect hook runs on a fully
        // constructed widget.
        super.afterConstruction();
        // A widget built without a document skips the connect hook. checkInvariant still requires
        // a document once the widget is shown.
        if (mTextDocument != null) {
            connectToTextDocument(mTextDocument);
        }
    }
    
    @Override
    public void dispose()
    {
        // Disposing twice fails this check when assertions are on. With assertions off, the second
        // call is not stopped by this method.
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        // The disconnect hook is called with the same reference the connect hook received, and
        // before the field is cleared. Subclasses can therefore still read mTextDocument inside
        // the hook. After this, getTextDocument returns null.
        if (mTextDocument != null) {
            disconnectFromTextDocument(mTextDocument);
            mTextDocument = null;
        }
        
        // The static listener maps hold this widget as a key through strong references. Removing
        // the entry here drops the widget's listener lists, so neither they nor the widget stay
        // reachable through the map. Each map may still be null if no widget ever registered that
        // kind of listener.
        if (gIsReadOnlyListenersMap != null) {
            gIsReadOnlyListenersMap.remove(this);
        }
        if (gCanBeSelectedWhenReadOnlyListenersMap != null) {
            gCanBeSelectedWhenReadOnlyListenersMap.remove(this);
        }
        if (gStyleListenersMap != null) {
            gStyleListenersMap.remove(this);
        }
        if (gLeftMarginListenersMap != null) {
            gLeftMarginListenersMap.remove(this);
        }
        if (gRightMarginListenersMap != null) {
            gRightMarginListenersMap.remove(this);
        }
        if (gCursorPositionListenersMap != null) {
            gCursorPositionListenersMap.remove(this);
        }
        if (gCursorLineListenersMap != null) {
            gCursorLineListenersMap.remove(this);
        }
        if (gCursorColumnListenersMap != null) {
            gCursorColumnListenersMap.remove(this);
        }
        if (gHasSelectionListenersMap != null) {
            gHasSelectionListenersMap.remove(this);
        }
        if (gSelectionAnchorListenersMap != null) {
            gSelectionAnchorListenersMap.remove(this);
        }
        
        // The base disposal runs last, after this class has released its document and listener
        // entries.
        super.dispose();
    }






    // --- text document ---

    protected void connectToTextDocument(TextDocument p_textDocument)
    {
        // Extension point for subclasses to attach to the document. The base version only checks
        // that the argument is non-null, so an override does not need to call it for any effect.
        assert p_textDocument != null;
    }



    /**
     * Counterpart of connectToTextDocument, called from dispose with the document that was
     * connected.
     */
    protected void disconnectFromTextDocument(TextDocument p_textDocument)
    {
        assert p_textDocument != null;
    }



    @Override
    public AnyAttribute getTextDocumentAttribute()
    {
        // Builds a new AnyAttribute on every call, pairing this widget with the attribute
        // definition from getDefinition(). Comparing two results by identity therefore never
        // matches.
        assert checkIsObjectManagerThread();
        return new AnyAttribute(this, getDefinition().getTextDocumentAttributeDefinition());
    }



    @Override
    public TextDocument getTextDocument()
    {
        // Returns null before initTextInputWidgetProperties supplies a document, when null was
        // supplied, and after dispose. This getter carries no thread assertion.
        return mTextDocument;
    }



    /**
     * Set once through initTextInputWidgetProperties and cleared in dispose. There is no setter
     * that swaps it while connected.
     */
    protected TextDocument mTextDocument = null;







    // --- isReadOnly ---

    @Override
    public BoolAttribute getIsReadOnlyAttribute()
    {
        // Wraps this widget and the attribute definition in a new BoolAttribute. doSetIsReadOnly
        // passes one of these to listeners as the event source.
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsReadOnlyAttributeDefinition());
    }



    @Override
    public boolean isReadOnly()
    {
        assert checkIsObjectManagerThread();
        return mIsReadOnly;
    }
    
    
    
    @Override
    public void setIsReadOnly(boolean p_value)
    {
        assert checkIsObjectManagerThread();
        // Public entry point. Routing through doSetIsReadOnly lets a subclass override the
        // store-and-notify step without changing the interface method.
        doSetIsReadOnly(p_value);
    }


    
    /**
     * Example: with mIsReadOnly false, doSetIsReadOnly(true) stores true, calls
     * isReadOnlyChanged(false), then fires (attribute, true, false) to this widget's listeners. A
     * second call with true changes nothing and fires nothing.
     */
    protected void doSetIsReadOnly(boolean p_value)
    {
        assert checkIsObjectManagerThread();
        // An equal value returns here, so the hook and the listeners run only on a real change.
        if (p_value != mIsReadOnly) {
            boolean oldValue = mIsReadOnly;
            mIsReadOnly = p_value;
            isReadOnlyChanged(oldValue);
            // A null map means no widget has ever added this kind of listener. A missing entry
            // means this widget has none, and in both cases nothing is fired.
            if (gIsReadOnlyListenersMap != null) {
                ValueChangedEventListenerList<Boolean> listeners = gIsReadOnlyListenersMap.get(this);
                if (listeners != null) {
                    // The attribute object is built only when at least one listener will receive
                    // it.
                    BoolAttribute attribute = getIsReadOnlyAttribute();
                    listeners.fireValueChanged(attribute, p_value, oldValue);
                }
            }
        }
    }
    
    
    
    /**
     * Empty in the base class. It runs after the field already holds the new value and before
     * listeners are notified. An override therefore sees the new state and can update derived
     * state before listeners react.
     */
    protected void isReadOnlyChanged(boolean p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    
    
    @Override
    public void addIsReadOnlyListener(EventListener<? super ValueChangedEvent<Boolean>> p_listener)
    {
        // These checks run only with assertions on: the listener must be non-null, the call must
        // be on the object manager thread, and the widget must not be disposed. Adding after
        // dispose would recreate a map entry that nothing removes.
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        // The map is shared by all instances and created on the first add from any widget.
        if (gIsReadOnlyListenersMap == null) {
            gIsReadOnlyListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> listeners = gIsReadOnlyListenersMap.get(this);
        // Each widget gets its own list the first time one of its listeners is added.
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gIsReadOnlyListenersMap.put(this, listeners);
        }
        listeners.addListener(p_listener);
    }
    
    
    
    @Override
    public void removeIsReadOnlyListener(EventListener<? super ValueChangedEvent<Boolean>> p_listener)
    {
        assert checkIsObjectManagerThread();
        // With assertions on, removing before any widget has ever added an isReadOnly listener
        // fails here. With them off, the null check below makes the call a no-op.
        assert TextWidgetsModule.check(gIsReadOnlyListenersMap != null);
        
        if (gIsReadOnlyListenersMap != null) {
            ValueChangedEventListenerList<Boolean> listeners = gIsReadOnlyListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(p_listener);
                // An emptied list is dropped from the map, so later doSetIsReadOnly calls find no
                // entry and skip building an attribute.
                if (listeners.getListenerCount() == 0) {
                    gIsReadOnlyListenersMap.remove(this);
                }
            }
        }
    }


    
    /**
     * Static and keyed by widget instance, so widgets without listeners carry no listener storage
     * of their own. Entries are removed when a widget's last listener goes or in dispose.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<Boolean>> gIsReadOnlyListenersMap;

    
    
    /**
     * New widgets start editable.
     */
    protected boolean mIsReadOnly = false;







    // --- canBeSelectedWhenReadOnly ---

    @Override
    public BoolAttribute getCanBeSelectedWhenReadOnlyAttribute()
    {
        assert checkIsObjectManagerThread();
        // New attribute per call. doSetCanBeSelectedWhenReadOnly uses it as the event source for
        // listeners.
        return new BoolAttribute(this, getDefinition().getCanBeSelectedWhenReadOnlyAttributeDefinition());
    }



    @Override
    public boolean canBeSelectedWhenReadOnly()
    {
        assert checkIsObjectManagerThread();
        return mCanBeSelectedWhenReadOnly;
    }
    
    
    
    @Override
    public void setCanBeSelectedWhenReadOnly(boolean p_value)
    {
        assert checkIsObjectManagerThread();
        // Public setter that delegates to doSetCanBeSelectedWhenReadOnly, following the same path
        // as setIsReadOnly.
        doSetCanBeSelectedWhenReadOnly(p_value);
    }


    
    /**
     * Independent of mIsReadOnly: the two flags are stored and reported separately, and neither
     * setter reads the other. Example: from false, passing true calls the hook with false and
     * fires (attribute, true, false). Passing true again does nothing.
     */
    protected void doSetCanBeSelectedWhenReadOnly(boolean p_value)
    {
        assert checkIsObjectManagerThread();
        if (p_value != mCanBeSelectedWhenReadOnly) {
            boolean oldValue = mCanBeSelectedWhenReadOnly;
            mCanBeSelectedWhenReadOnly = p_value;
            canBeSelectedWhenReadOnlyChanged(oldValue);
            if (gCanBeSelectedWhenReadOnlyListenersMap != null) {
                ValueChangedEventListenerList<Boolean> listeners = gCanBeSelectedWhenReadOnlyListenersMap.get(this);
                if (listeners != null) {
                    BoolAttribute attribute = getCanBeSelectedWhenReadOnlyAttribute();
                    listeners.fireValueChanged(attribute, p_value, oldValue);
                }
            }
        }
    }
    
    
    
    /**
     * Empty hook, called after the new value is stored and before listeners are notified.
     */
    protected void canBeSelectedWhenReadOnlyChanged(boolean p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    
    
    @Override
    public void addCanBeSelectedWhenReadOnlyListener(EventListener<? super ValueChangedEvent<Boolean>> p_listener)
    {
        // Same preconditions as the other add methods, checked only when assertions are enabled.
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        if (gCanBeSelectedWhenReadOnlyListenersMap == null) {
            gCanBeSelectedWhenReadOnlyListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> listeners = gCanBeSelectedWhenReadOnlyListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gCanBeSelectedWhenReadOnlyListenersMap.put(this, listeners);
        }
        listeners.addListener(p_listener);
    }
    
    
    
    @Override
    public void removeCanBeSelectedWhenReadOnlyListener(EventListener<? super ValueChangedEvent<Boolean>> p_listener)
    {
        assert checkIsObjectManagerThread();
        // Fails under assertions if no widget has ever added a listener of this kind. The null
        // check below keeps release builds from throwing.
        assert TextWidgetsModule.check(gCanBeSelectedWhenReadOnlyListenersMap != null);
        
        if (gCanBeSelectedWhenReadOnlyListenersMap != null) {
            ValueChangedEventListenerList<Boolean> listeners = gCanBeSelectedWhenReadOnlyListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(p_listener);
                // Dropping the empty list keeps dispose and doSetCanBeSelectedWhenReadOnly from
                // seeing a stale entry.
                if (listeners.getListenerCount() == 0) {
                    gCanBeSelectedWhenReadOnlyListenersMap.remove(this);
                }
            }
        }
    }


    
    /**
     * Shared by every instance and created lazily on the first add.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<Boolean>> gCanBeSelectedWhenReadOnlyListenersMap;

    
    
    /**
     * Defaults to false.
     */
    protected boolean mCanBeSelectedWhenReadOnly = false;
    
    
    
    
    
    
    

    // --- style ---

    @Override
    public TextInputStyle getStyle()
    {   
        assert checkIsObjectManagerThread();
        // Returns the stored style, which may be null. getStyleRelationship, by contrast, builds a
        // relationship handle on every call.
        return mStyle;
    }



    @Override
    public OneToOneRelationship<? extends TextInputStyle> getStyleRelationship()
    {
        assert checkIsObjectManagerThread();
        // A new OneToOneRelationship pairs this widget with the style relationship definition.
        // doSetStyle builds its own copy to pass to listeners.
        return new OneToOneRelationship<>(this, getDefinition().getStyleRelationshipDefinition());
    }



    @Override
    public void setStyle(ITextInputStyle p_textInputStyle)
    {   
        assert checkIsObjectManagerThread();
        // With assertions off, a non-null style that is not a TextInputStyle makes the cast below
        // throw ClassCastException.
        assert TextWidgetsModule.check(p_textInputStyle == null || p_textInputStyle instanceof TextInputStyle);
        assert checkIsObjectManagerThread();
        doSetStyle((TextInputStyle) p_textInputStyle);
    }



    /**
     * Order matters here. The new style is stored and, under strong ownership, parented to this
     * widget before the hook and the listeners run. The old style loses its parent only after
     * listeners have seen it, so they can still inspect it while it is attached.
     */
    protected void doSetStyle(TextInputStyle p_textInputStyle)
    {   
        assert p_textInputStyle == null || p_textInputStyle instanceof TextInputStyle;
        assert checkIsObjectManagerThread();
        // The ownership of the relationship definition decides whether this widget adopts the
        // style as a child. With any other ownership, the parent links are left untouched.
        boolean isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
        // Change test that handles null: null to non-null counts as a change, non-null to null
        // counts as a change through equals(null), and two equal styles count as no change even
        // when they are different objects.
        if ((mStyle == null && p_textInputStyle != null)
            || (mStyle != null && !mStyle.equals(p_textInputStyle)))
        {
            TextInputStyle oldValue = mStyle;
            mStyle = p_textInputStyle;
            // A null new style is not parented. Clearing the style under strong ownership only
            // detaches the old one further down.
            if (p_textInputStyle != null && isStrong) {
                p_textInputStyle.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
                // Called only for a strongly owned style, after its parent relationship points at
                // this widget.
                descendantAdded(p_textInputStyle);
            }
            // The hook receives the previous style, which under strong ownership is still parented
            // to this widget at this point.
            styleChanged(oldValue);
            if (gStyleListenersMap != null) {
                ValueChangedEventListenerList<TextInputStyle> listeners = gStyleListenersMap.get(this);
                if (listeners != null) {
                    // A raw relationship is built because the listener list is typed on
                    // TextInputStyle while the definition yields a wildcard type.
                    OneToOneRelationship relationship = new OneToOneRelationship<>(
                        this, getDefinition().getStyleRelationshipDefinition());
                    listeners.fireValueChanged(relationship, p_textInputStyle, oldValue);
                }
            }
            // Detaching happens after listeners were notified. Under strong ownership the old
            // style ends with no parent relationship at all.
            if (oldValue != null && isStrong) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    
    
    /**
     * Empty hook, called after mStyle is replaced and before listeners fire.
     */
    protected void styleChanged(TextInputStyle p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    

    @Override
    public void addStyleListener(EventListener<? super ValueChangedEvent<ITextInputStyle>> p_listener)
    {
        // Listener must be non-null, the call must be on the object manager thread, and the widget
        // must not be disposed. These are checked only under assertions.
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());

        if (gStyleListenersMap == null) {
            gStyleListenersMap = new HashMap<>();
        }
        // One list per widget inside a map shared by all instances.
        ValueChangedEventListenerList<TextInputStyle> listeners = gStyleListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gStyleListenersMap.put(this, listeners);
        }
        // The listener takes ITextInputStyle events while the list is typed on TextInputStyle. The
        // raw cast bridges the two generic types, and the events fired carry TextInputStyle
        // values, which are ITextInputStyle instances.
        listeners.addListener((EventListener) p_listener);
    }



    @Override
    public void removeStyleListener(EventListener<? super ValueChangedEvent<ITextInputStyle>> p_listener)
    {
        // This remove method also asserts that the listener is non-null, in addition to the thread
        // and map checks.
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(gStyleListenersMap != null);

        if (gStyleListenersMap != null) {
            ValueChangedEventListenerList<TextInputStyle> listeners = gStyleListenersMap.get(this);
            if (listeners != null) {
                // The same raw cast as in addStyleListener, so the list can match the listener it
                // stored.
                listeners.removeListener((EventListener) p_listener);
                // Removing the empty list makes doSetStyle skip building a relationship for this
                // widget.
                if (listeners.getListenerCount() == 0) {
                    gStyleListenersMap.remove(this);
                }
            }
        }
    }

    
    
    /**
     * Static map from widget to its style listeners, created on the first add and cleaned in
     * dispose.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<TextInputStyle>> gStyleListenersMap;
    
    
    
    /**
     * Starts null, so the first non-null style passed to setStyle always counts as a change.
     */
    protected TextInputStyle mStyle;
    
    
    
    
    
    
    

    // --- leftMargin ---

    @Override
    public Int32Attribute getLeftMarginAttribute()
    {
        assert checkIsObjectManagerThread();
        // New Int32Attribute per call. doSetLeftMargin uses it as the event source.
        return new Int32Attribute(this, getDefinition().getLeftMarginAttributeDefinition());
    }



    @Override
    public int getLeftMargin()
    {
        assert checkIsObjectManagerThread();
        return mLeftMargin;
    }
    
    
    
    @Override
    public void setLeftMargin(int p_value)
    {
        assert checkIsObjectManagerThread();
        
        int validValue = Math.max(p_value, Integer.MIN_VALUE);
        validValue = Math.min(validValue, Integer.MAX_VALUE);
        // Every int value reaches doSetLeftMargin, including negative ones. No tighter range is
        // enforced here.
        doSetLeftMargin(validValue);
    }


    
    /**
     * Example: with mLeftMargin 0, doSetLeftMargin(8) stores 8, calls leftMarginChanged(0), then
     * fires (attribute, 8, 0). Calling it again with 8 returns at the equality test.
     */
    protected void doSetLeftMargin(int p_value)
    {
        assert TextWidgetsModule.check(p_value >= Integer.MIN_VALUE);
        assert TextWidgetsModule.check(p_value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (p_value != mLeftMargin) {
            int oldValue = mLeftMargin;
            mLeftMargin = p_value;
            // The hook runs with the new value already stored and before listeners.
            leftMarginChanged(oldValue);
            if (gLeftMarginListenersMap != null) {
                ValueChangedEventListenerList<Integer> listeners = gLeftMarginListenersMap.get(this);
                if (listeners != null) {
                    Int32Attribute attribute = getLeftMarginAttribute();
                    listeners.fireValueChanged(attribute, p_value, oldValue);
                }
            }
        }
    }
    
    
    
    /**
     * Empty hook for subclasses that react to left margin changes.
     */
    protected void leftMarginChanged(int p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    
    
    @Override
    public void addLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        // Preconditions, checked under assertions only: non-null listener, object manager thread,
        // widget not disposed.
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        if (gLeftMarginListenersMap == null) {
            gLeftMarginListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> listeners = gLeftMarginListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gLeftMarginListenersMap.put(this, listeners);
        }
        listeners.addListener(p_listener);
    }
    
    
    
    @Override
    public void removeLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert checkIsObjectManagerThread();
        // Fails under assertions if no widget has ever added a left margin listener.
        assert TextWidgetsModule.check(gLeftMarginListenersMap != null);
        
        if (gLeftMarginListenersMap != null) {
            ValueChangedEventListenerList<Integer> listeners = gLeftMarginListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(p_listener);
                // The last listener's removal deletes the widget's entry.
                if (listeners.getListenerCount() == 0) {
                    gLeftMarginListenersMap.remove(this);
                }
            }
        }
    }


    
    /**
     * One shared map for all widgets' left margin listeners, created lazily.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<Integer>> gLeftMarginListenersMap;

    
    
    /**
     * Margins start at zero.
     */
    protected int mLeftMargin = 0;







    // --- rightMargin ---

    @Override
    public Int32Attribute getRightMarginAttribute()
    {
        assert checkIsObjectManagerThread();
        // New attribute per call, used as the event source in doSetRightMargin.
        return new Int32Attribute(this, getDefinition().getRightMarginAttributeDefinition());
    }



    @Override
    public int getRightMargin()
    {
        assert checkIsObjectManagerThread();
        return mRightMargin;
    }
    
    
    
    @Override
    public void setRightMargin(int p_value)
    {
        assert checkIsObjectManagerThread();
        
        int validValue = Math.max(p_value, Integer.MIN_VALUE);
        validValue = Math.min(validValue, Integer.MAX_VALUE);
        // The whole int range passes through to doSetRightMargin, and the two margins are
        // independent of each other.
        doSetRightMargin(validValue);
    }


    
    /**
     * Example: from 0, doSetRightMargin(4) stores 4, calls rightMarginChanged(0) and fires
     * (attribute, 4, 0). An equal value does nothing.
     */
    protected void doSetRightMargin(int p_value)
    {
        assert TextWidgetsModule.check(p_value >= Integer.MIN_VALUE);
        assert TextWidgetsModule.check(p_value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (p_value != mRightMargin) {
            int oldValue = mRightMargin;
            mRightMargin = p_value;
            rightMarginChanged(oldValue);
            if (gRightMarginListenersMap != null) {
                ValueChangedEventListenerList<Integer> listeners = gRightMarginListenersMap.get(this);
                if (listeners != null) {
                    Int32Attribute attribute = getRightMarginAttribute();
                    listeners.fireValueChanged(attribute, p_value, oldValue);
                }
            }
        }
    }
    
    
    
    /**
     * Empty hook, called after the store and before listeners.
     */
    protected void rightMarginChanged(int p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    
    
    @Override
    public void addRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        if (gRightMarginListenersMap == null) {
            gRightMarginListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> listeners = gRightMarginListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gRightMarginListenersMap.put(this, listeners);
        }
        listeners.addListener(p_listener);
    }
    
    
    
    @Override
    public void removeRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert checkIsObjectManagerThread();
        // Asserts that the shared map exists. Release builds fall through the null check instead.
        assert TextWidgetsModule.check(gRightMarginListenersMap != null);
        
        if (gRightMarginListenersMap != null) {
            ValueChangedEventListenerList<Integer> listeners = gRightMarginListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(p_listener);
                if (listeners.getListenerCount() == 0) {
                    gRightMarginListenersMap.remove(this);
                }
            }
        }
    }


    
    /**
     * Shared lazily created map for right margin listeners.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<Integer>> gRightMarginListenersMap;

    
    
    protected int mRightMargin = 0;







    // --- cursor position ---

    @Override
    public Int32Attribute getCursorPositionAttribute()
    {
        assert checkIsObjectManagerThread();
        // New attribute per call, passed to listeners by doSetCursorPosition.
        return new Int32Attribute(this, getDefinition().getCursorPositionAttributeDefinition());
    }



    @Override
    public int getCursorPosition()
    {
        assert checkIsObjectManagerThread();
        return mCursorPosition;
    }
    
    
    
    @Override
    public void setCursorPosition(int p_value)
    {
        assert checkIsObjectManagerThread();
        
        int validValue = Math.max(p_value, Integer.MIN_VALUE);
        validValue = Math.min(validValue, Integer.MAX_VALUE);
        // Public, unlike the cursor line and column setters. Outside code can move the position,
        // and nothing here derives line or column from it.
        doSetCursorPosition(validValue);
    }


    
    /**
     * Example: from 0, doSetCursorPosition(5) stores 5, calls cursorPositionChanged(0), then fires
     * (attribute, 5, 0). Because the line and column fields are separate, a subclass that keeps
     * them in step must update them itself, for example from the hook.
     */
    protected void doSetCursorPosition(int p_value)
    {
        assert TextWidgetsModule.check(p_value >= Integer.MIN_VALUE);
        assert TextWidgetsModule.check(p_value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (p_value != mCursorPosition) {
            int oldValue = mCursorPosition;
            mCursorPosition = p_value;
            // The hook runs with the new position stored and before listeners are told.
            cursorPositionChanged(oldValue);
            if (gCursorPositionListenersMap != null) {
                ValueChangedEventListenerList<Integer> listeners = gCursorPositionListenersMap.get(this);
                if (listeners != null) {
                    Int32Attribute attribute = getCursorPositionAttribute();
                    listeners.fireValueChanged(attribute, p_value, oldValue);
                }
            }
        }
    }
    
    
    
    /**
     * Empty hook, a place for subclasses to update state that depends on the cursor position.
     */
    protected void cursorPositionChanged(int p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    
    
    @Override
    public void addCursorPositionListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        if (gCursorPositionListenersMap == null) {
            gCursorPositionListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> listeners = gCursorPositionListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gCursorPositionListenersMap.put(this, listeners);
        }
        listeners.addListener(p_listener);
    }
    
    
    
    @Override
    public void removeCursorPositionListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert checkIsObjectManagerThread();
        // Under assertions, this requires that some widget has added a cursor position listener
        // before.
        assert TextWidgetsModule.check(gCursorPositionListenersMap != null);
        
        if (gCursorPositionListenersMap != null) {
            ValueChangedEventListenerList<Integer> listeners = gCursorPositionListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(p_listener);
                if (listeners.getListenerCount() == 0) {
                    gCursorPositionListenersMap.remove(this);
                }
            }
        }
    }


    
    /**
     * Shared map from widget to its cursor position listeners.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<Integer>> gCursorPositionListenersMap;

    
    
    /**
     * The position starts at 0, while line and column start at 1.
     */
    protected int mCursorPosition = 0;







    // --- cursor line ---

    @Override
    public Int32Attribute getCursorLineAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getCursorLineAttributeDefinition());
    }



    @Override
    public int getCursorLine()
    {
        assert checkIsObjectManagerThread();
        return mCursorLine;
    }
    
    
    
    /**
     * Protected, so only subclasses can change the line. The interface exposes only the getter,
     * the attribute and listeners.
     */
    protected void setCursorLine(int p_value)
    {
        assert checkIsObjectManagerThread();
        
        int validValue = Math.max(p_value, Integer.MIN_VALUE);
        validValue = Math.min(validValue, Integer.MAX_VALUE);
        doSetCursorLine(validValue);
    }


    
    /**
     * Example: from the initial 1, doSetCursorLine(3) stores 3, calls cursorLineChanged(1) and
     * fires (attribute, 3, 1).
     */
    protected void doSetCursorLine(int p_value)
    {
        assert TextWidgetsModule.check(p_value >= Integer.MIN_VALUE);
        assert TextWidgetsModule.check(p_value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (p_value != mCursorLine) {
            int oldValue = mCursorLine;
            mCursorLine = p_value;
            cursorLineChanged(oldValue);
            if (gCursorLineListenersMap != null) {
                ValueChangedEventListenerList<Integer> listeners = gCursorLineListenersMap.get(this);
                if (listeners != null) {
                    Int32Attribute attribute = getCursorLineAttribute();
                    listeners.fireValueChanged(attribute, p_value, oldValue);
                }
            }
        }
    }
    
    
    
    /**
     * Empty hook, called after the new line is stored.
     */
    protected void cursorLineChanged(int p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    
    
    @Override
    public void addCursorLineListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        if (gCursorLineListenersMap == null) {
            gCursorLineListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> listeners = gCursorLineListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gCursorLineListenersMap.put(this, listeners);
        }
        listeners.addListener(p_listener);
    }
    
    
    
    @Override
    public void removeCursorLineListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert checkIsObjectManagerThread();
        // Fails under assertions if no cursor line listener was ever added on any widget.
        assert TextWidgetsModule.check(gCursorLineListenersMap != null);
        
        if (gCursorLineListenersMap != null) {
            ValueChangedEventListenerList<Integer> listeners = gCursorLineListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(p_listener);
                if (listeners.getListenerCount() == 0) {
                    gCursorLineListenersMap.remove(this);
                }
            }
        }
    }


    
    /**
     * Shared lazily created map for cursor line listeners.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<Integer>> gCursorLineListenersMap;

    
    
    /**
     * Starts at 1, unlike the position and the anchor, which start at 0.
     */
    protected int mCursorLine = 1;







    // --- cursor column ---

    @Override
    public Int32Attribute getCursorColumnAttribute()
    {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getCursorColumnAttributeDefinition());
    }



    @Override
    public int getCursorColumn()
    {
        assert checkIsObjectManagerThread();
        return mCursorColumn;
    }
    
    
    
    /**
     * Protected like setCursorLine, so only subclass code moves the column.
     */
    protected void setCursorColumn(int p_value)
    {
        assert checkIsObjectManagerThread();
        
        int validValue = Math.max(p_value, Integer.MIN_VALUE);
        validValue = Math.min(validValue, Integer.MAX_VALUE);
        doSetCursorColumn(validValue);
    }


    
    /**
     * Example: from the initial 1, doSetCursorColumn(7) stores 7, calls cursorColumnChanged(1) and
     * fires (attribute, 7, 1). An equal value does nothing.
     */
    protected void doSetCursorColumn(int p_value)
    {
        assert TextWidgetsModule.check(p_value >= Integer.MIN_VALUE);
        assert TextWidgetsModule.check(p_value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (p_value != mCursorColumn) {
            int oldValue = mCursorColumn;
            mCursorColumn = p_value;
            cursorColumnChanged(oldValue);
            if (gCursorColumnListenersMap != null) {
                ValueChangedEventListenerList<Integer> listeners = gCursorColumnListenersMap.get(this);
                if (listeners != null) {
                    Int32Attribute attribute = getCursorColumnAttribute();
                    listeners.fireValueChanged(attribute, p_value, oldValue);
                }
            }
        }
    }
    
    
    
    /**
     * Empty hook, called after the new column is stored and before listeners.
     */
    protected void cursorColumnChanged(int p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    
    
    @Override
    public void addCursorColumnListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        if (gCursorColumnListenersMap == null) {
            gCursorColumnListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> listeners = gCursorColumnListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gCursorColumnListenersMap.put(this, listeners);
        }
        listeners.addListener(p_listener);
    }
    
    
    
    @Override
    public void removeCursorColumnListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert checkIsObjectManagerThread();
        // Fails under assertions if no cursor column listener was ever added on any widget.
        assert TextWidgetsModule.check(gCursorColumnListenersMap != null);
        
        if (gCursorColumnListenersMap != null) {
            ValueChangedEventListenerList<Integer> listeners = gCursorColumnListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(p_listener);
                if (listeners.getListenerCount() == 0) {
                    gCursorColumnListenersMap.remove(this);
                }
            }
        }
    }


    
    /**
     * Shared lazily created map for cursor column listeners.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<Integer>> gCursorColumnListenersMap;

    
    
    /**
     * Starts at 1, matching the initial cursor line.
     */
    protected int mCursorColumn = 1;







    // --- hasSelection ---

    @Override
    public BoolAttribute getHasSelectionAttribute()
    {
        assert checkIsObjectManagerThread();
        // New BoolAttribute per call, used as the event source in doSetHasSelection.
        return new BoolAttribute(this, getDefinition().getHasSelectionAttributeDefinition());
    }



    @Override
    public boolean getHasSelection()
    {
        assert checkIsObjectManagerThread();
        return mHasSelection;
    }
    
    
    
    /**
     * Protected, so only subclasses report whether a selection exists. Setting the anchor does not
     * change this flag.
     */
    protected void setHasSelection(boolean p_value)
    {
        assert checkIsObjectManagerThread();
        doSetHasSelection(p_value);
    }


    
    /**
     * Example: from false, doSetHasSelection(true) stores true, calls hasSelectionChanged(false)
     * and fires (attribute, true, false). Setting true again does nothing.
     */
    protected void doSetHasSelection(boolean p_value)
    {
        assert checkIsObjectManagerThread();
        if (p_value != mHasSelection) {
            boolean oldValue = mHasSelection;
            mHasSelection = p_value;
            hasSelectionChanged(oldValue);
            if (gHasSelectionListenersMap != null) {
                ValueChangedEventListenerList<Boolean> listeners = gHasSelectionListenersMap.get(this);
                if (listeners != null) {
                    BoolAttribute attribute = getHasSelectionAttribute();
                    listeners.fireValueChanged(attribute, p_value, oldValue);
                }
            }
        }
    }
    
    
    
    /**
     * Empty hook, called after the flag is stored and before listeners.
     */
    protected void hasSelectionChanged(boolean p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    
    
    @Override
    public void addHasSelectionListener(EventListener<? super ValueChangedEvent<Boolean>> p_listener)
    {
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        if (gHasSelectionListenersMap == null) {
            gHasSelectionListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> listeners = gHasSelectionListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gHasSelectionListenersMap.put(this, listeners);
        }
        listeners.addListener(p_listener);
    }
    
    
    
    @Override
    public void removeHasSelectionListener(EventListener<? super ValueChangedEvent<Boolean>> p_listener)
    {
        assert checkIsObjectManagerThread();
        // Fails under assertions if no widget has ever added a selection flag listener.
        assert TextWidgetsModule.check(gHasSelectionListenersMap != null);
        
        if (gHasSelectionListenersMap != null) {
            ValueChangedEventListenerList<Boolean> listeners = gHasSelectionListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(p_listener);
                if (listeners.getListenerCount() == 0) {
                    gHasSelectionListenersMap.remove(this);
                }
            }
        }
    }


    
    /**
     * Shared lazily created map for hasSelection listeners.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<Boolean>> gHasSelectionListenersMap;

    
    
    /**
     * New widgets start without a selection.
     */
    protected boolean mHasSelection = false;







    // --- selection anchor ---

    @Override
    public Int32Attribute getSelectionAnchorAttribute()
    {
        assert checkIsObjectManagerThread();
        // New attribute per call, passed to anchor listeners.
        return new Int32Attribute(this, getDefinition().getSelectionAnchorAttributeDefinition());
    }



    @Override
    public int getSelectionAnchor()
    {
        assert checkIsObjectManagerThread();
        return mSelectionAnchor;
    }
    
    
    
    @Override
    public void setSelectionAnchor(int p_value)
    {
        assert checkIsObjectManagerThread();
        
        int validValue = Math.max(p_value, Integer.MIN_VALUE);
        validValue = Math.min(validValue, Integer.MAX_VALUE);
        // Public, so outside code may move the anchor. mHasSelection and the cursor position are
        // left unchanged by this path.
        doSetSelectionAnchor(validValue);
    }


    
    /**
     * Example: from 0, doSetSelectionAnchor(12) stores 12, calls selectionAnchorChanged(0) and
     * fires (attribute, 12, 0).
     */
    protected void doSetSelectionAnchor(int p_value)
    {
        assert TextWidgetsModule.check(p_value >= Integer.MIN_VALUE);
        assert TextWidgetsModule.check(p_value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();
        if (p_value != mSelectionAnchor) {
            int oldValue = mSelectionAnchor;
            mSelectionAnchor = p_value;
            selectionAnchorChanged(oldValue);
            if (gSelectionAnchorListenersMap != null) {
                ValueChangedEventListenerList<Integer> listeners = gSelectionAnchorListenersMap.get(this);
                if (listeners != null) {
                    Int32Attribute attribute = getSelectionAnchorAttribute();
                    listeners.fireValueChanged(attribute, p_value, oldValue);
                }
            }
        }
    }
    
    
    
    /**
     * Empty hook, called after the anchor is stored.
     */
    protected void selectionAnchorChanged(int p_oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    
    
    @Override
    public void addSelectionAnchorListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert TextWidgetsModule.check(p_listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        if (gSelectionAnchorListenersMap == null) {
            gSelectionAnchorListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Integer> listeners = gSelectionAnchorListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gSelectionAnchorListenersMap.put(this, listeners);
        }
        listeners.addListener(p_listener);
    }
    
    
    
    @Override
    public void removeSelectionAnchorListener(EventListener<? super ValueChangedEvent<Integer>> p_listener)
    {
        assert checkIsObjectManagerThread();
        // Fails under assertions if no anchor listener was ever added on any widget.
        assert TextWidgetsModule.check(gSelectionAnchorListenersMap != null);
        
        if (gSelectionAnchorListenersMap != null) {
            ValueChangedEventListenerList<Integer> listeners = gSelectionAnchorListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener(p_listener);
                if (listeners.getListenerCount() == 0) {
                    gSelectionAnchorListenersMap.remove(this);
                }
            }
        }
    }


    
    /**
     * Shared lazily created map for selection anchor listeners.
     */
    private static HashMap<TextInputWidgetBase, ValueChangedEventListenerList<Integer>> gSelectionAnchorListenersMap;

    
    
    /**
     * The anchor starts at 0, the same as the initial cursor position.
     */
    protected int mSelectionAnchor = 0;







    // --- operations ---

    @Override
    public Operation getDeletePrevCharOperation()
    {
        // Each operation getter builds a new Operation that pairs this widget with a definition
        // from getDefinition(). The matching abstract method declared after it holds the work that
        // subclasses implement.
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getDeletePrevCharOperationDefinition());
    }



    /**
     * Subclasses implement this. Nothing in this class calls it or changes cursor or selection
     * fields on its behalf.
     */
    @Override
    public abstract void deletePrevChar();



    @Override
    public Operation getDeleteOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getDeleteOperationDefinition());
    }



    @Override
    public abstract void delete();



    @Override
    public Operation getEnterOperation()
    {
        assert checkIsObjectManagerThread();
        // Same pattern: a new handle per call, backed by the definition's enter operation.
        return new Operation(this, getDefinition().getEnterOperationDefinition());
    }



    @Override
    public abstract void enter();



    @Override
    public Operation getCutOperation()
    {
        assert checkIsObjectManagerThread();
        // The cut, copy and paste handles follow the same pattern and carry no clipboard logic in
        // this class.
        return new Operation(this, getDefinition().getCutOperationDefinition());
    }



    @Override
    public abstract void cut();



    @Override
    public Operation getCopyOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getCopyOperationDefinition());
    }



    @Override
    public abstract void copy();



    @Override
    public Operation getPasteOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getPasteOperationDefinition());
    }



    @Override
    public abstract void paste();



    @Override
    public Operation getMoveCursorLeftOperation()
    {
        assert checkIsObjectManagerThread();
        // The cursor movement handles below all follow this pattern, each tied to its own
        // definition entry.
        return new Operation(this, getDefinition().getMoveCursorLeftOperationDefinition());
    }



    /**
     * Implementations that move the cursor are expected to go through the protected setters so
     * that hooks and listeners fire.
     */
    @Override
    public abstract void moveCursorLeft();



    @Override
    public Operation getMoveCursorRightOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorRightOperationDefinition());
    }



    @Override
    public abstract void moveCursorRight();



    @Override
    public Operation getMoveCursorToStartOfDocumentOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorToStartOfDocumentOperationDefinition());
    }



    @Override
    public abstract void moveCursorToStartOfDocument();



    @Override
    public Operation getMoveCursorToEndOfDocumentOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorToEndOfDocumentOperationDefinition());
    }



    @Override
    public abstract void moveCursorToEndOfDocument();



    @Override
    public Operation getMoveCursorToStartOfLineOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorToStartOfLineOperationDefinition());
    }



    @Override
    public abstract void moveCursorToStartOfLine();



    @Override
    public Operation getMoveCursorToEndOfLineOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorToEndOfLineOperationDefinition());
    }



    @Override
    public abstract void moveCursorToEndOfLine();



    @Override
    public Operation getMoveCursorWordLeftOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorWordLeftOperationDefinition());
    }



    @Override
    public abstract void moveCursorWordLeft();



    @Override
    public Operation getMoveCursorWordRightOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorWordRightOperationDefinition());
    }



    @Override
    public abstract void moveCursorWordRight();



    @Override
    public Operation getMoveCursorAndExtendSelectionLeftOperation()
    {
        assert checkIsObjectManagerThread();
        // The handles that move the cursor while extending the selection are built the same way
        // from their own definition entries.
        return new Operation(this, getDefinition().getMoveCursorAndExtendSelectionLeftOperationDefinition());
    }



    @Override
    public abstract void moveCursorAndExtendSelectionLeft();



    @Override
    public Operation getMoveCursorAndExtendSelectionRightOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorAndExtendSelectionRightOperationDefinition());
    }



    @Override
    public abstract void moveCursorAndExtendSelectionRight();



    @Override
    public Operation getMoveCursorAndExtendSelectionToStartOfDocumentOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorAndExtendSelectionToStartOfDocumentOperationDefinition());
    }



    @Override
    public abstract void moveCursorAndExtendSelectionToStartOfDocument();



    @Override
    public Operation getMoveCursorAndExtendSelectionToEndOfDocumentOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorAndExtendSelectionToEndOfDocumentOperationDefinition());
    }



    @Override
    public abstract void moveCursorAndExtendSelectionToEndOfDocument();



    @Override
    public Operation getMoveCursorAndExtendSelectionToStartOfLineOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorAndExtendSelectionToStartOfLineOperationDefinition());
    }



    @Override
    public abstract void moveCursorAndExtendSelectionToStartOfLine();



    @Override
    public Operation getMoveCursorAndExtendSelectionToEndOfLineOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorAndExtendSelectionToEndOfLineOperationDefinition());
    }



    @Override
    public abstract void moveCursorAndExtendSelectionToEndOfLine();



    @Override
    public Operation getMoveCursorAndExtendSelectionWordLeftOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorAndExtendSelectionWordLeftOperationDefinition());
    }



    @Override
    public abstract void moveCursorAndExtendSelectionWordLeft();



    @Override
    public Operation getMoveCursorAndExtendSelectionWordRightOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getMoveCursorAndExtendSelectionWordRightOperationDefinition());
    }



    @Override
    public abstract void moveCursorAndExtendSelectionWordRight();



    @Override
    public Operation getSelectWordOperation()
    {
        assert checkIsObjectManagerThread();
        // The selection handles, selectWord, selectLine, selectAll and clearSelection, each wrap
        // their own definition.
        return new Operation(this, getDefinition().getSelectWordOperationDefinition());
    }



    @Override
    public abstract void selectWord();



    @Override
    public Operation getSelectLineOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getSelectLineOperationDefinition());
    }



    @Override
    public abstract void selectLine();



    @Override
    public Operation getSelectAllOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getSelectAllOperationDefinition());
    }



    @Override
    public abstract void selectAll();



    @Override
    public Operation getClearSelectionOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getClearSelectionOperationDefinition());
    }



    @Override
    public abstract void clearSelection();



    @Override
    public Operation getUndoOperation()
    {
        assert checkIsObjectManagerThread();
        // Undo and redo handles. Any history they use is kept by subclasses, since this class
        // stores none.
        return new Operation(this, getDefinition().getUndoOperationDefinition());
    }



    @Override
    public abstract void undo();



    @Override
    public Operation getRedoOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getRedoOperationDefinition());
    }



    @Override
    public abstract void redo();



    @Override
    public Operation getStopTextEditingOperation()
    {
        assert checkIsObjectManagerThread();
        // The last operation handle, built like the rest from its own definition entry.
        return new Operation(this, getDefinition().getStopTextEditingOperationDefinition());
    }



    /**
     * Implemented by subclasses, like every other operation method in this class.
     */
    @Override
    public abstract void stopTextEditing();







    // --- variables ---

    @Override
    public boolean providesVariables()
    {
        // Always true. This makes getEvaluationContextForDescendants valid and lets addVariables
        // contribute to the context.
        return true;
    }



    /**
     * Cached context for descendants. It is created on first request and cleared when the widget
     * is about to detach from its display.
     */
    private EvaluationContext mEvaluationContextForDescendants;



    @Override
    public EvaluationContext getEvaluationContextForDescendants()
    {
        // The context may be requested only while the widget is attached to a display, and this is
        // checked under assertions.
        assert isAttachedToADisplay();
        assert providesVariables();

        // Built once and reused on later calls. After aboutToDetatchFromDisplay clears it, the
        // next request while attached builds a fresh one.
        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        }

        return mEvaluationContextForDescendants;
    }



    @Override
    protected void aboutToDetatchFromDisplay()
    {
        // Checked under assertions, since the cached context exists only for widgets that provide
        // variables.
        assert providesVariables();

        // The base class handles detaching first. The cached context is dropped afterwards, so a
        // later reattachment never reuses a context built for the old display.
        super.aboutToDetatchFromDisplay();

        // Clearing the cache forces the next getEvaluationContextForDescendants call to rebuild
        // it.
        mEvaluationContextForDescendants = null;
    }



    @Override
    protected void addVariables(EvaluationContext p_evaluationContext)
    {
        // Inherited variables are added first, then this widget's own.
        super.addVariables(p_evaluationContext);

        // Registers the name "text_document" bound to a new text document attribute, so
        // expressions in descendants can reach the document through the attribute rather than a
        // fixed reference.
        p_evaluationContext.addLocalVariable("text_document", getTextDocumentAttribute());
    }



    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // The base invariants are checked before this class's own rule.
        super.checkInvariant();

        // A shown widget must have a text document. A hidden widget may have none, which covers
        // the time before init and after dispose.
        assert TextWidgetsModule.check(isShown() ? getTextDocument() != null : true);
    }
}
