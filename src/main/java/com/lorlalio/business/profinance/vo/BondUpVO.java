/*
 * Carries a bond record with organization, contract, customer and applicant names, the payMny,
 * backMny and surMny amounts, and pay, back and end states with their text forms; Lombok @Data
 * supplies the accessors.
 */
package com.lorlalio.business.profinance.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BondUpVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String contractName;

    private String customerName;

    private String applyEmployeeName;

    private BigDecimal payMny;

    private BigDecimal backMny;

    private BigDecimal surMny;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date backDate;

    private String payStatus;

    private String backStatus;

    /** 到期状态：1 未到期，2 今日到期，3 超期 */
    private String endStatus;

    private String endStatusText;

    private String payStatusStr;

    private String backStatusStr;
}
