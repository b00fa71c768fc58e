/*
 * Spring bean "userJobDeductService" for UserJobDeductEntity that adds nothing. Every operation is
 * inherited from BaseServiceImpl over UserJobDeductMapper.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserJobDeductEntity;
import com.lorlalio.business.hrm.mapper.UserJobDeductMapper;
import com.lorlalio.business.hrm.service.IUserJobDeductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userJobDeductService")
public class UserJobDeductServiceImpl extends BaseServiceImpl<UserJobDeductMapper, UserJobDeductEntity> implements IUserJobDeductService {

}
