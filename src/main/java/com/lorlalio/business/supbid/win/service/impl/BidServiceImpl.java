/*
 * Upserts an award letter: the VO is copied into an entity, the stored row for the same notice and
 * supplier is looked up, and its id, or null, is put on the entity before saveOrUpdate.
 */
package com.lorlalio.business.supbid.win.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbid.win.bean.BidEntity;
import com.lorlalio.business.supbid.win.mapper.BidMapper;
import com.lorlalio.business.supbid.win.service.IBidService;
import com.lorlalio.business.supbid.win.vo.BidVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bidService")
public class BidServiceImpl extends BaseServiceImpl<BidMapper, BidEntity> implements IBidService {

    @Override
    public Boolean saveBid2(BidVO bidVO) {
        BidEntity entity = BeanMapper.map(bidVO, BidEntity.class);
        // Passing false makes getOne take the first of several matches instead of throwing.
        BidEntity stored = getOne(new QueryWrapper<BidEntity>().eq("source_id", bidVO.getSourceId()).eq("supplier_id", bidVO.getSupplierId()), false);
        entity.setId(stored == null ? null : stored.getId());
        return saveOrUpdate(entity, false);
    }
}
