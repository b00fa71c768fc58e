package com.lorlalio.business.targetcost.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 节点分析: of a project's (or all of an org's) assessments, how many there are, how many have passed
 * (assessTime before today), and the nearest assessTime from today on.
 */
@Data
public class NodalAnalysisVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String projectName;

    private Integer assessNum;

    private Integer passedNum;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date latestDate;
}
