package com.lorlalio.business.promaterial.settlement.service;

import com.lorlalio.business.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettlementService extends IBaseService<SettlementEntity> {
}
