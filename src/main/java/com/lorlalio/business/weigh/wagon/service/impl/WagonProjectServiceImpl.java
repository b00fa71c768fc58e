/*
 * Registers the generic base service for WagonProjectEntity under the bean name
 * wagonProjectService, backed by WagonProjectMapper. It declares no methods, so every operation
 * comes from BaseServiceImpl.
 */
package com.lorlalio.business.weigh.wagon.service.impl;

import com.lorlalio.business.weigh.wagon.bean.WagonProjectEntity;
import com.lorlalio.business.weigh.wagon.mapper.WagonProjectMapper;
import com.lorlalio.business.weigh.wagon.service.IWagonProjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("wagonProjectService")
public class WagonProjectServiceImpl extends BaseServiceImpl<WagonProjectMapper, WagonProjectEntity> implements IWagonProjectService {
}
