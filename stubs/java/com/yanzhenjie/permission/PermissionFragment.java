/**
 * Stand-in part of AndPermission (no version on Maven Central fits the app's calls, see
 * AndPermission): the headless fragment that asks the system for permissions and hands the answer
 * back to its PermissionRequest, then removes itself.
 */
package com.yanzhenjie.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x7A;

    private String[] mPermissions;
    private PermissionRequest mRequest;

    static void request(FragmentActivity activity, String[] permissions, PermissionRequest request) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mRequest = request;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "AndPermission" + System.identityHashCode(fragment))
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mRequest == null) {
            // Recreated by the system without its request: nothing to ask for.
            remove();
            return;
        }
        requestPermissions(mPermissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        PermissionRequest request = mRequest;
        mRequest = null;
        remove();
        request.deliver();
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
