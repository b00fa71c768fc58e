/*
 * Registers the receiving address service as the Spring bean receivingaddressService; its body is
 * empty, so it adds nothing to BaseServiceImpl over ReceivingaddressMapper and
 * ReceivingaddressEntity.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.ReceivingaddressEntity;
import com.lorlalio.business.purchasingmanagement.mapper.ReceivingaddressMapper;
import com.lorlalio.business.purchasingmanagement.service.IReceivingaddressService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("receivingaddressService")
public class ReceivingaddressServiceImpl extends BaseServiceImpl<ReceivingaddressMapper, ReceivingaddressEntity> implements IReceivingaddressService {

}
