/*
 * Maps table ejc_purchasingmanagement_recordPurchasecontract. Besides BaseEntity's fields, the
 * only column it declares is originalId.
 */
package com.lorlalio.business.purchasingmanagement.record.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_recordPurchasecontract")
public class RecordPurchasecontractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long originalId;
}
