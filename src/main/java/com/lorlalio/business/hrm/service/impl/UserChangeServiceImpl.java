/*
 * Spring bean "userChangeService" for UserChangeEntity that declares nothing itself. All its
 * operations are inherited from BaseServiceImpl over UserChangeMapper.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserChangeEntity;
import com.lorlalio.business.hrm.mapper.UserChangeMapper;
import com.lorlalio.business.hrm.service.IUserChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userChangeService")
public class UserChangeServiceImpl extends BaseServiceImpl<UserChangeMapper, UserChangeEntity> implements IUserChangeService {

}
