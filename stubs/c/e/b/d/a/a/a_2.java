package c.e.b.d.a.a;

import android.app.PendingIntent;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by. The update info: availability (2: an update is
 * available), install status (11: downloaded) and the intent of the immediate update flow.
 */
public class a_2 {
    public final int availability;
    public final int installStatus;
    public final PendingIntent immediateUpdateIntent;

    public a_2(int availability, int installStatus, PendingIntent immediateUpdateIntent) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }

    public int o() {
        return availability;
    }

    public int l() {
        return installStatus;
    }

    public PendingIntent j(c_2 options) {
        return options.type == 0 ? immediateUpdateIntent : null;
    }
}
