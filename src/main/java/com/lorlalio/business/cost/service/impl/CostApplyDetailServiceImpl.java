/*
 * Spring bean named costApplyDetailService that binds CostApplyDetailMapper to
 * CostApplyDetailEntity through BaseServiceImpl and implements ICostApplyDetailService with no
 * added logic.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.CostApplyDetailEntity;
import com.lorlalio.business.cost.mapper.CostApplyDetailMapper;
import com.lorlalio.business.cost.service.ICostApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("costApplyDetailService")
public class CostApplyDetailServiceImpl extends BaseServiceImpl<CostApplyDetailMapper, CostApplyDetailEntity> implements ICostApplyDetailService {
}
