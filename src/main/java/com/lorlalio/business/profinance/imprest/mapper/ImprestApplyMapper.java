package com.lorlalio.business.profinance.imprest.mapper;

import com.lorlalio.business.profinance.imprest.bean.ImprestApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
*
* 借款申请 Mapper 接口
*
*/
@Mapper
public interface ImprestApplyMapper extends BaseCrudMapper<ImprestApplyEntity> {

}
