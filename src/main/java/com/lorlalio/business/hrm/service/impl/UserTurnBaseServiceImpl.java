/*
 * Spring bean "userTurnBaseService" for UserTurnBaseEntity that declares no members. Everything it
 * does is inherited from BaseServiceImpl, typed with UserTurnBaseMapper.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserTurnBaseEntity;
import com.lorlalio.business.hrm.mapper.UserTurnBaseMapper;
import com.lorlalio.business.hrm.service.IUserTurnBaseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userTurnBaseService")
public class UserTurnBaseServiceImpl extends BaseServiceImpl<UserTurnBaseMapper, UserTurnBaseEntity> implements IUserTurnBaseService {

}
