/*
 * Custom RelativeLayout that shows one attachment row: it inflates a file item layout into itself,
 * puts the file name in a text view and picks an icon for the file's extension. Construction
 * always runs through the three-argument constructor, which sets full-width, wrap-content layout
 * params and inflates the binding, so setAttachment can be called right after creation.
 * setAttachment returns the view so calls can be chained.
 */
package com.example.comm.commonmodul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.myeventlibrary.R;

import myevent.binding.ItemFileBinding;

/**
 * 用于处理附件数据的一些显示和转换
 */
public class AttachmentsView  extends RelativeLayout {
    /**
     * Set once in initView during construction; every later method reads views through it.
     */
    private ItemFileBinding binding;

    public AttachmentsView(Context context) {
        // Delegates up the chain so all constructors share the same setup.
        this(context, null);
    }


    public AttachmentsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AttachmentsView(final Context context,final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Full parent width, with height wrapping the inflated row.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        initView();
    }

    private void initView() {
        // Attaches the inflated row directly to this layout, so no separate addView is needed.
        binding = ItemFileBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public AttachmentsView setAttachment(String fileName, String fileExt) {
        binding.fileNameText.setText(fileName);
        // The icon is applied as the image view's background, not as its image source.
        setIconByExtension(binding.imageView, fileExt);
        return this;
    }

    /**
     * Matches the extension case-insensitively and without a leading dot, so pdf or Pdf gives the
     * PDF icon while .pdf falls to the generic icon. Works on any View passed in, not only this
     * view's image.
     */
    public void setIconByExtension(View itemView, String fileExt) {
        try {
            switch (fileExt.toUpperCase()) {
                // 文档文件
                case "DOCX":
                    // Each case sets its drawable and breaks, so only one icon is applied per
                    // call.
                    itemView.setBackgroundResource(R.drawable.ic_docx);
                    break;
                case "DOC":
                    itemView.setBackgroundResource(R.drawable.ic_doc);
                    break;
                case "TXT":
                    itemView.setBackgroundResource(R.drawable.ic_txt);
                    break;
                case "XLSX":
                    itemView.setBackgroundResource(R.drawable.ic_xlsx);
                    break;
                case "XLS":
                    itemView.setBackgroundResource(R.drawable.ic_xls);
                    break;
                // Only the listed spellings match, so PPTX, JPEG and similar fall through to the
                // default icon.
                case "PPT":
                    itemView.setBackgroundResource(R.drawable.ic_ppt);
                    break;
                case "PDF":
                    itemView.setBackgroundResource(R.drawable.ic_pdf);
                    break;
                // 压缩包文件
                case "ZIP":
                    itemView.setBackgroundResource(R.drawable.ic_zip);
                    break;
                case "RAR":
                    itemView.setBackgroundResource(R.drawable.ic_rar);
                    break;
                case "EXE":
                    itemView.setBackgroundResource(R.drawable.ic_exe);
                    break;
                case "ISO":
                    itemView.setBackgroundResource(R.drawable.ic_iso);
                    break;
                // 网页文件
                case "HTML":
                    itemView.setBackgroundResource(R.drawable.ic_html);
                    break;
                // 图片文件
                case "JPG":
                    itemView.setBackgroundResource(R.drawable.ic_jpg);
                    break;
                case "TIFF":
                    itemView.setBackgroundResource(R.drawable.ic_tiff);
                    break;
                case "BMP":
                    itemView.setBackgroundResource(R.drawable.ic_bmp);
                    break;
                case "PNG":
                    itemView.setBackgroundResource(R.drawable.ic_png);
                    break;
                case "GIF":
                    itemView.setBackgroundResource(R.drawable.ic_gif);
                    break;
                // 音频文件
                case "MP3":
                    itemView.setBackgroundResource(R.drawable.ic_mp3);
                    break;
                case "WAV":
                    itemView.setBackgroundResource(R.drawable.ic_wav);
                    break;
                case "WMA":
                    itemView.setBackgroundResource(R.drawable.ic_wma);
                    break;
                // 视频文件
                case "MP4":
                    itemView.setBackgroundResource(R.drawable.ic_mp4);
                    break;
                case "MOV":
                    itemView.setBackgroundResource(R.drawable.ic_mov);
                    break;
                case "MPEG":
                    itemView.setBackgroundResource(R.drawable.ic_mpeg);
                    break;
                case "AVI":
                    itemView.setBackgroundResource(R.drawable.ic_avi);
                    break;
                case "FLV":
                    itemView.setBackgroundResource(R.drawable.ic_flv);
                    break;
                // 其他文件
                default:
                    itemView.setBackgroundResource(R.drawable.ic_other);
                    break;
            }
        } catch (Exception e) {
            // Catches failures such as a null extension and shows the generic icon instead.
            itemView.setBackgroundResource(R.drawable.ic_other);
        }
    }
}
