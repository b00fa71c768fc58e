/*
 * MyBatis mapper for rent document schemes that inherits the shared CRUD operations. It adds two
 * reads, one by document and supplier and one over every non-deleted scheme of a document, plus an
 * update that writes a scheme's score.
 */
package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentDocumentSchemeMapper extends BaseCrudMapper<RentDocumentSchemeEntity> {

    /**
     * Binds the document id and the supplier id under the names id and supplierId for the
     * statement mapped to this method.
     */
    List<RentDocumentSchemeEntity> selectRentSchemeList(@Param("id") Long id,@Param("supplierId") Long supplierId);

    /**
     * Despite its name, returns scheme entities, namely every scheme row of the document with dr =
     * 0 for all suppliers.
     */
    @Select("SELECT * FROM `ejc_tender_rent_document_scheme` WHERE document_id = #{documentId} and dr =0")
    List<RentDocumentSchemeEntity> selectSupplier(Long documentId);

    /**
     * Writes the score only when id, supplier and document all match, so a wrong supplier or
     * document leaves the row unchanged. MyBatis maps the update count to true when at least one
     * row changed.
     */
    @Update("UPDATE ejc_tender_rent_document_scheme set score= #{score}  where id= #{id} and supplier_id = #{supplierId} and document_id =#{documentId} ")
    Boolean updateScore(@Param("id") Long id,@Param("supplierId") Long supplierId,@Param("documentId") Long documentId,@Param("score")BigDecimal score);
}
