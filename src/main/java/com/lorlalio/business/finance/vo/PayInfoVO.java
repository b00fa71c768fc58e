/*
 * One fee line of a payment application, linked by payapplyId: fee type id and name, subject, an
 * amount in feeTaxMny and the date the fee arose.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PayInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long payapplyId;

    private String feeTypeName;

    private Long feeType;

    private Long subjectId;

    private BigDecimal feeTaxMny;

    private Date feeHappenDate;
}
