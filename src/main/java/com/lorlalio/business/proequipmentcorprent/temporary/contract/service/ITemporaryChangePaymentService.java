/*
 * Service contract for TemporaryChangePaymentEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryChangePaymentService extends IBaseService<TemporaryChangePaymentEntity> {


}
