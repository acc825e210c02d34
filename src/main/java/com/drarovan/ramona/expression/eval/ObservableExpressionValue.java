/*
 * Read-only Value holding the result of evaluating an expression in a context, which tells its
 * listeners when that result changes. Evaluation goes through an evaluator subclass that
 * subscribes to each observable value or property it reads. Any change notification from those
 * dependencies marks the result invalid, drops all subscriptions and queues this object on the
 * shared updater. The updater's updateValue pass then re-evaluates, subscribes again and fires a
 * change only if the result differs. Dependencies are tracked only while listeners are attached.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.reflection.PropertyDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * Internal class implementing observable expression values.
 * 
 * @param <T> The type of the value in terms of Java types.
 */
abstract class ObservableExpressionValue<T> extends ValueChangedEventListenerList<T> implements Value<T> {
	public ObservableExpressionValue(Expression theExpression, EvaluationContext theContext,
		ExpressionValueUpdater theExpressionValueUpdater) {
		assert RamonaCoreJavaProject.nick(theExpression != null);
		assert RamonaCoreJavaProject.nick(theContext != null);
		assert RamonaCoreJavaProject.nick(theExpression.getType() != null);
		assert RamonaCoreJavaProject.nick(theExpressionValueUpdater != null);

		mExpression = theExpression;
		mEvaluationContext = theContext;
		mExpressionValueUpdater = theExpressionValueUpdater;

		// Every value and property read during evaluation passes through these hooks, so each one
		// is recorded as a dependency.
		mEvaluator = new ExpressionEvaluator(mEvaluationContext) {
			@Override
			protected void gettingValue(Value<?> theValue) {
				super.gettingValue(theValue);

				monitorValue(theValue);
			}

			@Override
			protected void gettingPropertyValue(ModelObject theObject, PropertyDefinition<?> theProperty) {
				super.gettingPropertyValue(theObject, theProperty);

				// A property read is watched through the Property object for that member, not
				// through the raw value.
				Property<?> theValue = theProperty.getMember(theObject);

				monitorValue(theValue);
			}
		};

		try {
			mValue = (T) mEvaluator.evaluate(mExpression);
			// The list is created lazily, only when an observable dependency is recorded, so an
			// expression that reads nothing observable reports isObservable as false.
			mIsObservable = mValuesBeingMonitored != null;

			// This first run only discovers observability; its subscriptions are released at once
			// and rebuilt by updateValue when the first listener arrives.
			stopMonitoringValues();
		} catch (ExpressionEvaluationException e) {
			throw new IllegalStateException(e);
		}
	}

	public EvaluationContext getEvaluationContext() {
		return mEvaluationContext;
	}

	public Expression getExpression() {
		return mExpression;
	}

	// Value<?> implementation

	@Override
	public T getValue() {
		// Without listeners, no dependencies are tracked and the cached value may be stale, so the
		// expression is evaluated directly in the context on every read.
		if (!hasListeners()) {
			assert RamonaCoreJavaProject.nick(!mIsValueValid);

			try {
				return (T) mEvaluationContext.evaluate(mExpression);
			} catch (ExpressionEvaluationException e) {
				throw new IllegalStateException(e);
			}
		}

		assert RamonaCoreJavaProject.nick(mIsValueValid);

		try {
			// With listeners attached, pending updater work must be run before reading, or the
			// validity assertion fails. With assertions on, the cache is also checked against a
			// fresh evaluation.
			assert RamonaCoreJavaProject.nick(Objects.equals(mValue, mEvaluationContext.evaluate(mExpression)));
		} catch (ExpressionException e) {
			throw new IllegalStateException(e);
		}

		return mValue;
	}

	@Override
	public boolean isObservable() {
		return mIsObservable;
	}

	@Override
	public boolean isSettable() {
		return false;
	}

	@Override
	public void setValue(T theValue) {
		throw new IllegalStateException();
	}

	/**
	 * Re-evaluates through the monitoring evaluator, which subscribes again to every dependency it
	 * reads, and marks the value valid.
	 */
	void updateValue() {
		assert RamonaCoreJavaProject.nick(!mIsValueValid);
		assert RamonaCoreJavaProject.nick(mValuesBeingMonitored == null || mValuesBeingMonitored.isEmpty());

		try {
			T theValue = mValue;

			mValue = (T) mEvaluator.evaluate(mExpression);
			mIsValueValid = true;

			// A change fires only when old and new differ by equals, with two nulls counted as
			// equal: 3 to 3 fires nothing, null to 3 fires.
			if ((mValue == null && theValue != null) || (mValue != null && (theValue == null || !mValue.equals(theValue))))
				fireValueChanged(this, mValue, theValue);
		} catch (ExpressionException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Lists are watched for content changes rather than replacement, and each dependency is
	 * subscribed at most once even when the expression reads it repeatedly.
	 */
	private void monitorValue(Value<?> theValue) {
		if (theValue instanceof ListValue<?>) {
			ListValue<?> theListValue = (ListValue<?>) theValue;
			if (theListValue.isListObservable() && addValueBeingMonitored(theListValue))
				theListValue.addListChangedListener(mListChangedListener);
		} else if (theValue.isObservable() && addValueBeingMonitored(theValue)) {
			theValue.addListener(mValueChangedListener);
		}
	}

	private boolean addValueBeingMonitored(Value<?> theValue) {
		assert RamonaCoreJavaProject.nick(theValue != null);

		if (mValuesBeingMonitored == null)
			mValuesBeingMonitored = new ArrayList<>(4);

		if (!mValuesBeingMonitored.contains(theValue)) {
			mValuesBeingMonitored.add(theValue);
			return true;
		}

		return false;
	}

	private void invalidateValue() {
		// Only the first notification after a valid evaluation acts, so the object is queued at
		// most once until updateValue runs.
		if (mIsValueValid) {
			mIsValueValid = false;

			// An entry is queued only while listeners exist, since nothing else needs the
			// refreshed value.
			if (hasListeners())
				mExpressionValueUpdater.addExpressionValueToUpdate(this);

			stopMonitoringValues();
		}
	}

	private void stopMonitoringValues() {
		if (mValuesBeingMonitored != null) {
			for (Value<?> theValue : mValuesBeingMonitored) {
				if (theValue instanceof ListValue)
					((ListValue<?>) theValue).removeListChangedListener(mListChangedListener);
				else
					theValue.removeListener(mValueChangedListener);
			}

			mValuesBeingMonitored.clear();
		}
	}

	private final ValueChangedListener<Object> mValueChangedListener = theEvent -> invalidateValue();

	// ListChangedListener implementation

	private final ListChangedListener<Object> mListChangedListener = new ListChangedListener<>() {
		@Override
		public void addedAsListenerTo(ListValue<? extends Object> theListValue) {
		}

		@Override
		public void aboutToRemoveAsListenerFrom(ListValue<? extends Object> theListValue) {
		}

		@Override
		public void insertedItems(ListValue<? extends Object> theListValue, int theInsertIndex, int theNumItems) {
			invalidateValue();
		}

		@Override
		public void aboutToRemoveItems(ListValue<? extends Object> theListValue, int theRemoveIndex, int theNumItems) {
			invalidateValue();
		}

		@Override
		public void aboutToChangeItems(ListValue<? extends Object> theListValue, int theRemoveIndex, int theNumItems) {
			invalidateValue();
		}

		@Override
		public void changedItems(ListValue<? extends Object> theListValue, int theIndex, int theNumItems) {
			invalidateValue();
		}
	};

	@Override
	public void addListener(EventListener<? super ValueChangedEvent<T>> theListener) {
		assert RamonaCoreJavaProject.nick(isObservable());

		// The first listener triggers the evaluation that subscribes to the dependencies and makes
		// the cached value valid.
		if (!hasListeners())
			updateValue();

		super.addListener(theListener);
	}

	@Override
	public void removeListener(EventListener<? super ValueChangedEvent<T>> theListener) {
		assert RamonaCoreJavaProject.nick(isObservable());

		super.removeListener(theListener);

		// When the last listener leaves, any pending queue entry is withdrawn so the updater skips
		// this value, and all subscriptions are released.
		if (!hasListeners()) {
			if (!mIsValueValid)
				mExpressionValueUpdater.removeExpressionValueToUpdate(this);

			stopMonitoringValues();
			mIsValueValid = false;
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[expression=\"" + mExpression.toString() + "\",value="
			+ String.valueOf(mIsValueValid ? mValue : "<value-not-valid>") + ",context=" + mEvaluationContext + "]";
	}

	/**
	 * The list is only ever cleared and never reset to null, so null means no observable
	 * dependency was ever recorded.
	 */
	private Collection<Value<?>> mValuesBeingMonitored;

	private final ExpressionValueUpdater mExpressionValueUpdater;

	private final ExpressionEvaluator mEvaluator;

	private final Expression mExpression;
	private final EvaluationContext mEvaluationContext;

	private T mValue;
	/**
	 * True only while listeners are attached and no dependency has changed since the last
	 * evaluation.
	 */
	private boolean mIsValueValid;
	private final boolean mIsObservable;
}
