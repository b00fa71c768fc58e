/*
 * Service contract for SealTransferEntity; every operation is inherited from IBaseService.
 */
package com.lorlalio.business.seal.service;

import com.lorlalio.business.seal.bean.SealTransferEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISealTransferService extends IBaseService<SealTransferEntity> {

}
