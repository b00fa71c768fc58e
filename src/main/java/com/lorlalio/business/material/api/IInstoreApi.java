/*
 * Feign client through which other modules set the payment flag on material instore bills in one
 * batch call. It maps to the updatePayment endpoint of InstoreApi.
 */
package com.lorlalio.business.material.api;

import com.lorlalio.framework.core.response.CommonResponse;

import com.lorlalio.business.material.vo.InstoreVO;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 材料入库API
 */
@FeignClient(name = "ejc-zypms-web", url = "${common.env.feign-client-url}", path = "ejc-zypms-web")
public interface IInstoreApi {

    @PostMapping("/api/instore/updatePayment")
    CommonResponse<Object> updatePayment(@RequestBody List<InstoreVO> instoreVOList);
}
