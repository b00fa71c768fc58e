/*
 * Spring REST controller under /api that answers the two single-contract lease requests of
 * ICmContractInfoApi. Each handler passes its query parameters straight to CmContractInfoMapper
 * and wraps the rows in a success response. Mapper exceptions are not caught here.
 */
package com.lorlalio.business.dataexchange.controller.api;

import com.lorlalio.business.dataexchange.mapper.CmContractInfoMapper;
import com.lorlalio.business.dataexchange.vo.CmContractInfoVO;
import com.lorlalio.business.dataexchange.vo.LeaseInfoPriceRecordVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * ICmContractInfoApi 的租赁合同路径：NC 租赁合同的明细行与租金单价记录
 */
@RestController
@RequestMapping("/api")
public class CmContractInfoApi {

    /**
     * Field-injected mapper shared by both handlers, which run the SQL behind each endpoint.
     */
    @Autowired
    private CmContractInfoMapper mapper;

    @GetMapping("/queryLeaseContractInfoById")
    public CommonResponse<List<CmContractInfoVO>> queryLeaseContractInfoById(@RequestParam("pkContract") String pkContract) {
        // The rows are wrapped in a success response whatever they contain, so a contract with no
        // lines still yields success with an empty result.
        return CommonResponse.success("查询成功！", mapper.queryLeaseContractInfoById(pkContract));
    }

    @GetMapping("/queryLeasePriceById")
    public CommonResponse<List<LeaseInfoPriceRecordVO>> queryLeasePriceById(@RequestParam("pkContract") String pkContract,
            @RequestParam(value = "pkContractInfo", required = false) String pkContractInfo) {
        // pkContractInfo goes to the mapper as given, including null, and the mapper's SQL decides
        // how a null filters.
        return CommonResponse.success("查询成功！", mapper.queryLeasePriceById(pkContract, pkContractInfo));
    }
}
