/*
 * Holds an invoice application's code, contract id, org ids and handle date. Lombok supplies the
 * accessors and an equals that includes BaseVO's fields.
 */
package com.lorlalio.business.pro.income.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票申请
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long contractId;

    /**
     * Jackson reads and writes this date as a day-only string in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date handleDate;

    private Long orgId;

    private Long parentOrgId;
}
