/*
 * Mirrors the entity's performance fields for JSON exchange, with Lombok getters and setters on
 * top of BaseVO.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

@Getter
@Setter
public class EnterprisePerformanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long enterpriseId;

    private String projectNo;

    private String projectName;

    private String partyA;

    private BigDecimal bidAmount;

    /**
     * Jackson writes and reads bidDate as yyyy-MM-dd in GMT+8, so the time of day is dropped in
     * JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date bidDate;

    private Long projectManagerId;

    private String projectManagerName;

    private String sourceType;

    private String memo;
}
