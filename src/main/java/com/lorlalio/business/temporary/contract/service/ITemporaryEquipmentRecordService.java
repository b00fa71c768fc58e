package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryEquipmentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工费用服务类
 */
public interface ITemporaryEquipmentRecordService extends IBaseService<TemporaryEquipmentRecordEntity> {

}
