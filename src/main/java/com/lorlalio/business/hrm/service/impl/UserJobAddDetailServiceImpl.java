package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserJobAddDetailEntity;
import com.lorlalio.business.hrm.mapper.UserJobAddDetailMapper;
import com.lorlalio.business.hrm.service.IUserJobAddDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Entity service for UserJobAddDetailEntity; all behaviour is inherited from BaseServiceImpl over
 * UserJobAddDetailMapper.
 */
@Service("userJobAddDetailService")
public class UserJobAddDetailServiceImpl extends BaseServiceImpl<UserJobAddDetailMapper, UserJobAddDetailEntity> implements IUserJobAddDetailService {

}
