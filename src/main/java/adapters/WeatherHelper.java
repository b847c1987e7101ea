package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brilator.beans.PointBean;

import java.util.List;

/**
 * Renames one point of an area: a dialog with the point's name; confirming a non-empty name
 * writes it into the point.
 */
public class WeatherHelper {

    public static void showEditNameDialog(Context context, List<PointBean> areas, int position) {
        PointBean point = areas.get(position);
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(point.getName());
        new AlertDialog.Builder(context)
                .setTitle("修改名称")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        point.setName(name);
                    }
                })
                .show();
    }
}
