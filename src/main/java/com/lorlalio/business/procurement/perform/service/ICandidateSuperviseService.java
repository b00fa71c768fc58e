/*
 * Service contract for CandidateSuperviseEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.CandidateSuperviseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICandidateSuperviseService extends IBaseService<CandidateSuperviseEntity> {
}
