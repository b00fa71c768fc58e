/*
 * One handling record of a bond: bill, bond id, status, handling time, validity dates, employee,
 * amount and type.
 */
package com.lorlalio.business.finance.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 保证金办理记录
 */
@Data
public class BondUpDealVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long bondId;

    private String dealStatus;

    /**
     * Serialized with seconds in GMT+8, while the begin and end dates below keep only the day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date dealTime;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date beginDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDate;

    private Long employeeId;

    private String employeeName;

    private BigDecimal bondMny;

    /**
     * String here but Integer in BondUpVO and BondDownDealVO, so copying between them needs
     * conversion.
     */
    private String bondType;
}
