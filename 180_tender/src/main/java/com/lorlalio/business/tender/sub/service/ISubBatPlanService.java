/*
 * Declares the service for the sub-package execution plan header. It adds a paged reference lookup
 * and a plan-linking update to the generic base operations for SubBatPlanEntity.
 */
package com.lorlalio.business.tender.sub.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.tender.sub.bean.SubBatPlanEntity;
import com.lorlalio.business.tender.sub.vo.SubBatPlanVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 标段分包执行计划主表服务类
 *
 */
public interface ISubBatPlanService extends IBaseService<SubBatPlanEntity> {

    /**
     * Returns one page of SubBatPlanVO; paging and filter input come in QueryParam, together with
     * a tender code and a bat project code.
     */
    IPage<SubBatPlanVO> refSubBatPlanData(QueryParam param, String tenderCode, String batprojectCode);

    /**
     * 根据标段ID、计划ID、标段招标方式更新标段主表中计划ID和阶段
     */
    void updateBatPlanByQuoteType(List<String> batIds, Integer planId, Integer tenderMode);
}
