/*
 * Service contract for TemporaryOtherEntity declaring no methods beyond those inherited from
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryOtherService extends IBaseService<TemporaryOtherEntity> {


}
