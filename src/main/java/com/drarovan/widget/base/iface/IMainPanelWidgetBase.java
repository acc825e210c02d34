package com.drarovan.widget.base.iface;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMainPanelWidgetBase extends com.drarovan.widget.base.iface.IPanelWidget {
  @Override
	public ObjectClassDefinition<? extends IMainPanelWidget> getDefinition();

  /**
   * The six focus actions are read-only relationships with no setters here. To rebind keys, query
   * these actions rather than replacing them.
   */
  public IAction getFocusSubPanelToLeftAction();

  public OneToOneRelationship<? extends IAction> getFocusSubPanelToLeftActionRelationship();

  public IAction getFocusSubPanelToRightAction();

  public OneToOneRelationship<? extends IAction> getFocusSubPanelToRightActionRelationship();

  public IAction getFocusSubPanelAboveAction();

  public OneToOneRelationship<? extends IAction> getFocusSubPanelAboveActionRelationship();

  public IAction getFocusSubPanelBelowAction();

  public OneToOneRelationship<? extends IAction> getFocusSubPanelBelowActionRelationship();

  public IAction getFocusNextSubPanelAction();

  public OneToOneRelationship<? extends IAction> getFocusNextSubPanelActionRelationship();

  public IAction getFocusPrevSubPanelAction();

  public OneToOneRelationship<? extends IAction> getFocusPrevSubPanelActionRelationship();

  /**
   * A set of important actions that can be used
   * to focus certain sub-panels within the main panel.
   * This set includes 6 actions total: 4 directional and 2 more
   * for advancing the focus forwards and backwards.
   * The actual key mapping is done already by the platform, however
   * if needed, the actions provided by the main panel may be queried
   * and bound to different keys if needed.
   */
  public void focusSubPanelToLeft();

  /**
   * Each focus move is offered both as a direct call and as an Operation; keep every pair together
   * when adding a direction.
   */
  public Operation getFocusSubPanelToLeftOperation();

  public void focusSubPanelToRight();

  public Operation getFocusSubPanelToRightOperation();

  public void focusSubPanelAbove();

  public Operation getFocusSubPanelAboveOperation();

  public void focusSubPanelBelow();

  public Operation getFocusSubPanelBelowOperation();

  public void focusNextSubPanel();

  public Operation getFocusNextSubPanelOperation();

  public void focusPrevSubPanel();

  public Operation getFocusPrevSubPanelOperation();
}
