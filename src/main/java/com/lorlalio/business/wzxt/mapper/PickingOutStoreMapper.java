package com.lorlalio.business.wzxt.mapper;

import com.lorlalio.business.wzxt.bean.PickingOutStoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 领料出库信息mapper接口
 */
@Mapper
public interface PickingOutStoreMapper extends BaseCrudMapper<PickingOutStoreEntity> {

}
