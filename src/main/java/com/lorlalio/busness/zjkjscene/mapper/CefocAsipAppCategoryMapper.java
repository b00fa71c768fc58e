package com.lorlalio.busness.zjkjscene.mapper;

import com.lorlalio.busness.zjkjscene.bean.CefocAsipAppCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName CefocAsipAppCategoryMapper
 * @Description Mapper类
 *
 **/
@Mapper
public interface CefocAsipAppCategoryMapper extends BaseCrudMapper<CefocAsipAppCategoryEntity> {

}
