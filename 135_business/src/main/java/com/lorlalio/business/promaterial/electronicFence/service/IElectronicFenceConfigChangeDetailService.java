/*
 * Declares the service for fence configuration change detail records; it adds nothing beyond the
 * generic operations inherited from IBaseService.
 */
package com.lorlalio.business.promaterial.electronicFence.service;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IElectronicFenceConfigChangeDetailService extends IBaseService<ElectronicFenceConfigChangeDetailEntity> {
}
