/*
 * Carries one target object and an integer type, and run does a single short job on the target
 * that the type selects, casting the target to the class that job needs. The jobs include running
 * a delegate worker under constraint tracking, executing a Worker's doWork into its future,
 * delivering a LiveData pending value, and telling remote ad listeners about failures. Others
 * expire a stored app set ID, time out a consent form load, close a Closeable and destroy a
 * WebView. Two more run a wait-driven cleanup loop and a Room invalidation check backed by
 * queryInvalidatedTableIds. Nothing ties the type to the target's class, so a mismatch shows up
 * only as a ClassCastException inside run.
 */
package D1;

import A.m;

import B.o_2;

import Z.S0_2;
import Z.V0_2;
import Z.X0_2;
import Z.Y0;
import Z.y_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.C_2;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.j_2;
import androidx.work.k_2;
import androidx.work.n_2;

import b0.K_2;

import c0.g_2;

import com.lanrano.ads.Admob;
import com.google.android.gms.ads.internal.overlay.d_2;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.common.api.internal.x;
import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.R6;
import com.google.android.gms.internal.ads.Ra;
import com.google.android.gms.internal.ads.V8;
import com.google.android.gms.internal.appset.e_2;
import com.google.android.gms.internal.consent_sdk.h_2;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentInformation;
import com.google.common.util.concurrent.s_2;
import com.dorbebex.anative.ANative;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.player.W0_2;
import com.unity3d.player.h0_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import kotlinx.coroutines.m0;

import okhttp3.i_2;

import r.c_2;
import r.f_2;

/**
 * Runnable that performs one of several tasks on {@link #target}, selected by {@link #type}.
 */
public final class TaskRunner implements Runnable {
    /**
     * Values 0 to 27 have their own case; every other value takes the default branch that tears
     * down a player view.
     */
    public final int type;
    public final Object target;

    public TaskRunner(l_2 owner, g_2 task) {
        this.type = 18;
        this.target = task;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((F1.a_2) this.target).b(null);
                return;

            case 1: {
                // Completes future d with j_2 on each early exit. It uses k_2 when constraints are
                // unmet, which is the path logged as requesting a retry. Otherwise it attaches a
                // C.a_2 listener to the delegate's started work.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    n_2.f().e(ConstraintTrackingWorker.f, "No worker to delegate to.");
                    worker.d.i(new j_2());
                    return;
                }

                // The delegate comes from the worker factory using this worker's parameters a; a
                // null result is handled the same way as a missing class name.
                worker.e = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.a);
                if (worker.e == null) {
                    n_2.f().a(ConstraintTrackingWorker.f, "No worker to delegate to.");
                    worker.d.i(new j_2());
                    return;
                }

                // The stored work spec is looked up by this worker's id; without a spec there are
                // no constraints to track.
                J.i_2 spec = o_2.c(worker.getApplicationContext()).c.n().h(worker.getId().toString());
                if (spec == null) {
                    worker.d.i(new j_2());
                    return;
                }

                F.c_2 tracker = new F.c_2(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                // The tracker gets exactly this one spec, so a(id) reports on this worker's
                // constraints alone.
                tracker.c(Collections.singletonList(spec));
                if (!tracker.a(worker.getId().toString())) {
                    n_2.f().a(ConstraintTrackingWorker.f, "Constraints not met for delegate " + className + ". Requesting retry.");
                    worker.d.i(new k_2());
                    return;
                }

                n_2.f().a(ConstraintTrackingWorker.f, "Constraints met for delegate " + className);
                try {
                    com.google.common.util.concurrent.C_2 work = worker.e.startWork();
                    // The listener runs on the background executor, not on the calling thread.
                    work.b(new C.a_2(4, worker, work), worker.getBackgroundExecutor());
                } catch (Throwable t) {
                    n_2.f().a(ConstraintTrackingWorker.f, "Delegated worker " + className + " threw exception in startWork.", t);
                    Object lock = worker.b;
                    // c is read under lock b; when it is true, the startWork failure is turned
                    // into a retry request instead of j_2.
                    synchronized (lock) {
                        if (worker.c) {
                            n_2.f().a(ConstraintTrackingWorker.f, "Constraints were unmet, Retrying.");
                            worker.d.i(new k_2());
                        } else {
                            worker.d.i(new j_2());
                        }
                    }
                }
                return;
            }

            case 2: {
                Admob.i = null;
                k1.g_2 nativeAd = (k1.g_2) ((ANative) ((K.g_2) ((m) ((Q.a_2) this.target).a.c).b).b).a(5);
                nativeAd.s = true;
                nativeAd.t(false);
                return;
            }

            case 3: {
                y_2 listener = ((V0_2) this.target).a.a;
                if (listener == null) {
                    return;
                }
                // A RemoteException from the listener is logged and dropped, so the runnable does
                // not throw for it; a null listener ends the job before any call.
                try {
                    listener.d2(1);
                } catch (RemoteException e3) {
                    c0.l_2.i("Could not notify onAdFailedToLoad event.", e3);
                }
                return;
            }

            case 4: {
                y_2 listener = ((X0_2) this.target).a;
                if (listener == null) {
                    return;
                }
                try {
                    listener.d2(1);
                } catch (RemoteException e4) {
                    c0.l_2.i("Could not notify onAdFailedToLoad event.", e4);
                }
                return;
            }

            case 5: {
                Ra listener = ((Y0) this.target).a;
                if (listener == null) {
                    return;
                }
                try {
                    // Completion is reported with an empty list.
                    listener.e3(Collections.EMPTY_LIST);
                } catch (RemoteException e5) {
                    c0.l_2.i("Could not notify onComplete event.", e5);
                }
                return;
            }

            case 6: {
                Hd callback = (Hd) this.target;
                if (callback == null) {
                    return;
                }
                try {
                    callback.f(1);
                } catch (RemoteException e6) {
                    c0.l_2.k("#007 Could not call remote method.", e6);
                }
                return;
            }

            case 7:
                try {
                    androidx.activity.j_2.access$001((FullScreenWebViewDisplay) this.target);
                } catch (IllegalStateException e8) {
                    // Only an IllegalStateException with exactly this state-loss message is
                    // swallowed; any other message is rethrown.
                    if (!TextUtils.equals(e8.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e8;
                    }
                }
                return;

            case 8: {
                C_2 liveData = (C_2) this.target;
                Object value;
                // The pending value is taken and replaced with the NOT_SET marker under lock a, so
                // each posted value is taken once; delivery through a(value) happens outside the
                // lock.
                synchronized (liveData.a) {
                    value = liveData.d_3;
                    Object NOT_SET = C_2.h;
                    liveData.d_3 = NOT_SET;
                }
                liveData.a(value);
                return;
            }

            case 9: {
                CoroutineWorker worker2 = (CoroutineWorker) this.target;
                // Only when the future's internal state is an instance of the futures a_2 class is
                // a(null) called on the job; otherwise the run does nothing.
                if (worker2.getFuture$work_runtime_ktx_release().a instanceof androidx.work.impl.utils.futures.a_2) {
                    ((m0) worker2.getJob$work_runtime_ktx_release()).a(null);
                }
                return;
            }

            case 10: {
                Worker worker = (Worker) this.target;
                try {
                    // A normal result goes to future a_4 through i; any Throwable from doWork,
                    // including an Error, goes through j instead of escaping the executor thread.
                    androidx.work.m result = worker.doWork();
                    worker.a_4.i(result);
                } catch (Throwable t) {
                    worker.a_4.j(t);
                }
                return;
            }

            case 11: {
                U.a_2 u = (U.a_2) this.target;
                Thread.currentThread();
                u.u();
                return;
            }

            case 12: {
                K_2 cglib = (K_2) this.target;
                // Continues only when b is set, o() and p() are not both true, and the V8.b flag
                // reads true.
                if (!cglib.b || cglib.o() && cglib.p() || !(Boolean) V8.b.t()) {
                    return;
                }
                synchronized (cglib.a) {
                    // With no main looper nothing is fetched; otherwise R6 is created lazily under
                    // lock a and a() is called on it on every run.
                    if (Looper.getMainLooper() == null) return;
                    if (cglib.e == null) {
                        cglib.e = new R6();
                    }
                    cglib.e.a();
                    c0.l_2.g("start fetching content...");
                }
                return;
            }

            case 13: {
                com.google.android.gms.ads.internal.overlay.b_2 activity = (com.google.android.gms.ads.internal.overlay.b_2) this.target;
                if (activity.h) {
                    activity.c.finish();
                }
                return;
            }

            case 14:
                ((d_2) this.target).e4();
                return;

            case 15:
                ((p_2) this.target).e();
                return;

            case 16: {
                p_2 base = ((p_2) ((X0.c_2) this.target).a);
                com.google.android.gms.common.api.c_2 client = base.b;
                // The disconnect reason starts with the client's runtime class name, so a client
                // of class p.Client gets "p.Client disconnecting because it was signed out."
                String name = client.getClass().getName();
                client.b(name.concat(" disconnecting because it was signed out."));
                return;
            }

            case 17:
                ((x) this.target).h.b(new p0.b_2(4));
                return;

            case 18:
                throw null;

            case 19: {
                // Clears the stored app set ID once it has gone unused for 390 days.
                e_2 obj = (e_2) this.target;
                Context ctx = obj.a;
                SharedPreferences prefs = e_2.a(ctx);
                long v = prefs.getLong("app_set_id_last_used_time", -1L);
                // Example: a last use at 1,000,000,000,000 ms gives a deadline of
                // 1,033,696,000,000 ms. A stored -1, or a missing key defaulting to -1, means no
                // timestamp, so nothing is cleared.
                long deadline = v == -1L ? -1L : v + 33696000000L;
                if (deadline != -1L && System.currentTimeMillis() > deadline) {
                    // A failed commit is only logged. The timestamp removal below runs whether or
                    // not the ID removal succeeded, and it opens the file named app_set_id_storage
                    // directly instead of going through e_2.a.
                    SharedPreferences prefs2 = e_2.a(ctx);
                    boolean commit1 = prefs2.edit().remove("app_set_id").commit();
                    if (!commit1) {
                        String tag = "AppSet";
                        String marker = "Failed to clear app set ID generated for App ";
                        String pkgName = ctx.getPackageName();
                        StringBuilder b1 = new StringBuilder(String.valueOf(marker).length() + String.valueOf(pkgName).length());
                        b1.append(marker);
                        b1.append(pkgName);
                        String msg = b1.toString();
                        Log.e(tag, msg);
                    }
                    SharedPreferences prefs3 = ctx.getSharedPreferences("app_set_id_storage", 0);
                    boolean commit2 = prefs3.edit().remove("app_set_id_last_used_time").commit();
                    if (!commit2) {
                        String tag2 = "AppSet";
                        String marker2 = "Failed to clear app set ID last used time for App ";
                        String pkgName2 = ctx.getPackageName();
                        StringBuilder b2 = new StringBuilder(String.valueOf(marker2).length() + String.valueOf(pkgName2).length());
                        b2.append(marker2);
                        b2.append(pkgName2);
                        String msg2 = b2.toString();
                        Log.e(tag2, msg2);
                    }
                }
                return;
            }

            case 20: {
                com.google.android.gms.internal.consent_sdk.i_2 formLoader = (com.google.android.gms.internal.consent_sdk.i_2) this.target;
                zzg holder = new zzg(4, "Web view timed out.");
                // getAndSet(null) hands the callback out once; if another path already took it,
                // the timeout is dropped instead of being reported twice.
                h_2 state = (h_2) formLoader.i.getAndSet(null);
                if (state != null) {
                    state.onConsentFormLoadFailure(holder.a());
                }
                return;
            }

            case 21:
                ((com.google.android.gms.internal.consent_sdk.k_2) this.target).b();
                return;

            case 22:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) this.target).onConsentInfoUpdateSuccess();
                return;

            case 23: {
                Object closeable = this.target;
                try {
                    ((Closeable) closeable).close();
                } catch (IOException | RuntimeException e7) {
                    // IOException and RuntimeException from close are logged at WARNING and
                    // swallowed; an Error still propagates.
                    s_2.a.log(Level.WARNING, "thrown by close()", e7);
                }
                return;
            }

            // The publisher constructor stores publisher.f as the target with this type, so that
            // field must be a WebView.
            case 24:
                ((WebView) this.target).destroy();
                return;

            case 25: {
                f1.a_2 dialog = (f1.a_2) this.target;
                B.b_2 anim = dialog.e;
                com.google.common.reflect.m holder2 = (com.google.common.reflect.m) anim.c;
                g1.a_2 wrapper = new g1.b_2(anim);
                wrapper.a = holder2;
                ArrayDeque queue = (ArrayDeque) holder2.c;
                // The wrapper is always queued first; d() is called to start processing only when
                // no item is active, otherwise the wrapper waits behind the active one.
                queue.add(wrapper);
                g1.a_2 active = (g1.a_2) holder2.d;
                if (active == null) {
                    holder2.d();
                }
                return;
            }

            case 26: {
                i_2 holder3 = (i_2) this.target;
                // Runs cleanup repeatedly, waiting the returned number of nanoseconds between runs until -1 is returned.
                while (true) {
                    i_2 owner = holder3;
                    // Each pass gives cleanup the current time; a return of -1 ends the runnable.
                    long nanos = owner.a(System.nanoTime());
                    if (nanos == -1L) {
                        return;
                    }
                    if (nanos <= 0L) {
                        continue;
                    }
                    // Example: a return of 2,500,000 ns waits 2 ms plus 500,000 ns. Zero or a
                    // negative value reruns cleanup at once. An interrupt only cuts the current
                    // wait short and never ends the loop.
                    long millis = nanos / 1000000L;
                    nanos -= 1000000L * millis;
                    synchronized (owner) {
                        try {
                            owner.wait(millis, (int) nanos);
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
            }

            case 27: {
                c_2 holder4 = (c_2) this.target;
                Lock lock = holder4.c.h.readLock();
                Set hits = null;

                try {
                    // Every early return below still releases the read lock through the finally
                    // block.
                    lock.lock();
                    if (!holder4.a()) {
                        return;
                    }
                    // The flag is flipped from true to false atomically, so only one run goes on
                    // to query for each time the flag is raised.
                    if (!holder4.d.compareAndSet(true, false)) {
                        return;
                    }
                    // No query is made while the database is inside a transaction.
                    if (((SQLiteDatabase) holder4.c.c.d().b).inTransaction()) {
                        return;
                    }
                    f_2 database = holder4.c;
                    // When f is set, the query runs in its own transaction: a() opens it, n() runs
                    // after a successful query, and g() always runs in finally.
                    if (database.f) {
                        v.b_2 connection = database.c.d();
                        connection.a();
                        try {
                            hits = queryInvalidatedTableIds();
                            connection.n();
                        } finally {
                            connection.g();
                        }
                    } else {
                        hits = queryInvalidatedTableIds();
                    }
                } catch (IllegalStateException | SQLiteException ex) {
                    // A closed or failing database is logged and leaves hits null, which ends the
                    // run below.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                } finally {
                    lock.unlock();
                }

                if (hits == null || hits.isEmpty()) {
                    return;
                }

                e.f_2 observers = holder4.h;
                synchronized (observers) {
                    e.b_2 iterator = (e.b_2) holder4.h.iterator();
                    if (iterator.hasNext()) {
                        ((r.b_2) ((Map.Entry) iterator.next()).getValue()).getClass();
                        throw null;
                    }
                }
                return;
            }

            default: {
                v1.l_2 playerTask = (v1.l_2) this.target;
                v1.o_2 host = playerTask.a.h;
                W0_2 player = host.f;
                if (player != null) {
                    // The player view is detached, flag i cleared, the player destroyed and
                    // dropped, and listener c notified if present; onResume on host.a runs
                    // afterwards whether or not a player existed.
                    host.a.removeViewFromPlayer(player);
                    host.i = false;
                    host.f.destroyPlayer();
                    host.f = null;
                    h0_2 listener = host.c;
                    if (listener != null) {
                        listener.a();
                    }
                }
                playerTask.a.h.a.onResume();
                return;
            }
        }
    }

    public HashSet queryInvalidatedTableIds() {
        // Column 0 of each row with invalidated = 1 is collected as an Integer table id; the
        // cursor is closed even if reading fails.
        Cursor cursor = ((c_2) this.target).c.g(new S0_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        HashSet hits = new HashSet();
        try {
            while (cursor.moveToNext()) {
                int tableId = cursor.getInt(0);
                hits.add(tableId);
            }
        } finally {
            cursor.close();
        }
        // f.o() runs only when at least one table id was found; an empty set is returned without
        // calling it.
        if (!hits.isEmpty()) {
            ((c_2) this.target).f.o();
        }
        return hits;
    }

    public TaskRunner(com.iab.omid.library.unity3d.publisher.c_2 publisher) {
        this.type = 24;
        this.target = publisher.f;
    }

    /**
     * Neither value is checked here; a target that does not match the type fails only when run
     * executes.
     */
    public TaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
