/*
 * Registers the fund recovery plan data service as the Spring bean "fundrecoveryplanService" by
 * extending BaseServiceImpl with FundrecoveryplanMapper and FundrecoveryplanEntity. It declares no
 * members, so every operation comes from the base class.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.FundrecoveryplanEntity;
import com.lorlalio.business.busniessplan.mapper.FundrecoveryplanMapper;
import com.lorlalio.business.busniessplan.service.IFundrecoveryplanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("fundrecoveryplanService")
public class FundrecoveryplanServiceImpl extends BaseServiceImpl<FundrecoveryplanMapper, FundrecoveryplanEntity> implements IFundrecoveryplanService {

}
