/*
 * Binds CostCloseMapper and CostCloseEntity into BaseServiceImpl, which supplies every operation.
 */
package com.lorlalio.business.profillreport.service.impl;

import com.lorlalio.business.profillreport.bean.CostCloseEntity;
import com.lorlalio.business.profillreport.mapper.CostCloseMapper;
import com.lorlalio.business.profillreport.service.ICostCloseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup of this Spring bean by name depends on this exact string.
 */
@Service("costCloseService")
public class CostCloseServiceImpl extends BaseServiceImpl<CostCloseMapper, CostCloseEntity> implements ICostCloseService {
}
