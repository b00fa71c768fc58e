/*
 * Builds an Excel export of registration bills. The caller's query is narrowed to the current
 * tenant and widened to every matching row, then run through the inherited queryList, and the rows
 * go to ExcelExport under the key records.
 */
package com.lorlalio.business.capital.service.impl;

import com.lorlalio.business.capital.bean.CapitalReceiptRegistrationEntity;
import com.lorlalio.business.capital.mapper.CapitalReceiptRegistrationMapper;
import com.lorlalio.business.capital.service.ICapitalReceiptRegistrationService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * 资本金收款登记的增删改查，均由 BaseServiceImpl 提供，明细随单据保存与读出；导出租户的登记单。
 */
@Service("capitalReceiptRegistrationService")
public class CapitalReceiptRegistrationServiceImpl extends BaseServiceImpl<CapitalReceiptRegistrationMapper, CapitalReceiptRegistrationEntity> implements ICapitalReceiptRegistrationService {

    @Override
    public void excelExport(QueryParam param, HttpServletResponse response) {
        // Put overwrites any tenantId filter the client sent, so the filter always uses the tenant
        // of the current invocation.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Page 1 with size -1 asks for all matching rows, so the workbook is not cut to one page.
        param.setPageSize(-1);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", queryList(param));
        // The template file reads the rows under the key records, so that key and the template
        // name must change together.
        ExcelExport.getInstance().export("CapitalReceiptRegistration-export.xlsx", beans, response);
    }
}
