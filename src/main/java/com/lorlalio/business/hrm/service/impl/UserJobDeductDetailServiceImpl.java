/*
 * Spring bean "userJobDeductDetailService" for UserJobDeductDetailEntity with no members of its
 * own. All its operations come from BaseServiceImpl, typed with UserJobDeductDetailMapper.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserJobDeductDetailEntity;
import com.lorlalio.business.hrm.mapper.UserJobDeductDetailMapper;
import com.lorlalio.business.hrm.service.IUserJobDeductDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userJobDeductDetailService")
public class UserJobDeductDetailServiceImpl extends BaseServiceImpl<UserJobDeductDetailMapper, UserJobDeductDetailEntity> implements IUserJobDeductDetailService {

}
