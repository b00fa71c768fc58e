package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.RegistrationDeductEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 零工登记单-扣款 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RegistrationDeductMapper extends BaseCrudMapper<RegistrationDeductEntity> {

}
