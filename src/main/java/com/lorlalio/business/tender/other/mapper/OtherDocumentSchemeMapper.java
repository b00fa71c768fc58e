/*
 * Mapper for document scheme rows, adding a per-document lookup of non-deleted rows and a score
 * update keyed on three ids.
 */
package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherDocumentSchemeMapper extends BaseCrudMapper<OtherDocumentSchemeEntity>{

    /**
     * Its two arguments are bound under the names id and supplierId for the statement to
     * reference.
     */
    List<OtherDocumentSchemeEntity> selectOtherSchemeList(@Param("id") Long id,@Param("supplierId") Long supplierId);

    /**
     * Returns every column of each row with the given document_id and dr equal to 0.
     */
    @Select("SELECT * FROM `ejc_tender_other_document_scheme` WHERE document_id = #{documentId} and dr =0")
    List<OtherDocumentSchemeEntity> selectSupplier(Long documentId);
    /**
     * The score changes only when id, supplier_id and document_id all match; MyBatis maps the
     * affected-row count to Boolean, giving false when nothing matched.
     */
    @Update("UPDATE ejc_tender_other_document_scheme set score= #{score}  where id= #{id} and supplier_id = #{supplierId} and document_id =#{documentId} ")
    Boolean updateScore(@Param("id") Long id, @Param("supplierId") Long supplierId, @Param("documentId") Long documentId, @Param("score") BigDecimal score);
}
