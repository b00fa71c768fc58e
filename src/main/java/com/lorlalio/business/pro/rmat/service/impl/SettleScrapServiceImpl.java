/*
 * Binds BaseServiceImpl to SettleScrapMapper and SettleScrapEntity and exposes it as
 * ISettleScrapService. It adds no members, so all of its behaviour comes from the base class.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.SettleScrapEntity;
import com.lorlalio.business.pro.rmat.mapper.SettleScrapMapper;
import com.lorlalio.business.pro.rmat.service.ISettleScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleScrapService")
public class SettleScrapServiceImpl extends BaseServiceImpl<SettleScrapMapper, SettleScrapEntity> implements ISettleScrapService {



}
