/*
 * MyBatis mapper for ProgressDetailEntity: inherited CRUD, a bulk delete keyed by progress id, and
 * a filtered query that returns untyped rows.
 */
package com.lorlalio.business.progress.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;
import com.lorlalio.business.progress.vo.ProgressFilterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProgressDetailMapper extends BaseCrudMapper<ProgressDetailEntity> {
    void deleteDetailByProgressId(@Param("progressId") Long progressId);

    /**
     * Rows come back as fastjson JSONObjects keyed by column name. The SQL reaches the filter's
     * fields through the progressFilterVO prefix.
     */
    List<JSONObject> getProjectProgress(@Param("progressFilterVO")ProgressFilterVO progressFilterVO);
}
