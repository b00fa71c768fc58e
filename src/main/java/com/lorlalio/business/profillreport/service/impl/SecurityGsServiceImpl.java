/*
 * Binds SecurityGsMapper and SecurityGsEntity into BaseServiceImpl, which supplies every
 * operation.
 */
package com.lorlalio.business.profillreport.service.impl;

import com.lorlalio.business.profillreport.bean.SecurityGsEntity;
import com.lorlalio.business.profillreport.mapper.SecurityGsMapper;
import com.lorlalio.business.profillreport.service.ISecurityGsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup of this Spring bean by name depends on this exact string.
 */
@Service("securityGsService")
public class SecurityGsServiceImpl extends BaseServiceImpl<SecurityGsMapper, SecurityGsEntity> implements ISecurityGsService {
}
