package com.lorlalio.business.settle.mapper;

import com.lorlalio.business.settle.bean.SettleChangeVisaClaimEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SettleChangeVisaClaimMapper extends BaseCrudMapper<SettleChangeVisaClaimEntity> {

}
