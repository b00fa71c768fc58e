package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.RegistrationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 零工登记单-零工人员 服务类
 * </p>
 *
 */
public interface IRegistrationDetailService extends IBaseService<RegistrationDetailEntity> {

}
