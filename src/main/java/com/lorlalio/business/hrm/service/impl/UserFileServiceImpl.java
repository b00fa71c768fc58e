/*
 * Spring bean "userFileService" for UserFileEntity that declares nothing itself. All its
 * operations are inherited from BaseServiceImpl over UserFileMapper.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.UserFileEntity;
import com.lorlalio.business.hrm.mapper.UserFileMapper;
import com.lorlalio.business.hrm.service.IUserFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("userFileService")
public class UserFileServiceImpl extends BaseServiceImpl<UserFileMapper, UserFileEntity> implements IUserFileService {

}
