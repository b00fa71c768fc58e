/*
 * Binds the ejc_bank_pay table to a type that declares no columns beyond those BaseEntity
 * supplies.
 */
package com.lorlalio.business.bank.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_bank_pay")
public class BankPayEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
