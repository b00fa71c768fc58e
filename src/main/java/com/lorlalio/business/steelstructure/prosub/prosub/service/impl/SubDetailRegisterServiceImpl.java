package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.SubDetailRegisterEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.SubDetailRegisterMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.ISubDetailRegisterService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 详单登记服务实现类
 *
 */
@Service("subDetailRegisterService")
public class SubDetailRegisterServiceImpl extends BaseServiceImpl<SubDetailRegisterMapper, SubDetailRegisterEntity> implements ISubDetailRegisterService {

}
