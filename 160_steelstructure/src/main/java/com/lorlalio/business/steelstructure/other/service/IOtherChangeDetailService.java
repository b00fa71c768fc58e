/*
 * Declares the service contract for change-detail entities, adding no methods to the generic base
 * service.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherChangeDetailService extends IBaseService<OtherChangeDetailEntity> {
}
