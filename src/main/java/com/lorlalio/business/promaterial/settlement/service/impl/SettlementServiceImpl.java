/*
 * Manages material (settlementType 0) and concrete (settlementType 1) purchase settlement bills on
 * top of the MyBatis-Plus base service. Saving validates a bill against its contract and then, in
 * this order, stores it, pushes its own figures to target cost, marks the linked stock flows and
 * reconciliation rows as settled, and records actual cost; deletion undoes these links and
 * withdraws the cost entries before removing the bills. Other entry points push or void a bill at
 * a supplier's linked system under a Redis lock keyed by bill type and id, write back the
 * supplier's signature, sync the settlement pool and keep the contract pool's cumulative totals
 * current. checkParams gathers warnings from org-level control parameters, price checks and the
 * target-cost service and reduces them to one result, the first of alert, warn and none that has
 * messages. Query methods build a contract's settlement history, ratios and merged print rows.
 */
package com.lorlalio.business.promaterial.settlement.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.pro.income.api.IProincomeContractApi;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.bean.ConcreteCheckEntity;
import com.lorlalio.business.promaterial.check.service.ICheckService;
import com.lorlalio.business.promaterial.check.service.IConcreteCheckService;
import com.lorlalio.business.promaterial.contract.bean.ContractDetailEntity;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.enums.ChangeTypeEnum;
import com.lorlalio.business.promaterial.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.contract.vo.ContractDetailVO;
import com.lorlalio.business.promaterial.contract.vo.ContractVO;
import com.lorlalio.business.promaterial.enums.BillPushStatusEnum;
import com.lorlalio.business.promaterial.pricelib.service.IPriceHistoryService;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialCostPriceApiVO;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialCostPriceCheckTypeEnum;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialPriceCheckTypeEnum;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationDetailEntity;
import com.lorlalio.business.promaterial.reconciliation.service.IReconciliationDetailService;
import com.lorlalio.business.promaterial.settlement.bean.SettlementCollectEntity;
import com.lorlalio.business.promaterial.settlement.bean.SettlementDetailEntity;
import com.lorlalio.business.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.promaterial.settlement.bean.SettlementFeeEntity;
import com.lorlalio.business.promaterial.settlement.mapper.SettlementMapper;
import com.lorlalio.business.promaterial.settlement.service.ISettlementCollectService;
import com.lorlalio.business.promaterial.settlement.service.ISettlementDetailService;
import com.lorlalio.business.promaterial.settlement.service.ISettlementFeeService;
import com.lorlalio.business.promaterial.settlement.service.ISettlementService;
import com.lorlalio.business.promaterial.settlement.vo.ContractFlagEnum;
import com.lorlalio.business.promaterial.settlement.vo.ContractSettlementRecordVO;
import com.lorlalio.business.promaterial.settlement.vo.PrintSettlementDetailVO;
import com.lorlalio.business.promaterial.settlement.vo.PrintSettlementFeeVO;
import com.lorlalio.business.promaterial.settlement.vo.SettlementDetailVO;
import com.lorlalio.business.promaterial.settlement.vo.SettlementFeeVO;
import com.lorlalio.business.promaterial.settlement.vo.SettlementRecordVO;
import com.lorlalio.business.promaterial.settlement.vo.SettlementVO;
import com.lorlalio.business.promaterial.settlement.vo.SupSettlementCollectVO;
import com.lorlalio.business.promaterial.settlement.vo.SupSettlementDetailVO;
import com.lorlalio.business.promaterial.settlement.vo.SupSettlementFeeVO;
import com.lorlalio.business.promaterial.settlement.vo.SupSettlementVO;
import com.lorlalio.business.promaterial.utils.CommonUtils;
import com.lorlalio.business.store.api.IAccountSettleApi;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.business.store.vo.StoreApiVO;
import com.lorlalio.business.targetcost.api.IDutyApi;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.CostCtrlDetailVO;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.business.temporary.settlement.api.ITemporarySettlementApi;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @Description 结算表服务实现类
 */
@Service("settlementService")
public class SettlementServiceImpl extends BaseServiceImpl<SettlementMapper, SettlementEntity> implements ISettlementService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Generates the bill code for a new settlement in saveOrUpdate; an unsuccessful response stops
     * the save before anything is written.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;


    /**
     * Instance logger; most remote calls below log their request and response through it, so
     * failures can be traced from the logs.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill-code rule passed to the code generator when a material settlement (settlementType 0) is
     * created.
     */
    private static final String BILL_CODE_C = "JS_CODE";

    /**
     * Bill-code rule passed to the code generator when a concrete settlement (settlementType 1) is
     * created.
     */
    private static final String BILL_CODE_H = "SHAHUN";

    /**
     * Supplies the current user's name written on each actual-cost entry in saveCost, so a user
     * context must exist when saving or pushing cost.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Source of contract headers and detail rows for the material check in saveOrUpdate, the pool
     * conversion, the control checks and targetCost, and also runs the cost-price check.
     */
    @Autowired
    private IContractService contractService;

    /**
     * Collect rows of a settlement; delCollect removes them before an edited bill is saved again.
     */
    @Autowired
    private ISettlementCollectService settlementCollectService;

    /**
     * Stock-side API that changes the settle state of stock flows: updateAccount calls it with
     * settleFlag 1 after a save, deleteAccount with settleFlag 0 on delete or when rows are
     * removed during an edit.
     */
    @Autowired
    private IAccountSettleApi accountSettleApi;

    /**
     * Reconciliation detail rows referenced by settlement rows; uapdeRD sets their
     * reconciliationState to 1 or 0.
     */
    @Autowired
    private IReconciliationDetailService reconciliationDetailService;

    /**
     * Provides this system's own code, which both supplier-facing methods fetch before sending
     * anything and store on the bill as systemId.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * Contract pool; updateContractPoolSettle writes cumulative settled amounts and, for final
     * bills, the performance status into it.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * Actual-cost ledger: saveSubject records the entries built by saveCost, deleteSubject removes
     * a bill's entries when the bill is deleted.
     */
    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private IPriceHistoryService priceHistoryService;

    /**
     * Connections for the per-bill Redis locks; every connection borrowed by the push, void and
     * sign methods is closed through releaseLock in a finally block.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Transport to a supplier's linked system, used with files for the bill push and without files
     * for the void notice.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Settlement pool API: pushSettleToPool saves or updates an entry, delSettleFromPool deletes
     * it by source id.
     */
    @Autowired
    private ISettlePoolApi settlePoolApi;

    @Autowired
    private ISettlementFeeService settlementFeeService;

    /**
     * Injected reference to this service's own bean; targetCost lists the contract's settlements
     * through it instead of through super.
     */
    @Autowired
    private ISettlementService settlementService;

    /**
     * Detail rows of settlements, read directly by targetCost and the print query across several
     * bills at once.
     */
    @Autowired
    private ISettlementDetailService settlementDetailService;

    /**
     * Looks up material categories so target-cost detail entries carry the category inner code and
     * code.
     */
    @Autowired
    private IShareMaterialApi materialApi;
    /**
     * Returns, for a parameter code and org, the list of org entries with roleValue, controlType
     * and orgName; every control check below throws when this call fails or returns null data.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Value stored under each Redis lock key by tryLock and passed again to releaseLock; the push,
     * void and signing methods all use this same value.
     */
    private final String OPERATE = "SETTLMENT_JS";

    /**
     * Host prefixed to the front-end card links that go to target cost; the paths appended to it
     * have no leading slash, unlike the relative links built in saveCost and pushSettleToPool.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * Target-cost service: aggPush records a bill's figures, aggDel withdraws them, ctrlCheckVO
     * and ctrlCost run the target and subject cost controls inside checkParams.
     */
    @Autowired
    private IExecutionApi executionApi;

    /**
     * Tells costProjectCheckParams whether the project has a target duty cost prepared.
     */
    @Autowired
    private IDutyApi dutyApi;

    /**
     * Gives the project's latest effective construction contract, whose amount bounds no-contract
     * spending in checkParamsConstruction.
     */
    @Autowired
    private IProincomeContractApi proincomeContrantApi;

    /**
     * Gives the project's temporary equipment settlement amount, added to the no-contract total in
     * checkParamsConstruction.
     */
    @Autowired
    private ITemporarySettlementApi temporarySettlementApi;

    /**
     * Material check bills; updateContractId writes a contract onto them when their no-contract
     * rows are settled on a contract bill, and clears it again on release.
     */
    @Autowired
    private ICheckService checkService;

    /**
     * Concrete check bills, updated by updateContractId with the same id filter as the material
     * check bills.
     */
    @Autowired
    private IConcreteCheckService concreteCheckService;

    /**
     * Relative path on the supplier's linked system that receives a pushed settlement together
     * with its detail, fee and collect rows and its attachments.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/settlement/saveSettlement";

    /**
     * 物资采购结算单
     */
    private static final String MBILL_TYPE = "BT220309000000003";

    /**
     * 混凝土采购结算单
     */
    private static final String CBILL_TYPE = "BT220316000000005";


    /**
     * 物资采购结算单 过程结算-金额
     */
    private static final String M_PARAM_CODE_GC = "P-261sG051";
    /**
     * 物资采购结算单 最终结算-金额
     */
    private static final String M_PARAM_CODE_ZZ = "P-g9oJ340151";

    /**
     * 混凝土结算单 过程结算-金额
     */
    private static final String C_PARAM_CODE_GC = "P-p52jnO52";
    /**
     * 混凝土结算单 最终结算-金额
     */
    private static final String C_PARAM_CODE_ZZ = "P-4472DH0153";

    /**
     * 物资采购结算单 过程结算-数量
     */
    private static final String MN_PARAM_CODE_GC = "P-o0ydgH53";
    /**
     * 物资采购结算单 最终结算-数量
     */
    private static final String MN_PARAM_CODE_ZZ = "P-Zvb6nF0152";

    /**
     * 混凝土结算单 过程结算-数量
     */
    private static final String CN_PARAM_CODE_GC = "P-6lY70054";
    /**
     * 混凝土结算单 最终结算-数量
     */
    private static final String CN_PARAM_CODE_ZZ = "P-7Fq3830154";

    /**
     * 单次无合同采购结算金额超过设置金额
     */
    private static final String NO_CONTRACT_PARAM_CODE = "P-0w8vi00147";

    /**
     * 无合同结算金额超过设置金额
     */
    private static final String NO_CONTRACT_SUPPLIER_PARAM_CODE = "P-r958420148";

    /**
     * 无合同结算、临机费用超施工合同额
     */
    private static final String CHECK_MNY_CON_CODE = "P-5E2vV80145";

    /**
     * Builds the settlement history of one contract: every undeleted bill in state 1 or 3, oldest
     * first, their summed settlementTaxMny and its ratio to the contract's tax-inclusive amount.
     * Example: a contract of 200,000 with bills of 50,000 and 30,000 gives a total of 80,000 and a
     * ratio of 0.40000000 (eight decimals, half-up). flag is true when the contract has no
     * undeleted bill with signatureType 1 in any state; flagTwo is true when it has no undeleted
     * signatureType 0 bill outside states 1 and 3.
     */
    @Override
    public SettlementRecordVO querySettleRecord(Long contractId) {
        SettlementRecordVO vo = new SettlementRecordVO();
        ContractEntity contractEntity = contractService.selectById(contractId);
        vo.setContractId(contractId);
        vo.setContractTaxMny(contractEntity.getContractTaxMny());

        LambdaQueryWrapper<SettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettlementEntity::getContractId, contractId);
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.in(SettlementEntity::getBillState, new Object[]{1, 3});
        wrapper.orderByAsc(BaseEntity::getCreateTime);
        List<SettlementEntity> list = super.list(wrapper);
        //转换为VO
        List<SettlementVO> vos = BeanMapper.mapList(list, SettlementVO.class);
        if (CollectionUtils.isNotEmpty(vos)) {
            // Bills without settlementTaxMny are filtered out so the reduction never adds a null;
            // an empty list after filtering still sums to zero.
            BigDecimal totalSettlementTaxMny = vos.stream().filter(e -> e.getSettlementTaxMny() != null).map(SettlementVO::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            vo.setTotalSettlementTaxMny(totalSettlementTaxMny);//计算累计已结算金额
        } else {
            vo.setTotalSettlementTaxMny(BigDecimal.ZERO);
        }
        // A null or zero contract amount yields a ratio of zero instead of a division by zero.
        if (vo.getContractTaxMny() != null && BigDecimal.ZERO.compareTo(vo.getContractTaxMny()) != 0) {
            vo.setSettleRatio(vo.getTotalSettlementTaxMny().divide(vo.getContractTaxMny(), 8, RoundingMode.HALF_UP));//已结算占比
        } else {
            vo.setSettleRatio(BigDecimal.ZERO);
        }
        vo.setSettlementList(vos);
        LambdaQueryWrapper<SettlementEntity> wrapper2 = new LambdaQueryWrapper<>();
        wrapper2.eq(SettlementEntity::getContractId, contractId);
        wrapper2.eq(BaseEntity::getDr, 0);
        // No bill-state filter here, so a final bill in any state, effective or not, clears flag.
        wrapper2.eq(SettlementEntity::getSignatureType, 1);
        List<SettlementEntity> list2 = super.list(wrapper2);
        vo.setFlag(!CollectionUtils.isNotEmpty(list2));
        LambdaQueryWrapper<SettlementEntity> wrapper3 = new LambdaQueryWrapper<>();
        wrapper3.eq(SettlementEntity::getContractId, contractId);
        wrapper3.eq(BaseEntity::getDr, 0);
        // Pending process bills: undeleted, signatureType 0 and not yet in state 1 or 3; any one
        // of them clears flagTwo.
        wrapper3.notIn(SettlementEntity::getBillState, new Object[]{1, 3});
        wrapper3.eq(SettlementEntity::getSignatureType, 0);
        List<SettlementEntity> list3 = super.list(wrapper3);
        vo.setFlagTwo(!CollectionUtils.isNotEmpty(list3));
        return vo;
    }

    /**
     * Validates and saves a settlement bill, then propagates it to target cost, stock and
     * reconciliation state, and actual cost, in that order; the target-cost push, the stock update
     * and the cost save each throw BusinessException on a failed response. A new bill (id null or
     * 0) gets a generated code and is refused when its contract already has a bill outside states
     * 1 and 3. An existing bill first loses its collect rows and has the stock and reconciliation
     * links of rows marked 'del' released. Rows with rowState 'del' are skipped in the checks and
     * sums that follow.
     */
    @Override
    public CommonResponse<SettlementVO> saveOrUpdate(SettlementVO saveOrUpdateVO) {
        // A bill must carry at least one material detail row, on creation and on edit alike, or
        // nothing is saved.
        if (CollectionUtils.isEmpty(saveOrUpdateVO.getSettlementDetailList())) {
            throw new BusinessException("检测到当前结算单的材料明细为空，无法保存！");
        }
        SettlementEntity entity = BeanMapper.map(saveOrUpdateVO, SettlementEntity.class);
        if (entity.getId() == null || entity.getId() == 0){
            String BILL_CODE = "";
            // The code rule follows the settlement type; any type other than 0 or 1 leaves the
            // rule empty when it is passed to the code generator.
            switch (entity.getSettlementType()) {
                case 0: BILL_CODE = BILL_CODE_C;break;
                case 1: BILL_CODE = BILL_CODE_H;break;
            }
            /**
             * 生成编号
             */
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // Code generation is a remote call; an unsuccessful response aborts the save before
            // the bill or any link is touched.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            //判断该合同下有无未生效的结算单
            if (null != entity.getContractId() && queryExist(entity.getContractId())){
                throw new BusinessException("该合同下有未生效的结算单！");
            }
        }else{
            //修改
            //根据结算id 删除结算汇总数据
            delCollect(entity.getId());
            List<SettlementDetailEntity> detailDel = new ArrayList<>();

            // Only rows the client marked 'del' are released here; kept and new rows are marked
            // settled again by updateAccount after the save, so their links stay consistent.
            if (CollectionUtils.isNotEmpty(entity.getSettlementDetailList())) {
                for (SettlementDetailEntity detail : entity.getSettlementDetailList()) {
                    if ("del".equals(detail.getRowState())) {
                        detailDel.add(detail);
                    }
                }
            }
            //修改前，先删除对账
            deleteAccount(entity, detailDel, entity.getContractId());
        }

        // For material bills, rows whose consumableFlag is not 1 lose their cost subject and WBS,
        // so only consumable rows keep them; saveCost and the push amounts below likewise take
        // only consumable rows of a material bill.
        if(Integer.valueOf(0).equals(saveOrUpdateVO.getSettlementType())){
            for (SettlementDetailEntity det : entity.getSettlementDetailList()) {
                if(null!=det.getConsumableFlag()&&1==det.getConsumableFlag()){
                    continue;
                }
                //非消耗性材料，不计算成本科目
                det.setSubjectId(null);
                det.setSubjectName(null);
                det.setSubjectCode(null);
                det.setWbsId(null);
                det.setWbsName(null);
                det.setWbsCode(null);
            }
        }
        // Each save resets signing and push state: signStatus and signatureStatus 0, push flag set
        // to not yet pushed, proportionFlag and relationFlag '0'; costPush later sets relationFlag
        // from the fee rows.
        entity.setSignStatus(0);
        entity.setSignatureStatus(0);
        entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        entity.setProportionFlag("0");
        entity.setRelationFlag("0");
        // A contract bill may settle only what its contract still covers; a contract without
        // detail rows is refused outright with the contract name in the message.
        if (entity.getContractId() != null && CollectionUtils.isNotEmpty(entity.getSettlementDetailList())) {
            ContractEntity contractEntity = contractService.selectById(entity.getContractId());
            List<ContractDetailEntity> contractDetailList = contractEntity.getContractDetailList();
            if (CollectionUtils.isEmpty(contractDetailList)) {
                throw new BusinessException("结算明细在合同【" + entity.getContractName() + "】中不存在，请变更合同后再结算");
            }
            // Bills whose contract property name is the sundry-materials value skip the
            // per-material check entirely.
            if (!"零星材料".equals(entity.getContractPropertyName())) {
                // Material ids of contract rows that are not terminated items, as strings so they
                // compare with the settlement ids converted the same way.
                List<String> materialIds = contractDetailList.stream()
                        .filter(t -> t.getMaterialId() != null && !ChangeTypeEnum.中止项.toString().equals(t.getChangeType()))
                        .map(item -> item.getMaterialId().toString())
                        .collect(Collectors.toList());
                // Category ids of contract rows that name only a category and no material; a
                // settlement row whose category matches one of these is accepted whatever its
                // material.
                List<String> materialTypeIds = contractDetailList.stream()
                        .filter(t -> t.getMaterialId() == null && t.getMaterialTypeId() != null && !ChangeTypeEnum.中止项.toString().equals(t.getChangeType()))
                        .map(item -> item.getMaterialTypeId().toString()).collect(Collectors.toList());
                for (SettlementDetailEntity detail : entity.getSettlementDetailList()) {
                    if ("del".equals(detail.getRowState())) {
                        continue;
                    }
                    boolean flag = true;
                    // Null ids become an empty string, which matches no contract entry, so a row
                    // without material or category ids fails the check.
                    String materialTypeId = detail.getMaterialTypeId() == null ? "" : detail.getMaterialTypeId().toString();
                    String materialId = detail.getMaterialId() == null ? "" : detail.getMaterialId().toString();
                    if (materialTypeIds.contains(materialTypeId)) {
                        flag = false;
                    }
                    if (materialIds.contains(materialId)) {
                        flag = false;
                    }
                    // A row matching neither list stops the save with the material and contract
                    // names; nothing has been written yet at this point.
                    if (flag) {
                        throw new BusinessException("材料【" + detail.getMaterialName() +
                                "】在合同【" + entity.getContractName() + "】中不存在，请变更合同后再结算");
                    }
                }
            }
        }

        // For concrete bills only rows with sourceType 3, the labour-subcontract part, go into the
        // push amounts, plus every kept fee row. Example: sourceType 3 rows of 1,000 and 500 and a
        // fee of 200 give pushCostMny 1,700; the tax-inclusive amounts are summed the same way.
        if (entity.getSettlementType() == 1){
            /**
             *混凝土结算 推送成本字段
             */
            BigDecimal detailMny = entity.getSettlementDetailList().stream()
                    //砼也分为物资采购和劳务分包 只推劳务分包的金额
                    .filter(e -> 3 == e.getSourceType() && !"del".equals(e.getRowState()))
                    .map(it -> it.getMny())
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal detailTaxMny = entity.getSettlementDetailList().stream()
                    .filter(e -> 3 == e.getSourceType() && !"del".equals(e.getRowState()))
                    .map(it -> it.getTaxMny())
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // The fee list is streamed directly, so settlementFeeList must be non-null for
            // concrete and material bills alike.
            BigDecimal feeMny = entity.getSettlementFeeList().stream()
                    .filter(e -> !"del".equals(e.getRowState()))
                    .map(it -> it.getFeeMny())
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal feeTaxMny = entity.getSettlementFeeList().stream()
                    .filter(e -> !"del".equals(e.getRowState()))
                    .map(it -> it.getFeeTaxMny())
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // safeAdd combines the row and fee totals into the amounts stored on the bill for the
            // cost push.
            entity.setPushCostMny(ComputeUtil.safeAdd(detailMny, feeMny));
            entity.setPushCostTaxMny(ComputeUtil.safeAdd(detailTaxMny, feeTaxMny));
        }

        // For material bills the push amounts are consumable rows (consumableFlag 1) plus every
        // kept fee row, the same rows saveCost later sends as actual cost. Example: consumable
        // rows of 800 and 200 with a fee of 50 give pushCostMny 1,050.
        if (entity.getSettlementType() == 0) {
            /**
             * 材料结算 推送成本字段
             */
            // 结算类型的明细中：消耗性材料 + 结算类型的费用
            BigDecimal detailMny = entity.getSettlementDetailList().stream()
                    .filter(e -> Objects.equals(e.getConsumableFlag(), 1) && !"del".equals(e.getRowState()))
                    .map(it -> it.getMny())
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal detailTaxMny = entity.getSettlementDetailList().stream()
                    .filter(e -> Objects.equals(e.getConsumableFlag(), 1) && !"del".equals(e.getRowState()))
                    .map(it -> it.getTaxMny())
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal feeMny = entity.getSettlementFeeList().stream()
                    .filter(e -> !"del".equals(e.getRowState()))
                    .map(it -> it.getFeeMny())
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal feeTaxMny = entity.getSettlementFeeList().stream()
                    .filter(e -> !"del".equals(e.getRowState()))
                    .map(it -> it.getFeeTaxMny())
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            entity.setPushCostMny(ComputeUtil.safeAdd(detailMny, feeMny));
            entity.setPushCostTaxMny(ComputeUtil.safeAdd(detailTaxMny, feeTaxMny));
        }

        // The base saveOrUpdate receives false as its second argument; the steps below read
        // entity.getId(), so they must run after this save.
        super.saveOrUpdate(entity, false);
        //推送目标成本
        pushTargetCost2(entity.getId());
        //更新对账明细的状态
        updateAccount(entity);
        //保存或更新成本
        saveCost(entity, 0);
        SettlementVO vo = BeanMapper.map(entity, SettlementVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * True when the contract has any settlement outside bill states 1 and 3, which saveOrUpdate
     * treats as a bill not yet effective and uses to refuse a second one.
     */
    public boolean queryExist(Long contractId) {
        LambdaQueryWrapper<SettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettlementEntity::getContractId, contractId);
        wrapper.notIn(SettlementEntity::getBillState, new Object[]{1, 3});
        List<SettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            return true;
        }
        return false;
    }

    /**
     * Removes every collect row of the given settlement through removeByIds; when there are none,
     * no delete is issued.
     */
    public void delCollect(Long id) {
        LambdaQueryWrapper<SettlementCollectEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettlementCollectEntity::getSettlementId, id);
        List<SettlementCollectEntity> list = settlementCollectService.list(wrapper);
        List<Long> ids = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(ids)) {
            settlementCollectService.removeByIds(ids);
        }
    }

    /**
     * 对账状态更改
     *
     * @param ids
     */
    private void uapdeRD(List ids, Integer flag) {
        //根据对账子表id查询对账子表数据
        if (CollectionUtils.isNotEmpty(ids)) {
            // Loads the reconciliation detail rows with the given ids, sets their
            // reconciliationState to flag (1 from updateAccount, 0 from deleteAccount) and saves
            // them in one batch whose size is the list size; an empty or null id list does
            // nothing.
            logger.info("子表键值:" + JSONObject.toJSONString(ids));
            LambdaQueryWrapper<ReconciliationDetailEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.in(ReconciliationDetailEntity::getId, ids);
            //获取到对账子表中的数据
            List<ReconciliationDetailEntity> list = reconciliationDetailService.list(wrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                logger.info("对账子表数据:" + JSONObject.toJSONString(list));
                list.forEach(item -> {
                    //更新对账状态
                    item.setReconciliationState(flag);
                });
                reconciliationDetailService.saveOrUpdateBatch(list, list.size(), false);
                logger.info("修改状态成功--" + JSONObject.toJSONString(list));
            }
        }
    }

    /**
     * Summarises a contract's effective settlements (undeleted, state 1 or 3): summed
     * tax-inclusive and tax-exclusive amounts, the settlement date of the newest bill by create
     * time as yyyy-MM-dd, and the bill count. With no bills both sums are zero, the date is null
     * and the count is 0.
     */
    @Override
    public CommonResponse<Map> getDateMny(Long contractId) {
        Map<String, Object> map = new HashMap<>();
        BigDecimal currentTaxMny = BigDecimal.ZERO;
        BigDecimal currentMny = BigDecimal.ZERO;
        String sTDate = null;
        LambdaQueryWrapper<SettlementEntity> wrapper = new LambdaQueryWrapper<>();
        // Newest first, so list.get(0) below is the most recently created effective bill and
        // supplies the date.
        wrapper.orderByDesc(BaseEntity::getCreateTime);
        wrapper.in(SettlementEntity::getBillState, new Object[]{1, 3});
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.eq(SettlementEntity::getContractId, contractId);
        List<SettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            SettlementEntity settlementEntity = list.get(0);
            // Null amounts are skipped in both sums. Example: bills of 30,000 and 50,000 give
            // currentTaxMny 80,000 and settlementNum 2.
            currentTaxMny = list.stream().filter(e -> e.getSettlementTaxMny() != null)
                    .map(SettlementEntity::getSettlementTaxMny)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            currentMny = list.stream().filter(e -> e.getSettlementMny() != null)
                    .map(SettlementEntity::getSettlementMny)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            sTDate = DateFormatUtil.formatDate("yyyy-MM-dd", settlementEntity.getSettlementDate());
        }
        map.put("currentTaxMny", currentTaxMny);
        map.put("currentMny", currentMny);
        map.put("sTDate", sTDate);
        map.put("settlementNum", list.size());
        return CommonResponse.success("获取金额和时间、结算次数成功,！", map);
    }

    /**
     * Marks the stock flows behind a saved bill's kept rows as settled with this bill's id, code,
     * date and contract, then sets their reconciliation rows to state 1 and writes the bill's
     * contract onto the check bills of no-contract rows. Concrete rows with sourceType 3 are left
     * out of the stock update, but their reconciliation ids are still collected.
     */
    public void updateAccount(SettlementEntity entity) {
        boolean flag = true;
        //更新对账明细的状态
        StoreApiVO storeApiVO = new StoreApiVO();
        List<FlowVO> flowVOS = new ArrayList<>();
        // A set, so a check bill that feeds several rows is relinked once.
        Set<Long> checkId = new HashSet<>();
        storeApiVO.setSettleFlag(1);
        storeApiVO.setSettleId(entity.getId());
        storeApiVO.setSettleDate(entity.getSettlementDate());
        storeApiVO.setSettleCode(entity.getBillCode());
        storeApiVO.setPurchaseContractId(entity.getContractId());
        storeApiVO.setPurchaseContractName(entity.getContractName());
        //更新对账的id集合
        List<Long> idsAdd = new ArrayList<>();
        for (SettlementDetailEntity detailEntity : entity.getSettlementDetailList()) {
            //判断是否删除
            if (!"del".equals(detailEntity.getRowState())) {
                //如果是劳务分包的结算明细不需要重新更新回来
                if (entity.getSettlementType() == 1 && detailEntity.getSourceType() == 3) {
                    // 劳务分包明细不更新库存结算状态
                } else {
                    FlowVO flowVO = new FlowVO();
                    // A row flagged no-contract on a bill that now has a contract marks its source
                    // check bill for relinking and tags its flow 'NoContract' for the stock side.
                    if (null != entity.getContractId() && ContractFlagEnum.无合同.getCode().equals(detailEntity.getContractFlag())){
                        checkId.add(detailEntity.getSourceId());
                        flowVO.setCusDef1("NoContract");
                    }
                    // Unlike deleteAccount, the settlement row id is sent too, so the stock side
                    // can record which row settled the flow.
                    flowVO.setSettleDetailId(detailEntity.getId());
                    flowVO.setSourceId(detailEntity.getSourceId());
                    flowVO.setSourceDetailId(detailEntity.getSourceDetailId());
                    flowVOS.add(flowVO);
                }
                if (detailEntity.getReconciliationDetailId() != null) {
                    idsAdd.add(detailEntity.getReconciliationDetailId());
                }
            }
        }
        // With no qualifying rows, for example a concrete bill with only sourceType 3 rows, the
        // stock API is not called at all.
        if (CollectionUtils.isNotEmpty(flowVOS)) {
            storeApiVO.setDetail(flowVOS);
            logger.info("保存结算更新信息--" + JSONObject.toJSONString(storeApiVO));
            CommonResponse<String> response2 = accountSettleApi.changeAccountSettleByType(storeApiVO);
            // A failed stock update aborts with BusinessException; the reconciliation and
            // check-bill updates below are then not reached.
            if (!response2.isSuccess()) {
                logger.info("库存返回信息--" + JSONObject.toJSONString(response2));
                throw new BusinessException("保存结算状态更新失败");
            }
            logger.info("保存结算更新信息完成--" + JSONObject.toJSONString(response2));
        }else{
            logger.info("flowVOS 为空。。。。");
        }
        //将对账明细状态置为已结算
        uapdeRD(idsAdd, 1);
        // Links the collected check bills to this bill's contract id and name; an empty set
        // returns at once inside updateContractId.
        updateContractId(new ArrayList<>(checkId),entity.getContractId(),entity.getContractName());
    }

    /**
     *  无合同结算后需要更新验收单据的合同ID和合同名称
     * @param ids
     * @param contractId
     * @param contractName
     */
    public void updateContractId(List<Long> ids, Long contractId,String contractName){
        // Sets contractId and contractName on material check bills and concrete check bills whose
        // id is in the list; deleteAccount passes nulls to unlink them. The same id filter is
        // applied to both tables, so an id is updated in whichever table holds it. An empty or
        // null list returns before any query.
        logger.info("合同id更新信息，更新ids:{}--合同id:{}", JSONObject.toJSONString(ids),contractId);
        if (CollectionUtils.isEmpty(ids)){
            return;
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        List<CheckEntity> checkEntities = checkService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(checkEntities)){
            List<CheckEntity> collect = checkEntities.stream().map(item -> {
                item.setContractId(contractId);
                item.setContractName(contractName);
                return item;
            }).collect(Collectors.toList());
            checkService.updateBatchById(collect);
            logger.info("合同id更新信息，材料更新信息:{}",JSONObject.toJSONString(collect));
        }
        List<ConcreteCheckEntity> concreteCheckEntities = concreteCheckService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(concreteCheckEntities)){
            List<ConcreteCheckEntity> collect2 = concreteCheckEntities.stream().map(item -> {
                item.setContractId(contractId);
                item.setContractName(contractName);
                return item;
            }).collect(Collectors.toList());
            concreteCheckService.updateBatchById(collect2);
            logger.info("合同id更新信息，混凝土更新信息:{}",JSONObject.toJSONString(collect2));
        }

    }

    //删除单据
    @Override
    public CommonResponse<String> delete(List<SettlementVO> vos) {
        // Deletes bills one at a time: releases the stock and reconciliation links of all their
        // rows, builds the target-cost totals to withdraw and removes their actual-cost entries,
        // then withdraws all the collected totals in one aggDel call and removes the bills. Any
        // failure throws, and the bills are removed only after every other step succeeded.
        List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
        for (SettlementVO vo : vos) {
            // Reloaded so the rows and contract come from the stored bill and not from the
            // request.
            SettlementEntity settlementEntity = super.selectById(vo.getId());
            deleteAccount(settlementEntity, settlementEntity.getSettlementDetailList(), settlementEntity.getContractId());
            // The link URL is empty because only the total part of the result is collected for
            // aggDel.
            ExecutionVO executionVO = targetCost2(BeanMapper.map(settlementEntity, SettlementVO.class), "",settlementEntity.getSettlementType());
            totalExecutionVOList.add(executionVO.getTotalVO());
            //删除成本
            CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(vo.getId());
            logger.info("结果"+ JSONObject.toJSONString(stringCommonResponse));
            // A failed cost deletion carries the cost service's own message.
            if (!stringCommonResponse.isSuccess()){
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
        if (CollectionUtils.isNotEmpty(totalExecutionVOList)) {
            logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
            CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response.getMsg());
            }
            //目标成本结束
        }
        // The base removeByIds receives true as its second argument.
        super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Reverse of updateAccount for the rows the caller passes: all rows on delete, only rows
     * marked 'del' on edit. It marks their stock flows unsettled (settleFlag 0), sets their
     * reconciliation rows to state 0 and clears the contract on the check bills of no-contract
     * rows. Concrete sourceType 3 rows skip the stock update but still release their
     * reconciliation rows.
     */
    public void deleteAccount(SettlementEntity entity, List<SettlementDetailEntity> detailList, Long contractId) {
        StoreApiVO storeApiVO = new StoreApiVO();
        List<FlowVO> flowVOS = new ArrayList<>();
        storeApiVO.setSettleFlag(0);
        Set<Long> checkId = new HashSet<>();
        List<Long> idsDel = new ArrayList<>();
        for (SettlementDetailEntity detailEntity : detailList) {
            if (entity.getSettlementType() == 1 && detailEntity.getSourceType() == 3) {
                // 劳务分包明细不更新库存结算状态
            } else {
                FlowVO flowVO = new FlowVO();
                // contractId is the bill's contract; without one, no check bill is unlinked
                // because none was linked by updateAccount.
                if (null !=contractId && ContractFlagEnum.无合同.getCode().equals(detailEntity.getContractFlag())){
                    checkId.add(detailEntity.getSourceId());
                    flowVO.setCusDef1("NoContract");
                }
                flowVO.setSourceId(detailEntity.getSourceId());
                flowVO.setSourceDetailId(detailEntity.getSourceDetailId());
                flowVOS.add(flowVO);
            }
            if (detailEntity.getReconciliationDetailId() != null){
                idsDel.add(detailEntity.getReconciliationDetailId());
            }

        }
        if (CollectionUtils.isNotEmpty(flowVOS)) {
            storeApiVO.setDetail(flowVOS);
            logger.info("删除结算更新信息--" + JSONObject.toJSONString(storeApiVO));
            // A failed stock response aborts with BusinessException before any reconciliation
            // state changes.
            CommonResponse<String> response = accountSettleApi.changeAccountSettleByType(storeApiVO);
            if (!response.isSuccess()) {
                throw new BusinessException("删除结算状态更新失败");
            }
        }else{
            logger.info("结算单删除：flowVOS  为空。。。。");
        }
        //将对账明细状态置为未结算
        uapdeRD(idsDel, 0);
        // Passing null id and name clears the contract fields on the collected check bills.
        updateContractId(new ArrayList<>(checkId),null,null);
    }

    /**
     * 推送计量单据
     *
     * @param entity
     * @param billTypeCode
     * @return
     */
    @Override
    public boolean pushBillToSupCenter(SettlementEntity entity, String billTypeCode) {
        // Sends a bill with its detail, fee and collect rows and its project attachments to the
        // supplier's linked system, returning true only when both the transport call and the
        // supplier's own reply succeed. Failures are logged and return false instead of throwing:
        // a missing system code, a lock already held, a failed attachment query or any exception.
        // The lock key is billTypeCode::id with a timeout argument of 10 * 60, released in
        // finally.
        String BILL_TYPE = "";
        if (entity.getSettlementType() == 1) {
            BILL_TYPE = CBILL_TYPE;
        }else {
            BILL_TYPE = MBILL_TYPE;
        }
        boolean locked = false;
        boolean syncFlag = false;
        String key = billTypeCode + "::" + entity.getId().toString();

        /**
         * 发送推送前先获取当前应用系统编码
         */
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // This system's code is set on the bill before it is mapped, so it travels inside
        // transData.
        entity.setSystemId(ejcCloudSystemCode.getData());
        // Borrowed before the try; releaseLock in finally closes it on every path from here,
        // including the lock-failure return.
        Jedis jedis = jedisPool.getResource();
        try {
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            // Bill and its three child lists are mapped to the supplier-side VO types and
            // serialised together as one JSON string.
            SupSettlementVO supSettlementVO = BeanMapper.map(entity, SupSettlementVO.class);
            List<SupSettlementDetailVO> supSettlementDetailVOS = BeanMapper.mapList(entity.getSettlementDetailList(), SupSettlementDetailVO.class);
            List<SupSettlementFeeVO> supSettlementFeeVOS = BeanMapper.mapList(entity.getSettlementFeeList(), SupSettlementFeeVO.class);
            List<SupSettlementCollectVO> supSettlementCollectVOS = BeanMapper.mapList(entity.getSettlementCollectList(), SupSettlementCollectVO.class);
            supSettlementVO.setSettlementDetailList(supSettlementDetailVOS);
            supSettlementVO.setSettlementFeeList(supSettlementFeeVOS);
            supSettlementVO.setSettlementCollectList(supSettlementCollectVOS);
            paramMap.put("transData", JSONObject.toJSONString(supSettlementVO));

            //获取订单单据附件信息
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(),
                    billTypeCode, "settlementProjectFile", null);
            // Without a successful attachment query the bill is not sent at all and the method
            // returns false.
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                //处理附件信息
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // Attachments are downloaded as streams and sent under the key 'file'; a bill
                    // without attachments is still sent, with an empty file map.
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    files.put("file", file);
                }
                logger.info("向供应商-{}推送附件参数-{}", entity.getSupplierId(), JSONObject.toJSONString(files));
                logger.info("向供应商-{}推送计量单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
                //推送计量单据给供应商
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // The transport's data holds the supplier's reply as a JSON CommonResponse,
                    // which must itself be successful for the push to count.
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (billPushResp.isSuccess()) {
                        syncFlag = true;
                    } else {
                        logger.error("供方id-{}处理推送订单单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), billPushResp.getMsg());
                    }

                } else {
                    logger.error("发送请求推送订单单据id-{}给供方id-{}失败, {}", entity.getId(), entity.getSupplierId(), syncReqResp.getMsg());
                }
            } else {
                logger.error("获取订单单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送订单单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        // False unless the supplier confirmed; callers read this flag rather than an exception.
        return syncFlag;
    }

    /**
     * 供方变更计量单据状态为作废
     * @param entity
     * @param billTypeCode
     * @param url
     * @return
     */
    @Override
    public CommonResponse<String> updatePushBill(SettlementEntity entity, String billTypeCode, String url) {
        // Tells the supplier's linked system at url that a bill is voided, after resetting
        // signStatus to 0 and storing this system's code on the bill. Unlike the push, failures
        // throw: a missing system code gives an error response, a failed transport or supplier
        // reply raises BusinessException, and any exception inside the try is rethrown as a
        // generic BusinessException. The signStatus change is written before the lock is taken and
        // before the supplier is contacted.
        String BILL_TYPE = "";
        if (entity.getSettlementType() == 1) {
            BILL_TYPE = CBILL_TYPE;
        }else {
            BILL_TYPE = MBILL_TYPE;
        }
        boolean locked = false;
        String key = billTypeCode + "::" + entity.getId().toString();

        /**
         * 发送推送前先获取当前应用系统编码
         */
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        // 变更签字信息
        entity.setSystemId(ejcCloudSystemCode.getData());
        entity.setSignStatus(0);
        // Written straight through the mapper, so it persists even when the supplier call below
        // fails.
        this.baseMapper.updateById(entity);
        logger.info("修改签字信息：{}",JSONObject.toJSONString(entity));
        Jedis jedis = jedisPool.getResource();
        try {
            jedis = jedisPool.getResource();
            // Same key format and lock value as the push, so a push and a void of the same bill
            // with the same bill type code cannot run together.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            Map<String, String> paramMap = new HashMap<>();
            // Payload: bill id and this system's id, sent as a JSON object by POST.
            paramMap.put("id",entity.getId().toString());
            paramMap.put("systemId",entity.getSystemId());
            logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getSupplierId(),entity.getId());
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(url,
                    RequestMethod.POST, JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
            if (!syncReqResp.isSuccess()) {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), syncReqResp.getMsg());
                throw new BusinessException(syncReqResp.getMsg());
            }
            // The supplier's own verdict, parsed from the transport's data; it is returned to the
            // caller on success.
            CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (!supHandleResp.isSuccess()) {
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), supHandleResp.getMsg());
                throw new BusinessException(supHandleResp.getMsg());
            }
            return supHandleResp;
        } catch (Exception e) {
            logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
            throw new BusinessException("推送供方异常!");
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * 回写供方签字信息
     *
     * @param request
     * @return
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // Receives the supplier's signing callback as a multipart request: records the signer's
        // name, phone, user code and signing time, stores the uploaded files as attachments of the
        // bill and sets signStatus 1. Returns null on success and a message when the lock is
        // already held; other failures are logged and rethrown.
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime is a millisecond timestamp; it must be present and numeric or
        // Long.parseLong throws before anything is locked.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The mapping from file names to source types is passed on to FileUtil.handleReqFile with
        // the request.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        SettlementEntity settlementEntity = super.selectById(billId);
        String BILL_TYPE = "";
        // Bill type comes from the stored settlementType: 0 gives the material type, anything else
        // the concrete type.
        if (settlementEntity.getSettlementType() == 0){
            BILL_TYPE = MBILL_TYPE;
        }else {
            BILL_TYPE = CBILL_TYPE;
        }
        //回写供方签署信息
        settlementEntity.setSupOperateTime(supOperateTime);
        settlementEntity.setSupOperatorName(supOperatorName);
        settlementEntity.setSupOperatorPhone(supOperatorPhone);
        settlementEntity.setSupOperatorUserCode(supOperatorUserCode);
        // Key matches the push and void methods when they are called with the same bill type code,
        // so signing cannot overlap them.
        String key = BILL_TYPE + "::" + settlementEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！",settlementEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            //处理签字供方回传附件信息
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().
                    handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, settlementEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // Attachment ids from all file groups are merged into one list set on the bill; empty
            // groups are skipped.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            settlementEntity.setAttachIds(attchIdsList);
            settlementEntity.setSignStatus(1);
            // The signer fields set above are saved together with signStatus 1 in this one write.
            super.saveOrUpdate(settlementEntity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", settlementEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            throw e;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Releases the lock only when it was acquired, and closes the Jedis connection whenever one
     * was obtained, even if releasing the lock throws.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }

    /**
     * 推送结算单信息数据至结算池
     * */
    @Override
    public boolean pushSettleToPool(SettlementVO vo) {
        // Copies a settlement to the settlement pool: same-named properties first through
        // BeanConvertorUtil, then the fields set by convertSettleVOToSettlePoolVO, then a
        // front-end link chosen by contract presence and settlement type. Returns true on success;
        // an unsuccessful response or any exception ends in BusinessException.
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;

        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始-----" + JSONObject.toJSONString(vo));

            BeanConvertorUtil.convert(vo, spv);

            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");

            // Manual conversion runs after the automatic copy, so the fields it sets override any
            // copied values.
            convertSettleVOToSettlePoolVO(vo, spv);

            // Bills without a contract link to the no-contract card; concrete (type 1) and
            // material bills point to different lists.
            if (vo.getContractId() == null) {
                if (vo.getSettlementType() ==1){
                    spv.setBillCodeUrl("/ejc-promaterial-frontend/#/concreteSettlementList/settlementNoCard?id=" + vo.getId());
                }else {
                    spv.setBillCodeUrl("/ejc-promaterial-frontend/#/settlementList/settlementNoCard?id=" + vo.getId());
                }
            } else {
                if (vo.getSettlementType() ==1){
                    spv.setBillCodeUrl("/ejc-promaterial-frontend/#/concreteSettlementList/settlementCard?id=" + vo.getId());
                }else {
                    spv.setBillCodeUrl("/ejc-promaterial-frontend/#/settlementList/settlementCard?id=" + vo.getId());
                }
            }
            logger.info("推送参数----" + JSONObject.toJSONString(spv));
            // 推送结算池
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);

            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));

            // The BusinessException thrown here is caught just below and replaced by the generic
            // pool exception.
            if (!res.isSuccess()) {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", vo.getId(), res.getMsg());
                throw new BusinessException("结算单弃审推送结算池失败!");
            }

            flag = true;
            logger.info("结算单推送结算池成功---{}", res.getMsg());
            return flag;
        } catch (Exception e) {
            logger.error("结算单推送结算池失败！结算单id-{}", vo.getId(), e);
            throw new BusinessException("结算单推送结算池异常!");
        }
    }

    /**
     * 删除结算池中的结算信息
     * */
    @Override
    public boolean delSettleFromPool(Long id) {
        // Removes a settlement's pool entry, identified by the settlement id as source id; success
        // returns true, and any failure or exception ends in BusinessException.
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        spv.setSourceId(id);
        try {
            logger.info("结算单弃审推送结算池开始,结算单id-{}", id);
            // 推送结算池
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);

            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));

            if (!res.isSuccess()) {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", id, res.getMsg());
                throw new BusinessException("结算单弃审推送结算池失败!");
            }

            flag = true;
            logger.info("结算单弃审推送结算池成功---{}", res.getMsg());
            return flag;
        } catch (Exception e) {
            logger.error("结算单弃审推送结算池失败！结算单id-{}", id, e);
            throw new BusinessException("结算单弃审推送结算池异常!");
        }
    }

    /**
     * 转换结算单信息至结算池
     * */
    private void convertSettleVOToSettlePoolVO(SettlementVO vo, SettlePoolVO spv) {
        // Fills the pool fields the automatic copy cannot derive; when either object is null it
        // logs and returns without changing anything.
        if (null == vo || null == spv) {
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }

        logger.info("结算单对象 -> 结算池对象手动转换开始");

        // 来源类型
        switch (vo.getSettlementType()) {
            // 材料
            case 0:
                // Material bills map to material purchase settlement with a contract and to sundry
                // material settlement without one; type 1 maps to concrete purchase settlement;
                // any other type leaves sourceType unset.
                if (vo.getContractId() != null) {
                    spv.setSourceType(SettleSourceTypeEnum.物资采购结算.getCode());
                } else {
                    spv.setSourceType(SettleSourceTypeEnum.零星材料结算.getCode());
                }
                break;
            // 混凝土
            case 1:
                spv.setSourceType(SettleSourceTypeEnum.混凝土采购结算.getCode());
                break;
        }

        // 单据状态
        spv.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());

        // 单据
        spv.setId(vo.getId());
        // 结算属性
        spv.setSettlePropertyName("支出");
        // Every settlement converted here is recorded as expenditure, property 0.
        spv.setSettleProperty(0);

        // 结算单来源
        spv.setSourceId(vo.getId());

        // 创建人、修改人
        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());

        // 是否是合同内，只要有合同就是合同内，无合同：非合同内产值
        spv.setContractFlag(0);
        // 处理方式，新增默认0
        spv.setHandleType(0);

        // 有合同
        if (vo.getContractId() != null) {
            // Having any contract makes the bill in-contract (flag 1); otherwise the defaults of 0
            // set above remain. The previous cumulative amounts are the cumulative figures minus
            // this bill: currentSettlementTaxMny 80,000 and settlementTaxMny 30,000 give
            // lastTaxMny 50,000, and lastTax is lastTaxMny minus lastMny.
            spv.setContractFlag(1);
            // Contract type 0 maps to the material purchase contract type and 1 to the concrete
            // contract type; any other value leaves contractType unset.
            ContractEntity contractEntity = contractService.selectById(vo.getContractId());
            //合同类型 0-物资采购合同 1-混凝土合同
            switch (contractEntity.getContractType()) {
                case 0:
                    spv.setContractType(ContractTypeEnum.物资采购合同.getTypeCode());
                    break;
                case 1:
                    spv.setContractType(ContractTypeEnum.混凝土合同.getTypeCode());
                    break;
            }

            // 合同关系类型取合同主数据
            spv.setSupplementFlag(contractEntity.getSupplementFlag());
            // 主合同id
            spv.setMaiContractId(contractEntity.getMainContractId());
            // 主合同名称
            spv.setMaiContractName(contractEntity.getMainContractName());
            // 主合同编码
            spv.setMaiContractCode(contractEntity.getMainContractCode());
            // 合同编码
            spv.setContractCode(contractEntity.getBillCode());
            // 甲方
            spv.setPartyaId(contractEntity.getCustomerId());
            spv.setPartyaName(contractEntity.getCustomerName());
            // 签订日期
            spv.setSignDate(contractEntity.getSignDate());

            // 对应来源上一期累计结算含税额
            spv.setLastTaxMny(ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny()));
            // 对应来源上一期累计结算不含税额
            spv.setLastMny(ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny()));
            // 对应来源上一期累计结算扣税额
            spv.setLastTax(ComputeUtil.safeSub(spv.getLastTaxMny(), spv.getLastMny()));
        }

        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");


    }

    /**
     * 作差后求绝对值
     * @param a
     * @param b
     * @return a - b 的绝对值
     * */
    private BigDecimal getSubStractAbs(BigDecimal a, BigDecimal b) {
        // Returns the absolute value of a minus b, or null when either argument is null. Example:
        // a 70 and b 100 give 30.
        if (a != null && b != null) {
            BigDecimal subtract = a.subtract(b);
            if (subtract == null) {
                return null;
            } else {
                return subtract.abs();
            }
        } else {
            return null;
        }
    }

    /**
     * 目标成本结算推送
     *
     * @param settlementVO
     */
    @Override
    public ExecutionVO targetCost(SettlementVO settlementVO, String linkUrl, Integer settlementType) {
        // Builds a contract-level target-cost record from all its effective settlements (state 1
        // or 3, undeleted) as cumulative settlement minus contract: the totals are summed
        // settlement amounts minus the contract amounts, and each material gets one detail entry
        // with its summed settled quantity and amounts minus the contract's for that material.
        // Example: 120 t settled for 60,000 against a contract line of 100 t for 50,000 gives num
        // 20 and money 10,000. Throws when the contract has no effective settlement.
        List<DetailExecutionVO> detailList = new ArrayList<>();

        LambdaQueryWrapper<SettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettlementEntity::getContractId, settlementVO.getContractId());
        wrapper.in(SettlementEntity::getBillState, Arrays.asList(1, 3));
        wrapper.eq(BaseEntity::getDr, 0);
        //获取该合同下所有已结算的结算单
        List<SettlementEntity> list = settlementService.list(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            throw new BusinessException("结算数据不存在");
        }
        //累计结算金额(含税)
        BigDecimal totalSettleTaxMny = list.stream().filter(e -> e.getSettlementTaxMny() != null).map(SettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        //累计结算金额(不含税)
        BigDecimal totalSettleMny = list.stream().filter(e -> e.getSettlementMny() != null).map(SettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO, BigDecimal::add);

        //合同明细获取
        ContractVO contractVO = contractService.queryDetail(settlementVO.getContractId());
        List<ContractDetailVO> contractDetailList = contractVO.getContractDetailList();

        //目标成本对外传输对象
        ExecutionVO executionVO = new ExecutionVO();
        //合计
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(settlementVO.getId());
        totalVO.setTenantId(settlementVO.getTenantId());
        totalVO.setBillCode(settlementVO.getBillCode());
        totalVO.setBillDate(DateFormatUtil.formatDate("yyyy-MM-dd", settlementVO.getSettlementDate()));
        if (settlementType == 0) {
            totalVO.setBillType(MBILL_TYPE);
        } else {
            totalVO.setBillType(CBILL_TYPE);
        }
        // Business type follows the contract property code; unlisted codes leave it unset.
        switch (contractVO.getContractPropertyCode()) {
            case "proMaterial-1":
                totalVO.setBussinessType(BussinessTypeEnum.大宗材物资采购合同.getCode());
                break;
            case "proMaterial-2":
                totalVO.setBussinessType(BussinessTypeEnum.周转材物资采购合同.getCode());
                break;
            case "proMaterial-3":
                totalVO.setBussinessType(BussinessTypeEnum.零星材料物资采购合同.getCode());
                break;
            case "contractConcrete-1":
                totalVO.setBussinessType(BussinessTypeEnum.混凝土采购合同.getCode());
                break;
        }
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setProjectId(settlementVO.getProjectId());
        totalVO.setOrgId(settlementVO.getOrgId());
        //目标成本=结算中已结算的汇总-目标的合同
        totalVO.setMoney(ComputeUtil.safeSub(totalSettleMny, contractVO.getContractMny()));//不含税
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalSettleTaxMny, contractVO.getContractTaxMny()));//含税
        totalVO.setLinkUrl(linkUrl);
        //获取所有结算明细
        List<Long> settleIdList = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<SettlementDetailEntity> detailWrapper = new LambdaQueryWrapper<>();
        detailWrapper.in(SettlementDetailEntity::getSettlementId, settleIdList);
        List<SettlementDetailEntity> settleDetailList = settlementDetailService.list(detailWrapper);
        if (CollectionUtils.isNotEmpty(settleDetailList)) {
            //根据结算中的materialId分组
            Map<Long, List<SettlementDetailEntity>> detailMaterialMap = settleDetailList.stream().collect(Collectors.groupingBy(SettlementDetailEntity::getMaterialId));
            //根据合同的materialId分组
            Map<Long, List<ContractDetailVO>> contractDetailMap = contractDetailList.stream().filter(t -> t.getMaterialId() != null).collect(Collectors.groupingBy(ContractDetailVO::getMaterialId));
            // Without material-level contract rows no detail entry is produced, only the total.
            if (!contractDetailMap.isEmpty()) {
                //明细待推送集合
                for (Long materialId : detailMaterialMap.keySet()) {
                    List<SettlementDetailEntity> detailMaterialList = detailMaterialMap.get(materialId);
                    List<ContractDetailVO> contractDetailList1 = contractDetailMap.get(materialId);
                    //合同数量
                    BigDecimal contractSumNum = contractDetailList1.stream().filter(e -> e.getNum() != null).map(ContractDetailVO::getNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                    //合同金额(不含税)
                    BigDecimal contractSumMny = contractDetailList1.stream().filter(e -> e.getMoney() != null).map(ContractDetailVO::getMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                    //合同金额(含税)
                    BigDecimal contractSumTaxMny = contractDetailList1.stream().filter(e -> e.getDetailTaxMny() != null).map(ContractDetailVO::getDetailTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal sumNum = detailMaterialList.stream().filter(e -> e.getNum() != null).map(SettlementDetailEntity::getNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal sumMny = detailMaterialList.stream().filter(e -> e.getMny() != null).map(SettlementDetailEntity::getMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal sumTaxMny = detailMaterialList.stream().filter(e -> e.getTaxMny() != null).map(SettlementDetailEntity::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // Descriptive fields come from the first settlement row of the material.
                    SettlementDetailEntity planDetailVO = detailMaterialList.get(0);
                    //计划明细
                    DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                    // A row without an id gets a fresh IdWorker id as its source id.
                    detailExecutionVO.setSourceId(planDetailVO.getId() == null ? IdWorker.getId() : planDetailVO.getId());
                    detailExecutionVO.setSourceBillId(planDetailVO.getSettlementId());
                    detailExecutionVO.setCategoryId(planDetailVO.getMaterialTypeId());
                    detailExecutionVO.setCategoryName(planDetailVO.getMaterialTypeName());//分类名称
                    if (planDetailVO.getMaterialId() == null) {
                        detailExecutionVO.setCategoryFlag(true);
                        detailExecutionVO.setDocId(planDetailVO.getMaterialTypeId());
                    } else {
                        detailExecutionVO.setCategoryFlag(false);
                        detailExecutionVO.setDocId(planDetailVO.getMaterialId());
                    }
                    detailExecutionVO.setCode(planDetailVO.getMaterialCode());//编号
                    detailExecutionVO.setCategoryContainFlag(false);
                    // Category codes are looked up per material; a null result leaves both codes
                    // empty.
                    MaterialCategoryVO categoryVO = materialApi.queryCategoryById(planDetailVO.getMaterialTypeId()).getData();
                    if (categoryVO == null) {
                        detailExecutionVO.setCategoryInnerCode(null);//分类编码
                        detailExecutionVO.setCategoryCode(null);//分类编码
                    } else {
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCode());
                    }
                    detailExecutionVO.setDocType(DocTypeEnum.物料档案.getCode());
                    detailExecutionVO.setName(planDetailVO.getMaterialName());//名称
                    detailExecutionVO.setUnitId(planDetailVO.getUnitId());
                    detailExecutionVO.setUnitName(planDetailVO.getUnit());//单位名称
                    detailExecutionVO.setPrice(planDetailVO.getPrice());//单价(不含税)
                    detailExecutionVO.setTaxPrice(planDetailVO.getTaxPrice());//单价(含税)
                    detailExecutionVO.setNum(ComputeUtil.safeSub(sumNum, contractSumNum));
                    detailExecutionVO.setMoney(ComputeUtil.safeSub(sumMny, contractSumMny));
                    detailExecutionVO.setSpec(planDetailVO.getSpec());//规格
                    detailExecutionVO.setTaxMoney(ComputeUtil.safeSub(sumTaxMny, contractSumTaxMny));
                    detailList.add(detailExecutionVO);
                }
            }
        }
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    @Override
    public ExecutionVO targetCost2(SettlementVO settlementVO, String linkUrl, Integer settlementType) {
        // Builds the target-cost record from one bill alone: the totals are the bill's own
        // settlement amounts and each of its detail rows becomes one entry with its own quantity
        // and amounts, tagged with the contract id. Used by pushTargetCost2 after a save, by
        // checkParams for the control check and by delete for the withdrawal totals.
        List<DetailExecutionVO> detailList = new ArrayList<>();
        //累计结算金额(含税)
        BigDecimal totalSettleTaxMny = settlementVO.getSettlementTaxMny();
        //累计结算金额(不含税)
        BigDecimal totalSettleMny = settlementVO.getSettlementMny();

        //目标成本对外传输对象
        ExecutionVO executionVO = new ExecutionVO();
        //合计
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setContractId(settlementVO.getContractId());
        totalVO.setSourceId(settlementVO.getId());
        totalVO.setTenantId(settlementVO.getTenantId());
        totalVO.setBillDate(DateFormatUtil.formatDate("yyyy-MM-dd", settlementVO.getSettlementDate()));
        totalVO.setBillCode(settlementVO.getBillCode());
        // Type 0 maps to the material bill type; any other value to the concrete bill type.
        if (settlementType == 0) {
            totalVO.setBillType(MBILL_TYPE);
        } else {
            totalVO.setBillType(CBILL_TYPE);
        }
        // Same property-code switch as targetCost but mapped to settlement-bill business types,
        // and the category below is settlement rather than contract.
        switch (settlementVO.getContractPropertyCode()) {
            case "proMaterial-1":
                totalVO.setBussinessType(BussinessTypeEnum.大宗材物资采购结算单.getCode());
                break;
            case "proMaterial-2":
                totalVO.setBussinessType(BussinessTypeEnum.周转材物资采购结算单.getCode());
                break;
            case "proMaterial-3":
                totalVO.setBussinessType(BussinessTypeEnum.零星材料物资采购结算单.getCode());
                break;
            case "contractConcrete-1":
                totalVO.setBussinessType(BussinessTypeEnum.混凝土结算单.getCode());
                break;
        }
        totalVO.setBillCategory(BillCategoryEnum.结算.getCode());
        totalVO.setProjectId(settlementVO.getProjectId());
        totalVO.setOrgId(settlementVO.getOrgId());

        // The totals are this bill's amounts as they are, not differences against the contract as
        // in targetCost.
        totalVO.setMoney(totalSettleMny);
        totalVO.setTaxMoney(totalSettleTaxMny);
        totalVO.setLinkUrl(linkUrl);

        //明细
        List<SettlementDetailVO> settleDetailList = settlementVO.getSettlementDetailList();
        if (CollectionUtils.isNotEmpty(settleDetailList)) {
            for (SettlementDetailVO planDetailVO : settleDetailList) {
                //计划明细
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(planDetailVO.getId() == null ? IdWorker.getId() : planDetailVO.getId());
                detailExecutionVO.setSourceBillId(settlementVO.getId());
                detailExecutionVO.setCategoryId(planDetailVO.getMaterialTypeId());
                detailExecutionVO.setCategoryName(planDetailVO.getMaterialTypeName());//分类名称
                // Entries are sent as material entries with the material id as document id, never
                // as category entries.
                detailExecutionVO.setCategoryFlag(false);
                detailExecutionVO.setDocId(planDetailVO.getMaterialId());
                detailExecutionVO.setCode(planDetailVO.getMaterialCode());//编号
                detailExecutionVO.setCategoryContainFlag(false);
                // Category codes are looked up per row; a null result leaves both codes empty.
                MaterialCategoryVO categoryVO = materialApi.queryCategoryById(planDetailVO.getMaterialTypeId()).getData();
                if (categoryVO == null) {
                    detailExecutionVO.setCategoryInnerCode(null);//分类编码
                    detailExecutionVO.setCategoryCode(null);//分类编码
                } else {
                    detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                    detailExecutionVO.setCategoryCode(categoryVO.getCode());
                }
                detailExecutionVO.setDocType(DocTypeEnum.物料档案.getCode());
                detailExecutionVO.setName(planDetailVO.getMaterialName());//名称
                detailExecutionVO.setUnitId(planDetailVO.getUnitId());
                detailExecutionVO.setUnitName(planDetailVO.getUnit());//单位名称
                detailExecutionVO.setPrice(planDetailVO.getPrice());//单价(不含税)
                detailExecutionVO.setTaxPrice(planDetailVO.getTaxPrice());//单价(含税)
                detailExecutionVO.setNum(planDetailVO.getNum());
                detailExecutionVO.setMoney(planDetailVO.getMny());
                detailExecutionVO.setSpec(planDetailVO.getSpec());//规格
                detailExecutionVO.setTaxMoney(planDetailVO.getTaxMny());
                detailExecutionVO.setContractId(settlementVO.getContractId());
                detailList.add(detailExecutionVO);
            }
        }
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Builds the subject-cost control request from fee rows: kept rows with a subject are summed
     * per subject, null amounts counting as zero. Example: fees of 100 and 50 on subject A and 30
     * on subject B give A 150 and B 30. Returns null when there are no fees or none qualifies, so
     * checkParams skips the cost control call.
     */
    public CostCtrlVO sjCost(SettlementVO vo) {
        //明细
        List<SettlementFeeVO> feeList = vo.getSettlementFeeList();
        if (CollectionUtils.isNotEmpty(feeList)) {
            Map<Long, CostCtrlDetailVO> map = new HashMap<>();
            for (SettlementFeeVO settlementFeeVO : feeList) {
                if(null==settlementFeeVO.getSubjectIdFee()||"del".equals(settlementFeeVO.getRowState())){continue;}
                BigDecimal feeMny = settlementFeeVO.getFeeMny() == null?BigDecimal.ZERO:settlementFeeVO.getFeeMny();
                BigDecimal feeTaxMny = settlementFeeVO.getFeeTaxMny() == null?BigDecimal.ZERO:settlementFeeVO.getFeeTaxMny();
                if(map.containsKey(settlementFeeVO.getSubjectIdFee())){
                    CostCtrlDetailVO costCtrlDetailVO = map.get(settlementFeeVO.getSubjectIdFee());
                    BigDecimal mny = costCtrlDetailVO.getMny()==null?BigDecimal.ZERO:costCtrlDetailVO.getMny();
                    BigDecimal taxMny = costCtrlDetailVO.getTaxMny()==null?BigDecimal.ZERO:costCtrlDetailVO.getTaxMny();
                    costCtrlDetailVO.setMny(mny.add(feeMny));
                    costCtrlDetailVO.setTaxMny(taxMny.add(feeTaxMny));
                }else {
                    CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                    costCtrlDetailVO.setSubjectId(settlementFeeVO.getSubjectIdFee());
                    costCtrlDetailVO.setMny(feeMny);
                    costCtrlDetailVO.setTaxMny(feeTaxMny);
                    map.put(settlementFeeVO.getSubjectIdFee(),costCtrlDetailVO);
                }
            }
            if (null != map && map.size() > 0) {
                CostCtrlVO ctrlVO = new CostCtrlVO();
                // checkParams assigns an id to a new bill before calling here, so sourceId is set
                // on that path.
                if(null!=vo.getId()) {
                    ctrlVO.setSourceId(vo.getId());
                }
                ctrlVO.setOrgId(vo.getOrgId());
                ctrlVO.setProjectId(vo.getProjectId());
                ctrlVO.setDetailList(new ArrayList<>(map.values()));
                return ctrlVO;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * 实际成本+目标成本控制
     *
     * @param vo
     */
    @Override
    public ParamsCheckVO checkParams(SettlementVO vo) {
        //用于存放控制结果并返回
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        // Runs the controls for a bill about to be saved and reduces them to one result. The
        // checks contribute results with a warn level and messages: duty cost, contract amount and
        // quantity limits with a contract, or construction-contract, single-amount and
        // per-supplier limits without one, sale and cost price, target cost and subject cost.
        // Failed parameter, target or cost responses throw. It also gives a new bill and its new
        // fee rows ids and drops 'del' fee rows from the vo.
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        // Result when no check produces a level with messages.
        paramsCheckVO.setWarnType("none");
        //先校验项目是否编制目标责任成本
        if(null!=vo.getProjectId()&&null!=vo.getOrgId()) {
            paramsCheckVOS.addAll(costProjectCheckParams(vo));
        }
        //校验结算金额与合同金额
        if (null != vo.getContractId()) {
            ContractEntity contractEntity = contractService.selectById(vo.getContractId());
            paramsCheckVOS.addAll(checkParamsMnyList(contractEntity, vo));
            logger.info("该结算单状态---{}", vo.getSettlementType());
            //材料结算单只有大宗材合同才需要校验结算数量
            Boolean flag = true;
            // Quantities are checked for concrete bills, and for material bills only on the
            // bulk-material property code proMaterial-1.
            if (vo.getSettlementType() ==0 && !"proMaterial-1".equals(vo.getContractPropertyCode())) {
                flag = false;
            }
            if (flag){
                paramsCheckVOS.addAll(checkParamsNum(contractEntity, vo));
            }
        }else{
            //无合同结算单情况下
            if (CollectionUtils.isNotEmpty(checkParamsConstruction(vo))) {
                paramsCheckVOS.addAll(checkParamsConstruction(vo));
            }
            paramsCheckVOS.addAll(checkParamsMny(vo));
            paramsCheckVOS.addAll(checkParamsMnyBySupplier(vo));
        }
        //校验价格
        ParamsCheckVO priceParam = priceCheckParams(vo);
        // A null price result adds nothing.
        if (priceParam != null) {
            paramsCheckVOS.add(priceParam);
        }
        // 校验成本价
        if (!"proMaterial-3".equals(vo.getContractPropertyCode())) {
            ParamsCheckVO costParams = costPriceCheckParams(vo);
            if (costParams!= null) {
                paramsCheckVOS.add(costParams);
            }
        }
        // 根据结算单id 生成跳转至pc端的卡片URL
        String linkUrl;
        // Links use the no-contract card when contractId is null or 0, in the material or concrete
        // list by settlement type.
        if (vo.getSettlementType() == 0) {
            if (null == vo.getContractId() || 0 == vo.getContractId()) {
                linkUrl = BaseHost + "ejc-promaterial-frontend/#/settlementList/settlementNoCard?id=" + vo.getId();
            } else {
                linkUrl = BaseHost + "ejc-promaterial-frontend/#/settlementList/settlementCard?id=" + vo.getId();
            }
        } else {
            if (null == vo.getContractId() || 0 == vo.getContractId()) {
                linkUrl = BaseHost + "ejc-promaterial-frontend/#/concreteSettlementList/settlementNoCard?id=" + vo.getId();
            } else {
                linkUrl = BaseHost + "ejc-promaterial-frontend/#/concreteSettlementList/settlementCard?id=" + vo.getId();
            }
        }
        // A new bill gets its id here so the target and cost controls carry a source id.
        if (null == vo.getId()) {
            vo.setId(IdWorker.getId());
        }
        List<SettlementFeeVO> settlementFeeList = vo.getSettlementFeeList();
        List<SettlementFeeVO> settlementFeeListNew = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(settlementFeeList)) {
            for (SettlementFeeVO cdEntity : settlementFeeList) {
                // New fee rows get ids and this bill's id; rows marked 'del' are removed from the
                // vo so the later steps ignore them.
                if (null == cdEntity.getId()) {
                    cdEntity.setId(IdWorker.getId());
                    cdEntity.setSettlementId(vo.getId());
                }
                if (!"del".equals(cdEntity.getRowState())) {
                    settlementFeeListNew.add(cdEntity);
                }
            }
            vo.setSettlementFeeList(settlementFeeListNew);
        }
        //获取对外传输对象
        ExecutionVO executionVO = targetCost2(vo, linkUrl, vo.getSettlementType());
        logger.error("目标成本控制推送传参：" + JSONObject.toJSONString(executionVO));
        //目标成本控制
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本控制失败," + response.getMsg());

        }
        ParamsCheckVO tarRes = response.getData();
        if (null != tarRes) {
            paramsCheckVOS.add(tarRes);
        }
        //实际成本控制
        CostCtrlVO costCtrlVO = sjCost(vo);
        if (null != costCtrlVO) {
            // The subject-cost control runs only when sjCost found qualifying fees.
            CommonResponse<ParamsCheckVO> costResponse = executionApi.ctrlCost(costCtrlVO);
            if (!costResponse.isSuccess()) {
                throw new BusinessException("成本科目控制失败," + costResponse.getMsg());
            }
            ParamsCheckVO costRes = costResponse.getData();
            if (null != costRes) {
                paramsCheckVOS.add(costRes);
            }
        }
        // Messages are merged by warn level, then alert, warn and none are tried in that order and
        // the first level with messages wins. Example: an empty alert list and two warn messages
        // give warnType warn with those two messages. When no level has messages the result stays
        // none.
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        String[] paramsArray = new String[]{"alert", "warn", "none"};
        //数据集合返回
        if (CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                if (map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                } else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }
        // 数组： "alert", "warn", "none"
        //按照顺序取结果，三个数组中哪个先有值就取哪个
        for (String s : paramsArray) {
            if (map.containsKey(s)) {
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                //如已经有了值，但是数据源为空，置为none
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())){
                    break;
                }else{
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }

    /**
     * 结算单保存时校验项目是否编制目标责任成本
     * @param vo
     * @return
     */
    public List<ParamsCheckVO> costProjectCheckParams(SettlementVO vo){
        // Runs only when the duty service reports that the project has no target duty cost: each
        // org entry of the configured parameter adds one message at the level its controlType
        // indexes in none, warn, alert (0, 1, 2). Example: controlType 2 yields alert. A failed
        // duty or parameter call throws; a project with duty cost returns an empty list.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<Boolean> booleanCommonResponse = dutyApi.queryDutyByProjectId(vo.getProjectId());
        if (!booleanCommonResponse.isSuccess()) {
            throw new BusinessException("网络异常，请联系管理员！");
        }
        //项目未编制目标责任成本时按参数配置校验
        if (!booleanCommonResponse.getData()) {
            //获取校验参数配置
            CommonResponse<List<BillParamVO>> billParamByCodeAndOrgId = paramConfigApi.getBillParamByCodeAndOrgId("P-ilUA850193", vo.getOrgId());
            if (billParamByCodeAndOrgId.isSuccess() && null != billParamByCodeAndOrgId.getData()) {
                List<BillParamVO> data = billParamByCodeAndOrgId.getData();
                if (CollectionUtils.isNotEmpty(data)) {
                    for (BillParamVO billParamByCode : data) {
                        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                        String orgName = billParamByCode.getOrgName();
                        List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                        // controlType outside 0 to 2 would index past the array.
                        paramsCheckVO.setWarnType(paramsArray[billParamByCode.getControlType()]);
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setWarnItem("无目标成本控结算");//提醒
                        paramsCheckDsVO.setOrgName(orgName);//组织名称
                        paramsCheckDsVO.setWarnName("该项目没有编制目标责任成本");
                        paramsCheckDsVO.setContent("该项目没有编制目标责任成本，不允许保存结算单");
                        checkDsVOS.add(paramsCheckDsVO);
                        paramsCheckVO.setDataSource(checkDsVOS);
                        paramsCheckVOList.add(paramsCheckVO);
                    }
                }
            } else {
                logger.info(billParamByCodeAndOrgId.getMsg());
                throw new BusinessException("获取控制参数失败");
            }
        }
        return paramsCheckVOList;
    }

    /**
     * 价格控制
     *
     * @param vo
     * @return
     */
    @Override
    public ParamsCheckVO priceCheckParams(SettlementVO vo) {
        // Asks the price-history service to compare each kept row that has a material against its
        // historical price ranges, using the check type for consumable settlement (type 0) or
        // concrete settlement (type 1); other types leave the check type unset.
        MaterialPriceHistoryApiVO materialPriceHistoryApiVO = new MaterialPriceHistoryApiVO();
        //价格校验类型 MaterialPriceCheckTypeEnum
        //结算单材料
        switch (vo.getSettlementType()) {
            case 0 :
                materialPriceHistoryApiVO.setPriceCheckType(MaterialPriceCheckTypeEnum.消耗材结算.getCode());
                break;
            case 1 :
                materialPriceHistoryApiVO.setPriceCheckType(MaterialPriceCheckTypeEnum.混凝土结算.getCode());
                break;
        }
        //明细
        ArrayList<MaterialPriceHistoryApiVO> materialPriceHistoryApiVOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(vo.getSettlementDetailList())) {
            for (SettlementDetailVO detailVO : vo.getSettlementDetailList()) {
                // Rows marked 'del' or without a material are not sent; an empty list is still
                // passed on.
                if ("del".equals(detailVO.getRowState()) || detailVO.getMaterialId() == null) {
                    continue;
                }
                MaterialPriceHistoryApiVO priceHistoryApiVO = new MaterialPriceHistoryApiVO();
                priceHistoryApiVO.setMaterialId(detailVO.getMaterialId());
                priceHistoryApiVO.setMaterialName(detailVO.getMaterialName());
                priceHistoryApiVO.setSpec(detailVO.getSpec());
                //本次结算价格
                priceHistoryApiVO.setPrice(detailVO.getPrice());
                priceHistoryApiVO.setTaxPrice(detailVO.getTaxPrice());
                //历史价格区间
                priceHistoryApiVO.setHistoryTaxPriceArea(detailVO.getHistoryTaxPriceArea());
                priceHistoryApiVO.setHistoryPriceArea(detailVO.getHistoryPriceArea());
                materialPriceHistoryApiVOS.add(priceHistoryApiVO);
            }
        }
        materialPriceHistoryApiVO.setMaterialPriceHistoryApiVOList(materialPriceHistoryApiVOS);
        materialPriceHistoryApiVO.setOrgId(vo.getOrgId());
        return priceHistoryService.priceCheckParams(materialPriceHistoryApiVO);
    }


    /**
     * 成本价校验 无论有合同无合同都要校验 （零星材料除外）
     * @param vo
     * @return
     */
    public ParamsCheckVO costPriceCheckParams(SettlementVO vo) {
        // Same row selection as priceCheckParams but without history ranges, sent with org and
        // project to the contract service's cost-price check; any type other than 0 is treated as
        // concrete.
        MaterialCostPriceApiVO materialPriceHistoryApiVO = new MaterialCostPriceApiVO();
        //价格校验类型 MaterialCostPriceCheckTypeEnum
        //结算单材料
        if (vo.getSettlementType() == 0) {
            materialPriceHistoryApiVO.setPriceCheckType(MaterialCostPriceCheckTypeEnum.消耗材结算.getCode());
        } else {
            materialPriceHistoryApiVO.setPriceCheckType(MaterialCostPriceCheckTypeEnum.混凝土结算.getCode());
        }
        //明细
        ArrayList<MaterialCostPriceApiVO> materialPriceHistoryApiVOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(vo.getSettlementDetailList())) {
            for (SettlementDetailVO detailVO : vo.getSettlementDetailList()) {
                if ("del".equals(detailVO.getRowState()) || detailVO.getMaterialId() == null) {
                    continue;
                }
                MaterialCostPriceApiVO priceHistoryApiVO = new MaterialCostPriceApiVO();
                priceHistoryApiVO.setMaterialId(detailVO.getMaterialId());
                priceHistoryApiVO.setMaterialName(detailVO.getMaterialName());
                priceHistoryApiVO.setSpec(detailVO.getSpec());
                //本次结算价格
                priceHistoryApiVO.setPrice(detailVO.getPrice());
                priceHistoryApiVO.setTaxPrice(detailVO.getTaxPrice());
                materialPriceHistoryApiVOS.add(priceHistoryApiVO);
            }
        }
        materialPriceHistoryApiVO.setOrgId(vo.getOrgId());
        materialPriceHistoryApiVO.setProjectId(vo.getProjectId());
        materialPriceHistoryApiVO.setMaterialCostPriceApiVOList(materialPriceHistoryApiVOS);
        return contractService.costPriceParams(materialPriceHistoryApiVO);
    }

    /**
     * 结算金额校验
     *
     * @param contractEntity
     * @param vo
     * @return
     */
    @Override
    public List<ParamsCheckVO> checkParamsMnyList(ContractEntity contractEntity, SettlementVO vo) {
        // Checks the cumulative tax-inclusive amount including this bill (currentSettlementTaxMny)
        // against a percentage of the contract amount. The parameter code depends on settlement
        // type and on signatureType, 0 for process and 1 for final settlement per the constants'
        // notes. For each org entry the limit is contractTaxMny times roleValue over 100, rounded
        // to 2 places. Example: contract 100,000, roleValue 110, cumulative 115,000 give a limit
        // of 110,000 and an excess of 5,000.
        BigDecimal contractTaxMny = contractEntity.getContractTaxMny() == null ? BigDecimal.ZERO : contractEntity.getContractTaxMny();
        String purchaseType = contractEntity.getPurchaseType();
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        String CHECK_PARAM_CODE = "";
        // A signatureType other than 0 or 1 leaves the parameter code empty.
        if (vo.getSettlementType() == 0) {
            switch (vo.getSignatureType()) {
                case 0:
                    CHECK_PARAM_CODE = M_PARAM_CODE_GC;
                    break;
                case 1:
                    CHECK_PARAM_CODE = M_PARAM_CODE_ZZ;
                    break;
            }
        } else {
            switch (vo.getSignatureType()) {
                case 0:
                    CHECK_PARAM_CODE = C_PARAM_CODE_GC;
                    break;
                case 1:
                    CHECK_PARAM_CODE = C_PARAM_CODE_ZZ;
                    break;
            }
        }
        CommonResponse<List<BillParamVO>> billParamByCodeAndOrgId = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
        if (billParamByCodeAndOrgId.isSuccess() && null != billParamByCodeAndOrgId.getData()) {
            List<BillParamVO> data = billParamByCodeAndOrgId.getData();
            logger.info("结算金额控制信息返回：" + JSONObject.toJSONString(data));
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO billParamByCode : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    billParamByCode.getOrgId();
                    String orgName = billParamByCode.getOrgName();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BillParamVO billParamVO = billParamByCode;
                    //设定比值
                    BigDecimal roleValue = billParamVO.getRoleValue();
                    //比较值
                    BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(contractTaxMny, roleValue),
                            new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                    //采购方式为2的合同不校验
                    if("2".equals(purchaseType)){
                        paramsCheckVO.setWarnType(paramsArray[0]);
                        continue;
                    }
                    // Each org entry yields one result at its own level, with or without a
                    // message.
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                    // Only an excess flags; a cumulative amount equal to the limit passes.
                    if (vo.getCurrentSettlementTaxMny().compareTo(comMny) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setWarnItem("合同超结");//提醒
                        paramsCheckDsVO.setOrgName(orgName);//组织名称
                        paramsCheckDsVO.setWarnName("累计结算金额大于合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次结算金额：").append(vo.getSettlementTaxMny().toString()).append("元")
                                .append("，含本次累计结算金额：").append(vo.getCurrentSettlementTaxMny()).append("元，")
                                .append("合同金额*").append(roleValue).append("%:").append(comMny).append("元。")
                                .append("超出金额：").append(ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), comMny)).append("元");
                        paramsCheckDsVO.setContent(
                                stringBuffer.toString()
                        );
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
        } else {
            logger.info(billParamByCodeAndOrgId.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        return paramsCheckVOList;
    }

    /**
     * 数量校验
     *
     * @param contractEntity
     * @param vo
     * @return
     */
    @Override
    public List<ParamsCheckVO> checkParamsNum(ContractEntity contractEntity, SettlementVO vo) {
        // Checks, per material, the cumulative quantity over this contract against roleValue
        // percent of the contract quantity. Earlier settled rows come from baseMapper.getDetail,
        // and this bill's kept rows are added. Materials the contract lists compare per material;
        // a material it doesn't list but whose category is a category-only contract row compares
        // the category's settled total with that row's quantity; anything else compares against
        // zero. Contracts with purchase type '2' return an empty list.
        String purchaseType = contractEntity.getPurchaseType();
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        //采购方式为2的合同不校验
        if(null!=purchaseType&&"2".equals(purchaseType)){
            return paramsCheckVOS;
        }
        // A signatureType other than 0 or 1 leaves the parameter code empty.
        String CHECK_PARAM_CODE = "";
        if (vo.getSettlementType() == 0) {
            switch (vo.getSignatureType()) {
                case 0:
                    CHECK_PARAM_CODE = MN_PARAM_CODE_GC;
                    break;
                case 1:
                    CHECK_PARAM_CODE = MN_PARAM_CODE_ZZ;
                    break;
            }
        } else {
            switch (vo.getSignatureType()) {
                case 0:
                    CHECK_PARAM_CODE = CN_PARAM_CODE_GC;
                    break;
                case 1:
                    CHECK_PARAM_CODE = CN_PARAM_CODE_ZZ;
                    break;
            }
        }
        List<SettlementDetailVO> detail = baseMapper.getDetail(contractEntity.getId(), vo.getId());

        //按材料计算其他结算单累计数量
        Map<Long, BigDecimal> detailSettleMap = detail.stream().collect(Collectors.groupingBy(SettlementDetailVO::getMaterialId,
                Collectors.reducing(BigDecimal.ZERO, item -> item.getNum() != null ? item.getNum() : BigDecimal.ZERO, BigDecimal::add)));
        //合同按品类分组
        Map<Long, ContractDetailEntity> typeMap = contractEntity.getContractDetailList().stream()
                .filter(t -> t.getMaterialId() == null && !ChangeTypeEnum.中止项.toString().equals(t.getChangeType()))
                .collect(Collectors.toMap(ContractDetailEntity::getMaterialTypeId, item -> item, (v1, v2) -> v2));
        //合同-明细总数量
        Map<Long, BigDecimal> map = contractEntity.getContractDetailList().stream()
                .filter(t -> t.getMaterialId() != null && !ChangeTypeEnum.中止项.toString().equals(t.getChangeType()))
                .collect(Collectors.groupingBy(ContractDetailEntity::getMaterialId,
                        Collectors.reducing(BigDecimal.ZERO, item -> item.getNum() != null ? item.getNum() : BigDecimal.ZERO, BigDecimal::add)));
        //本次结算数量
        Map<Long, SettlementDetailVO> detailMap = new HashMap<>();
        // Category totals collect settled quantity of materials the contract does not list by
        // material, first from earlier rows, then below from this bill's rows.
        Map<Long, BigDecimal> detailTypeMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(detail)) {
            for (SettlementDetailVO detailVO : detail) {
                if(!map.containsKey(detailVO.getMaterialId())) {
                    BigDecimal num = detailTypeMap.get(detailVO.getMaterialTypeId());
                    if (detailTypeMap.containsKey(detailVO.getMaterialTypeId())) {
                        detailTypeMap.put(detailVO.getMaterialTypeId(), ComputeUtil.safeAdd(num, detailVO.getNum()));
                    } else {
                        detailTypeMap.put(detailVO.getMaterialTypeId(), detailVO.getNum());
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(vo.getSettlementDetailList())) {
            for (SettlementDetailVO detailVO : vo.getSettlementDetailList()) {
                if(!"del".equals(detailVO.getRowState())) {
                    // This bill's rows are merged per material and the sum is written back onto
                    // the row object, so the vo's detail rows change. Example: rows of 3 and 4 for
                    // one material leave the second row with num 7 in the map.
                    SettlementDetailVO mapVO = detailMap.get(detailVO.getMaterialId());
                    if (Objects.nonNull(mapVO)) {
                        detailVO.setNum(ComputeUtil.safeAdd(mapVO.getNum(), detailVO.getNum()));
                        detailMap.put(detailVO.getMaterialId(), detailVO);
                    } else {
                        detailMap.put(detailVO.getMaterialId(), detailVO);
                    }
                    // The category total receives each row's num after the merge, so a repeated
                    // material adds its running sum and not only its own quantity.
                    if(!map.containsKey(detailVO.getMaterialId())) {
                        BigDecimal num = detailTypeMap.get(detailVO.getMaterialTypeId());
                        if (detailTypeMap.containsKey(detailVO.getMaterialTypeId())) {
                            detailTypeMap.put(detailVO.getMaterialTypeId(), ComputeUtil.safeAdd(num, detailVO.getNum()));
                        } else {
                            detailTypeMap.put(detailVO.getMaterialTypeId(), detailVO.getNum());
                        }
                    }
                }
            }
        }
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            List<BillParamVO> data = billParamByCode.getData();
            logger.info("结算数量控制信息返回：" + JSONObject.toJSONString(data));
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BigDecimal roleValue = datum.getRoleValue();
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    if (CollectionUtils.isNotEmpty(detailMap.values())) {
                        for (SettlementDetailVO detailVO : detailMap.values()) {
                            BigDecimal num = detailSettleMap.containsKey(detailVO.getMaterialId()) ? detailSettleMap.get(detailVO.getMaterialId()) : BigDecimal.ZERO;
                            // Earlier plus this bill's quantity, to 4 places. Example: 48 earlier
                            // and 4 now give 52.0000; against a contract of 50 with roleValue 100
                            // the limit is 50.0000 and the excess 2.0000.
                            BigDecimal totalNum = ComputeUtil.safeAdd(num, detailVO.getNum()).setScale(4, RoundingMode.HALF_UP);//累计结算数量
                            BigDecimal numType = detailTypeMap.containsKey(detailVO.getMaterialTypeId()) ? detailTypeMap.get(detailVO.getMaterialTypeId()) : BigDecimal.ZERO;//结算-品类总数量
                            BigDecimal comNum = BigDecimal.ZERO;
                            if (map.containsKey(detailVO.getMaterialId())) {
                                BigDecimal detailConTotalNum = map.get(detailVO.getMaterialId());
                                comNum = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(detailConTotalNum, roleValue),
                                        new BigDecimal("100")).setScale(4, RoundingMode.HALF_UP);
                            } else if (typeMap.containsKey(detailVO.getMaterialTypeId())) {
                                ContractDetailEntity detailEntity = typeMap.get(detailVO.getMaterialTypeId());
                                comNum = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(detailEntity.getNum(), roleValue)
                                        , new BigDecimal("100")).setScale(4, RoundingMode.HALF_UP);
                                totalNum = numType;
                            } else {
                                //没有合同比较，数量永远大于比较值为0，即都为超结
                                comNum = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(BigDecimal.ZERO, roleValue)
                                        , new BigDecimal("100")).setScale(4, RoundingMode.HALF_UP);
                            }
                            if (totalNum.compareTo(comNum) > 0) {
                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                paramsCheckDsVO.setWarnItem(detailVO.getMaterialName() +(detailVO.getSpec() ==null?"":"+"+detailVO.getSpec()));//提醒
                                paramsCheckDsVO.setOrgName(datum.getOrgName());//组织名称
                                paramsCheckDsVO.setWarnName("结算数量大于合同数量");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(detailVO.getMaterialName()).append(detailVO.getSpec()==null?"":" "+detailVO.getSpec()).append(" ")
                                        .append("本次结算数量：").append(detailVO.getNum().setScale(4, RoundingMode.HALF_UP)).append("，")
                                        .append("含本次累计结算数量：").append(totalNum.setScale(4, RoundingMode.HALF_UP)).append("，")
                                        .append("合同数量*").append(roleValue).append("%:").append(comNum.setScale(4, RoundingMode.HALF_UP)).append("。")
                                        .append("超出数量：").append(ComputeUtil.safeSub(totalNum, comNum).setScale(4, RoundingMode.HALF_UP));
                                paramsCheckDsVO.setContent(
                                        stringBuffer.toString()
                                );
                                checkDsVOS.add(paramsCheckDsVO);
                            }
                        }
                    }
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOS.add(paramsCheckVO);
                }
            }
        } else {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        return paramsCheckVOS;
    }

    /**
     * 无合同结算、临机费用不能超类型下施工合同额控制校验
     *
     * @param vo
     * @return
     */
    @Override
    public List<ParamsCheckVO> checkParamsConstruction(SettlementVO vo) {
        // Without a contract: sums this bill's tax-inclusive amount, the other no-contract
        // settlements of the project and the project's temporary equipment settlement amount, then
        // compares the sum with roleValue percent of the latest effective construction contract,
        // zero when there is none. Example: contract 1,000,000 with roleValue 5 gives a limit of
        // 50,000. The limit is not rounded before the comparison, only in the message.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        BigDecimal contractTaxMny = BigDecimal.ZERO;
        BigDecimal mny = null == vo.getSettlementTaxMny() ? BigDecimal.ZERO : vo.getSettlementTaxMny();
        BigDecimal totalMny = mny;
        LambdaQueryWrapper<SettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettlementEntity::getProjectId, vo.getProjectId());
        wrapper.isNull(SettlementEntity::getContractId);
        // Excludes the bill itself when it already exists, so its stored amount is not counted
        // next to the amount being checked.
        if (null != vo.getId()) {
            wrapper.ne(BaseEntity::getId, vo.getId());
        }
        List<SettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            BigDecimal totalSettleMny = list.stream().filter(e -> null != e.getSettlementTaxMny()).
                    map(SettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            totalMny = ComputeUtil.safeAdd(totalMny, totalSettleMny);
        }
        //获取临时设备结算金额
        CommonResponse<JSONObject> response = temporarySettlementApi.queryTemporarySettlementMny(vo.getProjectId());
        logger.info("该项目：{}-下所有状态的【临时设备结算金额】金额结果:{}", vo.getProjectId(), JSONObject.toJSONString(response));
        // A failed or empty temporary-settlement reply adds nothing to the total.
        if (response.isSuccess() && null != response.getData()) {
            BigDecimal settleTaxMny = response.getData().getBigDecimal("settleTaxMny");
            totalMny = ComputeUtil.safeAdd(totalMny, settleTaxMny);
        }
        //获取生效的最新正式施工合同
        CommonResponse<ContractRegisterVO> commonResponse = proincomeContrantApi.queryContranctMny(vo.getProjectId());
        logger.info("该项目:{}-下生效的最新正式施工合同:{}", vo.getProjectId(), JSONObject.toJSONString(commonResponse));
        // A failed or empty contract reply leaves the contract amount at zero, so any positive
        // total exceeds the limit.
        if (commonResponse.isSuccess() && null != commonResponse.getData()) {
            contractTaxMny = null == commonResponse.getData().getContractTaxMny() ? BigDecimal.ZERO : commonResponse.getData().getContractTaxMny();
        }
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_MNY_CON_CODE, vo.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            List<BillParamVO> data = billParamByCode.getData();
            logger.info("【施工合同金额】控【无合同结算、零星机械金额】信息返回：" + JSONObject.toJSONString(data));
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BigDecimal roleValue = datum.getRoleValue();
                    BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(contractTaxMny, roleValue), new BigDecimal("100"));
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    if (totalMny.compareTo(comMny) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());//组织名称
                        paramsCheckDsVO.setWarnItem("无合同结算、临机费用超施工合同额");//提醒
                        paramsCheckDsVO.setWarnName("无合同结算、临机费用累计金额超施工合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次金额：").append(mny.setScale(2, RoundingMode.HALF_UP)).append("元，")
                                .append("含本次零材、零机发生金额：").append(totalMny.setScale(2, RoundingMode.HALF_UP)).append("元，")
                                .append("合同金额*").append(roleValue).append("%:").append(comMny.setScale(2, RoundingMode.HALF_UP)).append("元。")
                                .append("超出金额：").append(ComputeUtil.safeSub(totalMny, comMny).setScale(2, RoundingMode.HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(
                                stringBuffer.toString()
                        );
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
        } else {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        return paramsCheckVOList;
    }

    /**
     * 目标成本结算重推
     *
     * @param id
     */
    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        // Re-pushes the contract-level target cost built by targetCost, only for final bills
        // (signatureType 1); other bills return success without pushing. A failed push throws.
        SettlementEntity entity = super.selectById(id);
        //最终结算才推送
        if (entity.getSignatureType() != null && entity.getSignatureType() == 1) {
            String linkUrl;
            if (entity.getSettlementType() == 0) {
                if (null == entity.getContractId() || 0 == entity.getContractId()) {
                    linkUrl = BaseHost + "ejc-promaterial-frontend/#/settlementList/settlementNoCard?id=" + entity.getId();
                } else {
                    linkUrl = BaseHost + "ejc-promaterial-frontend/#/settlementList/settlementCard?id=" + entity.getId();
                }
            } else {
                if (null == entity.getContractId() || 0 == entity.getContractId()) {
                    linkUrl = BaseHost + "ejc-promaterial-frontend/#/concreteSettlementList/settlementNoCard?id=" + entity.getId();
                } else {
                    linkUrl = BaseHost + "ejc-promaterial-frontend/#/concreteSettlementList/settlementCard?id=" + entity.getId();
                }
            }
            ExecutionVO executionVO = targetCost(BeanMapper.map(entity, SettlementVO.class), linkUrl, entity.getSettlementType());
            /**
             * 推送目标成本
             */
            logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
            CommonResponse<String> response = executionApi.aggPush(executionVO);
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response.getMsg());
            }
            //目标成本结束
        }
        return CommonResponse.success("目标成本推送成功");
    }

    /**
     * 目标成本结算推送，从结算单取值
     * @param id
     */
    @Override
    public CommonResponse<String> pushTargetCost2(Long id) {
        // Pushes this bill's own figures, built by targetCost2, with aggPush for any signature
        // type; saveOrUpdate calls it after each save. A failed push throws.
        SettlementEntity entity = super.selectById(id);
        String linkUrl;
        if (entity.getSettlementType() == 0) {
            if (null == entity.getContractId() || 0 == entity.getContractId()) {
                linkUrl = BaseHost + "ejc-promaterial-frontend/#/settlementList/settlementNoCard?id=" + entity.getId();
            } else {
                linkUrl = BaseHost + "ejc-promaterial-frontend/#/settlementList/settlementCard?id=" + entity.getId();
            }
        } else {
            if (null == entity.getContractId() || 0 == entity.getContractId()) {
                linkUrl = BaseHost + "ejc-promaterial-frontend/#/concreteSettlementList/settlementNoCard?id=" + entity.getId();
            } else {
                linkUrl = BaseHost + "ejc-promaterial-frontend/#/concreteSettlementList/settlementCard?id=" + entity.getId();
            }
        }
        ExecutionVO executionVO = targetCost2(BeanMapper.map(entity, SettlementVO.class), linkUrl, entity.getSettlementType());
        /**
         * 推送目标成本
         */
        logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本推送失败," + response.getMsg());
        }
        //目标成本结束
        return CommonResponse.success("目标成本推送成功");
    }
    /**
     * 清单详情信息
     *
     * @param contractId
     * @return
     */
    @Override
    public ContractSettlementRecordVO queryDetailRecord(Long contractId) {
        // Contract summary for the detail view: bills in passed or committed state, newest
        // settlement date first, their summed tax-inclusive amount and the settled share as a
        // percentage with 8 decimals. Example: 30,000 settled against 120,000 gives 25.00000000.
        ContractSettlementRecordVO settleRecordVO = new ContractSettlementRecordVO();
        ContractEntity contract = contractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getPerformanceStatus());
        QueryWrapper<SettlementEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        listQuery.in("bill_state", new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode()});
        listQuery.orderByDesc("settlement_date");
        List<SettlementEntity> list = super.list(listQuery);
        List<SettlementVO> rentSettlementVOS = BeanMapper.mapList(list, SettlementVO.class);
        settleRecordVO.setSettleList(rentSettlementVOS);
        BigDecimal contractSettleMny = BigDecimal.ZERO;
        //累计结算含税金额
        if (CollectionUtils.isNotEmpty(list)) {
            contractSettleMny = list.stream().map(SettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        settleRecordVO.setContractSettleMny(contractSettleMny);
        //合同结算比例
        if (BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0) {
            settleRecordVO.setSettleRate(BigDecimal.ZERO);
        } else {
            settleRecordVO.setSettleRate(settleRecordVO.getContractSettleMny()
                    .multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(), 8, RoundingMode.HALF_UP));
        }
        return settleRecordVO;
    }

    /**
     * 更新合同池累计结算金额
     *
     * @param vo
     * @param type
     */
    @Override
    public void updateContractPoolSettle(SettlementVO vo, Boolean type) {
        // Writes a contract's cumulative settlement into the contract pool. type true takes the
        // cumulative figures as they are; type false subtracts this bill, so cumulative 80,000
        // minus this 30,000 leaves 50,000; the tax is the tax-inclusive minus the tax-exclusive
        // amount. For a final bill (signatureType 1), true also sets the finish date to now and
        // the status to sealed, and false clears the date and sets the status to performing. Bills
        // without a contract are ignored; the pool's reply is only logged.
        if (null != vo.getContractId()) {
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + (type ?
                    "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），settleEntity={}, 过程（0）/最终（1）={}, type={}", vo, vo.getSignatureType(), type);
            BigDecimal totalSettleTaxMny = BigDecimal.ZERO;
            BigDecimal totalSettleMny = BigDecimal.ZERO;
            BigDecimal totalSettleTax = BigDecimal.ZERO;
            if (type) {
                // Null cumulative figures count as zero in the true branch; the false branch
                // leaves nulls to safeSub.
                totalSettleTaxMny = vo.getCurrentSettlementTaxMny() == null ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                totalSettleMny = vo.getCurrentSettlementMny() == null ? BigDecimal.ZERO : vo.getCurrentSettlementMny();
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
            } else {
                totalSettleTaxMny = ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny());
                totalSettleMny = ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny());
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
            }
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            contractPoolVO.setSourceId(vo.getContractId());
            contractPoolVO.setTotalSettleTaxMny(totalSettleTaxMny);
            contractPoolVO.setTotalSettleMny(totalSettleMny);
            contractPoolVO.setTotalSettleTax(totalSettleTax);
            // 如果最终结算，则需要更新合同终态
            if (1 == vo.getSignatureType()) {
                if (type) {
                    contractPoolVO.setFinishSettleDate(new Date());
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已封账.getCode());// 履约状态=已封账
                } else {
                    // 撤回单据， 清空完成日期，修改履约状态为 履约中
                    contractPoolVO.setFinishSettleDate(null);
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                }
            }
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + (
                    "back".equals(type) ? "撤回" : "审批通过") +
                    "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口入参：{}", JSONObject.toJSONString(contractPoolVO));
            // The response is logged but not checked, so a failed pool update does not stop the
            // caller.
            CommonResponse<ContractPoolVO> updateConPoolRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + (
                    "back".equals(type) ? "撤回" : "审批通过") +
                    "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口返回结果：{}", JSONObject.toJSONString(updateConPoolRes));
        }
    }


    /**
     * 推送成本
     * @param vo
     * @return
     */
    @Override
    public CommonResponse<SettlementVO> pushCost(SettlementVO vo) {
        // Replaces the stored bill's detail and fee rows with those from the request when the
        // stored bill has such rows, saves it and pushes actual cost through costPush with
        // effective status 1.
        SettlementEntity entity = super.selectById(vo.getId());
        if(CollectionUtils.isNotEmpty(entity.getSettlementDetailList())){
            List<SettlementDetailEntity> detailEntityList = BeanMapper.mapList(vo.getSettlementDetailList(), SettlementDetailEntity.class);
            entity.setSettlementDetailList(detailEntityList);
        }
        if(CollectionUtils.isNotEmpty(entity.getSettlementFeeList())){
            List<SettlementFeeEntity> feeEntityList = BeanMapper.mapList(vo.getSettlementFeeList(), SettlementFeeEntity.class);
            entity.setSettlementFeeList(feeEntityList);
        }

        super.saveOrUpdate(entity, false);
        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, SettlementVO.class));
    }

    @Override
    public void costPush(SettlementEntity entity) {
        // Sends actual cost again with effective status 1 and sets relationFlag: '1' when every
        // fee row has both a subject and a WBS or there are no fee rows, '0' as soon as one lacks
        // either. The flag is written with an update wrapper and mirrored on the entity.
        logger.info("开始costPush");
        List<SettlementFeeEntity> feeList = entity.getSettlementFeeList();
        String newRelationFlag = "1";
        if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(feeList)){
            for (SettlementFeeEntity feeEntity : feeList) {
                if(null==feeEntity.getSubjectIdFee()||null==feeEntity.getWbsIdFee()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }

        saveCost(entity,1);

        LambdaUpdateWrapper<SettlementEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, entity.getId());
        updateWrapper.set(SettlementEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
        entity.setRelationFlag(newRelationFlag);
    }

    /**
     * Builds one actual-cost entry per concrete sourceType 3 row, per consumable material row and
     * per fee row, carrying subject, WBS, amounts, the settlement date and the current user's
     * name, and saves them in one call. effectiveStatus is set on fee entries only. Nothing is
     * sent when no entry qualifies; a failed save throws with the cost service's message.
     */
    private void saveCost(SettlementEntity entity,Integer effectiveStatus) {
        String linkUrl = "";
        String billName = "";
        String sourceType = "";
        // Material bills produce source types MATERIAL_SETTLE with MATERIAL_SETTLE_DETAIL or
        // MATERIAL_SETTLE_FEE; concrete bills the same with CONCRETE.
        if (entity.getSettlementType() == 0) {
            if (null == entity.getContractId()) {
                linkUrl = "/ejc-promaterial-frontend/#/settlementList/settlementNoCard?id=" + entity.getId();
            } else {
                linkUrl = "/ejc-promaterial-frontend/#/settlementList/settlementCard?id=" + entity.getId();
            }
            billName = SourceTypeEnum.材料采购结算.getTypeName();
            sourceType = "MATERIAL";
        } else {
            if (null == entity.getContractId()) {
                linkUrl = "/ejc-promaterial-frontend/#/concreteSettlementList/settlementNoCard?id=" + entity.getId();
            } else {
                linkUrl = "/ejc-promaterial-frontend/#/concreteSettlementList/settlementCard?id=" + entity.getId();
            }
            billName = SourceTypeEnum.混凝土采购结算.getTypeName();
            sourceType = "CONCRETE";
        }
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<SettlementDetailEntity> detailList = entity.getSettlementDetailList();
        List<SettlementFeeEntity> feeList = entity.getSettlementFeeList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (SettlementDetailEntity detailEntity : detailList) {
                // 混凝土劳务明细
                if (entity.getSettlementType() == 1 && detailEntity.getSourceType() == 3) {
                    logger.info("混凝土结算单推送实际成本---" + detailEntity.getId());
                    CostDetailVO costDetailVO = new CostDetailVO();
                    costDetailVO.setSourceBillCode(entity.getBillCode());
                    costDetailVO.setSourceBillName(billName);
                    costDetailVO.setSourceBillUrl(linkUrl);
                    costDetailVO.setSubjectId(detailEntity.getSubjectId());
                    costDetailVO.setSubjectId(detailEntity.getSubjectId());
                    costDetailVO.setSubjectCode(detailEntity.getSubjectCode());
                    costDetailVO.setSubjectName(detailEntity.getSubjectName());
                    costDetailVO.setNum(detailEntity.getNum());
                    costDetailVO.setWbsId(detailEntity.getWbsId());
                    costDetailVO.setWbsCode(detailEntity.getWbsCode());
                    costDetailVO.setWbsName(detailEntity.getWbsName());
                    costDetailVO.setSourceId(entity.getId());
                    costDetailVO.setSourceDetailId(detailEntity.getId());
                    costDetailVO.setHappenTaxMny(detailEntity.getTaxMny());
                    costDetailVO.setHappenMny(detailEntity.getMny());
                    costDetailVO.setHappenDate(entity.getSettlementDate());
                    costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                    costDetailVO.setSourceType(sourceType + "_SETTLE");
                    costDetailVO.setSourceTabType(sourceType + "_SETTLE_DETAIL");
                    costDetailVO.setProjectId(entity.getProjectId());
                    costDetailVOList.add(costDetailVO);
                }
                //材料明细
                if (entity.getSettlementType() == 0 && null!=detailEntity.getConsumableFlag()&&detailEntity.getConsumableFlag()==1) {
                    logger.info("材料采购结算单推送实际成本---" + detailEntity.getId());
                    CostDetailVO costDetailVO = new CostDetailVO();
                    costDetailVO.setSourceBillCode(entity.getBillCode());
                    costDetailVO.setSourceBillName(billName);
                    costDetailVO.setSourceBillUrl(linkUrl);
                    costDetailVO.setSubjectId(detailEntity.getSubjectId());
                    costDetailVO.setSubjectId(detailEntity.getSubjectId());
                    costDetailVO.setSubjectCode(detailEntity.getSubjectCode());
                    costDetailVO.setSubjectName(detailEntity.getSubjectName());
                    costDetailVO.setNum(detailEntity.getNum());
                    costDetailVO.setWbsId(detailEntity.getWbsId());
                    costDetailVO.setWbsCode(detailEntity.getWbsCode());
                    costDetailVO.setWbsName(detailEntity.getWbsName());
                    costDetailVO.setSourceId(entity.getId());
                    costDetailVO.setSourceDetailId(detailEntity.getId());
                    costDetailVO.setHappenTaxMny(detailEntity.getTaxMny());
                    costDetailVO.setHappenMny(detailEntity.getMny());
                    costDetailVO.setHappenDate(entity.getSettlementDate());
                    costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                    costDetailVO.setSourceType(sourceType + "_SETTLE");
                    costDetailVO.setSourceTabType(sourceType + "_SETTLE_DETAIL");
                    costDetailVO.setProjectId(entity.getProjectId());
                    costDetailVOList.add(costDetailVO);
                }
            }
        }
        //费用明细
        if (CollectionUtils.isNotEmpty(feeList)) {
            for (SettlementFeeEntity feeEntity : feeList) {
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSourceBillCode(entity.getBillCode());
                costDetailVO.setSourceBillName(billName);
                costDetailVO.setSourceBillUrl(linkUrl);
                costDetailVO.setSubjectId(feeEntity.getSubjectIdFee());
                costDetailVO.setSubjectId(feeEntity.getSubjectIdFee());
                costDetailVO.setSubjectCode(feeEntity.getSubjectCodeFee());
                costDetailVO.setSubjectName(feeEntity.getSubjectNameFee());
                costDetailVO.setNum(feeEntity.getFeeNum());
                costDetailVO.setWbsId(feeEntity.getWbsIdFee());
                costDetailVO.setWbsCode(feeEntity.getWbsCodeFee());
                costDetailVO.setWbsName(feeEntity.getWbsNameFee());
                costDetailVO.setSourceId(entity.getId());
                costDetailVO.setSourceDetailId(feeEntity.getId());
                costDetailVO.setHappenTaxMny(feeEntity.getFeeTaxMny());
                costDetailVO.setHappenMny(feeEntity.getFeeMny());
                costDetailVO.setHappenDate(entity.getSettlementDate());
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                costDetailVO.setSourceType(sourceType + "_SETTLE");
                costDetailVO.setSourceTabType(sourceType + "_SETTLE_FEE");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVO.setEffectiveStatus(effectiveStatus);
                costDetailVOList.add(costDetailVO);
            }
        }
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }

    @Override
    public List<SettlementVO> querySettlementByContractId(SettlementVO settlementVO) {
        // Lists the bills of the vo's contract and settlement type, newest settlement date first,
        // adding a yyyy-MM-dd date string, link text equal to the bill code and the bill state's
        // description.
        List<SettlementEntity> list = queryListByContractId(settlementVO);
        List<SettlementVO> rtnList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            rtnList = BeanMapper.mapList(list, SettlementVO.class);
            for (SettlementVO vo : rtnList) {
                vo.setSettlementDateStr(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getSettlementDate()));
                vo.setBillCodeLink(vo.getBillCode());
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        return rtnList;
    }

    /**
     * 本次结算金额校验
     * @param vo
     * @return
     */
    @Override
    public List<ParamsCheckVO> checkParamsMny(SettlementVO vo){
        // Flags a no-contract bill whose own tax-inclusive amount exceeds roleValue, which here is
        // an absolute amount, not a percentage. Example: a limit of 20,000 and a bill of 25,000
        // give an excess of 5,000.00. Each org entry adds one result at its level; a null bill
        // amount counts as zero.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCodeAndOrgId = paramConfigApi.getBillParamByCodeAndOrgId(NO_CONTRACT_PARAM_CODE, vo.getOrgId());
        if (billParamByCodeAndOrgId.isSuccess() && null != billParamByCodeAndOrgId.getData()) {
            List<BillParamVO> data = billParamByCodeAndOrgId.getData();
            logger.info("单次无合同结算金额控制信息返回：" + JSONObject.toJSONString(data));
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BigDecimal roleValue = datum.getRoleValue();
                    BigDecimal mny = null == vo.getSettlementTaxMny() ? BigDecimal.ZERO : vo.getSettlementTaxMny();
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    if (mny.compareTo(roleValue) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());//组织名称
                        paramsCheckDsVO.setWarnItem("本次结算金额超过限定金额");//提醒
                        paramsCheckDsVO.setWarnName("单次无合同结算金额超限定金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次金额：").append(mny.setScale(2, RoundingMode.HALF_UP)).append("元，")
                                .append("限定金额：").append(roleValue.setScale(2, RoundingMode.HALF_UP)).append("元。")
                                .append("超出金额：").append(ComputeUtil.safeSub(mny, roleValue).setScale(2, RoundingMode.HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
        } else {
            logger.info(billParamByCodeAndOrgId.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        return paramsCheckVOList;
    }
    /**
     * 无合同结算金额校验
     * @param vo
     * @return
     */
    @Override
    public List<ParamsCheckVO> checkParamsMnyBySupplier(SettlementVO vo){
        // Like checkParamsMny but on the cumulative no-contract amount for the bill's project and
        // supplier including this bill, computed once by getNoContractSupplierMny; the message
        // shows this bill's amount and the cumulative one.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCodeAndOrgId = paramConfigApi.getBillParamByCodeAndOrgId(NO_CONTRACT_SUPPLIER_PARAM_CODE, vo.getOrgId());
        if (billParamByCodeAndOrgId.isSuccess() && null != billParamByCodeAndOrgId.getData()) {
            List<BillParamVO> data = billParamByCodeAndOrgId.getData();
            logger.info("供应商无合同结算金额控制信息返回：" + JSONObject.toJSONString(data));
            BigDecimal mny = getNoContractSupplierMny(vo);
            BigDecimal thisMny = CommonUtils.setBigDecimalDefaultValue(vo.getSettlementTaxMny());
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BigDecimal roleValue = datum.getRoleValue();
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    if (mny.compareTo(roleValue) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());//组织名称
                        paramsCheckDsVO.setWarnItem("供应商无合同结算金额超过限定金额");//提醒
                        paramsCheckDsVO.setWarnName("供应商无合同结算金额超过限定金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次金额：").append(thisMny.setScale(2, RoundingMode.HALF_UP)).append("元，")
                                .append("含本次累计结算金额").append(mny.setScale(2, RoundingMode.HALF_UP)).append("元，")
                                .append("限定金额：").append(roleValue.setScale(2, RoundingMode.HALF_UP)).append("元。")
                                .append("超出金额：").append(ComputeUtil.safeSub(mny, roleValue).setScale(2, RoundingMode.HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
        } else {
            logger.info(billParamByCodeAndOrgId.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        return paramsCheckVOList;
    }
    /**
     * 获取同一项目、供应商下无合同结算的累计金额（含本次）
     * @param vo
     * @return
     */
    private BigDecimal getNoContractSupplierMny(SettlementVO vo){
        // Sums this bill's amount with every settlement of the same project and supplier filtered
        // by contractId 'eq' null, excluding the bill's own id when it has one; null amounts count
        // as zero. Example: this bill 5,000 and two others of 10,000 and 8,000 give 23,000.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("projectId", new Parameter("eq", vo.getProjectId()));
        queryParam.getParams().put("supplierId", new Parameter("eq", vo.getSupplierId()));
        queryParam.getParams().put("contractId", new Parameter("eq", null));
        if (vo.getId() != null){
            queryParam.getParams().put("id", new Parameter("ne", vo.getId()));
        }
        List<SettlementEntity> entityList = super.queryList(queryParam, false);
        BigDecimal sum = CommonUtils.setBigDecimalDefaultValue(vo.getSettlementTaxMny());
        if (CollectionUtils.isEmpty(entityList)){
            return sum;
        }
        for (SettlementEntity entity : entityList) {
            sum = sum.add(CommonUtils.setBigDecimalDefaultValue(entity.getSettlementTaxMny()));
        }
        return sum;
    }

    /**
     * 打印结算材料明细
     * 合同下结算单明细按材料、入库含税单价、含税单价合并，
     * 本次结算数量取当前结算单同材料数量合计
     * @param settlementVO
     * @return
     */
    @Override
    public List<PrintSettlementDetailVO> queryPrintSettlementDetail(SettlementVO settlementVO){
        // Builds print rows for all bills of the contract and type: detail rows merge when
        // material, stored tax price and tax price all match, summing store quantity, quantity and
        // both tax amounts, with settleDiff equal to taxMny minus storeTaxMny. thisSettleNum is
        // this bill's total quantity of the material, set when a group is first created. Example:
        // two bills settling material M at 10 and 12 with equal prices give one row with num 22.
        List<PrintSettlementDetailVO> rtnList = new ArrayList<>();
        List<SettlementEntity> list = queryListByContractId(settlementVO);
        if (CollectionUtils.isEmpty(list)){
            return rtnList;
        }
        List<Long> idList = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("settlementId", new Parameter("in", idList));
        List<SettlementDetailEntity> detailEntityList = settlementDetailService.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(detailEntityList)){
            return rtnList;
        }
        Map<Long, List<SettlementDetailEntity>> thisMap = new HashMap<>();
        if (settlementVO.getId() != null){
            // This bill's rows grouped by material for thisSettleNum; without an id the map stays
            // empty and thisSettleNum is zero.
            List<SettlementDetailEntity> thisDetailList = detailEntityList.stream().filter(t -> t.getSettlementId().equals(settlementVO.getId())).collect(Collectors.toList());
            thisMap = thisDetailList.stream().collect(Collectors.groupingBy(SettlementDetailEntity::getMaterialId));
        }
        Map<String,PrintSettlementDetailVO> map = new HashMap<>();
        for (SettlementDetailEntity detailEntity : detailEntityList) {
            // The key joins the three values as text, nulls included, so rows with different
            // prices of one material stay separate.
            String key = "" + detailEntity.getMaterialId() + detailEntity.getStoreTaxPrice() + detailEntity.getTaxPrice();
            if (map.containsKey(key)){
                PrintSettlementDetailVO printVo = map.get(key);
                BigDecimal storeSum = CommonUtils.addBigDecimal(printVo.getStoreNum(), detailEntity.getStoreNum());
                BigDecimal sum = CommonUtils.addBigDecimal(printVo.getNum(), detailEntity.getNum());
                BigDecimal storeTaxMny = CommonUtils.addBigDecimal(printVo.getStoreTaxMny(), detailEntity.getStoreTaxMny());
                BigDecimal taxMny = CommonUtils.addBigDecimal(printVo.getTaxMny(), detailEntity.getTaxMny());
                printVo.setStoreNum(storeSum);
                printVo.setNum(sum);
                printVo.setStoreTaxMny(storeTaxMny);
                printVo.setTaxMny(taxMny);
                // settleDiff is recomputed from the summed amounts after each merge.
                printVo.setSettleDiff(CommonUtils.subtractBigDecimal(printVo.getTaxMny(), printVo.getStoreTaxMny()));
            }else {
                PrintSettlementDetailVO printVo = BeanMapper.map(detailEntity, PrintSettlementDetailVO.class);
                List<SettlementDetailEntity> thisMaterialList = thisMap.get(detailEntity.getMaterialId());
                BigDecimal thisSettleNum = BigDecimal.ZERO;
                if (CollectionUtils.isNotEmpty(thisMaterialList)){
                    for (SettlementDetailEntity settlementDetailEntity : thisMaterialList) {
                        thisSettleNum = thisSettleNum.add(CommonUtils.setBigDecimalDefaultValue(settlementDetailEntity.getNum()));
                    }
                }
                printVo.setThisSettleNum(thisSettleNum);
                printVo.setSettleDiff(CommonUtils.subtractBigDecimal(printVo.getTaxMny(), printVo.getStoreTaxMny()));
                map.put(key,printVo);
            }
        }
        rtnList = new ArrayList<>(map.values());
        if (CollectionUtils.isNotEmpty(rtnList)){
            rtnList.sort(Comparator.comparing(PrintSettlementDetailVO::getThisSettleNum,Comparator.nullsLast(BigDecimal::compareTo))
                    .reversed().thenComparing(PrintSettlementDetailVO::getNum,Comparator.nullsLast(BigDecimal::compareTo)).reversed());
        }
        return rtnList;
    }

    /**
     * 打印结算费用明细
     * 1.合同下结算单费用按来源费目行合并，无来源的费用单独成行
     * 2.本次结算数量： 当前结算单相同费目累计
     * @param settlementVO
     * @return
     */
    @Override
    public List<PrintSettlementFeeVO> queryPrintSettlementFee(SettlementVO settlementVO){
        // Builds fee print rows for all bills of the contract and type: fee rows without a
        // sourceId each become their own row, with thisFeeNum set when the row belongs to this
        // bill; sourced rows merge on sourceId and sourceDetailId, summing feeNum and feeTaxMny.
        // thisFeeNum of a merged row is this bill's feeNum total for that source detail. Example:
        // two bills with 3 and 5 units of one source fee give feeNum 8.
        List<PrintSettlementFeeVO> rtnList = new ArrayList<>();
        List<SettlementEntity> list = queryListByContractId(settlementVO);
        if (CollectionUtils.isEmpty(list)){
            return rtnList;
        }
        List<Long> idList = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("settlementId", new Parameter("in", idList));
        List<SettlementFeeEntity> feeEntityList = settlementFeeService.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(feeEntityList)){
            return rtnList;
        }
        Map<Long, List<SettlementFeeEntity>> thisMap = new HashMap<>();
        Map<Long, SettlementFeeEntity> thisNoContractMap = new HashMap<>();
        if (settlementVO.getId() != null){
            List<SettlementFeeEntity> thisDetailList = feeEntityList.stream().filter(t -> t.getSettlementId().equals(settlementVO.getId())).collect(Collectors.toList());
            // This bill's sourced fees are grouped by source detail id and its unsourced fees
            // keyed by their own id; a duplicate id keeps the later entry.
            thisMap = thisDetailList.stream().filter(t -> t.getSourceId() != null).collect(Collectors.groupingBy(SettlementFeeEntity::getSourceDetailId));
            thisNoContractMap = thisDetailList.stream().filter(t -> t.getSourceId() == null).collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (key1, key2) -> key2));
        }
        Map<String,PrintSettlementFeeVO> map = new HashMap<>();
        for (SettlementFeeEntity feeEntity : feeEntityList) {
            if (feeEntity.getSourceId() == null){
                PrintSettlementFeeVO printFeeVo = BeanMapper.map(feeEntity, PrintSettlementFeeVO.class);
                SettlementFeeEntity thisFeeEntity = thisNoContractMap.get(feeEntity.getId());
                if (thisFeeEntity != null){
                    printFeeVo.setThisFeeNum(CommonUtils.setBigDecimalDefaultValue(thisFeeEntity.getFeeNum()));
                }
                rtnList.add(printFeeVo);
                continue;
            }
            // Joining sourceId and sourceDetailId as text puts rows from the same source fee line
            // into one print row.
            String key = "" + feeEntity.getSourceId() + feeEntity.getSourceDetailId();
            if (map.containsKey(key)){
                PrintSettlementFeeVO printFeeVo = map.get(key);
                BigDecimal feeNum = CommonUtils.addBigDecimal(printFeeVo.getFeeNum(), feeEntity.getFeeNum());
                BigDecimal feeTaxMny = CommonUtils.addBigDecimal(printFeeVo.getFeeTaxMny(), feeEntity.getFeeTaxMny());
                printFeeVo.setFeeNum(feeNum);
                printFeeVo.setFeeTaxMny(feeTaxMny);
            }else {
                PrintSettlementFeeVO printFeeVo = BeanMapper.map(feeEntity, PrintSettlementFeeVO.class);
                List<SettlementFeeEntity> thisFeeList = thisMap.get(feeEntity.getSourceDetailId());
                BigDecimal thisNum = BigDecimal.ZERO;
                if (CollectionUtils.isNotEmpty(thisFeeList)){
                    for (SettlementFeeEntity feeEntity1 : thisFeeList) {
                        thisNum = thisNum.add(CommonUtils.setBigDecimalDefaultValue(feeEntity1.getFeeNum()));
                    }
                }
                printFeeVo.setThisFeeNum(thisNum);
                map.put(key,printFeeVo);
            }
        }
        rtnList.addAll(new ArrayList<>(map.values()));
        if (CollectionUtils.isNotEmpty(rtnList)){
            rtnList.sort(Comparator.comparing(PrintSettlementFeeVO::getThisFeeNum,Comparator.nullsLast(BigDecimal::compareTo))
                    .reversed().thenComparing(PrintSettlementFeeVO::getFeeNum,Comparator.nullsLast(BigDecimal::compareTo))
                    .reversed());
        }
        return rtnList;
    }
    /**
     * Shared by the list and print queries: bills of the vo's contract and settlement type, newest
     * settlement date first; queryList receives false as its second argument.
     */
    private List<SettlementEntity> queryListByContractId(SettlementVO settlementVO) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", settlementVO.getContractId()));
        queryParam.getParams().put("settlementType", new Parameter("eq", settlementVO.getSettlementType()));
        queryParam.getOrderMap().put("settlementDate", "desc");
        return super.queryList(queryParam, false);
    }
}
