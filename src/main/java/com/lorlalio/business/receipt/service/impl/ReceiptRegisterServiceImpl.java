/*
 * Receipt register service whose storage comes from BaseServiceImpl over ReceiptRegisterMapper,
 * registered under the bean name receiptRegisterService. Every method declared in this class
 * throws UnsupportedOperationException with the method's name as its message, so only operations
 * not declared here, such as the queryList and saveOrUpdateBatch calls that ReceiptRegisterApi
 * makes, can succeed.
 */
package com.lorlalio.business.receipt.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.receipt.bean.ReceiptRegisterEntity;
import com.lorlalio.business.receipt.mapper.ReceiptRegisterMapper;
import com.lorlalio.business.receipt.service.IReceiptRegisterService;
import com.lorlalio.business.receipt.vo.ReceiptRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * 收款登记。Excel 导入、PM 收款同步、合同校验、合计列与收款汇总在程序中无调用方，其规则无处可考，未实现。
 */
@Service("receiptRegisterService")
public class ReceiptRegisterServiceImpl extends BaseServiceImpl<ReceiptRegisterMapper, ReceiptRegisterEntity> implements IReceiptRegisterService {

    /**
     * Callers get the exception, never a CommonResponse or JSONObject; the same holds for the six
     * overrides below.
     */
    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        throw new UnsupportedOperationException("excelImport");
    }

    @Override
    public String saveImportExcel(HttpServletRequest request, List<ReceiptRegisterVO> receiptRegisterVOList) {
        throw new UnsupportedOperationException("saveImportExcel");
    }

    @Override
    public Map<String, BigDecimal> queryReceiptMny(Long orgId, Long proRecordId) {
        throw new UnsupportedOperationException("queryReceiptMny");
    }

    @Override
    public String validateContract(Long contract, Long orgId) {
        throw new UnsupportedOperationException("validateContract");
    }

    @Override
    public BigDecimal getTotalColumnInfo(QueryParam initQueryParam, boolean isProblemDuplicate) {
        throw new UnsupportedOperationException("getTotalColumnInfo");
    }

    /**
     * Throws at once with no work done before it, so nothing is partially written.
     */
    @Override
    public void autoPMReceipt() {
        throw new UnsupportedOperationException("autoPMReceipt");
    }

    @Override
    public List<ReceiptRegisterVO> querySumReceivedMny(QueryParam param) {
        throw new UnsupportedOperationException("querySumReceivedMny");
    }
}
