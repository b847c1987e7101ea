/*
 * Callback receiving a clicked view together with its scanner click event and view model.
 */
package scanner.events;

import android.view.View;

import com.vellerio.remotescanner.ScannerViewModel;
import com.vellerio.remotescanner.vo.ScannerClickEvent;

public interface ScannerClickListener {
    void onClick(View view, ScannerClickEvent scannerClickEvent, ScannerViewModel scannerViewModel);
}
