package com.lorlalio.business.zdsmaterial.sub.subvisa.mapper;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeSetDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 签证变更明细
 */
@Mapper
public interface SignatureChangeSetDetailMapper extends BaseCrudMapper<SignatureChangeSetDetailEntity> {
}
