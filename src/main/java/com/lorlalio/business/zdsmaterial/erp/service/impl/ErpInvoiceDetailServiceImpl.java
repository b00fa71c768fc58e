/*
 * Loads the detail rows of ERP invoices for a batch of invoice ids, leaving out rows marked
 * deleted.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ErpInvoiceDetailMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("erpInvoiceDetailService")
public class ErpInvoiceDetailServiceImpl extends BaseServiceImpl<ErpInvoiceDetailMapper, ErpInvoiceDetailEntity> implements IErpInvoiceDetailService {
    @Override
    public List<ErpInvoiceDetailEntity> getAllByInvoiceIds(List<Long> invoiceIds) {
        QueryWrapper<ErpInvoiceDetailEntity> query = new QueryWrapper<>();
        // Matches details whose parent column pid is one of the given invoice ids.
        query.in("pid", invoiceIds);
        // Leaves out soft-deleted rows by requiring the undeleted dr flag.
        query.eq("dr", BaseVO.DR_UNDELETE);
        return super.list(query);
    }
}
