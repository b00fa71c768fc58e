/*
 * MyBatis mapper for DocCategoryEntity: BaseCrudMapper's operations plus one list query returning
 * DocCategoryVO.
 */
package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.DocCategoryEntity;
import com.lorlalio.business.doc.vo.DocCategoryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName DocCategoryMapper
 */
@Mapper
public interface DocCategoryMapper extends BaseCrudMapper<DocCategoryEntity> {

    /**
     * The mapped statement gets the argument under the name innerCode, a String, not a numeric id.
     */
    List<DocCategoryVO> queryParentsById(@Param("innerCode") String innerCode);
}
