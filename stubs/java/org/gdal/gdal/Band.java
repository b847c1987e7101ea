// Stand-in for GDAL's Band (see gdal.java): reads samples of band 1 as floats.
package org.gdal.gdal;

import java.awt.image.Raster;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.gdal.gdalconst.gdalconstConstants;

public class Band {

    private final Dataset dataset;

    Band(Dataset dataset) {
        this.dataset = dataset;
    }

    /**
     * Puts the no-data value into val[0]; leaves it as it is when the file names none.
     */
    public void GetNoDataValue(Double[] val) {
        if (dataset.noData() != null) {
            val[0] = dataset.noData();
        }
    }

    /**
     * Reads the xsize×ysize window at (xoff, yoff) row by row into array.
     */
    public int ReadRaster(int xoff, int yoff, int xsize, int ysize, float[] array) {
        Raster raster = dataset.raster();
        if (raster == null || !inside(raster, xoff, yoff, xsize, ysize)) {
            return gdalconstConstants.CE_Failure;
        }
        raster.getSamples(xoff, yoff, xsize, ysize, 0, array);
        return gdalconstConstants.CE_None;
    }

    /**
     * Reads the window at (xoff, yoff) scaled to bufXSize×bufYSize (nearest pixel) into array as
     * Float32 values in native byte order.
     */
    public int ReadRaster(int xoff, int yoff, int xsize, int ysize, int bufXSize, int bufYSize, int bufType, byte[] array) {
        Raster raster = dataset.raster();
        if (raster == null || bufType != gdalconstConstants.GDT_Float32 || !inside(raster, xoff, yoff, xsize, ysize)) {
            return gdalconstConstants.CE_Failure;
        }
        ByteBuffer out = ByteBuffer.wrap(array).order(ByteOrder.nativeOrder());
        for (int j = 0; j < bufYSize; j++) {
            int y = yoff + (int) ((j + 0.5) * ysize / bufYSize);
            for (int i = 0; i < bufXSize; i++) {
                int x = xoff + (int) ((i + 0.5) * xsize / bufXSize);
                out.putFloat(raster.getSampleFloat(x, y, 0));
            }
        }
        return gdalconstConstants.CE_None;
    }

    private static boolean inside(Raster raster, int xoff, int yoff, int xsize, int ysize) {
        return xoff >= 0 && yoff >= 0 && xsize > 0 && ysize > 0
                && xoff + xsize <= raster.getWidth() && yoff + ysize <= raster.getHeight();
    }
}
