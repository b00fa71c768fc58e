/*
 * Places one plan line in a tree: parentId links it to its parent line, and children holds its
 * nested ITreeNodeB nodes. It names an org, a project department, a material type and a material,
 * along with a changeType.
 */
package com.lorlalio.business.pro.rmat.vo;

import com.lorlalio.business.pro.supplier.vo.util.ITreeNodeB;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a total plan, as callers send and read it; a node of the plan's tree.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TotalPlanDetailVO extends BaseVO implements ITreeNodeB {

    private static final long serialVersionUID = 1L;

    private Long totalId;

    private Long parentId;

    private String treeIndex;

    private Long orgId;

    private Long projectDepartmentId;

    private Long materialTypeId;

    private String materialTypeName;

    private Long materialId;

    private String materialName;

    private Integer changeType;

    /**
     * Starts empty, so nodes can be added without a null check; because it takes part in equals
     * and hashCode, comparing two lines also compares their children.
     */
    private List<ITreeNodeB> children = new ArrayList<>();

    @Override
    public Long getNodeID() {
        // Returns BaseVO's id, so a line not yet given an id has a null node id.
        return getId();
    }

    @Override
    public Long getParentID() {
        return parentId;
    }
}
