/*
 * Describes one point marker on the map as a mutable, chainable settings object: position, id,
 * group id, text, bitmap, rotation, colors, text size, placement through markerPlace, and an
 * optional NAIP symbol bitmap. Most setters store one value and return this instance, but
 * naipBitmap also switches markerPlace to CUSTOM and takes its bitmap from the symbol. copy
 * duplicates another marker field by field, and equals and hashCode use that same full set of
 * fields. The two deprecated swap methods convert to and from EfbMarker, carrying the draggable
 * flag as the type value 9997.
 */
package com.garsarel.org.oscim.map.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerPoint;
import com.garsarel.org.oscim.custom.MarkerPlace;
import com.garsarel.org.oscim.custom.NAIPBitmap;
import com.garsarel.type.MarkerType;
import com.garsarel.utils.MapUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * 图标标记类
 */
public final class MarkerOptions implements Serializable {
    /**
     * 所属的分组id
     */
    private String belongId;
    /**
     * 唯一标识
     */
    private String id = MapUtils.UUIDGenerator();
    /**
     * 标题
     */
    public String title = "";
    /**
     * 描述
     */
    public String description = "";
    /**
     * 点位
     */
    private EfbLatLngPoint point;
    /**
     * 设置在地图上可拖动效果
     */
    private boolean draggable = false;
    /**
     * 图标资源
     */
    private Bitmap bitmap;
    /**
     * 图标的旋转角度
     */
    private float rotation;
    /**
     * 图标类型
     */
    public int iconType = 0;

    /**
     * 图标标记的标题文本颜色
     */
    public int textColor = Color.parseColor("#0056EF");

    /**
     * 图标标记的图表颜色
     */
    public int symbolColor = Color.RED;

    /**
     * 图标标记的文本大小
     */
    public float textSize = 40f;
    /**
     * 图标默认大小
     */
    public int defaultIconSize = 15;

    /**
     * 时间
     */
    @Deprecated
    public String time = "";

    /**
     * 标签类型
     */
    @Deprecated
    public int type = 0;
    /**
     * 创建/编辑采集点时，由用户选中的地图图标
     */
    @Deprecated
    public Drawable icon;
    /**
     * 高度
     */
    @Deprecated
    public float height = 0.0f;
    /**
     * 距离中心点的距离
     */
    @Deprecated
    public double distance;
    /**
     * Defaults to empty; it is carried across copy and both swap conversions and takes part in
     * equals and hashCode.
     */
    public String iconDescription = "";
    /**
     * 符号在地图上的点位
     *
     * @see MarkerOptions#getPosition()
     */
    @Deprecated
    public EfbMarkerPoint markerPoint;
    /**
     * 图标在地图上的位置
     *
     * @see MarkerPlace
     */
    public MarkerPlace markerPlace = MarkerPlace.CENTER;
    /**
     * 当MarkerPlace为{@link MarkerPlace#CUSTOM}时使用的NAIP符号切图（参见类{@link NAIPBitmap}
     */
    public NAIPBitmap naipBitmap;

    /**
     * 设置图标的绘制
     *
     * @param bitmap Bitmap
     * @return MarkerOptions
     */
    public MarkerOptions bitmap(Bitmap bitmap) {
        // Stores the bitmap alone, leaving markerPlace and naipBitmap unchanged, so a bitmap set
        // after naipBitmap replaces the symbol's image while the place stays CUSTOM.
        this.bitmap = bitmap;
        return this;
    }

    /**
     * Overwrites every field with the source's values, id and belongId included, so afterwards
     * equals returns true against the source. Object fields such as point, bitmap and naipBitmap
     * end up shared rather than duplicated. A null source throws NullPointerException.
     */
    public MarkerOptions copy(MarkerOptions markerOptions) {
        this.belongId = markerOptions.belongId;
        this.id = markerOptions.id;
        this.title = markerOptions.title;
        this.description = markerOptions.description;
        this.defaultIconSize = markerOptions.defaultIconSize;
        this.point = markerOptions.point;
        this.draggable = markerOptions.draggable;
        this.bitmap = markerOptions.bitmap;
        this.rotation = markerOptions.rotation;
        this.textColor = markerOptions.textColor;
        this.textSize = markerOptions.textSize;
        this.symbolColor = markerOptions.symbolColor;
        this.time = markerOptions.time;
        this.type = markerOptions.type;
        this.icon = markerOptions.icon;
        this.height = markerOptions.height;
        this.distance = markerOptions.distance;
        this.iconType = markerOptions.iconType;
        this.iconDescription = markerOptions.iconDescription;
        this.markerPoint = markerOptions.markerPoint;
        this.markerPlace = markerOptions.markerPlace;
        this.naipBitmap = markerOptions.naipBitmap;
        return this;
    }

    /**
     * 设置标识的描述
     *
     * @param description
     * @return MarkerOptions
     */
    public MarkerOptions description(String description) {
        this.description = description;
        return this;
    }

    /**
     * 设置绘制标记是否可拖动
     *
     * @param draggable
     * @return MarkerOptions
     */
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MarkerOptions that = (MarkerOptions) o;
        // Compares all 22 fields, using Float.compare and Double.compare so NaN matches NaN while
        // 0.0 and -0.0 differ. The raw id field is compared, not getId.
        return draggable == that.draggable && Float.compare(that.rotation, rotation) == 0 && iconType == that.iconType && textColor == that.textColor && symbolColor == that.symbolColor && Float.compare(that.textSize, textSize) == 0 && defaultIconSize == that.defaultIconSize && type == that.type && Float.compare(that.height, height) == 0 && Double.compare(that.distance, distance) == 0 && Objects.equals(belongId, that.belongId) && Objects.equals(id, that.id) && Objects.equals(title, that.title) && Objects.equals(description, that.description) && Objects.equals(point, that.point) && Objects.equals(bitmap, that.bitmap) && Objects.equals(time, that.time) && Objects.equals(icon, that.icon) && Objects.equals(iconDescription, that.iconDescription) && Objects.equals(markerPoint, that.markerPoint) && markerPlace == that.markerPlace && Objects.equals(naipBitmap, that.naipBitmap);
    }

    /**
     * 获取当前配置图标
     *
     * @return bitmap
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 获取默认图标大小
     *
     * @return 图标默认大小
     */
    public int getDefaultIconSize() {
        return defaultIconSize;
    }

    public String getDescription() {
        return description;
    }

    public int getIconType() {
        return iconType;
    }

    /**
     * 获取图标的唯一id
     *
     * @return id
     */
    public String getId() {
        // An empty or null id is not filled in: the generated value is returned but not stored, so
        // the field stays empty and equals and hashCode still see the empty id.
        return TextUtils.isEmpty(id) ? MapUtils.UUIDGenerator() : id;
    }

    /**
     * 获取绘制在地图上的坐标
     *
     * @return 返回配置过的地图经纬度坐标
     */
    public EfbLatLngPoint getPosition() {
        return point;
    }

    /**
     * 获取图标的旋转角度
     *
     * @return
     */
    public float getRotation() {
        return rotation;
    }

    public int getSymbolColor() {
        return symbolColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * 获取标识的标题
     *
     * @return
     */
    public String getTitle() {
        // Turns a null title into an empty string; the field itself keeps null.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal markers share a hash; since every
        // field is mutable, a marker changed after being put in a hash-based collection may no
        // longer be found there.
        return Objects.hash(belongId, id, title, description, point, draggable, bitmap, rotation, iconType, textColor, symbolColor, textSize, defaultIconSize, time, type, icon, height, distance, iconDescription, markerPoint, markerPlace, naipBitmap);
    }

    public MarkerOptions iconDescription(String iconDescription) {
        this.iconDescription = iconDescription;
        return this;
    }

    public MarkerOptions iconType(int type) {
        this.iconType = type;
        return this;
    }

    /**
     * 设置图标的唯一id
     *
     * @param id
     * @return
     */
    public MarkerOptions id(String id) {
        this.id = id;
        return this;
    }

    /**
     * 获取当前是否可以拖动
     *
     * @return 是否是可拖动图标
     */
    public boolean isDraggable() {
        return draggable;
    }

    /**
     * 设置采集点类型(参见 {@link MarkerType}
     *
     * @param type 设置为任意类型 int
     * @return this
     */
    public MarkerOptions markerType(@com.garsarel.type.MarkerType int type) {
        // Writes the deprecated type field; swap() sends a draggable marker across as type 9997
        // whatever this value is.
        this.type = type;
        return this;
    }

    /**
     * 设置NAIP符号切图(参见类{@link NAIPBitmap}，并将图标位置设为{@link MarkerPlace#CUSTOM}
     *
     * @param naipBitmap NAIP符号切图
     * @return
     */
    public MarkerOptions naipBitmap(NAIPBitmap naipBitmap) {
        // A null argument throws NullPointerException when its bitmap is read, by which point
        // markerPlace is already CUSTOM.
        this.markerPlace = MarkerPlace.CUSTOM;
        this.bitmap = naipBitmap.bitmap;
        this.naipBitmap = naipBitmap;
        return this;
    }

    /**
     * 设置绘制在地图上的坐标
     *
     * @param point 经纬度坐标
     * @return MarkerOptions
     */
    public MarkerOptions position(EfbLatLngPoint point) {
        // CircleOptions.startPoint and endPoint read this value through getPosition to derive
        // angles from the center marker, so set it before handing the marker to them.
        this.point = point;
        return this;
    }

    /**
     * 设置当前图标的旋转角度显示在地图上
     *
     * @param rotate 旋转角度
     * @return MarkerOptions
     */
    public MarkerOptions rotation(float rotate) {
        this.rotation = rotate;
        return this;
    }

    /**
     * 空实现，不改变图标大小
     */
    public void setDefaultIconSize(int size) {
    }

    /**
     * 将EfbMarker转变成新的MarkerOptions
     *
     * @param efbMarker 更新成新的图层标记结构
     * @return MarkerOptions
     * @deprecated 请重新配置MarkerOptions
     */
    @Deprecated
    public MarkerOptions swap(EfbMarker efbMarker) {
        // Fields are taken from the given EfbMarker one by one; belongId is left untouched, and
        // bitmap is replaced only when the incoming naipBitmap is non-null.
        this.id = efbMarker.id;
        this.title = efbMarker.title;
        this.description = efbMarker.description;
        this.point = efbMarker.point;
        this.defaultIconSize = efbMarker.defaultIconSize;
        this.type = efbMarker.type;
        // draggable becomes true only when the incoming type is 9997, the value swap() writes for
        // a draggable marker, so the flag survives a round trip while the original type does not.
        this.draggable = this.type == 9997;
        this.rotation = efbMarker.rotate;
        this.textColor = efbMarker.textColor;
        this.symbolColor = efbMarker.symbolColor;
        // textSize is read through the EfbMarker class name, as a static value, not from the
        // efbMarker instance.
        this.textSize = EfbMarker.textSize;
        this.time = efbMarker.time;
        this.type = type;
        this.icon = efbMarker.icon;
        this.height = efbMarker.height;
        this.distance = efbMarker.distance;
        this.iconType = efbMarker.iconType;
        this.iconDescription = efbMarker.iconDescription;
        this.markerPoint = efbMarker.markerPoint;
        this.markerPlace = efbMarker.markerPlace;
        this.naipBitmap = efbMarker.naipBitmap;
        if (this.naipBitmap != null) {
            this.bitmap = this.naipBitmap.bitmap;
        }
        return this;
    }

    /**
     * 设置图标的符号颜色
     *
     * @param color
     * @return
     */
    public MarkerOptions symbolColor(int color) {
        this.symbolColor = color;
        return this;
    }

    /**
     * 设置图标的文本标题颜色
     *
     * @param color
     * @return
     */
    public MarkerOptions textColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * 设置地图图标的文本大小
     *
     * @param size
     * @return
     */
    public MarkerOptions textSize(float size) {
        this.textSize = size;
        return this;
    }

    /**
     * 设置图标的标题
     *
     * @param title
     * @return
     */
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // Prints the raw title and id fields, so a null title shows as null here even though
        // getTitle returns an empty string.
        return "MarkerOptions{" +
                "belongId='" + belongId + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", point=" + point +
                ", draggable=" + draggable +
                ", bitmap=" + bitmap +
                ", rotation=" + rotation +
                ", iconType=" + iconType +
                ", textColor=" + textColor +
                ", symbolColor=" + symbolColor +
                ", textSize=" + textSize +
                ", defaultIconSize=" + defaultIconSize +
                ", time='" + time + '\'' +
                ", type=" + type +
                ", icon=" + icon +
                ", height=" + height +
                ", distance=" + distance +
                ", iconDescription='" + iconDescription + '\'' +
                ", markerPoint=" + markerPoint +
                ", markerPlace=" + markerPlace +
                ", naipBitmap=" + naipBitmap +
                '}';
    }

    /**
     * Sets bitmap and rotation together; markerPlace and naipBitmap stay unchanged, as with
     * bitmap(Bitmap).
     */
    public MarkerOptions bitmap(Bitmap bitmap, float rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
        return this;
    }

    /**
     * 将当前MarkerOptions转换为EfbMarker
     *
     * @return EfbMarker
     * @deprecated 请重新配置MarkerOptions
     */
    @Deprecated
    public EfbMarker swap() {
        // Builds a new EfbMarker; belongId and bitmap are not carried over, and point, icon,
        // markerPoint and naipBitmap are passed on as the same references.
        EfbMarker efbMarker = new EfbMarker();
        efbMarker.id = this.id;
        efbMarker.title = this.title;
        efbMarker.description = this.description;
        efbMarker.time = this.time;
        efbMarker.type = this.type;
        // A draggable marker has its type replaced by 9997, which swap(EfbMarker) reads back as
        // draggable; the stored type is not passed on in that case.
        if (this.draggable) {
            efbMarker.type = 9997;
        }
        efbMarker.defaultIconSize = this.defaultIconSize;
        efbMarker.point = point;
        efbMarker.textColor = this.textColor;
        efbMarker.symbolColor = this.symbolColor;
        // Written through the EfbMarker class as a static value, so it applies to every EfbMarker,
        // not only the one returned.
        EfbMarker.textSize = this.textSize;
        efbMarker.rotate = this.rotation;
        efbMarker.icon = this.icon;
        efbMarker.height = this.height;
        efbMarker.distance = this.distance;
        efbMarker.iconType = this.iconType;
        efbMarker.iconDescription = this.iconDescription;
        efbMarker.markerPoint = this.markerPoint;
        efbMarker.markerPlace = this.markerPlace;
        efbMarker.naipBitmap = this.naipBitmap;
        return efbMarker;
    }
}
