package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanWorkSureUserEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanWorkSureUserMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanWorkSureUserService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工况确认-ouf定义-工况确认-参与人信息 服务实现类
 * </p>
 */
@Service("keyanWorkSureUserService")
public class KeyanWorkSureUserServiceImpl extends BaseServiceImpl<KeyanWorkSureUserMapper, KeyanWorkSureUserEntity> implements IKeyanWorkSureUserService {

}
