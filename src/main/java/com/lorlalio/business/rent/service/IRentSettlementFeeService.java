package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 其他费用服务接口类
 *
 */
public interface IRentSettlementFeeService extends IBaseService<RentSettlementFeeEntity> {

}
