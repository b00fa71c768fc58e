/*
 * Declares the MyBatis mapper for supplier scheme rows. Basic CRUD comes from BaseCrudMapper, and
 * the one added query keeps only rows with dr = 0 and orders ties on create_time by id, so the
 * order is stable.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface StuffDocumentSchemeMapper extends BaseCrudMapper<StuffDocumentSchemeEntity> {

    /** A supplier's live schemes, in the order they were entered. */
    @Select("SELECT * FROM ejc_tender_stuff_document_scheme WHERE supplier_id = #{supplierId} AND dr = 0 ORDER BY create_time, id")
    List<StuffDocumentSchemeEntity> selectSchemeList(Long supplierId);
}
