/*
 * Keeps the material supplier linker archive. Saves put supplier id, code and name on each linker,
 * and new linkers get a bill code first. Lookups by source id, supplier, account or phone build on
 * undeleted(), so rows marked deleted are skipped. The mapper's own queries serve the creator and
 * coordination lists. Opening a coordination account through CoordinationUtil records the returned
 * user and tenant on the linker. Change bills, read through the change service, drive the linker's
 * change status and, once approved, its personal fields.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.common.utils.CoordinationUtil;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatLinkerMapper;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerChangeService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 物资供应商联系人。The save, the lookups, the coordination account (CoordinationUtil) and the
 * batch account job's list answer MatLinkerController and MatLinkerApi; the access bills' hooks check
 * the linkers and the linker access bill's approval files its linker; the linker change bill's hook
 * checks for a running change and writes an approved change into the linker; the linker's other
 * checks and its sync have no working caller in this program (their bills are in the part folders),
 * so they throw.
 */
@Service("matLinkerService")
public class MatLinkerServiceImpl extends BaseServiceImpl<MatLinkerMapper, MatLinkerEntity> implements IMatLinkerService {

    /**
     * Lazy proxy; CoordinationUtil is only resolved when an account is first created.
     */
    @Autowired
    @Lazy
    private CoordinationUtil coordinationUtil;

    /**
     * Lazy proxy; used only to count change bills in linkerChangeStatus.
     */
    @Autowired
    @Lazy
    private IMatLinkerChangeService linkerChangeService;

    /**
     * A new wrapper each call, because callers add their own conditions to it and a shared wrapper
     * would keep them.
     */
    private QueryWrapper<MatLinkerEntity> undeleted() {
        return new QueryWrapper<MatLinkerEntity>().eq("dr", BaseVO.DR_UNDELETE);
    }

    @Override
    public MatLinkerVO saveOrUpdate(MatLinkerVO matLinkerVO, MatSupplierEntity matSupplierEntity) {
        MatLinkerEntity entity = BeanMapper.map(matLinkerVO, MatLinkerEntity.class);
        // The supplier entity's id, code and name win over whatever the VO carried.
        entity.setSupplierId(matSupplierEntity.getId());
        entity.setSupplierCode(matSupplierEntity.getCode());
        entity.setSupplierName(matSupplierEntity.getName());
        super.saveOrUpdate(entity, false);
        // Re-read after the save, so the returned VO holds the stored row rather than the mapped
        // input.
        return BeanMapper.map(super.selectById(entity.getId()), MatLinkerVO.class);
    }

    @Override
    public List<MatLinkerVO> getBySourceIds(List<String> sourceIds) {
        // Null or empty input returns an empty list without running a query with an empty IN list.
        if (sourceIds == null || sourceIds.isEmpty()) {
            return new ArrayList<>();
        }
        return BeanMapper.mapList(super.list(undeleted().in("source_id", sourceIds)), MatLinkerVO.class);
    }

    /**
     * The linker of the suppliers' side's account: transData's supUserId (in its coordination tenant supTenant, when
     * given); an error when it has none.
     */
    @Override
    public CommonResponse<MatLinkerVO> queryDetailBill(HttpServletRequest request) {
        JSONObject transData = JSONObject.parseObject(request.getParameter("transData"));
        QueryWrapper<MatLinkerEntity> wrapper = undeleted().eq("sup_user_id", transData.getLong("supUserId"));
        // The tenant condition is added only when supTenant is present, so without it a supUserId
        // may match linkers in any tenant.
        if (transData.getLong("supTenant") != null) {
            wrapper.eq("tenant", transData.getLong("supTenant"));
        }
        List<MatLinkerEntity> list = super.list(wrapper);
        // No order is set, so with several matches the row returned is whichever the query yields
        // first.
        return list.isEmpty() ? CommonResponse.error("未找到联系人档案") : CommonResponse.success("查询详情数据成功！", BeanMapper.map(list.get(0), MatLinkerVO.class));
    }

    /**
     * Opens the linker's coordination account in the supplier's tenant and keeps its user id.
     */
    @Override
    public MatLinkerVO createSupAccount(MatLinkerEntity matLinkerEntity, Long supplierId) {
        Map<String, String> reqParam = new HashMap<>();
        // supplierId is the linker's own supplier, while tenantId below is the supplierId
        // argument; the two can differ.
        reqParam.put("supplierId", String.valueOf(matLinkerEntity.getSupplierId()));
        reqParam.put("billId", String.valueOf(matLinkerEntity.getId()));
        reqParam.put("linkName", matLinkerEntity.getName());
        reqParam.put("linkSupType", "mat");
        reqParam.put("supplierAccRole", "物资联系人");
        reqParam.put("tenantId", String.valueOf(supplierId));
        reqParam.put("mobile", matLinkerEntity.getMobileLinkPhone());
        reqParam.put("email", matLinkerEntity.getElectronicMail());
        JSONObject resp = coordinationUtil.createSupAccount(reqParam);
        matLinkerEntity.setSupUserId(resp.getLong("userId"));
        // Falls back to the supplierId argument when the response has no tenantId. For example, a
        // response {userId: 5} with supplierId 100 stores user 5 in tenant 100.
        matLinkerEntity.setTenant(resp.getLong("tenantId") == null ? supplierId : resp.getLong("tenantId"));
        matLinkerEntity.setCoordination("1");
        // updateById writes the new user, tenant and coordination flag together with the rest of
        // the entity.
        super.updateById(matLinkerEntity);
        return BeanMapper.map(matLinkerEntity, MatLinkerVO.class);
    }

    @Override
    public MatLinkerVO getBySupUserId(Long tenantId, Long supUserId) {
        // Null, not an error, when the account has no undeleted linker in that tenant.
        List<MatLinkerEntity> list = super.list(undeleted().eq("tenant", tenantId).eq("sup_user_id", supUserId));
        return list.isEmpty() ? null : BeanMapper.map(list.get(0), MatLinkerVO.class);
    }

    @Override
    public List<MatLinkerEntity> getAllBySupplierIds(List<Long> supplierIds, Integer linkerState) {
        if (supplierIds == null || supplierIds.isEmpty()) {
            return new ArrayList<>();
        }
        QueryWrapper<MatLinkerEntity> wrapper = undeleted().in("supplier_id", supplierIds);
        // A null linkerState returns linkers of every status.
        if (linkerState != null) {
            wrapper.eq("linker_status", linkerState);
        }
        return super.list(wrapper);
    }

    @Override
    public List<Map<String, Object>> getLinkerCreatorInf(List<Long> linkerIds) {
        return baseMapper.getLinkerCreatorInf(linkerIds);
    }

    @Override
    public List<JSONObject> pageCooList() {
        return baseMapper.pageCooList();
    }

    @Override
    public void saveCooResult(Long linkerId, int level) {
        baseMapper.saveCooResult(linkerId, level);
    }

    @Override
    public MatLinkerVO saveOrUpdate(MatLinkerVO matLinkerVO, String sourceType, boolean afterCreate, MatSupplierEntity matSupplierEntity) {
        // Only a linker with no code yet is numbered. The supplier code and name are set on the VO
        // first because createBillCode receives the VO.
        if (StringUtils.isBlank(matLinkerVO.getCode())) {
            matLinkerVO.setSupplierCode(matSupplierEntity.getCode());
            matLinkerVO.setSupplierName(matSupplierEntity.getName());
            matLinkerVO.setCode(EntityUtil.createBillCode(matLinkerVO, "ZDS_MAT_LINKER"));
        }
        // The two-argument save sets the supplier fields again, on the entity.
        return saveOrUpdate(matLinkerVO, matSupplierEntity);
    }

    /**
     * True when another change bill of the linker is in the workflow.
     */
    @Override
    public boolean linkerChangeStatus(Long linkerId, Long changeId) {
        // Committed and both approving states count as in the workflow; uncommitted and finished
        // bills do not.
        QueryWrapper<MatLinkerChangeEntity> wrapper = new QueryWrapper<MatLinkerChangeEntity>().eq("dr", BaseVO.DR_UNDELETE)
                .eq("linker_id", linkerId)
                .in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),
                        BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
        // The bill being checked is excluded. For example, if linker 7 has only change 30
        // committed, the check with changeId 30 gives false and with 31 gives true.
        if (changeId != null) {
            wrapper.ne("id", changeId);
        }
        return linkerChangeService.count(wrapper) > 0;
    }

    /**
     * Marks the linker with the change bill and its status; an approved change (已变更) also becomes the
     * linker's name, type, identity card, phone, mail and address.
     */
    @Override
    public void upLinkerChangeStatus(Long linkerId, Integer status, MatLinkerChangeEntity changeEntity) {
        // Loads the current row, so fields not set below keep their stored values when it is
        // saved.
        MatLinkerEntity linker = super.selectById(linkerId);
        linker.setChangeStatus(status);
        linker.setChangeId(changeEntity.getId());
        // Only the 已变更 status copies the change's personal fields; any other status just records
        // the bill and the status.
        if (SupLinkerEnum.已变更.getCode().equals(status)) {
            // The change's userName is preferred; a blank one falls back to its name.
            linker.setName(StringUtils.defaultIfBlank(changeEntity.getUserName(), changeEntity.getName()));
            linker.setUserType(changeEntity.getUserType());
            linker.setIdCardType(changeEntity.getIdCardType());
            linker.setIdCardId(changeEntity.getIdCardId());
            linker.setMobileLinkPhone(changeEntity.getMobileLinkPhone());
            linker.setElectronicMail(changeEntity.getElectronicMail());
            linker.setAddress(changeEntity.getAddress());
            linker.setChangeVersion(changeEntity.getChangeVersion());
        }
        super.saveOrUpdate(linker, false);
    }

    @Override
    public void deleteChange(List<Long> linkerChangeIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Boolean validateUnique(MatLinkerEntity linkerEntity, Long paramId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    /**
     * A supplier's linkers (rows marked deleted aside) have at most one legal representative (user type 1) and no
     * mobile phone twice.
     */
    @Override
    public Boolean validateUnique(List<MatLinkerEntity> linkerEntities) {
        // Rows with rowState "del" are left out, so a linker being removed in the same edit does
        // not count.
        List<MatLinkerEntity> linkers = linkerEntities.stream().filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
        if (linkers.stream().filter(x -> Integer.valueOf(1).equals(x.getUserType())).count() > 1) {
            throw new BusinessException("联系人类型为法定代表人最多只能有一条！");
        }
        // Blank phones are ignored. For example, phones A, A, B group to {A:2, B:1}, so A is
        // reported as repeated.
        Map<String, Long> phones = linkers.stream().filter(x -> StringUtils.isNotBlank(x.getMobileLinkPhone()))
                .collect(Collectors.groupingBy(MatLinkerEntity::getMobileLinkPhone, Collectors.counting()));
        List<String> repeated = phones.keySet().stream().filter(phone -> phones.get(phone) > 1).collect(Collectors.toList());
        if (!repeated.isEmpty()) {
            throw new BusinessException("联系人手机号【" + String.join(",", repeated) + "】重复");
        }
        return true;
    }

    @Override
    public void validateUnique(String name, String code) {
        // The code argument is compared with mobile_link_phone, so any undeleted linker holding
        // that phone refuses. The name only appears in the message.
        List<MatLinkerEntity> linkers = super.list(undeleted().eq("mobile_link_phone", code));
        if (!linkers.isEmpty()) {
            throw new BusinessException("联系人【" + name + "】的手机号已在联系人档案【" + linkers.get(0).getCode() + "】中，不允许重复准入！");
        }
    }

    /**
     * Opens the coordination account of the linker in the supplier's tenant (the linker access hook).
     */
    @Override
    public void createSupAccount(Long id, Long companyId) {
        // companyId becomes the tenant id sent with the account request and the fallback tenant.
        createSupAccount(super.selectById(id), companyId);
    }

    @Override
    public void sendMsgSync(List<JSONObject> msgs) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void updateSupSyncStatus(Long id, String status) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void disableLinker(Long linkerId) {
        // Sets linker_status to 1 by id in one update, without loading the row or touching other
        // columns.
        super.update(new UpdateWrapper<MatLinkerEntity>().set("linker_status", 1).eq("id", linkerId));
    }
}
