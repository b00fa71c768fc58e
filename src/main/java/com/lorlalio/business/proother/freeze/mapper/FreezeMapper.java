package com.lorlalio.business.proother.freeze.mapper;

import com.lorlalio.business.proother.freeze.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: FreezeMapper
 * @Description: 冻结表
 */
@Mapper
public interface FreezeMapper extends BaseCrudMapper<FreezeEntity> {
    /**
     * 根据合同id的取出最大冻结日期的那条冻结记录；
     * @param contractId
     * @return
     */
    FreezeEntity selectMaxDateFreeze(Long contractId);

}
