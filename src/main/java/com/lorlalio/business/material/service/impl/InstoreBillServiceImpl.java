/*
 * Keeps one copy of an in-store bill as an InstoreBillEntity row, linked to the source bill
 * through sourceBillId. pushInstoreManage first calls deleteInstoreBill inside its own
 * transaction, so each push replaces earlier copies instead of adding more. instoreIsRevoke only
 * counts out-store lines whose sourceMainId equals the bill id.
 */
package com.lorlalio.business.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.material.bean.InstoreBillEntity;
import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.bean.OutStoreSubEntity;
import com.lorlalio.business.material.mapper.InstoreBillMapper;
import com.lorlalio.business.material.mapper.OutStoreSubMapper;
import com.lorlalio.business.material.service.IInstoreBillService;
import com.lorlalio.business.material.service.IInstoreService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("instoreBillService")
public class InstoreBillServiceImpl extends BaseServiceImpl<InstoreBillMapper, InstoreBillEntity> implements IInstoreBillService {

    @Autowired
    private IInstoreService instoreService;

    @Autowired
    private OutStoreSubMapper outStoreSubMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void pushInstoreManage(Long billId) {
        // Removing first means that a bill pushed twice ends with one copy, and a bill id with no
        // bill ends with no copy.
        deleteInstoreBill(billId);
        InstoreEntity bill = instoreService.selectById(billId);
        if (bill != null) {
            // The copy takes every matching field from the bill. The id and version are then
            // cleared, so the new row does not carry the source bill's own id or version.
            InstoreBillEntity row = BeanMapper.map(bill, InstoreBillEntity.class);
            row.setId(null);
            row.setVersion(null);
            row.setSourceBillId(billId);
            save(row);
        }
    }

    @Override
    public boolean instoreIsRevoke(Long billId) {
        // The result is true only when the count is zero, so a single out-store line that cites
        // the bill blocks revocation.
        return outStoreSubMapper.selectCount(new LambdaQueryWrapper<OutStoreSubEntity>().eq(OutStoreSubEntity::getSourceMainId, billId)) == 0;
    }

    @Override
    public void deleteInstoreBill(Long billId) {
        // Matches on sourceBillId, not on the row's own id, so callers pass the id of the source
        // in-store bill.
        remove(new LambdaQueryWrapper<InstoreBillEntity>().eq(InstoreBillEntity::getSourceBillId, billId));
    }
}
