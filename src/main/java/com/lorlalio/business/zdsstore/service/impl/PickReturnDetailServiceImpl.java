/*
 * Reads and deletes return-bill detail rows by the id of their return bill. getAllByDeliveryId
 * filters on return_id through the inherited list. deleteByPickReturnId passes the id to a mapper
 * statement.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsstore.bean.PickReturnDetailEntity;
import com.lorlalio.business.zdsstore.mapper.PickReturnDetailMapper;
import com.lorlalio.business.zdsstore.service.IPickReturnDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 退库单明细
 */
@Service("pickReturnDetailService")
public class PickReturnDetailServiceImpl extends BaseServiceImpl<PickReturnDetailMapper, PickReturnDetailEntity> implements IPickReturnDetailService {

    @Override
    public List<PickReturnDetailEntity> getAllByDeliveryId(Long returnId) {
        QueryWrapper<PickReturnDetailEntity> wrapper = new QueryWrapper<>();
        // The argument is compared with return_id. When no detail matches, the result is an empty
        // list.
        wrapper.eq("return_id", returnId);
        return list(wrapper);
    }

    @Override
    public void deleteByPickReturnId(Long id) {
        // Deletion runs the mapper's own statement rather than a wrapper, so its matching rule is
        // defined in that statement.
        baseMapper.deleteByPickReturnId(id);
    }
}
