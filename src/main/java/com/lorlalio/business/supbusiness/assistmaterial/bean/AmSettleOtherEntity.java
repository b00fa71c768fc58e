/*
 * Maps ejc_assistmaterial_settle_other; settleId, under default naming, is the key through which
 * AmSettleEntity gathers these lines into settleOtherList.
 */
package com.lorlalio.business.supbusiness.assistmaterial.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An other-cost line of a settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_settle_other")
public class AmSettleOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;
}
