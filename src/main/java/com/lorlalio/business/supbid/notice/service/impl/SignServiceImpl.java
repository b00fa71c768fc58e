/*
 * Applies supplier sign changes on a bid notice. updateSignStatus sets status and reason per
 * supplier, and updateBidOut records the notice's bid state and marks every sign of that notice as
 * out. Signs and notice are matched by source_id.
 */
package com.lorlalio.business.supbid.notice.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbid.notice.bean.NoticeEntity;
import com.lorlalio.business.supbid.notice.bean.SignEntity;
import com.lorlalio.business.supbid.notice.mapper.NoticeMapper;
import com.lorlalio.business.supbid.notice.mapper.SignMapper;
import com.lorlalio.business.supbid.notice.service.ISignService;
import com.lorlalio.business.supbid.notice.vo.SignVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("signService")
public class SignServiceImpl extends BaseServiceImpl<SignMapper, SignEntity> implements ISignService {

    /** 淘汰: the status of a supplier put out of the bid. */
    private static final Integer SIGN_STATUS_OUT = 2;

    @Autowired
    private NoticeMapper noticeMapper;

    /**
     * Runs outside a transaction, so rows updated before a failure stay written. With VOs for
     * suppliers A, B and C where B has no sign row, A and C are updated and false is returned; an
     * empty list returns true.
     */
    @Override
    public Boolean updateSignStatus(List<SignVO> signVOList) {
        boolean all = true;
        for (SignVO vo : signVOList) {
            // Passing false lets getOne take the first of several matches instead of throwing.
            SignEntity sign = getOne(new QueryWrapper<SignEntity>().eq("source_id", vo.getSourceId()).eq("supplier_id", vo.getSupplierId()), false);
            if (sign == null) {
                all = false;
                continue;
            }
            sign.setSignStatus(vo.getSignStatus());
            sign.setOutReason(vo.getOutReason());
            updateById(sign);
        }
        return all;
    }

    /**
     * A missing notice returns false with nothing written; any exception rolls back the notice
     * update and the sign updates together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateBidOut(Long sourceId, Integer type, String outReason) {
        NoticeEntity notice = noticeMapper.selectOne(new QueryWrapper<NoticeEntity>().eq("source_id", sourceId));
        if (notice == null) {
            return false;
        }
        notice.setBidState(type);
        noticeMapper.updateById(notice);
        SignEntity out = new SignEntity();
        out.setSignStatus(SIGN_STATUS_OUT);
        out.setOutReason(outReason);
        update(out, new QueryWrapper<SignEntity>().eq("source_id", sourceId));
        return true;
    }
}
