/*
 * Public toggle-action type; its members all come from IToggleActionBase.
 */
package com.drarovan.widget.base.iface;

public interface IToggleAction extends IToggleActionBase
{
    
    
}
