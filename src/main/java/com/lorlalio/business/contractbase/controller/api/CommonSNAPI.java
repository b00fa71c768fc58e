/*
 * Issues sequence numbers over HTTP. Each request names a tenant, a source type and a dimension,
 * and those three values pick one counter row. The first request for a combination creates the row
 * at 1 with the requested length. Later requests add one to the stored value and save it back. The
 * saved value is returned zero-padded to the stored length.
 */
package com.lorlalio.business.contractbase.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.entity.CommonSNEntity;
import com.lorlalio.business.contractbase.service.ICommonSNService;
import com.lorlalio.business.contractbase.vo.CommonSNVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流水号接口
 */
@RestController
@RequestMapping
public class CommonSNAPI {

    @Autowired
    private ICommonSNService commonSNService;

    /**
     * 获取自定义流水号
     */
    @PostMapping("/api/commonSN/getNext")
    public CommonResponse<String> getNext(@RequestBody CommonSNVO commonSNVO) {
        // Validation failures return an error response instead of throwing.
        if (null == commonSNVO) {
            return CommonResponse.error("生成流水号失败，参数为空！");
        }
        if (null == commonSNVO.getTenantId()) {
            return CommonResponse.error("生成流水号失败，租户Id为空");
        }
        if (StringUtils.isBlank(commonSNVO.getSourceType())) {
            return CommonResponse.error("生成流水号失败，业务为空");
        }
        if (StringUtils.isBlank(commonSNVO.getDimension())) {
            return CommonResponse.error("生成流水号失败，流水号依据为空");
        }

        // The three equality conditions are joined with AND, so the same source type under another
        // tenant or dimension keeps its own counter.
        QueryWrapper<CommonSNEntity> query = new QueryWrapper<>();
        query.eq("source_type", commonSNVO.getSourceType());
        query.eq("dimension", commonSNVO.getDimension());
        query.eq("tenant_id", commonSNVO.getTenantId());
        CommonSNEntity curSn = commonSNService.getOne(query);
        if (null == curSn) {
            curSn = BeanMapper.map(commonSNVO, CommonSNEntity.class);
            // Only a new counter needs a length from the request; an existing row keeps its stored
            // length and ignores the one sent.
            if (null == curSn.getSnLength()) {
                return CommonResponse.error("生成流水号失败，流水号长度为空");
            }
            curSn.setCurSn(1L);
            curSn.setVersion(0);
        } else {
            curSn.setCurSn(curSn.getCurSn() + 1L);
        }
        // An unsuccessful save is reported as an error response, and the caller is asked to retry.
        boolean rs = commonSNService.saveOrUpdate(curSn, false);
        if (!rs) {
            return CommonResponse.error("生成流水号失败，获取最新流水号失败，请重试！");
        }
        // Pads with zeros to snLength digits: length 5 and value 42 give "00042". A wider value is
        // not cut, so length 3 and 1234 give "1234".
        return CommonResponse.success("生成流水号成功！", String.format("%0" + curSn.getSnLength() + "d", curSn.getCurSn()));
    }
}
