/*
 * Service of the settlement rows, with the inherited operations plus the per-project sum that the
 * settlement API returns.
 */
package com.lorlalio.business.temporary.settlement.service;

import com.lorlalio.business.temporary.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;

public interface ITemporarySettlementService extends IBaseService<TemporarySettlementEntity> {

    /** 项目下所有状态的临时设备结算单的含税结算金额合计，没有时为 0 */
    BigDecimal sumSettlementTaxMny(Long projectId);
}
