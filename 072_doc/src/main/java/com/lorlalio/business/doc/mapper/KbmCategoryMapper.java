/*
 * MyBatis mapper for KbmCategoryEntity: BaseCrudMapper's operations plus one list query returning
 * KbmCategoryVO.
 */
package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.KbmCategoryEntity;
import com.lorlalio.business.doc.vo.KbmCategoryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 知识库分类
 */
@Mapper
public interface KbmCategoryMapper extends BaseCrudMapper<KbmCategoryEntity> {

    /**
     * The mapped statement gets the argument under the name innerCode, a String, not a numeric id.
     */
    List<KbmCategoryVO> queryParentsById(@Param("innerCode") String innerCode);

}
