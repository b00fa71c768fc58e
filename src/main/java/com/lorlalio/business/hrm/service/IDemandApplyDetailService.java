/*
 * Service contract for DemandApplyDetailEntity, adding nothing beyond the methods IBaseService
 * provides.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.DemandApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDemandApplyDetailService extends IBaseService<DemandApplyDetailEntity> {

}
