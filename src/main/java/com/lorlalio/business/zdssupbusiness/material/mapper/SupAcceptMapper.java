/*
 * MyBatis mapper for SupAcceptEntity that adds a delete removing an accept row together with its
 * detail rows.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupAcceptMapper extends BaseCrudMapper<SupAcceptEntity> {

    /**
     * Both statements use the one id, deleting the accept row first and then the detail rows whose
     * accept_id matches.
     */
    @Delete("delete from ejc_supbusiness_accept where id = #{id}; delete from ejc_supbusiness_accept_detail where accept_id = #{id}")
    Boolean deleteByAcceptId(Long id);
}
