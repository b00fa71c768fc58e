/*
 * Declares the service contract for supplement-detail entities, adding nothing to the generic base
 * service.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherSupplementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSupplementDetailService extends IBaseService<OtherSupplementDetailEntity> {
}
