/*
 * A Spring service for SettleScrapEntity records through SettleScrapMapper; it declares no members
 * and takes all its behaviour from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.SettleScrapEntity;
import com.lorlalio.business.assist.rmat.mapper.SettleScrapMapper;
import com.lorlalio.business.assist.rmat.service.ISettleScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name settleScrapService.
 */
@Service("settleScrapService")
public class SettleScrapServiceImpl extends BaseServiceImpl<SettleScrapMapper, SettleScrapEntity> implements ISettleScrapService {
}
