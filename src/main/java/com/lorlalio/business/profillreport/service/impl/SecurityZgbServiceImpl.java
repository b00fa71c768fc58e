/*
 * Binds SecurityZgbMapper and SecurityZgbEntity into BaseServiceImpl, which supplies every
 * operation.
 */
package com.lorlalio.business.profillreport.service.impl;

import com.lorlalio.business.profillreport.bean.SecurityZgbEntity;
import com.lorlalio.business.profillreport.mapper.SecurityZgbMapper;
import com.lorlalio.business.profillreport.service.ISecurityZgbService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup of this Spring bean by name depends on this exact string, so renaming it breaks them.
 */
@Service("securityZgbService")
public class SecurityZgbServiceImpl extends BaseServiceImpl<SecurityZgbMapper, SecurityZgbEntity> implements ISecurityZgbService {
}
