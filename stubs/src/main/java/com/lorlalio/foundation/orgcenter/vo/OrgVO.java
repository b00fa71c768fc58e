package com.lorlalio.foundation.orgcenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for an org of the platform's org centre: a company or a (project) department, in a
 * tree by parentId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrgVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** The org type of a (project) department. */
    public static final Integer ORG_TYPE_DEPARTMENT = 5;

    private String code;
    private String name;
    private String shortName;
    private Long parentId;
    private String innerCode;
    private Integer orgType;
    private String sourceId;
    private Integer projectState;
    /** The name of the parent org (getOneById fills it). */
    private String pFName;

    public String getpFName() {
        return pFName;
    }

    public void setpFName(String pFName) {
        this.pFName = pFName;
    }
}
