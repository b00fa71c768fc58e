package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.SubDetailRegisterZiEntity;
import com.lorlalio.business.prosub.mapper.SubDetailRegisterZiMapper;
import com.lorlalio.business.prosub.service.ISubDetailRegisterZiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 分包明细分类零星用工及其他 服务实现类
 * </p>
 */
@Service("subDetailRegisterZiService")
public class SubDetailRegisterZiServiceImpl extends BaseServiceImpl<SubDetailRegisterZiMapper, SubDetailRegisterZiEntity> implements ISubDetailRegisterZiService {

}
