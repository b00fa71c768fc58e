/*
 * Represents a project-pool project as an ITreeNodeB node, so that generic tree code can nest
 * sub-projects. The node id is the inherited BaseVO id, and the parent id is parentProjectId.
 */
package com.lorlalio.business.contractbase.home.vo;

import com.lorlalio.business.pro.supplier.vo.util.ITreeNodeB;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A project of the project pool as a tree node: a sub-project hangs under its parentProjectId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectPoolSetTreeVO extends BaseVO implements ITreeNodeB {

    private static final long serialVersionUID = 1L;

    private String name;
    private Date projectDate;
    private String projectStatus;
    private Long parentProjectId;
    private String parentProjectName;
    private String devType;
    private Long engineeringTypeId;
    private String businessStatus;
    private Long projectDepartmentId;
    private Long orgId;
    private String orgName;
    private List<ITreeNodeB> children;

    @Override
    public Long getNodeID() {
        return getId();
    }

    /**
     * Returns parentProjectId rather than any org field, so nesting follows projects only; a null
     * value means the project has no parent project.
     */
    @Override
    public Long getParentID() {
        return parentProjectId;
    }

    @Override
    public List<ITreeNodeB> getChildren() {
        // Created on first use, so callers can always add to the list. Even after
        // setChildren(null), the next call returns a fresh empty list.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }
}
