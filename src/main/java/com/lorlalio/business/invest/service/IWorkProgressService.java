/*
 * Service type for WorkProgressEntity, taking every operation from IBaseService and declaring
 * none.
 */
package com.lorlalio.business.invest.service;

import com.lorlalio.business.invest.bean.WorkProgressEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkProgressService extends IBaseService<WorkProgressEntity> {
}
