/*
 * Binds SecurityXmbMapper and SecurityXmbEntity into BaseServiceImpl, which supplies every
 * operation.
 */
package com.lorlalio.business.profillreport.service.impl;

import com.lorlalio.business.profillreport.bean.SecurityXmbEntity;
import com.lorlalio.business.profillreport.mapper.SecurityXmbMapper;
import com.lorlalio.business.profillreport.service.ISecurityXmbService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup of this Spring bean by name depends on this exact string, so renaming it breaks them.
 */
@Service("securityXmbService")
public class SecurityXmbServiceImpl extends BaseServiceImpl<SecurityXmbMapper, SecurityXmbEntity> implements ISecurityXmbService {
}
