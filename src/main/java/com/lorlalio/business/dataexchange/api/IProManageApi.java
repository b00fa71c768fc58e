/*
 * Feign client with one parameterless call that fetches the project-manager list from the
 * data-exchange service as ProManageVO rows. ProManageHystrix answers when the remote call fails.
 */
package com.lorlalio.business.dataexchange.api;

import com.lorlalio.business.dataexchange.hyxtrix.ProManageHystrix;
import com.lorlalio.business.dataexchange.vo.ProManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 项目管理人员（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = ProManageHystrix.class)
public interface IProManageApi {

    /**
     * Takes no filter, so every call asks for the whole list.
     */
    @GetMapping(value = "/api/proManage/queryProManageInfo")
    CommonResponse<List<ProManageVO>> queryProManageInfo();
}
