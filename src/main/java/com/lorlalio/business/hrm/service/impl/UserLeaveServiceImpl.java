/*
 * Spring bean "userLeaveService" for UserLeaveEntity that declares nothing itself. All its
 * operations are inherited from BaseServiceImpl over UserLeaveMapper.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserLeaveEntity;
import com.lorlalio.business.hrm.mapper.UserLeaveMapper;
import com.lorlalio.business.hrm.service.IUserLeaveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userLeaveService")
public class UserLeaveServiceImpl extends BaseServiceImpl<UserLeaveMapper, UserLeaveEntity> implements IUserLeaveService {

}
