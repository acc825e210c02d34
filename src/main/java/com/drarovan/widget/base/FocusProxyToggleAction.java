/*
 * Mirrors the selected state of the proxied toggle action into this proxy's own is_selected value.
 * Connecting adds a listener to the action's selected attribute and disconnecting removes it. Each
 * change of that attribute, and each swap of the proxied action, recomputes the value through
 * updateIsSelected.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IFocusProxyToggleAction;

public class FocusProxyToggleAction extends FocusProxyToggleActionBase implements IFocusProxyToggleAction, IToggleAction {
   
   /**
    * Initialization runs before afterConstruction, and the invariant is checked only after both
    * are done.
    */
   public static FocusProxyToggleAction create(ActionType actionType) {
      FocusProxyToggleAction object = new FocusProxyToggleAction();
      object.initFocusProxyToggleAction(actionType);
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
      
   }
   
   
   protected FocusProxyToggleAction() {
   }
   
   
   protected final void initFocusProxyToggleAction(ActionType actionType) {
      super.initFocusProxyAction(actionType);
      initFocusProxyToggleActionProperties();
   }
   
   
   @Override
   protected void actionChanged(Action oldAction) {
      super.actionChanged(oldAction);
      updateIsSelected();
   }
   
   
   public IToggleAction getToggleAction() {
      // The proxied action must implement IToggleAction, or this cast throws ClassCastException.
      return (IToggleAction) mAction;
   }
   
   
   private void updateIsSelected() {
      // With no proxied action the proxy reads as unselected; otherwise it copies the action's
      // current boolean, for example true while the action is selected.
      setIsSelected((mAction != null) && getToggleAction().getIsSelectedAttribute().getBoolValue());
   }
   
   
   @Override
   protected void connectToAction(Action action) {
      super.connectToAction(action);
      final IToggleAction toggleAction = (IToggleAction) action;
      toggleAction.getIsSelectedAttribute().addListener(mIsSelectedListener);
      
   }
   
   
   @Override
   protected void disconnectFromAction(Action action) {
      final IToggleAction toggleAction = (IToggleAction) action;
      toggleAction.getIsSelectedAttribute().removeListener(mIsSelectedListener);
      super.disconnectFromAction(action);
   }
   
   
   private final ValueChangedListener<Boolean> mIsSelectedListener = new ValueChangedListener<Boolean>() {
      @Override
      public void eventOccurred(ValueChangedEvent<? extends Boolean> event) {
         updateIsSelected();
      }
   };
   
   
}
