/*
 * MyBatis mapper for KbmEntity that adds one parameterless list query, returning whole entities,
 * beside BaseCrudMapper's operations.
 */
package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.KbmEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 知识库
 */
@Mapper
public interface KbmMapper extends BaseCrudMapper<KbmEntity> {

    List<KbmEntity> queryNotEmbeddingList();

}
