package com.drarovan.base.io;

/**
 * Interface that indicates this object contains a string representation of a
 * remote location.
 * 
 * 
 */
public interface RemoteLocationProvider extends LocalFileOrRemoteLocationProvider {
  /**
   * The location is returned as a string, with no parsing or checking here.
   */
  public String getRemoteLocation();
}
