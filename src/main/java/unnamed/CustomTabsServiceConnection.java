/*
 * Turns a bound service's binder into a TabsClient and passes it to the subclass callback.
 * setApplicationContext must be called before the connection is reported, or onServiceConnected
 * throws. A service in the same process is used directly, while a remote one is reached through a
 * proxy around the binder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
  private Context mApplicationContext;

  public abstract void onCustomTabsServiceConnected(ComponentName name, TabsClient client);

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    // Throwing here means the subclass never receives a client while the context is unset.
    if (mApplicationContext == null) {
      throw new IllegalStateException(
          "Custom Tabs Service connected before an application"
              + "context has been provided.");
    }
    int stubMarker = TabsServiceStub.initMarker;
    // Use the in-process service directly, otherwise talk to the binder through a proxy
    TabsService service;
    // A null binder still produces a client, built around a null service.
    if (iBinder == null) {
      service = null;
    } else {
      IInterface local = iBinder.queryLocalInterface(TabsService.DESCRIPTOR);
      if (local != null && local instanceof TabsService) {
        service = (TabsService) local;
      } else {
        TabsServiceProxy proxy = new TabsServiceProxy();
        proxy.remote = iBinder;
        service = proxy;
      }
    }
    // The client keeps the component name together with the service it talks to.
    TabsClient client = new BoundTabsClient(service, componentName);
    onCustomTabsServiceConnected(componentName, client);
  }

  public void setApplicationContext(Context applicationContext) {
    this.mApplicationContext = applicationContext;
  }

  public Context getApplicationContext() {
    return mApplicationContext;
  }
}
