package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.RentUseRecordFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁使用记录费用项 服务类
 *
 */
public interface IRentUseRecordFeeService extends IBaseService<RentUseRecordFeeEntity> {

}
