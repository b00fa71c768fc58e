package com.lorlalio.business.steelstructure.proother.freeze.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A freeze bill of an other contract, as the freeze card reads and saves it (the columns of
 * {@code ejc_proother_freeze}).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FreezeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;

    private Long contractId;

    private Integer performanceStatus;
}
