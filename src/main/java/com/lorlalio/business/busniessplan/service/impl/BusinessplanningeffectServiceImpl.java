/*
 * Registers the business planning effect data service as the Spring bean
 * "businessplanningeffectService" on top of BaseServiceImpl with its mapper and entity.
 * IBusinessplanningeffectService, which it implements, declares the selectById that the reversal
 * hook calls.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.BusinessplanningeffectEntity;
import com.lorlalio.business.busniessplan.mapper.BusinessplanningeffectMapper;
import com.lorlalio.business.busniessplan.service.IBusinessplanningeffectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("businessplanningeffectService")
public class BusinessplanningeffectServiceImpl extends BaseServiceImpl<BusinessplanningeffectMapper, BusinessplanningeffectEntity> implements IBusinessplanningeffectService {

}
