/*
 * initTaxModify writes one row per tax detail, copying the bill id into taxBillId and the detail's
 * id and idCard.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 个税申报修改：个税计算单（taxBillId）的一人一行，可在申报前修改
 */
@Data
@TableName("ejc_salary_tax_modify")
public class TaxModifyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long taxBillId;

    private Long taxDetailId;

    private String idCard;
}
