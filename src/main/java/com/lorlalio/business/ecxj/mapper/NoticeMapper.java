/*
 * MyBatis mapper for NoticeEntity that also writes a flag on another table, tenders_product_info,
 * through an annotated update.
 */
package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.NoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface NoticeMapper extends BaseCrudMapper<NoticeEntity> {

    /**
     * MyBatis turns the affected-row count into this boolean, so false means that no row had the
     * given id.
     */
    @Update("update tenders_product_info set is_used=#{isUsed} where id =#{tenderProductId}")
    boolean updateYzProductStatus(@Param("tenderProductId") String tenderProductId, @Param("isUsed") int isUsed);
}
