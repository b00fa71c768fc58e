package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementFragmentaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentSettlementFragmentaryEntity)表服务接口
 */
public interface IRentSettlementFragmentaryService extends IBaseService<RentSettlementFragmentaryEntity> {

}
