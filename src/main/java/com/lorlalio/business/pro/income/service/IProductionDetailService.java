/*
 * Declares the service for ProductionDetailEntity records, adding to the inherited base operations
 * one lookup that assembles a ProductionDetailVO for an orgId.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProductionDetailEntity;
import com.lorlalio.business.pro.income.vo.ProductionDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IProductionDetailService
 * @Description: 产值预结算清单列表接口
 */
public interface IProductionDetailService extends IBaseService<ProductionDetailEntity> {
    ProductionDetailVO queryBudgetDetail(Long orgId);
}
