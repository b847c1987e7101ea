/*
 * Builds "SimpleName[n1=v1, n2=v2]" from semicolon-separated names and a parallel value array. An
 * empty names string gives "SimpleName[]", values beyond the name count are ignored, and a value
 * array shorter than the name list throws.
 */
package com.brilator.module.ui.meltano.naip.area;

public final class ToStringHelper {
    public static String formatToString(final Object[] properties, final Class<?> clazz, final String names) {
        final String[] nameArr = names.length() == 0 ? new String[0] : names.split(";");
        StringBuilder sb = new StringBuilder();
        sb.append(clazz.getSimpleName()).append("[");
        for(int i = 0;i < nameArr.length;i++){
            sb.append(nameArr[i]).append("=").append(properties[i]);
            if(i != nameArr.length-1){
                sb.append(", ");
            }
        }
        sb.append("]");

        return sb.toString();
    }
}
