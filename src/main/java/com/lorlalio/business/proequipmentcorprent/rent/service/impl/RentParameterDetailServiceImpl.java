package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentParameterDetailMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The service of RentParameterDetailEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentParameterDetailService")
public class RentParameterDetailServiceImpl extends BaseServiceImpl<RentParameterDetailMapper, RentParameterDetailEntity> implements IRentParameterDetailService {

    @Override
    public void delParameterDetail(Long pid, String code) {
        // pid is the withdrawn bill's id, code its type: the ledger history rows that bill wrote go.
        QueryWrapper<RentParameterDetailEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("source_id", pid);
        wrapper.eq("source_type", code);
        super.remove(wrapper);
    }

    @Override
    public Date getMaxOperationDate(List<Long> ids) {
        throw new UnsupportedOperationException("IRentParameterDetailService.getMaxOperationDate");
    }
}
