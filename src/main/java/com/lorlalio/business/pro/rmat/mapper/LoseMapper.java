/*
 * Mapper for LoseEntity whose one added statement deletes a lose row and its detail rows in a
 * single MySQL multi-table delete.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.LoseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 租赁物资丢失 Mapper 接口
 */
@Mapper
public interface LoseMapper extends BaseCrudMapper<LoseEntity> {

    /**
     * The LEFT JOIN lets a row with no details still be deleted, and the Boolean is true when any
     * row was removed.
     */
    @Delete("DELETE m,s FROM ejc_prormat_lose m LEFT JOIN ejc_prormat_lose_detail s ON m.id = s.lose_id WHERE m.id = #{id}")
    Boolean delById(@Param("id") Long id);

}
