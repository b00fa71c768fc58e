/*
 * Registers the Spring bean serviceUnitInfoService, which declares nothing of its own: all data
 * access for ServiceUnitInfoEntity comes from BaseServiceImpl working through
 * ServiceUnitInfoMapper, offered under IServiceUnitInfoService.
 */
package com.lorlalio.business.environmental.service.impl;

import com.lorlalio.business.environmental.bean.ServiceUnitInfoEntity;
import com.lorlalio.business.environmental.mapper.ServiceUnitInfoMapper;
import com.lorlalio.business.environmental.service.IServiceUnitInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("serviceUnitInfoService")
public class ServiceUnitInfoServiceImpl extends BaseServiceImpl<ServiceUnitInfoMapper, ServiceUnitInfoEntity> implements IServiceUnitInfoService {
}
