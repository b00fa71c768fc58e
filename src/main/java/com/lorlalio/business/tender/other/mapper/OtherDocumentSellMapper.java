/*
 * Mapper for notice sub-table rows with generic CRUD, plus one lookup keyed by document id.
 */
package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherDocumentSellEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* <p>
    * 告知单子表 Mapper 接口
    * </p>
*
*/
@Mapper
public interface OtherDocumentSellMapper extends BaseCrudMapper<OtherDocumentSellEntity> {

    /**
     * The document id is bound under the name documentId for the statement.
     */
    List<OtherDocumentSellEntity> selectMaterialType(@Param("documentId") Long documentId);
}
