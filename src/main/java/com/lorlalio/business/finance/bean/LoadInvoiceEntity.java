/*
 * A MyBatis-Plus mapping of ejc_finance_load_invoice that adds only loadReimburseId to the fields
 * of BaseEntity.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 借款报销的发票：loadReimburseId 指向所属的借款报销单
 */
@Data
@TableName("ejc_finance_load_invoice")
public class LoadInvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long loadReimburseId;
}
