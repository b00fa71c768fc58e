package com.lorlalio.business.ecard.mapper;

import com.lorlalio.business.ecard.bean.UserInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 打卡用户信息同步
 *
 */
@Mapper
public interface UserInfoMapper extends BaseCrudMapper<UserInfoEntity> {

}
