/*
 * Tree node contract: its own id, its parent id and its child nodes.
 */
package com.lorlalio.business.proequipmentcorprent.ac.utils;

import java.util.List;

public interface ITreeNodeB {
    Long getNodeID ();
    Long getParentID ();
    List<ITreeNodeB> getChildren();
}
