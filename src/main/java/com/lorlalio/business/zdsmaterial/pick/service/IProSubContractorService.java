/*
 * Service contract for ProSubContractorEntity, adding nothing beyond the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.zdsmaterial.pick.service;

import com.lorlalio.business.zdsmaterial.pick.bean.ProSubContractorEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProSubContractorService extends IBaseService<ProSubContractorEntity> {

}
