package com.lorlalio.business.promaterial.settlement.service;

import com.lorlalio.business.promaterial.settlement.bean.SettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Settlement rows.
 */
public interface ISettlementDetailService extends IBaseService<SettlementDetailEntity> {

}
