/*
 * MyBatis mapper for MatLinkerEntity, adding one custom query to the inherited BaseCrudMapper
 * operations.
 */
package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 人员台账 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatLinkerMapper extends BaseCrudMapper<MatLinkerEntity> {

    /**
     * The id list is bound as linkerIds for the mapped statement, and each result row comes back
     * as a column-to-value map.
     */
    List<Map<String, Object>> getLinkerCreatorInf(@Param("linkerIds") List<Long> linkerIds);
}
