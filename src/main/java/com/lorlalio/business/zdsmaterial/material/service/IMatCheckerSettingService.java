/*
 * Adds a single lookup to IBaseService for MatCheckerSettingEntity that maps one Long contract id
 * to one Long result.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatCheckerSettingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatCheckerSettingService extends IBaseService<MatCheckerSettingEntity> {

    Long getByContractId(Long contractId);
}
