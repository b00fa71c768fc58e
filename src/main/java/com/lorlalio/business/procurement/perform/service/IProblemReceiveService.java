/*
 * Service contract for ProblemReceiveEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ProblemReceiveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProblemReceiveService extends IBaseService<ProblemReceiveEntity> {
}
