/*
 * Service contract for core team rows, adding nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.suppliercn15.service;

import com.lorlalio.business.suppliercn15.bean.CanInCoreTeamEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICanInCoreTeamService extends IBaseService<CanInCoreTeamEntity> {
}
