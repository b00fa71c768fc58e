/*
 * Service contract for WorkChangeEntity that adds nothing to the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.service;

import com.lorlalio.business.bean.WorkChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkChangeService extends IBaseService<WorkChangeEntity> {

}
