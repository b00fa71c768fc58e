package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同计量服务接口类
 *
 */
public interface IRentSettlementQuantitiesService extends IBaseService<RentSettlementQuantitiesEntity> {

}
