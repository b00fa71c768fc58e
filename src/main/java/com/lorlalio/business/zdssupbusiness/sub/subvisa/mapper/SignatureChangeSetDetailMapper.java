package com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeSetDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  Mapper 接口
 */
@Mapper
public interface SignatureChangeSetDetailMapper extends BaseCrudMapper<SignatureChangeSetDetailEntity> {

}
