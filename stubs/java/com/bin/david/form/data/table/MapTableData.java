// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Table data from rows given as maps: one column a key, in the order the keys first appear. */
public class MapTableData extends TableData<Object> {

    private MapTableData(String tableName, List<Object> rows, List<Column> columns) {
        super(tableName, rows, columns);
    }

    public static MapTableData create(String tableName, List<Object> mapList) {
        Map<String, Column> byKey = new LinkedHashMap<>();
        for (Object row : mapList) {
            if (row instanceof Map) {
                for (Object key : ((Map<?, ?>) row).keySet()) {
                    String name = String.valueOf(key);
                    if (!byKey.containsKey(name)) byKey.put(name, new Column<>(name));
                }
            }
        }
        return new MapTableData(tableName, mapList, new ArrayList<>(byKey.values()));
    }
}
