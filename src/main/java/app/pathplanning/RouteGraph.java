/*
 * A directed weighted graph over nodes 0 to nodeCount-1, held as adjacency lists and searched with
 * Dijkstra's algorithm. shortestDistance rebuilds the distances and previousNodes arrays on every
 * call. shortestPath then walks previousNodes back from the target, so the two calls share that
 * state and one search at a time per instance is assumed.
 */
package app.pathplanning;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public class RouteGraph {

  private List<List<Edge>> adjacency;
  private int nodeCount;
  private double[] distances;
  private Integer[] previousNodes;

  /**
   * Distances within 1e-6 compare as equal, so entries at 2.0 and 2.0000001 tie and their poll
   * order is unspecified.
   */
  private Comparator<QueueEntry> entryComparator = new Comparator<QueueEntry>() {
    @Override
    public int compare(QueueEntry entry1, QueueEntry entry2) {
      if (Math.abs(entry1.distance - entry2.distance) < 1e-6) return 0;
      return (entry1.distance - entry2.distance > 0) ? 1 : -1;
    }
  };

  /**
   * The node count is fixed here; addEdge with a from index outside 0 to num-1 throws
   * IndexOutOfBoundsException.
   */
  public RouteGraph(int num) {
    nodeCount = num;
    initAdjacency();
  }

  private void initAdjacency() {
    adjacency = new ArrayList<>(nodeCount);
    for (int i = 0; i < nodeCount; ++i) {
      adjacency.add(new ArrayList<Edge>());
    }
  }

  /**
   * Adds a one-way edge only, so an undirected link needs two calls. Parallel edges are all kept
   * and each is relaxed. The search assumes non-negative weights.
   */
  public void addEdge(int from, int to, double weight) {
    adjacency.get(from).add(new Edge(from, to, weight));
  }

  public static class Edge {
    int from;
    int to;
    double weight;

    public Edge(int from, int to, double weight) {
      this.from = from;
      this.to = to;
      this.weight = weight;
    }
  }

  public static class QueueEntry {
    int node;
    double distance;

    public QueueEntry(int node, double distance) {
      this.node = node;
      this.distance = distance;
    }
  }

  // Dijkstra's shortest path; stops once the target node is polled
  public double shortestDistance(int sourceNode, int targetNode) {
    distances = new double[nodeCount];
    Arrays.fill(distances, Double.POSITIVE_INFINITY);
    distances[sourceNode] = 0.0D;
    PriorityQueue<QueueEntry> queue = new PriorityQueue<>(nodeCount * 2, entryComparator);
    queue.offer(new QueueEntry(sourceNode, 0.0D));
    boolean[] visited = new boolean[nodeCount];
    previousNodes = new Integer[nodeCount];

    while (!queue.isEmpty()) {
      QueueEntry entry = queue.poll();
      visited[entry.node] = true;
      // A node is queued again each time its distance improves. An older entry, such as node 3 at
      // 10 after a later offer at 7, is skipped when it is polled.
      if (distances[entry.node] < entry.distance) continue;

      List<Edge> edges = adjacency.get(entry.node);

      for (int i = 0; i < edges.size(); i++) {
        Edge edge = edges.get(i);
        // Settled nodes are not relaxed again, and that also keeps the source from ever getting a
        // predecessor.
        if (visited[edge.to]) continue;

        double distance = distances[edge.from] + edge.weight;
        if (distance < distances[edge.to]) {
          previousNodes[edge.to] = edge.from;
          distances[edge.to] = distance;
          queue.offer(new QueueEntry(edge.to, distance));
        }
      }

      // The target is checked only after its own edges are relaxed. When source equals target, the
      // result is 0.
      if (entry.node == targetNode) {
        return distances[targetNode];
      }
    }
    // The queue emptied before the target was polled, so the target is unreachable.
    return Double.POSITIVE_INFINITY;
  }

  public List<Integer> shortestPath(int sourceNode, int targetNode) {
    // Only this entry point checks bounds; calling shortestDistance directly with a bad index
    // throws an array exception instead.
    if (sourceNode < 0 || sourceNode >= nodeCount || targetNode < 0 || targetNode >= nodeCount) {
      throw new IllegalArgumentException("Invalid node index");
    }
    double distance = shortestDistance(sourceNode, targetNode);
    List<Integer> path = new ArrayList<>();
    if (distance == Double.POSITIVE_INFINITY) {
      return path;
    }
    Integer node = targetNode;
    // previousNodes uses Integer so that null marks no predecessor, which stops the walk at the
    // source. With edges 0→1 weight 2, 1→2 weight 3 and 0→2 weight 9, prev[2]=1 and prev[1]=0. The
    // walk gives [2,1,0], reversed to [0,1,2].
    while (node != null) {
      path.add(node);
      node = previousNodes[node];
    }

    Collections.reverse(path);
    return path;
  }
}
