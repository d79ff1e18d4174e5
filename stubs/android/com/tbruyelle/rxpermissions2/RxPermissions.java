// Stand-in for RxPermissions 2: request() emits true when every permission is granted. Already
// granted permissions answer at once; otherwise a headless fragment asks through Android's
// requestPermissions and emits when the answer arrives.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) all &= isGranted(p);
            if (all) return Observable.just(true);
            return fragment().ask(permissions);
        });
    }

    private RequestFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    public static class RequestFragment extends Fragment {
        private static final int CODE = 42;
        private AsyncSubject<Boolean> pending;

        /**
         * Only the latest request is kept: a second ask before the answer replaces pending. The
         * library tracks a subject per permission.
         */
        Observable<Boolean> ask(String[] permissions) {
            AsyncSubject<Boolean> s = AsyncSubject.create();
            pending = s;
            requestPermissions(permissions, CODE);
            return s;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != CODE || pending == null) return;
            boolean all = grantResults.length > 0;
            for (int g : grantResults) all &= g == PackageManager.PERMISSION_GRANTED;
            AsyncSubject<Boolean> s = pending;
            pending = null;
            s.onNext(all);
            s.onComplete();
        }
    }
}
