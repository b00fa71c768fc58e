/*
 * Service type for OtherContractClauseEntity; it adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherContractClauseService extends IBaseService<OtherContractClauseEntity> {

}
