/*
 * Names a supplementary payable source by org, company, person, period and source detail id.
 */
package com.lorlalio.business.salary.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

/**
 * 应发补录的来源
 */
@Data
public class JspayableSourceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long companyId;

    private String idCard;

    /**
     * Read and written in JSON as yyyy-MM-dd in GMT+8, so any time of day is dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date period;

    private Long sourceDetailId;
}
