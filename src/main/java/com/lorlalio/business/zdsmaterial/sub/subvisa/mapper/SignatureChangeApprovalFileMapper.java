package com.lorlalio.business.zdsmaterial.sub.subvisa.mapper;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeApprovalFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 签证变更审批文件json
 */
@Mapper
public interface SignatureChangeApprovalFileMapper extends BaseCrudMapper<SignatureChangeApprovalFileEntity> {

}
