/*
 * Base for numeric widgets whose double value is bound to an automatable property. Each value
 * written through doSetValue is quantized first, then optionally mirrored into the tooltip and
 * handed to a consumer. Display, drag tooltip, hover and editing texts all come from a value text
 * provider, which falls back to a shared integer or default provider depending on integer mode.
 * Subclasses call initNumericWidget while constructing, and configureFromValue binds a value
 * object and derives integer mode from its type.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.IntegerValue;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.numeric.iface.INumericWidget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.function.Consumer;

public abstract class NumericWidget  extends NumericWidgetBase implements INumericWidget {
    protected NumericWidget () {
    }

    protected final void initNumericWidget() {
        initWidget();
        initNumericWidgetProperties();
    }

    @Override
    public void dispose() {
        // Clearing the provider runs disconnectFromValueTextProvider on the current one before the
        // base disposal.
        setValueTextProvider(null);
        super.dispose();
    }

    public void configureFromValue (
            final NumericValue<? extends Number> valueObject )
    {
        // The value object must be non-null; integer mode then follows its type, so an
        // IntegerValue makes IntegerValueTextProvider the fallback formatter.
        assert GuiToolkitCoreProject.nick( valueObject != null );

        automateProperty( getValueAttribute(), valueObject );
        doSetIsIntegerValue( valueObject instanceof IntegerValue );
    }

    @Override
    protected void doSetValue (final double value) {
        // The quantized value, not the raw argument, is what gets stored, shown in the tooltip and
        // passed to the consumer; without a quantization provider the no-quantization instance is
        // used.
        final double quantizedValue = getValueQuantizationProvider().quantizeValue( value );
        super.doSetValue( quantizedValue );

        if (shouldUpdateTooltipFromValueProvider())
            setTooltipText( getValueTextForDisplay(false) );

        // The consumer is called on every doSetValue call, and a null consumer means none is
        // registered.
        if ( mValueConsumer != null)
            mValueConsumer.accept( quantizedValue );
    }

    protected String getValueTextForEditing ()
    {
        final ValueTextProvider valueTextProvider = getValueTextProvider();
        // getValueTextProvider supplies a fallback instance when no provider has been set.
        return valueTextProvider.getValueTextForEditing( getValue() );
    }

    protected String getValueTextForDisplay (
            final boolean isDragTooltip)
    {
        final ValueTextProvider valueTextProvider = getValueTextProvider();
        // Drag tooltips use getValueText with both flags true, while normal display uses the
        // decorated text.
        if (isDragTooltip)
            return valueTextProvider.getValueText( getValue(), true, true );
        else
            return valueTextProvider.getDecoratedText( getValue() );
    }

    /**
     * Return the {@link Object} that represents the "target" represented by the way the value
     * is automated in the case of the {@link NumericWidget} is the value within an
     * automatable property intended to model this value.
     */
    @Override
    public Object getTarget () {
        return getAutomatedValue( getValueAttribute() );
    }

    @Override
    public StringValue getHoverInfoDescription ()
    {
        return ConstantStringValue.get( getValueTextForDisplay( true ) );
    }

    @Override
    public boolean canBeFocused () {
        return true;
    }

    @Override
    protected boolean canHaveHoverInfo () {
        return true;
    }

    public void setValueTextProvider (final ValueTextProvider provider) {
        // Setting the same provider again does nothing, so the disconnect and connect hooks each
        // run once per actual change; passing null only disconnects.
        if ( provider != mValueTextProvider ) {
            //  Disconnect from the prior provider, if we are connected to one.
            if ( mValueTextProvider != null )
                disconnectFromValueTextProvider( mValueTextProvider );

            mValueTextProvider = provider;

            //  Reconnect to this provider.
            if ( mValueTextProvider != null )
                connectToValueTextProvider( mValueTextProvider );

            if (shouldUpdateTooltipFromValueProvider())
                setTooltipText(getValueTextForDisplay(false));
        }
    }

    /**
     * Empty hooks that subclasses can override to attach to or detach from a provider.
     */
    protected void connectToValueTextProvider ( final ValueTextProvider valueTextProvider )
    {
    }

    protected void disconnectFromValueTextProvider (final ValueTextProvider valueTextProvider)
    {
    }

    /**
     * The fallback is chosen on each call, so a later change of integer mode switches the
     * formatter without needing to set the provider again.
     */
    public ValueTextProvider getValueTextProvider () {
        if ( mValueTextProvider != null)
            return mValueTextProvider;
        else
        if ( isIntegerValue() )
            return IntegerValueTextProvider.getInstance();
        else
            return DefaultValueTextProvider.getInstance();
    }

    public ValueQuantizationProvider getValueQuantizationProvider ()
    {
        // A null quantization provider means values are stored unchanged through the
        // no-quantization instance.
        if ( mValueQuantizationProvider != null)
            return mValueQuantizationProvider;
        else
            return NoQuantizationValueQuantizationProvider.getInstance();
    }

    public void setValueQuantizationProvider ( final ValueQuantizationProvider
        valueQuantizationProvider )
    {
        mValueQuantizationProvider = valueQuantizationProvider;
    }

    public void setRunnableToRunAtEndOfChange (Runnable runnableToRunAtEndOfChange) {
        mRunnableToRunAtEndOfChange = runnableToRunAtEndOfChange;
    }

    public void setValueConsumer(Consumer<Double> valueConsumer) {
        this.mValueConsumer = valueConsumer;
    }

    @Override
    protected void valueChanged (double oldValue) {
        super.valueChanged( oldValue );

        repaintAtEndOfEvent();
    }

    @Override
    protected void overriddenValueColorChanged (ColorStyle oldValue) {
        super.overriddenValueColorChanged( oldValue );

        repaint();
    }

    @Override
    protected void overriddenTextColorChanged (ColorStyle oldValue) {
        super.overriddenTextColorChanged( oldValue );

        repaint();
    }

    /**
     * Null means the integer or default fallback provider applies.
     */
    protected ValueTextProvider mValueTextProvider = null;

    private ValueQuantizationProvider mValueQuantizationProvider = null;

    protected Runnable mRunnableToRunAtEndOfChange;

    protected Consumer<Double> mValueConsumer;
}
