/*
 * Lets a model object drive its properties from other values or from expressions, and run scripts
 * when a property changes or a signal fires. Value bindings are PropertyAutomation entries kept in
 * a lazily created client-property map; each one pushes its value's content into the property now
 * and again whenever the value reports a change. Expressions and scripts are parsed when
 * registered but bind to live data only when connectExpressionsAndScripts supplies an
 * EvaluationContext, and disconnectExpressionsAndScripts undoes that so they can be connected
 * again. A connected expression resolves to a Value and then goes through the same
 * PropertyAutomation list, so both kinds of automation share one lookup by property name.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.IPropertyAutomation;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.parser.ExpressionParser;
import com.drarovan.ramona.model_interface.IPropertyDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.script.Instruction;
import com.drarovan.ramona.script.ScriptException;
import com.drarovan.ramona.script.ScriptExecutionException;
import com.drarovan.ramona.script.ScriptParseException;
import com.drarovan.ramona.script.ScriptParser;
import com.drarovan.ramona.type.Type;
import com.drarovan.widget.base.iface.IAutomatable;
import com.drarovan.widget.util.LocalizedStringValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * All bookkeeping lives in mClientProperties under private keys, so an instance with no
 * automations, expressions or scripts carries only a null map field.
 */
public abstract class Automatable extends AutomatableBase implements IAutomatable
{
    public static void automate ( final Property<?> property, final String expression )
    {
        // The property's parent is cast to Automatable, so this works only for properties owned by
        // an Automatable. The expression is stored, not evaluated, until
        // connectExpressionsAndScripts runs.
        assert nick ( property != null );
        ( (Automatable) property.getParent ( ) ).automateProperty ( property, expression );
    }


    public static void automate ( final Property<?> property, final Value<?> automatedValue )
    {
        // Passing false means an existing value automation on the property is not expected;
        // automateProperty asserts that.
        automate ( property, automatedValue, false );
    }


    public static void automate ( final Property<?> property, final Value<?> automatedValue,
        final boolean allowReplaceOfExistingAutomation )
    {
        assert nick ( property != null );
        assert nick ( automatedValue != null );
        // Only observable values get a lasting binding. A non-observable value is applied once and
        // not tracked, so its later changes never reach the property.
        if ( automatedValue.isObservable ( ) )
        {
            ( (Automatable) property.getParent ( ) ).automateProperty ( property, automatedValue,
                allowReplaceOfExistingAutomation );
        } else {
            // A localized string goes through the overridable localizeStringAttribute hook instead
            // of the one-time copy, so a subclass can keep the supplier and refresh the text
            // later.
            if ( property instanceof StringAttribute && automatedValue instanceof LocalizedStringValue )
            {
                final LocalizedStringValue localizedValue = (LocalizedStringValue) automatedValue;
                ( (Automatable) property.getParent ( ) ).localizeStringAttribute ( (StringAttribute) property,
                    localizedValue.getLocalizedTextSupplier ( ), localizedValue.mustBePresent ( ) );
                return;
            }
            updatePropertyFromAutomatedValue ( property, automatedValue );
        }
    }


    protected void localizeStringAttribute ( final StringAttribute property,
        final Supplier<String> localizedTextSupplier, final boolean mustBePresent )
    {
        // The base version reads the supplier once and sets the text; mustBePresent is only passed
        // on for overriding versions.
        property.setValue ( localizedTextSupplier.get ( ) );
    }


    public void localized ( final StringAttribute attribute, final Supplier<String> localizedTextSupplier )
    {
        // The supplier is read a single time here; later changes to the localized text are not
        // tracked by this method.
        attribute.setValue ( localizedTextSupplier.get ( ) );
    }


    public static void unautomate ( final Property<?> property )
    {
        // Defaults to mustBeAutomated true, so the caller is asserting that an automation exists
        // to remove.
        unautomate ( property, true );
    }


    public static void unautomate ( final Property<?> property, final boolean mustBeAutomated )
    {
        assert nick ( property != null );
        ( (Automatable) property.getParent ( ) ).removePropertyAutomation ( property, mustBeAutomated );
    }


    /**
     * Converts the value's content to what the property type stores. Null or a ListValue is stored
     * as the Value object itself, and that test comes first, so a ListValue is never unwrapped
     * even for numeric properties. Numeric content is narrowed, e.g. a value holding 2.7 into an
     * Int32Attribute gives 2 because intValue truncates. Content that is not a Number throws
     * ClassCastException for numeric properties.
     */
    private static void updatePropertyFromAutomatedValue ( final Property property, final Value automatedValue )
    {
        if ( automatedValue == null || automatedValue instanceof ListValue )
        {
            property.doSetValue ( automatedValue );
        } else if ( property instanceof DoubleAttribute )
        {
            property.doSetValue ( ( (Number) automatedValue.getValue ( ) ).doubleValue ( ) );
        } else if ( property instanceof FloatAttribute )
        {
            property.doSetValue ( ( (Number) automatedValue.getValue ( ) ).floatValue ( ) );
        } else if ( property instanceof Int64Attribute)
        {
            property.doSetValue ( ( (Number) automatedValue.getValue ( ) ).longValue ( ) );
        } else if ( property instanceof Int32Attribute)
        {
            // For an int property, an enum source yields its EnumValue id and a boolean source
            // yields 1 for true and 0 for false, before the generic Number path is tried.
            if ( automatedValue instanceof EnumAttribute )
            {
                property.doSetValue ( ( (EnumValue) ( (EnumAttribute) automatedValue).getValue ( ) ).getId ( ) );
            } else if ( automatedValue instanceof BooleanValue )
            {
                property.doSetValue ( ( (BooleanValue) automatedValue ).getBoolValue ( ) ? 1 : 0 );
            } else
                property.doSetValue ( ( (Number) automatedValue.getValue ( ) ).intValue ( ) );
        } else if ( property instanceof StringAttribute)
        {
            // Null content here would throw NullPointerException from toString.
            property.doSetValue ( automatedValue.getValue ( ).toString ( ) );
        } else
            property.doSetValue ( automatedValue.getValue ( ) );
    }


    // constructor

    protected Automatable ( )
    {
    }


    protected final void initAutomatable ( )
    {
        // initAutomatableProperties is inherited; this final wrapper gives subclasses one fixed
        // entry point for it.
        initAutomatableProperties ( );
    }


    // public methods

    public void connectExpressionsAndScripts ( final Supplier<EvaluationContext> contextSupplier )
    {
        assert nick ( contextSupplier != null );

        // Expressions connect first, so the initial property values they push are already set when
        // the property-change script listeners are attached in the last step. Each helper calls
        // the supplier only when its list exists, so it may be called zero to three times.
        connectExpressions ( contextSupplier );
        connectSignalScripts ( contextSupplier );
        connectPropertyChangeScripts ( contextSupplier );
    }


    /**
     * Registrations are kept; only live bindings are released, which resets each entry's connected
     * state so a later connectExpressionsAndScripts can bind them again.
     */
    public void disconnectExpressionsAndScripts ( )
    {
        final List<SignalScript> signalExpressions = (List<SignalScript>) getClientProperty (
            SIGNAL_SCRIPTS_KEY );
        // The lists are created only on first registration, so null simply means nothing of that
        // kind was ever registered.
        if ( signalExpressions != null )
        {
            for ( final SignalScript signalExpression : signalExpressions )
                signalExpression.disconnect ( );
        }

        final List<PropertyChangeScript> propertyChangeScripts = (List<PropertyChangeScript>) getClientProperty (
            PROPERTY_CHANGE_SCRIPTS_KEY );
        if ( propertyChangeScripts != null )
        {
            for ( final PropertyChangeScript propertyExpression : propertyChangeScripts )
                propertyExpression.disconnect ( );
        }

        final List<PropertyExpressionAutomation> propertyExpressionAutomations = (List<PropertyExpressionAutomation>) getClientProperty (
            PROPERTY_EXPRESSION_AUTOMATIONS_KEY );
        if ( propertyExpressionAutomations != null )
        {
            // Passing this lets each expression automation remove the PropertyAutomation that its
            // connect created on this object.
            for ( final PropertyExpressionAutomation expressionAutomation : propertyExpressionAutomations )
                expressionAutomation.disconnect ( this );
        }
    }


    // private methods

    private void connectExpressions ( final Supplier<EvaluationContext> contextSupplier )
    {
        final List<PropertyExpressionAutomation> expressionAutomations = (List<PropertyExpressionAutomation>) getClientProperty (
            PROPERTY_EXPRESSION_AUTOMATIONS_KEY );
        if ( expressionAutomations != null )
        {
            // One context is fetched per list and shared by every entry in it.
            final EvaluationContext context = contextSupplier.get ( );
            for ( final PropertyExpressionAutomation expressionAutomation : expressionAutomations )
                expressionAutomation.connect ( context );
        }
    }


    private void connectSignalScripts ( final Supplier<EvaluationContext> contextSupplier )
    {
        final List<SignalScript> signalExpressions = (List<SignalScript>) getClientProperty (
            SIGNAL_SCRIPTS_KEY );
        if ( signalExpressions != null )
        {
            final EvaluationContext context = contextSupplier.get ( );
            for ( final SignalScript signalScript : signalExpressions )
                signalScript.connect ( context );
        }
    }


    private void connectPropertyChangeScripts ( final Supplier<EvaluationContext> contextSupplier )
    {
        final List<PropertyChangeScript> listOfExpressions = (List<PropertyChangeScript>) getClientProperty (
            PROPERTY_CHANGE_SCRIPTS_KEY );
        if ( listOfExpressions != null )
        {
            final EvaluationContext context = contextSupplier.get ( );
            for ( final PropertyChangeScript propertyExpression : listOfExpressions )
                propertyExpression.connect ( context );
        }
    }


    @Override
    public void dispose ( )
    {
        // Dispose must run exactly once; the base class tracks the disposed flag.
        assert nick ( !hasBeenDisposed ( ) );

        final List<PropertyAutomation> automatedPropertiesList = (List<PropertyAutomation>) getClientProperty (
            AUTOMATED_PROPERTIES_LIST_KEY );
        if ( automatedPropertiesList != null )
        {
            // Each binding stops listening before the list is emptied, so automated values no
            // longer hold references back to these properties. Expression and script bindings are
            // released separately by disconnectExpressionsAndScripts.
            for ( final PropertyAutomation automation : automatedPropertiesList )
                automation.disconnect ( );
            automatedPropertiesList.clear ( );
        }

        markAsDisposed ( );

        assert nick ( hasBeenDisposed ( ) );
    }


    public void automateProperty ( final Property<?> property, final Value<?> automatedValue )
    {
        automateProperty ( property, automatedValue, false );
    }


    /**
     * Preconditions: the property belongs to this object, can be set, has no expression
     * automation, and has no value automation unless replacement is allowed.
     */
    public void automateProperty ( final Property<?> property, final Value<?> automatedValue , boolean allowReplaceOfExistingAutomation )
    {
        assert nick ( property != null );
        assert nick ( property.getParent ( ) == this );
        assert nick ( property.isSettable ( ) );
        assert nick ( allowReplaceOfExistingAutomation ? true : getAutomatedValue ( property ) == null );
        assert nick ( getPropertyAutomationExpression ( property ) == null );
        // When replacing, the old binding is disconnected and removed first, so
        // automatePropertyImpl then creates a fresh PropertyAutomation rather than swapping the
        // value in place.
        if ( allowReplaceOfExistingAutomation && getAutomatedValue ( property ) != null ) {
            removePropertyAutomation ( property );
        }
        automatePropertyImpl ( property, automatedValue );
    }


    /**
     * Unlike automateProperty, this skips the already-automated check: an entry with the same
     * property name gets its value swapped in place. Expression automations rely on that when
     * their result changes.
     */
    private void automatePropertyImpl ( final Property<?> property, final Value<?> automatedValue )
    {
        assert nick ( property != null );
        assert nick ( property.getParent ( ) == this );
        assert nick ( property.isSettable ( ) );
        assert nick ( automatedValue != null );
        assert nick ( automatedValue.isObservable ( ) || automatedValue instanceof ListValue);

        List<PropertyAutomation> automatedPropertiesList = (List<PropertyAutomation>) getClientProperty (
            AUTOMATED_PROPERTIES_LIST_KEY );
        if ( automatedPropertiesList == null )
        {
            // Initial capacity 1, since most objects automate few properties.
            automatedPropertiesList = new ArrayList<PropertyAutomation> ( 1 );
            setClientProperty ( AUTOMATED_PROPERTIES_LIST_KEY, automatedPropertiesList );
        }

        final String propertyName = property.getName ( );
        // Matching is by property name, not object identity, so at most one entry per name exists
        // in this list.
        for ( int i = 0; i < automatedPropertiesList.size ( ); i++ )
        {
            final PropertyAutomation automation = automatedPropertiesList.get ( i );
            if ( automation.getProperty ( ).getName ( ).equals ( propertyName ) )
            {
                automation.setAutomatedValue ( automatedValue );
                return;
            }
        }

        // The PropertyAutomation constructor pushes the current value into the property
        // immediately.
        automatedPropertiesList.add ( new PropertyAutomation ( property, automatedValue ) );

        assert nick ( isPropertyAutomated ( property ) );
        assert nick ( getAutomatedValue ( property ) == automatedValue );
    }


    public boolean isPropertyAutomated ( final Property<?> property )
    {
        // Only value bindings count; an expression automation that is not connected yet, or that
        // was applied once as a constant, reports false.
        return getAutomatedValue ( property ) != null;
    }


    public void removePropertyAutomation ( final Property<?> property )
    {
        removePropertyAutomation ( property, true );
    }


    /**
     * Removes the matching entry after unregistering its listener; the property keeps whatever
     * value it last received.
     */
    public void removePropertyAutomation ( final Property<?> property, final boolean mustBeAutomated )
    {
        assert nick ( property != null );
        assert nick ( property.getParent ( ) == this );
        assert nick ( mustBeAutomated ? getAutomatedValue ( property ) != null : true );

        final List<PropertyAutomation> automatedPropertiesList = (List<PropertyAutomation>) getClientProperty (
            AUTOMATED_PROPERTIES_LIST_KEY );
        if ( automatedPropertiesList != null )
        {
            final String propertyName = property.getName ( );
            for ( int i = 0; i < automatedPropertiesList.size ( ); i++ )
            {
                final PropertyAutomation automation = automatedPropertiesList.get ( i );
                if ( automation.getProperty ( ).getName ( ).equals ( propertyName ) )
                {
                    automation.disconnect ( );
                    automatedPropertiesList.remove ( i );
                    return;
                }
            }
        }

        // Reached only when no entry matched, which is allowed only when the caller passed
        // mustBeAutomated false.
        assert nick ( !mustBeAutomated );
    }


    /**
     * Returns the registered expression whether or not it is connected; after a connect it is the
     * semantically checked form that replaced the parsed one.
     */
    public Expression getPropertyAutomationExpression ( final String propertyName)
    {
        assert nick ( propertyName != null );
        assert nick ( !propertyName.isEmpty ( ) );

        final List<PropertyExpressionAutomation> propertyExpressionAutomations = (List<PropertyExpressionAutomation>) getClientProperty (
            PROPERTY_EXPRESSION_AUTOMATIONS_KEY );
        if ( propertyExpressionAutomations != null )
        {
            for ( final PropertyExpressionAutomation expressionAutomation : propertyExpressionAutomations )
                if ( expressionAutomation.mProperty.getName ( ).equals ( propertyName ) )
                    return expressionAutomation.mExpression;
        }
        return null;
    }


    public Expression getPropertyAutomationExpression ( final Property<?> property )
    {
        assert nick ( property != null );
        assert nick ( property.getParent ( ) == this );
        return getPropertyAutomationExpression ( property.getName ( ) );
    }


    /**
     * The expression is parsed now, but type checking and evaluation wait for connect. Parse
     * failures are rethrown unchecked as IllegalStateException; the syntax assertion above only
     * runs when assertions are enabled.
     */
    public void automateProperty ( final Property<?> property, final String expressionText )
    {
        assert nick ( property != null );
        assert nick ( property.getParent ( ) == this );
        assert nick ( !expressionText.isEmpty ( ) );
        assert nick ( ExpressionParser.isSyntacticallyValid ( expressionText ) );
        assert nick ( getAutomatedValue ( property ) == null );
        assert nick ( getPropertyAutomationExpression ( property ) == null );

        try
        {
            final Expression expression = ExpressionParser.parseExpression ( expressionText );

            final PropertyExpressionAutomation expressionAutomation = new PropertyExpressionAutomation ( property,
                expression );

            List<PropertyExpressionAutomation> propertyExpressionAutomations = (List<PropertyExpressionAutomation>) getClientProperty (
                PROPERTY_EXPRESSION_AUTOMATIONS_KEY );
            if ( propertyExpressionAutomations == null )
            {
                // Initial capacity 3 for the per-object expression list.
                propertyExpressionAutomations = new ArrayList<PropertyExpressionAutomation> ( 3 );
                setClientProperty ( PROPERTY_EXPRESSION_AUTOMATIONS_KEY, propertyExpressionAutomations );
            }
            propertyExpressionAutomations.add ( expressionAutomation );
        } catch ( final ExpressionException e )
        {
            throw new IllegalStateException ( e );
        }

        assert nick ( getPropertyAutomationExpression ( property ) != null );
    }


    /**
     * The script text is parsed in the SignalScript constructor, so syntax errors throw here;
     * checking against the signal's parameters waits for connect. Several scripts may be
     * registered for the same signal.
     */
    public void onSignal ( final Signal<? extends SignalEvent> signal, final String scriptText )
    {
        assert nick ( signal != null );
        assert nick ( signal.getParent ( ) == this );

        List<SignalScript> signalExpressions = (List<SignalScript>) getClientProperty (
            SIGNAL_SCRIPTS_KEY );
        if ( signalExpressions == null )
        {
            signalExpressions = new ArrayList<> ( );
            setClientProperty ( SIGNAL_SCRIPTS_KEY, signalExpressions );
        }

        signalExpressions.add ( new SignalScript ( signal, scriptText ) );
    }


    /**
     * As with signals, parsing happens now and the value and oldValue locals are declared for
     * checking at connect time.
     */
    public void onPropertyChange ( final Property<?> property, final String scriptText )
    {
        assert nick ( property != null );
        assert nick ( property.getParent ( ) == this );

        List<PropertyChangeScript> listOfExpressions = (List<PropertyChangeScript>) getClientProperty (
            PROPERTY_CHANGE_SCRIPTS_KEY );
        if ( listOfExpressions == null )
        {
            listOfExpressions = new ArrayList<PropertyChangeScript> ( );
            setClientProperty ( PROPERTY_CHANGE_SCRIPTS_KEY, listOfExpressions );
        }

        listOfExpressions.add ( new PropertyChangeScript ( property, scriptText ) );
    }

    public Value<?> getAutomatedValue ( final Property<?> property )
    {
        assert nick ( property != null );
        assert nick ( property.getParent ( ) == this );
        // Delegates to the name-based lookup, so the result matches what automatePropertyImpl and
        // removePropertyAutomation find.
        return getAutomatedValue ( property.getName ( ) );
    }

    public Value<?> getAutomatedValue ( final String propertyName )
    {
        final List<PropertyAutomation> automatedPropertiesList = (List<PropertyAutomation>) getClientProperty (
                AUTOMATED_PROPERTIES_LIST_KEY );
        if ( automatedPropertiesList == null )
        {
            // Null when no property on this object has ever had a value automation.
            return null;
        }
        for ( int i = 0; i < automatedPropertiesList.size ( ); i++ )
        {
            final PropertyAutomation automation = automatedPropertiesList.get ( i );
            if ( automation.getProperty ( ).getName ( ).equals ( propertyName ) )
            {
                // Entries in the list are always still connected, since both disconnect paths also
                // take them out of the list, so the non-null assertion inside holds.
                return automation.getAutomatedValue ( );
            }
        }

        return null;
    }

    public Object getClientProperty ( final Object key )
    {
        assert nick ( key != null );
        // The map is created on the first non-null set, so a null map simply means nothing is
        // stored.
        if ( mClientProperties == null )
            return null;
        return mClientProperties.get ( key );
    }


    public void setClientProperty ( final Object key, final Object value )
    {
        assert nick ( key != null );
        // Setting null removes the key, so the map never holds null values and absent and removed
        // keys read the same.
        if ( value != null )
        {
            if ( mClientProperties == null )
                mClientProperties = new HashMap<Object, Object> ( 5 );
            mClientProperties.put ( key, value );
        } else if ( mClientProperties != null )
        {
            mClientProperties.remove ( key );
        }
        assert nick ( Objects.equals ( getClientProperty ( key ), value ) );
    }


    // private fields

    private final static Object AUTOMATED_PROPERTIES_LIST_KEY = new Object ( );
    /**
     * Keys are distinct Object instances compared by identity, so no other key, even an
     * equal-looking one, can reach these entries.
     */
    private final static Object PROPERTY_EXPRESSION_AUTOMATIONS_KEY = new Object ( );
    private final static Object SIGNAL_SCRIPTS_KEY = new Object ( );
    private final static Object PROPERTY_CHANGE_SCRIPTS_KEY = new Object ( );

    /**
     * Holds the internal lists under the keys above plus any caller entries; null until the first
     * non-null setClientProperty.
     */
    private Map<Object, Object> mClientProperties;

    // private types

    private static class PropertyAutomation
            implements ValueChangedListener<Object>, IPropertyAutomation
    {

        // constructors

        public PropertyAutomation ( final Property<?> property, final Value<?> automatedValue )
        {
            assert nick ( property != null );
            assert nick ( automatedValue != null );
            assert nick ( automatedValue.isObservable ( ) || automatedValue instanceof ListValue);
            // The fields are raw types so updatePropertyFromAutomatedValue can take them without
            // generic casts.
            mProperty = property;
            mAutomatedValue = automatedValue;

            // A ListValue may be non-observable; it is still stored and pushed once, just without
            // a listener.
            if ( mAutomatedValue.isObservable ( ))
                mAutomatedValue.addListener ( this );

            // Pushing at construction makes the property match the value as soon as the binding
            // exists.
            updateValue ( );
        }


        // public methods

        public void disconnect ( )
        {
            assert nick ( mAutomatedValue != null );

            if ( mAutomatedValue.isObservable ( ) )
                mAutomatedValue.removeListener ( this );
            // Nulling the value makes updateValue a no-op for any late event, and
            // getAutomatedValue would then fail its assertion.
            mAutomatedValue = null;
        }


        public Value<?> getAutomatedValue ( )
        {
            assert nick ( mAutomatedValue != null );
            return mAutomatedValue;
        }
       public void setAutomatedValue ( final Value<?> automatedValue )
        {
            assert nick ( automatedValue != null );
            assert nick ( automatedValue.isObservable ( ) || automatedValue instanceof ListValue);

            assert nick ( mAutomatedValue != null );
            // An equal value leaves the listener and property untouched. Otherwise the listener
            // moves from the old value to the new one before the push, so only the current value
            // can trigger updates.
            if ( !mAutomatedValue.equals ( automatedValue) )
            {
                if ( mAutomatedValue.isObservable ( ) )
                    mAutomatedValue.removeListener ( this );
                mAutomatedValue = automatedValue;
                if ( mAutomatedValue.isObservable ( ) )
                    mAutomatedValue.addListener ( this );
                updateValue ( );
            }
        }


        // implementation of IPropertyAutomation interface

        @Override
        public Property<?> getProperty ( )
        {
            return mProperty;
        }


        // implementation of ValueChangedListener< T > interface

        @Override
        public void eventOccurred ( final ValueChangedEvent<? extends Object> event )
        {
            // The event payload is ignored; the current content is re-read from the value, so the
            // property always ends up with the latest state.
            updateValue ( );
        }


        // private methods

        private void updateValue ( )
        {
                // Guards against an event that arrives after disconnect.
                if (mAutomatedValue != null)
                {
                    updatePropertyFromAutomatedValue ( mProperty, mAutomatedValue );
                }
        }

        @Override
        public String toString ( )
        {
            // Shows the property and value together, so a binding is easy to find in logs.
            return "PropertyAutomation[property=" + mProperty + ",automated_value=" + mAutomatedValue + "]";
        }


        // private fields

        private final Property mProperty;
        private Value mAutomatedValue;

    }


    /**
     * Turns a stored expression into a live property binding when a context is supplied, and
     * removes it again on disconnect.
     */
    private static class PropertyExpressionAutomation implements ValueChangedListener<Object>
    {

        public PropertyExpressionAutomation ( final Property<?> property, final Expression expression )
        {
            assert nick ( property != null );
            assert nick ( expression != null );
            mProperty = property;
            mExpression = expression;
        }


        // public methods

        public void connect( final EvaluationContext evaluationContext )
        {
            try {
                // Connecting twice without a disconnect in between is a precondition violation.
                assert nick ( mExpressionValue == null );

                // Semantic checking happens once: the checked expression replaces the parsed one,
                // so a later reconnect skips this step. Failures are reported with the property
                // name and its owner.
                if ( mExpression.needsToBeChecked ( ) )
                {
                    final SemanticContext semanticContext = evaluationContext.getSemanticContext ( );
                    try
                    {
                        mExpression = mExpression.check ( semanticContext );
                        assert nick ( !mExpression.needsToBeChecked ( ) );
                    } catch (final ExpressionSemanticException e)
                    {
                        final String message = "Bad expression \"" + mExpression + "\" used for automating the " + mProperty.getName ( )
                                + " property for " + mProperty.getParent ( ).toString ( ) + ": " + e.getLocalizedMessage ( );
                        throw new IllegalStateException ( message );
                    }
                }

                final Type expressionType = mExpression.getType ( );
                mExpressionValue = GUIApplication.getInstance ( ).getExpressionValue ( mExpression, evaluationContext );
                final Automatable automatable = ( (Automatable) mProperty.getParent ( ) );
                // Three cases. A ValueType expression yields a Value whose content is itself a
                // Value: the outer one is observed and the inner one becomes the automated value,
                // so a change of the outer one rebinds the property. An observable plain
                // expression is automated directly. Anything else is a constant applied once with
                // no binding stored.
                if ( expressionType instanceof com.drarovan.ramona.type.ValueType )
                {
                    if ( mExpressionValue.isObservable ( ) )
                        mExpressionValue.addListener ( this );

                    // The inner Value must itself be observable or a ListValue, as
                    // automatePropertyImpl asserts.
                    automatable.automatePropertyImpl ( mProperty, (Value) mExpressionValue.getValue ( ) );
                } else if ( mExpressionValue.isObservable ( ) )
                {
                     automatable.automatePropertyImpl ( mProperty, mExpressionValue);
                } else
                    mProperty.doSetValue ( mExpressionValue.getValue ( ) );
                assert nick ( mExpressionValue != null );
            }
            catch ( RuntimeException e )
            {
                throw new IllegalStateException ( "Crash while connecting expression \"" + mExpression.toString ( ) + "\" for property "
                                + mProperty.getName ( ) +" in class " + mProperty.getParent().getDefinition().getName(), e);
            }
            catch ( Error e )
            {
                throw new IllegalStateException ( "Crash while connecting expression \"" + mExpression.toString ( ) + "\" for property "
                        + mProperty.getName ( ) +" in class " + mProperty.getParent().getDefinition().getName(), e);
            }
        }


        /**
         * Mirrors the cases in connect: the ValueType case drops its outer listener and the
         * binding, and the observable case drops the binding. A one-time constant has nothing to
         * remove, and the property keeps its value.
         */
        public void disconnect ( final Automatable automatable )
        {
            if ( mExpressionValue != null )
            {
                final Type expressionType = mExpression.getType ( );
                if ( expressionType instanceof com.drarovan.ramona.type.ValueType)
                {
                    if ( mExpressionValue.isObservable ( ) )
                        mExpressionValue.removeListener ( this );

                    // removePropertyAutomation is called with mustBeAutomated true, so the binding
                    // created in connect must still be present.
                    automatable.removePropertyAutomation ( mProperty );
                }
                else if ( mExpressionValue.isObservable ( ) )
                {
                    automatable.removePropertyAutomation ( mProperty );

                }
            }
            // Resetting to null allows connect to run again, which it asserts.
            mExpressionValue = null;
        }


        // implementation of ValueChangedListener< T > interface

        @Override
        public void eventOccurred ( final ValueChangedEvent<? extends Object> event )
        {
            assert nick ( mExpressionValue != null );
            final Automatable automatable = (Automatable) mProperty.getParent ( );
            // The outer value's new content becomes the automated value. Because connect already
            // created an entry for this property name, automatePropertyImpl swaps it in place
            // instead of adding a second one.
            automatable.automatePropertyImpl ( mProperty, (Value) event.getNewValue ( ));
        }


        // public methods

        @Override
        public String toString ( )
        {
            return "PropertyExpressionAutomation[property=" + mProperty + ",expression=\"" + mExpression.toString ( ) + "\"]";
        }


        // protected fields

        protected Expression mExpression;


        // private fields

        private final Property mProperty;
        /**
         * Null while disconnected; both connect's assertion and disconnect's early skip rely on
         * that.
         */
        private Value<?> mExpressionValue;

    }


    /**
     * Runs a script after each change of one property, with the new and old values bound as the
     * locals value and oldValue.
     */
    private static class PropertyChangeScript implements ValueChangedListener<Object>
    {

        public PropertyChangeScript ( final Property<?> property, final String script )
        {
            mProperty = property;
            try
            {
                // Parsing at construction makes onPropertyChange fail at once for bad syntax; the
                // checked exception is rethrown unchecked.
                mScript = ScriptParser.parseScript ( script );
            } catch (final ScriptParseException e)
            {
                throw new IllegalStateException ( "Cannot parse script for property change: " + e.getLocalizedMessage ( ) );
            }
        }


        // public methods

        public void connect( final EvaluationContext context )
        {
            assert nick ( context != null );
            assert nick ( mContext == null );
            mContext = context;
            // The listener is attached on every connect, but the script is checked only on the
            // first.
            mProperty.addListener ( this );

            if ( !mHasCheckedScript )
            {
                mHasCheckedScript = true;
                // A child semantic context keeps the value and oldValue declarations out of the
                // shared context.
                final SemanticContext semanticContext = new SemanticContext ( context.getSemanticContext ( ) );

                // Both locals take the property's value type, e.g. a string property gives two
                // string-typed locals for the checker.
                final Type typeOfValue = ( (IPropertyDefinition) mProperty.getDefinition ( ) ).getType ( ).getTypeOfValue ( );
                semanticContext.addLocalVariableDeclaration ( "value", typeOfValue );
                semanticContext.addLocalVariableDeclaration ( "oldValue", typeOfValue );

                try
                {
                    mScript.check ( semanticContext );
                } catch (final ScriptException e)
                {
                    throw new IllegalStateException ( "Bad script \"" + mScript + "\" for property change " + mProperty.getName ( ) + " in "
                            + mProperty.getParent ( ).toString ( ) + " :" + e.getLocalizedMessage ( ) );
                }
            }
        }


        public void disconnect ( )
        {
            // Only a connected script has a listener to remove, so disconnecting twice does
            // nothing the second time.
            if ( mContext != null )
                mProperty.removeListener ( this );
            mContext = null;
        }


        // implementation of ValueChangedListener< T > interface

        @Override
        public void eventOccurred ( final ValueChangedEvent<? extends Object> event )
        {
            // A fresh child context per event keeps locals from one run out of the next and out of
            // the shared context.
            final EvaluationContext context = new EvaluationContext ( mContext );
            context.addLocalVariable ( "value", event.getNewValue ( ) );
            // oldValue is bound only when the event carries one, although it is always declared
            // for checking.
            if ( event.hasOldValue ( ) )
            {
                context.addLocalVariable ( "oldValue", event.getOldValue ( ) );
            }

            try
            {
                mScript.execute ( context );
            } catch (final ScriptExecutionException e)
            {
                // Execution failures propagate as unchecked exceptions to whatever code set the
                // property.
                throw new IllegalStateException ( "Bad script \"" + mScript.toString ( ) + "\" for property change " + mProperty.getName ( )
                        + " in " + mProperty.getParent ( ).toString ( ) + " :" + e.getLocalizedMessage ( ) );
            }
        }


        // private fields

        private final Property mProperty;
        private final Instruction mScript;
        /**
         * Kept across disconnect, so a reconnected script is not checked again.
         */
        private boolean mHasCheckedScript;
        /**
         * Null while disconnected, so it also serves as the connected flag.
         */
        private EvaluationContext mContext;

    }


    /**
     * Runs a script each time a signal fires, binding the signal's declared parameters as locals
     * by name.
     */
    private static class SignalScript implements EventListener<Object>
    {

        public SignalScript ( final Signal<?> signal, final String script )
        {
            mSignal = signal;
            try
            {
                mScript = ScriptParser.parseScript ( script );
            } catch (final ScriptParseException e)
            {
                throw new IllegalStateException ( "Cannot parse script for signal: " + e.getLocalizedMessage ( ) );
            }
        }


        // public methods

        public void connect( final EvaluationContext context )
        {
            assert nick ( context != null );
            assert nick ( mContext == null );
            mContext = context;
            // As with property scripts, the listener is attached on each connect and checking
            // happens only on the first.
            mSignal.addListener ( this );

            if ( !mHasCheckedScript )
            {
                mHasCheckedScript = true;

                final SemanticContext semanticContext = new SemanticContext ( context.getSemanticContext ( ) );

                final SignalDefinition<?> signalDefinition = mSignal.getDefinition ( );
                int parameterIndex = 0;
                // Each parameter is declared under its own name and type, so the script can refer
                // to signal arguments by name.
                for (final ParameterDefinition parameterDefinition : signalDefinition.getParameterDefinitions ( ))
                {
                    semanticContext.addLocalVariableDeclaration ( parameterDefinition.getName ( ), parameterDefinition.getType ( ) );
                    ++parameterIndex;
                }

                try
                {
                    mScript.check ( semanticContext );
                } catch (final ScriptException e)
                {
                    throw new IllegalStateException ( "Bad script \"" + mScript + "\" for signal " + mSignal.getName ( ) + " in "
                            + mSignal.getParent ( ).toString ( ) + ": " + e.getLocalizedMessage ( ) );
                }
            }
        }


        public void disconnect ( )
        {
            if ( mContext != null )
                mSignal.removeListener ( this );
            mContext = null;
        }




        // implementation of EventListener< T > interface

        @SuppressWarnings ( "unchecked" )
        @Override
        public void eventOccurred ( final Object signalEvent )
        {
            final EvaluationContext context = new EvaluationContext ( mContext );
            final SignalDefinition<?> signalDefinition = mSignal.getDefinition ( );
            // Arguments are matched to definitions by position: for parameters (a, b), a gets
            // getParamAt(0) and b gets getParamAt(1).
            if ( signalEvent instanceof SignalEvent)
            {
                final SignalEvent event = (SignalEvent )signalEvent;
                int parameterIndex = 0;
                for (final ParameterDefinition parameterDefinition : signalDefinition.getParameterDefinitions ( ))
                {
                    context.addLocalVariable ( parameterDefinition.getName ( ), event.getParamAt ( parameterIndex ) );
                    ++parameterIndex;
                }
            } else
            {
                // a single ModelObject is passed as the only parameter instead of a SignalEvent
                assert nick(signalDefinition.getParameterDefinitionCount() == 1 );
                assert nick( signalEvent instanceof ModelObject );

                // The payload is bound under the name of the first and only parameter definition.
                context.addLocalVariable(signalDefinition.getParameterDefinitionAt(0).getName(), signalEvent);

            }

            try
            {
                mScript.execute ( context );
            } catch (final ScriptExecutionException e)
            {
                // Failures are rethrown with the signal name and owner to show which handler
                // broke.
                throw new IllegalStateException ( "Bad script \"" + mScript + "\" for signal " + mSignal.getName ( ) + " in "
                        + mSignal.getParent ( ).toString ( ) + ": " + e.getLocalizedMessage ( ) );
            }
        }


        // private fields

        private final Signal<?> mSignal;
        /**
         * Kept across disconnect, so reconnecting does not check the script again.
         */
        private boolean mHasCheckedScript;
        private final Instruction mScript;
        /**
         * Null while disconnected; disconnect and connect's assertion both depend on that.
         */
        private EvaluationContext mContext;

    }

}
