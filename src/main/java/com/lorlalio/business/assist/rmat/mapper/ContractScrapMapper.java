package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ContractScrapEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临设施设备报废合同Mapper接口
 * @Description: 大临设施设备报废合同的Mapper接口
 */
@Mapper
public interface ContractScrapMapper extends BaseCrudMapper<ContractScrapEntity> {

}
