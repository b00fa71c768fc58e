/*
 * Service contract for AuditorContractDetailEntity that adds nothing beyond the operations
 * IBaseService declares.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.AuditorContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAuditorContractDetailService extends IBaseService<AuditorContractDetailEntity> {

}
