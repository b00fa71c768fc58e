/*
 * Carries one assessment node of a project between client and service: its bill code, org,
 * department, parent, project, name, date and memo.
 */
package com.lorlalio.business.targetcost.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

/**
 * 考核节点
 */
@Data
public class AssessDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private Long projectDepartmentId;

    private Long parentId;

    private Long projectId;

    private String projectName;

    private String assessName;

    /**
     * Sent as a day-only yyyy-MM-dd string in GMT+8, so the time of day is lost on output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date assessTime;

    private String memo;
}
