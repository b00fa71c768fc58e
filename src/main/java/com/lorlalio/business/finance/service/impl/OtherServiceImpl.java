/*
 * Provides CRUD over OtherEntity and one action that marks a stored bill as having pushed its
 * cost. The bill is looked up by id, changed, saved and returned as an OtherVO.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.OtherEntity;
import com.lorlalio.business.finance.mapper.OtherMapper;
import com.lorlalio.business.finance.service.IOtherService;
import com.lorlalio.business.finance.vo.OtherVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class OtherServiceImpl extends BaseServiceImpl<OtherMapper, OtherEntity> implements IOtherService {

    /** 记下单据的成本已推送；单据不存在时报错 */
    @Override
    public CommonResponse<OtherVO> pushCost(OtherVO vo) {
        // A null id short-circuits to null without a database read, so it gets the same error as
        // an unknown id.
        OtherEntity entity = vo.getId() == null ? null : selectById(vo.getId());
        if (entity == null) {
            return CommonResponse.error("单据不存在");
        }
        // Setting the flag again on an already-pushed bill leaves it at 1, so repeated calls
        // change nothing but the save.
        entity.setPushCostFlag(1);
        saveOrUpdate(entity);
        // The returned VO is mapped from the entity just saved, not from the VO the caller sent.
        return CommonResponse.success(BeanMapper.map(entity, OtherVO.class));
    }
}
