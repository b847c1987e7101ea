/*
 * Typed wrapper over the StringUtils key-value calls: parseAs picks a getter from the runtime type
 * of defValue, and saveValue forwards the value to put.
 */
package app.ui.util;

import com.wx.android.common.util.StringUtils;

public class TypedPrefs {
    public static <T> T parseAs(String key,T defValue){
        try {
            // defValue only chooses the getter and is returned only if that getter throws. A null
            // or unsupported default, such as a Double, yields null.
            if(defValue instanceof String ) {
                return (T) StringUtils.getString(key);
            }else if(defValue instanceof Boolean ){
                return (T) (Boolean)StringUtils.getBoolean(key);
            }else if(defValue instanceof Integer ){
                return (T)(Integer) StringUtils.getInt(key);
            }else if(defValue instanceof Float ){
                return (T)(Float) StringUtils.getFloat(key);
            }else if(defValue instanceof Long ){
                return (T)(Long) StringUtils.getLong(key);
            }else{
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  defValue;
    }

    public static <T> void saveValue(String key,T value){
        StringUtils.put(key,value);
    }
}
