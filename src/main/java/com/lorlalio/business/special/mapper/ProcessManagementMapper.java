/*
 * MyBatis mapper for ProcessManagementEntity that adds one lookup, from a check id to a record id,
 * to the operations inherited from BaseCrudMapper.
 */
package com.lorlalio.business.special.mapper;

import com.lorlalio.business.special.bean.ProcessManagementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ProcessManagementMapper extends BaseCrudMapper<ProcessManagementEntity> {

    /**
     * Returns the id of at most one row with a matching check_id and dr equal to 0; when no row
     * matches, the boxed Long comes back null.
     */
    @Select("SELECT id FROM `ejc_proequipment_special_process_management`\n" +
            "where check_id = #{id}\n" +
            "and dr = 0\n" +
            "LIMIT 1")
    Long queryProcessManagementByCheckId(Long id);
}
