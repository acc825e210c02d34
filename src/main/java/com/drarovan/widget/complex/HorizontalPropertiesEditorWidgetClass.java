package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Definition of the HorizontalPropertiesEditorWidget class
 */
public class HorizontalPropertiesEditorWidgetClass<T extends HorizontalPropertiesEditorWidget> extends PropertiesEditorWidgetClass<T> {
    /**
     * CLASS_NAME and CLASS_ID are passed to the parent constructor for the reflection registry.
     */
    public static final String CLASS_NAME = "horizontal_properties_editor_widget";
    public static final String FULL_CLASS_NAME = "complex_widgets.horizontal_properties_editor_widget";
    public static final int CLASS_ID = 2321;
    
    /**
     * Singleton instance of the class containing the meta-information required by the reflection API.
     */
    public static final HorizontalPropertiesEditorWidgetClass<HorizontalPropertiesEditorWidget> CLASS_DEFINITION = new HorizontalPropertiesEditorWidgetClass<HorizontalPropertiesEditorWidget>();
    
    /**
     * Initializes the class definition
     */
    private HorizontalPropertiesEditorWidgetClass() {
        // Only used for CLASS_DEFINITION; subclasses supply their own name and ID.
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Initializes a sub-class definition
     *
     * @param pClassName The name of the sub-class, excluding namespace and package
     * @param pClassID The ID of the sub-class
     */
    protected HorizontalPropertiesEditorWidgetClass(final String pClassName, final int pClassID) {
        super(pClassName, pClassID);
    }
    
    public void initParentClass() {
        // Unhandled members and attributes resolve through PropertiesEditorWidgetClass.
        this.setParentClass(PropertiesEditorWidgetClass.CLASS_DEFINITION);
    }
    
    protected void doAddMembers(final List<MemberDefinition> pMembers) {
        // This class declares no members of its own; the list holds only inherited ones.
        super.doAddMembers(pMembers);
    }
    
    public void addInvariants() {
        super.addInvariants();
    }
    
    /**
     * @return The Java class of HorizontalPropertiesEditorWidget
     */
    public Class<? extends HorizontalPropertiesEditorWidget> getJavaClass() {
        return HorizontalPropertiesEditorWidget.class;
    }
    
    /**
     * Allocates an instance.
     *
     * @return A newly allocated instance
     */
    protected HorizontalPropertiesEditorWidget allocate() {
        // Returns a bare instance without the setup done by
        // HorizontalPropertiesEditorWidget.create().
        return new HorizontalPropertiesEditorWidget();
    }
    
    /**
     * @return <code>true</code> when this class has a default constructor
     */
    public boolean hasDefaultConstructor() {
        return true;
    }
    
    /**
     * Creates a new instance.
     */
    public HorizontalPropertiesEditorWidget newInstance() {
        // Uses the static factory, so the result is fully initialized and invariant-checked when
        // assertions are enabled.
        return HorizontalPropertiesEditorWidget.create();
    }
    
    /**
     * @return <code>true</code> when this type is abstract
     */
    public boolean isAbstract() {
        return false;
    }
    
}
