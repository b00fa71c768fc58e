/*
 * Service contract for ExpertFeeDetailEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertFeeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertFeeDetailService extends IBaseService<ExpertFeeDetailEntity> {
}
