/*
 * MyBatis-Plus entity for dc_drwgrp_info, the master record of a drawing group. It holds the code,
 * name, version, type, source unit, arrival and issue data, workflow and bill state, drwgrpNum and
 * surplusNum counts, and organization and project copies.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

@Data
@TableName("dc_drwgrp_info")
public class DcDrwgrpInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String drwgrpCode;
    private String drwgrpName;
    private String drwgrpVsn;
    private String drwgrpType;
    private String mgrp;
    private String sys;
    private Date drawArriveDate;
    private String specialty;
    private Long sourceUnitid;
    private String sourceUnitname;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    /**
     * Drawings of this group. exist = false keeps the list out of SQL, and unlike the distribution
     * and recycle headers it carries no SubEntity annotation naming a service or pid field.
     */
    @TableField(exist = false)
    private List<DcDrawInfoEntity> dcDrawInfoEntityList;
    private String billState;
    private String issueUserCode;
    private String issueUserName;
    private Date issueDate;
    private Long createDeptId;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Integer surplusNum;
    private String drwgrpSts;
    private String flowState;
    private String flowStateName;
    private Integer drwgrpNum;
    private Long engineeringTypeId;
    private String issueSts;
}
