/*
 * Service contract for SealApplyDetailEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.seal.service;

import com.lorlalio.business.seal.bean.SealApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISealApplyDetailService extends IBaseService<SealApplyDetailEntity> {

}
