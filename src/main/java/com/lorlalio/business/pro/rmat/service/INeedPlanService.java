/*
 * Extends the NeedPlanEntity base service with a save that wraps its NeedPlanVO result in a
 * CommonResponse, and with a lookup of plan references by material ids.
 */
package com.lorlalio.business.pro.rmat.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pro.rmat.bean.NeedPlanEntity;
import com.lorlalio.business.pro.rmat.vo.NeedPlanDetailRefVO;
import com.lorlalio.business.pro.rmat.vo.NeedPlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 需求计划服务接口类
 *
 */
public interface INeedPlanService extends IBaseService<NeedPlanEntity> {

    CommonResponse<NeedPlanVO> saveOrUpdate(NeedPlanVO model);

    /**
     * The caller supplies the material id list and an untyped QueryWrapper together; the result is
     * a list of NeedPlanDetailRefVO.
     */
    List<NeedPlanDetailRefVO> getPlanByMaterialId(List<Long> materialIds, QueryWrapper queryWrapper);
}
