/*
 * Manages engineering-finalization bills tied to construction contracts: saving them after a chain
 * of checks, listing a contract's approved ones with totals, syncing contracts and settlements
 * with external pool services, and notifying a configured role's users. saveOrUpdate drives the
 * checks in a fixed order: upstream contract version, then querySettleReport, then
 * queryFinalizedList and validateFinalStage, each stopping the save by throwing BusinessException.
 * Bill states 1 and 3 are treated throughout as the passing states; any other state counts as
 * pending. The class keeps no mutable state of its own beyond injected services and configuration
 * values, so methods can be called independently.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.FinalizedEntity;
import com.lorlalio.business.steelstructure.income.bean.SettleReportEntity;
import com.lorlalio.business.steelstructure.income.enums.FinalStageEnum;
import com.lorlalio.business.steelstructure.income.mapper.FinalizedMapper;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.IFinalizedService;
import com.lorlalio.business.steelstructure.income.service.ISettleReportService;
import com.lorlalio.business.pro.ref.utils.BillTypeCodeEnum;
import com.lorlalio.business.steelstructure.income.utils.ValidateUtil;
import com.lorlalio.business.steelstructure.income.vo.ContractRegisterVO;
import com.lorlalio.business.steelstructure.income.vo.FinalizedHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.FinalizedVO;
import com.lorlalio.business.steelstructure.income.vo.SettleReportVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("finalizedService")
public class FinalizedServiceImpl extends BaseServiceImpl<FinalizedMapper, FinalizedEntity> implements IFinalizedService {

    /**
     * Instance logger, used by the pool-sync methods and sendMsg to record outcomes without
     * failing the caller.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Bill-type key passed to the bill code service so new finalization bills get a generated code
     * from the FINALIZED sequence.
     */
    private static final String FINALIZED_CODE = "FINALIZED";

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private ISettleReportService reportService;

    @Autowired
    private ValidateUtil validateUtil;

    /**
     * Used to load contracts, reset contract completion flags and remove contracts from the pool;
     * contractService below is the same service type and is used only in the settle-pool
     * conversion.
     */
    @Autowired
    private IContractRegisterService registerService;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private IContractRegisterService contractService;

    @Autowired
    private ISettlePoolApi settlePoolApi;
    @Autowired
    private IProjectSetApi projectSetApi;

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IRoleApi roleApi;

    /**
     * The three msg.* values are copied into the per-user messaging parameters built in sendMsg.
     */
    @Value("${msg.anentId}")
    private String anentId;

    @Value("${msg.secret}")
    private String secret;

    @Value("${msg.enUrl}")
    private String enUrl;

    /**
     * Single role whose users receive the archive notice in sendMsg; it is wrapped in a
     * one-element list for the role lookup.
     */
    @Value("${msg.finalized.roleId}")
    private Long roleId;

    /**
     * 终审定案 保存/修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @Override
    public FinalizedVO saveOrUpdate(FinalizedVO saveOrUpdateVO) {
        //校验上游合同版本
        if (!Objects.equals(null, saveOrUpdateVO.getContractId()) && !validateUtil.validateUpStreamVersion(String.valueOf(saveOrUpdateVO.getContractId()),
                BillTypeCodeEnum.施工合同.getCode(), saveOrUpdateVO.getContractVersion())) {
            // The version check runs only when a contract id is present, so a bill without a
            // contract skips straight to the settle-report check.
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }
        //校验是否存在已生效的结算报审单据
        querySettleReport(saveOrUpdateVO.getProjectId(), saveOrUpdateVO.getContractId());
        //查询已经生效的工程定案单据
        FinalizedVO finalizedVO = null;
        // Working copy that is validated, possibly given a bill code, and then saved; an id of
        // null or 0 selects the create branch below.
        FinalizedEntity entity = BeanMapper.map(saveOrUpdateVO, FinalizedEntity.class);
        if (entity.getId() != null && entity.getId() != 0) {
            //修改操作：校验除本单据外不存在未审批通过的工程定案
            finalizedVO = queryFinalizedList(entity.getProjectId(), entity.getContractId(), entity.getId());
            //工程定案阶段校验
            validateFinalStage(entity.getProjectId(), entity.getContractId(), entity.getFinalStage(), entity.getId());
            // The stored row is read before the save so its contract id and stage can be compared
            // with the incoming values.
            FinalizedEntity oldEneity = selectById(entity.getId());
            //原单据为终审且合同发生变更
            if (!Objects.equals(oldEneity.getContractId(), entity.getContractId())
                    && Objects.equals(oldEneity.getFinalStage(), FinalStageEnum.终审.getCode())) {
                //将原合同恢复为未完工状态
                LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
                // If a final-stage bill moves to another contract, the old contract is reset to
                // isFinish 0 and contractStatus "1", so it no longer carries the completion marks
                // applied for that bill.
                wrapper.set(ContractRegisterEntity::getIsFinish, 0);
                wrapper.set(ContractRegisterEntity::getContractStatus, "1");
                wrapper.eq(BaseEntity::getId, oldEneity.getContractId());
                registerService.update(wrapper);
            }
        } else {
            //新增操作，生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(FINALIZED_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                // A failed code response aborts the save; nothing has been written at this point.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            //校验不存在未审批通过的工程定案
            finalizedVO = queryFinalizedList(entity.getProjectId(), entity.getContractId(), null);
            //工程定案阶段校验
            validateFinalStage(entity.getProjectId(), entity.getContractId(), entity.getFinalStage(), null);
        }
        // Runs only after every check above passed; the returned VO is mapped from the saved
        // entity.
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, FinalizedVO.class);
    }

    /**
     * 查询当前合同下最新的已生效结算报审单据
     *
     * @param projectId,contractId
     * @return
     */

    @Override
    public SettleReportVO querySettleReport(Long projectId, Long contractId) {
        // The project filter is optional, but contractId is always applied, so a null contractId
        // matches rows with a null contract.
        LambdaQueryWrapper<SettleReportEntity> wrapper = new LambdaQueryWrapper<>();
        if (!Objects.equals(null, projectId)) {
            wrapper.eq(SettleReportEntity::getProjectId, projectId);
        }
        wrapper.eq(SettleReportEntity::getContractId, contractId);
        // Newest first, so the loop below picks the most recent passing report.
        wrapper.orderByDesc(SettleReportEntity::getCreateTime);
        List<SettleReportEntity> list = reportService.list(wrapper);
        if (ListUtil.isEmpty(list)) {
            // No report at all and no passing report raise the same message, so the caller cannot
            // tell the two cases apart.
            throw new BusinessException("请先做结算报审！");
        }
        //没有审批通过的结算报审单据时提示先做结算报审
        boolean billStateFlag = list
                .stream()
                .anyMatch(entity -> (entity.getBillState() == 1 || entity.getBillState() == 3));
        // The anyMatch check guarantees the following loop finds a match, so the empty VO created
        // below is never what gets returned.
        if (!billStateFlag) {
            throw new BusinessException("请先做结算报审！");
        }
        //取出审批通过的结算报单单据
        SettleReportVO vo = new SettleReportVO();
        for (SettleReportEntity entity : list) {
            if (entity.getBillState() == 1 || entity.getBillState() == 3) {
                // Example: reports ordered newest to oldest with states 0, 3, 1 return the state-3
                // report, because the state-0 one is skipped and the loop stops at the first
                // passing row.
                vo = BeanMapper.map(entity, SettleReportVO.class);
                break;
            }
        }
        return vo;
    }

    /**
     * 查询当前合同下是否有未审批通过的工程定案
     *
     * @param projectId,contractId,id(除本单据)
     * @return
     */

    @Override
    public FinalizedVO queryFinalizedList(Long projectId, Long contractId, Long id) {
        // Same filter shape as querySettleReport, plus an optional exclusion of one id so an
        // edited bill does not block itself.
        LambdaQueryWrapper<FinalizedEntity> wrapper = new LambdaQueryWrapper<>();
        if (!Objects.equals(null, projectId)) {
            wrapper.eq(FinalizedEntity::getProjectId, projectId);
        }
        if (!Objects.equals(null, id)) {
            wrapper.ne(FinalizedEntity::getId, id);
        }
        wrapper.eq(FinalizedEntity::getContractId, contractId);
        wrapper.orderByDesc(FinalizedEntity::getCreateTime);
        List<FinalizedEntity> list = list(wrapper);
        // No earlier bills means there is nothing to block on; callers get an empty VO instead of
        // null.
        if (ListUtil.isEmpty(list)) {
            //第一次新增工程定案单据 返回空数据
            return new FinalizedVO();
        }
        //存在未审批通过的工程定案时不允许新增
        long count = list.stream().filter(entity -> entity.getBillState() != 1 && entity.getBillState() != 3).count();
        if (count > 0) {
            // A single pending bill anywhere in the history blocks the save, whichever position it
            // has in the list.
            throw new BusinessException("当前合同存在非审批通过的工程定案，不允许新增！");
        }
        // All rows passed, so the newest one is returned as the latest effective finalization.
        return BeanMapper.map(list.get(0), FinalizedVO.class);
    }

    /**
     * 校验工程定案阶段
     *
     * @param projectId,contractId
     * @return
     */

    @Override
    public Boolean validateFinalStage(Long projectId, Long contractId, String finalStage, Long id) {
        // The bill being edited is excluded, so a bill's own current stage is not counted against
        // it.
        LambdaQueryWrapper<FinalizedEntity> wrapper = new LambdaQueryWrapper<>();
        if (!Objects.equals(null, projectId)) {
            wrapper.eq(FinalizedEntity::getProjectId, projectId);
        }
        if (!Objects.equals(null, id)) {
            wrapper.ne(FinalizedEntity::getId, id);
        }
        wrapper.eq(FinalizedEntity::getContractId, contractId);
        wrapper.orderByDesc(FinalizedEntity::getCreateTime);
        List<FinalizedEntity> list = list(wrapper);
        // With no earlier bill, a final-stage bill returns true immediately and skips the
        // settle-report check further down; a first-stage bill falls through; any other stage is
        // rejected.
        if (ListUtil.isEmpty(list)) {
            //第一次新增工程定案单据
            if (Objects.equals(finalStage, FinalStageEnum.终审.getCode())) {
                return true;
            } else if (!Objects.equals(finalStage, FinalStageEnum.一审.getCode())) {
                throw new BusinessException("请先完成一审！");
            }
        }
        List<String> finalStageList = list
                .stream()
                .map(FinalizedEntity::getFinalStage)
                .collect(Collectors.toList());
        // Only final-stage bills need every settlement report on the contract to be in state 1 or
        // 3; for other stages the method returns true once the first-bill rule above is satisfied.
        if (Objects.equals(finalStage, FinalStageEnum.终审.getCode())) {
            LambdaQueryWrapper<SettleReportEntity> reportWrapper = new LambdaQueryWrapper<>();
            if (!Objects.equals(null, projectId)) {
                reportWrapper.eq(SettleReportEntity::getProjectId, projectId);
            }
            reportWrapper.eq(SettleReportEntity::getContractId, contractId);
            reportWrapper.orderByDesc(SettleReportEntity::getCreateTime);
            List<SettleReportEntity> reportEntityList = reportService.list(reportWrapper);
            long count = reportEntityList.stream().filter(entity -> entity.getBillState() != 1 && entity.getBillState() != 3).count();
            if (count > 0) {
                // Unlike querySettleReport, which only needs one passing report, this rejects the
                // final stage if any report on the contract is still pending.
                throw new BusinessException("该合同下存未生效的结算报审单据，不允许新增终审定案！");
            }
        }
        return true;
    }

    /**
     * 根据合同id查询历史定案
     *
     * @param id 合同id
     * @return
     */

    @Override
    public FinalizedHistoryVO queryFinalizedRecord(Long id) {
        // The contract must exist; its status flags are copied onto the result before the bills
        // are read.
        ContractRegisterEntity entity = registerService.selectById(id);
        FinalizedHistoryVO vo = new FinalizedHistoryVO();
        vo.setContractId(id);
        vo.setChangeStatus(entity.getChangeStatus());
        vo.setIsFinish(entity.getIsFinish());
        vo.setIsRelieve(entity.getIsRelieve());
        vo.setIsSuspend(entity.getIsSuspend());
        //只查询审批通过的定案
        List<Integer> billStateList = new ArrayList<>();
        billStateList.add(1);
        billStateList.add(3);
        LambdaQueryWrapper<FinalizedEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(FinalizedEntity::getContractId,id);
        // Only bills in state 1 or 3 are included, newest check date first.
        wrapper.in(FinalizedEntity::getBillState,billStateList);
        wrapper.orderByDesc(FinalizedEntity::getCheckDate);
        List<FinalizedEntity> list=super.list(wrapper);
        // Null amounts are skipped rather than failing the sum; e.g. check amounts 100, null and
        // 50 give 150, and an empty list gives zero.
        BigDecimal sumCheckTaxMny = list.stream().filter(e -> e.getCheckTaxMny() != null).map(FinalizedEntity::getCheckTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal sumReviewSubtractMny = list.stream().filter(e -> e.getReviewSubtractMny() != null).map(FinalizedEntity::getReviewSubtractMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        vo.setSumCheckMny(sumCheckTaxMny);
        vo.setSumReviewSubtractMny(sumReviewSubtractMny);
        // The detail list keeps the check-date order from the query.
        vo.setDetailList(BeanMapper.mapList(list,FinalizedVO.class));
        return vo;
    }

    /**
     * 将终审定案推送至结算池（未启用，始终返回 false）
     *
     * @param vo
     * @return
     */
    @Override
    public boolean pushSettleToPool(FinalizedVO vo) {
        // This method builds a pool object but sends nothing, so the caller always receives false.
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        return flag;
    }

    /**
     * 将终审定案从结算池弃审
     *
     * @param id
     * @return
     */
    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        // Only the source id is set, so the pool service identifies the entry to delete by that
        // id.
        spv.setSourceId(id);
        try {
            logger.info("结算单弃审推送结算池开始,结算单id-{}", id);
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
            // A failure response only logs and returns false, while a thrown exception is rethrown
            // as BusinessException, so callers must handle both outcomes.
            if (res.isSuccess()) {
                flag = true;
                logger.info("结算单弃审推送合同池成功---{}", res.getMsg());
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}", id, res.getMsg());
            }
        } catch (Exception e) {
            logger.error("结算单弃审推送合同池失败！结算单id-{}", id, e);
            throw new BusinessException("结算单弃审推送合同池异常!");
        }

        return flag;
    }

    /**
     * Rebuilds a contract's pool entry: the existing entry is removed first, then a fresh
     * ContractPoolVO is saved; any failure is logged and reported as false, never thrown.
     */
    @Override
    public boolean pushContract(ContractRegisterVO vo, String performanceStatus) {
        ContractPoolVO data = new ContractPoolVO();


        try {
            // Removal runs before the conversion, so if a later step fails the contract stays out
            // of the pool until this method succeeds.
            registerService.delContractFromPool(vo.getId());
            BeanConvertorUtil.convert(vo, data);
            data.setPerformanceStatus(performanceStatus);
            // changeStatus is parsed as an integer; a non-numeric value throws here and ends in
            // the catch block, returning false.
            data.setChangeStatus(Integer.parseInt(vo.getChangeStatus()));
            //业务属性：1 施工合同
            data.setContractProperty(1);
            data.setSourceType(ContractTypeEnum.施工合同.getTypeCode());
            String url = null;
            // supplementFlag 0 links the contract approval card, any other value links the
            // supplement card; a null flag would throw on unboxing and end up in the catch block.
            if (vo.getSupplementFlag() == 0) {
                url = "/ejc-steelstructure-frontend/#/contractRegister/contractApprove?id=" + vo.getId();
            } else {
                url = "/ejc-steelstructure-frontend/#/contractRegister/supplementCard?id=" + vo.getId();
            }
            data.setCategoryId(1524001989040545793L);
            data.setPcCardUrl(url);
            data.setEstimationTaxMny(vo.getEstimationTaxMny());
            // Area, address and engineering type are filled from the project settings only when
            // the project lookup returns data, and each only when non-null.
            CommonResponse<ProjectPoolSetVO> projectPoolSetVO = projectSetApi.getProjectId(data.getProjectId());
            if (projectPoolSetVO != null && projectPoolSetVO.getData() != null) {

                ProjectPoolSetVO data1 = projectPoolSetVO.getData();
                if (data1.getAreaName() != null) {
                    data.setAreaName(data1.getAreaName());
                }
                if (data1.getAddress() != null) {
                    data.setAddress(data1.getAddress());
                }
                if (data1.getEngineeringType() != null) {

                    // The presence test uses the type field but the lookup uses the type id, and a
                    // name is copied only when the response code is 0 and data is present.
                    CommonResponse<DefdocDetailVO> defDocById = defdocApi.getDefDocById(data1.getEngineeringTypeId());
                    if (defDocById.getCode() == 0 && defDocById.getData() != null) {
                        data.setEngineeringType(defDocById.getData().getName());
                    }
                }
            }
            // Only a success response returns true; a failure response is logged and falls through
            // to return false.
            CommonResponse<ContractPoolVO> transDataResp = contractPoolApi.saveOrUpdateContract(data);
            if (transDataResp.isSuccess()) {
                return true;
            } else {
                logger.error("合同id-{}推送合同池失败，{}", vo.getId(), transDataResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("合同-{}推送合同池失败，", vo.getId(), e);
        }
        return false;
    }

    /**
     * 结算单转换为结算池对象
     *
     * @param vo
     * @param spv
     */
    private void convertSettleVOToSettlePoolVO(FinalizedVO vo, SettlePoolVO spv) {
        // Copies bill identity, audit fields and a card link onto the pool object;
        // contract-derived fields and prior totals are filled only when a contract id is present.
        logger.info("结算单对象 -> 结算池对象手动转换开始");
        spv.setSourceType("project_decide");
        spv.setSourceId(vo.getId());
        spv.setId(vo.getId());
        // The pool entry's id is set equal to the bill id, so the bill id serves as both source id
        // and pool id.
        spv.setSettleProperty(1);
        //定案性质
        spv.setUltimateFlag(0);
        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());
        spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/finalized/card?id=" + vo.getId());
        if (vo.getContractId() != null) {
            ContractRegisterEntity contractEntity = contractService.selectById(vo.getContractId());
            //业务类型
            spv.setContractType("contraction");
            spv.setContractFlag(1);
            spv.setSupplementFlag(contractEntity.getSupplementFlag());
            spv.setMaiContractId(contractEntity.getMainContractId());
            spv.setMaiContractName(contractEntity.getMainContractName());
            spv.setMaiContractCode(contractEntity.getMainContractCode());
            //合同编码
            spv.setContractCode(contractEntity.getBillCode());
            spv.setPartyaId(contractEntity.getCustomerId());
            spv.setPartyaName(contractEntity.getCustomerName());
            spv.setPartybId(contractEntity.getSupplierId());
            spv.setPartybName(contractEntity.getSupplierName());
            spv.setSignDate(contractEntity.getSignDate());

            // The last* totals start at zero and add up earlier bills on the same contract in
            // state 1 or 3, with dr 0 and stage value "4", excluding this bill.
            BigDecimal lastTaxMny = BigDecimal.ZERO;
            BigDecimal lastMny = BigDecimal.ZERO;
            BigDecimal lastTax = BigDecimal.ZERO;
            LambdaQueryWrapper<FinalizedEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.orderByDesc(BaseEntity::getCreateTime);
            wrapper.in(FinalizedEntity::getBillState, 1, 3);
            wrapper.eq(BaseEntity::getDr, 0);
            wrapper.eq(FinalizedEntity::getContractId, vo.getContractId());
            wrapper.ne(BaseEntity::getId, vo.getId());
            wrapper.eq(FinalizedEntity::getFinalStage, "4");
            List<FinalizedEntity> list = super.list(wrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                for (FinalizedEntity settlementEntity : list) {
                    // Null amounts count as zero; e.g. two earlier bills with check amounts 200
                    // and null give lastTaxMny 200.
                    BigDecimal settTaxMny = settlementEntity.getCheckTaxMny() == null ? BigDecimal.ZERO : settlementEntity.getCheckTaxMny();
                    BigDecimal settMny = settlementEntity.getCheckMny() == null ? BigDecimal.ZERO : settlementEntity.getCheckMny();
                    BigDecimal settTax = settlementEntity.getTax() == null ? BigDecimal.ZERO : settlementEntity.getTax();
                    lastTaxMny = lastTaxMny.add(settTaxMny);
                    lastMny = lastMny.add(settMny);
                    lastTax = lastTax.add(settTax);
                }
            }
            spv.setLastTaxMny(lastTaxMny);
            spv.setLastMny(lastMny);
            spv.setLastTax(lastTax);
        }
        logger.info("结算单对象 -> 结算池对象手动转换完成");
    }

    @Override
    public boolean sendMsg(List<FinalizedVO> vos) {
        List<Long> roleIds = new ArrayList<>();
        roleIds.add(roleId);
        //根据角色获取用户id
        CommonResponse<List<RoleUserRelationVO>> roleResp = roleApi.getRoleUser(roleIds, null);
        if (!roleResp.isSuccess()) {
            throw new BusinessException("网络异常，获取发送信息角色， 请稍后再试");
        }
        List<RoleUserRelationVO> relationVOS = roleResp.getData();
        // Role lookup failure throws, but the resolved user ids are sent one at a time in the loop
        // below.
        List<String> userIds = relationVOS.stream().map(RoleUserRelationVO::getUserId).map(Object::toString).collect(Collectors.toList());
        // 定案金额合计
        BigDecimal sumMny = vos.stream().map(FinalizedVO::getReportSettleTaxMny).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);

        // The subject is used only as the title of the per-channel card; the generic subject and
        // content are both set from content plus detail.
        String subject = "【" + vos.get(0).getContractName() + "】共" + vos.size() + "项工程定案已归档";
        String content = "合同名称:【" + vos.get(0).getContractName() + "】" + '\n' +
                "确认定案金颖：" + sumMny + "元";
        String detail = "\n共" + vos.size() + "项工程定案已归档,请前往电脑端查看!";
        // pc详情页地址
        String pcUrl = "/ejc-steelstructure-frontend/#/finalized/card?id=" + vos.get(0).getId();
        for (String userId : userIds) {
            // The mobile link wraps the card page in an sso entry that carries the recipient's
            // user id, so it is rebuilt for each user.
            String moUrl = enUrl + "/portal/sso/index?&userid=" + userId + "&targeturl=" + enUrl + "/ejc-steelstructure-frontend/#/finalized/card?id=" + vos.get(0).getId();
            // 发布信息
            PushMsgParameter parameter = new PushMsgParameter();
            // 通知渠道
            List<String> channel = new ArrayList<>();
            channel.add("weixinee");
            channel.add("sys");
            // 接收人
            String[] receivers = {userId};
            parameter.setReceivers(receivers);
            // 消息渠道
            parameter.setChannel(channel.toArray(new String[channel.size()]));
            // 消息类型
            parameter.setMsgType("notice");
            // 主题
            parameter.setSubject(content + detail);
            // 消息内容
            parameter.setContent(content + detail);
            // pc详情页url
            parameter.setPcUrl(pcUrl);
            // 移动端详情页url
            parameter.setMobileUrl(moUrl);
            // Tenant and sender come from the current invocation context, so this must run inside
            // a request that has them set.
            parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
            parameter.setSendUserId(InvocationInfoProxy.getUserid());

            JSONObject weixineeParams = new JSONObject();
            weixineeParams.put("agentid", anentId);
            weixineeParams.put("secret", secret);
            weixineeParams.put("msgtype", "textcard");
            weixineeParams.put("title", subject);
            weixineeParams.put("description", content);
            weixineeParams.put("url", enUrl + "/portal/sso/index?&userid=" + userId + "&targeturl=" + enUrl + "/ejc-steelstructure-frontend/#/finalized/card?id=" + vos.get(0).getId());
            // Channel-specific parameters: the card title, description and per-user link go here,
            // alongside the configured agent id and secret.
            parameter.setWeixineeParams(weixineeParams);
            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if (result.isSuccess()) {
                logger.error("消息发送成功---------------->" + result.getMsg());
            } else {
                logger.error("消息发送失败---------------->" + result.getMsg());
                // Sending stops at the first failed push and returns false; users earlier in the
                // list have already been sent their messages.
                return false;
            }
        }
        return true;
    }
}
