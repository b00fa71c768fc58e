/*
 * Registers the generic base service for WagonIntegrateEntity under the bean name
 * wagonIntegrateService, backed by WagonIntegrateMapper. It declares no methods, so every
 * operation comes from BaseServiceImpl.
 */
package com.lorlalio.business.weigh.wagon.service.impl;

import com.lorlalio.business.weigh.wagon.bean.WagonIntegrateEntity;
import com.lorlalio.business.weigh.wagon.mapper.WagonIntegrateMapper;
import com.lorlalio.business.weigh.wagon.service.IWagonIntegrateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("wagonIntegrateService")
public class WagonIntegrateServiceImpl extends BaseServiceImpl<WagonIntegrateMapper, WagonIntegrateEntity> implements IWagonIntegrateService {
}
