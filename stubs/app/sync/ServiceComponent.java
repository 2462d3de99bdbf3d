// Stand-in for the Play services measurement service component base.
package app.sync;

import base.Component;

public abstract class ServiceComponent extends Component {
    public ServiceComponent(SyncService service) {
        this.host = service;
    }

    public void checkThread() {
    }

    public void checkOnWorkerThread() {
    }

    public WorkScheduler getScheduler() {
        return null;
    }

    public TriggerRegistrar getTriggerRegistrar() {
        return null;
    }

    public abstract boolean shouldInitialize();
}
