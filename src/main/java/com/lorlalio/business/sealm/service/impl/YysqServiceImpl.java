package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.YysqEntity;
import com.lorlalio.business.sealm.mapper.YysqMapper;
import com.lorlalio.business.sealm.service.IYysqService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *用印申请
 */
@Service("yysqService")
public class YysqServiceImpl extends BaseServiceImpl<YysqMapper, YysqEntity> implements IYysqService {

}
