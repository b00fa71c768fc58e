package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.SupplierEntity;
import com.lorlalio.foundation.support.vo.CustomerIncomeInfoVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierService extends IBaseService<SupplierEntity> {

    /**
     * Writes the customer's income totals (customerId names the customer).
     */
    void updateIncomeMny(CustomerIncomeInfoVO customerInfoVO);
}
