/*
 * Bank account row of an admission bill, loaded into CanInEntity.canInBankList through the
 * canInBankService bean and linked by pid.
 */
package com.lorlalio.business.suppliercn15.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A bank account row of a supplier admission bill (pid).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_can_in_bank")
public class CanInBankEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private String bankName;
    private String accountNum;
    private String bankNum;
    private String cornName;
    private Long cornTypeId;
    /**
     * A Boolean, so it may be null as well as true or false.
     */
    private Boolean baseAccount;
}
