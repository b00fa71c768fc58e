/*
 * Registers the bondUpService bean for BondUpEntity; all its behavior comes from BaseServiceImpl
 * and BondUpMapper.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.BondUpEntity;
import com.lorlalio.business.profinance.mapper.BondUpMapper;
import com.lorlalio.business.profinance.service.IBondUpService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bondUpService")
public class BondUpServiceImpl extends BaseServiceImpl<BondUpMapper, BondUpEntity> implements IBondUpService {
}
