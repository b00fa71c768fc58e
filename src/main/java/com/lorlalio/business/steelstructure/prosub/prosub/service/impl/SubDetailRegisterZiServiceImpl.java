package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.SubDetailRegisterZiEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.SubDetailRegisterZiMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.ISubDetailRegisterZiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 详单登记子服务实现类
 *
 */
@Service("subDetailRegisterZiService")
public class SubDetailRegisterZiServiceImpl extends BaseServiceImpl<SubDetailRegisterZiMapper, SubDetailRegisterZiEntity> implements ISubDetailRegisterZiService {

}
