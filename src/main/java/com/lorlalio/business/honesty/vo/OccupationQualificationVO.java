/*
 * Holds one qualification row under a record given by pid: the category and qualification ids, the
 * qualification name, the certificate number, a validity day and a memo.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 执业资格
 */
@Getter
@Setter
public class OccupationQualificationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long categoryId;

    private Long qualificationId;

    private String qualificationName;

    private String certNo;

    /**
     * Written as a GMT+8 yyyy-MM-dd day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date validDate;

    private String memo;
}
