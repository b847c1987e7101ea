package app.requestmanager;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;

import java.util.Set;

/**
 * A node that supplies a set of {@link com.bumptech.glide.RequestManager}s.
 */
public interface RequestManagerTreeNode {

  /**
   * Returns the {@link com.bumptech.glide.RequestManager}s of this node.
   */
  @NonNull
  Set<RequestManager> getDescendants();
}
