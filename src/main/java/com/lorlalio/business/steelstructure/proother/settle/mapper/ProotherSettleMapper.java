/*
 * MyBatis mapper for settle header entities: it inherits the base CRUD operations and adds one
 * date query keyed by contract id, whose single parameter has no @Param name.
 */
package com.lorlalio.business.steelstructure.proother.settle.mapper;

import com.lorlalio.business.steelstructure.proother.settle.bean.ProotherSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProotherSettleMapper extends BaseCrudMapper<ProotherSettleEntity> {

    /**
     * 最新过程结算
     * 查询过程结算时的最新截止日期
     * @param contractId 合同id
     * @return 最新截止日期
     */
    Date selectMaxSettleDate(Long contractId);
}
