/*
 * Service type for OtherContractPayPlanEntity; it adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherContractPayPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherContractPayPlanService extends IBaseService<OtherContractPayPlanEntity> {

}
