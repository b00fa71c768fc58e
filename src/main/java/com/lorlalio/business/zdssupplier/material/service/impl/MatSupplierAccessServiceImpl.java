/*
 * Takes in supplier access bills pushed by the suppliers' side and guards against duplicates.
 * saveSyncBill refuses a second undeleted bill for the same invite, then runs validateUnique on
 * the pushed name and credit code. It stores the bill with its rows and files through PushSupUtil,
 * writes the uncommitted state and moves the invite to status "2" through the lazily injected
 * invite service. validateUnique checks other undeleted access bills first, then asks
 * supplierService about the supplier archive; both refusals throw.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierInviteService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierInviteVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单：提交与审批前校验其名称与统一社会信用代码不与其他准入单、供应商档案重复；供方平台推送的准入单入库。
 */
@Service("matSupplierAccessService")
public class MatSupplierAccessServiceImpl extends BaseServiceImpl<MatSupplierAccessMapper, MatSupplierAccessEntity> implements IMatSupplierAccessService {

    @Autowired
    private IMatSupplierService supplierService;

    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Lazy proxy; the invite service is resolved only when updateBillStatus is first called.
     */
    @Lazy
    @Autowired
    private IMatSupplierInviteService inviteService;

    /**
     * The access bill that the suppliers' side pushes for an invite, with its rows and files: one bill an invite, a
     * name and credit code no other access bill or archive supplier has; the invite is then filled in (2).
     */
    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        // Parsed only for the invite id, name and credit code used by the checks; the stored bill
        // is built from the request by saveSyncBillWithRows.
        MatSupplierAccessEntity pushed = JSONObject.parseObject(request.getParameter("transData"), MatSupplierAccessEntity.class);
        if (super.count(new QueryWrapper<MatSupplierAccessEntity>().eq("invite_id", pushed.getInviteId()).eq("dr", 0)) > 0) {
            throw new BusinessException("该邀请链接已生成准入，不允许重复生成！");
        }
        // No id yet, so no access bill is excluded from the comparison.
        validateUnique(pushed.getName(), pushed.getSocialCreditCode(), null);
        MatSupplierAccessEntity entity = pushSupUtil.saveSyncBillWithRows(request, MatSupplierAccessEntity.class, this, BillTypeEnum.物资供应商准入.getCode());
        // The state is written after the store, replacing any state in the pushed data.
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        super.updateById(entity);
        MatSupplierInviteVO inviteVO = new MatSupplierInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("2");
        inviteVO.setInviterId(entity.getInviterId());
        inviteVO.setInviterName(entity.getInviterName());
        inviteService.updateBillStatus(inviteVO, true);
        return entity.getId();
    }

    @Override
    public Boolean validateUnique(String name, String code, Long id) {
        QueryWrapper<MatSupplierAccessEntity> wrapper = new QueryWrapper<MatSupplierAccessEntity>().eq("dr", 0);
        // The name and code tests are grouped in one bracket so that dr = 0 and the id exclusion
        // apply to both. Without the bracket, a deleted bill could match by code.
        wrapper.and(w -> {
            w.eq("name", name);
            // A blank code compares the name only. For example, name "A" with an empty code checks
            // dr = 0 AND (name = 'A').
            if (StringUtils.isNotBlank(code)) {
                w.or().eq("social_credit_code", code);
            }
        });
        // When an existing bill is rechecked, its own row is excluded.
        if (id != null) {
            wrapper.ne("id", id);
        }
        if (super.count(wrapper) > 0) {
            throw new BusinessException("操作失败，已存在相同名称或统一社会信用代码的供应商准入单！");
        }
        // A false answer from the supplier archive check refuses the bill; the two null arguments
        // are passed as they stand.
        if (!supplierService.validateUnique(name, code, null, null)) {
            throw new BusinessException("操作失败，该供应商已经入库，请勿重复准入！");
        }
        // Only ever returns true; every failure is a thrown BusinessException.
        return true;
    }
}
