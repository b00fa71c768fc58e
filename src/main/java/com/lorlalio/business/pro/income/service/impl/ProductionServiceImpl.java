package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.pro.income.bean.ProductionEntity;
import com.lorlalio.business.pro.income.mapper.ProductionMapper;
import com.lorlalio.business.pro.income.service.IProductionService;
import com.lorlalio.business.pro.income.vo.ProductionHistoryVO;
import com.lorlalio.business.pro.income.vo.ProductionVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产值报量. The budget report reads the production bills through the persistence of
 * BaseServiceImpl and the bill-state hook pushes an approved bill into the settle pool; the bill's
 * own jobs (its controller stands nowhere) have no caller in this program.
 */
@Service("productionService")
public class ProductionServiceImpl extends BaseServiceImpl<ProductionMapper, ProductionEntity> implements IProductionService {

    @Autowired
    private IncomeSettlePoolPush settlePoolPush;

    @Override
    public ProductionVO saveOrUpdate(ProductionVO productionVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public ProductionVO queryDetail(Long calcBillId) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public String validateContract(Long id) {
        throw new UnsupportedOperationException("validateContract");
    }

    @Override
    public ProductionHistoryVO queryProductionHistory(Long billId) {
        throw new UnsupportedOperationException("queryProductionHistory");
    }

    @Override
    public boolean pushSettleToPool(ProductionVO vo) {
        return settlePoolPush.push(SettleSourceTypeEnum.产值报量, vo.getId(), vo.getBillCode(), vo.getBillState(), vo.getContractId(),
                vo.getProjectId(), vo.getProductionTaxMny(), vo.getProductionMny(), vo.getProductionDate(), false);
    }

    @Override
    public boolean delSettleFromPool(Long billId) {
        return settlePoolPush.delete(billId);
    }
}
