/*
 * Service contract for ExpertExtractionEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertExtractionService extends IBaseService<ExpertExtractionEntity> {
}
