package com.lorlalio.business.ztpc.billcode.api;

import com.lorlalio.business.ztpc.billcode.bean.DcDrwgrpInfoVO;
import com.lorlalio.business.ztpc.billcode.bean.QueryDrwgrpParam;
import com.lorlalio.business.ztpc.billcode.hystrix.DcDrwgrpInfoHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 图纸册(卷册)接口, served by the drawing service (front end ejc-ztpcdc-frontend).
 */
@FeignClient(name = "ejc-ztpcdc-web", url = "${common.env.feign-client-url}", path = "ejc-ztpcdc-web", fallback = DcDrwgrpInfoHystrix.class)
public interface IDcDrwgrpInfoApi {

    /**
     * 根据项目和卷册编码获取卷册信息
     */
    @PostMapping("/api/dcDrwgrpInfo/queryListByProjectAndCodes")
    CommonResponse<List<DcDrwgrpInfoVO>> queryListByProjectAndCodes(@RequestBody QueryDrwgrpParam param);

    /**
     * 根据项目和卷册编码推送卷册信息
     */
    @PostMapping("/api/dcDrwgrpInfo/pushSettlementCenterByProjectAndCodes")
    CommonResponse<List<DcDrwgrpInfoVO>> pushSettlementCenterByProjectAndCodes(@RequestParam("projectId") Long projectId, @RequestParam("planId") Long planId, @RequestBody List<String> codeList);
}
