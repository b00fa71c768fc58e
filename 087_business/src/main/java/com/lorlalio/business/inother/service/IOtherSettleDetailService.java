/*
 * Service contract for OtherSettleDetailEntity that adds nothing to the IBaseService operations it
 * extends.
 */
package com.lorlalio.business.inother.service;

import com.lorlalio.business.inother.bean.OtherSettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSettleDetailService extends IBaseService<OtherSettleDetailEntity> {
}
