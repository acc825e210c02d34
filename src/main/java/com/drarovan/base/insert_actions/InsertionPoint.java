package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescribableActionType;
import com.drarovan.base.descriptions.DescriptionProvider;

import java.util.Objects;

import static com.drarovan.projects.BaseInsertActionsProject.nick;

public abstract class InsertionPoint<DataSourceType extends DataSource> implements Cloneable
{
   protected InsertionPoint()
   {
   }

   @Override
   protected InsertionPoint<DataSourceType> clone()
   {
      // Object.clone gives a shallow field copy. Because this class is Cloneable, the catch cannot
      // be reached.
      try
      {
         return (InsertionPoint<DataSourceType>) super.clone();
      }
      catch (final CloneNotSupportedException e)
      {
         throw new IllegalStateException(e); // will never happen, since we support these operations.
      }
   }

   public DescriptionProvider getDescriptionProviderForAction(
      final DataSourceType dataSource,
      final DescribableActionType actionType
   )
   {
      return dataSource.getDescriptionProviderForAction(actionType);
   }

   public boolean isValid()
   {
      return true;
   }

   /**
    * Final: only objects of the exact same class get to isSameAs, so subclasses compare fields
    * only.
    */
   @Override
   public final boolean equals(final Object obj)
   {
      if (obj == null || obj.getClass() != this.getClass())
         return false;

      final InsertionPoint<?> other = (InsertionPoint<?>) obj;
      return isSameAs(other);
   }

   /**
    * Checks whether another insertion point of the same class is equal to (and interchangeable with) this one. Override in subclasses to implement
    * logic.
    *
    * @param other other insertion point with the same class
    */
   protected abstract boolean isSameAs(InsertionPoint<?> other);

   /**
    * Provides insert action to be used for an insert or drop, if insert is possible.
    *
    * @param dataSource source to get the action for
    * @param insertModifierMask to distinguish insert actions in more detail (default state 0). Separate bits for relevant insert modifiers. Can be ignored.
    * @return InsertAction to use for insertion, or null if insertion is not possible.
    */
   public final InsertAction getInsertAction(final DataSource dataSource, final int insertModifierMask)
   {
      return getInsertAction(dataSource, new InsertModifiers(insertModifierMask));
   }

   /**
    * Order matters: validity, then redirection, then isAllowedToInsert. The implementation runs on
    * the redirected point, which may not be this one. When asserts are off, a null source gives
    * null.
    */
   public final InsertAction getInsertAction(final DataSource source, final InsertModifiers insertModifiers)
   {
      assert nick(source != null);
      assert nick(insertModifiers != null);

      if (!isValid() || source == null || !source.isValid())
         return null;
      final InsertionPoint redirectedInsertionPoint = getRedirectedInsertionPoint(source);
      if (redirectedInsertionPoint == null)
         return null;
      assert nick(redirectedInsertionPoint.isValid());
      assert nick(redirectedInsertionPoint.supports(source));

      if (!redirectedInsertionPoint.isAllowedToInsert(source))
         return null;

      return redirectedInsertionPoint.getInsertActionImpl(source, insertModifiers);
   }

   /**
    * The source may redirect to another point. The chain is followed until a point redirects to
    * itself, and that point must support the source, else the result is null.
    */
   public InsertionPoint getRedirectedInsertionPoint(final DataSource source)
   {
      final InsertionPoint redirectedInsertionPoint = source.getRedirectedInsertionPoint(this);
      if (redirectedInsertionPoint == null)
         return null;
      if (redirectedInsertionPoint.equals(this))
      {
         if (supports(source))
            return this;
         else
            return null;
      }
      return redirectedInsertionPoint.getRedirectedInsertionPoint(source);
   }

   protected abstract InsertAction getInsertActionImpl(DataSourceType source, InsertModifiers insertModifiers);

   /**
    * Responsibility of subclasses to implement this method if they need to do any checks in addition to the isValid check. Called from getInsertAction which is a final method (people
    * should not override getInsertAction).
    *
    * @return whether insertion is allowed
    */
   protected boolean isAllowedToInsert(final DataSourceType source)
   {
      assert nick(source != null);
      return isValid();
   }

   /**
    * @param dataSource
    * @return whether this insertion point supports the given DataSource.
    */
   public final boolean supports(final DataSource dataSource)
   {
      // Subclasses of the required data source type are accepted as well.
      return getRequiredDataSourceType().isAssignableFrom(dataSource.getClass());
   }

   public abstract Class<? super DataSourceType> getRequiredDataSourceType();

   /**
    * Calls insert() on the InsertAction returned by getInsertAction(source, insertModifiers), if non-null. Reports "Insert not possible" to the listener otherwise.
    *
    * @param source
    * @param insertModifiers
    * @param listener
    * @return whether insertion could be started
    */
   public final boolean insertIfPossible(
      final DataSource source, final int insertModifiers,
      final AsyncTaskCompletedListener listener
   )
   {
      final InsertAction action = getInsertAction(source, insertModifiers);
      if (action != null)
      {
         action.insert(listener);
         return true;
      }
      else
      {
         if (listener != null)
            listener.errorExecutingTask("Insert not possible");
         return false;
      }
   }

   public boolean shouldDropOnto()
   {
      return false;
   }

   /**
    * @param dataSource
    * @return a mask where a bit is set for all insert modifiers that can influence this drop
    */
   public final int getPossibleModifiers(final DataSourceType dataSource)
   {
      return dataSource.getPossibleModifiers(this);
   }

   /**
    * Returns the default insert modifiers of the given data source for this insertion point.
    *
    * @param dataSource
    */
   public final int getDefaultModifiers(final DataSourceType dataSource)
   {
      return getDefaultModifiers(dataSource, getPossibleModifiers(dataSource));
   }

   /**
    * The caller passes the mask already computed for this same source. This must already be the
    * redirected point for the source.
    */
   public int getDefaultModifiers(final DataSourceType dataSource, final int possibleModifiers)
   {
      assert nick(possibleModifiers == getPossibleModifiers(dataSource));
      assert nick(Objects.equals(this, getRedirectedInsertionPoint(dataSource)));
      return dataSource.getDefaultModifiers(this, possibleModifiers);
   }

   public DescriptionProvider getInsertModifierObjectDescription(
      final InsertModifier insertModifier,
      final DataSourceType dataSource,
      final int activeInsertModifiers
   )
   {
      return dataSource.getInsertModifierObjectDescription(insertModifier, activeInsertModifiers);
   }

   public Describable getInverseInsertModifierDescribable(
      final InsertModifier insertModifier,
      final DataSourceType dataSource,
      final int activeInsertModifiers
   )
   {
      return dataSource.getInverseInsertModifierDescribable(insertModifier, activeInsertModifiers);
   }

   @Override
   public final String toString()
   {
      // Gives "SimpleName[]" when getDebugInfo is not overridden.
      final String debugInfo = getDebugInfo();
      return getClass().getSimpleName() + "[" + debugInfo + "]";
   }

   protected String getDebugInfo()
   {
      return "";
   }

   // GUI CALLBACKS

   /**
    * Default implementation does nothing. Please override in subclasses to clear previews.
    */
   protected void clearPreview(final InsertAction action)
   {
   }

   /**
    * Whether the preview can be updated when coming from the given previous insertion point.
    * By default, true is returned.
    *
    * @param prevInsertionPoint
    */
   protected boolean canUpdatePreview(final InsertionPoint<? extends DataSource> prevInsertionPoint)
   {
      return true;
   }

   /**
    * Please override to set everything up if this starts to or stops to drag over the InsertionPoint.
    *
    * Default is to do nothing.
    */
   public void indicateDragOver(final boolean isDraggingOver)
   {
   }

   protected void aboutToInsert(final DataSource dataSource)
   {
   }

   public boolean checkLicense(final DataSource dataSource)
   {
      return true;
   }

   /**
    * By default, TRUE is returned.
    */
   protected boolean shouldSkipLicenseCheck()
   {
      return true;
   }

   public void showCannotInsertAccordingToLicenseNotification(final DataSource dataSource)
   {

   }

}
