/*
 * Service contract for CandidateSupplierEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.CandidateSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICandidateSupplierService extends IBaseService<CandidateSupplierEntity> {
}
