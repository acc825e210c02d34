package com.drarovan.widget.text;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.values.StringValue;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.text.iface.IMultiLineTextWidget;

/**
 * A read-only multi-line text display. The constructor is protected, so instances come from the
 * static create methods.
 */
public class MultiLineTextWidget extends MultiLineTextWidgetBase implements IMultiLineTextWidget
{

    /**
     * Creates a new instances that has been properly initialized.
     * 
     * @return The new instance.
     */
    public static MultiLineTextWidget create ()
    {
        MultiLineTextWidget _newObject = new MultiLineTextWidget ();
        _newObject.initMultiLineTextWidget ();
        // afterConstruction runs only after init, so it sees the document and the read-only state
        // already in place.
        _newObject.afterConstruction ();
        return _newObject;
    }

    /**
     * Creates a new instances that has been properly initialized and sets the text to a given automated value.
     * 
     * @param text The automated text value.
     * @return The new instance.
     */
    public static MultiLineTextWidget create (StringValue text)
    {
        final MultiLineTextWidget _newObject = create ();
        // The text attribute is automated only after full construction, once the document exists.
        automate (_newObject.getTextAttribute (), text);
        return _newObject;
    }

    /**
     * Creates a new instances that has been properly initialized and sets the text to a given string.
     * 
     * @param text The text to set.
     * @return The new instance.
     */
    public static MultiLineTextWidget create (String text)
    {
        MultiLineTextWidget _newObject = create ();
        _newObject.setText (text);
        return _newObject;
    }

    public static MultiLineTextWidget createLocalized (String key)
    {
        MultiLineTextWidget _newObject = create ();
        localizeWithKey (_newObject.getTextAttribute (), key);
        return _newObject;
    }

    /**
     * Default constructor.
     */
    protected MultiLineTextWidget ()
    {
    }

    @Override
    public void localize (Object key)
    {
        // The text is bound to the localized label for the key first, and then the superclass
        // localizes the rest.
        localize (getTextAttribute (), () -> getLocalizedLabel (key), true);
        super.localize (key);
    }

    protected final void initMultiLineTextWidget ()
    {
        // The editor document is built over this widget's own text attribute.
        super.initMultiLineTextInputWidget (new StringValueTextDocument (this.getTextAttribute ()));
        initMultiLineTextWidgetProperties ();
        // Read-only is set after the base initialisation, so it replaces whatever editable state
        // that initialisation left.
        setIsReadOnly (true);
        setTextColorStyle (getColorTheme ().getMediumLightTextColor ());
        setHeightResizePolicy (PreferredLengthPolicy.getInstance ());
    }

    @Override
    public boolean shouldEditStringAttributeWithMultiLine (StringAttribute attribute)
    {
        // One attribute definition, matched by its numeric ID, is always edited multi-line. Every
        // other attribute defers to the superclass.
        if( attribute.getDefinition ().getID () == 10372)
        {
            return true;
        }

        return super.shouldEditStringAttributeWithMultiLine (attribute);
    }
}
