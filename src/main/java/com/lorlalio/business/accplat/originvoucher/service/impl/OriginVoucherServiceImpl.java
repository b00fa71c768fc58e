/*
 * Saves a batch of origin vouchers as three levels of rows within one transaction: each voucher
 * header, then its entries, then each entry's auxiliary rows. A child is saved only after its
 * parent, so that the parent's generated id can be stamped on it. An exception anywhere rolls back
 * every row written during the call.
 */
package com.lorlalio.business.accplat.originvoucher.service.impl;

import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherAuxiliaryEntity;
import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherEntity;
import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherEntryEntity;
import com.lorlalio.business.accplat.originvoucher.mapper.OriginVoucherMapper;
import com.lorlalio.business.accplat.originvoucher.service.IOriginVoucherAuxiliaryService;
import com.lorlalio.business.accplat.originvoucher.service.IOriginVoucherEntryService;
import com.lorlalio.business.accplat.originvoucher.service.IOriginVoucherService;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherEntryVO;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 原始凭证数据存储 服务实现类
 *
 */
@Service("originVoucherService")
public class OriginVoucherServiceImpl extends BaseServiceImpl<OriginVoucherMapper, OriginVoucherEntity> implements IOriginVoucherService {

    @Autowired
    private IOriginVoucherEntryService originVoucherEntryService;

    @Autowired
    private IOriginVoucherAuxiliaryService originVoucherAuxiliaryService;

    /**
     * 保存原始凭证及其分录、辅助核算，保存后的主键回写到凭证VO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOriginVouchers(List<OriginVoucherVO> originVoucherVOList) {
        // A null list throws NullPointerException here; an empty list saves nothing.
        for (OriginVoucherVO originVoucherVO : originVoucherVOList) {
            OriginVoucherEntity originVoucher = BeanMapper.map(originVoucherVO, OriginVoucherEntity.class);
            super.save(originVoucher);
            // Writes the generated id back into the caller's VO, which lets the caller see the new
            // ids even though the method returns void.
            originVoucherVO.setId(originVoucher.getId());
            // A voucher with a null or empty entry list is still saved; only the child rows are
            // skipped.
            if (CollectionUtils.isEmpty(originVoucherVO.getOriginVoucherEntryList())) {
                continue;
            }
            for (OriginVoucherEntryVO entryVO : originVoucherVO.getOriginVoucherEntryList()) {
                OriginVoucherEntryEntity entry = BeanMapper.map(entryVO, OriginVoucherEntryEntity.class);
                // Links the entry to its header, which depends on super.save above having filled
                // in the header id.
                entry.setOriginVoucherId(originVoucher.getId());
                originVoucherEntryService.save(entry);
                // Auxiliary rows are saved as one batch per entry instead of being inserted one at
                // a time.
                if (CollectionUtils.isNotEmpty(entryVO.getOriginVoucherAuxiliaryVOList())) {
                    List<OriginVoucherAuxiliaryEntity> auxiliaryList = BeanMapper.mapList(entryVO.getOriginVoucherAuxiliaryVOList(), OriginVoucherAuxiliaryEntity.class);
                    for (OriginVoucherAuxiliaryEntity auxiliary : auxiliaryList) {
                        // Each auxiliary row carries both its entry id and the voucher id, so it
                        // can be looked up from either level.
                        auxiliary.setEntryId(entry.getId());
                        auxiliary.setOriginVoucherId(originVoucher.getId());
                    }
                    originVoucherAuxiliaryService.saveBatch(auxiliaryList);
                }
            }
        }
    }
}
