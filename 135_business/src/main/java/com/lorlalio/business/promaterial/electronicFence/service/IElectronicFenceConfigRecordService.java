package com.lorlalio.business.promaterial.electronicFence.service;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 项目电子围栏历史配置表 服务类
 * </p>
 */
public interface IElectronicFenceConfigRecordService extends IBaseService<ElectronicFenceConfigRecordEntity> {

}
