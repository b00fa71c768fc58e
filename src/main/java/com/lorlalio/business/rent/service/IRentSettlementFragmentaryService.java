package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentSettlementFragmentaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 结算单-设备零星租金调整服务接口类
 *
 */
public interface IRentSettlementFragmentaryService extends IBaseService<RentSettlementFragmentaryEntity> {

}
