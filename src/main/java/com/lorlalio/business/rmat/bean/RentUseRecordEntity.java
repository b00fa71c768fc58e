/*
 * Maps ejc_equipment_rent_use_record down to a single flag column besides the BaseEntity fields.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设备租赁使用记录：是否已被零星付款引用（sporadicUseFlag 1 是，0 否）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_equipment_rent_use_record")
public class RentUseRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so null is possible alongside 1 and 0.
     */
    private Integer sporadicUseFlag;
}
