/*
 * Service contract for WorkChangeHisEntity that adds nothing to the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.service;

import com.lorlalio.business.bean.WorkChangeHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkChangeHisService extends IBaseService<WorkChangeHisEntity> {

}
