// Stand-in for VTM's MBTilesMvtTileSource (vtm-android-mvt / vtm-mvt), which Maven Central does not
// serve at 0.23.0 (nor at any other version). It reads Mapbox vector tiles (gzip'ed protobuf) from
// an MBTiles file and hands their features to VTM as map elements, tagged like VTM's MVT decoder
// does: each feature's properties, plus "layer" = its MVT layer name; with a language given, the
// "name:<language>" property is used as "name" where present. Only what VtmEfbMap calls.
package org.oscim.android.mvt.tiling.source.mbtiles;

import org.oscim.android.tiling.source.mbtiles.MBTilesTileSource;

public class MBTilesMvtTileSource extends MBTilesTileSource {

    /**
     * @param language the name language to prefer ("zh"), null for the plain name
     */
    public MBTilesMvtTileSource(String path, String language) {
        super(new MBTilesMvtTileDataSource(path, language));
    }
}
