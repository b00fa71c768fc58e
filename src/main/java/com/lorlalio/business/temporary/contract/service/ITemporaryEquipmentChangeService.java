package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryEquipmentChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工人员变更服务类
 */
public interface ITemporaryEquipmentChangeService extends IBaseService<TemporaryEquipmentChangeEntity> {

}
