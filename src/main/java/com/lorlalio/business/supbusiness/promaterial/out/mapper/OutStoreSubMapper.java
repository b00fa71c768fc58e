package com.lorlalio.business.supbusiness.promaterial.out.mapper;

import com.lorlalio.business.supbusiness.promaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 领料出库明细表
 **/
@Mapper
public interface OutStoreSubMapper extends BaseCrudMapper<OutStoreSubEntity> {
}
