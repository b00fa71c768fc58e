/*
 * Spring bean userAddService, which fulfils IUserAddService entirely through BaseServiceImpl,
 * typed with UserAddMapper and UserAddEntity.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserAddEntity;
import com.lorlalio.business.hrm.mapper.UserAddMapper;
import com.lorlalio.business.hrm.service.IUserAddService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userAddService")
public class UserAddServiceImpl extends BaseServiceImpl<UserAddMapper, UserAddEntity> implements IUserAddService {

}
