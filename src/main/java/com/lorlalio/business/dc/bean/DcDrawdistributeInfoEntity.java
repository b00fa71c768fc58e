/*
 * MyBatis-Plus entity for dc_drawdistribute_info, the header of a drawing distribution. It holds
 * the group's code, version, status and counts, its source unit, the issue and distribution users
 * and dates, the workflow state as code and display name, and organization and project copies. Its
 * receiver lines live in dc_drawdistribute_drwgrpinfo and travel in a non-column list.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

@Data
@TableName("dc_drawdistribute_info")
public class DcDrawdistributeInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billState;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String drwgrpCode;
    private String drwgrpName;
    private String drwgrpVsn;
    private String drwgrpSts;
    private Integer drwgrpNum;
    private Integer surplusNum;
    private Long sourceUnitid;
    private String sourceUnitname;
    private String drwgrpType;
    private Date drawArriveDate;
    private String mgrp;
    private String specialty;
    private String sys;
    private String issueUserCode;
    private String issueUserName;
    private Long createDeptId;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Date issueDate;
    private Long engineeringTypeId;
    private String flowState;
    private String flowStateName;
    private Long drwgrpId;
    private String distCode;
    private Date distDate;
    private String distUserCode;
    private String distUserName;

    /**
     * exist = false keeps MyBatis-Plus from reading or writing this list as a column. The
     * SubEntity annotation names the dcDrawdistributeDrwgrpinfoService bean and pid, the child
     * field that points back to this header.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "dcDrawdistributeDrwgrpinfoService", pidName = "pid")
    private List<DcDrawdistributeDrwgrpinfoEntity> dcDrawdistributeDrwgrpinfoEntityList;
}
