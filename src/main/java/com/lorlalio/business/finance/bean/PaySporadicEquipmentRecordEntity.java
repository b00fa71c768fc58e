/*
 * Pairs a pay application id (payapplyId) with sourceMainId in
 * ejc_finance_pay_sporadic_equipment_record; no amount is stored.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_finance_pay_sporadic_equipment_record")
public class PaySporadicEquipmentRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long payapplyId;

    private Long sourceMainId;
}
