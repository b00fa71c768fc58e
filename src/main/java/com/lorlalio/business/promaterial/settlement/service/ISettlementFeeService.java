package com.lorlalio.business.promaterial.settlement.service;

import com.lorlalio.business.promaterial.settlement.bean.SettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Settlement fee rows.
 */
public interface ISettlementFeeService extends IBaseService<SettlementFeeEntity> {

}
