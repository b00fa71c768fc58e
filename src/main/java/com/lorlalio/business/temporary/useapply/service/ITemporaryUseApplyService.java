/*
 * Service contract for TemporaryUseApplyEntity that declares nothing beyond what IBaseService
 * provides.
 */
package com.lorlalio.business.temporary.useapply.service;

import com.lorlalio.business.temporary.useapply.bean.TemporaryUseApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryUseApplyService extends IBaseService<TemporaryUseApplyEntity> {
}
