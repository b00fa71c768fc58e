/*
 * Writes a customer's income-contract count and taxed income amount onto its supplier row, keyed
 * by the customer id in the VO, through the update inherited from BaseServiceImpl.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.bean.SupplierEntity;
import com.lorlalio.business.steelstructure.income.mapper.SupplierMapper;
import com.lorlalio.business.steelstructure.income.service.ISupplierService;
import com.lorlalio.foundation.support.vo.CustomerIncomeInfoVO;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The income customers' totals; a customer with no row is left alone.
 */
@Service("supplierService")
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {

    @Override
    public void updateIncomeMny(CustomerIncomeInfoVO customerInfoVO) {
        // No entity is passed to update, so the only columns this wrapper writes are the two set
        // below, with values copied from the VO unchecked.
        LambdaUpdateWrapper<SupplierEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(SupplierEntity::getIncomeContractNum, customerInfoVO.getIncomeContractNum());
        wrapper.set(SupplierEntity::getIncomeContractTaxMny, customerInfoVO.getIncomeContractTaxMny());
        // The row is matched on the BaseEntity id column, so getCustomerId must carry the supplier
        // row's id.
        wrapper.eq(BaseEntity::getId, customerInfoVO.getCustomerId());
        update(wrapper);
    }
}
