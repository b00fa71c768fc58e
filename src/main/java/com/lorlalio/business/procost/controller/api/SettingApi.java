/*
 * Lets other services read an org's cost-period setting over HTTP under /api/setting, returning it
 * as a SettingVO copied from the stored entity.
 */
package com.lorlalio.business.procost.controller.api;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procost.bean.SettingEntity;
import com.lorlalio.business.procost.service.ISettingService;
import com.lorlalio.business.procost.vo.SettingVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 成本期间设置API (ICostSettingApi)
 */
@RestController
@RequestMapping("/api/setting")
public class SettingApi {

    @Autowired
    private ISettingService settingService;

    /**
     * 组织的成本期间设置，未设置时为空
     */
    @GetMapping("/getSettingInfo")
    public CommonResponse<SettingVO> getSettingInfo(@RequestParam("orgId") Long orgId) {
        // Matches the org and dr = 0 and appends limit 1, so when several rows match, one row
        // comes back and getOne does not fail on too many results.
        SettingEntity setting = settingService.getOne(Wrappers.<SettingEntity>lambdaQuery().eq(SettingEntity::getOrgId, orgId)
                .eq(SettingEntity::getDr, 0).last("limit 1"));
        // The null check before mapping makes an org with no setting a success response whose data
        // is null.
        return CommonResponse.success("查询成功！", setting == null ? null : BeanMapper.map(setting, SettingVO.class));
    }
}
