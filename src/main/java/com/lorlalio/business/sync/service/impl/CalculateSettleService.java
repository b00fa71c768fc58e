/*
 * Spring bean registered as calcSettleService; all its behaviour comes from BaseServiceImpl bound
 * to CalculateSettleMapper and CalculateSettle, and it declares no members itself.
 */
package com.lorlalio.business.sync.service.impl;

import com.lorlalio.business.sync.bean.CalculateSettle;
import com.lorlalio.business.sync.mapper.CalculateSettleMapper;
import com.lorlalio.business.sync.service.ICalculateSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("calcSettleService")
public class CalculateSettleService extends BaseServiceImpl<CalculateSettleMapper, CalculateSettle> implements ICalculateSettleService {
}
