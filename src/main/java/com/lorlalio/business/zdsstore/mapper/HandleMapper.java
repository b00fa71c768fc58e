package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.HandleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName zds_handle
 * @Description 盘点处理单模型
 * @Tips
 */
@Mapper
public interface HandleMapper extends BaseCrudMapper<HandleEntity> {

}
