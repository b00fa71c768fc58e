/*
 * Turns a bill pushed from the suppliers' side into a stored access bill and keeps access bills
 * and archives free of duplicates. saveSyncBill runs its checks first: one bill per invite, then
 * validateUnique. Only after that does it let PushSupUtil save the bill with its rows. The code
 * and the uncommitted state are set after that save, because the code is built from the saved
 * entity. The invite is moved to status 2 last.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierInviteService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierAccessVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierInviteVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * The subcontractor access bill: the uniqueness check (the access hook, before submit and approval) and the bill the
 * suppliers' side pushes (supplierAccess/saveSyncBill); saving here and the company lookup are reached by nothing
 * in the program.
 */
@Service("supplierAccessService")
public class SupplierAccessServiceImpl extends BaseServiceImpl<SupplierAccessMapper, SupplierAccessEntity> implements ISupplierAccessService {

    /**
     * Rule key passed to EntityUtil.createBillCode when a pushed bill gets its code.
     */
    private static final String BILL_CODE = "ZDS_SUB_SUPPLIER_ACCESS";

    @Autowired
    private ISupplierService supplierService;

    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Spring injects a lazy proxy, so the invite service is resolved on its first use in
     * saveSyncBill.
     */
    @Lazy
    @Autowired
    private ISupplierInviteService inviteService;

    @Override
    public SupplierAccessVO saveOrUpdate(SupplierAccessVO supplierAccess) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    /**
     * 外部系统推送单据入库: the access bill that the suppliers' side pushes for an invite, with its rows and files; one
     * bill an invite, a name or credit code no other access bill or archive has; the invite is then filled in (2).
     */
    @Override
    public Long saveSyncBill(HttpServletRequest httpRequest) {
        // This parse is used only for the checks. The stored entity is built again from the same
        // request by PushSupUtil.
        SupplierAccessEntity pushed = JSONObject.parseObject(httpRequest.getParameter("transData"), SupplierAccessEntity.class);
        // Any existing access bill with this invite id refuses the push, before the name and
        // credit code are checked.
        if (super.count(new QueryWrapper<SupplierAccessEntity>().eq("invite_id", pushed.getInviteId())) > 0) {
            throw new BusinessException("该邀请链接已生成准入，不允许重复生成！");
        }
        // Passing a null id means no bill is excluded, since a pushed bill has no row yet.
        validateUnique(pushed.getName(), pushed.getSocialCreditCode(), null);
        SupplierAccessEntity entity = pushSupUtil.saveSyncBillWithRows(httpRequest, SupplierAccessEntity.class, this, BillTypeEnum.分包供应商准入.getCode());
        // The code is set after the save and written by updateById together with the uncommitted
        // bill state.
        entity.setCode(EntityUtil.createBillCode(entity, BILL_CODE));
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        super.updateById(entity);
        SupplierInviteVO inviteVO = new SupplierInviteVO();
        inviteVO.setId(entity.getInviteId());
        // The invite is marked 2 with the bill's inviter fields, and the true flag is passed to
        // the invite service.
        inviteVO.setStatus("2");
        inviteVO.setInviterId(entity.getInviterId());
        inviteVO.setInviterName(entity.getInviterName());
        inviteService.updateBillStatus(inviteVO, true);
        return entity.getId();
    }

    @Override
    public SupplierAccessVO TYCDetail(String keyword, Long tenantId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    /**
     * Throws when another access bill or an archived subcontractor has the name or the credit code.
     */
    @Override
    public Boolean validateUnique(String name, String creditCode, Long id) {
        QueryWrapper<SupplierAccessEntity> accessWrapper = new QueryWrapper<>();
        // The name and credit code are grouped in one and(...), so the id exclusion applies to
        // both. Name X, code C and id 5 give (name = X OR social_credit_code = C) AND id <> 5. A
        // blank code leaves the name alone.
        accessWrapper.and(w -> {
            w.eq("name", name);
            if (StringUtils.isNotBlank(creditCode)) {
                w.or().eq("social_credit_code", creditCode);
            }
        });
        if (id != null) {
            accessWrapper.ne("id", id);
        }
        List<SupplierAccessEntity> accessList = super.list(accessWrapper);
        if (CollectionUtils.isNotEmpty(accessList)) {
            // Reports the code of the first bill found.
            throw new BusinessException("该分包商已生成准入单【" + accessList.get(0).getCode() + "】，不允许重复准入！");
        }
        QueryWrapper<SupplierEntity> supplierWrapper = new QueryWrapper<>();
        supplierWrapper.and(w -> {
            w.eq("name", name);
            if (StringUtils.isNotBlank(creditCode)) {
                // Archives keep the credit code in social_unified_credit_code, not
                // social_credit_code. This check excludes no id.
                w.or().eq("social_unified_credit_code", creditCode);
            }
        });
        if (supplierService.count(supplierWrapper) > 0) {
            throw new BusinessException("该分包商已经入库，请勿重复添加！");
        }
        // Returns true only when both checks pass. Any clash throws instead.
        return true;
    }

    @Override
    public SupplierAccessVO syncDetailBill(Long id) {
        throw new UnsupportedOperationException("no caller in the program");
    }
}
