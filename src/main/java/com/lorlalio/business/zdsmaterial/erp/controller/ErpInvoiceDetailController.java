/*
 * Pages the lines of ERP invoices for the suppliers' side. The caller builds the QueryParam,
 * filters such as pid included, and this controller only adds its fuzzy search fields before
 * passing it to the service.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceDetailService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * ERP发票明细: the lines of the ERP invoices, which the suppliers' side lists for its invoices (pid in invoiceIds).
 */
@RestController
@RequestMapping("erpInvoiceDetail")
public class ErpInvoiceDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IErpInvoiceDetailService service;

    /**
     * 分页查询列表数据
     *
     * @param param 查询条件参数对象
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public CommonResponse<IPage<ErpInvoiceDetailEntity>> queryList(@RequestBody QueryParam param) {
        // These are added to the caller's own fuzzy fields, so searchText also matches detailName
        // and detailSpec.
        param.getFuzzyFields().add("detailName");
        param.getFuzzyFields().add("detailSpec");
        // The service's page is returned unchanged; paging and filters all come from the request
        // body.
        return CommonResponse.success("查询列表数据成功！", service.queryPage(param, false));
    }
}
