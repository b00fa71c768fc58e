/*
 * Service contract for AllotApplyDetailEntity that adds nothing to the generic operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.apply.service;

import com.lorlalio.business.zdsmaterial.cloudstore.apply.bean.AllotApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAllotApplyDetailService extends IBaseService<AllotApplyDetailEntity> {
}
