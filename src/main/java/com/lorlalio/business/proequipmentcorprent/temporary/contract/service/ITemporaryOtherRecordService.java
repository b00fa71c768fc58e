/*
 * Service contract for TemporaryOtherRecordEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryOtherRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryOtherRecordService extends IBaseService<TemporaryOtherRecordEntity> {


}
