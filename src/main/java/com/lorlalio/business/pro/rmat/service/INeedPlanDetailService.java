/*
 * Extends the NeedPlanDetailEntity base service with one paged detail query.
 */
package com.lorlalio.business.pro.rmat.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.bean.NeedPlanDetailEntity;
import com.lorlalio.business.pro.rmat.vo.NeedPlanDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 需求计划明细服务接口类
 *
 */
public interface INeedPlanDetailService extends IBaseService<NeedPlanDetailEntity> {

    /**
     * Takes a MyBatis-Plus Page and an untyped QueryWrapper built by the caller, and returns the
     * matching rows as a plain list of NeedPlanDetailVO.
     */
    List<NeedPlanDetailVO> geMaterialDetail(Page<NeedPlanDetailVO> pageInfo, QueryWrapper queryWrapper);
}
