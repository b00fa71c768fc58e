/*
 * Carries one daily project info report with its approval, dispute and correspondence rows nested
 * as lists, so a single object serialises the report and all its items together.
 */
package com.lorlalio.business.outputvalcount.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 项目每日信息填报；count 为按填报日期汇总时的条数，三个 *Count 为当日各类事项数
 */
@Data
public class ProjectInfoRegisterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private String operatorName;

    /**
     * Serialised as a bare yyyy-MM-dd day in the GMT+8 zone, so any time of day is dropped from
     * the JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date createDate;

    private Long sourceId;

    private String checkStatus;

    private Long progressNum;

    private Integer count;

    private Integer examineCount;

    private Integer disputeCount;

    private Integer communicationCount;

    /**
     * Each nested row's zhuId refers back to this report; the three lists sit beside the matching
     * per-kind counts above.
     */
    private List<ProjectInfoRegisterExamineVO> projectInfoRegisterExamineList;

    private List<ProjectInfoRegisterDisputeVO> projectInfoRegisterDisputeList;

    private List<ProjectInfoRegisterCommunicationVO> projectInfoRegisterCommunicationList;
}
