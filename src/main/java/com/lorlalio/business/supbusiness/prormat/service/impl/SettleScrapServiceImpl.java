package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.SettleScrapEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleScrapMapper;
import com.lorlalio.business.supbusiness.prormat.service.ISettleScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It adds no logic.
 */
@Service("prormatSettleScrapService")
public class SettleScrapServiceImpl extends BaseServiceImpl<SettleScrapMapper, SettleScrapEntity> implements ISettleScrapService {
}
