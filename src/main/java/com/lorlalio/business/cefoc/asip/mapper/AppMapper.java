package com.lorlalio.business.cefoc.asip.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.cefoc.asip.bean.AppEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * 应用管理 Mapper 接口
 */
@Mapper
public interface AppMapper extends BaseCrudMapper<AppEntity> {
    // 按接口个数降序排序
    @Select("SELECT a.app_name AS appName, COUNT(i.app_id) AS interfaceCount FROM cefoc_asip_app a LEFT JOIN  " +
            "cefoc_asip_app_interface i ON a.id = i.app_id AND i.dr = 0 WHERE a.dr = 0 GROUP BY  a.id, " +
            "a.app_name ORDER BY interfaceCount DESC")
    List<JSONObject> getAppAndApiInfo();
}
