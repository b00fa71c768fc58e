/*
 * Binds BaseServiceImpl to SettleLoseMapper and SettleLoseEntity and exposes it as
 * ISettleLoseService. It adds no members, so all of its behaviour comes from the base class.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.SettleLoseEntity;
import com.lorlalio.business.pro.rmat.mapper.SettleLoseMapper;
import com.lorlalio.business.pro.rmat.service.ISettleLoseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleLoseService")
public class SettleLoseServiceImpl extends BaseServiceImpl<SettleLoseMapper, SettleLoseEntity> implements ISettleLoseService {



}
