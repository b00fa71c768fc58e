/*
 * Holds one corporate award bill for transfer as JSON. It carries the owning org, the award name
 * and type, the linked project, the awarding department and employee, the award date and the
 * award's detail rows.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

@Getter
@Setter
public class CorporateAwardsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String awardsName;

    private String awardsTypeName;

    private Long projectId;

    private String projectName;

    private String belongProject;

    private String deptAwards;

    private Long employeeId;

    private String employeeName;

    /**
     * Jackson writes and reads this as a GMT+8 calendar day with no time part.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date awardsDate;

    private String memo;

    private List<CorporateAwardsDetailVO> corporateAwardsDetailList;
}
