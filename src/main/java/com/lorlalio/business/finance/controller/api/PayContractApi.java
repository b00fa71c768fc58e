/*
 * REST endpoint under /api/payContract that reads a list of project ids from the projectIds
 * request parameter and passes it unchanged to IPayContractService.getProjectReimburse. It wraps
 * the returned list in CommonResponse.success. The only state is the service, which Spring injects
 * into the field.
 */
package com.lorlalio.business.finance.controller.api;

import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.vo.ProjectReimburseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 付款合同API（IPayContractApi 的服务端）
 */
@RestController
@RequestMapping("/api/payContract")
public class PayContractApi {

    @Autowired
    private IPayContractService payContractService;

    /** 项目的工装劳保、水电费报销金额 */
    @GetMapping("/getProjectReimburse")
    public CommonResponse<List<ProjectReimburseVO>> getProjectReimburse(@RequestParam("projectIds") List<Long> projectIds) {
        // Filtering, ordering and empty-list handling all come from the service; this method adds
        // none.
        return CommonResponse.success(payContractService.getProjectReimburse(projectIds));
    }
}
