package com.lorlalio.business.proequipmentcorpout.outLedger.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorpout.outLedger.mapper.OutRentParameterDetailMapper;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The history of the rent-out ledger: one row a bill (start, stop, exit, rent calculation) moved a
 * piece of equipment.
 */
@Service("outRentParameterDetailService")
public class OutRentParameterDetailServiceImpl extends BaseServiceImpl<OutRentParameterDetailMapper, OutRentParameterDetailEntity> implements IOutRentParameterDetailService {

    /** Removes the rows that the bill sourceId of the given type wrote (its withdrawal). */
    @Override
    public void delParameterDetail(Long sourceId, String type) {
        QueryWrapper<OutRentParameterDetailEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("source_id", sourceId);
        wrapper.eq("source_type", type);
        super.remove(wrapper);
    }

    @Override
    public void delParameterDetailList(List<Long> ids, String type) {
        throw new UnsupportedOperationException("IOutRentParameterDetailService.delParameterDetailList");
    }
}
