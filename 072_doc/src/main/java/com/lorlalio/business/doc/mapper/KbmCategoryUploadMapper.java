package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.KbmCategoryUploadEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 知识库上传分类
 */
@Mapper
public interface KbmCategoryUploadMapper extends BaseCrudMapper<KbmCategoryUploadEntity> {
}
