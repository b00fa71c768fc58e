package com.lorlalio.business.promaterial.electronicFence.service;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 项目电子围栏配置信息表 服务类
 * </p>
 */
public interface IElectronicFenceConfigDetailService extends IBaseService<ElectronicFenceConfigDetailEntity> {

}
