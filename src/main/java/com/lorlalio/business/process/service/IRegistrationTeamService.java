package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.RegistrationTeamEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 零工登记单-劳务队 服务类
 * </p>
 *
 */
public interface IRegistrationTeamService extends IBaseService<RegistrationTeamEntity> {

}
