package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.InstallDetailEntity;
import com.lorlalio.business.material.mapper.InstallDetailMapper;
import com.lorlalio.business.material.service.IInstallDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * InstallDetailEntity 服务实现类
**/
@Service("installDetailService")
public class InstallDetailServiceImpl extends BaseServiceImpl<InstallDetailMapper, InstallDetailEntity> implements IInstallDetailService {}
