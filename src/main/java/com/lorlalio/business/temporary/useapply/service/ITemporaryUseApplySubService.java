/*
 * Service contract for TemporaryUseApplySubEntity that adds no methods beyond those inherited from
 * IBaseService.
 */
package com.lorlalio.business.temporary.useapply.service;

import com.lorlalio.business.temporary.useapply.bean.TemporaryUseApplySubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryUseApplySubService extends IBaseService<TemporaryUseApplySubEntity> {
}
