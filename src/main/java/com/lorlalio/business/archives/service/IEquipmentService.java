package com.lorlalio.business.archives.service;

import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 设备档案表 服务类
 * </p>
 *
 */
public interface IEquipmentService extends IBaseService<EquipmentEntity> {

}
