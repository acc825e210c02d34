/*
 * Describes the progress bar style collection to the reflection layer as a concrete subclass of
 * the StylesClass definition. It declares no new members but overrides the inherited styles
 * relationship so its elements are typed as ProgressBarStyle and owned STRONG. That definition is
 * built lazily on first request and cached in a private static field that any subclass definition
 * shares.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * ProgressBarStylesClass presents the ProgressBarStyles class definition in the model. The definition is bound to
 * ProgressBarStyles class.
 */
@SuppressWarnings("javadoc")
public class ProgressBarStylesClass<T extends ProgressBarStyles> extends StylesClass<T>
{
    // public constants
    
    public static final String CLASS_NAME = "progress_bar_styles";    //NON-NLS
    public static final String FULL_CLASS_NAME = "widget_theme.progress_bar_styles";    //NON-NLS
    public static final int CLASS_ID = 2214;
    
    /**
     * Built during static initialisation, before STYLES_DEFINITION's null initialiser runs, so the
     * styles definition must not be created from this constructor or it would be reset to null.
     */
    public static final ProgressBarStylesClass<ProgressBarStyles> CLASS_DEFINITION = new ProgressBarStylesClass<ProgressBarStyles>();
    
    public static final String STYLES_RELATIONSHIP_NAME = "styles";    //NON-NLS
    public static final int STYLES_RELATIONSHIP_ID = 7943;
    private static OneToManyRelationshipDefinition<? extends ProgressBarStyle> STYLES_DEFINITION = null;
    
    // constructors
    
    private ProgressBarStylesClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * This constructor allows to created subclasses of this class.
     * 
     * @param name name of the subclass
     * @param id id of the subclass
     */
    protected ProgressBarStylesClass(String name, int id)
    {
        super(name, id);
    }
    
    // class definition inherited methods
    
    @Override
    public void initParentClass()
    {
        // Parent is StylesClass's singleton, matching the superclass that doAddMembers and
        // addInvariants defer to.
        setParentClass(StylesClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Adds nothing beyond the superclass; this class changes the styles member only by
        // overriding getStylesRelationshipDefinition.
        super.doAddMembers(members);
    }
    
    @Override
    public void addInvariants()
    {
        super.addInvariants();        
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends ProgressBarStyles> getJavaClass()
    {
        return ProgressBarStyles.class;
    }

    @Override
    protected ProgressBarStyles allocate()
    {
        // Returns an object that has not gone through initProgressBarStyles, so, unlike
        // ProgressBarStyles.create, it does not add the Default and Status bar styles.
        return new ProgressBarStyles();
    }
    
    @Override
    public boolean isAbstract()
    {
        return false;
    }
    
    // member definitions
    
    @Override
    public OneToManyRelationshipDefinition<? extends ProgressBarStyle> getStylesRelationshipDefinition()
    {
        if (STYLES_DEFINITION == null)
        {
            // STRONG ownership with ProgressBarStyleClass as element class and the singular
            // literal "style", unlike the SHARED one-to-one colors in ProgressBarStyleClass.
            STYLES_DEFINITION = 
                new OneToManyRelationshipDefinition<ProgressBarStyle>(
                    STYLES_RELATIONSHIP_NAME,
                    STYLES_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ProgressBarStyleClass.CLASS_DEFINITION,
                    Ownership.STRONG,
                    "style",
                    0,
                    null,
                    392);
        }
        // Checked only with assertions enabled.
        assert WidgetThemeModule.check(STYLES_DEFINITION != null);
        return STYLES_DEFINITION;
    }
    
}
