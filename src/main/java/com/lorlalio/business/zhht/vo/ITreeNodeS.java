/*
 * Contract for string-keyed tree rows: own id, parent id, mutable child list.
 */
package com.lorlalio.business.zhht.vo;

import java.util.List;

public interface ITreeNodeS {
    public String getNodeID();
    public String getParentID();
    public List<ITreeNodeS> getChildren();
}
