/*
 * Service contract for TemporaryChangeClauseEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryChangeClauseService extends IBaseService<TemporaryChangeClauseEntity> {


}
