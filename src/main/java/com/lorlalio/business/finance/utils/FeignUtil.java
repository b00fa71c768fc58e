/*
 * Spring component wrapping the platform's document-detail API, returning a detail's id-to-name
 * map.
 */
package com.lorlalio.business.finance.utils;

import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 平台接口的常用查询
 */
@Component
public class FeignUtil {

    @Autowired
    private IDefdocApi defdocApi;

    /** 档案的明细：id 到名称；查询失败得空表 */
    public Map<Long, String> getDefdocMap(Long defId) {
        Map<Long, String> map = new HashMap<>();
        // The response is used without a null check, so the API client must return a response
        // object.
        CommonResponse<List<DefdocDetailVO>> resp = defdocApi.getDefDocByDefId(defId);
        if (resp.isSuccess() && resp.getData() != null) {
            // A failed or empty response leaves the map empty; a repeated id keeps the last name.
            resp.getData().forEach(d -> map.put(d.getId(), d.getName()));
        }
        return map;
    }
}
