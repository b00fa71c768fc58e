/*
 * Holds one org of the administrative org tree: its code, name, level (as text) and parent org
 * code. The children list nests the orgs below it, so a whole tree can travel as one object.
 */
package com.lorlalio.business.contractbase.home.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 组织机构（行政组织树的节点）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DimZtpcOrgDfVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 组织编码 */
    private String zzcode;
    /** 组织名称 */
    private String zzmc;
    /** 上级组织编码 */
    private String parentCode;
    /** 层级 */
    private String level;
    /** 下级组织 */
    private List<DimZtpcOrgDfVO> children;
}
