/*
 * Describes a tree node by its own ID, parent ID and child list.
 */
package com.lorlalio.business.pro.ref.utils;

import java.util.List;

public interface ITreeNodeB {

    Long getNodeID();

    Long getParentID();

    /** 获取子节点 **/
    List<ITreeNodeB> getChildren();
}
