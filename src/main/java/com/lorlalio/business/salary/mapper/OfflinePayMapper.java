package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.OfflinePayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 线下支付
 *
 */
@Mapper
public interface OfflinePayMapper extends BaseCrudMapper<OfflinePayEntity> {

}
