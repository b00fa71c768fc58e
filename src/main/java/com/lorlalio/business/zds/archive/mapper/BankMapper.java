package com.lorlalio.business.zds.archive.mapper;

import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @Description 银行档案
*
*/
@Mapper
public interface BankMapper extends BaseCrudMapper<BankEntity> {
}
