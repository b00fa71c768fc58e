/*
 * Spring service behind material and concrete settlement bills, built on the MyBatis-Plus base
 * service for the settlement table. Saving checks the bill: it creates a bill code for new bills,
 * blocks a second pending bill on a contract, and checks each settled material against the
 * contract lines. Deleting a bill, or rows marked "del" on an edit, first resets stock account
 * settlement flags through the store API. Other methods push or withdraw the bill with the
 * supplier centre under a Redis lock keyed "billType::id" and write back the supplier's signature.
 * Amounts also go to the settle pool, the contract pool, target-cost execution and fee cost
 * records. The rest run configurable amount-limit checks for bills without a contract and build
 * summaries for history and printing.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service.impl;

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
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.ChangeTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractDetailVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractVO;
import com.lorlalio.business.steelstructure.promaterial.enums.BillPushStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementCollectEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementFeeEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.mapper.PromaterialSettlementMapper;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialSettlementCollectService;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialSettlementDetailService;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialSettlementFeeService;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialSettlementService;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialCheckDetailVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialContractFlagEnum;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialContractSettlementRecordVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialPrintSettlementDetailVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialPrintSettlementFeeVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSettlementRecordVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSettlementVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSupSettlementCollectVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSupSettlementDetailVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSupSettlementFeeVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSupSettlementVO;
import com.lorlalio.business.steelstructure.promaterial.utils.CommonUtils;
import com.lorlalio.business.store.api.IAccountSettleApi;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.business.store.vo.StoreApiVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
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
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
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
 * <p>
 * 物资结算单 服务实现类
 * </p>
 */
@Service("promaterialSettlementService")
public class PromaterialSettlementServiceImpl extends BaseServiceImpl<PromaterialSettlementMapper, PromaterialSettlementEntity> implements IPromaterialSettlementService {
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bill-code rule codes picked by settlementType when a new bill gets its code: 0 uses
     * BILL_CODE_C and 1 uses BILL_CODE_H.
     */
    private static final String BILL_CODE_C = "JS_CODE";
    private static final String BILL_CODE_H = "SHAHUN";
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IPromaterialContractService contractService;
    @Autowired
    private IPromaterialSettlementCollectService settlementCollectService;
    @Autowired
    private IAccountSettleApi accountSettleApi;
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * Source of the Redis connections used for the per-bill push, withdraw and sign-back locks.
     * Each borrowed connection is handed back in releaseLock.
     */
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private ISettlePoolApi settlePoolApi;

    @Autowired
    private IPromaterialSettlementFeeService settlementFeeService;
    /**
     * The service's own Spring bean. targetCost reads settlements through it rather than through
     * the inherited base methods.
     */
    @Autowired
    private IPromaterialSettlementService settlementService;
    @Autowired
    private IPromaterialSettlementDetailService settlementDetailService;
    @Autowired
    private IShareMaterialApi materialApi;
    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Value stored under each lock key. RedisTool.releaseLock is given the same value as the lock
     * call.
     */
    private final String OPERATE = "SETTLMENT_JS";

    @Value("${common.env.base-host}")
    private String BaseHost;
    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private ITemporarySettlementApi temporarySettlementApi;


    /**
     * Supplier-centre endpoint that receives the serialized settlement and its attachment streams
     * from pushBillToSupCenter.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/settlement/saveSettlement";


    /**
     * Bill-type codes used for lock keys, attachment bill types and target-cost totals. Settlement
     * type 1 maps to CBILL_TYPE and other types map to MBILL_TYPE, except where a method tests for
     * 0 instead.
     */
    private static final String MBILL_TYPE = "BT220309000000003";
    private static final String CBILL_TYPE = "BT220316000000005";

    private static final String M_PARAM_CODE_GC = "P-261sG051";
    private static final String M_PARAM_CODE_ZZ = "P-g9oJ340151";
    private static final String C_PARAM_CODE_GC = "P-p52jnO52";
    private static final String C_PARAM_CODE_ZZ = "P-4472DH0153";
    private static final String MN_PARAM_CODE_GC = "P-o0ydgH53";
    private static final String MN_PARAM_CODE_ZZ = "P-Zvb6nF0152";
    private static final String CN_PARAM_CODE_GC = "P-6lY70054";
    private static final String CN_PARAM_CODE_ZZ = "P-7Fq3830154";
    /**
     * Control-parameter code read by checkParamsMny for the single no-contract settlement limit.
     */
    private static final String NO_CONTRACT_PARAM_CODE = "P-0w8vi00147";
    /**
     * Control-parameter code read by checkParamsMnyBySupplier for the per-supplier cumulative
     * no-contract limit.
     */
    private static final String NO_CONTRACT_SUPPLIER_PARAM_CODE = "P-r958420148";
    /**
     * Control-parameter code read by checkParamsConstruction for the project-wide no-contract plus
     * temporary-equipment limit.
     */
    private static final String CHECK_MNY_CON_CODE = "P-5E2vV80145";

    /**
     * 新增时：查询当前合同下的历史结算单数据
     */
    @Override
    public PromaterialSettlementRecordVO querySettleRecord(Long contractId) {

        // Builds the history panel shown before a new settlement is entered. It needs the contract
        // to exist, because the contract amount is read straight off the selected entity.
        PromaterialSettlementRecordVO vo = new PromaterialSettlementRecordVO();
        PromaterialContractEntity promaterialContractEntity = contractService.selectById(contractId);
        vo.setContractId(contractId);
        vo.setContractTaxMny(promaterialContractEntity.getContractTaxMny());

        //当前合同下累计结算金额（含税）
        LambdaQueryWrapper<PromaterialSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        // Counts only settlements that are not logically deleted (dr 0) and whose bill state is 1
        // or 3. They come in creation order, oldest first.
        wrapper.eq(PromaterialSettlementEntity::getContractId, contractId);
        wrapper.eq(PromaterialSettlementEntity::getDr, 0);
        wrapper.in(PromaterialSettlementEntity::getBillState, new Object[]{1, 3});
        wrapper.orderByAsc(PromaterialSettlementEntity::getCreateTime);
        List<PromaterialSettlementEntity> list = super.list(wrapper);
        List<PromaterialSettlementVO> vos = BeanMapper.mapList(list, PromaterialSettlementVO.class);
        // The newest settlement's currentSettlementTaxMny already holds the running total for the
        // contract, so the last element is taken instead of summing the list. With no such
        // settlement the total is zero.
        PromaterialSettlementVO promaterialSettlementVO = CollectionUtils.isNotEmpty(vos) ? vos.get(vos.size() - 1) : null;
        vo.setTotalSettlementTaxMny(null != promaterialSettlementVO && null != promaterialSettlementVO.getCurrentSettlementTaxMny() ? promaterialSettlementVO.getCurrentSettlementTaxMny() : BigDecimal.ZERO);

        // The ratio is the total over the contract amount, to 8 decimals rounded half up, and is
        // zero when the contract amount is null or zero. For example, 300,000 settled against
        // 1,000,000 gives 0.30000000.
        if (null == vo.getContractTaxMny() || BigDecimal.ZERO.compareTo(vo.getContractTaxMny()) == 0) {
            vo.setSettleRatio(BigDecimal.ZERO);
        } else {
            vo.setSettleRatio(vo.getTotalSettlementTaxMny().divide(vo.getContractTaxMny(), 8, RoundingMode.HALF_UP));
        }

        vo.setSettlementList(vos);

        //查询是否已有最终结算单
        wrapper = new LambdaQueryWrapper<>();
        // flag is true only when no undeleted final settlement (signatureType 1) exists on the
        // contract, in any bill state.
        wrapper.eq(PromaterialSettlementEntity::getContractId, contractId);
        wrapper.eq(PromaterialSettlementEntity::getDr, 0);
        wrapper.eq(PromaterialSettlementEntity::getSignatureType, 1);
        list = super.list(wrapper);
        vo.setFlag(CollectionUtils.isNotEmpty(list) ? false : true);

        //查询是否有进行中的过程结算单
        wrapper = new LambdaQueryWrapper<>();
        // flagTwo is true only when no undeleted process settlement (signatureType 0) sits in a
        // state other than 1 or 3, that is, none is still in progress.
        wrapper.eq(PromaterialSettlementEntity::getContractId, contractId);
        wrapper.eq(PromaterialSettlementEntity::getDr, 0);
        wrapper.notIn(PromaterialSettlementEntity::getBillState, new Object[]{1, 3});
        wrapper.eq(PromaterialSettlementEntity::getSignatureType, 0);
        list = super.list(wrapper);
        vo.setFlagTwo(CollectionUtils.isNotEmpty(list) ? false : true);

        return vo;
    }

    /**
     * 新增编辑保存
     */
    @Override
    public CommonResponse<PromaterialSettlementVO> saveOrUpdate(PromaterialSettlementVO saveOrUpdateVO) {
        // The request is rejected before any change when checkDetailList is empty. The rows
        // actually saved and checked come from settlementDetailList on the mapped entity.
        if (CollectionUtils.isEmpty(saveOrUpdateVO.getCheckDetailList())) {
            throw new BusinessException("检测到当前结算单的材料明细为空，无法保存！");
        }
        PromaterialSettlementEntity entity = BeanMapper.map(saveOrUpdateVO, PromaterialSettlementEntity.class);

        // An id that is present and non-zero means an edit. Old collect rows are dropped, and rows
        // flagged "del" have their account settlement status reset before the bill is saved again.
        if (null != entity.getId() && entity.getId() != 0) {
            //编辑时，先删除已有的集采数据
            delCollect(entity.getId());
            List<PromaterialSettlementDetailEntity> detailDel = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(entity.getSettlementDetailList())) {
                for (PromaterialSettlementDetailEntity detail : entity.getSettlementDetailList()) {
                    if ("del".equals(detail.getRowState())) {
                        detailDel.add(detail);
                    }
                }
            }
            // A failed account reset throws inside deleteAccount, so the edit is abandoned before
            // the bill is saved.
            deleteAccount(detailDel, entity.getContractId());
        }else{
            String BILL_CODE="";
            // Settlement type 0 and 1 pick their own code rule. Any other type leaves the rule
            // code empty and still calls the generator.
            switch (entity.getSettlementType()){
                case 0:
                    BILL_CODE=BILL_CODE_C;
                    break;
                case 1:
                    BILL_CODE=BILL_CODE_H;
                    break;
                default:break;
            }
            // The code is taken from the bill-code service for the current tenant. If that call
            // fails the save stops. A new bill on a contract is also refused while the contract
            // has any settlement in a state other than 1 or 3 (see queryExist).
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(billCode.isSuccess()){
                entity.setBillCode(billCode.getData());
            }else{
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

            //新增时校验当前合同是否有未提交或审批中的结算单
            if (null != entity.getContractId() && queryExist(entity.getContractId())) {
                throw new BusinessException("该合同下有未生效的结算单！");
            }
        }

        //初始化签字、推送状态
        entity.setSignStatus(0);
        // Each save resets signing and push status, so an edited bill counts as unsigned and not
        // yet pushed until it is sent to the supplier again.
        entity.setSignatureStatus(0);
        entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        //初始化标识
        entity.setProportionFlag("0");
        // relationFlag is set back to "0" on every save. A later costPush therefore sees the
        // change from "0" to "1" and writes cost records again.
        entity.setRelationFlag("0");
        // 有合同时，校验一下材料的合法性
        if (entity.getContractId() != null && CollectionUtils.isNotEmpty(entity.getSettlementDetailList())) {
            // A contract with no detail lines rejects every settled row. The material checks below
            // use the contract as currently stored.
            PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
            List<PromaterialContractDetailEntity> contractDetailList = promaterialContractEntity.getContractDetailList();
            if(CollectionUtils.isEmpty(contractDetailList)){
                throw new BusinessException("结算明细在合同【" + entity.getContractName() + "】中不存在，请变更合同后再结算");
            }
            // Contract lines with a specific material, excluding terminated (中止项) lines. Ids are
            // compared as strings.
            List<String> materialIds = contractDetailList.stream()
                    .filter(t->t.getMaterialId() != null && !ChangeTypeEnum.中止项.toString().equals(t.getChangeType()))
                    .map(item -> item.getMaterialId().toString())
                    .collect(Collectors.toList());

            // Contract lines that name only a material category (no material id). Any settled row
            // of that category is accepted.
            List<String> materialTypeIds = contractDetailList.stream()
                    .filter(t->t.getMaterialId() == null && t.getMaterialTypeId() != null && !ChangeTypeEnum.中止项.toString().equals(t.getChangeType()))
                    .map(item -> item.getMaterialTypeId().toString())
                    .collect(Collectors.toList());
            // A row passes when its material id is in the material list or its category id is in
            // the category list. Null ids become "", which never matches because both lists hold
            // only non-null ids. For example, a row for material 5 in category 9 passes if the
            // contract has material 5 or a category-only line for 9. Rows marked "del" are
            // skipped.
            for (PromaterialSettlementDetailEntity detail : entity.getSettlementDetailList()) {
                if (!"del".equals(detail.getRowState())) {
                    boolean flag = true;
                    String materialTypeId = detail.getMaterialTypeId() == null ? "" : detail.getMaterialTypeId().toString();
                    String materialId = detail.getMaterialId() == null ? "" : detail.getMaterialId().toString();
                    if (materialTypeIds.contains(materialTypeId)) {
                        flag = false;
                    }
                    if (materialIds.contains(materialId)){
                        flag = false;
                    }
                    if (flag) {
                        throw new BusinessException("材料【" + detail.getMaterialName() + "】在合同【" + entity.getContractName() + "】中不存在，请变更合同后再结算");
                    }
                }
            }
        }

        // Persists the header through the base service. The returned VO is mapped from the entity
        // after saving, so it carries the generated bill code and the reset flags.
        super.saveOrUpdate(entity, false);
        PromaterialSettlementVO vo = BeanMapper.map(entity, PromaterialSettlementVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * True when the contract has any settlement whose bill state is not 1 or 3. Unlike
     * querySettleRecord, this query does not filter on dr.
     */
    public boolean queryExist(Long contractId) {
        LambdaQueryWrapper<PromaterialSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PromaterialSettlementEntity::getContractId, contractId);
        wrapper.notIn(PromaterialSettlementEntity::getBillState, new Object[]{1, 3});
        List<PromaterialSettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            return true;
        }
        return false;
    }

    //删除结算单下的集采数据
    public void delCollect(Long id) {
        // Removes every collect row linked to the settlement id. The delete runs only when at
        // least one row was found.
        LambdaQueryWrapper<PromaterialSettlementCollectEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PromaterialSettlementCollectEntity::getSettlementId, id);
        List<PromaterialSettlementCollectEntity> list = settlementCollectService.list(wrapper);
        List<Long> ids = list.stream().map(PromaterialSettlementCollectEntity::getId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(ids)) {
            settlementCollectService.removeByIds(ids);
        }
    }

    /**
     * 获取金额和时间
     */
    @Override
    public CommonResponse<Map> getDateMny(Long contractId) {
        // Returns zero amounts, a null date and a count of 0 when the contract has no settlement
        // in state 1 or 3.
        Map<String, Object> map = new HashMap<>();
        BigDecimal currentTaxMny = BigDecimal.ZERO;
        BigDecimal currentMny = BigDecimal.ZERO;
        String sTDate = null;
        LambdaQueryWrapper<PromaterialSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByDesc(PromaterialSettlementEntity::getCreateTime);
        wrapper.in(PromaterialSettlementEntity::getBillState, new Object[]{1, 3});
        wrapper.eq(PromaterialSettlementEntity::getDr, 0);
        wrapper.eq(PromaterialSettlementEntity::getContractId, contractId);
        List<PromaterialSettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            // The list is sorted by creation time newest first, so element 0 supplies the latest
            // settlement date. Both amount totals are summed over all rows, skipping nulls.
            PromaterialSettlementEntity promaterialSettlementEntity = list.get(0);
            //累计结算的含税、无税金额
            currentTaxMny = list.stream().filter(e -> (e.getSettlementTaxMny() != null)).map(PromaterialSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            currentMny = list.stream().filter(e -> e.getSettlementMny() != null).map(PromaterialSettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            sTDate = DateFormatUtil.formatDate("yyyy-MM-dd", promaterialSettlementEntity.getSettlementDate());
        }
        map.put("currentTaxMny", currentTaxMny);
        map.put("currentMny", currentMny);
        map.put("sTDate", sTDate);
        // settlementNum is the number of undeleted settlements in state 1 or 3 on the contract.
        map.put("settlementNum", list.size());
        return CommonResponse.success("获取金额和时间、结算次数成功,！", map);
    }

    public void updateAccount(PromaterialSettlementEntity entity) {
        boolean flag = true;
    }

    public void updateContractId(List<Long> ids, Long contractId, String contractName) {
        logger.info("合同id更新信息，更新ids:{}--合同id:{}", JSONObject.toJSONString(ids), contractId);
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
    }

    /**
     * 删除单据
     */
    @Override
    public CommonResponse<String> delete(List<PromaterialSettlementVO> vos) {
        // Account reset uses the details of the first VO's stored settlement only. After that,
        // every id in the list is removed through the base service.
        PromaterialSettlementEntity promaterialSettlementEntity = super.selectById(vos.get(0).getId());
        deleteAccount(promaterialSettlementEntity.getSettlementDetailList(), promaterialSettlementEntity.getContractId());
        super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 删除账户
     */
    public void deleteAccount(List<PromaterialSettlementDetailEntity> settlementDetail, Long contractId) {
        //打接口，返回是否更新成功
        StoreApiVO storeApiVO = new StoreApiVO();
        // Sends one FlowVO per detail row with settleFlag 0 to the store account API, identifying
        // each row by its source id and source detail id.
        List<FlowVO> flowVOS = new ArrayList<>();
        storeApiVO.setSettleFlag(0);
        Set<Long> checkId = new HashSet<>();
        List<Long> idsDel = new ArrayList<>();
        for (PromaterialSettlementDetailEntity detailEntity : settlementDetail) {
            FlowVO flowVO = new FlowVO();
            // A row flagged 无合同 on a bill that has a contract id is tagged "NoContract", and its
            // source id is collected.
            if (null != contractId && PromaterialContractFlagEnum.无合同.getCode().equals(detailEntity.getContractFlag())) {
                checkId.add(detailEntity.getSourceId());
                flowVO.setCusDef1("NoContract");
            }
            //收集对账明细id
            if (detailEntity.getReconciliationDetailId() != null) {
                idsDel.add(detailEntity.getReconciliationDetailId());
            }
            flowVO.setSourceId(detailEntity.getSourceId());
            flowVO.setSourceDetailId(detailEntity.getSourceDetailId());
            flowVOS.add(flowVO);
        }
        storeApiVO.setDetail(flowVOS);
        logger.info("删除结算更新信息--" + JSONObject.toJSONString(storeApiVO));

        // A failed response throws BusinessException, so save and delete both stop before touching
        // the settlement.
        CommonResponse<String> response = accountSettleApi.changeAccountSettleByType(storeApiVO);
        if (!response.isSuccess()) {
            throw new BusinessException("删除结算状态更新失败");
        }
        updateContractId(new ArrayList<>(checkId), null, null);
    }


    /**
     * 结算单推送供应单位中心
     *
     * @param entity
     * @param billTypeCode 单据类型code
     */
    @Override
    public boolean pushBillToSupCenter(PromaterialSettlementEntity entity, String billTypeCode) {
        String BILL_TYPE;
                //单据类型code
        if (entity.getSettlementType() == 1) {
            BILL_TYPE = CBILL_TYPE;
        } else {
            BILL_TYPE = MBILL_TYPE;
        }
        // Returns true only when the supplier system both received the request and reported
        // success. Every other outcome, including thrown exceptions, is logged and returns false.
        // Callers must read the boolean instead of waiting for an exception.
        boolean locked = false;
        boolean syncFlag = false;
        // The connection is borrowed before the system-code check, so that early-exit path closes
        // it directly. Later paths close it in releaseLock.
        Jedis jedis = jedisPool.getResource();
        String key = billTypeCode + "::" + entity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            jedis.close();
            return false;
        }
        entity.setSystemId(ejcCloudSystemCode.getData());
        try {
            // The lock key is "billTypeCode::id". The 600 passed here is the expiry handed to
            // RedisTool. If another push or withdraw holds the key, this call gives up
            // immediately.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            // Header, detail, fee and collect lists are mapped into the supplier-side VOs and sent
            // as one JSON string under "transData".
            PromaterialSupSettlementVO promaterialSupSettlementVO = BeanMapper.map(entity, PromaterialSupSettlementVO.class);
            List<PromaterialSupSettlementDetailVO> promaterialSupSettlementDetailVOS = BeanMapper.mapList(entity.getSettlementDetailList(), PromaterialSupSettlementDetailVO.class);
            List<PromaterialSupSettlementFeeVO> promaterialSupSettlementFeeVOS = BeanMapper.mapList(entity.getSettlementFeeList(), PromaterialSupSettlementFeeVO.class);
            List<PromaterialSupSettlementCollectVO> promaterialSupSettlementCollectVOS = BeanMapper.mapList(entity.getSettlementCollectList(), PromaterialSupSettlementCollectVO.class);
            promaterialSupSettlementVO.setSettlementDetailList(promaterialSupSettlementDetailVOS);
            promaterialSupSettlementVO.setSettlementFeeList(promaterialSupSettlementFeeVOS);
            promaterialSupSettlementVO.setSettlementCollectList(promaterialSupSettlementCollectVOS);
            paramMap.put("transData", JSONObject.toJSONString(promaterialSupSettlementVO));
            //获取关联的附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), billTypeCode, "settlementProjectFile", null);
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // The downloaded streams are copied into the map under "file", the form the
                    // data-push service expects for multipart sending. With no attachments, an
                    // empty file map is still sent.
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    files.put("file", file);
                }
                logger.info("向供应商-{}推送附件参数-{}", entity.getSupplierId(), JSONObject.toJSONString(files));
                logger.info("向供应商-{}推送计量单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
                //向供应商推送
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                //判断发送请求是否成功
                if (syncReqResp.isSuccess()) {
                    // The transport response data holds the supplier's own CommonResponse as JSON.
                    // Success on both levels is needed before syncFlag is set.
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
            // Exceptions are swallowed on purpose so the method always reports through its
            // boolean. The finally block still frees the lock.
            logger.error("推送订单单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * 物资结算通知供应商进行单据作废处理
     *
     * @param entity
     * @param billTypeCode
     * @param url
     */
    @Override
    public CommonResponse<String> updatePushBill(PromaterialSettlementEntity entity, String billTypeCode, String url) {
        String BILL_TYPE;
        //单据类型code
        if (entity.getSettlementType() == 1) {
            BILL_TYPE = CBILL_TYPE;
        } else {
            BILL_TYPE = MBILL_TYPE;
        }

        // Withdraws the bill from the supplier. Unlike the push, failures surface as
        // BusinessException, with any inner error replaced by a generic message by the catch
        // below.
        boolean locked = false;
        Jedis jedis = null;
        String key = billTypeCode + "::" + entity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        entity.setSystemId(ejcCloudSystemCode.getData());
        // signStatus 0 is written to the database before the supplier is contacted, so the local
        // record already reads as unsigned even if the notice then fails.
        entity.setSignStatus(0);
        baseMapper.updateById(entity);
        logger.info("修改签字信息：{}", JSONObject.toJSONString(entity));
        //通知供方进行单据作废处理
        try {
            // The connection is taken inside try, so releaseLock must tolerate a null connection
            // when the system-code call returns early.
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            Map<String, String> paramMap = new HashMap<>();
            // The supplier identifies the bill by this system's id and code only. No bill content
            // is sent.
            paramMap.put("id", entity.getId().toString());
            paramMap.put("systemId", entity.getSystemId());

            logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getSupplierId(), entity.getId());
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(url, RequestMethod.POST, JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
            if (!syncReqResp.isSuccess()) {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), syncReqResp.getMsg());
                throw new BusinessException(syncReqResp.getMsg());
            }
            //判断通知供方是否处理成功
            CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            // The supplier's parsed reply is returned as is when it succeeds. A refusal is logged,
            // thrown, then rewrapped by the catch.
            if (supHandleResp.isSuccess()) {
                return supHandleResp;
            } else {
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), supHandleResp.getMsg());
                throw new BusinessException(supHandleResp.getMsg());
            }
        } catch (Exception e) {
            // Catches the BusinessExceptions thrown just above too, so callers always get
            // "推送供方异常!" and not the supplier's message.
            logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
            throw new BusinessException("推送供方异常!");
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * 供方签字信息回写
     *
     * @param request
     * @return
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String BILL_TYPE;
        // Callback that receives the supplier's signature as a multipart request. It returns null
        // on success, a message when the lock is busy, and rethrows any failure during processing.
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime must be epoch milliseconds. A missing or non-numeric value throws
        // NumberFormatException before any lock is taken.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        PromaterialSettlementEntity promaterialSettlementEntity = super.selectById(billId);
        //根据结算类型确定单据类型编码
        if (promaterialSettlementEntity.getSettlementType() == 0) {
            // Settlement type 0 keys the lock on MBILL_TYPE and any other type on CBILL_TYPE. This
            // matches the push methods for types 0 and 1.
            BILL_TYPE = MBILL_TYPE;
        } else {
            BILL_TYPE = CBILL_TYPE;
        }
        promaterialSettlementEntity.setSupOperateTime(supOperateTime);
        promaterialSettlementEntity.setSupOperatorName(supOperatorName);
        promaterialSettlementEntity.setSupOperatorPhone(supOperatorPhone);
        promaterialSettlementEntity.setSupOperatorUserCode(supOperatorUserCode);
        // The same "billType::id" key shape as the push and withdraw, so a sign-back cannot run
        // alongside them for one bill.
        String key = BILL_TYPE + "::" + promaterialSettlementEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", promaterialSettlementEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            //处理附件信息
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, promaterialSettlementEntity.getId().toString());
            // handleReqFile stores the uploaded files under this bill's id and type and returns
            // attachment ids per group. They are flattened into one list for the entity, skipping
            // empty groups. The request must really be multipart, or the cast fails.
            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            promaterialSettlementEntity.setAttachIds(attchIdsList);
            //数据签字成功
            promaterialSettlementEntity.setSignStatus(1);
            // signStatus 1 marks the bill as signed by the supplier. It is saved along with the
            // supplier operator fields set above.
            super.saveOrUpdate(promaterialSettlementEntity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", promaterialSettlementEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            // Rethrows after logging, so the msg assignment above never reaches the caller. The
            // lock is still released in finally.
            throw e;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * 释放锁方法封装
     *
     * @param jedis
     * @param locked
     * @param key
     * @param OPERATE
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // Releases the Redis lock only when this caller acquired it, then always returns the
        // connection in the inner finally, even when the release throws. A null connection is
        // skipped.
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
     * Sends the settlement to the settle pool and returns true on success. Every failure,
     * including a refused save, ends as the generic BusinessException "结算单推送结算池异常!", so false is
     * never returned.
     */
    @Override
    public boolean pushSettleToPool(PromaterialSettlementVO vo) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始-----" + JSONObject.toJSONString(vo));
            // Fields with matching names are copied first. The manual conversion then overwrites
            // ids, states and contract data, so it must run second.
            BeanConvertorUtil.convert(vo, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            convertSettleVOToSettlePoolVO(vo, spv);
            // The card link depends on two things: whether the bill has a contract (settlementCard
            // vs settlementNoCard) and whether settlementType is 1 (concreteSettlementList vs
            // settlementList).
            if (vo.getContractId() == null) {
                if (vo.getSettlementType().intValue() == 1) {
                    spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/concreteSettlementList/settlementNoCard?id=" + vo.getId());
                } else {
                    spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/settlementList/settlementNoCard?id=" + vo.getId());
                }
            } else {
                if (vo.getSettlementType().intValue() == 1) {
                    spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/concreteSettlementList/settlementCard?id=" + vo.getId());
                } else {
                    spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/settlementList/settlementCard?id=" + vo.getId());
                }
            }
            logger.info("推送参数----" + JSONObject.toJSONString(spv));
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));
            if (!res.isSuccess()) {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", vo.getId(), res.getMsg());
                // Thrown inside try, so the catch below replaces this message with the generic
                // one.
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
     * Removes the pool entry whose sourceId is the settlement id. Like the push, any failure
     * becomes a generic BusinessException and false is never returned.
     */
    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        spv.setSourceId(id);
        try {
            logger.info("结算单弃审推送结算池开始,结算单id-{}", id);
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
     * vo 转 settlepoolvo
     *
     * @param vo
     * @param spv
     */
    private void convertSettleVOToSettlePoolVO(PromaterialSettlementVO vo, SettlePoolVO spv) {
        // Null arguments are only logged. The caller then pushes whatever the automatic copy
        // produced.
        if (null == vo || null == spv) {
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换开始");
        //关联单据类型
        switch (vo.getSettlementType()) {
            // Type 0 is 物资采购结算 with a contract and 零星材料结算 without. Type 1 is 混凝土采购结算. Other types
            // leave sourceType as copied.
            case 0:
                if (null != vo.getContractId()) {
                    spv.setSourceType(SettleSourceTypeEnum.物资采购结算.getCode());
                } else {
                    spv.setSourceType(SettleSourceTypeEnum.零星材料结算.getCode());
                }
                break;
            case 1:
                spv.setSourceType(SettleSourceTypeEnum.混凝土采购结算.getCode());
                break;
        }

        // The state name comes from BillStateEnum by the bill's state code. Pool id and sourceId
        // are both set to the settlement id, so later saves update the same pool row.
        BillStateEnum billStateEnum = BillStateEnum.getEnumByStateCode(vo.getBillState());
        spv.setBillStateName(billStateEnum.getDescription());
        spv.setId(vo.getId());
        spv.setSettlePropertyName("支出");
        // Every settlement is pushed as an outgoing item (property 0, "支出").
        spv.setSettleProperty(0);
        spv.setSourceId(vo.getId());
        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());
        //合同信息
        spv.setContractFlag(0);
        // Defaults to no-contract (contractFlag 0). Both are overwritten when the bill has a
        // contract.
        spv.setHandleType(0);
        if (null != vo.getContractId()) {
            spv.setContractFlag(1);
            PromaterialContractEntity promaterialContractEntity = contractService.selectById(vo.getContractId());
            //合同类型
            switch (promaterialContractEntity.getContractType()) {
                // Contract types 0 and 1 both map to the same pool contract type. Other values
                // leave it unset.
                case 0:
                    spv.setContractType(ContractTypeEnum.钢构公司物资采购合同.getTypeCode());
                    break;
                case 1:
                    spv.setContractType(ContractTypeEnum.钢构公司物资采购合同.getTypeCode());
                    break;
            }
            spv.setSupplementFlag(promaterialContractEntity.getSupplementFlag());
            spv.setMaiContractId(promaterialContractEntity.getMainContractId());
            spv.setMaiContractName(promaterialContractEntity.getMainContractName());
            spv.setMaiContractCode(promaterialContractEntity.getMainContractCode());
            spv.setContractCode(promaterialContractEntity.getBillCode());
            spv.setPartyaId(promaterialContractEntity.getCustomerId());
            spv.setPartyaName(promaterialContractEntity.getCustomerName());
            spv.setSignDate(promaterialContractEntity.getSignDate());
            //上次累计结算金额
            spv.setLastTaxMny(ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny()));
            // Previous cumulative amounts are the running totals minus this bill. For example, a
            // current total of 500 with this bill at 120 gives last 380. lastTax is lastTaxMny
            // minus lastMny.
            spv.setLastMny(ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny()));
            spv.setLastTax(ComputeUtil.safeSub(spv.getLastTaxMny(), spv.getLastMny()));
        }
        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
    }

    private BigDecimal getSubStractAbs(BigDecimal a, BigDecimal b) {
        BigDecimal subtract;
        if (a == null || b == null) {
            return null;
        }
        subtract = a.subtract(b);
        if (subtract == null) {
            return null;
        }
        return subtract.abs();
    }

    /**
     * 组装目标成本执行数据
     */
    @Override
    public ExecutionVO targetCost(PromaterialSettlementVO promaterialSettlementVO, String linkUrl, Integer settlementType) {
        // Builds the target-cost execution record for a contract from all its undeleted
        // settlements in state 1 or 3. It throws when there are none.
        List<DetailExecutionVO> detailList = new ArrayList<>();
        LambdaQueryWrapper<PromaterialSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PromaterialSettlementEntity::getContractId,promaterialSettlementVO.getContractId());
        wrapper.in(PromaterialSettlementEntity::getBillState, Arrays.asList(1,3));
        wrapper.eq(PromaterialSettlementEntity::getDr, 0);
        // Reads through the injected settlementService bean, not this object's inherited list
        // method.
        List<PromaterialSettlementEntity> list = settlementService.list(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            throw new BusinessException("结算数据不存在");
        }
        //结算的含税金额
        BigDecimal totalSettleTaxMny = list.stream().filter(e -> (e.getSettlementTaxMny() != null)).map(PromaterialSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        //结算的无税金额
        BigDecimal totalSettleMny = list.stream().filter(e -> e.getSettlementMny() != null).map(PromaterialSettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO, BigDecimal::add);

        PromaterialContractVO promaterialContractVO = contractService.queryDetail(promaterialSettlementVO.getContractId());
        List<PromaterialContractDetailVO> contractDetailList = promaterialContractVO.getContractDetailList();
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(promaterialSettlementVO.getId());
        totalVO.setTenantId(promaterialSettlementVO.getTenantId());
        totalVO.setBillCode(promaterialSettlementVO.getBillCode());
        if (settlementType==0){
            totalVO.setBillType(MBILL_TYPE);
        }else{
            totalVO.setBillType(CBILL_TYPE);
        }
        //业务类型
        switch (promaterialContractVO.getContractPropertyCode()) {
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
        totalVO.setProjectId(promaterialSettlementVO.getProjectId());
        totalVO.setOrgId(promaterialSettlementVO.getOrgId());
        // Totals report settled minus contract amounts. For example, 1,200 settled against a 1,000
        // contract gives 200, and 800 settled gives -200.
        totalVO.setMoney(ComputeUtil.safeSub(totalSettleMny,promaterialContractVO.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalSettleTaxMny,promaterialContractVO.getContractTaxMny()));
        totalVO.setLinkUrl(linkUrl);

        // Detail rows are loaded for every counted settlement, not just the one passed in.
        List<Long> settleIdList = list.stream().map(PromaterialSettlementEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<PromaterialSettlementDetailEntity> detailWrapper = new LambdaQueryWrapper<>();
        detailWrapper.in(PromaterialSettlementDetailEntity::getSettlementId, settleIdList);
        List<PromaterialSettlementDetailEntity> settleDetailList = settlementDetailService.list(detailWrapper);
        if (CollectionUtils.isNotEmpty(settleDetailList)) {
            // Settled rows and contract lines that name a material are both grouped by material
            // id. When the contract has no such lines, the detail list stays empty.
            Map<Long, List<PromaterialSettlementDetailEntity>> detailMaterialMap = settleDetailList.stream().collect(Collectors.groupingBy(PromaterialSettlementDetailEntity::getMaterialId));
            Map<Long, List<PromaterialContractDetailVO>> contractDetailMap = contractDetailList.stream().filter(t->t.getMaterialId()!=null).collect(Collectors.groupingBy(PromaterialContractDetailVO::getMaterialId));
            if (!contractDetailMap.isEmpty()) {
                for (Long materialId : detailMaterialMap.keySet()) {
                    List<PromaterialSettlementDetailEntity> detailMaterialList = detailMaterialMap.get(materialId);
                    List<PromaterialContractDetailVO> contractDetailList1 = contractDetailMap.get(materialId);
                    // Each material's contract number, amount and tax amount are summed over its
                    // contract lines. The same three are summed over every settled row, skipping
                    // null values.
                    BigDecimal contractSumNum = contractDetailList1.stream().filter(e -> e.getNum() != null).map(PromaterialContractDetailVO::getNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal contractSumMny = contractDetailList1.stream().filter(e -> e.getMoney() != null).map(PromaterialContractDetailVO::getMoney).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal contractSumTaxMny = contractDetailList1.stream().filter(e -> e.getDetailTaxMny() != null).map(PromaterialContractDetailVO::getDetailTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal sumNum = detailMaterialList.stream().filter(e -> e.getNum() != null).map(PromaterialSettlementDetailEntity::getNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal sumMny = detailMaterialList.stream().filter(e -> e.getMny() != null).map(PromaterialSettlementDetailEntity::getMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal sumTaxMny = detailMaterialList.stream().filter(e -> e.getTaxMny() != null).map(PromaterialSettlementDetailEntity::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // The first settled row of each material supplies the descriptive fields, such
                    // as category, code, unit, prices and spec.
                    PromaterialSettlementDetailEntity planDetailVO = detailMaterialList.get(0);
                    DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                    // A row without an id gets a fresh IdWorker id so the execution detail still
                    // has a source id.
                    detailExecutionVO.setSourceId(planDetailVO.getId() == null ? IdWorker.getId() : planDetailVO.getId());
                    detailExecutionVO.setSourceBillId(promaterialSettlementVO.getId());
                    detailExecutionVO.setCategoryId(planDetailVO.getMaterialTypeId());
                    detailExecutionVO.setCategoryName(planDetailVO.getMaterialTypeName());
                    if (planDetailVO.getMaterialId() == null) {
                        detailExecutionVO.setCategoryFlag(true);
                        detailExecutionVO.setDocId(planDetailVO.getMaterialTypeId());
                    } else {
                        detailExecutionVO.setCategoryFlag(false);
                        detailExecutionVO.setDocId(planDetailVO.getMaterialId());
                    }
                    detailExecutionVO.setCode(planDetailVO.getMaterialCode());
                    detailExecutionVO.setCategoryContainFlag(false);
                    // Category inner code and code come from the shared material API. A null
                    // response body leaves both null.
                    MaterialCategoryVO categoryVO = materialApi.queryCategoryById(planDetailVO.getMaterialTypeId()).getData();
                    if (categoryVO == null) {
                        detailExecutionVO.setCategoryInnerCode(null);
                        detailExecutionVO.setCategoryCode(null);
                    } else {
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCode());
                    }
                    detailExecutionVO.setDocType(DocTypeEnum.物料档案.getCode());
                    detailExecutionVO.setName(planDetailVO.getMaterialName());
                    detailExecutionVO.setUnitId(planDetailVO.getUnitId());
                    detailExecutionVO.setUnitName(planDetailVO.getUnit());
                    detailExecutionVO.setPrice(planDetailVO.getPrice());
                    detailExecutionVO.setTaxPrice(planDetailVO.getTaxPrice());
                    // Detail quantity and amounts are also settled minus contract. For example,
                    // 110 tons settled against 100 contracted gives 10.
                    detailExecutionVO.setNum(ComputeUtil.safeSub(sumNum,contractSumNum));
                    detailExecutionVO.setMoney(ComputeUtil.safeSub(sumMny,contractSumMny));
                    detailExecutionVO.setSpec(planDetailVO.getSpec());
                    detailExecutionVO.setTaxMoney(ComputeUtil.safeSub(sumTaxMny,contractSumTaxMny));
                    detailList.add(detailExecutionVO);
                }
            }
        }
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    @Override
    public ParamsCheckVO checkParams(PromaterialSettlementVO vo) {
        // Starts as "none" with no data source. Only bills without a contract are checked.
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");
        //有合同的结算单暂不做参数控制
        if (null != vo.getContractId()) {
            logger.info("该结算单状态---{}", vo.getSettlementType());
            Boolean flag = true;
            if (vo.getSettlementType().intValue() == 0 && !"proMaterial-1".equals(vo.getContractPropertyCode())) {
                flag = false;
            }
            if (flag) {
            }
        } else {
            //工程项目下无合同结算和零星机械费累计金额控制
            if (CollectionUtils.isNotEmpty(checkParamsConstruction(vo))) {
                // The three no-contract checks are the project-wide total, the single-bill amount
                // and the per-supplier total. Each can throw when its control parameter cannot be
                // read.
                paramsCheckVOS.addAll(checkParamsConstruction(vo));
            }
            //单次无合同结算金额控制
            paramsCheckVOS.addAll(checkParamsMny(vo));
            //同一供应商无合同结算累计金额控制
            paramsCheckVOS.addAll(checkParamsMnyBySupplier(vo));

        }
        // Data-source rows are merged by warn type ("none", "warn", "alert") across all checks and
        // parameter rows.
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        String[] paramsArray = new String[]{"alert", "warn", "none"};
        if (CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                if (map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    // New rows are appended into the list already in the map, which is the first
                    // check's own data-source list.
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                } else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }
        // Warn types are tried as alert, then warn, then none. The first with any row wins. For
        // example, an empty alert list with two warn rows returns "warn" with those two rows. If
        // nothing is found, "none" with no rows is returned.
        for (String s : paramsArray) {
            if (map.containsKey(s)) {
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    return paramsCheckVO;
                }
                paramsCheckVO.setWarnType("none");
            }
        }
        return paramsCheckVO;
    }

    /**
     * 控制参数的工程项目无合同结算金额
     *
     * @param vo 结算单信息
     */
    @Override
    public List<ParamsCheckVO> checkParamsConstruction(PromaterialSettlementVO vo) {
        // controlType indexes the warn-type array: 0 is "none", 1 is "warn" and 2 is "alert". Each
        // parameter row returned for the org yields one result, which carries a message row only
        // when the total exceeds its threshold.
        String[] paramsArray = new String[]{"none", "warn", "alert",};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        //合同金额
        BigDecimal contractTaxMny = BigDecimal.ZERO;
        //获取本次结算信息
        BigDecimal mny = null == vo.getSettlementTaxMny() ? BigDecimal.ZERO : vo.getSettlementTaxMny();
        BigDecimal totalMny = mny;
        //获取物资工程下的无合同累计信息
        LambdaQueryWrapper<PromaterialSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        // Sums the tax amounts of every other settlement on the project without a contract, in any
        // bill state, onto this bill's amount.
        wrapper.eq(PromaterialSettlementEntity::getProjectId, vo.getProjectId());
        wrapper.isNull(PromaterialSettlementEntity::getContractId);
        if (null != vo.getId()) {
            // The bill itself is excluded by id, because its amount is already in totalMny.
            // Editing would otherwise count it twice.
            wrapper.ne(BaseEntity::getId, vo.getId());
        }

        List<PromaterialSettlementEntity> list = super.list(wrapper);

        if (CollectionUtils.isNotEmpty(list)) {
            BigDecimal totalSettleMny = list.stream().filter(e -> (null != e.getSettlementTaxMny())).map(PromaterialSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            totalMny = ComputeUtil.safeAdd(totalMny, totalSettleMny);
        }
        //零星机械费 累计结算金额
        CommonResponse<JSONObject> response = temporarySettlementApi.queryTemporarySettlementMny(vo.getProjectId());
        logger.info("该项目：{}-下所有状态的【临时设备结算金额】金额结果:{}", vo.getProjectId(), JSONObject.toJSONString(response));
        // Adds the project's temporary equipment settlement total. If that call fails or returns
        // no data, it is skipped rather than failing the check.
        if (response.isSuccess() && null != response.getData()) {
            BigDecimal settleTaxMny = response.getData().getBigDecimal("settleTaxMny");
            totalMny = ComputeUtil.safeAdd(totalMny, settleTaxMny);
        }
        //施工合同金额控制参数
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_MNY_CON_CODE, vo.getOrgId());
        // A failed or empty parameter lookup throws "获取控制参数失败". An empty list just returns no
        // results.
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
                    // Flagged only when the total is strictly greater than the threshold, which is
                    // contractTaxMny × roleValue / 100.
                    if (totalMny.compareTo(comMny) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());
                        paramsCheckDsVO.setWarnItem("无合同结算、临机费用超施工合同额");
                        paramsCheckDsVO.setWarnName("无合同结算、临机费用累计金额超施工合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        // Amounts in the message are rounded to two decimals half up. For example,
                        // 1234.565 prints as 1234.57.
                        stringBuffer.append("本次金额：").append(mny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元，含本次零材、零机发生金额：").append(totalMny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元，合同金额*").append(roleValue).append("%:").append(comMny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元。超出金额：").append(ComputeUtil.safeSub(totalMny, comMny).setScale(2, BigDecimal.ROUND_HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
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
     * 查询合同的结算情况
     *
     * @param contractId
     * @return 结算信息
     */
    @Override
    public PromaterialContractSettlementRecordVO queryDetailRecord(Long contractId) {
        // Summarises a contract's settlements in the passed and committed states, newest
        // settlement date first. The contract must exist.
        PromaterialContractSettlementRecordVO settleRecordVO = new PromaterialContractSettlementRecordVO();
        PromaterialContractEntity contract = contractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getPerformanceStatus());
        QueryWrapper<PromaterialSettlementEntity> listQuery = new QueryWrapper<>();
        // Plain column names are used here instead of lambda getters. They must match the database
        // columns.
        listQuery.eq("contract_id", contractId);
        listQuery.in("bill_state", new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
        listQuery.orderByDesc("settlement_date");
        List<PromaterialSettlementEntity> list = super.list(listQuery);
        List<PromaterialSettlementVO> rentPromaterialSettlementVOS = BeanMapper.mapList(list, PromaterialSettlementVO.class);

        settleRecordVO.setSettleList(rentPromaterialSettlementVOS);

        //计算累计结算含税金额

        BigDecimal contractSettleMny = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(list)) {
            contractSettleMny = list.stream().map(PromaterialSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        settleRecordVO.setContractSettleMny(contractSettleMny);
        if (BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0) {
            settleRecordVO.setSettleRate(BigDecimal.ZERO);
        } else {
            // The rate is a percentage to 8 decimals. For example, 250,000 settled on a 1,000,000
            // contract gives 25.00000000. A zero contract amount gives 0.
            settleRecordVO.setSettleRate(settleRecordVO.getContractSettleMny().multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(), 8, RoundingMode.HALF_UP));
        }
        return settleRecordVO;
    }

    /**
     * 合同池的更新
     *
     * @param vo
     * @param type
     */
    @Override
    public void updateContractPoolSettle(PromaterialSettlementVO vo, Boolean type) {
        //仅在合同结算时处理
        if (null != vo.getContractId()) {
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + (type ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），settleEntity={}, 过程（0）/最终（1）={}, type={}", vo, vo.getSignatureType(), type);
            //结算的含税金额
            BigDecimal totalSettleTaxMny = BigDecimal.ZERO;

            //结算的无税金额
            BigDecimal totalSettleMny = BigDecimal.ZERO;

            //结算的税额
            BigDecimal totalSettleTax = BigDecimal.ZERO;
            // When type is true the pool gets the running totals including this bill. When false
            // it gets those totals minus this bill. For example, current 500 and this bill 120
            // send 500 or 380. Tax is always tax-inclusive minus tax-exclusive.
            if (type) {
                totalSettleTaxMny = null == vo.getCurrentSettlementTaxMny() ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                totalSettleMny = null == vo.getCurrentSettlementMny() ? BigDecimal.ZERO : vo.getCurrentSettlementMny();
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
            // Only for a final settlement (signatureType 1): when type is true the contract is
            // marked 已封账 with a finish date of now, and when false the date is cleared and status
            // goes back to 履约中.
            if (1 == vo.getSignatureType()) {
                //最终结算时更新封账信息
                if (type) {
                    //完成结算时间
                    contractPoolVO.setFinishSettleDate(new Date());
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已封账.getCode());
                } else {
                    contractPoolVO.setFinishSettleDate(null);
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                }
            }
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口入参：{}", JSONObject.toJSONString(contractPoolVO));
            CommonResponse<ContractPoolVO> updateConPoolRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口返回结果：{}", JSONObject.toJSONString(updateConPoolRes));
        }
    }

    /**
     * 成本推送
     *
     * @param vo 结算数据
     */
    @Override
    public CommonResponse<PromaterialSettlementVO> pushCost(PromaterialSettlementVO vo) {
        // Reloads the stored settlement, takes the edited rows from the VO, saves, then runs
        // costPush against the saved entity.
        PromaterialSettlementEntity entity = super.selectById(vo.getId());
        // The VO's detail and fee rows replace the stored ones only when the stored bill already
        // has such rows. Otherwise the VO's rows are ignored.
        if (CollectionUtils.isNotEmpty(entity.getSettlementDetailList())) {
            List<PromaterialSettlementDetailEntity> detailEntityList = BeanMapper.mapList(vo.getSettlementDetailList(), PromaterialSettlementDetailEntity.class);
            entity.setSettlementDetailList(detailEntityList);
        }
        if (CollectionUtils.isNotEmpty(entity.getSettlementFeeList())) {
            List<PromaterialSettlementFeeEntity> feeEntityList = BeanMapper.mapList(vo.getSettlementFeeList(), PromaterialSettlementFeeEntity.class);
            entity.setSettlementFeeList(feeEntityList);
        }
        // Saving first makes fee ids exist before saveCost uses them as source detail ids.
        super.saveOrUpdate(entity, false);
        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, PromaterialSettlementVO.class));
    }

    @Override
    public void costPush(PromaterialSettlementEntity entity) {
        logger.info("开始costPush");
        // The new relation flag is "1" only when at least one fee row exists and every fee row has
        // both a subject and a WBS. Otherwise it is "0".
        List<PromaterialSettlementFeeEntity> feeList = entity.getSettlementFeeList();
        //最新计算的归属状态
        String newRelationFlag = "1";
        //费用设置
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(feeList)) {
            for (PromaterialSettlementFeeEntity feeEntity : feeList) {
                if (null == feeEntity.getSubjectIdFee() || null == feeEntity.getWbsIdFee()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if(ListUtil.isEmpty(feeList)){
            newRelationFlag = "0";
        }

        // Cost records are rebuilt whenever the new flag is "1" and the old flag is "1" or "0".
        // Any other old value skips them.
        String oldRelationFlag = entity.getRelationFlag();
        if ("1".equals(oldRelationFlag)) {
            if ("1".equals(newRelationFlag)) {
                //反写逻辑
                saveCost(entity);
            }
            //取消归属费用
            if (!"1".equals(newRelationFlag)) {
            }
        }

        if ("0".equals(oldRelationFlag) && "1".equals(newRelationFlag)) {
            saveCost(entity);
        }

        // The new flag is written by id with an update wrapper so no other column changes. The
        // entity is updated to match, for callers that keep using it.
        LambdaUpdateWrapper<PromaterialSettlementEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, entity.getId());
        updateWrapper.set(PromaterialSettlementEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
        entity.setRelationFlag(newRelationFlag);

    }

    private void saveCost(PromaterialSettlementEntity entity) {
        // The link, source name and source type prefix come from settlement type (0 is material,
        // anything else is concrete) and from whether the bill has a contract.
        String linkUrl = "";
        String billName = "";
        String sourceType = "";
        if (entity.getSettlementType().intValue() == 0) {
            if (null == entity.getContractId()) {
                linkUrl = "/ejc-steelstructure-frontend/#/settlementList/settlementNoCard?id=" + entity.getId();
            } else {
                linkUrl = "/ejc-steelstructure-frontend/#/settlementList/settlementCard?id=" + entity.getId();
            }
            billName = SourceTypeEnum.材料采购结算.getTypeName();
            sourceType = "MATERIAL";
        } else {
            if (null == entity.getContractId()) {
                linkUrl = "/ejc-steelstructure-frontend/#/concreteSettlementList/settlementNoCard?id=" + entity.getId();
            } else {
                linkUrl = "/ejc-steelstructure-frontend/#/concreteSettlementList/settlementCard?id=" + entity.getId();
            }
            billName = SourceTypeEnum.混凝土采购结算.getTypeName();
            sourceType = "CONCRETE";
        }
        //成本推送数据集合
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<PromaterialSettlementFeeEntity> feeList = entity.getSettlementFeeList();
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(feeList)) {
            for (PromaterialSettlementFeeEntity feeEntity : feeList) {
                // One cost record per fee row, with subject, WBS, quantity and amounts. Each
                // record points back to the bill id and the fee id.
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
                // Needs a logged-in session, because the creator name comes from the current user
                // context.
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                // Source types become "MATERIAL_SETTLE" / "MATERIAL_SETTLE_FEE" for material and
                // "CONCRETE_SETTLE" / "CONCRETE_SETTLE_FEE" for concrete.
                costDetailVO.setSourceType(sourceType + "_SETTLE");
                costDetailVO.setSourceTabType(sourceType + "_SETTLE_FEE");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (ListUtil.isNotEmpty(costDetailVOList)) {
        }
    }

    @Override
    public List<PromaterialSettlementVO> querySettlementByContractId(PromaterialSettlementVO promaterialSettlementVO) {
        // Lists every settlement on the contract with the same settlement type, in any bill state,
        // newest settlement date first. Each gets a formatted date, a link code and a state name.
        List<PromaterialSettlementEntity> list = queryListByContractId(promaterialSettlementVO);
        List<PromaterialSettlementVO> rtnList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            rtnList = BeanMapper.mapList(list, PromaterialSettlementVO.class);
            for (PromaterialSettlementVO vo : rtnList) {
                vo.setSettlementDateStr(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getSettlementDate()));
                vo.setBillCodeLink(vo.getBillCode());
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        return rtnList;
    }

    /**
     * 控制参数的无合同结算金额单次判定
     *
     * @param vo 结算单信息
     * @return
     */
    @Override
    public List<ParamsCheckVO> checkParamsMny(PromaterialSettlementVO vo) {
        // Compares only this bill's tax-inclusive amount, with null as 0, against each parameter
        // row's limit.
        String[] paramsArray = new String[]{"none", "warn", "alert",};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        //单次结算金额超限定金额判定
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
                    // controlType 0, 1 and 2 select "none", "warn" and "alert" in the same way as
                    // the other checks.
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    // Strictly greater triggers. For example, 52,000 against a limit of 50,000
                    // reports 2,000.00 over, while exactly 50,000 passes.
                    if (mny.compareTo(roleValue) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());
                        paramsCheckDsVO.setWarnItem("本次结算金额超过限定金额");
                        paramsCheckDsVO.setWarnName("单次无合同结算金额超限定金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次金额：").append(mny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元，限定金额：").append(roleValue.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元。超出金额：").append(ComputeUtil.safeSub(mny, roleValue).setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元");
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
     * 控制参数的同一供应商非合同结算累计金额
     *
     * @param vo 结算单信息
     * @return
     */
    @Override
    public List<ParamsCheckVO> checkParamsMnyBySupplier(PromaterialSettlementVO vo) {
        // Checks the supplier's running no-contract total on the project, this bill included,
        // against each parameter row's limit.
        String[] paramsArray = new String[]{"none", "warn", "alert",};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCodeAndOrgId = paramConfigApi.getBillParamByCodeAndOrgId(NO_CONTRACT_SUPPLIER_PARAM_CODE, vo.getOrgId());
        if (billParamByCodeAndOrgId.isSuccess() && null != billParamByCodeAndOrgId.getData()) {
            List<BillParamVO> data = billParamByCodeAndOrgId.getData();
            logger.info("供应商无合同结算金额控制信息返回：" + JSONObject.toJSONString(data));
            // mny already includes this bill. thisMny is computed separately only for the message
            // text.
            BigDecimal mny = getNoContractSupplierMny(vo);
            BigDecimal thisMny = CommonUtils.setBigDecimalDefaultValue(vo.getSettlementTaxMny());
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BigDecimal roleValue = datum.getRoleValue();
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    // For example, this bill at 8,000 plus 45,000 from earlier bills gives 53,000.
                    // Against a limit of 50,000 that reports 3,000.00 over.
                    if (mny.compareTo(roleValue) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());
                        paramsCheckDsVO.setWarnItem("供应商无合同结算金额超过限定金额");
                        paramsCheckDsVO.setWarnName("供应商无合同结算金额超过限定金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次金额：").append(thisMny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元，含本次累计结算金额").append(mny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元，限定金额：").append(roleValue.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元。超出金额：").append(ComputeUtil.safeSub(mny, roleValue).setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元");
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

    private BigDecimal getNoContractSupplierMny(PromaterialSettlementVO vo) {
        // Filters on project and supplier, with a contractId parameter of null, through the base
        // query helper.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("projectId", new Parameter("eq", vo.getProjectId()));
        queryParam.getParams().put("supplierId", new Parameter("eq", vo.getSupplierId()));
        queryParam.getParams().put("contractId", new Parameter("eq", null));
        if (null != vo.getId()) {
            // Excludes the bill being edited, since its amount is already in the starting sum.
            queryParam.getParams().put("id", new Parameter("ne", vo.getId()));
        }
        List<PromaterialSettlementEntity> entityList = super.queryList(queryParam, false);
        // The sum starts from this bill's amount, defaulted by CommonUtils, then adds each
        // matching bill's amount with the same default.
        BigDecimal sum = CommonUtils.setBigDecimalDefaultValue(vo.getSettlementTaxMny());
        if (CollectionUtils.isEmpty(entityList)) {
            return sum;
        }
        for (PromaterialSettlementEntity entity : entityList) {
            sum = sum.add(CommonUtils.setBigDecimalDefaultValue(entity.getSettlementTaxMny()));
        }
        return sum;
    }

    //打印用：按材料及单价汇总合同下的结算明细，并计算本次结算量
    @Override
    public List<PromaterialPrintSettlementDetailVO> queryPrintSettlementDetail(PromaterialSettlementVO promaterialSettlementVO) {
        // Prints the contract's settled materials for the same settlement type. An empty list is
        // returned when there are no settlements or no detail rows.
        List<PromaterialPrintSettlementDetailVO> rtnList = new ArrayList<>();
        List<PromaterialSettlementEntity> list = queryListByContractId(promaterialSettlementVO);
        if (CollectionUtils.isEmpty(list)) {
            return rtnList;
        }
        List<Long> idList = list.stream().map(PromaterialSettlementEntity::getId).collect(Collectors.toList());
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("settlementId", new Parameter("in", idList));
        List<PromaterialSettlementDetailEntity> detailEntityList = settlementDetailService.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(detailEntityList)) {
            return rtnList;
        }
        Map<Long, List<PromaterialSettlementDetailEntity>> thisMap = new HashMap<>();
        // Only when the bill has an id: its own rows, grouped by material, feed the this-time
        // quantity.
        if (promaterialSettlementVO.getId() != null) {
            List<PromaterialSettlementDetailEntity> thisDetailList = detailEntityList.stream().filter(t -> t.getSettlementId().equals(promaterialSettlementVO.getId())).collect(Collectors.toList());
            thisMap = thisDetailList.stream().collect(Collectors.groupingBy(PromaterialSettlementDetailEntity::getMaterialId));
        }
        Map<String, PromaterialPrintSettlementDetailVO> map = new HashMap<>();
        for (PromaterialSettlementDetailEntity detailEntity : detailEntityList) {
            // Rows are merged by material id, stock tax price and settlement tax price, joined
            // into one string with no separator.
            String key = "" + detailEntity.getMaterialId() + detailEntity.getStoreTaxPrice() + detailEntity.getTaxPrice();
            if (map.containsKey(key)) {
                // For example, two rows with taxMny 100 and 50 and storeTaxMny 90 and 45 end as
                // taxMny 150, storeTaxMny 135 and settleDiff 15. Store quantity and quantity are
                // summed the same way.
                PromaterialPrintSettlementDetailVO printVo = map.get(key);
                BigDecimal storeSum = CommonUtils.addBigDecimal(printVo.getStoreNum(), detailEntity.getStoreNum());
                BigDecimal sum = CommonUtils.addBigDecimal(printVo.getNum(), detailEntity.getNum());
                BigDecimal storeTaxMny = CommonUtils.addBigDecimal(printVo.getStoreTaxMny(), detailEntity.getStoreTaxMny());
                BigDecimal taxMny = CommonUtils.addBigDecimal(printVo.getTaxMny(), detailEntity.getTaxMny());
                printVo.setStoreNum(storeSum);
                printVo.setNum(sum);
                printVo.setStoreTaxMny(storeTaxMny);
                printVo.setTaxMny(taxMny);
                printVo.setSettleDiff(CommonUtils.subtractBigDecimal(printVo.getTaxMny(), printVo.getStoreTaxMny()));
            } else {
                PromaterialPrintSettlementDetailVO printVo = BeanMapper.map(detailEntity, PromaterialPrintSettlementDetailVO.class);
                // The this-time quantity is the sum over all of the current bill's rows for that
                // material, at any price. It is set once, when the key first appears.
                List<PromaterialSettlementDetailEntity> thisMaterialList = thisMap.get(detailEntity.getMaterialId());
                BigDecimal thisSettleNum = BigDecimal.ZERO;
                if (CollectionUtils.isNotEmpty(thisMaterialList)) {
                    for (PromaterialSettlementDetailEntity promaterialSettlementDetailEntity : thisMaterialList) {
                        thisSettleNum = thisSettleNum.add(CommonUtils.setBigDecimalDefaultValue(promaterialSettlementDetailEntity.getNum()));
                    }
                }
                printVo.setThisSettleNum(thisSettleNum);
                printVo.setSettleDiff(CommonUtils.subtractBigDecimal(printVo.getTaxMny(), printVo.getStoreTaxMny()));
                map.put(key, printVo);
            }
        }
        rtnList = new ArrayList<>(map.values());
        if (CollectionUtils.isNotEmpty(rtnList)) {
            // Because the second reversed() flips the whole chain, the result is thisSettleNum
            // ascending (nulls last), then num descending.
            rtnList.sort(Comparator.comparing(PromaterialPrintSettlementDetailVO::getThisSettleNum, Comparator.nullsLast(BigDecimal::compareTo)).reversed()
                    .thenComparing(PromaterialPrintSettlementDetailVO::getNum, Comparator.nullsLast(BigDecimal::compareTo)).reversed());
        }
        return rtnList;
    }

    @Override
    public List<PromaterialPrintSettlementFeeVO> queryPrintSettlementFee(PromaterialSettlementVO promaterialSettlementVO) {
        // Prints the contract's settlement fees for the same settlement type. An empty list is
        // returned when nothing is found.
        List<PromaterialPrintSettlementFeeVO> rtnList = new ArrayList<>();
        List<PromaterialSettlementEntity> list = queryListByContractId(promaterialSettlementVO);
        if (CollectionUtils.isEmpty(list)) {
            return rtnList;
        }
        List<Long> idList = list.stream().map(PromaterialSettlementEntity::getId).collect(Collectors.toList());
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("settlementId", new Parameter("in", idList));
        List<PromaterialSettlementFeeEntity> feeEntityList = settlementFeeService.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(feeEntityList)) {
            return rtnList;
        }
        Map<Long, List<PromaterialSettlementFeeEntity>> thisMap = new HashMap<>();
        Map<Long, PromaterialSettlementFeeEntity> thisNoContractMap = new HashMap<>();
        // The current bill's fees with a source are grouped by source detail id. Fees without a
        // source are keyed by their own id, and a duplicate id keeps the later row.
        if (promaterialSettlementVO.getId() != null) {
            List<PromaterialSettlementFeeEntity> thisDetailList = feeEntityList.stream().filter(t -> t.getSettlementId().equals(promaterialSettlementVO.getId())).collect(Collectors.toList());
            thisMap = thisDetailList.stream().filter(t -> t.getSourceId() != null).collect(Collectors.groupingBy(PromaterialSettlementFeeEntity::getSourceDetailId));
            thisNoContractMap = thisDetailList.stream().filter(t -> t.getSourceId() == null).collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (key1, key2) -> key2));
        }

        Map<String, PromaterialPrintSettlementFeeVO> map = new HashMap<>();
        for (PromaterialSettlementFeeEntity feeEntity : feeEntityList) {
            // Fees without a source are printed one row each. They get a this-time quantity only
            // when they belong to the current bill.
            if (feeEntity.getSourceId() == null) {
                PromaterialPrintSettlementFeeVO printFeeVo = BeanMapper.map(feeEntity, PromaterialPrintSettlementFeeVO.class);
                PromaterialSettlementFeeEntity thisFeeEntity = thisNoContractMap.get(feeEntity.getId());
                if (thisFeeEntity != null) {
                    printFeeVo.setThisFeeNum(CommonUtils.setBigDecimalDefaultValue(thisFeeEntity.getFeeNum()));
                }
                rtnList.add(printFeeVo);
            } else {
                // Sourced fees are merged by source id joined to source detail id. Quantity and
                // tax amount are summed across all bills.
                String key = "" + feeEntity.getSourceId() + feeEntity.getSourceDetailId();
                if (map.containsKey(key)) {
                    PromaterialPrintSettlementFeeVO printFeeVo = map.get(key);
                    BigDecimal feeNum = CommonUtils.addBigDecimal(printFeeVo.getFeeNum(), feeEntity.getFeeNum());
                    BigDecimal feeTaxMny = CommonUtils.addBigDecimal(printFeeVo.getFeeTaxMny(), feeEntity.getFeeTaxMny());
                    printFeeVo.setFeeNum(feeNum);
                    printFeeVo.setFeeTaxMny(feeTaxMny);
                } else {
                    PromaterialPrintSettlementFeeVO printFeeVo = BeanMapper.map(feeEntity, PromaterialPrintSettlementFeeVO.class);
                    // The this-time quantity sums the current bill's fees for the same source
                    // detail id. It is set when the key first appears.
                    List<PromaterialSettlementFeeEntity> thisFeeList = thisMap.get(feeEntity.getSourceDetailId());
                    BigDecimal thisNum = BigDecimal.ZERO;
                    if (CollectionUtils.isNotEmpty(thisFeeList)) {
                        for (PromaterialSettlementFeeEntity feeEntity1 : thisFeeList) {
                            thisNum = thisNum.add(CommonUtils.setBigDecimalDefaultValue(feeEntity1.getFeeNum()));
                        }
                    }
                    printFeeVo.setThisFeeNum(thisNum);
                    map.put(key, printFeeVo);
                }
            }
        }
        // Unsourced rows come first and merged rows follow, but the sort below decides the final
        // order.
        rtnList.addAll(new ArrayList<>(map.values()));
        if (CollectionUtils.isNotEmpty(rtnList)) {
            // As in the detail print, the net order is thisFeeNum ascending (nulls last), then
            // feeNum descending.
            rtnList.sort(Comparator.comparing(PromaterialPrintSettlementFeeVO::getThisFeeNum, Comparator.nullsLast(BigDecimal::compareTo)).reversed()
                    .thenComparing(PromaterialPrintSettlementFeeVO::getFeeNum, Comparator.nullsLast(BigDecimal::compareTo)).reversed());
        }
        return rtnList;
    }

    private List<PromaterialSettlementEntity> queryListByContractId(PromaterialSettlementVO promaterialSettlementVO) {
        // Shared by the history and print methods: every settlement on the contract with the given
        // settlement type, newest settlement date first, with no bill-state filter.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", promaterialSettlementVO.getContractId()));
        queryParam.getParams().put("settlementType", new Parameter("eq", promaterialSettlementVO.getSettlementType()));
        queryParam.getOrderMap().put("settlementDate", "desc");
        return super.queryList(queryParam, false);
    }

    /**
     * 根据合同主键获取物资结算单明细页面数据
     */
    @Override
    public PromaterialSettlementVO getDetailListData(PromaterialSettlementVO checkVO) {
        // Fills the settlement check rows from the contract's prices, tax rates and quantities. It
        // then adds the subject from the material records.
        PromaterialContractEntity contractEntity = contractService.selectById(checkVO.getContractId());
        List<PromaterialContractDetailEntity> contractDetailList = contractEntity.getContractDetailList();
        List<PromaterialCheckDetailVO> checkDetailListPC = checkVO.getCheckDetailList();
        // Both maps use Collectors.toMap without a merge function. Two contract lines with the
        // same material id, or two category-only lines with the same category, throw
        // IllegalStateException.
        Map<Long, PromaterialContractDetailEntity> contractDetailEntityMap = contractDetailList.stream().filter(t -> t.getMaterialId() != null)
                .collect(Collectors.toMap(PromaterialContractDetailEntity::getMaterialId, Function.identity()));
        Map<Long, PromaterialContractDetailEntity> contractDetailTypeEntityMap = contractDetailList.stream().filter(t -> t.getMaterialId() == null)
                .collect(Collectors.toMap(PromaterialContractDetailEntity::getMaterialTypeId, Function.identity()));
        // Material ids of every check row, used for the material lookup below.
        List<Long> materialIds = checkDetailListPC.stream().map(PromaterialCheckDetailVO::getMaterialId).collect(Collectors.toList());

        for (PromaterialCheckDetailVO checkDetailVO : checkDetailListPC) {
            // A material-level contract line wins over a category-only line. Rows matching neither
            // get only the contract's tax rate and keep their own prices.
            if (contractDetailEntityMap.containsKey(checkDetailVO.getMaterialId())) {
                PromaterialContractDetailEntity contractDetailEntity = contractDetailEntityMap.get(checkDetailVO.getMaterialId());
                checkDetailVO.setCheckTaxPrice(contractDetailEntity.getDetailTaxPrice());
                checkDetailVO.setCheckPrice(contractDetailEntity.getPrice());
                checkDetailVO.setTaxRate(contractDetailEntity.getDetailTaxRate());
                checkDetailVO.setContractNumsSum(contractDetailEntity.getNum());
            }else if (contractDetailTypeEntityMap.containsKey(checkDetailVO.getMaterialTypeId())) {
                PromaterialContractDetailEntity contractDetailEntity = contractDetailTypeEntityMap.get(checkDetailVO.getMaterialTypeId());
                checkDetailVO.setCheckTaxPrice(contractDetailEntity.getDetailTaxPrice());
                checkDetailVO.setCheckPrice(contractDetailEntity.getPrice());
                checkDetailVO.setTaxRate(contractDetailEntity.getDetailTaxRate());
                checkDetailVO.setContractNumsSum(contractDetailEntity.getNum());
            } else {
                checkDetailVO.setTaxRate(contractEntity.getTaxRate());
            }
        }
        // When the material lookup fails, the rows are returned with their contract data but
        // without subjects.
        CommonResponse<List<MaterialVO>> commonResponse = materialApi.queryMaterialItemByIds(materialIds);
        if (commonResponse.isSuccess()) {
            List<MaterialVO> materialVOList = commonResponse.getData();
            Map<Long, MaterialVO> materialVOMap = materialVOList.stream().collect(Collectors.toMap(MaterialVO::getId, Function.identity()));
            for (PromaterialCheckDetailVO checkDetailVO : checkDetailListPC) {
                if (materialVOMap.containsKey(checkDetailVO.getMaterialId())) {
                    MaterialVO materialVO = materialVOMap.get(checkDetailVO.getMaterialId());
                    checkDetailVO.setSubjectId(materialVO.getSubjectId());
                    checkDetailVO.setSubjectName(materialVO.getSubjectName());
                }
            }
        }
        return checkVO;
    }
}
