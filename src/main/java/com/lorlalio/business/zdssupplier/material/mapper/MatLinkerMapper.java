/*
 * MyBatis mapper for linker entities, adding three custom statements to the inherited CRUD
 * operations.
 */
package com.lorlalio.business.zdssupplier.material.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MatLinkerMapper extends BaseCrudMapper<MatLinkerEntity> {

    /**
     * Each matched row comes back as a column-name map, with ids bound as linkerIds.
     */
    List<Map<String, Object>> getLinkerCreatorInf(@Param("linkerIds") List<Long> linkerIds);


    List<JSONObject> pageCooList();

    void saveCooResult(@Param("id")Long id, @Param("result")int result);

}
