/*
 * A flat row with no nested lists: every field is a single value, qualificationNames holds all
 * qualifications in one string, and inDate is written as a GMT+8 yyyy-MM-dd day.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * One row of the occupations report: the person, the post and the qualifications held.
 */
@Getter
@Setter
public class OccupationReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Both the bill code and the employee id are carried, so a row can be traced to its bill and
     * its person.
     */
    private String billCode;

    private Long employeeId;

    private String employeeName;

    private String sex;

    private String idcard;

    private String mobilePhone;

    private String postName;

    private String jobName;

    private String qualificationNames;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date inDate;

    private Long orgId;

    private String orgName;

    private Integer billState;
}
