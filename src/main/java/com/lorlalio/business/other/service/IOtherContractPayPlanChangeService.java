/*
 * Service type for OtherContractPayPlanChangeEntity; it adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherContractPayPlanChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherContractPayPlanChangeService extends IBaseService<OtherContractPayPlanChangeEntity> {

}
