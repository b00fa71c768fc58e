package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CostDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceBillCode;

    private Long sourceId;

    private Long sourceDetailId;

    private String createUserName;

    private String sourceType;

    private String sourceTabType;

    private Integer costType;

    private String costTypeName;

    private String period;

    private Integer shareFlag;

    private String sourceBillName;

    private String sourceBillUrl;

    private BigDecimal happenTaxMny;

    private BigDecimal happenMny;

    private Long subjectId;

    private Date happenDate;

    private Long projectId;
}
