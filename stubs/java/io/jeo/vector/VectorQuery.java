// Stand-in for the jeo library's VectorQuery (io.jeo, not served in a working form): a query
// over a vector data set; an empty query selects every feature.
package io.jeo.vector;

public class VectorQuery {
}
