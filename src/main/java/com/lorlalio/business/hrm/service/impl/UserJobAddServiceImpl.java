package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserJobAddEntity;
import com.lorlalio.business.hrm.mapper.UserJobAddMapper;
import com.lorlalio.business.hrm.service.IUserJobAddService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Entity service for UserJobAddEntity; all behaviour is inherited from BaseServiceImpl over
 * UserJobAddMapper.
 */
@Service("userJobAddService")
public class UserJobAddServiceImpl extends BaseServiceImpl<UserJobAddMapper, UserJobAddEntity> implements IUserJobAddService {

}
