/*
 * MyBatis mapper for AllotInEntity that adds a count query and a page query over project allot
 * rows to the shared CRUD set.
 */
package com.lorlalio.business.zdsstore.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsstore.bean.AllotInEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName zds_allot_in
 * @Description 调拨单入库模型
 * @Tips
 */
@Mapper
public interface AllotInMapper extends BaseCrudMapper<AllotInEntity> {

    int countProjectAllot(Map<String, Object> params);

    /**
     * Rows come back as fastjson JSONObject maps rather than as a typed entity.
     */
    List<JSONObject> pageProjectAllot(Map<String, Object> params);
}
