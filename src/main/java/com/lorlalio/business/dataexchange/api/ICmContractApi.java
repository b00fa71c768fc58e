/*
 * Feign client for NC contract references on the dataexchange service, with CmContractHystrix as
 * its fallback. Four methods return pages of CmContract filtered by pkCorp, condition and
 * searchText. One fetches a single contract by id, and one lists contracts by pkProject without
 * paging.
 */
package com.lorlalio.business.dataexchange.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.hystrix.CmContractHystrix;
import com.lorlalio.business.dataexchange.vo.CmContract;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * NC合同（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = CmContractHystrix.class)
public interface ICmContractApi {

    /**
     * Paged lookup at /api/queryMatContractRef: pageNumber defaults to 1 and pageSize to 10, while
     * pkCorp, condition and searchText are optional.
     */
    @GetMapping(value = "/api/queryMatContractRef")
    CommonResponse<IPage<CmContract>> queryMatContractRef(@RequestParam(value = "pkCorp", required = false) String pkCorp,
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);

    /**
     * Same parameters and defaults as queryMatContractRef, sent to /api/querySubContractRef
     * instead.
     */
    @GetMapping(value = "/api/querySubContractRef")
    CommonResponse<IPage<CmContract>> querySubContractRef(@RequestParam(value = "pkCorp", required = false) String pkCorp,
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);

    /**
     * Same paging parameters and defaults, sent to /api/queryContractRef.
     */
    @GetMapping(value = "/api/queryContractRef")
    CommonResponse<IPage<CmContract>> queryContractRef(@RequestParam(value = "pkCorp", required = false) String pkCorp,
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);

    /**
     * contractId is required here, and the response data is a single CmContract rather than a
     * page.
     */
    @GetMapping(value = "/api/queryMatContractById")
    CommonResponse<CmContract> queryMatContractById(@RequestParam(value = "contractId") String contractId);

    /**
     * Same paging shape as the reference queries, with defaults of page 1 and size 10, sent to
     * /api/querySubContractByCorp.
     */
    @GetMapping(value = "/api/querySubContractByCorp")
    CommonResponse<IPage<CmContract>> querySubContractByCorp(@RequestParam(value = "pkCorp", required = false) String pkCorp,
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText);

    /**
     * Unpaged, so the whole matching list for pkProject and searchText comes back at once; both
     * parameters are optional.
     */
    @GetMapping(value = "/api/querySubContractList")
    CommonResponse<List<CmContract>> querySubContractList(@RequestParam(value = "pkProject", required = false) String pkProject,
        @RequestParam(value = "searchText", required = false) String searchText);
}
