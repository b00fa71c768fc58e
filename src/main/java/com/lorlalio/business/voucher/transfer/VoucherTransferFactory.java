/*
 * Resolves a finance system code to its IFinanceVoucherService bean, using the map Spring fills
 * from bean names, and throws a business error for an unknown code.
 */
package com.lorlalio.business.voucher.transfer;

import com.lorlalio.business.voucher.service.IFinanceVoucherService;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Finds the finance voucher service of a finance system: the IFinanceVoucherService bean named by
 * the system's code.
 */
@Component
public class VoucherTransferFactory {

    /**
     * Spring injects every IFinanceVoucherService bean keyed by bean name; with required=false and
     * no such bean, the empty map from the initializer stays.
     */
    @Autowired(required = false)
    private Map<String, IFinanceVoucherService> financeVoucherServices = new HashMap<>();

    public IFinanceVoucherService getFinanceVoucherService(String systemCode) {
        IFinanceVoucherService service = financeVoucherServices.get(systemCode);
        if (service == null) {
            throw new BusinessException("未找到财务系统【" + systemCode + "】的凭证服务");
        }
        return service;
    }
}
