package com.lorlalio.busness.zjkjscene.mapper;

import com.lorlalio.business.cefoc.asip.bean.AppEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName CefocAsipAppMapper
 * @Description Mapper类
 *
 **/
@Mapper
public interface CefocAsipAppMapper extends BaseCrudMapper<AppEntity> {

}
