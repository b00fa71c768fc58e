/*
 * Maps an ejc_probuilddiary_ledger_template row that holds only BaseEntity's inherited columns;
 * Lombok equality includes them.
 */
package com.lorlalio.business.probuilddiary.ledger.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A ledger template.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_ledger_template")
public class LedgerTemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;


}
