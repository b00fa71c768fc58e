/*
 * Bean named assistrmatSettleLoseService that serves ISettleLoseService entirely through
 * BaseServiceImpl and SettleLoseMapper; it declares no methods or state of its own for
 * SettleLoseEntity.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleLoseEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleLoseMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleLoseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatSettleLoseService")
public class SettleLoseServiceImpl extends BaseServiceImpl<SettleLoseMapper, SettleLoseEntity> implements ISettleLoseService {
}
