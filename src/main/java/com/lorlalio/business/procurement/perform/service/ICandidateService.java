/*
 * Service contract for CandidateEntity, adding nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.CandidateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICandidateService extends IBaseService<CandidateEntity> {
}
