/*
 * MyBatis mapper for the per-bid scheme rows of a document. It adds a list lookup by id and
 * supplier, a lookup of active rows by document, and a direct score update.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentSchemeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
* 物资招标-定标-每一份标书存储在子表表中 Mapper 接口
*/
@Mapper
public interface RmatDocumentSchemeMapper extends BaseCrudMapper<RmatDocumentSchemeEntity> {

	/**
	 * Its two arguments are bound under the names id and supplierId.
	 */
	List<RmatDocumentSchemeEntity> selectRmatSchemeList(@Param("id") Long id,@Param("supplierId") Long supplierId);

     /**
      * Returns only rows with dr = 0 for the given document id.
      */
     @Select("SELECT * FROM `ejc_tender_rmat_document_scheme` WHERE document_id = #{documentId} and dr =0")
	 List<RmatDocumentSchemeEntity> selectSupplier(Long documentId);

	/**
	 * The row must match id, supplier and document together. The Boolean is true when at least one
	 * row changed.
	 */
	@Update("UPDATE ejc_tender_rmat_document_scheme set score= #{score}  where id= #{id} and supplier_id = #{supplierId} and document_id =#{documentId} ")
	Boolean updateScore(@Param("id") Long id,@Param("supplierId") Long supplierId,@Param("documentId") Long documentId,@Param("score") BigDecimal score);
}
