/*
 * Service type for OtherContractClauseChangeEntity; it adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherContractClauseChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherContractClauseChangeService extends IBaseService<OtherContractClauseChangeEntity> {

}
