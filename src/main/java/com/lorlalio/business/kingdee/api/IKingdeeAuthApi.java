package com.lorlalio.business.kingdee.api;

import com.lorlalio.framework.core.response.CommonResponse;

import com.lorlalio.business.kingdee.dto.LoginDTO;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 金蝶登录API
 */
@FeignClient(name = "ejc-kingdee-web", url = "${common.env.feign-client-url}", path = "ejc-kingdee-web")
public interface IKingdeeAuthApi {

    @GetMapping("/api/kingdeeAuth/getLoginConfig")
    CommonResponse<LoginDTO> getLoginConfig();
}
