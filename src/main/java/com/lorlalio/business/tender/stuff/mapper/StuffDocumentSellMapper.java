/*
 * MyBatis mapper for StuffDocumentSellEntity that adds one query filtered by document.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSellEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StuffDocumentSellMapper extends BaseCrudMapper<StuffDocumentSellEntity> {
    List<StuffDocumentSellEntity> selectMaterialType(@Param("documentId") Long documentId);
}
