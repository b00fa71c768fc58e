/*
 * Declares the service for pay info records as the plain IBaseService template bound to
 * PayInfoEntity.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayInfoService extends IBaseService<PayInfoEntity> {
}
