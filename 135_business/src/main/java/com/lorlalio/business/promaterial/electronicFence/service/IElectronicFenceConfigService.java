package com.lorlalio.business.promaterial.electronicFence.service;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 项目电子围栏配置 服务类
 * </p>
 */
public interface IElectronicFenceConfigService extends IBaseService<ElectronicFenceConfigEntity> {

    /**
     * 获取项目电子围栏配置信息
     *
     * @param projectId 项目标识
     * @param isDetail  是否要详细信息
     */
    ElectronicFenceConfigEntity getOneByProjectId(Long projectId, boolean isDetail);
}
