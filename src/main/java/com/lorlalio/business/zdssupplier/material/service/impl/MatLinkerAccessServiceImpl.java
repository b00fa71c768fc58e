/*
 * Takes in the linker access bill that the suppliers' side pushes for an invite. It reads the
 * transData parameter to refuse a second undeleted bill for the same invite. It stores the bill
 * with its rows and files through PushSupUtil under the linker access bill type, then writes the
 * uncommitted state. Last, it moves the linked invite to status "2" through the invite service,
 * passing the inviter recorded on the stored bill.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerAccessEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatLinkerAccessMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerAccessService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerInviteService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerInviteVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("matLinkerAccessService")
public class MatLinkerAccessServiceImpl extends BaseServiceImpl<MatLinkerAccessMapper, MatLinkerAccessEntity> implements IMatLinkerAccessService {

    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Injected as a lazy proxy, so the invite service bean is only resolved when updateBillStatus
     * is first called.
     */
    @Lazy
    @Autowired
    private IMatLinkerInviteService inviteService;

    /**
     * The linker access bill that the suppliers' side pushes for an invite, with its files: one bill an invite; the
     * invite is then filled in (2).
     */
    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        // Parsed only to read the invite id for the duplicate check; the stored entity comes from
        // saveSyncBillWithRows, which reads the request itself.
        MatLinkerAccessEntity pushed = JSONObject.parseObject(request.getParameter("transData"), MatLinkerAccessEntity.class);
        // dr 0 means undeleted, so an invite whose earlier bill was deleted can get a new one.
        if (super.count(new QueryWrapper<MatLinkerAccessEntity>().eq("invite_id", pushed.getInviteId()).eq("dr", 0)) > 0) {
            throw new BusinessException("该邀请链接已生成准入，不允许重复生成！");
        }
        // The entity returned here is used for its id, invite id and inviter below.
        MatLinkerAccessEntity entity = pushSupUtil.saveSyncBillWithRows(request, MatLinkerAccessEntity.class, this, BillTypeEnum.物资联系人准入.getCode());
        // The state is set after the store and written with updateById, so it replaces whatever
        // state the pushed data carried.
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        super.updateById(entity);
        // Only id, status and inviter are set on the VO; the invite update receives nothing else
        // from this bill.
        MatLinkerInviteVO inviteVO = new MatLinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("2");
        inviteVO.setInviterId(entity.getInviterId());
        inviteVO.setInviterName(entity.getInviterName());
        inviteService.updateBillStatus(inviteVO, true);
        // The id assigned when the bill was stored, not one read from transData.
        return entity.getId();
    }
}
