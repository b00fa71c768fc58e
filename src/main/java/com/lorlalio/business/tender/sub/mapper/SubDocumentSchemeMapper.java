/*
 * Handles evaluation scheme rows through the base CRUD operations, adds a lookup by document and a
 * score update, and declares one list query by id and supplier.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * C30评标方案 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubDocumentSchemeMapper extends BaseCrudMapper<SubDocumentSchemeEntity> {

    /**
     * Returns every scheme row of the document whose dr is 0, in no set order.
     */
    @Select("SELECT * FROM `ejc_tender_sub_document_scheme` WHERE document_id = #{documentId} and dr =0")
    List<SubDocumentSchemeEntity> selectSupplier(Long documentId);

    /**
     * All three keys must match for the score to change. MyBatis turns the update count into the
     * Boolean, so the result is true only when at least one row was updated.
     */
    @Update("UPDATE ejc_tender_sub_document_scheme set score= #{score}  where id= #{id} and supplier_id = #{supplierId} and document_id =#{documentId} ")
    Boolean updateScore(@Param("id") Long id, @Param("supplierId") Long supplierId, @Param("documentId") Long documentId, @Param("score") BigDecimal score);

    /**
     * No SQL annotation is present, so MyBatis binds this method to a statement by its fully
     * qualified name, using the id and supplierId parameters.
     */
    List<SubDocumentSchemeEntity> selectSubSchemeList(@Param("id") Long id, @Param("supplierId") Long supplierId);
}
