/*
 * Service contract for checker settings that adds a lookup from a contract id to an employee id.
 */
package com.lorlalio.business.zdsmaterial.sub.setting.service;

import com.lorlalio.business.zdsmaterial.sub.setting.bean.SubCheckerSettingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubCheckerSettingService extends IBaseService<SubCheckerSettingEntity> {

    Long getByContractId(Long contractId);
}
