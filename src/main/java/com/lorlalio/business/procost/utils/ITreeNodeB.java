package com.lorlalio.business.procost.utils;

import java.util.List;

/**
 * @ClassName ITreeNodeB
 * @Description 树节点接口
 */
public interface ITreeNodeB {
    /**
     * 获取本级ID
     */
    public Long getNodeID();
    /**
     * 获取上级ID
     */
    public Long getParentID();
    /**
     *
     * 获取下级实体集合。
     */
    public List<ITreeNodeB> getChildren();

}
