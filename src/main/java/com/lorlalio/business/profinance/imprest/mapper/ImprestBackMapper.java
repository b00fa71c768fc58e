package com.lorlalio.business.profinance.imprest.mapper;

import com.lorlalio.business.profinance.imprest.bean.ImprestBackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
*
* 备用金还款 Mapper 接口
*
*/
@Mapper
public interface ImprestBackMapper extends BaseCrudMapper<ImprestBackEntity> {

}
