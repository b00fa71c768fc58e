/*
 * Saves an approval and rebuilds its per-item supplier rows inside one transaction. saveOrUpdates
 * flattens the VO's lot groups, maps the VO to an ApproveEntity, gives a new approval a bill code
 * and resultFlag 0, and saves it. It then deletes the supplier rows whose pid is the approval id
 * and inserts fresh ones from each kept confirm item's supplierList, so the stored suppliers
 * follow the request instead of being merged with the old rows.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procurement.perform.bean.ApproveEntity;
import com.lorlalio.business.procurement.perform.bean.ApproveSupplierEntity;
import com.lorlalio.business.procurement.perform.mapper.ApproveMapper;
import com.lorlalio.business.procurement.perform.service.IApproveService;
import com.lorlalio.business.procurement.perform.service.IApproveSupplierService;
import com.lorlalio.business.procurement.perform.vo.ApproveConfirmVO;
import com.lorlalio.business.procurement.perform.vo.ApproveSupplierVO;
import com.lorlalio.business.procurement.perform.vo.ApproveVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("approveService")
public class ApproveServiceImpl extends BaseServiceImpl<ApproveMapper, ApproveEntity> implements IApproveService {

    /**
     * Rule codes for the bill-code API, chosen by businessType: "1" takes GC, "2" takes HW, and
     * any other value, null included, takes FW.
     */
    private static final String HW_BILL_CODE = "APPROVE_HW_CODE";
    private static final String GC_BILL_CODE = "APPROVE_GC_CODE";
    private static final String FW_BILL_CODE = "APPROVE_FW_CODE";

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IApproveSupplierService approveSupplierService;

    /**
     * rollbackFor Exception also undoes the approval save and the supplier delete when a later
     * step throws a checked exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ApproveEntity saveOrUpdates(ApproveVO saveOrUpdateVO) {
        // Runs before mapping so that the entity gets the rows the page edited per lot; with no
        // lot groups, the flat list is kept as sent.
        saveOrUpdateVO.sumDetailList();
        ApproveEntity entity = BeanMapper.map(saveOrUpdateVO, ApproveEntity.class);
        // Only a null or 0 id counts as new, so an update keeps its bill code and resultFlag.
        if (entity.getId() == null || entity.getId() == 0) {
            String ruleCode = "1".equals(saveOrUpdateVO.getBusinessType()) ? GC_BILL_CODE
                    : "2".equals(saveOrUpdateVO.getBusinessType()) ? HW_BILL_CODE : FW_BILL_CODE;
            CommonResponse<String> billCode = billCodeApi.generateBillCode(BillCodeParam.build(ruleCode, InvocationInfoProxy.getTenantid(), saveOrUpdateVO));
            // Nothing has been saved yet, so a failed call leaves no approval stored without a
            // code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setResultFlag(0);
        }
        super.saveOrUpdate(entity, false);

        // Deletes before inserting: an item that is dropped or marked "del" loses its suppliers,
        // and the kept suppliers come back as new rows.
        LambdaQueryWrapper<ApproveSupplierEntity> old = Wrappers.lambdaQuery();
        old.eq(ApproveSupplierEntity::getPid, entity.getId());
        approveSupplierService.remove(old);
        List<ApproveSupplierEntity> suppliers = new ArrayList<>();
        List<ApproveConfirmVO> confirmVOs = saveOrUpdateVO.getApproveConfirmList();
        if (confirmVOs != null) {
            for (int i = 0; i < confirmVOs.size(); i++) {
                ApproveConfirmVO confirmVO = confirmVOs.get(i);
                if (confirmVO.getSupplierList() == null || "del".equals(confirmVO.getRowState())) {
                    continue;
                }
                // a new item has its id only once saved: the entity's row at the same place
                Long confirmId = entity.getApproveConfirmList().get(i).getId();
                for (ApproveSupplierVO supplierVO : confirmVO.getSupplierList()) {
                    ApproveSupplierEntity supplier = BeanMapper.map(supplierVO, ApproveSupplierEntity.class);
                    // Cleared so that each row is inserted, even if the page sent the id of a row
                    // that was just deleted.
                    supplier.setId(null);
                    supplier.setPid(entity.getId());
                    supplier.setConfirmId(confirmId);
                    suppliers.add(supplier);
                }
            }
        }
        if (!suppliers.isEmpty()) {
            approveSupplierService.saveBatch(suppliers);
        }
        return entity;
    }
}
