package com.drarovan.widget.numeric;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * @hidden
 * Class for SliderHandleWidget.
 */
public class SliderHandleWidgetClass<T extends SliderHandleWidget> extends WidgetClass<T> {

    /**
     * @hidden
     * the class name information
     */
    public static final String CLASS_NAME = "slider_handle_widget";
    public static final String FULL_CLASS_NAME = "numeric_widgets.slider_handle_widget";
    public static final int CLASS_ID = 2286;

    /**
     * @hidden
     * the class definition
     */
    public static final SliderHandleWidgetClass<SliderHandleWidget> CLASS_DEFINITION = new SliderHandleWidgetClass<SliderHandleWidget>();

    /**
     * @hidden
     * Default constructor.
     */
    private SliderHandleWidgetClass() {
        // Private, so CLASS_DEFINITION is the only instance with this name and id; subclasses pass
        // their own name and id through the protected constructor.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * @hidden
     * Constructor for subclasses with their own name and id.
     */
    protected SliderHandleWidgetClass(final String className,
                                      final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Links to the widget class definition, so inherited members and invariants come from
        // there.
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    /**
     * @hidden
     * scheme declaration
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> result) {
        // Declares no members beyond those of the parent class.
        super.doAddMembers(result);
    }

    /**
     * @hidden
     * declare invariants
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends SliderHandleWidget> getJavaClass() {
        return SliderHandleWidget.class;
    }

    @Override
    protected SliderHandleWidget allocate() {
        // Returns a bare instance without running initialization, unlike newInstance, which goes
        // through create.
        return new SliderHandleWidget();
    }

    /**
     * @hidden
     * Returns whether this class can be constructed by calling
     * {@link #newInstance()}.
     */
    @Override
    public boolean hasDefaultConstructor() {
        // Holds because newInstance needs no arguments.
        return true;
    }

    @Override
    public SliderHandleWidget newInstance() {
        return SliderHandleWidget.create();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

}
