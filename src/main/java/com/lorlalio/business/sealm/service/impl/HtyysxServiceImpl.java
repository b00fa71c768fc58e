package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.HtyysxEntity;
import com.lorlalio.business.sealm.mapper.HtyysxMapper;
import com.lorlalio.business.sealm.service.IHtyysxService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *合同用印管控表
 */
@Service("htyysxService")
public class HtyysxServiceImpl extends BaseServiceImpl<HtyysxMapper, HtyysxEntity> implements IHtyysxService {

}
