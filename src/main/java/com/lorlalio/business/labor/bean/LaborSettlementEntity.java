/*
 * Row of ejc_labor_settlement that holds a settlement's type, bill state and final amount, its ERP
 * push status and its ERP references; LaborSettlementVO repeats the same fields by name.
 */
package com.lorlalio.business.labor.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_labor_settlement")
public class LaborSettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer kingdeePushStatus;

    private Long contentId;

    private Integer settlementType;

    private Integer billState;

    private BigDecimal cbFinalMoney;

    /**
     * Ids and codes are held as one String each, not as lists.
     */
    private String kingdeePurchaseChangeIds;

    private String kingdeePurchaseChangeCodes;

    private String kingdeeId;

    private String kingdeeCode;

    private Long kingdeeItemId;
}
