package com.lorlalio.business.zdsmaterial.sub.subvisa.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SignatureChangeMapper extends BaseCrudMapper<SignatureChangeEntity> {
    /**
     * Filters are bound under the name params, so the SQL must refer to them as params.xxx. Keep
     * the filters the same as pageList so the total matches the rows.
     */
    int pageCount(@Param("params") Map<String, Object> params);

    List<JSONObject> pageList(@Param("params") Map<String, Object> params);
}
