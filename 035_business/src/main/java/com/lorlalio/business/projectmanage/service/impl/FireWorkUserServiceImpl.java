package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.FireWorkUserEntity;
import com.lorlalio.business.projectmanage.mapper.FireWorkUserMapper;
import com.lorlalio.business.projectmanage.service.IFireWorkUserService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 动火作业人员表实现类
 * </p>
 *
 */
@Service("fireWorkUserService")
public class FireWorkUserServiceImpl extends BaseServiceImpl<FireWorkUserMapper, FireWorkUserEntity> implements IFireWorkUserService {

}
