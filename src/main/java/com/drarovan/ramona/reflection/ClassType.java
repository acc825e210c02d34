package com.drarovan.ramona.reflection;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.type.ClassOrInterfaceType;

/**
 * This class expresses the model object class type concept.
 */
public class ClassType<T extends IModelObject> extends ClassOrInterfaceType
{
    /**
     * Constructor.
     * @param classDefinition The definition of the model object class represented by this object.
     */
    public ClassType(ClassDefinition<T> classDefinition)
    {
        // A class type always needs a definition. The null check runs only when assertions are
        // enabled.
        assert RamonaCoreJavaProject.nick(classDefinition != null);
        mClassDefinition = classDefinition;
    }

    @Override
    public ClassDefinition<T> getClassDefinition ()
    {
        return mClassDefinition;
    }


    @Override
    public boolean isClassType ()
    {
        // Class and interface types are exclusive: this returns true and isInterfaceType returns
        // false.
        return true;
    }


    @Override
    public boolean isInterfaceType ()
    {
        return false;
    }

    /**
     * The definition of the model object class represented by this object.
     */
    private final ClassDefinition<T> mClassDefinition;


}
