/*
 * Service contract for TemporaryPaymentRecordEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryPaymentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryPaymentRecordService extends IBaseService<TemporaryPaymentRecordEntity> {


}
