/*
 * Defines a singleton notification of the information type that can be dismissed. Its text is
 * identified by a single localization key, which it reports to the visitor under the toolkit core
 * project instance rather than supplying the message string itself.
 */
package com.drarovan.widget.base;

import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.notification.NotificationType;
import com.drarovan.base.notification.SingletonNotification;
import com.drarovan.projects.GuiToolkitCoreProject;

class ApplicationNeedsToBeRestartedToChangeGraphicsBackendNotification
    extends SingletonNotification {

  @Override
  public NotificationType getNotificationType() {
    return NotificationType.INFORMATION;
  }

  @Override
  public boolean canBeDismissed() {
    return true;
  }

  @Override
  protected void visitLocalizationKeys(final LocalizationKeyVisitor visitor) {
    visitor.visitLocalizationKey(GuiToolkitCoreProject.INSTANCE,
        "application_needs_to_be_restarted_to_change_graphics_backend");
  }
}
