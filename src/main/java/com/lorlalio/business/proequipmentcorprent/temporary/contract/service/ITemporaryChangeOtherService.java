/*
 * Service contract for TemporaryChangeOtherEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryChangeOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryChangeOtherService extends IBaseService<TemporaryChangeOtherEntity> {


}
