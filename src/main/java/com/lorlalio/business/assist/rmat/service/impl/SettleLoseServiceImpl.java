/*
 * A Spring service for SettleLoseEntity records through SettleLoseMapper; it declares no members
 * and takes all its behaviour from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.SettleLoseEntity;
import com.lorlalio.business.assist.rmat.mapper.SettleLoseMapper;
import com.lorlalio.business.assist.rmat.service.ISettleLoseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name settleLoseService.
 */
@Service("settleLoseService")
public class SettleLoseServiceImpl extends BaseServiceImpl<SettleLoseMapper, SettleLoseEntity> implements ISettleLoseService {
}
