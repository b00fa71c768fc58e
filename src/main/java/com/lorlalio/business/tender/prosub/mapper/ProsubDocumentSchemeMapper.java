/*
 * Mapper for document scheme rows, which hold per-supplier scores. It lists a document's live
 * rows, updates one score, and runs a list query keyed by id and supplier.
 */
package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * @ClassName ProsubDocumentSchemeMapper
 * @Description 分包定标评标情况Mapper
 **/
@Mapper
public interface ProsubDocumentSchemeMapper extends BaseCrudMapper<ProsubDocumentSchemeEntity> {


    /**
     * Returns every row of the document whose dr is 0, with no grouping, so one supplier can
     * appear more than once.
     */
    @Select("SELECT * FROM `ejc_tender_prosub_document_scheme` WHERE document_id = #{documentId} and dr =0")
    List<ProsubDocumentSchemeEntity> selectSupplier(Long documentId);


    /**
     * The update only takes effect when id, supplier_id and document_id all match the same row.
     * MyBatis turns the affected-row count into the Boolean, which is true when at least one row
     * changed.
     */
    @Update("UPDATE ejc_tender_prosub_document_scheme set score= #{score}  where id= #{id} and supplier_id = #{supplierId} and document_id =#{documentId} ")
    Boolean updateScore(@Param("id") Long id, @Param("supplierId") Long supplierId, @Param("documentId") Long documentId, @Param("score") BigDecimal score);

    List<ProsubDocumentSchemeEntity> selectProsubSchemeList(@Param("id") Long id, @Param("supplierId") Long supplierId);
}
