package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.LoseOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 进退场出现丢失损坏情形的设施设备其他条款Mapper接口
 * @Description: 进退场出现丢失损坏情形的设施设备其他条款的Mapper接口
 */
@Mapper
public interface LoseOtherMapper extends BaseCrudMapper<LoseOtherEntity> {

}
