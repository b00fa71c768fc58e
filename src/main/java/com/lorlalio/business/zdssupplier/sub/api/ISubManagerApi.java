package com.lorlalio.business.zdssupplier.sub.api;

import com.lorlalio.business.zdssupplier.sub.hystrix.SubManagerHystrix;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @ClassName ISubManagerApi
 * @Description 审批人API
 */
@FeignClient(url = "${common.env.feign-client-url}", value = "ejc-zdssupplier-web",path = "ejc-zdssupplier-web", fallback = SubManagerHystrix.class)
public interface ISubManagerApi {

    /**
     * 获取公司以及供应商的审批人信息
     * @param sourceId
     * @return
     */
    @PostMapping(value = "/api/subManager/getBySourceId")
    public CommonResponse<SupplierManagerVO> getBySourceIds(@RequestBody String sourceId);

    /**
     * 获取公司以及供应商的审批人信息
     * @param id       审批人Id
     * @return
     */
    @PostMapping(value = "/api/subManager/getById")
    public CommonResponse<SupplierManagerVO> getById(@RequestBody String id);
}
