package com.lorlalio.business.plan.utils;

import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The companies of orgs, read from the org centre.
 */
@Component
public class OrgUtil {

    @Autowired
    private IOrgApi orgApi;

    /**
     * For each org id, its company: the org itself or the nearest org above it that is no
     * (project) department. An org the centre does not know has none.
     */
    public Map<Long, OrgVO> findListByIds(List<Long> orgIds) {
        Map<Long, OrgVO> corpMap = new HashMap<>();
        for (Long orgId : orgIds) {
            if (orgId == null || corpMap.containsKey(orgId)) {
                continue;
            }
            CommonResponse<List<OrgVO>> parents = orgApi.findParentsByOrgId(orgId);
            if (parents.isSuccess() && parents.getData() != null) {
                parents.getData().stream().filter(org -> !OrgVO.ORG_TYPE_DEPARTMENT.equals(org.getOrgType()))
                        .findFirst().ifPresent(corp -> corpMap.put(orgId, corp));
            }
        }
        return corpMap;
    }
}
