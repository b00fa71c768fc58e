package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanChangeHisEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.MasterPlanChangeHisMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanChangeHisService;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanChangeHisVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 钢结构总计划变更历史: the copies of steel master plans before their approved changes, which the
 * plan change hook writes and removes. Its detail query has no caller in the program and throws
 * {@link UnsupportedOperationException}.
 */
@Service("promaterialMasterPlanChangeHisService")
public class MasterPlanChangeHisServiceImpl extends BaseServiceImpl<MasterPlanChangeHisMapper, MasterPlanChangeHisEntity> implements IMasterPlanChangeHisService {

    @Override
    public MasterPlanChangeHisVO queryDetail(Long changeId, boolean withDetail) {
        throw new UnsupportedOperationException("IMasterPlanChangeHisService.queryDetail");
    }
}
