/*
 * Service contract for receipt registrations, built on the base entity service. It covers
 * spreadsheet import from an HTTP request and saving of imported rows, and receipt amount lookups
 * for an organization and record. It also has a contract check that returns a string, a column
 * total for a query, a no-argument operation and a summed received-amount query.
 */
package com.lorlalio.business.receipt.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.receipt.bean.ReceiptRegisterEntity;
import com.lorlalio.business.receipt.vo.ReceiptRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IReceiptRegisterService extends IBaseService<ReceiptRegisterEntity> {

    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    String saveImportExcel(HttpServletRequest request, List<ReceiptRegisterVO> receiptRegisterVOList);

    Map<String, BigDecimal> queryReceiptMny(Long orgId, Long proRecordId);

    String validateContract(Long contract, Long orgId);

    BigDecimal getTotalColumnInfo(QueryParam initQueryParam, boolean isProblemDuplicate);

    void autoPMReceipt();

    /**
     * Takes the framework's QueryParam, while the mapper method of the same name takes a query
     * wrapper.
     */
    List<ReceiptRegisterVO> querySumReceivedMny(QueryParam param);
}
