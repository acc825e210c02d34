/*
 * Fills a menu with the parameterless operations of a model object in two groups: first the
 * operations returning void, then those returning a value.
 */
package com.drarovan.widget.debug;

import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.menu.MenuWidget;

import java.util.List;

public class DebugMenuUtilities
{
    public static void addOperationsMenuItems(MenuWidget wMenu, ModelObject object)
    {
        boolean hasAddedOperation;
        
        List<Member> members = object.getMembers();
        
        hasAddedOperation = false;
        
        for (Member member: members)
        {
            if (member instanceof Operation operation)
            {
                // Void is detected by identity with the VoidType singleton, and operations that
                // take any parameter are left out of both groups.
                if (((operation.getDefinition().getParameterDefinitionCount() == 0) && 
                    (operation.getDefinition().getReturnType() == VoidType.getInstance())))
                {
                    // The separator is added lazily, so a group with no matching operation leaves
                    // no stray separator.
                    if (!hasAddedOperation)
                    {
                        wMenu.addSeparator();
                        hasAddedOperation = true;
                    }
                    
                    wMenu.addMenuItem(operation.getName(), operation);
                }
            }
        }
        
        // Reset so the value-returning group gets its own leading separator; for example members
        // a():void, b():int, c():void give separator, a, c, separator, b.
        hasAddedOperation = false;
        
        for (Member member: members)
        {
            if (member instanceof Operation operation)
            {
                if (((operation.getDefinition().getParameterDefinitionCount() == 0) && 
                    (operation.getDefinition().getReturnType() != VoidType.getInstance())))
                {
                    if (!hasAddedOperation)
                    {
                        wMenu.addSeparator();
                        hasAddedOperation = true;
                    }
                    
                    wMenu.addMenuItem(operation.getName(), operation);
                }
            }
        }
    }
}
