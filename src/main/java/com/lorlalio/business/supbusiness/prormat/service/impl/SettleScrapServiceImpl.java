package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleScrapEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleScrapMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It reuses the assistrmat scrap entity, mapper and
 * interface, and adds no logic.
 */
@Service("prormatSettleScrapService")
public class SettleScrapServiceImpl extends BaseServiceImpl<SettleScrapMapper, SettleScrapEntity> implements ISettleScrapService {
}
