/*
 * Service type for OtherContractClauseHistoryEntity; it adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherContractClauseHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherContractClauseHistoryService extends IBaseService<OtherContractClauseHistoryEntity> {

}
