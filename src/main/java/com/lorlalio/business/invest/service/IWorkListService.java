/*
 * Service type for WorkListEntity, taking every operation from IBaseService and declaring none.
 */
package com.lorlalio.business.invest.service;

import com.lorlalio.business.invest.bean.WorkListEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkListService extends IBaseService<WorkListEntity> {
}
