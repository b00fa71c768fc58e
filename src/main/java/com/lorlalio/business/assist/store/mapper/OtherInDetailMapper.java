/*
 * MyBatis mapper for OtherInDetailEntity with inherited CRUD and one annotated bulk delete.
 */
package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.OtherInDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName OtherInDetailMapper
 */
@Mapper
public interface OtherInDetailMapper extends BaseCrudMapper<OtherInDetailEntity> {

    /**
     * Clears every detail row whose in_id equals inId in one statement; a null inId matches no
     * row.
     */
    @Delete("DELETE FROM ejc_assiststore_other_in_detail WHERE in_id = #{inId}")
    void delByInId(@Param("inId") Long inId);

}
