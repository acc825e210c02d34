package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.alex;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.version.DrarovanVersionNameUtilities;

public abstract class Application {

  /**
   * @param id a unique identifier for the application. Should be a
   * domain-like-style identifier without ":"
   *
   * @param name name of the application (e.g. Merge Conflicts)
   *
   * @param version a version identifier for the application. For example "3.3.12
   * "r123456"
   *
   * @param args the "main" method parameters for the application entry method
   */
  protected Application(final String id, final String name,
      final String version, final String[] args) {

    // The id, name and version must be non-null and non-blank; the args are not checked.
    assert alex(id != null && !id.isBlank());
    assert nick(name != null && !name.isBlank());
    assert nick(version != null && !version.isBlank());

    mId = id;
    mName = name;
    mVersion = version;
    mArgs = args;
  }

  /**
   * Runs the application
   */
  public abstract void run() throws InterruptedException;

  public String getName() {
    return mName;
  }

  public String getId() {
    return mId;
  }

  /**
   * Gets the current version of the application
   */
  public String getVersion() {
    return mVersion;
  }

  /**
   * Compares two application versions
   *
   * @return a negative integer, zero, or a positive integer as the first
   * argument is less than, equal to, or greater than the second
   */
  public int compareVersions(final String versionA, final String versionB) {
    // Delegates to the shared version-name comparison, so its ordering rules apply.
    return DrarovanVersionNameUtilities.compareVersions(versionA, versionB);
  }

  /**
   * Returns the same array that was passed to the constructor.
   */
  public String[] getArgs() {
    return mArgs;
  }

  //PRIVATE

  private final String[] mArgs;

  private final String mName;

  private final String mVersion;

  private final String mId;
}
