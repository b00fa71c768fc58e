/*
 * Service type for OtherSettleDetailEntity; it adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherSettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSettleDetailService extends IBaseService<OtherSettleDetailEntity> {
}
