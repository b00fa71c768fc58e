package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IPriceDepotPowerSetApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's price library rights: the org tree of the org centre stand-in.
 */
@Service
public class PriceDepotPowerSetApiImpl implements IPriceDepotPowerSetApi {

    @Autowired
    private IOrgApi orgApi;

    @Override
    public CommonResponse<List<Long>> queryOrgList(Long orgId) {
        CommonResponse<List<OrgVO>> children = orgApi.findChildrenByParentId(orgId);
        if (!children.isSuccess()) {
            return CommonResponse.error(children.getMsg());
        }
        return CommonResponse.success("查询成功", children.getData().stream().map(OrgVO::getId).collect(Collectors.toList()));
    }
}
