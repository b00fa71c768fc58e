/*
 * Spring bean "userChangeJobDetailService" for UserChangeJobDetailEntity that declares nothing of
 * its own. Every operation comes from BaseServiceImpl, parameterised with
 * UserChangeJobDetailMapper.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserChangeJobDetailEntity;
import com.lorlalio.business.hrm.mapper.UserChangeJobDetailMapper;
import com.lorlalio.business.hrm.service.IUserChangeJobDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userChangeJobDetailService")
public class UserChangeJobDetailServiceImpl extends BaseServiceImpl<UserChangeJobDetailMapper, UserChangeJobDetailEntity> implements IUserChangeJobDetailService {

}
