/*
 * Supplies the fallback answers for the contract-pool Feign client. Each of its nineteen methods
 * ignores its arguments and does no remote work. Eighteen of them return an error CommonResponse
 * with one fixed server-busy, please-retry message, so callers must check the response status
 * before reading data. Only updatePerformanceStatusById throws a BusinessException instead, which
 * callers must catch.
 */
package com.lorlalio.business.contractbase.pool.contractpool.hystrix;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractSubPaymentNodeVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.HeadUserVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupHisPerformanceVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplierInfoVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplyVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Registered as a Spring bean because OpenFeign looks up the fallback class named in
 * IContractPoolApi's annotation from the application context.
 */
@Component
public class ContractPoolHystrix implements IContractPoolApi {

    /**
     * A failed write is only reported here; nothing is queued or retried, so repeating the call is
     * left to the caller.
     */
    @Override
    public CommonResponse<ContractPoolVO> updatePerformanceStatusByContractId(ContractPoolVO contractPoolVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * Unlike every other fallback here, this one throws. A failure therefore surfaces as a
     * BusinessException with a network-failure message, and code that expects an error response
     * never gets one.
     */
    @Override
    public CommonResponse<ContractPoolVO> updatePerformanceStatusById(ContractPoolVO contractPoolVO) {
        throw new BusinessException("网络问题，操作失败！");
    }

    @Override
    public CommonResponse<ContractPoolVO> saveOrUpdateContract(ContractPoolVO contract) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<String> deleteContract(ContractPoolVO contract) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<ContractSubPaymentNodeVO>> queryPayment(String contractId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<ContractPoolVO>> queryList(QueryParam queryParam) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<BigDecimal> queryContractMny(QueryParam queryParam) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<BigDecimal> querySumContractMny(@RequestBody QueryParam queryParam) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * All three filters are ignored; an error is returned even when every argument is null.
     */
    @Override
    public CommonResponse<BigDecimal> queryThisYearContractMny(String sourceType, String dateIn, Long orgId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }


    @Override
    public CommonResponse<JSONArray> getContractList(SupplyVO vo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<JSONArray> getContractListByHeadUser(HeadUserVO vo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<SupHisPerformanceVO>> supHisPerformanceList(Long supplierId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<BigDecimal> queryContractHonourMny(ContractPoolVO vo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<ContractPoolVO> queryContractByCode(String contractCode) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<BigDecimal> queryContractionSubtractProTaxMny(Long projectId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<SupplierInfoVO>> queryContractSettleTaxMny(SupplierInfoVO vo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * The amounts and the flag are dropped, so no amount update is recorded anywhere when the
     * remote call fails.
     */
    @Override
    public CommonResponse<String> updateActualPayRecMny(Long contractId, BigDecimal taxMny, BigDecimal mny, boolean flag) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<ContractPoolVO> queryById(Long contractId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * Shares the message of the other read fallbacks, so a caller cannot tell from the text alone
     * which query failed.
     */
    @Override
    public CommonResponse<BigDecimal> queryContractionTaxMny(Long projectId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
