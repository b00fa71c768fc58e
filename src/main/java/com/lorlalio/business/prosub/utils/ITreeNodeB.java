/*
 * Tree node contract that exposes the node's own id, its parent id and its child nodes.
 */
package com.lorlalio.business.prosub.utils;

import java.util.List;

/**
 * 一般树节点接口
 */
public interface ITreeNodeB {
    Long getNodeID();

    Long getParentID();

    List<ITreeNodeB> getChildren();
}
