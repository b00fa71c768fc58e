package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.HandleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName zds_handle_detail
 * @Description 盘点处理单明细模型
 * @Tips
 */
@Mapper
public interface HandleDetailMapper extends BaseCrudMapper<HandleDetailEntity> {

    void delByHandleId(@Param("handleId") Long handleId);
}
