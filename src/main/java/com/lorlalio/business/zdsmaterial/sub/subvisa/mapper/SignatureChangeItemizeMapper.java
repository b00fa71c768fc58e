package com.lorlalio.business.zdsmaterial.sub.subvisa.mapper;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeItemizeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 签证变更台账
 */
@Mapper
public interface SignatureChangeItemizeMapper extends BaseCrudMapper<SignatureChangeItemizeEntity> {

}
