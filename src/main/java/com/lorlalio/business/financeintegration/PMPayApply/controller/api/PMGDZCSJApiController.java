/*
 * Takes a JSON body and passes its project id, period and cwFlag to the service's updateEntity,
 * returning the Boolean result inside a success response.
 */
package com.lorlalio.business.financeintegration.PMPayApply.controller.api;

import com.lorlalio.business.financeintegration.PMPayApply.service.IPMGDZCSJService;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMGDZCSJUPVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class PMGDZCSJApiController {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPMGDZCSJService pmgdzcsjService;

    /**
     * Only those three fields of the body are read. A false result from the service is still
     * wrapped with CommonResponse.success, so callers must check the data and not only the status.
     */
    @PostMapping("/api/PMgdzcsj/updateFlag")
    public CommonResponse<Boolean> updateFlag(@RequestBody PMGDZCSJUPVO pmgdzcsjvo){

        return CommonResponse.success(this.pmgdzcsjService.updateEntity(pmgdzcsjvo.getProjectId(),
                pmgdzcsjvo.getPeriod(), pmgdzcsjvo.getCwFlag()));
    }
}
