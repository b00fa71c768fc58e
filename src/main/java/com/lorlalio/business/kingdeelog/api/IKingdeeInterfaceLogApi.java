package com.lorlalio.business.kingdeelog.api;

import com.lorlalio.business.kingdeelog.dto.KingdeeInterfaceLogDTO;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 金蝶接口日志API
 */
@FeignClient(name = "ejc-kingdeelog-web", url = "${common.env.feign-client-url}", path = "ejc-kingdeelog-web")
public interface IKingdeeInterfaceLogApi {

    @PostMapping("/api/kingdeeInterfaceLog/saveKingdeeLog")
    CommonResponse<Object> saveKingdeeLog(@RequestBody KingdeeInterfaceLogDTO kingdeeInterfaceLogDTO);
}
