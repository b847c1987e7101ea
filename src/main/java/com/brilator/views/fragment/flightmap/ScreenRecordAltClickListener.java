/*
 * Starts a screen recording into a new .mp4 file in the app's photo directory when clicked; same
 * steps as ScreenRecordClickListener.
 */
package com.brilator.views.fragment.flightmap;

import android.view.View;

import app.storage.AppDirs;
import com.brilator.utils.MediaFileNames;

import java.io.File;

class ScreenRecordAltClickListener implements View.OnClickListener {
    final FlightFragment flightFragment;

    ScreenRecordAltClickListener(FlightFragment flightFragment) {
        this.flightFragment = flightFragment;
    }

    @Override
    public void onClick(View view) {
        AppDirs appDirs = AppDirs.INSTANCE;
        File file = new File(appDirs.getPhotoDir());
        if (!file.exists()) {
            // Creates the photo directory and any missing parents before a file path inside it is
            // built.
            file.mkdirs();
        }
        String generateVideoName = MediaFileNames.generateVideoName();
        FlightFragment Fragment = this.flightFragment;
        // Plain concatenation, so getPhotoDir() must end with a separator; the file is stored on
        // the fragment, then read back for recording.
        FlightFragment.setVideoFile(Fragment, new File(appDirs.getPhotoDir() + generateVideoName + ".mp4"));
        Fragment = this.flightFragment;
        FlightFragment.startScreenRecording(Fragment, FlightFragment.getVideoFile(Fragment));
    }
}
