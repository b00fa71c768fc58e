/*
 * Service type for OtherSettleOtherEntity; it adds no methods to those inherited from
 * IBaseService.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherSettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSettleOtherService extends IBaseService<OtherSettleOtherEntity> {

}
