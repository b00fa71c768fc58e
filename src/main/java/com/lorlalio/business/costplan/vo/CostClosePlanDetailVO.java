/*
 * Carries a 清欠计划明细 row with the fields of CostClosePlanDetailEntity. getCollectData fills only
 * projectId, projectName, remark and trackNum, and its trackNum is already one above the stored
 * value.
 */
package com.lorlalio.business.costplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

/**
 * 清欠计划明细
 */
@Data
public class CostClosePlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String billCode;

    private Long orgId;

    private Long projectId;

    private String projectName;

    private String remark;

    private Integer trackNum;

    private Integer isFinish;

    private Date finishDate;

    private Long costCloseId;
}
