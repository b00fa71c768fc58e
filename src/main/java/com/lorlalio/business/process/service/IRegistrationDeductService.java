package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.RegistrationDeductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 零工登记单-扣款 服务类
 * </p>
 *
 */
public interface IRegistrationDeductService extends IBaseService<RegistrationDeductEntity> {

}
