/*
 * Service contract for receipt register records, built on the base entity service. It covers two
 * spreadsheet import entry points, one reading the HTTP request and one saving a list of rows. It
 * also looks up receipt amounts by contract and project, checks a contract and returns text,
 * totals a column with an own-records-only switch, and has one parameterless operation.
 */
package com.lorlalio.business.steelstructure.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.steelstructure.finance.bean.ReceiptRegisterEntity;
import com.lorlalio.business.steelstructure.finance.vo.ReceiptRegisterVO;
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

    String saveImportExcel(HttpServletRequest request, List<ReceiptRegisterVO> list);

    Map<String, BigDecimal> queryReceiptMny(Long contractId, Long projectId);

    String validateContract(Long contractId, Long projectId);

    BigDecimal getTotalColumnInfo(QueryParam param,boolean onlyShowSelf);

    void autoPMReceipt();
}
