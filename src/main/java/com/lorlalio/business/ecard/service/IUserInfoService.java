package com.lorlalio.business.ecard.service;

import com.lorlalio.business.ecard.bean.UserInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 打卡用户信息同步
 *
 */
public interface IUserInfoService extends IBaseService<UserInfoEntity> {

}
