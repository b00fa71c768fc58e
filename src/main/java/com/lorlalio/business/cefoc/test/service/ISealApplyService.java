/*
 * Service contract for SealApplyEntity; all its operations are inherited from IBaseService.
 */
package com.lorlalio.business.cefoc.test.service;

import com.lorlalio.business.cefoc.test.bean.SealApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISealApplyService extends IBaseService<SealApplyEntity> {

}
