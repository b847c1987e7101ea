package message;

import com.google.gson.annotations.SerializedName;

/**
 * A sent file as the file rows read it: its name and where it is ("url").
 */
public class FileDetail {

    private String name;
    @SerializedName("url")
    private String path;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
