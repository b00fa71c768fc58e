package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialBatchPlanEntity;
import com.lorlalio.business.assist.material.vo.MaterialBatchPlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import java.util.List;
import com.lorlalio.business.assist.material.mapper.MaterialBatchPlanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.assist.material.service.IMaterialBatchPlanService;
import org.springframework.stereotype.Service;

/**
 * The service of MaterialBatchPlan. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("materialBatchPlanService")
public class MaterialBatchPlanServiceImpl extends BaseServiceImpl<MaterialBatchPlanMapper, MaterialBatchPlanEntity> implements IMaterialBatchPlanService {

    @Override
    public MaterialBatchPlanVO saveOrUpdate(MaterialBatchPlanVO arrangeVO) {
        throw new UnsupportedOperationException("IMaterialBatchPlanService.saveOrUpdate");
    }

    @Override
    public MaterialBatchPlanVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IMaterialBatchPlanService.queryDetail");
    }

    @Override
    public void updateBatPlanByQuoteType(List<String> quoteIds, Integer quoteType) {
        throw new UnsupportedOperationException("IMaterialBatchPlanService.updateBatPlanByQuoteType");
    }

    @Override
    public ParamsCheckVO checkParams(MaterialBatchPlanVO materialBatchPlanVO) {
        throw new UnsupportedOperationException("IMaterialBatchPlanService.checkParams");
    }
}
