/*
 * Service contract for TemporaryContractRecordEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryContractRecordService extends IBaseService<TemporaryContractRecordEntity> {


}
