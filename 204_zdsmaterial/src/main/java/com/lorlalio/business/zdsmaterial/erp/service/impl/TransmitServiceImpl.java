package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.TransmitEntity;
import com.lorlalio.business.zdsmaterial.erp.service.ITransmitService;
import com.lorlalio.business.zdsmaterial.material.mapper.TransmitMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 中台发送类-实现类
 */
@Service("transmitService")
public class TransmitServiceImpl extends BaseServiceImpl<TransmitMapper, TransmitEntity> implements ITransmitService {
}
