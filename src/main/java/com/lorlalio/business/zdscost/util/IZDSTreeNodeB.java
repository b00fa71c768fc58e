/*
 * Contract for tree nodes that expose their own id, their parent id and a replaceable child list.
 */
package com.lorlalio.business.zdscost.util;

import java.util.List;

public interface IZDSTreeNodeB {
    Long getNodeID();
    Long getParentID();
    List<IZDSTreeNodeB> getChildren();
    void setChildren(List<IZDSTreeNodeB> children);
}
