/*
 * View of one index report, with Lombok accessors; unlike the entity, it adds children and so
 * forms a tree. With no callSuper, Lombok's equals and hashCode compare only the fields declared
 * here, not BaseVO's.
 */
package com.lorlalio.business.worklog.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 组织指标上报；下级指标以 pid 指向上级，innerCode/innerName 为自根而下的 id 与名称（以 - 相连）
 */
@Data
public class OrgIndexSubmitVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;

    private Long pid;

    private String innerCode;

    private String innerName;

    private String indexName;

    private String indexType;

    private String dutyPersonName;

    private String manageType;

    private Long departmentId;

    private String indexProgress;

    private Date progressDate;

    /**
     * Not initialised, so it is null until set. Equals and hashCode recurse into it, so comparing
     * a tree visits every node once.
     */
    private List<OrgIndexSubmitVO> children;
}
