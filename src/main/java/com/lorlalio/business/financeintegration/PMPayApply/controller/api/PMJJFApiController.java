/*
 * Offers two HTTP endpoints over the same service. A POST hands a body's project id, period and
 * cwFlag to updateEntity. A GET looks up the detail rows for one project. Both wrap whatever the
 * service returns in a success response.
 */
package com.lorlalio.business.financeintegration.PMPayApply.controller.api;

import com.lorlalio.business.financeintegration.PMPayApply.service.IPMJJFService;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMJJFVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class PMJJFApiController {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPMJJFService pmjjfService;

    /**
     * Only projectId, period and cwFlag are taken from the PMJJFVO body; its other fields are
     * ignored by this endpoint.
     */
    @PostMapping("/api/PMJjf/updateFlag")
    public CommonResponse<Boolean> updateFlag(@RequestBody PMJJFVO pmjjfvo){

        return CommonResponse.success(this.pmjjfService.updateEntity(pmjjfvo.getProjectId(),
                pmjjfvo.getPeriod(), pmjjfvo.getCwFlag()));
    }

    /**
     * projectId has no annotation, so Spring binds it from the query parameter of the same name.
     * If that parameter is absent, null is passed straight to the service.
     */
    @GetMapping("/api/PMJjf/getDetailByProjectId")
    public CommonResponse<List<PMJJFVO>> getDetailByProjectId(Long projectId){
        return CommonResponse.success(this.pmjjfService.getDetailByProjectId(projectId));
    }
}
