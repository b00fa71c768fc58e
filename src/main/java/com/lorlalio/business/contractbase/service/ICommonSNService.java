/*
 * Service contract for CommonSNEntity with nothing beyond the inherited base service operations.
 */
package com.lorlalio.business.contractbase.service;

import com.lorlalio.business.contractbase.entity.CommonSNEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICommonSNService extends IBaseService<CommonSNEntity> {
}
