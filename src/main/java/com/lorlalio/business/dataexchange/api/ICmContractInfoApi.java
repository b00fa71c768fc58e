/*
 * Declares a Feign client for the data-exchange web service's contract-line endpoints. It covers
 * two paged reference searches, lookups of one contract's lines, the lease price records of a
 * contract, and a batch lookup by a list of contract keys. Each method becomes an HTTP call under
 * the cscec5b-dataexchange-web path, and each answer arrives wrapped in CommonResponse. When the
 * remote call fails, CmContractInfoHystrix supplies the response instead. The CmContractInfoApi
 * controller in this document serves the two single-contract lease paths.
 */
package com.lorlalio.business.dataexchange.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.hystrix.CmContractInfoHystrix;
import com.lorlalio.business.dataexchange.vo.CmContractInfoVO;
import com.lorlalio.business.dataexchange.vo.LeaseInfoPriceRecordVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * NC合同明细（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = CmContractInfoHystrix.class)
public interface ICmContractInfoApi {

    /**
     * Paged search in which pkContract, condition and searchText may all be null; Feign leaves a
     * null query parameter out of the request. MyBatis-Plus pages start at 1, so the declared
     * defaults of 1 and 10 ask for the first ten rows.
     */
    @GetMapping(value = "/api/querySubCmContractInfoRef")
    CommonResponse<IPage<CmContractInfoVO>> querySubCmContractInfoRef(@RequestParam(value = "pkContract", required = false) String pkContract,
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);

    @GetMapping(value = "/api/queryMatContractInfoRef")
    CommonResponse<IPage<CmContractInfoVO>> queryMatContractInfoRef(@RequestParam(value = "pkContract", required = false) String pkContract,
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);

    /**
     * Unlike the paged searches, pkContract is declared required here, and the answer is a plain
     * list rather than a page.
     */
    @GetMapping(value = "/api/queryLeaseContractInfoById")
    CommonResponse<List<CmContractInfoVO>> queryLeaseContractInfoById(@RequestParam(value = "pkContract") String pkContract);

    @GetMapping(value = "/api/queryMatContractInfoById")
    CommonResponse<List<CmContractInfoVO>> queryMatContractInfoById(@RequestParam(value = "pkContract") String pkContract);

    /**
     * pkContractInfo is optional, and the serving controller passes it on unchanged, so a null
     * reaches the mapper's query as null.
     */
    @GetMapping(value = "/api/queryLeasePriceById")
    CommonResponse<List<LeaseInfoPriceRecordVO>> queryLeasePriceById(@RequestParam(value = "pkContract") String pkContract,
        @RequestParam(value = "pkContractInfo", required = false) String pkContractInfo);

    /**
     * Uses POST so the key list travels as a JSON body, which keeps a long list out of the URL.
     */
    @PostMapping(value = "/api/queryLeaseContractInfoByIdList")
    CommonResponse<List<CmContractInfoVO>> queryLeaseContractInfoByIdList(@RequestBody List<String> contractIdList);
}
