package com.lorlalio.business.cwdataexchange.PMContractPush.api;

import com.lorlalio.business.cwdataexchange.PMContractPush.hystrix.PMContractHystrix;
import com.lorlalio.business.cwdataexchange.PMContractPush.vo.PMContractVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 合同数据（PMHT）推送财务中间库
 */
@FeignClient(name = "ejc-cwdataexchange-web", url = "${common.env.feign-client-url}",
        path = "ejc-cwdataexchange-web",
        fallback = PMContractHystrix.class)
public interface IPMContractApi {

    @PostMapping("/api/PMContract/saveContract")
    CommonResponse<PMContractVO> saveContract(@RequestBody PMContractVO vo);

    /**
     * The valid (dr 0) rows pushed for the contract with the given zgbz.
     */
    @GetMapping("/api/PMContract/queryDetail")
    CommonResponse<List<PMContractVO>> queryDetail(@RequestParam("contractId") String contractId, @RequestParam("zgbz") Integer zgbz);

    /**
     * Marks the rows pushed for the contract with the given zgbz as invalid (dr 1); the data is the ids marked.
     */
    @PostMapping("/api/PMContract/updateContract")
    CommonResponse<List<String>> updateContract(@RequestParam("contractId") String contractId, @RequestParam("zgbz") Integer zgbz);
}
