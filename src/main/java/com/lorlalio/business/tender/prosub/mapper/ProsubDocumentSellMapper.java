/*
 * Mapper for document sell rows. It adds one lookup by document to the inherited CRUD methods.
 */
package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSellEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName ProsubDocumentSellMapper
 * @Description 分包定标投标单位Mapper
 **/
@Mapper
public interface ProsubDocumentSellMapper extends BaseCrudMapper<ProsubDocumentSellEntity> {
    List<ProsubDocumentSellEntity> selectMaterialType(@Param("documentId") Long documentId);
}
