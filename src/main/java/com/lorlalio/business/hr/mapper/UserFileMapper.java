/*
 * Reads and writes the user file rows used by UserFileController. getFileList fetches the rows for
 * one userCode, and insterFile inserts an entity with the table name given as a second,
 * unannotated argument.
 */
package com.lorlalio.business.hr.mapper;

import com.lorlalio.business.hr.bean.UserFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserFileMapper extends BaseCrudMapper<UserFileEntity> {

    List<UserFileEntity> getFileList(@Param("userCode") String userCode);

    int insterFile(@Param("entity") UserFileEntity entity, String tableName);
}
