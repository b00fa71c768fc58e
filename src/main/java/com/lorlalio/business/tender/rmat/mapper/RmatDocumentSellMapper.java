/*
 * MyBatis mapper for the sell rows of a document, adding a material-type lookup by document id.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentSellEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* 物资招标-定标 Mapper 接口
*/
@Mapper
public interface RmatDocumentSellMapper extends BaseCrudMapper<RmatDocumentSellEntity> {


	/**
	 * The argument is bound under the name documentId.
	 */
	List<RmatDocumentSellEntity> selectMaterialType(@Param("documentId") Long documentId);
}
