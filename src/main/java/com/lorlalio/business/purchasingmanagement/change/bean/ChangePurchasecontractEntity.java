/*
 * Maps table ejc_purchasingmanagement_changePurchasecontract and declares no columns of its own,
 * so only BaseEntity's fields are mapped.
 */
package com.lorlalio.business.purchasingmanagement.change.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_changePurchasecontract")
public class ChangePurchasecontractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
