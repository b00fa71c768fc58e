/*
 * MyBatis mapper for document sale records that inherits the shared CRUD operations and adds one
 * lookup keyed by document.
 */
package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentDocumentSellEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentDocumentSellMapper extends BaseCrudMapper<RentDocumentSellEntity> {

    /**
     * Binds documentId by that name for the mapped statement and returns the matching sale
     * entities.
     */
    List<RentDocumentSellEntity> selectMaterialType(@Param("documentId") Long documentId);
}
