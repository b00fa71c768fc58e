/*
 * Service contract for ProSubRangeEntity with only the inherited IBaseService operations.
 */
package com.lorlalio.business.zdsmaterial.pick.service;

import com.lorlalio.business.zdsmaterial.pick.bean.ProSubRangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProSubRangeService extends IBaseService<ProSubRangeEntity> {

}
