package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.MyFavoriteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName MyFavoriteMapper
 */
@Mapper
public interface MyFavoriteMapper extends BaseCrudMapper<MyFavoriteEntity> {

}
