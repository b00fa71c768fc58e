/*
 * Service contract for ProcessManagementDetailEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.special.service;

import com.lorlalio.business.special.bean.ProcessManagementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProcessManagementDetailService extends IBaseService<ProcessManagementDetailEntity> {

}
