package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.G9dzghEntity;
import com.lorlalio.business.sealm.mapper.G9dzghMapper;
import com.lorlalio.business.sealm.service.IG9dzghService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *地质过户合同签章
 */
@Service("g9dzghService")
public class G9dzghServiceImpl extends BaseServiceImpl<G9dzghMapper, G9dzghEntity> implements IG9dzghService {

}
