package com.lorlalio.business.ecard.service.impl;

import com.lorlalio.business.ecard.bean.UserInfoEntity;
import com.lorlalio.business.ecard.mapper.UserInfoMapper;
import com.lorlalio.business.ecard.service.IUserInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 打卡用户信息同步
 *
 */
@Service("userInfoService")
public class UserInfoServiceImpl extends BaseServiceImpl<UserInfoMapper, UserInfoEntity> implements IUserInfoService {

}
