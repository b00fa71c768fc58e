/*
 * Binds the need-plan mapper and entity to the shared base service, which supplies the class's
 * working persistence; the two interface methods overridden here both throw instead of acting.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pro.rmat.bean.NeedPlanEntity;
import com.lorlalio.business.pro.rmat.mapper.NeedPlanMapper;
import com.lorlalio.business.pro.rmat.service.INeedPlanService;
import com.lorlalio.business.pro.rmat.vo.NeedPlanDetailRefVO;
import com.lorlalio.business.pro.rmat.vo.NeedPlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * 周转材需用计划 (its hook reads and writes the plans; saving and the material lookup have no caller).
 */
@Service("needPlanService")
public class NeedPlanServiceImpl extends BaseServiceImpl<NeedPlanMapper, NeedPlanEntity> implements INeedPlanService {

    @Override
    public CommonResponse<NeedPlanVO> saveOrUpdate(NeedPlanVO model) {
        // Every call throws, so the model is never mapped or stored and no response is returned;
        // the message names the interface method.
        throw new UnsupportedOperationException("INeedPlanService.saveOrUpdate");
    }

    @Override
    public List<NeedPlanDetailRefVO> getPlanByMaterialId(List<Long> materialIds, QueryWrapper queryWrapper) {
        // Neither argument is read; the call throws before any query runs, whatever the ids or
        // wrapper hold.
        throw new UnsupportedOperationException("INeedPlanService.getPlanByMaterialId");
    }
}
