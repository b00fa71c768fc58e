/*
 * Lists the supplier rows of one picketage for callers of the picketage supplier service; id is
 * the picketage's id, not a supplier's.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.other.bean.OtherPicketageSupplierEntity;
import com.lorlalio.business.tender.other.mapper.OtherPicketageSupplierMapper;
import com.lorlalio.business.tender.other.service.IOtherPicketageSupplierService;
import com.lorlalio.business.tender.other.vo.OtherPicketageSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("otherPicketageSupplierService")
public class OtherPicketageSupplierServiceImpl extends BaseServiceImpl<OtherPicketageSupplierMapper, OtherPicketageSupplierEntity> implements IOtherPicketageSupplierService {

    /** The suppliers of one picketage. */
    @Override
    public List<OtherPicketageSupplierVO> queryDetail(Long id) {
        // No tenderFlag filter, so winners and losers both come back, in no set order: the same
        // rows as OtherBidServiceImpl.querySupplierDetail, which reads the mapper directly.
        LambdaQueryWrapper<OtherPicketageSupplierEntity> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(OtherPicketageSupplierEntity::getPicketageId, id);
        // A picketage with no suppliers gives an empty list.
        return BeanMapper.mapList(list(wrapper), OtherPicketageSupplierVO.class);
    }
}
