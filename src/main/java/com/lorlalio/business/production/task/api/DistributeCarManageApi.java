package com.lorlalio.business.production.task.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.production.task.hystrix.DistributeCarManageHystrix;
import com.lorlalio.business.production.task.vo.UnitdistributionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The production service's car distribution. The service is not in the program: its path follows
 * the productiondata client's, and every call is answered by {@link DistributeCarManageHystrix}.
 */
@FeignClient(value = "jcjt-production-web", contextId = "distributeCarManageApi", url = "${common.env.feign-client-url}", path = "jcjt-production-web", fallback = DistributeCarManageHystrix.class)
public interface DistributeCarManageApi {

    @PostMapping("/api/distributeCarManage/queryList")
    CommonResponse<IPage<UnitdistributionVO>> queryList(@RequestBody QueryParam param);

    @PostMapping("/api/distributeCarManage/save")
    CommonResponse save(@RequestBody UnitdistributionVO saveOrUpdateVO);
}
