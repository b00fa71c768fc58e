package com.lorlalio.business.promaterial.electronicFence.service;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 项目电子围栏历史配置信息表 服务类
 * </p>
 */
public interface IElectronicFenceConfigRecordDetailService extends IBaseService<ElectronicFenceConfigRecordDetailEntity> {

}
