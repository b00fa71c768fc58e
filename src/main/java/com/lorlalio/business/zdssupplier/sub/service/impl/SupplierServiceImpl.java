/*
 * Keeps subcontractor archives and links them to two outside systems. The coordination platform is
 * reached through CoordinationUtil for tenants and through ILinkerService for linker accounts; the
 * ERP is reached through ZdsReqUtil. syncSupplierChangeToErp loads a subcontractor, builds one ERP
 * row with its linker, bank and manager lists in erpRow, and records the outcome on the
 * subcontractor and its linkers. sendToErpAsync runs that sync off the caller's thread, after the
 * caller's commit. initCooInfo runs createSupTenant before opening linker accounts, because those
 * accounts are opened in the tenant it sets.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zds.archive.bean.BankCategoryEntity;
import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.business.zds.archive.bean.SubTypeManagerEntity;
import com.lorlalio.business.zds.archive.service.IBankCategoryService;
import com.lorlalio.business.zds.archive.service.IBankService;
import com.lorlalio.business.zds.archive.service.ISubTypeManagerService;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdssupplier.common.utils.CoordinationUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.ErpLinkerCardTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierBankEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierMapper;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSectorVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 分包供应商。The controllers of this program read suppliers through the base service only; the change bills
 * take its approvers (the managers of its leading profession), check a name and credit code against the other
 * subcontractors, reads the affiliated ones and pushes one to the ERP (erp.reqHost) with its linkers, banks and
 * managers; the approved access bill files a new one with its rows and opens its coordination tenant (CoordinationUtil)
 * and its linkers' accounts, as the opening of a linker's account does. The supplier's own bill has no working caller
 * here, so it is not written.
 */
@Service("supplierService")
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {

    /**
     * Instance logger named after the runtime class; both the sync's ERP rejections and the async
     * push's exceptions are written here.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISubTypeManagerService subTypeManagerService;

    @Autowired
    private IBankService bankService;

    @Autowired
    private IBankCategoryService bankCategoryService;

    /**
     * Like linkerService below, injected as a lazy proxy and resolved on first use, not when this
     * service is built.
     */
    @Autowired
    @Lazy
    private CoordinationUtil coordinationUtil;

    @Autowired
    @Lazy
    private ILinkerService linkerService;

    @Override
    public String sendMq(String topic, String message) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public SupplierVO saveOrUpdate(SupplierVO supplierVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public CommonResponse<IPage<SupplierVO>> queryListBill(HttpServletRequest request) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    /**
     * The subcontractor whose coordination tenant is transData's tenant, with its rows; none when it has no archive here.
     */
    @Override
    public CommonResponse<SupplierEntity> queryDetailBill(HttpServletRequest request) {
        Long tenant = JSONObject.parseObject(request.getParameter("transData")).getLong("tenant");
        List<SupplierEntity> list = super.list(new QueryWrapper<SupplierEntity>().eq("tenant", tenant).eq("dr", BaseVO.DR_UNDELETE));
        // The listed row serves only for its id; the answer is reloaded with selectById, and when
        // several rows match, the first one wins.
        return list.isEmpty() ? CommonResponse.error("未找到分包供应商档案") : CommonResponse.success("查询详情数据成功！", super.selectById(list.get(0).getId()));
    }

    @Override
    public TenantVO createSupTenant(SupplierEntity entity) {
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("supplierId", String.valueOf(entity.getId()));
        reqParam.put("supplierName", entity.getName());
        reqParam.put("supplierType", "sub");
        reqParam.put("socialCreditCode", entity.getSocialUnifiedCreditCode());
        // The coordination service creates the tenant; its id becomes the subcontractor's tenant
        // and its enterprise id the system id.
        TenantVO tenantVO = coordinationUtil.createSupTenant(reqParam);
        entity.setCoordination("1");
        entity.setTenant(tenantVO.getId());
        // reqParam holds no systemId entry, so a tenant without an enterprise id leaves the system
        // id null.
        entity.setSystemId(tenantVO.getEnterpriseId() == null ? reqParam.get("systemId") : String.valueOf(tenantVO.getEnterpriseId()));
        // Only the tenant's columns: the ERP push of a new subcontractor writes its status beside this.
        super.update(new UpdateWrapper<SupplierEntity>().eq("id", entity.getId()).set("coordination", entity.getCoordination())
                .set("tenant", entity.getTenant()).set("system_id", entity.getSystemId()));
        // The entity passed in is changed in place, and initCooInfo relies on that to open linker
        // accounts in the new tenant.
        return tenantVO;
    }

    /**
     * The subcontractor whose coordination tenant is supTenantId; null when none.
     */
    @Override
    public SupplierVO getByTenantId(Long supTenantId) {
        List<SupplierEntity> list = super.list(new QueryWrapper<SupplierEntity>().eq("tenant", supTenantId).eq("dr", BaseVO.DR_UNDELETE));
        // No ordering is applied, so the first of several matching rows is whichever the database
        // returns first.
        return list.isEmpty() ? null : BeanMapper.map(list.get(0), SupplierVO.class);
    }

    @Override
    public List<SupplierEntity> getAllByThirdSourceIds(ArrayList thirdSourceIds) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Boolean validateUnique(String name, String socialUnifiedCreditCode, Long id, String thirdId) {
        QueryWrapper<SupplierEntity> wrapper = new QueryWrapper<>();
        // The name and credit-code tests sit in one bracket so that the id exclusion below applies
        // to both: name "A", code "X" and id 5 give (name = 'A' OR social_unified_credit_code =
        // 'X') AND id <> 5. A blank code tests the name alone.
        wrapper.and(w -> {
            w.eq("name", name);
            if (StringUtils.isNotBlank(socialUnifiedCreditCode)) {
                w.or().eq("social_unified_credit_code", socialUnifiedCreditCode);
            }
        });
        // A null id means a new subcontractor, so every row counts; with an id, the subcontractor
        // does not clash with itself.
        if (id != null) {
            wrapper.ne("id", id);
        }
        // No dr condition is added, so rows count whatever their deletion flag.
        List<SupplierEntity> same = super.list(wrapper);
        if (!same.isEmpty()) {
            // thirdId leads the message as the action's name (saveOrUpdateSupInfo passes 保存); when
            // nothing clashes the method always returns true.
            throw new BusinessException(thirdId + "失败，分包商【" + same.get(0).getName() + "】已使用该名称或统一社会信用代码！");
        }
        return true;
    }

    /**
     * Pushes the subcontractor with its linkers, banks and managers to the ERP: to its add path while the ERP does not
     * hold it (no ERP update stamp yet), else to its change path, under its ERP id. On success it keeps its ERP id and
     * stamp and it and its linkers are synced; else it is marked failed and the ERP's reason is returned.
     */
    @Override
    public String syncSupplierChangeToErp(SupplierSyncErpParamVO syncErpParamVO) {
        SupplierEntity supplier = super.selectById(syncErpParamVO.getSupplierId());
        // The ERP key is derived once from the database id and stored before the push, so the row
        // and its children keep the same key on every later push, even after a failed one.
        if (StringUtils.isBlank(supplier.getThirdSourceId())) {
            supplier.setThirdSourceId(ZdsReqUtil.changeLongToGUID(supplier.getId()));
            super.update(new UpdateWrapper<SupplierEntity>().eq("id", supplier.getId()).set("third_source_id", supplier.getThirdSourceId()));
        }
        // One stamp is sent as SYS_LAST_UPD and, on success, stored as sys_last_upd, so both sides
        // hold the same time.
        String stamp = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        // A null answer from pushToErp is taken as success; any other text is the ERP's reason.
        String msg = ZdsReqUtil.pushToErp(StringUtils.isBlank(supplier.getSysLastUpd()) ? PlanConstant.分包供应商新增同步ERP地址
                : PlanConstant.分包供应商变更同步ERP地址, Collections.singletonList(erpRow(supplier, stamp, syncErpParamVO.getOperatorName())));
        // The stamp is written only on success. A failed first push therefore leaves sys_last_upd
        // blank, and the next attempt uses the add path again rather than the change path.
        super.update(new UpdateWrapper<SupplierEntity>().eq("id", supplier.getId()).set(msg == null, "sys_last_upd", stamp)
                .set("sync_erp_status", msg == null ? PlanConstant.同步成功 : PlanConstant.ERP处理失败));
        if (msg == null) {
            // Every linker row with this supplier_id is marked synced in one update.
            linkerService.update(new UpdateWrapper<LinkerEntity>().eq("supplier_id", supplier.getId()).set("sync_erp_status", PlanConstant.同步成功));
        } else {
            logger.error("分包商id-{}，{}推送ERP失败：{}", supplier.getId(), syncErpParamVO.getSyncType(), msg);
        }
        return msg;
    }

    /**
     * The subcontractor's key sid is each child's Main_FK, which ties all three lists to the head
     * row.
     */
    private JSONObject erpRow(SupplierEntity supplier, String stamp, String operatorName) {
        String sid = supplier.getThirdSourceId();
        JSONObject row = new JSONObject();
        row.put("C_PS_SubContractorInfoOID", sid);
        row.put("Ma_id", supplier.getCode());
        row.put("CompanyName", supplier.getName());
        row.put("CreditCode", supplier.getSocialUnifiedCreditCode());
        row.put("Company_Level", supplier.getCompanyGrade());
        row.put("CompanyStatus", supplier.getCompanyState());
        row.put("InfoType", supplier.getErpType());
        row.put("Division_Name", supplier.getCorpErpName());
        row.put("Division_Sid", supplier.getCorpSid());
        row.put("AffiliatedCompany", supplier.getAffiliatedCompanyName());
        row.put("AffiliatedCompanySid", supplier.getAffiliatedCompanySid());
        row.put("DepProfession", supplier.getDepProfessionName());
        row.put("DepProfessionSid", supplier.getDepProfessionSid());
        row.put("MajorSid", supplier.getMajorSid());
        row.put("ProfessionSid", supplier.getProfessionSid());
        row.put("Register_Name", supplier.getErpRegisterName());
        row.put("SYS_CreatedBy", supplier.getErpCreatorSid());
        // A missing create time is sent as null rather than formatted.
        row.put("SYS_Created", supplier.getCreateTime() == null ? null : DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", supplier.getCreateTime()));
        row.put("SYS_LAST_UPD", stamp);
        row.put("SYS_LAST_UPDBy", operatorName);
        JSONArray linkers = new JSONArray();
        for (LinkerEntity linker : supplier.getLinkerList()) {
            JSONObject item = new JSONObject();
            // A linker's key is always derived from its id; the banks and managers below prefer a
            // stored third-party id and derive one only when it is blank.
            item.put("C_PS_SubContractorLinkerOID", ZdsReqUtil.changeLongToGUID(linker.getId()));
            item.put("Main_FK", sid);
            item.put("LinkerName", linker.getName());
            item.put("Mobile", linker.getMobileLinkPhone());
            // Card types are translated from this system's codes to the ERP's codes through
            // ErpLinkerCardTypeEnum.
            item.put("CardType", ErpLinkerCardTypeEnum.getCodeByElCode(linker.getIdCardType()));
            item.put("CardNo", linker.getIdCardId());
            item.put("Email", linker.getElectronicMail());
            item.put("Address", linker.getAddress());
            item.put("UserType", linker.getUserType());
            item.put("LinkerStatus", linker.getLinkerStatus());
            linkers.add(item);
        }
        row.put("LinkerList", linkers);
        JSONArray banks = new JSONArray();
        for (SupplierBankEntity bank : supplier.getBankList()) {
            JSONObject item = new JSONObject();
            item.put("C_PS_SubContractorBankOID", StringUtils.defaultIfBlank(bank.getBankThirdSourceId(), ZdsReqUtil.changeLongToGUID(bank.getId())));
            item.put("Main_FK", sid);
            item.put("BankAccount", bank.getBankNumber());
            item.put("BankName", bank.getBankName());
            item.put("BankNameSid", bank.getBankCategorySid());
            item.put("OpenBank", bank.getOpenBank());
            item.put("OpenBankSid", bank.getBankSid());
            item.put("BankLineNumber", bank.getBankLineNumber());
            banks.add(item);
        }
        row.put("BankList", banks);
        JSONArray managers = new JSONArray();
        for (SupplierManagerEntity manager : supplier.getManagerList()) {
            JSONObject item = new JSONObject();
            item.put("C_PS_SubContractorManagerOID", StringUtils.defaultIfBlank(manager.getThirdSourceId(), ZdsReqUtil.changeLongToGUID(manager.getId())));
            item.put("Main_FK", sid);
            // A manager with a blank user group is looked up as "managerList" in the mapping that
            // gives the ERP manager type.
            item.put("ManagerType", PlanConstant.EL_SUB_MANAGER_TYPE_TO_ERP_MAPPING.get(StringUtils.defaultIfBlank(manager.getUserGroup(), "managerList")));
            item.put("ManagerName", manager.getProjectManagerName());
            item.put("Mobile", manager.getMobileLinkPhone());
            item.put("CardType", ErpLinkerCardTypeEnum.getCodeByElCode(manager.getIdCardType()));
            item.put("CardNo", manager.getIdCardId());
            item.put("CertificateNumber", manager.getUserCertificateNumber());
            managers.add(item);
        }
        row.put("ManagerList", managers);
        return row;
    }

    @Override
    public JSONArray getSupplierApprList(Long id) {
        SupplierEntity supplier = super.getById(id);
        JSONArray resp = new JSONArray();
        // Only the first profession id counts: "12, 34" gives 12 after trimming. A blank value
        // returns an empty array, and a non-numeric one throws NumberFormatException from
        // Long.parseLong.
        if (StringUtils.isNotBlank(supplier.getDepProfessionId())) {
            for (SubTypeManagerEntity manager : subTypeManagerService.getAllBySubTypeIds(
                    Arrays.asList(Long.parseLong(supplier.getDepProfessionId().split(",")[0].trim())))) {
                JSONObject obj = new JSONObject();
                // Each manager of that type becomes one {userId, userName} object.
                obj.put("userId", manager.getManagerId());
                obj.put("userName", manager.getManagerName());
                resp.add(obj);
            }
        }
        return resp;
    }

    @Override
    public void syncSupplierErpSid(Long sid) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public JSONObject getSupErpInfo(Long sid) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    /**
     * Files the subcontractor with its linkers, managers, banks, certificates and files when no other one holds its
     * name or credit code. A bank takes the ERP ids of its opening bank and bank category by name, as the change
     * bill's write-back gives them. Returns the subcontractor as stored.
     */
    @Override
    public SupplierVO saveOrUpdateSupInfo(SupplierVO supplierVO, boolean isSync) {
        SupplierEntity entity = BeanMapper.map(supplierVO, SupplierEntity.class);
        // Runs first, so a name or credit code already in use throws before any lookup or write.
        validateUnique(entity.getName(), entity.getSocialUnifiedCreditCode(), entity.getId(), "保存");
        // The names of all bank rows are gathered, so banks and categories are each looked up in a
        // single call.
        Map<String, BankEntity> bankNameMap = bankService.getAllMapByNames(entity.getBankList().stream().map(SupplierBankEntity::getOpenBank).collect(Collectors.toList()));
        Map<String, BankCategoryEntity> bankCategoryNameMap = bankCategoryService.getAllMapByNames(entity.getBankList().stream().map(SupplierBankEntity::getBankName).collect(Collectors.toList()));
        for (SupplierBankEntity bank : entity.getBankList()) {
            // Only a blank id is filled, and only when the name is found; an id that was already
            // given is kept.
            if (StringUtils.isBlank(bank.getBankSid()) && bankNameMap.containsKey(bank.getOpenBank())) {
                bank.setBankSid(bankNameMap.get(bank.getOpenBank()).getSourceId());
            }
            if (StringUtils.isBlank(bank.getBankCategorySid()) && bankCategoryNameMap.containsKey(bank.getBankName())) {
                bank.setBankCategorySid(bankCategoryNameMap.get(bank.getBankName()).getSourceId());
            }
        }
        super.saveOrUpdate(entity, false);
        // Reloaded by the id the save left on the entity, so the answer shows the stored state
        // rather than the input.
        return BeanMapper.map(super.selectById(entity.getId()), SupplierVO.class);
    }

    /**
     * Opens the coordination tenant of the subcontractor when it has none, then an account for each of its linkers
     * that has none.
     */
    @Override
    public void initCooInfo(Long id) {
        SupplierEntity supplier = super.selectById(id);
        // "1" marks a tenant as already opened, so a repeated call does not open another.
        if (!"1".equals(supplier.getCoordination())) {
            createSupTenant(supplier);
        }
        // The loop uses the tenant that createSupTenant set on this same object; linkers that
        // already have a user id are skipped, so a rerun opens only the missing accounts.
        for (LinkerEntity linker : supplier.getLinkerList()) {
            if (linker.getSupUserId() == null) {
                linkerService.createSupAccount(linker, supplier.getTenant());
            }
        }
    }

    @Override
    public List<SupplierEntity> getAllByIds(List<Long> ids) {
        // An empty id list returns an empty, modifiable list without running a query.
        return ids.isEmpty() ? new ArrayList<>() : super.listByIds(ids);
    }

    /**
     * The ERP sync runs beside the caller, once the caller's transaction has committed what it pushes: its failure is
     * logged and leaves the caller's work standing.
     */
    @Override
    public void sendToErpAsync(SupplierSyncErpParamVO curSupErpVO) {
        // supplyAsync with no executor runs the sync on the common ForkJoinPool. whenComplete logs
        // only thrown exceptions, because an ERP rejection is already logged inside the sync.
        Runnable push = () -> CompletableFuture.supplyAsync(() -> syncSupplierChangeToErp(curSupErpVO)).whenComplete((msg, e) -> {
            if (e != null) {
                logger.error("分包商id-{}推送ERP失败", curSupErpVO.getSupplierId(), e);
            }
        });
        // With no transaction synchronization active there is no commit to wait for, so the push
        // starts at once.
        if (!TransactionSynchronizationManager.isSynchronizationActive()) {
            push.run();
            return;
        }
        // afterCommit is called only when the transaction commits, so after a rollback nothing is
        // pushed.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void afterCommit() {
                push.run();
            }
        });
    }

    @Override
    public List<SupplierSectorVO> getSupplierSectorData() {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public List<SupplierVO> getSyncList() {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public void updateSyncResult(Long id, String responseResult) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public CommonResponse<String> syncErpSupplierRisk(SupplierVO vo) {
        throw new UnsupportedOperationException("no caller in the program");
    }
}
