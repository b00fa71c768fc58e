package com.lorlalio.business.bpmana.util;

import java.util.List;

/**
 * Each node links up by parent ID and down through its children list.
 */
public interface ITreeNodeB {

    /**
     * 获取节点ID
     *
     * @return 返回节点ID（子节点）
     */
    Long getNodeID();

    /**
     * 获取父节点
     *
     * @return 返回父节点ID
     */
    Long getParentID();

    /**
     * 获取子节点集合
     *
     * @return 返回子节点集合
     */
    List<ITreeNodeB> getChildren();

}
