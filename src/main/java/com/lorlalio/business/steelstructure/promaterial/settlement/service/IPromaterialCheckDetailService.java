/*
 * Declares the check-detail service type, which adds nothing to the generic IBaseService
 * operations on its entity.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPromaterialCheckDetailService extends IBaseService<PromaterialCheckDetailEntity> {

}
