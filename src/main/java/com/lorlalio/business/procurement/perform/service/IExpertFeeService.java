/*
 * Service contract for ExpertFeeEntity, adding nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertFeeService extends IBaseService<ExpertFeeEntity> {
}
