package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * Definition of the GraphWidget class
 */
public class GraphWidgetClass<T extends GraphWidget> extends WidgetClass<T> {
    /**
     * CLASS_NAME and CLASS_ID are what the private constructor registers. FULL_CLASS_NAME is the
     * same name prefixed with the "complex_widgets." namespace.
     */
    public static final String CLASS_NAME = "graph_widget";
    public static final String FULL_CLASS_NAME = "complex_widgets.graph_widget";
    public static final int CLASS_ID = 2325;

    /**
     * Singleton instance of the class containing the meta-information required by the reflection API.
     */
    public static final GraphWidgetClass<GraphWidget> CLASS_DEFINITION =
            new GraphWidgetClass<GraphWidget>();
    /**
     * Each attribute ID below is used as a case label in the dispatch switches further down, so
     * IDs must be distinct. An ID that also belongs to a parent class would be answered here and
     * never reach the parent's handler.
     */
    public static final String X_MIN_ATTRIBUTE_NAME = "x_min";
    public static final int X_MIN_ATTRIBUTE_ID = 8318;
    /**
     * CLASS_DEFINITION is initialized before these explicit null initializers run. A definition
     * created by a getter while CLASS_DEFINITION is still being constructed would be reset to null
     * here, and would have recorded a null owning class. Getters must therefore only be called
     * after class initialization finishes.
     */
    private static DoubleAttributeDefinition X_MIN_DEFINITION = null;
    public static final String X_MAX_ATTRIBUTE_NAME = "x_max";
    public static final int X_MAX_ATTRIBUTE_ID = 8319;
    private static DoubleAttributeDefinition X_MAX_DEFINITION = null;
    public static final String Y_MIN_ATTRIBUTE_NAME = "y_min";
    public static final int Y_MIN_ATTRIBUTE_ID = 8320;
    private static DoubleAttributeDefinition Y_MIN_DEFINITION = null;
    public static final String Y_MAX_ATTRIBUTE_NAME = "y_max";
    public static final int Y_MAX_ATTRIBUTE_ID = 8321;
    private static DoubleAttributeDefinition Y_MAX_DEFINITION = null;
    public static final String DIP_MARGIN_ATTRIBUTE_NAME = "dip_margin";
    public static final int DIP_MARGIN_ATTRIBUTE_ID = 8322;
    private static Int32AttributeDefinition DIP_MARGIN_DEFINITION = null;
    public static final String Y_GAIN_ATTRIBUTE_NAME = "y_gain";
    public static final int Y_GAIN_ATTRIBUTE_ID = 15572;
    private static DoubleAttributeDefinition Y_GAIN_DEFINITION = null;

    /**
     * Initializes the class definition
     */
    private GraphWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Initializes a sub-class definition
     *
     * @param pClassName The name of the sub-class, excluding namespace and package
     * @param pClassID The ID of the sub-class
     */
    protected GraphWidgetClass(final String pClassName, final int pClassID) {
        super(pClassName, pClassID);
    }

    @Override
    public void initParentClass() {
        // Unmatched attribute IDs in every dispatcher below fall through to this parent's
        // handlers.
        this.setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> pMembers) {
        // Inherited members are added first, so this class's six attributes follow them in the
        // list, in the order written here.
        super.doAddMembers(pMembers);
        // Each getter creates its definition on first use, so building the member list also
        // instantiates all six definitions.
        this.addMember(this.getXMinAttributeDefinition(), pMembers);
        this.addMember(this.getXMaxAttributeDefinition(), pMembers);
        this.addMember(this.getYMinAttributeDefinition(), pMembers);
        this.addMember(this.getYMaxAttributeDefinition(), pMembers);
        this.addMember(this.getDipMarginAttributeDefinition(), pMembers);
        this.addMember(this.getYGainAttributeDefinition(), pMembers);
    }

    @Override
    public void addInvariants() {
        // No invariants beyond the parent's are added, so nothing here requires x_min < x_max or
        // y_min < y_max.
        super.addInvariants();
    }

    /**
     * @return The Java class of GraphWidget
     */
    public Class<? extends GraphWidget> getJavaClass() {
        return GraphWidget.class;
    }

    /**
     * Allocates an instance.
     *
     * @return A newly allocated instance
     */
    protected GraphWidget allocate() {
        // Returns a bare instance without going through GraphWidget.create(), unlike
        // newInstance().
        return new GraphWidget();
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
    public GraphWidget newInstance() {
        // Goes through the static factory, so the instance gets the same setup as any widget built
        // with create().
        return GraphWidget.create();
    }

    /**
     * @return <code>true</code> when this type is abstract
     */
    public boolean isAbstract() {
        return false;
    }

    /**
     * Provides the attribute definition for the x_min attribute of the {@link com.drarovan.widget.complex.GraphWidget}
     * class.
     *
     * @return The DoubleAttributeDefinition instance
     */
    public DoubleAttributeDefinition getXMinAttributeDefinition() {
        // Created lazily on first call and cached in the static field for all later calls.
        if (X_MIN_DEFINITION == null) {
            // Default is 0.0, paired with x_max's default of 1.0 to give a 0.0 to 1.0 span. Both
            // trailing arguments are null, whereas y_gain passes 0.0 and 1000.0 there.
            X_MIN_DEFINITION = new DoubleAttributeDefinition(X_MIN_ATTRIBUTE_NAME,
                    X_MIN_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0D, 394, null,
                    null);
        }
        // Evaluated only when assertions are enabled; the value is always non-null after the
        // branch above.
        assert ComplexWidgetsModule.check(X_MIN_DEFINITION != null);
        return X_MIN_DEFINITION;
    }

    /**
     * Provides the attribute definition for the x_max attribute of the {@link com.drarovan.widget.complex.GraphWidget}
     * class.
     *
     * @return The DoubleAttributeDefinition instance
     */
    public DoubleAttributeDefinition getXMaxAttributeDefinition() {
        if (X_MAX_DEFINITION == null) {
            // Default is 1.0, with null trailing arguments like x_min.
            X_MAX_DEFINITION = new DoubleAttributeDefinition(X_MAX_ATTRIBUTE_NAME,
                    X_MAX_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0D, 394, null,
                    null);
        }
        assert ComplexWidgetsModule.check(X_MAX_DEFINITION != null);
        return X_MAX_DEFINITION;
    }

    /**
     * Provides the attribute definition for the y_min attribute of the {@link com.drarovan.widget.complex.GraphWidget}
     * class.
     *
     * @return The DoubleAttributeDefinition instance
     */
    public DoubleAttributeDefinition getYMinAttributeDefinition() {
        if (Y_MIN_DEFINITION == null) {
            // Default is 0.0, paired with y_max's default of 1.0.
            Y_MIN_DEFINITION = new DoubleAttributeDefinition(Y_MIN_ATTRIBUTE_NAME,
                    Y_MIN_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0D, 394, null,
                    null);
        }
        assert ComplexWidgetsModule.check(Y_MIN_DEFINITION != null);
        return Y_MIN_DEFINITION;
    }

    /**
     * Provides the attribute definition for the y_max attribute of the {@link com.drarovan.widget.complex.GraphWidget}
     * class.
     *
     * @return The DoubleAttributeDefinition instance
     */
    public DoubleAttributeDefinition getYMaxAttributeDefinition() {
        if (Y_MAX_DEFINITION == null) {
            // Default is 1.0, with null trailing arguments like y_min.
            Y_MAX_DEFINITION = new DoubleAttributeDefinition(Y_MAX_ATTRIBUTE_NAME,
                    Y_MAX_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0D, 394, null,
                    null);
        }
        assert ComplexWidgetsModule.check(Y_MAX_DEFINITION != null);
        return Y_MAX_DEFINITION;
    }

    /**
     * Provides the attribute definition for the dip_margin attribute of the {@link com.drarovan.widget.complex.GraphWidget}
     * class.
     *
     * @return The Int32AttributeDefinition instance
     */
    public Int32AttributeDefinition getDipMarginAttributeDefinition() {
        if (DIP_MARGIN_DEFINITION == null) {
            // The only 32-bit attribute here. It defaults to 0, and its trailing pair spans the
            // full int range, Integer.MIN_VALUE to Integer.MAX_VALUE.
            DIP_MARGIN_DEFINITION = new Int32AttributeDefinition(DIP_MARGIN_ATTRIBUTE_NAME,
                    DIP_MARGIN_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394,
                    Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert ComplexWidgetsModule.check(DIP_MARGIN_DEFINITION != null);
        return DIP_MARGIN_DEFINITION;
    }

    /**
     * Provides the attribute definition for the y_gain attribute of the {@link com.drarovan.widget.complex.GraphWidget}
     * class.
     *
     * @return The DoubleAttributeDefinition instance
     */
    public DoubleAttributeDefinition getYGainAttributeDefinition() {
        if (Y_GAIN_DEFINITION == null) {
            // Defaults to 1.0. It is the only double attribute here with non-null trailing
            // arguments, 0.0 and 1000.0.
            Y_GAIN_DEFINITION = new DoubleAttributeDefinition(Y_GAIN_ATTRIBUTE_NAME,
                    Y_GAIN_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0D, 394, 0.0D,
                    1000.0D);
        }
        assert ComplexWidgetsModule.check(Y_GAIN_DEFINITION != null);
        return Y_GAIN_DEFINITION;
    }

    /**
     * Provides generic access for the 32-bit integer attribute value.
     *
     * @param pObject The object to initialize the value in
     * @param pAttributeID The ID of the attribute
     * @param pValue The attribute value to be stored in the object
     */
    protected void initInt32AttributeValue(final T pObject, final int pAttributeID,
            final int pValue) {
        // Preconditions for every dispatcher: a non-null object and a non-zero attribute ID. They
        // are checked only when assertions are enabled.
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case DIP_MARGIN_ATTRIBUTE_ID:
            {
                // Writes the field directly instead of calling setDipMargin, unlike
                // setInt32AttributeValue.
                pObject.mDipMargin = pValue;
                break;
            }

            default:
                super.initInt32AttributeValue(pObject, pAttributeID, pValue);
                break;
        }
    }

    /**
     * Provides generic access for the 32-bit integer attribute value.
     *
     * @param pObject The object to access the attribute from
     * @param pAttributeID The ID of the attribute
     */
    public int getInt32AttributeValue(final T pObject, final int pAttributeID) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            // The managed object ID is answered here from getManagedObjectID rather than being
            // left to the parent.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            {
                return pObject.getManagedObjectID();
            }

            case DIP_MARGIN_ATTRIBUTE_ID:
            {
                return pObject.getDipMargin();
            }

            default:
                // Any ID not handled in this class, including unknown ones, is left to the parent
                // class to resolve.
                return super.getInt32AttributeValue(pObject, pAttributeID);
        }
    }

    /**
     * Provides generic access for the 32-bit integer attribute value.
     *
     * @param pObject The object to modify the attribute in
     * @param pAttributeID The ID of the attribute
     * @param pValue The new value for the attribute
     */
    public void setInt32AttributeValue(final T pObject, final int pAttributeID, final int pValue) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case DIP_MARGIN_ATTRIBUTE_ID:
            {
                // The public path calls setDipMargin; doSetInt32AttributeValue calls
                // doSetDipMargin instead. The two must stay paired per attribute.
                pObject.setDipMargin(pValue);
                break;
            }

            default:
                super.setInt32AttributeValue(pObject, pAttributeID, pValue);
                break;
        }
    }

    /**
     * Provides generic access for the 32-bit integer attribute value.
     *
     * @param pObject The object to modify the attribute in
     * @param pAttributeID The ID of the attribute
     * @param pValue The new value for the attribute
     */
    public void doSetInt32AttributeValue(final T pObject, final int pAttributeID, final int pValue) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case DIP_MARGIN_ATTRIBUTE_ID:
            {
                pObject.doSetDipMargin(pValue);
                break;
            }

            default:
                super.doSetInt32AttributeValue(pObject, pAttributeID, pValue);
                break;
        }
    }

    /**
     * Provides generic access for the 32-bit integer attribute value.
     *
     * @param pObject The object to listen on
     * @param pAttributeID The ID of the attribute
     * @param pListener The listener to be notified about changes
     */
    public void addInt32AttributeListener(final T pObject, final int pAttributeID,
            final EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case DIP_MARGIN_ATTRIBUTE_ID:
            {
                // Listeners registered here must be removed through removeInt32AttributeListener
                // with the same ID to reach removeDipMarginListener.
                pObject.addDipMarginListener(pListener);
                break;
            }

            default:
                super.addInt32AttributeListener(pObject, pAttributeID, pListener);
                break;
        }
    }

    /**
     * Provides generic access for the 32-bit integer attribute value.
     *
     * @param pObject The object to remove the listener from
     * @param pAttributeID The ID of the attribute
     * @param pListener The listener to be removed
     */
    public void removeInt32AttributeListener(final T pObject, final int pAttributeID,
            final EventListener<? super ValueChangedEvent<Integer>> pListener) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case DIP_MARGIN_ATTRIBUTE_ID:
            {
                pObject.removeDipMarginListener(pListener);
                break;
            }

            default:
                super.removeInt32AttributeListener(pObject, pAttributeID, pListener);
                break;
        }
    }

    /**
     * Provides generic access for the double attribute value.
     *
     * @param pObject The object to initialize the value in
     * @param pAttributeID The ID of the attribute
     * @param pValue The attribute value to be stored in the object
     */
    protected void initDoubleAttributeValue(final T pObject, final int pAttributeID,
            final double pValue) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case X_MIN_ATTRIBUTE_ID:
            {
                // All five double attributes are stored straight into their fields, bypassing the
                // setters used by setDoubleAttributeValue.
                pObject.mXMin = pValue;
                break;
            }

            case X_MAX_ATTRIBUTE_ID:
            {
                pObject.mXMax = pValue;
                break;
            }

            case Y_MIN_ATTRIBUTE_ID:
            {
                pObject.mYMin = pValue;
                break;
            }

            case Y_MAX_ATTRIBUTE_ID:
            {
                pObject.mYMax = pValue;
                break;
            }

            case Y_GAIN_ATTRIBUTE_ID:
            {
                pObject.mYGain = pValue;
                break;
            }

            default:
                super.initDoubleAttributeValue(pObject, pAttributeID, pValue);
                break;
        }
    }

    /**
     * Provides generic access for the double attribute value.
     *
     * @param pObject The object to access the attribute from
     * @param pAttributeID The ID of the attribute
     */
    public double getDoubleAttributeValue(final T pObject, final int pAttributeID) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            // Opacity is handled in get, set and the listener methods.
            // initDoubleAttributeValue and doSetDoubleAttributeValue have no case for it, so there
            // it goes to the parent.
            case OPACITY_ATTRIBUTE_ID:
            {
                return pObject.getOpacity();
            }

            case X_MIN_ATTRIBUTE_ID:
            {
                return pObject.getXMin();
            }

            case X_MAX_ATTRIBUTE_ID:
            {
                return pObject.getXMax();
            }

            case Y_MIN_ATTRIBUTE_ID:
            {
                return pObject.getYMin();
            }

            case Y_MAX_ATTRIBUTE_ID:
            {
                return pObject.getYMax();
            }

            case Y_GAIN_ATTRIBUTE_ID:
            {
                return pObject.getYGain();
            }

            default:
                return super.getDoubleAttributeValue(pObject, pAttributeID);
        }
    }

    /**
     * Provides generic access for the double attribute value.
     *
     * @param pObject The object to modify the attribute in
     * @param pAttributeID The ID of the attribute
     * @param pValue The new value for the attribute
     */
    public void setDoubleAttributeValue(final T pObject, final int pAttributeID,
            final double pValue) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case OPACITY_ATTRIBUTE_ID:
            {
                // Matches the opacity case in getDoubleAttributeValue, so reads and writes of
                // opacity through this class agree.
                pObject.setOpacity(pValue);
                break;
            }

            case X_MIN_ATTRIBUTE_ID:
            {
                pObject.setXMin(pValue);
                break;
            }

            case X_MAX_ATTRIBUTE_ID:
            {
                pObject.setXMax(pValue);
                break;
            }

            case Y_MIN_ATTRIBUTE_ID:
            {
                pObject.setYMin(pValue);
                break;
            }

            case Y_MAX_ATTRIBUTE_ID:
            {
                pObject.setYMax(pValue);
                break;
            }

            case Y_GAIN_ATTRIBUTE_ID:
            {
                pObject.setYGain(pValue);
                break;
            }

            default:
                super.setDoubleAttributeValue(pObject, pAttributeID, pValue);
                break;
        }
    }

    /**
     * Provides generic access for the double attribute value.
     *
     * @param pObject The object to modify the attribute in
     * @param pAttributeID The ID of the attribute
     * @param pValue The new value for the attribute
     */
    public void doSetDoubleAttributeValue(final T pObject, final int pAttributeID,
            final double pValue) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case X_MIN_ATTRIBUTE_ID:
            {
                // Each doSet call pairs with the same attribute's set call in
                // setDoubleAttributeValue.
                pObject.doSetXMin(pValue);
                break;
            }

            case X_MAX_ATTRIBUTE_ID:
            {
                pObject.doSetXMax(pValue);
                break;
            }

            case Y_MIN_ATTRIBUTE_ID:
            {
                pObject.doSetYMin(pValue);
                break;
            }

            case Y_MAX_ATTRIBUTE_ID:
            {
                pObject.doSetYMax(pValue);
                break;
            }

            case Y_GAIN_ATTRIBUTE_ID:
            {
                pObject.doSetYGain(pValue);
                break;
            }

            default:
                super.doSetDoubleAttributeValue(pObject, pAttributeID, pValue);
                break;
        }
    }

    /**
     * Provides generic access for the double attribute value.
     *
     * @param pObject The object to listen on
     * @param pAttributeID The ID of the attribute
     * @param pListener The listener to be notified about changes
     */
    public void addDoubleAttributeListener(final T pObject, final int pAttributeID,
            final EventListener<? super ValueChangedEvent<Double>> pListener) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case OPACITY_ATTRIBUTE_ID:
            {
                // The add and remove methods must list the same IDs, or a listener added here
                // could not be removed through the generic path.
                pObject.addOpacityListener(pListener);
                break;
            }

            case X_MIN_ATTRIBUTE_ID:
            {
                pObject.addXMinListener(pListener);
                break;
            }

            case X_MAX_ATTRIBUTE_ID:
            {
                pObject.addXMaxListener(pListener);
                break;
            }

            case Y_MIN_ATTRIBUTE_ID:
            {
                pObject.addYMinListener(pListener);
                break;
            }

            case Y_MAX_ATTRIBUTE_ID:
            {
                pObject.addYMaxListener(pListener);
                break;
            }

            case Y_GAIN_ATTRIBUTE_ID:
            {
                pObject.addYGainListener(pListener);
                break;
            }

            default:
                super.addDoubleAttributeListener(pObject, pAttributeID, pListener);
                break;
        }
    }

    /**
     * Provides generic access for the double attribute value.
     *
     * @param pObject The object to remove the listener from
     * @param pAttributeID The ID of the attribute
     * @param pListener The listener to be removed
     */
    public void removeDoubleAttributeListener(final T pObject, final int pAttributeID,
            final EventListener<? super ValueChangedEvent<Double>> pListener) {
        assert ComplexWidgetsModule.check(pObject != null);
        assert ComplexWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID) {
            case OPACITY_ATTRIBUTE_ID:
            {
                pObject.removeOpacityListener(pListener);
                break;
            }

            case X_MIN_ATTRIBUTE_ID:
            {
                pObject.removeXMinListener(pListener);
                break;
            }

            case X_MAX_ATTRIBUTE_ID:
            {
                pObject.removeXMaxListener(pListener);
                break;
            }

            case Y_MIN_ATTRIBUTE_ID:
            {
                pObject.removeYMinListener(pListener);
                break;
            }

            case Y_MAX_ATTRIBUTE_ID:
            {
                pObject.removeYMaxListener(pListener);
                break;
            }

            case Y_GAIN_ATTRIBUTE_ID:
            {
                pObject.removeYGainListener(pListener);
                break;
            }

            default:
                super.removeDoubleAttributeListener(pObject, pAttributeID, pListener);
                break;
        }
    }

}
