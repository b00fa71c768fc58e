package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.CostAdjustDetailEntity;
import com.lorlalio.business.steelstructure.income.mapper.CostAdjustDetailMapper;
import com.lorlalio.business.steelstructure.income.service.ICostAdjustDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 工程造价及变动子表服务实现类
 */
@Service("costAdjustDetailService")
public class CostAdjustDetailServiceImpl extends BaseServiceImpl<CostAdjustDetailMapper, CostAdjustDetailEntity> implements ICostAdjustDetailService {

}
