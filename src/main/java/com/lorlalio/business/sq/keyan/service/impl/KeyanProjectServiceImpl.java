package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanProjectMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 科研项目：增删改查都来自 BaseServiceImpl。
 */
@Service("keyanProjectService")
public class KeyanProjectServiceImpl extends BaseServiceImpl<KeyanProjectMapper, KeyanProjectEntity> implements IKeyanProjectService {

}
