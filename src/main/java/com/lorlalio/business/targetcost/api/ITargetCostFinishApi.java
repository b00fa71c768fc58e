package com.lorlalio.business.targetcost.api;

import com.lorlalio.business.targetcost.hystrix.TargetCostFinishHystrix;
import com.lorlalio.business.targetcost.vo.CostReportVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @ClassName：ITargetCostFinishApi
 * @Description: 目标总控完成报表Api
 **/

@FeignClient(name = "ejc-targetcost-web",url = "${common.env.feign-client-url}", path = "ejc-targetcost-web",fallback = TargetCostFinishHystrix.class)
public interface ITargetCostFinishApi {
    /**
     * @Description 成本汇报
     * @Param projectId:项目id,endDate:当期报量,beginPeriod:期号
     **/
    @GetMapping("/api/finish/costReportQueryNew")
    CommonResponse<List<CostReportVO>> costReportQueryNew(@RequestParam("projectId") Long projectId, @RequestParam(value = "endDate",required = false) String endDate, @RequestParam(value = "beginPeriod",required = false) String beginPeriod);

    /**
     * @Description 周期成本汇报
     * @Param projectId:项目id,endDate:当期报量,beginPeriod:期号
     **/
    @GetMapping("/api/finish/costReportQuery")
    CommonResponse<List<CostReportVO>> costReportQuery(@RequestParam("projectId") Long projectId, @RequestParam(value = "endDate",required = false) String endDate, @RequestParam(value = "beginPeriod",required = false) String beginPeriod);
}
