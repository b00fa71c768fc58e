/*
 * Spring bean userAddJobService, which fulfils IUserAddJobService entirely through
 * BaseServiceImpl, typed with UserAddJobMapper and UserAddJobEntity.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserAddJobEntity;
import com.lorlalio.business.hrm.mapper.UserAddJobMapper;
import com.lorlalio.business.hrm.service.IUserAddJobService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userAddJobService")
public class UserAddJobServiceImpl extends BaseServiceImpl<UserAddJobMapper, UserAddJobEntity> implements IUserAddJobService {

}
