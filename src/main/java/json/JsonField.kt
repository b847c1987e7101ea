package json

/** The JSON name of a field: Gson's SerializedName under the name the offline-map beans use. */
typealias JsonField = com.google.gson.annotations.SerializedName
