/*
 * MyBatis-Plus entity for ejc_worklog_org_index_submit, with Lombok accessors. Besides bill data,
 * org and user names, it holds the index's place in the tree, its name, type, duty person, manage
 * type and department, and its latest progress.
 */
package com.lorlalio.business.worklog.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 组织指标上报；下级指标以 pid 指向上级，innerCode/innerName 为自根而下的 id 与名称（以 - 相连）
 */
@Data
@TableName("ejc_worklog_org_index_submit")
public class OrgIndexSubmitEntity extends BaseEntity {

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

    /**
     * Progress is kept as text, not a number, so no arithmetic or range check is applied to it
     * here.
     */
    private String indexProgress;

    private Date progressDate;
}
