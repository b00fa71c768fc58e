/*
 * Declares the service for ProductionEntity records, adding save-or-update and detail lookup
 * through ProductionVO, a contract check returning a String, a history query, and calls that push
 * a settlement to a pool or remove it.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProductionEntity;
import com.lorlalio.business.pro.income.vo.ProductionHistoryVO;
import com.lorlalio.business.pro.income.vo.ProductionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IProductionService
 * @Description: 产值合同接口
 */
public interface IProductionService extends IBaseService<ProductionEntity> {

    ProductionVO saveOrUpdate(ProductionVO productionVO);
    ProductionVO queryDetail(Long calcBillId);

    String validateContract(Long id);
    ProductionHistoryVO queryProductionHistory(Long billId);

    boolean pushSettleToPool(ProductionVO vo);

    boolean delSettleFromPool(Long billId);

}
