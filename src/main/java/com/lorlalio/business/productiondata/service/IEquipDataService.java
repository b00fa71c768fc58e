package com.lorlalio.business.productiondata.service;

import com.lorlalio.business.productiondata.bean.EquipDataEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 设备数据表 服务类
 *
 */
public interface IEquipDataService extends IBaseService<EquipDataEntity> {

}
