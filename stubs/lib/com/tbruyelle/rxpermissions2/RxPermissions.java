// Stand-in for RxPermissions (not served by any registry): asks for runtime permissions through a headless
// fragment and emits one Permission per name; only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(p, true, false));
            } else {
                ask.add(p);
            }
        }
        // Emits granted names before asked ones, unlike RxPermissions, which keeps the argument
        // order.
        if (ask.isEmpty()) return Observable.fromIterable(granted);
        return Observable.concat(Observable.fromIterable(granted), Observable.<Permission>create(emitter -> {
            RequestFragment f = new RequestFragment();
            f.emitter = emitter;
            f.names = ask.toArray(new String[0]);
            activity.getSupportFragmentManager().beginTransaction().add(f, null).commitNow();
            f.requestPermissions(f.names, 42);
        }));
    }

    /** Headless fragment that receives the permission result (public with a no-arg constructor for restoring). */
    public static class RequestFragment extends Fragment {
        ObservableEmitter<Permission> emitter;
        String[] names;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            if (emitter == null) return; // restored after the activity was recreated: nobody is listening
            for (String name : names) { // the result may come in another order, or empty when the dialog was cancelled
                int i = Arrays.asList(permissions).indexOf(name);
                boolean granted = i >= 0 && results[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(name, granted, shouldShowRequestPermissionRationale(name)));
            }
            emitter.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
