/*
 * Service type for OtherContractPayPlanHistoryEntity; it adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherContractPayPlanHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherContractPayPlanHistoryService extends IBaseService<OtherContractPayPlanHistoryEntity> {

}
