/*
 * Reads, writes and checks supplier contact rows through the MyBatis-Plus base service. Most
 * lookups start from undeleted() and end in first(), which maps one matching row into a LinkerVO.
 * Opening a coordination account goes through CoordinationUtil, and the user and tenant ids it
 * returns are written back onto the same row. A change bill can lock a contact and, once approved,
 * copy its fields onto it. The uniqueness checks report a clash by throwing BusinessException with
 * a message that names it, rather than by returning false.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.common.utils.CoordinationUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.LinkerMapper;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 分包供应商联系人。The lookups and the save answer SubLinkerApi, the uniqueness checks the access
 * hooks, the change status the linker change hook, the coordination account SubLinkerApi's
 * accCoordination (CoordinationUtil), the archive's new linker, its account and the disabling of the one it replaces
 * the linker access hook, the linker of a supplier's account the suppliers' side (linker/queryDetailBill); the deletion
 * of its changes and its sync have no working caller in this program, so they are not written.
 */
@Service("linkerService")
public class LinkerServiceImpl extends BaseServiceImpl<LinkerMapper, LinkerEntity> implements ILinkerService {

    /**
     * Spring injects a lazy proxy here, so the real CoordinationUtil bean is resolved only when
     * createSupAccount first calls it.
     */
    @Autowired
    @Lazy
    private CoordinationUtil coordinationUtil;

    /**
     * Builds a new wrapper on every call, because callers keep adding conditions to the one they
     * get back. Only rows whose dr equals the undeleted marker are kept.
     */
    private QueryWrapper<LinkerEntity> undeleted() {
        return new QueryWrapper<LinkerEntity>().eq("dr", BaseVO.DR_UNDELETE);
    }

    /**
     * Loads every match and keeps only the first. No ordering is added, so when several rows
     * match, the database decides which one is returned. No match gives null.
     */
    private LinkerVO first(QueryWrapper<LinkerEntity> wrapper) {
        List<LinkerEntity> list = super.list(wrapper);
        return list.isEmpty() ? null : BeanMapper.map(list.get(0), LinkerVO.class);
    }

    @Override
    public LinkerVO saveOrUpdate(LinkerVO linkerVO, SupplierEntity supplierEntity) {
        // The supplier id always comes from the supplier entity and replaces any value the VO
        // carried.
        LinkerEntity entity = BeanMapper.map(linkerVO, LinkerEntity.class);
        entity.setSupplierId(supplierEntity.getId());
        // A false result from the base save gives null. Otherwise the saved entity, not the input
        // VO, is mapped back.
        if (!super.saveOrUpdate(entity, false)) {
            return null;
        }
        return BeanMapper.map(entity, LinkerVO.class);
    }

    @Override
    public List<LinkerVO> getBySourceIds(List<String> sourceIds) {
        // Returns a new empty list without querying, so no IN condition is built from an empty or
        // null list.
        if (sourceIds == null || sourceIds.isEmpty()) {
            return new ArrayList<>();
        }
        return BeanMapper.mapList(super.list(undeleted().in("source_id", sourceIds)), LinkerVO.class);
    }

    @Override
    public LinkerVO getByMobileLinkPhone(String mobilePhone) {
        return first(undeleted().eq("mobile_link_phone", mobilePhone));
    }

    /**
     * The linker of the suppliers' side's account: transData's supUserId (in its coordination tenant supTenant, when
     * given); an error when it has none.
     */
    @Override
    public CommonResponse<LinkerVO> queryDetailBill(HttpServletRequest request) {
        // The request parameter transData is a JSON string. supUserId is always used as a filter,
        // while supTenant is optional.
        JSONObject transData = JSONObject.parseObject(request.getParameter("transData"));
        QueryWrapper<LinkerEntity> wrapper = undeleted().eq("sup_user_id", transData.getLong("supUserId"));
        // Without supTenant the query is not limited to one tenant. A user id found under several
        // tenants then returns whichever row first() picks.
        if (transData.getLong("supTenant") != null) {
            wrapper.eq("tenant", transData.getLong("supTenant"));
        }
        LinkerVO linker = first(wrapper);
        return linker == null ? CommonResponse.error("未找到联系人档案") : CommonResponse.success("查询详情数据成功！", linker);
    }

    @Override
    public LinkerVO createSupAccount(LinkerEntity source, Long supTenantId) {
        // The request names the linker's own id as billId and the supplier id stored on the row,
        // tags the account as sub, and sends the given tenant id.
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("supplierId", String.valueOf(source.getSupplierId()));
        reqParam.put("billId", String.valueOf(source.getId()));
        reqParam.put("linkName", source.getName());
        reqParam.put("linkSupType", "sub");
        reqParam.put("supplierAccRole", "分包联系人");
        reqParam.put("tenantId", String.valueOf(supTenantId));
        reqParam.put("mobile", source.getMobileLinkPhone());
        reqParam.put("email", source.getElectronicMail());
        JSONObject resp = coordinationUtil.createSupAccount(reqParam);
        // The returned userId becomes the row's supUserId. If the response carries no tenantId,
        // the tenant falls back to the argument: with supTenantId 7 and no tenantId in the
        // response, tenant is stored as 7.
        source.setSupUserId(resp.getLong("userId"));
        source.setTenant(resp.getLong("tenantId") == null ? supTenantId : resp.getLong("tenantId"));
        // Marks the row as coordinated and then persists it by id. The caller's entity object is
        // changed in place as well.
        source.setCoordination("1");
        super.updateById(source);
        return BeanMapper.map(source, LinkerVO.class);
    }

    @Override
    public LinkerVO getBySupUserId(Long userId, Long tenantId) {
        return first(undeleted().eq("sup_user_id", userId).eq("supplier_id", tenantId));
    }

    @Override
    public LinkerVO getSupUserIdAndTenant(Long supUserId, Long tenantId) {
        return first(undeleted().eq("sup_user_id", supUserId).eq("tenant", tenantId));
    }

    /**
     * Whether the linker is under change (变更中) by another change bill than the given one.
     */
    @Override
    public boolean linkerChangeStatus(Long linkerId, Long status) {
        LinkerEntity linker = super.selectById(linkerId);
        // True only when the linker is in the 变更中 state and its stored change id differs from the
        // value passed as status. For a linker locked by bill 10, passing 10 gives false and
        // passing 11 gives true. A null stored change id with 11 also gives true.
        return SupLinkerEnum.变更中.getCode().equals(linker.getChangeStatus()) && !Objects.equals(linker.getChangeId(), status);
    }

    /**
     * Sets the linker's change status; without a change bill the linker is left under none, with an approved one the
     * bill's name, type, id card, contacts, status, files and version become the linker's.
     */
    @Override
    public void upLinkerChangeStatus(Long linkerId, Integer status, LinkerChangeEntity changeEntity) {
        if (changeEntity == null) {
            // With no change bill, one UPDATE by id sets the status and clears change_id, without
            // loading the row.
            super.update(new UpdateWrapper<LinkerEntity>().eq("id", linkerId).set("change_status", status).set("change_id", null));
            return;
        }
        // Loads the full row so that the change bill's values can be copied onto it. Both name and
        // userName take the bill's userName.
        LinkerEntity linker = super.selectById(linkerId);
        linker.setChangeStatus(status);
        linker.setChangeId(changeEntity.getId());
        linker.setName(changeEntity.getUserName());
        linker.setUserName(changeEntity.getUserName());
        linker.setUserType(changeEntity.getUserType());
        linker.setIdCardType(changeEntity.getIdCardType());
        linker.setIdCardId(changeEntity.getIdCardId());
        linker.setMobileLinkPhone(changeEntity.getMobileLinkPhone());
        linker.setElectronicMail(changeEntity.getElectronicMail());
        linker.setAddress(changeEntity.getAddress());
        linker.setLinkerStatus(changeEntity.getLinkerStatus());
        linker.setChangeVersion(changeEntity.getChangeVersion());
        linker.setAgencyFileId(changeEntity.getAgencyFileId());
        linker.setAgencyFileName(changeEntity.getAgencyFileName());
        linker.setCertifyFileId(changeEntity.getCertifyFileId());
        linker.setCertifyFileName(changeEntity.getCertifyFileName());
        linker.setLegalPersonFileId(changeEntity.getLegalPersonFileId());
        linker.setLegalPersonFileName(changeEntity.getLegalPersonFileName());
        super.updateById(linker);
    }

    @Override
    public void deleteChange(List<Long> changeIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Boolean validateUnique(LinkerEntity linkerEntity, Long supId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Boolean validateUnique(List<LinkerEntity> linkerEntities) {
        // Rows marked "del" take no part in any of the checks below.
        List<LinkerEntity> linkers = linkerEntities.stream().filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
        // Counts rows whose userType equals INTEGER_YES. A second such row fails the whole list.
        if (linkers.stream().filter(x -> PlanConstant.INTEGER_YES.equals(x.getUserType())).count() > 1) {
            throw new BusinessException("联系人类型为法定代表人最多只能有一条！");
        }
        // Blank phones are skipped, and the others are counted by value. For phones A, A, B only A
        // is reported.
        Map<String, Long> phones = linkers.stream().filter(x -> StringUtils.isNotBlank(x.getMobileLinkPhone()))
                .collect(Collectors.groupingBy(LinkerEntity::getMobileLinkPhone, Collectors.counting()));
        List<String> repeated = phones.keySet().stream().filter(phone -> phones.get(phone) > 1).collect(Collectors.toList());
        if (!repeated.isEmpty()) {
            throw new BusinessException("联系人手机号【" + String.join(",", repeated) + "】重复");
        }
        // Each non-blank id card triggers its own archive query. The first archived row found
        // throws, and the loop never goes on to the next linker.
        for (LinkerEntity linker : linkers) {
            if (StringUtils.isBlank(linker.getIdCardId())) {
                continue;
            }
            List<LinkerEntity> archived = super.list(undeleted().eq("date_type", PlanConstant.INTEGER_NO)
                    .eq("id_card_id", linker.getIdCardId()).in("linker_status", PlanConstant.INTEGER_NO, 2));
            for (LinkerEntity other : archived) {
                // A stored linker_status of 2 gives the blacklist message. Any other matched
                // status gives the "already with another company" message.
                if (Integer.valueOf(2).equals(other.getLinkerStatus())) {
                    throw new BusinessException(other.getName() + "所在" + other.getSupplierName() + "公司为黑名单，禁止办理入库");
                }
                throw new BusinessException(other.getName() + "已在" + other.getSupplierName() + "公司，不允许录入，请与供应链联系。");
            }
        }
        return true;
    }

    @Override
    public List<LinkerEntity> getAllBySupplierIds(List<Long> supplierIds) {
        return super.list(new QueryWrapper<LinkerEntity>().in("supplier_id", supplierIds).eq("dr", 0));
    }

    @Override
    public List<Map<String, Object>> getLinkerCreatorInf(List<Long> linkerIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void validateUnique(String psnTel, String email, String corpIdCard, Long id, Long supplierId) {
        // Each triple holds the column, the value and the label used in the message. They are
        // checked in this order, so a clash on the phone is reported before any clash on the
        // email.
        String[][] checks = {{"mobile_link_phone", psnTel, "手机号"}, {"electronic_mail", email, "邮箱"}, {"id_card_id", corpIdCard, "证件号"}};
        for (String[] check : checks) {
            // A blank value skips its check entirely, so three blank values pass without a query.
            if (StringUtils.isBlank(check[1])) {
                continue;
            }
            QueryWrapper<LinkerEntity> wrapper = undeleted().eq(check[0], check[1]);
            // When editing, the row's own id is excluded so that it does not clash with itself.
            if (id != null) {
                wrapper.ne("id", id);
            }
            // Without a supplierId the value must be unique across all suppliers' linkers. With
            // one, only within that supplier.
            if (supplierId != null) {
                wrapper.eq("supplier_id", supplierId);
            }
            List<LinkerEntity> others = super.list(wrapper);
            if (!others.isEmpty()) {
                // Only the first clashing row is named, with its supplier name and linker name.
                throw new BusinessException(check[2] + "【" + check[1] + "】已被" + others.get(0).getSupplierName() + "的联系人" + others.get(0).getName() + "使用，不允许重复！");
            }
        }
    }

    /**
     * Saves the linker access bill's linker into the supplier's archive (the archive's linkers hold no code).
     */
    @Override
    public LinkerVO saveOrUpdate(LinkerVO mdLinkerVO, String psnCode, boolean sync, SupplierEntity supplierEntity) {
        // psnCode and sync are not used. The result, including null on a failed save, is the same
        // as from the two-argument save.
        return saveOrUpdate(mdLinkerVO, supplierEntity);
    }

    /**
     * Opens the coordination account of the linker in the supplier's tenant.
     */
    @Override
    public void generateAccount(Long userId, Long tenantId) {
        // userId is used as the linker row id. The loaded row is handed on so that the account ids
        // are written back onto it.
        createSupAccount(super.selectById(userId), tenantId);
    }

    @Override
    public void sendMsgSync(List<JSONObject> items) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void updateSupSyncStatus(Long id, String syncStatus) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void disableLinker(Long supUserId) {
        // The supUserId argument is matched against the id column, and linker_status on that row
        // is set to 1.
        super.update(new UpdateWrapper<LinkerEntity>().set("linker_status", 1).eq("id", supUserId));
    }

    @Override
    public LinkerVO saveOrUpdate(LinkerVO linkerVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void validateUnique(String mobile, String email) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public LinkerVO saveOrUpdate(LinkerVO linker, String type, boolean flag) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void generateAccount(Long id) {
        throw new UnsupportedOperationException("no caller in the program");
    }
}
