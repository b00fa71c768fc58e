/*
 * Service contract for SealTypeEntity; all its operations are inherited from IBaseService.
 */
package com.lorlalio.business.cefoc.test.service;

import com.lorlalio.business.cefoc.test.bean.SealTypeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISealTypeService extends IBaseService<SealTypeEntity> {

}
