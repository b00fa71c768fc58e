/*
 * Looks up one seal registration by yzbh, among rows whose dr is 0, and returns its dqbgrId. When
 * no such row exists, it returns an error response that names the yzbh.
 */
package com.lorlalio.business.sealm.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.sealm.bean.YzdjEntity;
import com.lorlalio.business.sealm.service.IYzdjService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 印章登记对外接口（IInstoreApi）
 */
@RestController
@RequestMapping("/api/instore")
public class InstoreApi {

    @Autowired
    private IYzdjService yzdjService;

    /**
     * 印章编号对应印章的当前保管人
     */
    @GetMapping("/selcetYzBgr")
    public CommonResponse<Long> selcetYzBgr(@RequestParam("yzbh") String yzbh) {
        // last("limit 1") appends the clause to the SQL, so getOne gets at most one row even when
        // several registrations share a yzbh.
        YzdjEntity yzdj = yzdjService.getOne(new QueryWrapper<YzdjEntity>().eq("yzbh", yzbh).eq("dr", 0).last("limit 1"));
        if (yzdj == null) {
            return CommonResponse.error("未找到印章：" + yzbh);
        }
        // A found row whose dqbgrId is null still gives a success response, with null data.
        return CommonResponse.success(yzdj.getDqbgrId());
    }
}
