/*
 * Service type for WorkProgressDetailEntity, taking every operation from IBaseService and
 * declaring none itself.
 */
package com.lorlalio.business.invest.service;

import com.lorlalio.business.invest.bean.WorkProgressDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkProgressDetailService extends IBaseService<WorkProgressDetailEntity> {
}
