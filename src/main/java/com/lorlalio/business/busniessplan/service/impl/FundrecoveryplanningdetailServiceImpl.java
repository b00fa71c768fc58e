/*
 * Registers the fund recovery planning detail data service as the Spring bean
 * "fundrecoveryplanningdetailService" on BaseServiceImpl with its mapper and entity. It declares
 * no members, so all operations are inherited.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.FundrecoveryplanningdetailEntity;
import com.lorlalio.business.busniessplan.mapper.FundrecoveryplanningdetailMapper;
import com.lorlalio.business.busniessplan.service.IFundrecoveryplanningdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("fundrecoveryplanningdetailService")
public class FundrecoveryplanningdetailServiceImpl extends BaseServiceImpl<FundrecoveryplanningdetailMapper, FundrecoveryplanningdetailEntity> implements IFundrecoveryplanningdetailService {

}
