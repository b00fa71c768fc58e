/*
 * Manages rental settlement bills for a contract and gathers the source data a bill is built from.
 * saveOrUpdate gives a new bill a generated code and initial status. It then rejects the save if
 * the contract has another bill outside states 1 and 3, or if the settle date is before the newest
 * earlier bill's date. Only after both checks does it set settle flags on linked delivery other
 * rows and persist. The query methods return rows for a contract that are in state 1 or 3, and
 * most also filter on an unsettled flag and a date window from the last settle date to this one.
 * Other methods push or delete the bill in the receipts service, forward supplier sign updates to
 * pushSupUtil, and turn mapper aggregate rows into totals that default to zero.
 */
package com.lorlalio.business.outrmat.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateEntity;
import com.lorlalio.business.outrmat.calculate.service.IOutRmatCalculateService;
import com.lorlalio.business.outrmat.calculate.vo.OutRmatCalculateVO;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.enums.BillPushStatusEnum;
import com.lorlalio.business.outrmat.contract.enums.BillTypeEnum;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractSettleRecordVO;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryOtherEntity;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryOtherService;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryService;
import com.lorlalio.business.outrmat.delivery.vo.OutRmatDeliveryOtherVO;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.lose.service.IOutRmatLoseService;
import com.lorlalio.business.outrmat.lose.vo.OutRmatLoseVO;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteOtherEntity;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteOtherService;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteService;
import com.lorlalio.business.outrmat.restitute.vo.OutRmatRestituteOtherVO;
import com.lorlalio.business.outrmat.restitute.vo.OutRmatRestituteVO;
import com.lorlalio.business.outrmat.settle.bean.OutRmatSettleEntity;
import com.lorlalio.business.outrmat.settle.bean.OutRmatSettleOtherEntity;
import com.lorlalio.business.outrmat.settle.mapper.OutRmatSettleMapper;
import com.lorlalio.business.outrmat.settle.service.IOutRmatSettleService;
import com.lorlalio.business.outrmat.settle.vo.OutRmatAccReciReportVO;
import com.lorlalio.business.outrmat.settle.vo.OutRmatSettleVO;
import com.lorlalio.business.outrmat.utils.DateUtil;
import com.lorlalio.business.outrmat.utils.PushSupUtil;
import com.lorlalio.business.pro.rmat.api.IReceiptsApi;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 租赁结算单主表服务实现类
 */
@Service("outRmatSettleService")
public class OutRmatSettleServiceImpl extends BaseServiceImpl<OutRmatSettleMapper, OutRmatSettleEntity> implements IOutRmatSettleService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    // 辅料中心租赁合同结算单
    private static final String ASSIST_RMAT_RENT_IN_CONTRACT_SETTLE = "FLZX_ZCJS_CODE";

    /**
     * Bill type code and name from BillTypeEnum; pushSupUtil receives both during supplier sign
     * sync.
     */
    private static final String OPERATE = "SETTLE_BILL_SYNC";

    private static final String BILL_TYPE = BillTypeEnum.辅料中心租出合同结算单.getCode();
    /**
     * The name also labels the push log line in pushBillToSupCenter.
     */
    private static final String BILL_NAME = BillTypeEnum.辅料中心租出合同结算单.getName();

    @Autowired
    private IReceiptsApi receiptsApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOutRmatCalculateService outRmatCalculateService;
    @Autowired
    private IOutRmatRestituteService outRmatRestituteService;
    @Autowired
    private IOutRmatRestituteOtherService outRmatRestituteOtherService;
    @Autowired
    private IOutRmatLoseService outRmatLoseService;
    @Autowired
    private IOutRmatDeliveryService outRmatDeliveryService;
    @Autowired
    private IOutRmatDeliveryOtherService outRmatDeliveryOtherService;
    /**
     * Supplies contract amounts and statuses for querySettleRecord.
     */
    @Autowired
    private IOutRmatContractService rmatContractService;
    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Used directly for the aggregate and report queries (count, pageList, countAccRecei,
     * accReceiPageList).
     */
    @Autowired
    private OutRmatSettleMapper outRmatSettleMapper;

    @Override
    public OutRmatSettleVO saveOrUpdate(OutRmatSettleVO saveOrUpdateVO) {
        // An id of null or 0 marks a new bill. Only new bills get a generated code, supplier sign
        // status 0 and the not-pushed flag, so an update does not reset these fields here.
        OutRmatSettleEntity entity = BeanMapper.map(saveOrUpdateVO, OutRmatSettleEntity.class);
        // 根据id进行保存或更新
        if (entity.getId() == null || entity.getId() == 0L) {
            // 调用编码生成服务
            String ruleCode = ASSIST_RMAT_RENT_IN_CONTRACT_SETTLE;
            // 生成编码参数
            BillCodeParam billCodeParam = BillCodeParam.build(ruleCode, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // The code comes from the FLZX_ZCJS_CODE rule for the current tenant, with the VO
            // passed as context. A failed response aborts the save before any database write or
            // delivery flag change.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setSupplierSignStatus(0);
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // 判断合同下是否存在非审批通过状态的结算单
        validateContract(entity.getContractId(), entity.getId());
        // 获取上次合同结算单，并做日期校验
        OutRmatSettleVO lastVo = queryLastSettleTaxMny(entity.getContractId(), entity.getId());
        // queryLastSettleTaxMny returns an empty VO when no other bill for the contract is in
        // state 1 or 3. A null id therefore means a first settlement, and the date check is
        // skipped.
        if (lastVo.getId() != null) {
            // A positive result rejects the save with the message that this date may not be
            // earlier than the last one. Zero, meaning equal dates, is allowed.
            int compareDate = DateUtil.compareDate(lastVo.getSettleDate(), entity.getSettleDate());
            if (compareDate > 0) {
                throw new BusinessException("本次结算日期" + DateUtil.formatDate(entity.getSettleDate()) + "不能小于上次结算日期" + DateUtil.formatDate(lastVo.getSettleDate()));
            }
        }
        // Runs after both validations, so a rejected bill never changes settle flags on delivery
        // other rows.
        updateDeliveryOther(entity);
        super.saveOrUpdate(entity, false);
        // Re-reads the row by id so the caller gets the stored state, including the generated
        // code. This relies on the save having set the id on entity for new bills.
        return BeanMapper.map(super.selectById(entity.getId()), OutRmatSettleVO.class);
    }

    /**
     * Walks the bill's other rows and mirrors each one onto the delivery other row it came from. A
     * row with state "del" clears that row's settle flag to 0, so queryDeliveryOtherData (which
     * skips flag 1) offers it again. Any other row state sets the flag to 1, which hides the row
     * from later bills. A null or empty list does nothing.
     */
    public void updateDeliveryOther(OutRmatSettleEntity entity){
        List<OutRmatSettleOtherEntity> otherEntityList = entity.getOtherList();
        if(CollectionUtils.isNotEmpty(otherEntityList)){
            otherEntityList.forEach(e -> {
                // Only rows with source type 3 have their sourceId used as a delivery other id.
                // Rows with any other or null type are left alone.
                if(null != e.getSourceType() && 3 == e.getSourceType()){
                    LambdaUpdateWrapper<OutRmatDeliveryOtherEntity> updateWrapper = new LambdaUpdateWrapper<>();
                    updateWrapper.eq(BaseEntity::getId,e.getSourceId());
                    if("del".equals(e.getRowState())){
                        updateWrapper.set(OutRmatDeliveryOtherEntity::getSettleFlag,0);
                    } else {
                        updateWrapper.set(OutRmatDeliveryOtherEntity::getSettleFlag,1);
                    }
                    // Issues one update per qualifying row. A sourceId that matches nothing
                    // updates no row and raises no error.
                    outRmatDeliveryOtherService.update(updateWrapper);
                }
            });
        }
    }

    @Override
    public String validateContract(Long contractId, Long billId) {
        // Looks for any bill of this contract whose state is not 1 or 3, excluding the bill being
        // saved. For a new bill (null id), every bill of the contract is checked. Any match
        // throws; otherwise the fixed success text is returned.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        if (billId != null) {
            queryParam.getParams().put("id", new Parameter("ne", billId));
        }
        List<OutRmatSettleEntity> list = super.queryList(queryParam, false);
        if (ListUtil.isNotEmpty(list)) {
            // Blocks both new bills and edits while another bill of the contract is in any state
            // other than 1 or 3.
            throw new BusinessException("当前合同存在非审批通过态的结算单，不允许新增!");
        }
        return "校验通过！";
    }

    /**
     * 查询结算数据周转材结算计算单
     *
     * @param contractId     合同id
     * @param lastSettleDate 上次结算日期
     * @param settleDate     本次结算日期
     * @return 周转材结算计算单数据
     */
    @Override
    public List<OutRmatCalculateVO> queryCalculateData(Long contractId, String lastSettleDate, String settleDate) {
        // 构建查询条件
        LambdaQueryWrapper<OutRmatCalculateEntity> wrapper = new LambdaQueryWrapper<>();
        // Limits rows to this contract, flag 0 and states 1 or 3, with the newest created first.
        wrapper.eq(OutRmatCalculateEntity::getContractId, contractId);
        wrapper.eq(OutRmatCalculateEntity::getSettleFlag, 0);
        wrapper.in(OutRmatCalculateEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(OutRmatCalculateEntity::getCreateTime);
        // A blank last date means a first settlement, so everything up to the settle date is
        // taken. Otherwise SQL BETWEEN is used, which includes both the last and the current
        // settle date.
        if (StringUtils.isBlank(lastSettleDate)) {
            wrapper.le(OutRmatCalculateEntity::getRentDate, settleDate);
        } else {
            wrapper.between(OutRmatCalculateEntity::getRentDate, lastSettleDate, settleDate);
        }
        List<OutRmatCalculateEntity> list = outRmatCalculateService.list(wrapper);
        // An empty result gives a new empty list instead of mapping, so callers never receive
        // null.
        if (ListUtil.isEmpty(list)) {
            return new ArrayList<>();
        } else {
            return BeanMapper.mapList(list, OutRmatCalculateVO.class);
        }
    }

    /**
     * 查询结算数据周转材退还单
     *
     * @param contractId     合同id
     * @param lastSettleDate 上次结算日期
     * @param settleDate     本次结算日期
     * @return 周转材退还单数据
     */
    @Override
    public List<OutRmatRestituteVO> queryRestituteData(Long contractId, String lastSettleDate, String settleDate) {
        // 构建查询条件
        LambdaQueryWrapper<OutRmatRestituteEntity> wrapper = new LambdaQueryWrapper<>();
        // Same filters and date window as queryCalculateData, applied to restitution bills by
        // their restituteDate.
        wrapper.eq(OutRmatRestituteEntity::getContractId, contractId);
        wrapper.eq(OutRmatRestituteEntity::getSettleFlag, 0);
        wrapper.in(OutRmatRestituteEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(OutRmatRestituteEntity::getCreateTime);
        if (StringUtils.isBlank(lastSettleDate)) {
            wrapper.le(OutRmatRestituteEntity::getRestituteDate, settleDate);
        } else {
            wrapper.between(OutRmatRestituteEntity::getRestituteDate, lastSettleDate, settleDate);
        }
        List<OutRmatRestituteEntity> list = outRmatRestituteService.list(wrapper);
        if (ListUtil.isEmpty(list)) {
            return new ArrayList<>();
        } else {
            return BeanMapper.mapList(list, OutRmatRestituteVO.class);
        }
    }

    /**
     * 查询未结算的发货单其他明细
     *
     * @param contractId     合同id
     * @param lastSettleDate 上次结算日期
     * @param settleDate     本次结算日期
     * @return 发货单其他明细数据
     */
    @Override
    public List<OutRmatDeliveryOtherVO> queryDeliveryOtherData(Long contractId, String lastSettleDate, String settleDate) {
        // 构建查询条件
        LambdaQueryWrapper<OutRmatDeliveryEntity> wrapper = new LambdaQueryWrapper<>();
        // lastSettleDate and settleDate are not used here. Every delivery bill of the contract in
        // state 1 or 3 is taken, whatever its date and its own settle flag.
        wrapper.eq(OutRmatDeliveryEntity::getContractId, contractId);
        wrapper.in(OutRmatDeliveryEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(OutRmatDeliveryEntity::getCreateTime);
        List<OutRmatDeliveryEntity> list = outRmatDeliveryService.list(wrapper);
        if (ListUtil.isEmpty(list)) {
            // Returns before building the id list, so the second query never gets an empty IN
            // list.
            return new ArrayList<>();
        }
        List<Long> collect = list.stream().map(t -> t.getId()).collect(Collectors.toList());
        LambdaQueryWrapper<OutRmatDeliveryOtherEntity> otherWrapper = new LambdaQueryWrapper<>();
        // Keeps only child rows whose settle flag is not 1. That flag is set or cleared by
        // updateDeliveryOther, so lines already on a bill drop out.
        otherWrapper.ne(OutRmatDeliveryOtherEntity::getSettleFlag, 1);
        otherWrapper.in(OutRmatDeliveryOtherEntity::getDeliveryId, collect);
        List<OutRmatDeliveryOtherEntity> list1 = outRmatDeliveryOtherService.list(otherWrapper);
        if (ListUtil.isEmpty(list1)) {
            return new ArrayList<>();
        } else {
            return BeanMapper.mapList(list1, OutRmatDeliveryOtherVO.class);
        }
    }

    /**
     * 查询租赁费其它扣款扣减明细
     *
     * @param contractId     合同id
     * @param lastSettleDate 上次结算日期
     * @param settleDate     本次结算日期
     * @return 租赁费其它扣款扣减明细数据
     */
    @Override
    public List<OutRmatRestituteOtherVO> queryRestituteOtherData(Long contractId, String lastSettleDate, String settleDate) {
        // 构建查询条件
        LambdaQueryWrapper<OutRmatRestituteEntity> wrapper = new LambdaQueryWrapper<>();
        // Chooses parent restitution bills with the same filters and date window as
        // queryRestituteData, then returns their other rows.
        wrapper.eq(OutRmatRestituteEntity::getContractId, contractId);
        wrapper.eq(OutRmatRestituteEntity::getSettleFlag, 0);
        wrapper.in(OutRmatRestituteEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(OutRmatRestituteEntity::getCreateTime);
        if (StringUtils.isBlank(lastSettleDate)) {
            wrapper.le(OutRmatRestituteEntity::getRestituteDate, settleDate);
        } else {
            wrapper.between(OutRmatRestituteEntity::getRestituteDate, lastSettleDate, settleDate);
        }
        List<OutRmatRestituteEntity> list = outRmatRestituteService.list(wrapper);
        if (ListUtil.isEmpty(list)) {
            return new ArrayList<>();
        } else {
            List<Long> collect = list.stream().map(t -> t.getId()).collect(Collectors.toList());
            LambdaQueryWrapper<OutRmatRestituteOtherEntity> otherWrapper = new LambdaQueryWrapper<>();
            // Child rows are taken by parent id only. No settle flag or date filter is applied at
            // this level, so they follow whatever the parent selection allows.
            otherWrapper.in(OutRmatRestituteOtherEntity::getRestituteId, collect);
            List<OutRmatRestituteOtherEntity> list1 = outRmatRestituteOtherService.list(otherWrapper);
            if (ListUtil.isEmpty(list1)) {
                return new ArrayList<>();
            } else {
                return BeanMapper.mapList(list1, OutRmatRestituteOtherVO.class);
            }
        }
    }

    /**
     * 查询周转材遗失赔偿单
     *
     * @param contractId     合同id
     * @param lastSettleDate 上次结算日期
     * @param settleDate     本次结算日期
     * @return 周转材遗失赔偿单数据
     */
    @Override
    public List<OutRmatLoseVO> queryLoseData(Long contractId, String lastSettleDate, String settleDate) {
        // 构建查询条件
        LambdaQueryWrapper<OutRmatLoseEntity> wrapper = new LambdaQueryWrapper<>();
        // Same pattern as the other queries, applied to loss bills and windowed on billDate.
        wrapper.eq(OutRmatLoseEntity::getContractId, contractId);
        wrapper.eq(OutRmatLoseEntity::getSettleFlag, 0);
        wrapper.in(OutRmatLoseEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(OutRmatLoseEntity::getCreateTime);
        if (StringUtils.isBlank(lastSettleDate)) {
            wrapper.le(OutRmatLoseEntity::getBillDate, settleDate);
        } else {
            wrapper.between(OutRmatLoseEntity::getBillDate, lastSettleDate, settleDate);
        }
        List<OutRmatLoseEntity> list = outRmatLoseService.list(wrapper);
        if (ListUtil.isEmpty(list)) {
            return new ArrayList<>();
        } else {
            return BeanMapper.mapList(list, OutRmatLoseVO.class);
        }
    }

    /**
     * 查询上次结算信息
     *
     * @param contractId 合同id
     * @param billId     当前单据id
     * @return 上次结算信息
     */
    @Override
    public OutRmatSettleVO queryLastSettleTaxMny(Long contractId, Long billId) {
        // 构建查询条件
        LambdaQueryWrapper<OutRmatSettleEntity> wrapper = new LambdaQueryWrapper<>();
        // Only bills in state 1 or 3 count as a previous settlement. The bill being edited is
        // excluded so it is not compared against itself.
        wrapper.eq(OutRmatSettleEntity::getContractId, contractId);
        wrapper.in(OutRmatSettleEntity::getBillState, Arrays.asList(1, 3));
        if (billId != null) {
            wrapper.ne(OutRmatSettleEntity::getId, billId);
        }
        // "Last" means the most recently created bill, not the one with the latest settle date.
        // list.get(0) below therefore picks by creation order.
        wrapper.orderByDesc(OutRmatSettleEntity::getCreateTime);
        List<OutRmatSettleEntity> list = this.list(wrapper);
        if (ListUtil.isEmpty(list)) {
            // 如果合同不存在结算单或结算单都是编制中或审批中状态时，返回默认值
            return new OutRmatSettleVO();
        } else {
            return BeanMapper.map(list.get(0), OutRmatSettleVO.class);
        }
    }

    /**
     * 查询租赁合同结算走账信息
     *
     * @param id 周转材主合同id
     * @return 租赁合同结算走账信息
     */
    @Override
    public OutRmatContractSettleRecordVO querySettleRecord(Long id) {
        // id is the contract id. The contract supplies the amounts and statuses copied into the
        // record VO.
        OutRmatContractEntity entity = rmatContractService.selectById(id);
        OutRmatContractSettleRecordVO vo = new OutRmatContractSettleRecordVO();
        // id and mainContractId both carry the contract id.
        vo.setId(id);
        vo.setMainContractId(id);
        vo.setContractMny(entity.getContractMny());
        vo.setContractTaxMny(entity.getContractTaxMny());
        vo.setPerformanceStatus(entity.getPerformanceStatus());
        vo.setChangeStatus(entity.getChangeStatus());
        vo.setSignatureStatus(entity.getSignatureStatus());

        // 构建查询条件
        LambdaQueryWrapper<OutRmatSettleEntity> wrapper = new LambdaQueryWrapper<>();
        // Unlike queryLastSettleTaxMny, this takes bills in every state, newest created first.
        wrapper.eq(OutRmatSettleEntity::getContractId, id);
        wrapper.orderByDesc(OutRmatSettleEntity::getCreateTime);
        List<OutRmatSettleEntity> settleList = super.list(wrapper);
        if (ListUtil.isNotEmpty(settleList)) {
            // Cumulative totals come from the newest bill alone, so they reflect whatever that
            // bill stores, whatever its state.
            vo.setTotalSettleTaxMny(settleList.get(0).getTotalSettleTaxMny());
            vo.setTotalSettleMny(settleList.get(0).getTotalSettleMny());
            // The rate is the tax-included settled total over the tax-included contract amount,
            // times 100. For example, 50 and 200 give 0.25, and times 100 that is 25.
            vo.setSettleRate(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getTotalSettleTaxMny(), vo.getContractTaxMny()), new BigDecimal("100")));
        }
        // The detail list holds every bill of the contract. It is mapped even when empty.
        vo.setDetailList(BeanMapper.mapList(settleList, OutRmatSettleVO.class));
        return vo;
    }

    /**
     * 推送单据
     */
    @Override
    public Boolean pushBillToSupCenter(OutRmatSettleEntity entity) {
        // Works on a mapped copy so the caller's entity is not changed. The project department
        // fields move into the org fields, and the project org fields into the parent org fields.
        OutRmatSettleEntity map = BeanMapper.map(entity, OutRmatSettleEntity.class);
        map.setOrgId(entity.getProjectDeptId());
        map.setOrgCode(entity.getProjectDeptCode());
        map.setOrgName(entity.getProjectDeptName());
        map.setParentOrgCode(entity.getProjectOrgCode());
        map.setParentOrgId(entity.getProjectOrgId());
        map.setParentOrgName(entity.getProjectOrgName());
        logger.info("推送辅料中心数据" + JSONObject.toJSONString(map) + "----" + BILL_NAME);
        // The copy is sent as a JSONObject under the rental contract settlement receipt type name.
        // A failed response throws with the remote message, so true is returned only on success.
        CommonResponse<String> response = this.receiptsApi.receiptsSync((JSONObject) JSONObject.toJSON(map), ReceiptsEnum.周转材租赁合同结算单.getName());
        if (!response.isSuccess()) {
            throw new BusinessException(response.getMsg());
        }
        return true;
    }

    /**
     * 删除推送的单据
     */
    @Override
    public Boolean delPushBill(OutRmatSettleEntity entity) {
        // Deletes the pushed receipt by bill id under the same receipt type name that
        // pushBillToSupCenter used.
        CommonResponse<String> response = receiptsApi.delReceipts(entity.getId(), ReceiptsEnum.周转材租赁合同结算单.getName());
        if (!response.isSuccess()) {
            throw new BusinessException(response.getMsg());
        }
        return true;
    }

    /**
     * 更新供方单位确认单据状态
     *
     * @param map 入参
     * @return 更新结果信息
     */
    @Override
    public String updateBillSupSignSyncInfo(Map<String, String> map) {
        // billId must be present and numeric: Long.valueOf throws NumberFormatException on null or
        // non-numeric text.
        String billId = map.get("billId");
        OutRmatSettleEntity entity = super.selectById(Long.valueOf(billId));
        // The stored bill is passed as JSON together with the raw map, the entity class, and the
        // bill type code and name. The returned text comes from pushSupUtil unchanged.
        return pushSupUtil.updateBillSupSignSync(map, (JSONObject) JSONObject.toJSON(entity), OutRmatSettleEntity.class, BILL_TYPE, BILL_NAME);
    }

    @Override
    public Map<String, Object> count(Map<String, Object> paramMap) {
        Map<String, Object> resp = new HashMap<>();
        // The mapper returns one aggregate row. If it returns null, an empty map is used so every
        // key below falls back to its default.
        Map<String, Object> rs = outRmatSettleMapper.countSettleInfo(paramMap);

        if(null == rs){
            rs = new HashMap<String, Object>();
        }
        // Each value goes through toString, so any numeric type the driver returns is accepted.
        // The count becomes an Integer and the amounts become BigDecimal. For example, a Long 12
        // for total becomes Integer 12, and a missing curTotalSettleMny becomes BigDecimal.ZERO.
        resp.put("total", null == rs.get("total") ? 0 : Integer.valueOf(rs.get("total").toString()));
        resp.put("curTotalSettleMny", null == rs.get("curTotalSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", null == rs.get("curTotalSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", null == rs.get("totalSettleMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", null == rs.get("totalSettleTaxMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", null == rs.get("totalStartSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", null == rs.get("totalStartSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleTaxMny").toString()));
        return resp;
    }

    @Override
    public List<RmatConSettleReportVO> pageList(Map<String, Object> paramMap) {
        // Returns the mapper's report rows with the parameter map passed through unchanged.
        return outRmatSettleMapper.pageList(paramMap);
    }

    @Override
    public Map<String, Object> countAccRecei(Map<String, Object> paramMap) {
        Map<String, Object> resp = new HashMap<>();
        // Same defaulting as count, applied to the receivables aggregate. A null row gives 0 and
        // BigDecimal.ZERO for every key.
        Map<String, Object> rs = outRmatSettleMapper.countAccReceiInfo(paramMap);
        if(null == rs){
            rs = new HashMap<String, Object>();
        }
        resp.put("total", null == rs.get("total") ? 0 : Integer.valueOf(rs.get("total").toString()));
        resp.put("curTotalSettleMny", null == rs.get("curTotalSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", null == rs.get("curTotalSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", null == rs.get("totalSettleMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", null == rs.get("totalSettleTaxMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", null == rs.get("totalStartSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", null == rs.get("totalStartSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleTaxMny").toString()));
        return resp;
    }

    @Override
    public List<OutRmatAccReciReportVO> accReceiPageList(Map<String, Object> paramMap) {
        // Returns the mapper's receivables report rows as they come, with the parameter map passed
        // through unchanged.
        return outRmatSettleMapper.accReceiPageList(paramMap);
    }
}
