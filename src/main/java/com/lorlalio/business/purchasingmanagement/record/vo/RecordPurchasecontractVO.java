/*
 * Adds an originalId to BaseVO; PurchaseContractVO keeps a list of these in
 * recordPurchasecontractList.
 */
package com.lorlalio.business.purchasingmanagement.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class RecordPurchasecontractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long originalId;
}
