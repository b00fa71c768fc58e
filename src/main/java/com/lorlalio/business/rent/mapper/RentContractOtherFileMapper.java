package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 其他合同附件信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentContractOtherFileMapper extends BaseCrudMapper<RentContractOtherFileEntity> {

}
