/*
 * Service contract for CapitalReceiptRegistrationEntity records: it inherits the generic
 * operations of IBaseService and adds an Excel export driven by query parameters.
 */
package com.lorlalio.business.capital.service;

import com.lorlalio.business.capital.bean.CapitalReceiptRegistrationEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 资金管理-收款登记Service接口
 */
public interface ICapitalReceiptRegistrationService extends IBaseService<CapitalReceiptRegistrationEntity> {

    void excelExport(QueryParam param, HttpServletResponse response);

}
