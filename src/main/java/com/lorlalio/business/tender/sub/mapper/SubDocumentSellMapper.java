/*
 * Handles sale records through the base CRUD operations. Its queries select a document's rows and
 * a supplier's quotations, which are reached by joining a picketage to its document and that
 * picketage's invite to a project.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubDocumentSellEntity;
import com.lorlalio.business.tender.sub.vo.SubDocumentSellVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * C30发售公告 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubDocumentSellMapper extends BaseCrudMapper<SubDocumentSellEntity> {
    /**
     * No SQL annotation is present, so MyBatis binds this method to a statement by its fully
     * qualified name, using the documentId parameter.
     */
    List<SubDocumentSellEntity> selectMaterialType(@Param("documentId") Long documentId);

    /**
     * A supplier's quotations for the document a picketage settled, if that tender is the project's.
     */
    @Select("SELECT s.* FROM ejc_tender_sub_document_sell s JOIN ejc_tender_sub_picketage p ON p.document_id = s.document_id AND p.dr = 0"
            + " JOIN ejc_tender_sub_invite i ON i.id = p.invite_id AND i.dr = 0"
            + " WHERE s.dr = 0 AND p.id = #{picketageId} AND s.supplier_id = #{supplierId} AND i.project_id = #{projectId} ORDER BY s.id")
    List<SubDocumentSellVO> queryListByIds(@Param("projectId") Long projectId, @Param("supplierId") Long supplierId, @Param("picketageId") Long picketageId);
}
