package com.lorlalio.business.warn.api;

import com.lorlalio.business.warn.hystrix.WarnSettingHystrix;
import com.lorlalio.business.warn.vo.CustomWarnSettingVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 自定义预警设置 Feign client (ejc-task-web)。调用失败时由 WarnSettingHystrix 返回错误响应。
 */
@FeignClient(name = "ejc-task-web", url = "${common.env.feign-client-url}", path = "ejc-task-web", fallback = WarnSettingHystrix.class)
public interface IWarnSettingApi {

    //根据主预警id查询自定义预警设置
    @RequestMapping(value = "/api/warnSetting/no_auth/getCustomWarnListByWarnId", method = RequestMethod.GET)
    CommonResponse<List<CustomWarnSettingVO>> getCustomWarnListByWarnId(@RequestParam("warnId") Long warnId);
}
