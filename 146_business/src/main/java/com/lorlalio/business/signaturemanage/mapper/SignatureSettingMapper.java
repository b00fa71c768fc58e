package com.lorlalio.business.signaturemanage.mapper;

import com.lorlalio.business.signaturemanage.bean.SignatureSettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 签章设置  Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface SignatureSettingMapper extends BaseCrudMapper<SignatureSettingEntity> {

}
