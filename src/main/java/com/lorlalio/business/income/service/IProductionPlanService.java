/*
 * Extends the base service over ProductionPlanEntity with plan calls keyed by contract id, plan id
 * or a list of organization ids. The save call and both contract lookups wrap a ProductionPlanVO
 * in CommonResponse. The history call returns a ProductionPlanHistoryVo, and the organization
 * total returns a plain list of ProductionPlanVO.
 */
package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.ProductionPlanEntity;
import com.lorlalio.business.income.history.ProductionPlanHistoryVo;
import com.lorlalio.business.income.vo.ProductionPlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IProductionPlanService extends IBaseService<ProductionPlanEntity> {

    CommonResponse<ProductionPlanVO> saveOrUpdate(ProductionPlanVO saveorUpdateVO);

    CommonResponse<ProductionPlanVO> getPlanMonth(Long contractId);

    CommonResponse<ProductionPlanVO> getYearPlanTaxMny(Long contractId, Date planMonth);

    ProductionPlanHistoryVo queryProductionPlanHistory(Long id);

    List<ProductionPlanVO> queryTotalPlanMny(List<Long> orgIds, Integer yearFlag);
}
