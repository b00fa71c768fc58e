/*
 * View object for a labor settlement. Its fields repeat LaborSettlementEntity's by name and type,
 * so a change to one class needs the same change in the other.
 */
package com.lorlalio.business.labor.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class LaborSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer kingdeePushStatus;

    private Long contentId;

    private Integer settlementType;

    private Integer billState;

    private BigDecimal cbFinalMoney;

    private String kingdeePurchaseChangeIds;

    private String kingdeePurchaseChangeCodes;

    private String kingdeeId;

    private String kingdeeCode;

    private Long kingdeeItemId;
}
