/*
 * Service contract for TemporaryClauseRecordEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryClauseRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryClauseRecordService extends IBaseService<TemporaryClauseRecordEntity> {


}
