package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.G9dzhtEntity;
import com.lorlalio.business.sealm.mapper.G9dzhtMapper;
import com.lorlalio.business.sealm.service.IG9dzhtService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *地质合同签章申请
 */
@Service("g9dzhtService")
public class G9dzhtServiceImpl extends BaseServiceImpl<G9dzhtMapper, G9dzhtEntity> implements IG9dzhtService {

}
