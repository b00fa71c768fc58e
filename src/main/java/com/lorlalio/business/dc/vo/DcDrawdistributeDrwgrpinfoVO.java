/*
 * One drawing package line of a distribution, holding the package code, version, name, type and
 * id. It also carries its drawings as DcDrawInfoVO items, the receiver and copy count, and the
 * organisation and project it belongs to.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.business.ztpc.billcode.bean.DcDrawInfoVO;
import java.util.List;
import lombok.Data;

@Data
public class DcDrawdistributeDrwgrpinfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String drwgrpCode;
    private String drwgrpVsn;
    private List<DcDrawInfoVO> dcDrawInfoList;
    private String paperFlag;
    private String recycleSts;

    /**
     * Display-text companions of paperFlag and recycleSts; nothing in this class fills them or
     * keeps each pair in step.
     */
    private String paperFlagCn;
    private String recycleStsCn;

    private String drwgrpName;
    private Long pid;
    private Integer orderNum;
    private Integer num;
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
