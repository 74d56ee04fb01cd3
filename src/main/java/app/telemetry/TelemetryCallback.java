/*
 * One object serves many callback interfaces, with kind and payload fixed at construction deciding
 * what each method does. Each method casts payload to its own expected type, so an instance only
 * works for the methods matching what it was built with. i parcels an r_2 request to a
 * TelemetryServiceProxy binder; g and zza_3 share the ni1 payload's lock to set and clear its C
 * field.
 */
package app.telemetry;

import android.os.Parcel;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import g9.k_2;

import h9.r_2;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import ka.d_2;
import ka.i_2;
import ka.j_2;

import l8.n_2;

import n8.r1_2;

import org.json.JSONObject;

import app.player.be1;
import app.player.bw0;
import app.player.dx1;
import app.player.eq1;
import app.player.fb1;
import app.player.fy;
import app.player.gq;
import app.player.jf2;
import app.player.k71;
import app.player.ky;
import app.player.m80;
import app.player.mm0;
import app.player.my;
import app.player.nd0;
import app.player.ni1;
import app.player.od0;
import app.player.os;
import app.player.p50;
import app.player.pe2;
import app.player.qe1;
import app.player.ro2;
import app.player.ty;
import app.player.uo2;
import app.player.us0;
import app.player.uy;
import app.player.v91;
import app.player.vt0;
import app.player.wp;
import app.player.zw0;

public final class TelemetryCallback implements k_2, od0, dx1, be1, nd0, os, v91, d_2, vt0, ro2 {
    /**
     * Selector read only by g, zza_3 and toString; the other methods rely on payload's type alone.
     */
    public final int kind;
    public final Object payload;

    /**
     * Sets kind 3 with a fixed label string as payload; under kind 3, g does nothing.
     */
    public TelemetryCallback(int i) {
        this.kind = 3;
        this.payload = "ActiveViewListener.callActiveViewJs";
    }

    @Override
    public final void C(boolean loaded) {
        m80 listener = (m80) this.payload;
        // true reports success through the m80 payload's c(); false passes b a k71 error with the
        // load-failure message.
        if (loaded) {
            listener.c();
        } else {
            listener.b(new k71(1, "Image Web View failed to load."));
        }
    }

    @Override
    public final void c() {
        us0 videoView = ((bw0) this.payload).z;
        if (videoView != null) {
            synchronized (videoView) {
                videoView.k.b("_videoMediaView");
            }
        }
    }

    @Override
    public final void d(i_2 task) {
        eq1 future = (eq1) this.payload;
        // Checked in order: m() true calls cancel(false) on the eq1 payload, o() true hands it
        // k(), otherwise j() must supply an exception, and null throws IllegalStateException.
        if (task.m()) {
            future.cancel(false);
        } else if (task.o()) {
            future.h(task.k());
        } else {
            Exception exception = task.j();
            if (exception == null) {
                throw new IllegalStateException();
            }
            future.i(exception);
        }
    }

    @Override
    public final void b(MotionEvent motionEvent) {
    }

    @Override
    public final void e(mm0 event) {
        Display defaultDisplay = ((WindowManager) this.payload).getDefaultDisplay();
        uo2.a((uo2) event.w, defaultDisplay);
    }

    @Override
    public final void f(Object obj) {
        ((p50) obj).l(pe2.D((jf2) this.payload));
    }

    @Override
    public final void g(Object obj) {
        switch (this.kind) {
            case 3:
                return;
            default:
                zw0 result = (zw0) obj;
                // The lock on the ni1 payload is the one zza_3 takes in kind 7, so on the same
                // instance storing C and clearing it cannot interleave.
                synchronized (this.payload) {
                    ni1 owner = (ni1) this.payload;
                    owner.C = result;
                    wp flag = gq.u2;
                    if (((Boolean) n_2.d.c.a(flag)).booleanValue()) {
                        result.r.a = ((ni1) this.payload).z;
                    }
                    ((ni1) this.payload).C.b();
                }
        }
    }

    /**
     * Needs a Map payload, as the no-argument constructor gives; repeated calls with one key
     * return the same AtomicReference, created on first use under this object's lock.
     */
    public final AtomicReference getOrCreateReference(String str) {
        synchronized (this) {
            if (!((Map) this.payload).containsKey(str)) {
                ((Map) this.payload).put(str, new AtomicReference());
            }
        }
        return (AtomicReference) ((Map) this.payload).get(str);
    }

    @Override
    public final void i(f9.a_2.e_2 client, j_2 completion) {
        try {
            r_2 request = (r_2) this.payload;
            TelemetryServiceProxy service = (TelemetryServiceProxy) ((TelemetryServiceClient) client).B();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.x);
            // Writes 0 for a null request, or 1 followed by the request's own parcel form, so the
            // receiver can tell the two apart.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // one-way transaction, no reply expected
                service.w.transact(1, parcel, null, 1);
            } finally {
                // Recycled in finally, so the parcel goes back to the pool even when transact
                // throws.
                parcel.recycle();
            }
            completion.b(null);
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only lets the compiler treat this
            // branch as ending.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final JSONObject zza() {
        return null;
    }

    @Override
    public final JSONObject a() {
        return null;
    }

    @Override
    public final qe1 zza_2() {
        return new fb1((byte[]) this.payload);
    }

    @Override
    public final void zza_3() {
        switch (this.kind) {
            case 2:
                // Kind 2: unpacks owner, state and callback from the my payload and posts a ky
                // task on r1_2.i to run after 10000 ms.
                my pending = (my) this.payload;
                uy owner = (uy) pending.w;
                ty state = (ty) pending.x;
                fy callback = (fy) pending.y;
                r1_2.i.postDelayed(new ky(0, owner, state, callback), 10000);
                return;
            case 7:
                // Kind 7: clears C under the same lock g uses to set it.
                synchronized (this.payload) {
                    ((ni1) this.payload).C = null;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void n(Throwable th) {
        k8.r_2.A.g.e((String) this.payload, th);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 11:
                // Kind 11 payloads are URLs and print as their text; all other kinds use
                // Object.toString.
                return ((URL) this.payload).toString();
            default:
                return super.toString();
        }
    }

    public TelemetryCallback(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    public TelemetryCallback(my pending) {
        this.kind = 2;
        this.payload = pending;
    }

    public TelemetryCallback() {
        this.kind = 1;
        this.payload = new HashMap();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
