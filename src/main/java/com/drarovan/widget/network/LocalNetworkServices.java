/*
 * Gives one shared LocalNetworkServices object, created on first request, whose machine list is
 * filled with a fixed set of RemoteServices entries. Creation runs in a set order: construct, fill
 * the list, call afterConstruction, then check the invariant under assertions.
 */
package com.drarovan.widget.network;

import com.drarovan.projects.GuiToolkitNetworkProject;
import com.drarovan.widget.network.iface.ILocalNetworkServices;

//
//  This class provides API access for global network services.
//
public class LocalNetworkServices extends LocalNetworkServicesBase implements ILocalNetworkServices
{
  /**
   * @return The singleton instance of this class.
   */
  public static LocalNetworkServices getInstance()
  {
    // The first call builds and caches the instance. Every later call returns that same cached
    // object.
    if (INSTANCE == null)
      INSTANCE = create();
    return INSTANCE;
  }

  private static LocalNetworkServices INSTANCE;

  private static LocalNetworkServices create()
  {
    // The list is filled before afterConstruction runs, so that step already sees all nine
    // entries.
    final LocalNetworkServices object = new LocalNetworkServices();
    object.initLocalNetworkServices();
    object.afterConstruction();
    // Runs only when assertions are enabled; without them, the invariant is not checked here.
    assert GuiToolkitNetworkProject.nick(object.isInvariantValid());
    return object;
  }

  protected LocalNetworkServices()
  {
    super();
  }

  //
  //  Constructor helper.
  //
  protected final void initLocalNetworkServices()
  {
    initLocalNetworkServicesProperties();
    addMachineWithServices(RemoteServices.create("machine-a.example", 1234));
    addMachineWithServices(RemoteServices.create("machine-b.example", 1234));
    addMachineWithServices(RemoteServices.create("machine-c.example", 1234));
    addMachineWithServices(RemoteServices.create("machine-d.example", 1234));
    addMachineWithServices(RemoteServices.create("localhost", 1234));
    addMachineWithServices(RemoteServices.create("machine-e.example", 1234));
    addMachineWithServices(RemoteServices.create("machine-f.example", 1234));
    addMachineWithServices(RemoteServices.create("169.254.17.7", 1234));
    addMachineWithServices(RemoteServices.create("169.254.17.8", 1234));
  }
}
