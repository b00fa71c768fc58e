package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.InstallEntity;
import com.lorlalio.business.material.mapper.InstallMapper;
import com.lorlalio.business.material.service.IInstallService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * InstallEntity 服务实现类
**/
@Service("installService")
public class InstallServiceImpl extends BaseServiceImpl<InstallMapper, InstallEntity> implements IInstallService {}
