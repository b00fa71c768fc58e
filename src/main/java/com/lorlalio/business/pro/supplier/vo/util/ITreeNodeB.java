/*
 * Tree node contract: a Long node id, a Long parent id and the child nodes.
 */
package com.lorlalio.business.pro.supplier.vo.util;

import java.util.List;

public interface ITreeNodeB {

    public Long getNodeID();

    public Long getParentID();

    public List<ITreeNodeB> getChildren();

}
