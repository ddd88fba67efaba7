/*
 * Shows a two-row list dialog and, depending on the tapped row, starts the album picker or the
 * camera through AlbumHelper's permission checks, then closes the dialog.
 */
package com.valmelin.land.tenant.help;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.valmelin.land.tenant.utils.DialogUtils;

public class ChooseImageHelper {
    public static void openDialogForChooseImage(Activity activity) {
        DialogUtils dialogUtils = new DialogUtils(activity);
        dialogUtils.createListDialog(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> v, View parent, int position, long id) {
                // Row 0 is the first label, the album; any other row goes to the camera.
                if (position == 0) {
                    AlbumHelper.getInstance().checkPermissionAndOpenAlbumAndCamera(activity, false);
                } else {
                    AlbumHelper.getInstance().checkPermissionAndOpenCamera(activity);
                }
                dialogUtils.cancelDailog();
            }
        }, new String[]{"从相册中选择", "拍摄照片"});
    }
}
