package app.pathplanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The route graph that route planning searches: the shortest path follows the cheapest chain of
 * segments, not the fewest, and a point with no segment to it is unreachable.
 */
public class RouteGraphTest {

    @Test
    public void shortestPathTakesTheCheapestChainAndUnreachableHasNone() {
        RouteGraph graph = new RouteGraph(5);
        graph.addEdge(0, 3, 100.0);
        graph.addEdge(0, 1, 10.0);
        graph.addEdge(1, 2, 10.0);
        graph.addEdge(2, 3, 10.0);

        assertEquals(30.0, graph.shortestDistance(0, 3), 1e-9);
        assertEquals(Arrays.asList(0, 1, 2, 3), graph.shortestPath(0, 3));

        // Segments are one-way, and node 4 has none at all.
        assertTrue(Double.isInfinite(graph.shortestDistance(3, 0)));
        assertTrue(Double.isInfinite(graph.shortestDistance(0, 4)));
    }
}
