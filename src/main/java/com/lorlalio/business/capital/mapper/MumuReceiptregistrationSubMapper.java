package com.lorlalio.business.capital.mapper;

import com.lorlalio.business.capital.bean.MumuReceiptregistrationSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description MUMU测试的子表Mapper接口
 */
@Mapper
public interface MumuReceiptregistrationSubMapper extends BaseCrudMapper<MumuReceiptregistrationSubEntity> {

}
