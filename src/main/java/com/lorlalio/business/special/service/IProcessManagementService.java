/*
 * Service contract for ProcessManagementEntity whose operations all come from IBaseService.
 */
package com.lorlalio.business.special.service;

import com.lorlalio.business.special.bean.ProcessManagementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProcessManagementService extends IBaseService<ProcessManagementEntity> {

}
