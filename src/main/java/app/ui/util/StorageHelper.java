/*
 * Static helpers for storage paths, file creation and image loading, all reached through one app
 * Context or a caller's Context. Path getters create missing directories on the way and return
 * strings. The two external-storage getters return a fixed message text instead of a path when
 * isSdCardMounted is false. createImageFile and saveShareBitmap write into the app's external
 * pictures directory or the StoragePaths root, and print I/O errors rather than throwing them. A
 * static block fills two lookup maps once at class load.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.constants.AppContextHolder;
import com.example.myeventlibrary.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import document.config.StoragePaths;

public class StorageHelper {
    /**
     * Uses the context held by AppContextHolder rather than one passed in by the caller.
     */
    public static Context getAppContext(){
        return AppContextHolder.get();
    }

    /**
     * Gives the same string as getInternalFilesPath, trailing slash included.
     */
    public static String getInternalDirPath() {
        return getInternalFilesPath();
    }

    public static String getSdCardDirPath() {// sdcard
        // This returns a fixed message text, not a path, when storage is not mounted;
        // saveShareBitmap appends its file name to whatever comes back.
        if (!isSdCardMounted()) {
            return "未找到SD卡";
        }
        // mkdirs also creates missing parents, and the path is returned whether or not creation
        // succeeded.
        File homeRoot = new File(StoragePaths.rootDir());
        if (!homeRoot.exists()) {
            homeRoot.mkdirs();
        }
        return homeRoot.getAbsolutePath().toString();
    }

    /**
     * 获取app内部存储文件目录，卸载app后自动删除
     * @return 路径.
     */

    public static String getInternalFilesPath(){
        // Both branches return the files directory path ending in '/', so callers can append a
        // file name directly.
        if (getAppContext().getFilesDir().exists()) {
            return getAppContext().getFilesDir().getPath() + "/";
        } else {
            getAppContext().getFilesDir().mkdirs();
            return getAppContext().getFilesDir().getPath() + "/";
        }
    }

    /**
     * 获取SdCard的外部存储下载目录
     * @return 路径.
     */

    public static String getExternalDownloadPath() {
        if (!isSdCardMounted()) {
            return "未找到SD卡";
        }
        // Adding the File to a string uses its path, which gives the storage root followed by
        // /MegaDownloadFile/; that folder is not created here.
        return Environment.getExternalStorageDirectory()
                + "/MegaDownloadFile/";
    }

    /**
     * @return 文件格式扩展名
     */
    public static String getFileExtension(String fileName){
        String extension = "";
        // Keeps the dot and lower-cases the result: "Photo.JPG" gives ".jpg" and "a.tar.gz" gives
        // ".gz", since lastIndexOf takes the final dot; a name with no dot gives an empty string.
        if (fileName.contains(".")) {
            extension = fileName.substring(fileName
                    .lastIndexOf(".")).toLowerCase();// 将扩展名转换成小写字母
        }
        return extension;
    }

    /**
     *
     * @return true 如果SD卡已安装
     */
    public static boolean isSdCardMounted() {
       // Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
       return Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
    }

    public static boolean isLargeScreen(Context context) {
        // Masks out the size bits of screenLayout. 3 is SCREENLAYOUT_SIZE_LARGE and 4 is XLARGE,
        // so large and extra-large screens return true, while small, normal and undefined (0)
        // return false.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size >= 3) {
            return true;
        }
        return false;
    }

    /**
     * 创建用于拍照的图片文件
     */
    public static File createImageFile(Context context) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis()));
        // The timestamp has second precision. Two calls in the same second still get different
        // files, because createTempFile puts a generated part between prefix and suffix.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable, and then no file is
        // made.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {//不存在目录则创建
            storageDir.mkdirs();
        }
        File image = null;
        try {
            // createTempFile creates the empty file on disk; if it throws, the trace is printed
            // and null is returned.
            image = File.createTempFile(imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            image.setWritable(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public static File saveShareBitmap(Bitmap bitmap){
        // The fixed name means each call replaces the previous image. The bitmap is written as
        // JPEG at quality 100 whatever the extension. On an I/O error the trace is printed and the
        // File is still returned, possibly empty or missing.
        String filePath = getSdCardDirPath()+"/FenXiangTu.png";
        File file = new File(filePath);
        //如果已经存在,删除文件
        if(file.exists()){
            file.delete();
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Public, static and mutable: filled once by the static block below and shared by every
     * caller.
     */
    public static Map<Character,Integer> charWeights = new HashMap<>();
    public static Map<Integer,Integer> numberWeights = new HashMap<>();

    //字符和数字的权重
    static{
        // The digit characters '0' to '9' map to their own numeric value.
        for(int i=0;i<10;i++){
            charWeights.put(String.valueOf(i).charAt(0),i);
        }

        // Only lower-case letters have entries, and 'i' and 'o' have none, so get returns null for
        // those and for any upper-case letter.
        charWeights.put('a',1);
        charWeights.put('b',2);
        charWeights.put('c',3);
        charWeights.put('d',4);
        charWeights.put('e',5);
        charWeights.put('f',6);
        charWeights.put('g',7);
        charWeights.put('h',8);
        charWeights.put('j',1);
        charWeights.put('k',2);
        charWeights.put('l',3);
        charWeights.put('m',4);
        charWeights.put('n',5);
        charWeights.put('p',7);
        charWeights.put('q',8);
        charWeights.put('r',9);
        charWeights.put('s',2);
        charWeights.put('t',3);
        charWeights.put('u',4);
        charWeights.put('v',5);
        charWeights.put('w',6);
        charWeights.put('x',7);
        charWeights.put('y',8);
        charWeights.put('z',9);

        // Keys run from 1 to 17 with none for 9, so get returns null for 9 and for any key outside
        // that range.
        numberWeights.put(1,8);
        numberWeights.put(2,7);
        numberWeights.put(3,6);
        numberWeights.put(4,5);
        numberWeights.put(5,4);
        numberWeights.put(6,3);
        numberWeights.put(7,2);
        numberWeights.put(8,10);
        numberWeights.put(10,9);
        numberWeights.put(11,8);
        numberWeights.put(12,7);
        numberWeights.put(13,6);
        numberWeights.put(14,5);
        numberWeights.put(15,4);
        numberWeights.put(16,3);
        numberWeights.put(17,2);

    }

    public static void loadImage(Context context, Object imgUrl, ImageView imageView) {
        try {
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.errorimg);
            imageView.setAdjustViewBounds(true);//处理imageview如果变形的问题
            // A null or empty source is replaced by the error drawable's resource id, so Glide
            // loads that image instead of making a request.
            if (imgUrl==null||imgUrl.toString().isEmpty())
                imgUrl=R.drawable.errorimg;
            // Glide.with throws for a destroyed Activity; that and any other exception here is
            // caught and printed.
            Glide.with(context).load(imgUrl).apply(options).into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
