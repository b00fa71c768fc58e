/*
 * Exposes one POST endpoint that marks a batch of odd-job rows as used or released. It sets
 * use_flag to 1 when arg1 is true and to 0 otherwise, in a single update.
 */
package com.lorlalio.business.sub.controller.api;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.sub.bean.SubOddjobEntity;
import com.lorlalio.business.sub.mapper.SubOddjobMapper;
import com.lorlalio.business.sub.vo.OddjobVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分包零工对外接口（ISubOddjobApi）
 */
@RestController
@RequestMapping("/api/subOddjob")
public class SubOddjobApi {

    @Autowired
    private SubOddjobMapper oddjobMapper;

    /**
     * 零工被零星付款引用（arg1 为 true）或释放
     */
    @PostMapping("/updateOddjobUse")
    public CommonResponse<Object> updateOddjobUse(@RequestBody List<OddjobVO> oddjobVOList, @RequestParam("arg1") Boolean arg1) {
        // Only the ids are read from the request. Every other field of each VO is ignored.
        List<Long> ids = oddjobVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
        // An empty list skips the database call, but the same success reply is still returned.
        if (!ids.isEmpty()) {
            // Passing null as the entity means only the wrapper's set clause is written. A null
            // arg1 counts as false, so the flag becomes 0.
            oddjobMapper.update(null, new UpdateWrapper<SubOddjobEntity>().in("id", ids).set("use_flag", Boolean.TRUE.equals(arg1) ? 1 : 0));
        }
        return CommonResponse.success("回写零工使用状态成功！");
    }
}
