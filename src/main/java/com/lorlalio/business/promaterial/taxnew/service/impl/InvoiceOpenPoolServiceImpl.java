/*
 * Issued-invoice pool service whose one own query sums a contract's invoice amounts in the
 * database and wraps the total in an InvoiceOpenRecordVO.
 */
package com.lorlalio.business.promaterial.taxnew.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.promaterial.taxnew.bean.InvoiceOpenPoolEntity;
import com.lorlalio.business.promaterial.taxnew.mapper.InvoiceOpenPoolMapper;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceOpenPoolService;
import com.lorlalio.business.promaterial.taxnew.vo.InvoiceOpenRecordVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;

import org.springframework.stereotype.Service;

/**
 * The issued-invoice pool: reads and writes from BaseServiceImpl.
 */
@Service("invoiceOpenPoolService")
public class InvoiceOpenPoolServiceImpl extends BaseServiceImpl<InvoiceOpenPoolMapper, InvoiceOpenPoolEntity> implements IInvoiceOpenPoolService {

    /**
     * Only invoiceTaxMny is filled; contractTaxMny and taxRate stay null.
     */
    @Override
    public InvoiceOpenRecordVO getInvoiceOpenRecord(Long contractId) {
        QueryWrapper<InvoiceOpenPoolEntity> wrapper = Wrappers.query();
        // The sum runs in SQL over rows with dr 0 and the given contract_id. ifnull makes mny 0
        // rather than null when no invoice matches. Example: rows of 100.00 and 50.50 give 150.50,
        // and no rows give 0.
        wrapper.select("ifnull(sum(invoice_tax_mny), 0) as mny").eq("dr", 0).eq("contract_id", contractId);
        InvoiceOpenRecordVO record = new InvoiceOpenRecordVO();
        // The driver's numeric value is rebuilt from its text, so its decimal digits carry over
        // into the BigDecimal.
        record.setInvoiceTaxMny(new BigDecimal(getMap(wrapper).get("mny").toString()));
        return record;
    }
}
