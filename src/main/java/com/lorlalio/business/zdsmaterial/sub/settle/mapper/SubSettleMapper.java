/*
 * MyBatis mapper for SubSettleEntity that adds a paged query returning raw JSON rows plus a
 * matching count.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SubSettleMapper extends BaseCrudMapper<SubSettleEntity> {
    /**
     * Receives the same filter map as pageList, bound under the name params, so the total can be
     * counted on the same filters as the page.
     */
    int pageCount(@Param("params") Map<String, Object> params);

    List<JSONObject> pageList(@Param("params") Map<String, Object> params);
}
