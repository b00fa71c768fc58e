/*
 * Declares the service contract for settle-detail entities, adding no methods to the generic base
 * service.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.other.bean.OtherSettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSettleDetailService extends IBaseService<OtherSettleDetailEntity> {
}
