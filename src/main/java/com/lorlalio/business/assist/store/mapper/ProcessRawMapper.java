/*
 * MyBatis mapper for ProcessRawEntity with inherited CRUD and one annotated bulk delete by process
 * id.
 */
package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.ProcessRawEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName ProcessRawMapper
 */
@Mapper
public interface ProcessRawMapper extends BaseCrudMapper<ProcessRawEntity> {

    /**
     * Removes every row whose process_id equals processId in one statement; a null id matches no
     * row.
     */
    @Delete("DELETE FROM ejc_assiststore_process_raw WHERE process_id = #{processId}")
    void delByProcessId(@Param("processId") Long processId);

}
