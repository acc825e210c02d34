package com.drarovan.widget.prefs.monitors;

import static com.drarovan.projects.GuiToolkitCoreProject.alex;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.geom.DIP;
import com.drarovan.base.util.MathUtils;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.prefs.iface.monitors.IMonitorScalingFactor;

/**
 * Per-monitor scaling factor. The effective mScalingFactor is always either the suggested or the
 * custom value, selected by mShouldUseAutomaticScalingFactor. All three values are quantized and
 * lie between 1.0 and mMaxScalingFactor, as checkInvariant asserts.
 */
public class MonitorScalingFactor extends MonitorScalingFactorBase implements IMonitorScalingFactor {
  /**
   * The maximum allowable scaling factor for this object.
   */
  private double mMaxScalingFactor;

  /**
   * Creates and initializes a new object.
   *
   * @param suggestedScalingFactor the suggested scaling factor to use when
   *                               {@link #setShouldUseAutomaticScalingFactor(boolean)} is true.
   * @param maxScalingFactor       the maximum allowable scaling factor for this object.
   */
  public static MonitorScalingFactor create(double suggestedScalingFactor, double maxScalingFactor) {
    MonitorScalingFactor object = new MonitorScalingFactor();
    object.initMonitorScalingFactor(suggestedScalingFactor, maxScalingFactor);
    object.afterConstruction();
    assert nick(object.isInvariantValid());
    return object;
  }

  /**
   * This is protected to force everyone to use {@link #create(double, double)}
   */
  protected MonitorScalingFactor() {
    super();
  }

  /**
   * Initializes the scaling factor properties of a newly created object.
   *
   * @param suggestedScalingFactor the suggested scaling factor to use when
   *                               {@link #setShouldUseAutomaticScalingFactor(boolean)} is true.
   * @param maxScalingFactor       the maximum allowable scaling factor for this object.
   */
  protected final void initMonitorScalingFactor(double suggestedScalingFactor, double maxScalingFactor) {
    assert nick(suggestedScalingFactor > 0d);
    assert nick(maxScalingFactor >= 0.25);
    // The maximum must be a quantized value between 1.0 and 4.0.
    assert nick(maxScalingFactor >= 1.0);
    assert nick(maxScalingFactor <= 4.0);
    assert nick(DIP.quantizeScalingFactor(maxScalingFactor) == maxScalingFactor);

    initMonitorScalingFactorProperties();

    // Set mMaxScalingFactor before setting mSuggestedScalingFactor or mScalingFactor.
    mMaxScalingFactor = maxScalingFactor;

    // validateScalingFactor pins against mMaxScalingFactor and asserts it is at least 1.0, which
    // is why the maximum is assigned first. With a maximum of 2.0, any suggestion whose quantized
    // form exceeds 2.0 is stored as 2.0.
    mSuggestedScalingFactor = validateScalingFactor(suggestedScalingFactor);

    // The custom scaling factor starts out equal to the suggested one.
    mCustomScalingFactor = mSuggestedScalingFactor;

    // Fields are assigned directly rather than through the setters overridden below, so their
    // change callbacks do not run during init.
    mScalingFactor = calculateScalingFactor();

    updateCanIncreaseOrDecreaseScaling();
  }

  /**
   * Re-validates values read from storage against the current maximum, which may be smaller than
   * before. A stored custom factor of 3.0 read with a maximum of 2.0 becomes 2.0.
   */
  void initTransientDataAfterRead(double maxScalingFactor) {
    assert nick(maxScalingFactor >= 1.0);
    assert nick(DIP.quantizeScalingFactor(maxScalingFactor) == maxScalingFactor);

    // Set mMaxScalingFactor first so the read values are validated against it.
    mMaxScalingFactor = maxScalingFactor;
    mSuggestedScalingFactor = validateScalingFactor(mSuggestedScalingFactor);
    mCustomScalingFactor = validateScalingFactor(mCustomScalingFactor);
    mScalingFactor = calculateScalingFactor();

    updateCanIncreaseOrDecreaseScaling();
  }

  /**
   * This computes the actual scale factor used by this object based upon
   * the values of mShouldUseAutomaticScalingFactor, mCustomScalingFactor
   * and mSuggestedScalingFactor.
   */
  private double calculateScalingFactor() {
    return mShouldUseAutomaticScalingFactor ? mSuggestedScalingFactor : mCustomScalingFactor;
  }

  @Override protected void shouldUseAutomaticScalingFactorChanged(boolean oldValue) {
    super.shouldUseAutomaticScalingFactorChanged(oldValue);
    updateScalingFactor();
  }

  @Override protected void customScalingFactorChanged(double oldValue) {
    super.customScalingFactorChanged(oldValue);
    updateScalingFactor();
  }

  @Override protected void suggestedScalingFactorChanged(double oldValue) {
    super.suggestedScalingFactorChanged(oldValue);
    updateScalingFactor();
  }

  /**
   * This method updates mScalingFactor based on the values of mShouldUseAutomaticScalingFactor,
   * mCustomScalingFactor or mSuggestedScalingFactor (see: calculateScalingFactor()).
   *
   * The scaling factor can take values 1d, 1.25d (for 125%), 1.5d (for 150%),
   * etc up to {@link #mMaxScalingFactor}.
   *
   * See {@link DIP} for more details.
   */
  private void updateScalingFactor() {
    double newScaleFactor = calculateScalingFactor();

    // The new value is always set, even when it equals mScalingFactor.
    doSetScalingFactor(newScaleFactor);
  }

  /**
   * This method changes the scaling factor for the monitor. The value is quantized and pinned
   * to the allowed range; if it differs from the current scaling factor, it becomes the custom
   * scaling factor and mShouldUseAutomaticScalingFactor is set to false.
   *
   * See {@link MonitorScalingFactor#updateScalingFactor()}.
   */
  @Override public void setScalingFactor(double value) {
    double scalingFactor = validateScalingFactor(value);
    // If the validated value equals the current factor, nothing changes, and automatic mode stays
    // on. Otherwise the custom value is set while automatic is still on, which leaves
    // mScalingFactor at the suggested value; turning automatic off then switches to it. Example:
    // automatic at 1.5, then setScalingFactor(2.0): custom becomes 2.0, the factor stays 1.5, then
    // becomes 2.0.
    if (scalingFactor != mScalingFactor) {
      setCustomScalingFactor(scalingFactor);
      setShouldUseAutomaticScalingFactor(false);
    }
  }

  /**
   * This method modifies the mCustomScalingFactor property based on value.
   * If value is greater than mMaxScalingFactor, mMaxScalingFactor is set.
   */
  @Override public void setCustomScalingFactor(double value) {
    // A value below 1.0 fails this assertion before validation could pin it to 1.0.
    assert alex(value >= 1.0);
    super.setCustomScalingFactor(validateScalingFactor(value));
  }

  @Override protected void scalingFactorChanged(double oldValue) {
    super.scalingFactorChanged(oldValue);

    updateCanIncreaseOrDecreaseScaling();

    // Without a parent, only the local increase and decrease flags are updated.
    MonitorConfiguration monitorConfiguration = getMonitorConfiguration();
    if (monitorConfiguration != null) {
      monitorConfiguration.scalingFactorChanged(this);
    }
  }

  public MonitorConfiguration getMonitorConfiguration() {
    // A parent that is not a MonitorConfiguration throws ClassCastException here.
    return (MonitorConfiguration) getParent();
  }

  /**
   * This method modifies the mSuggestedScalingFactor property based on value.
   * If value is greater than mMaxScalingFactor, mMaxScalingFactor is set.
   */
  @Override public void setSuggestedScalingFactor(double value) {
    super.setSuggestedScalingFactor(validateScalingFactor(value));
  }

  private void updateCanIncreaseOrDecreaseScaling() {
    // At 1.0, decrease is disabled; at mMaxScalingFactor, increase is disabled.
    setCanDecreaseScalingFactor(mScalingFactor > 1.0);
    setCanIncreaseScalingFactor(mScalingFactor < mMaxScalingFactor);
  }

  private double validateScalingFactor(double value) {
    assert nick(mMaxScalingFactor >= 1.0);

    return MathUtils.pinToRange(DIP.quantizeScalingFactor(value), 1.0, mMaxScalingFactor);
  }

  @Override public void increaseScalingFactor() {
    // The stepped value goes through setScalingFactor, so it is pinned to the maximum and switches
    // to custom mode. At the maximum, the pinned result equals the current factor and nothing
    // changes.
    setScalingFactor(DIP.quantizeScalingFactorUp(mScalingFactor));
  }

  @Override public void decreaseScalingFactor() {
    setScalingFactor(DIP.quantizeScalingFactorDown(mScalingFactor));
  }

  @Override public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();

    assert nick(mMaxScalingFactor >= 1.0);

    assert nick(mScalingFactor == calculateScalingFactor());
    assert nick(mScalingFactor >= 1.0 && mScalingFactor <= mMaxScalingFactor);
    assert nick(DIP.quantizeScalingFactor(mScalingFactor) == mScalingFactor);

    assert nick(mCustomScalingFactor >= 1.0 && mCustomScalingFactor <= mMaxScalingFactor);
    assert nick(DIP.quantizeScalingFactor(mCustomScalingFactor) == mCustomScalingFactor);

    assert nick(mSuggestedScalingFactor >= 1.0 &&
        mSuggestedScalingFactor <= mMaxScalingFactor);
    assert nick(DIP.quantizeScalingFactor(mSuggestedScalingFactor) == mSuggestedScalingFactor);
  }
}
