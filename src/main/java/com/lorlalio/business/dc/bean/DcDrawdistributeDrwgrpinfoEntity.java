/*
 * MyBatis-Plus entity for dc_drawdistribute_drwgrpinfo, one receiver's line of a drawing
 * distribution. It records the group distributed, the receiving user and department, the copy
 * count and order, and organization and project copies.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_drawdistribute_drwgrpinfo")
public class DcDrawdistributeDrwgrpinfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String drwgrpCode;
    private String drwgrpName;
    private String drwgrpVsn;
    /**
     * Must keep the name pid, because the SubEntity annotation on DcDrawdistributeInfoEntity gives
     * pid as the pidName for these rows.
     */
    private Long pid;
    private Integer orderNum;
    private Integer num;
    private String paperFlag;
    private String receiveDeptName;
    private String receiveUserCode;
    private String receiveUserName;
    private Long createDeptId;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long drwgrpId;
    private Long receiveUserId;

    private Long projectId;
    private String projectCode;
    private String projectName;

    private String drwgrpType;
    private String mgrp;
}
