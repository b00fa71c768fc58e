package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.SubDetailRegisterEntity;
import com.lorlalio.business.prosub.mapper.SubDetailRegisterMapper;
import com.lorlalio.business.prosub.service.ISubDetailRegisterService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 分包明细分类扣分分类登记 服务实现类
 * </p>
 */
@Service("subDetailRegisterService")
public class SubDetailRegisterServiceImpl extends BaseServiceImpl<SubDetailRegisterMapper, SubDetailRegisterEntity> implements ISubDetailRegisterService {

}
