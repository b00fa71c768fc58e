/*
 * Service contract for DemandApplyEntity, adding nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.hrm.service;

import com.lorlalio.business.hrm.bean.DemandApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDemandApplyService extends IBaseService<DemandApplyEntity> {

}
