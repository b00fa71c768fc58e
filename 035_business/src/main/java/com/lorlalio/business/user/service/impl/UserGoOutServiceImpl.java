package com.lorlalio.business.user.service.impl;

import com.lorlalio.business.user.bean.UserGoOutEntity;
import com.lorlalio.business.user.mapper.UserGoOutMapper;
import com.lorlalio.business.user.service.IUserGoOutService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName UserGoOutServiceImpl
 **/
@Service("userGoOutService")
public class UserGoOutServiceImpl extends BaseServiceImpl<UserGoOutMapper, UserGoOutEntity> implements IUserGoOutService {
}
