/*
 * Fee line in ejc_finance_pay_info, keyed by payapplyId, with fee type id and name, subjectId,
 * feeTaxMny and feeHappenDate. PayReimburseEntity carries a list of these in its non-column
 * payInfoList.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_pay_info")
public class PayInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long payapplyId;

    private String feeTypeName;

    private Long feeType;

    private Long subjectId;

    private BigDecimal feeTaxMny;

    private Date feeHappenDate;
}
