package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Subcontracts and the supplier information attached to them.
 */
public interface ISubContractService extends IBaseService<SubContractEntity> {
}
