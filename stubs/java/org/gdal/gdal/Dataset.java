// Stand-in for GDAL's Dataset (see gdal.java): one GeoTIFF opened through javax.imageio.
package org.gdal.gdal;

import java.awt.image.Raster;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.stream.ImageInputStream;

public class Dataset {

    static final int TAG_MODEL_PIXEL_SCALE = 33550;
    static final int TAG_MODEL_TIEPOINT = 33922;
    static final int TAG_MODEL_TRANSFORMATION = 34264;
    static final int TAG_GDAL_NODATA = 42113;

    private final int width;
    private final int height;
    private final double[] geoTransform;
    private final Double noData;
    private Raster raster;

    Dataset(File file) throws IOException {
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                throw new IOException("not an image: " + file);
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                width = reader.getWidth(0);
                height = reader.getHeight(0);
                IIOMetadata metadata = reader.getImageMetadata(0);
                TIFFDirectory dir = TIFFDirectory.createFromMetadata(metadata);
                geoTransform = geoTransform(dir);
                TIFFField nodata = dir.getTIFFField(TAG_GDAL_NODATA);
                noData = nodata == null ? null : Double.valueOf(nodata.getAsString(0).trim());
                // The whole first image is decoded into memory when the dataset opens, whereas
                // GDAL reads blocks only on demand.
                raster = reader.read(0).getRaster();
            } finally {
                reader.dispose();
            }
        }
    }

    /**
     * GDAL's affine transform [originX, pixelWidth, rotX, originY, rotY, -pixelHeight], null when
     * the file carries no georeferencing.
     */
    private static double[] geoTransform(TIFFDirectory dir) {
        TIFFField matrix = dir.getTIFFField(TAG_MODEL_TRANSFORMATION);
        if (matrix != null) {
            return new double[]{matrix.getAsDouble(3), matrix.getAsDouble(0), matrix.getAsDouble(1),
                    matrix.getAsDouble(7), matrix.getAsDouble(4), matrix.getAsDouble(5)};
        }
        TIFFField scale = dir.getTIFFField(TAG_MODEL_PIXEL_SCALE);
        TIFFField tie = dir.getTIFFField(TAG_MODEL_TIEPOINT);
        if (scale == null || tie == null) {
            return null;
        }
        double sx = scale.getAsDouble(0), sy = scale.getAsDouble(1);
        double i = tie.getAsDouble(0), j = tie.getAsDouble(1);
        double x = tie.getAsDouble(3), y = tie.getAsDouble(4);
        // The tie point is taken as a pixel corner; GDAL moves the origin half a pixel when the
        // GeoKeys mark the raster PixelIsPoint, but those keys go unread here.
        return new double[]{x - i * sx, sx, 0, y + j * sy, 0, -sy};
    }

    public double[] GetGeoTransform() {
        return geoTransform == null ? null : geoTransform.clone();
    }

    /**
     * Band 1 is the only band read; other numbers give null.
     */
    public Band GetRasterBand(int number) {
        return number == 1 && raster != null ? new Band(this) : null;
    }

    public int getRasterXSize() {
        return width;
    }

    public int getRasterYSize() {
        return height;
    }

    public void delete() {
        raster = null;
    }

    Raster raster() {
        return raster;
    }

    Double noData() {
        return noData;
    }
}
