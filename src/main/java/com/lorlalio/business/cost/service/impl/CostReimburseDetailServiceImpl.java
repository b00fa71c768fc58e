/*
 * Spring bean named costReimburseDetailService that binds CostReimburseDetailMapper to
 * CostReimburseDetailEntity through BaseServiceImpl and implements ICostReimburseDetailService
 * with no added logic.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.CostReimburseDetailEntity;
import com.lorlalio.business.cost.mapper.CostReimburseDetailMapper;
import com.lorlalio.business.cost.service.ICostReimburseDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("costReimburseDetailService")
public class CostReimburseDetailServiceImpl extends BaseServiceImpl<CostReimburseDetailMapper, CostReimburseDetailEntity> implements ICostReimburseDetailService {
}
