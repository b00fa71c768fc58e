/*
 * Builds, saves, prices and removes equipment rent calculation bills for a rental contract, and
 * sends their rows to the cost ledger. automaticRental drives the pricing: getContractRecord cuts
 * the contract and its change records into dated price segments per rent type and equipment.
 * packParameterDetailAndContract2 then lays each ledger entry's state changes over those segments,
 * and packResultCacheVo splits month segments at the settlement day. The set*DetailValue methods
 * turn the segments into priced rows, and setRentalValue totals them. Work-quantity rows come
 * instead from use records whose rentalFlag is not 1, a flag that saveRental and delRental
 * maintain. saveRental and pushCost both go through saveCost, with effective status 0 and 1.
 */
package com.lorlalio.business.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.bean.RentContractRecordEntity;
import com.lorlalio.business.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.rent.bean.RentDayRecordEntity;
import com.lorlalio.business.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.rent.bean.RentMonthRecordEntity;
import com.lorlalio.business.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.business.rent.bean.RentQuantitiesRecordEntity;
import com.lorlalio.business.rent.bean.RentRentalDayEntity;
import com.lorlalio.business.rent.bean.RentRentalEntity;
import com.lorlalio.business.rent.bean.RentRentalMonthEntity;
import com.lorlalio.business.rent.bean.RentRentalQuantitiesEntity;
import com.lorlalio.business.rent.bean.RentSettlementRentalEntity;
import com.lorlalio.business.rent.enums.RentEquipmentStateEnum;
import com.lorlalio.business.rent.enums.RentalSettlementStateEnum;
import com.lorlalio.business.rent.mapper.RentRentalMapper;
import com.lorlalio.business.rent.service.IRentContractRecordService;
import com.lorlalio.business.rent.service.IRentContractService;
import com.lorlalio.business.rent.service.IRentDayRecordService;
import com.lorlalio.business.rent.service.IRentMonthRecordService;
import com.lorlalio.business.rent.service.IRentParameterService;
import com.lorlalio.business.rent.service.IRentQuantitiesRecordService;
import com.lorlalio.business.rent.service.IRentRentalDayService;
import com.lorlalio.business.rent.service.IRentRentalMonthService;
import com.lorlalio.business.rent.service.IRentRentalQuantitiesService;
import com.lorlalio.business.rent.service.IRentRentalService;
import com.lorlalio.business.rent.service.IRentSettlementRentalService;
import com.lorlalio.business.rent.vo.RentDayRecordVO;
import com.lorlalio.business.rent.vo.RentMonthRecordVO;
import com.lorlalio.business.rent.vo.RentParameterDetailVO;
import com.lorlalio.business.rent.vo.RentParameterVO;
import com.lorlalio.business.rent.vo.RentQuantitiesRecordVO;
import com.lorlalio.business.rent.vo.RentRentalCacheVO;
import com.lorlalio.business.rent.vo.RentRentalDayVO;
import com.lorlalio.business.rent.vo.RentRentalMonthVO;
import com.lorlalio.business.rent.vo.RentRentalQuantitiesVO;
import com.lorlalio.business.rent.vo.RentRentalVO;
import com.lorlalio.business.rent.vo.RentalSumVo;
import com.lorlalio.business.targetcost.api.IDutyApi;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.CostCtrlDetailVO;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.userecord.bean.UseRecordEntity;
import com.lorlalio.business.userecord.bean.UseRecordSubEntity;
import com.lorlalio.business.userecord.service.IUseRecordService;
import com.lorlalio.business.userecord.service.IUseRecordSubService;
import com.lorlalio.business.proequipmentcorppur.utils.CommonUtils;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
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
import org.springframework.transaction.annotation.Transactional;

/**
 * 设备租金计算服务实现类
 */
@Service("rentRentalService")
public class RentRentalServiceImpl extends BaseServiceImpl<RentRentalMapper, RentRentalEntity> implements IRentRentalService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rent type codes. They are compared with a ledger entry's rentTypeId and a segment's
     * rentType, and they are the outer keys of the map built by getContractRecord; this one
     * selects day rows.
     */
    private static final Integer RENT_TYPE_DAY = 1;

    /**
     * Only segments of this type are split at the contract's monthly settlement day in
     * packResultCacheVo.
     */
    private static final Integer RENT_TYPE_MONTH = 2;

    /**
     * Ledger entries of this type are not expanded into segments in automaticRental; quantity rows
     * are built from use records in setQuantitiesByUseRecord instead.
     */
    private static final Integer RENT_TYPE_QUANTITIES = 3;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IExecutionApi executionApi;

    @Autowired
    private IDutyApi dutyApi;

    /**
     * Supplies the equipment ledger for a contract: each entry's dated state changes, such as 启用,
     * 停用 and 退场, which automaticRental prices.
     */
    @Autowired
    private IRentParameterService parameterService;

    @Autowired
    private IRentContractService contractService;

    /**
     * Reads the contract change records; their day, month and quantity lines give the prices in
     * force before each change date.
     */
    @Autowired
    private IRentContractRecordService contractRecordService;

    @Autowired
    private IRentDayRecordService dayRecordService;

    @Autowired
    private IRentMonthRecordService monthRecordService;

    @Autowired
    private IRentQuantitiesRecordService quantitiesRecordService;

    /**
     * Use records carry rentalFlag. Records flagged 1 are skipped by setQuantitiesByUseRecord, so
     * a record claimed by a saved bill is not offered again.
     */
    @Autowired
    private IUseRecordService useRecordService;

    @Autowired
    private IUseRecordSubService useRecordSubService;

    /**
     * Settlement rental rows that cite a rental bill by sourceId; the three-argument
     * updateRentalSettlementState sums their tax amounts per bill.
     */
    @Autowired
    private IRentSettlementRentalService rentalService;

    @Autowired
    private IRentRentalDayService rentRentalDayService;

    @Autowired
    private IRentRentalMonthService rentRentalMonthService;

    @Autowired
    private IRentRentalQuantitiesService rentRentalQuantitiesService;
    /**
     * Used for the direct delete in delRentalById.
     */
    @Autowired
    private RentRentalMapper rentRentalMapper;

    /**
     * Rule code handed to the bill-code service when a new bill needs a number.
     */
    private static final String BILL_CODE = "RENT_RENTAL";

    /**
     * Checks that the contract has no other unfinished bill and that at least one row list is
     * present. It then fills the parent org code, numbers new bills, updates use-record flags,
     * saves the header and pushes the rows to the cost ledger. It runs in one transaction that
     * rolls back on any exception, so a failed bill code or cost push also undoes the flag updates
     * and the save.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public RentRentalVO saveRental(RentRentalVO vo) {
        //1.校验当前合同下是否存在未生效的租金计算单
        QueryParam queryParam = new QueryParam();
        // Only bills of the same contract count in the check below.
        queryParam.getParams().put("contractId", new Parameter("eq", vo.getContractId()));
        // A bill in any of these four states blocks another bill for the same contract.
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),
                BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())));
        // When editing, the bill itself is excluded, so re-saving an unfinished bill does not trip
        // its own check.
        if (null != vo.getId()) {
            queryParam.getParams().put("id", new Parameter("ne", vo.getId()));
        }
        // A single hit aborts the save before anything is written.
        List<RentRentalEntity> checkList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(checkList)) {
            throw new BusinessException("存在未生效的租金计算单，无法新增！");
        }

        //2.校验子表明细
        if (CollectionUtils.isEmpty(vo.getRentRentalDayList()) &&
                CollectionUtils.isEmpty(vo.getRentRentalMonthList()) &&
                CollectionUtils.isEmpty(vo.getRentRentalQuantitiesList())) {
            // Reached only when all three lists are null or empty; one non-empty list of any kind
            // is enough to continue.
            throw new BusinessException("子表不能为空！");
        }

        // A supplied parent org code is kept. It is looked up only when it is missing and an id
        // exists, and a failed lookup leaves it empty without an error.
        if (StringUtils.isEmpty(vo.getParentOrgCode()) && vo.getParentOrgId() != null) {
            CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(vo.getParentOrgId());
            if (orgResponse.isSuccess()) {
                OrgVO orgVO = orgResponse.getData();
                vo.setParentOrgCode(orgVO.getCode());
            }
        }

        // Everything below works on this mapped entity; the id test that follows decides between a
        // new bill and an existing one.
        RentRentalEntity entity = BeanMapper.map(vo, RentRentalEntity.class);

        //生成单据编码
        if (entity.getId() == null || entity.getId() == 0) {
            // A new bill is one with a null or zero id, and only then is a code generated, so
            // edits keep their bill code. A failed code service call aborts the save.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), vo);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // 设置结算状态
        entity.setSettlementState(RentalSettlementStateEnum.未结算.getCode());
        //工程量租赁记录处理
        if (CollectionUtils.isNotEmpty(vo.getRentRentalQuantitiesList())) {
            // Marks the source use records as taken (rentalFlag 1) so that automaticRental does
            // not pick them up again; delRental resets them to 0. Removed rows are set back to 0.
            List<Long> delIdList = vo.getRentRentalQuantitiesList().stream().filter(e -> isDetailDel(e.getRowState())).map(RentRentalQuantitiesVO::getSourceId).collect(Collectors.toList());
            // sourceId on a quantity row is the use record id set by setQuantitiesByUseRecord, so
            // these updates hit the UseRecordEntity rows the bill was built from.
            if (CollectionUtils.isNotEmpty(delIdList)) {
                LambdaUpdateWrapper<UseRecordEntity> delWrapper = new LambdaUpdateWrapper<>();
                delWrapper.in(UseRecordEntity::getId, delIdList);
                delWrapper.set(UseRecordEntity::getRentalFlag, 0);
                useRecordService.update(delWrapper);
            }
            // Every row not marked del, whether new or edited, counts as taken. An empty list
            // skips the update, so a bill with only deleted quantity rows frees them and flags
            // none.
            List<Long> useIdList = vo.getRentRentalQuantitiesList().stream().filter(e -> !isDetailDel(e.getRowState())).map(RentRentalQuantitiesVO::getSourceId).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(useIdList)) {
                LambdaUpdateWrapper<UseRecordEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.in(UseRecordEntity::getId, useIdList);
                updateWrapper.set(UseRecordEntity::getRentalFlag, 1);
                useRecordService.update(updateWrapper);
            }
        }
        // The header is saved before the cost push because saveCost reads the entity's id and bill
        // code. The push here uses effective status 0, while costPush sends the same kind of rows
        // with 1.
        super.saveOrUpdate(entity, false);
        //保存实际成本
        saveCost(entity, 0);
        return BeanMapper.map(entity, RentRentalVO.class);
    }

    /**
     * Writes the given settlement state on every bill found for ids and saves them in one batch.
     * An unknown state code throws. An empty id list, or ids that match no bill, return false
     * without writing.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateRentalSettlementState(List<Long> ids, Integer state) {
        logger.info("修改租金计算单据状态，单据id：{}，修改状态：{}", JSONObject.toJSONString(ids), state);
        //1.校验id，状态转化
        if (CollectionUtils.isNotEmpty(ids)) {
            //转化状态标志，判断是否满足
            if (null == RentalSettlementStateEnum.getEnumByCode(state)) {
                throw new BusinessException("结算标志不正确，请检查结算标志");
            }
            //2.查询更新数据并修改
            QueryParam queryParam = new QueryParam();
            // Ids that match no bill are ignored; only the bills found are updated.
            queryParam.getParams().put("id", new Parameter("in", ids));
            List<RentRentalEntity> saveEntityList = super.queryList(queryParam, false);
            //3.需要补充关联关系更新
            if (CollectionUtils.isEmpty(saveEntityList)) {
                return false;
            }
            for (RentRentalEntity entity : saveEntityList) {
                entity.setSettlementState(state);
            }
            // The batch save result is what the caller receives as success.
            return super.saveOrUpdateBatch(saveEntityList);
        }
        return false;
    }

    /**
     * Recomputes each bill's settlement state from how much of it settlement rows already use. The
     * state argument is only checked against the enum. The value written is 0 when the used tax
     * amount reaches the bill's total tax amount, and 1 otherwise. Example: with a total of 1000,
     * cited rows summing to 1000 give 0, and rows summing to 600 give 1.
     */
    @Override
    public boolean updateRentalSettlementState(List<Long> ids, Integer state, Boolean settlementFlag) {
        logger.info("修改租金计算单据状态，单据id：{}，修改状态：{}", JSONObject.toJSONString(ids), state);
        //1.校验id，状态转化
        if (CollectionUtils.isNotEmpty(ids)) {
            //转化状态标志，判断是否满足
            if (null == RentalSettlementStateEnum.getEnumByCode(state)) {
                throw new BusinessException("结算标志不正确，请检查结算标志");
            }
            //2.查询更新数据并修改
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("id", new Parameter("in", ids));
            List<RentRentalEntity> saveEntityList = super.queryList(queryParam, false);

            //查询结算单中引用的租金金额，按来源单据汇总
            QueryParam detailParams = new QueryParam();
            // Settlement rows reference rental bills by sourceId, so this pulls every row that
            // cites any of the given bills.
            detailParams.getParams().put("sourceId", new Parameter("in", ids));
            List<RentSettlementRentalEntity> detailList = rentalService.queryList(detailParams, false);
            Map<Long, BigDecimal> detailMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(detailList)) {
                // Groups by source bill and adds rentalTaxMny, starting from zero; rows of 300 and
                // 200 for bill 5 give 5 → 500. A bill with no rows has no entry, so get returns
                // null for it below.
                detailMap = detailList.stream().collect(Collectors.groupingBy(RentSettlementRentalEntity::getSourceId, Collectors.reducing(BigDecimal.ZERO, RentSettlementRentalEntity::getRentalTaxMny, BigDecimal::add)));
            }
            //3.需要补充关联关系更新
            if (CollectionUtils.isEmpty(saveEntityList)) {
                return false;
            }
            for (RentRentalEntity entity : saveEntityList) {
                BigDecimal useMny = detailMap.get(entity.getId());
                // The used amount is compared with the bill's total tax-inclusive amount, not with
                // the untaxed total.
                if (ComputeUtil.isGreaterOrEqual(useMny, entity.getRentTotalTaxMny())) {
                    entity.setSettlementState(0);
                } else {
                    entity.setSettlementState(1);
                }
            }
            return super.saveOrUpdateBatch(saveEntityList);
        }
        return false;
    }

    /**
     * Reloads the stored header, attaches detail lists from the VO, saves, and pushes the costs
     * with effective status 1. A list that is null or empty in the VO is not set on the loaded
     * entity.
     */
    @Override
    public CommonResponse<RentRentalVO> pushCost(RentRentalVO rentRentalVO) {

        // Loading by id means header fields in the VO are not written back; only the detail lists
        // come from the caller.
        RentRentalEntity entity = super.selectById(rentRentalVO.getId());
        if (CollectionUtils.isNotEmpty(rentRentalVO.getRentRentalDayList())){
            List<RentRentalDayEntity> dayEntities = BeanMapper.mapList(rentRentalVO.getRentRentalDayList(), RentRentalDayEntity.class);
            entity.setRentRentalDayList(dayEntities);
        }
        if (CollectionUtils.isNotEmpty(rentRentalVO.getRentRentalMonthList())){
            List<RentRentalMonthEntity> monthEntities = BeanMapper.mapList(rentRentalVO.getRentRentalMonthList(), RentRentalMonthEntity.class);
            entity.setRentRentalMonthList(monthEntities);
        }
        if (CollectionUtils.isNotEmpty(rentRentalVO.getRentRentalQuantitiesList())){
            List<RentRentalQuantitiesEntity> quantitiesEntities = BeanMapper.mapList(rentRentalVO.getRentRentalQuantitiesList(), RentRentalQuantitiesEntity.class);
            entity.setRentRentalQuantitiesList(quantitiesEntities);
        }
        // Saved before costPush so that the cost rows and the relationFlag update refer to the
        // stored bill.
        super.saveOrUpdate(entity, false);
        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, RentRentalVO.class));

    }

    /**
     * Pushes the bill's rows to the cost ledger as effective and records whether every row is tied
     * to both a subject and a WBS. relationFlag ends as 1 only when at least one row exists and no
     * row in any list lacks subjectId or wbsId. For example, two day rows where one has no wbsId
     * give 0.
     */
    @Override
    public void costPush(RentRentalEntity entity) {
        logger.info("租金计算开始推送实际成本costPush");
        List<RentRentalDayEntity> dayList = entity.getRentRentalDayList();
        List<RentRentalMonthEntity> monthList = entity.getRentRentalMonthList();
        List<RentRentalQuantitiesEntity> quantitiesList = entity.getRentRentalQuantitiesList();

        // Starts at 1 and can only drop to 0. Each loop stops at its first incomplete row, but the
        // lists after it are still checked.
        String newRelationFlag = "1";
        if (CollectionUtils.isNotEmpty(dayList)) {
            for (RentRentalDayEntity detailEntity : dayList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }

        if (CollectionUtils.isNotEmpty(monthList)) {
            for (RentRentalMonthEntity detailEntity : monthList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }

        if (CollectionUtils.isNotEmpty(quantitiesList)) {
            for (RentRentalQuantitiesEntity detailEntity : quantitiesList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        // A bill with no rows at all cannot count as linked.
        if (ListUtil.isEmpty(dayList) && ListUtil.isEmpty(monthList) && ListUtil.isEmpty(quantitiesList)) {
            newRelationFlag = "0";
        }
        // The push happens before the flag is written, so a failed push throws from saveCost and
        // leaves the flag as it was.
        saveCost(entity, 1);
        entity.setRelationFlag(newRelationFlag);
        // Updates only the relationFlag column of this bill's row and leaves the other stored
        // columns as they are.
        LambdaUpdateWrapper<RentRentalEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, entity.getId());
        updateWrapper.set(RentRentalEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
    }

    /**
     * Turns every day, month and quantity row into a CostDetailVO and sends them all in one
     * saveSubject call. Each cost row keeps the detail row's id as sourceDetailId and its untaxed
     * and taxed amounts as happenMny and happenTaxMny. The header supplies the bill code, id,
     * date, project and a link to the bill's card. A failed response throws BusinessException with
     * the service message; with no rows nothing is sent.
     */
    private void saveCost(RentRentalEntity entity, Integer effectiveStatus) {
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<RentRentalDayEntity> dayList = entity.getRentRentalDayList();
        List<RentRentalMonthEntity> monthList = entity.getRentRentalMonthList();
        List<RentRentalQuantitiesEntity> quantitiesList = entity.getRentRentalQuantitiesList();
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(dayList)) {
            for (RentRentalDayEntity detailEntity : dayList
            ) {
                // Starts from a field copy of the detail row; the fields set after it overwrite
                // what the copy produced.
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getRentDayTaxMny());
                costDetailVO.setHappenMny(detailEntity.getRentDayMny());
                // The tab type tells the cost ledger whether the row came from the day, month or
                // quantity list.
                costDetailVO.setSourceTabType("RE_EQ_ZJ_DAY");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(monthList)) {
            for (RentRentalMonthEntity detailEntity : monthList
            ) {
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getRentMonthTaxMny());
                costDetailVO.setHappenMny(detailEntity.getRentMonthMny());
                costDetailVO.setSourceTabType("RE_EQ_ZJ_MONTH");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(quantitiesList)) {
            for (RentRentalQuantitiesEntity detailEntity : quantitiesList
            ) {
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getRentQuantitiesTaxMny());
                costDetailVO.setHappenMny(detailEntity.getRentQuantitiesMny());
                costDetailVO.setSourceTabType("RE_EQ_ZJ_QUANTITIES");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (CollectionUtils.isNotEmpty(costDetailVOList)) {
            // Bills of other rental types link to the plain card page.
            String url = "/ejc-proequipment-frontend/#/rentalList/card?id=" + entity.getId();
            // rentalType 1 is what automaticRental sets on new bills, so those bills link to the
            // automatic card page instead.
            if ("1".equals(entity.getRentalType())) {
                url = "/ejc-proequipment-frontend/#/rentalList/automaticCard?id=" + entity.getId();
            }
            for (CostDetailVO costDetailVO : costDetailVOList) {
                costDetailVO.setSourceBillCode(entity.getBillCode());
                costDetailVO.setSourceBillName(SourceTypeEnum.设备租金计算.getTypeName());
                costDetailVO.setSourceBillUrl(url);
                costDetailVO.setSourceId(entity.getId());
                costDetailVO.setHappenDate(entity.getRentalDate());
                // The creator name is read from the current session's user context.
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                // The id is cleared so the copied detail-row id is not sent as the cost row id;
                // the detail id travels in sourceDetailId instead.
                costDetailVO.setId(null);
                costDetailVO.setSourceType("TEMP_EQ_ZJ");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVO.setEffectiveStatus(effectiveStatus);
            }
        }
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            // All rows go in a single call. A failure response becomes a BusinessException, which
            // inside saveRental rolls the transaction back.
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }


    /**
     * For each bill, this frees its quantity use records and deletes its cost rows in the cost
     * ledger, then removes all the bills by id. A failed cost deletion throws before removeByIds
     * runs, so none of the listed bills is removed. Null or empty input does nothing.
     */
    @Override
    public void delRental(List<RentRentalVO> vos) {
        if (CollectionUtils.isEmpty(vos)) {
            return;
        }
        for (RentRentalVO vo : vos) {
            //工程量租赁记录处理
            if (CollectionUtils.isNotEmpty(vo.getRentRentalQuantitiesList())) {
                // Every quantity row is freed here, whatever its rowState, because the whole bill
                // goes away.
                List<Long> useIdList = vo.getRentRentalQuantitiesList().stream().map(RentRentalQuantitiesVO::getSourceId).collect(Collectors.toList());
                LambdaUpdateWrapper<UseRecordEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.in(UseRecordEntity::getId, useIdList);
                updateWrapper.set(UseRecordEntity::getRentalFlag, 0);
                useRecordService.update(updateWrapper);
            }
            // Cost rows are deleted by bill id, which saveCost stored as their sourceId.
            CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(vo.getId());
            logger.info("结果" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
        // All bills are removed together, and only after every bill's cost deletion has succeeded.
        super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
    }

    /**
     * Sums the taxed and untaxed totals over the contract's bills in the committed and passed
     * states. With no such bills, the returned RentalSumVo has neither total set. Example: two
     * passed bills with tax-inclusive totals of 1000 and 500 give totalTaxMny 1500.
     */
    @Override
    public RentalSumVo queryRentalMnyByContractId(Long contractId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // Only these two states count, so bills still in draft or in approval are left out.
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        List<RentRentalEntity> list = super.queryList(queryParam, false);
        BigDecimal sumRentalTaxMny = BigDecimal.ZERO;
        BigDecimal sumRentalMny = BigDecimal.ZERO;
        RentalSumVo vo = new RentalSumVo();
        if (CollectionUtils.isEmpty(list)) {
            return vo;
        }
        for (RentRentalEntity entity : list) {
            sumRentalTaxMny = sumRentalTaxMny.add(entity.getRentTotalTaxMny());
            sumRentalMny = sumRentalMny.add(entity.getRentTotalMny());
        }
        vo.setTotalMny(sumRentalMny);
        vo.setTotalTaxMny(sumRentalTaxMny);
        return vo;
    }

    /**
     * Deletes through the mapper's own delRentalById statement. Only an explicit FALSE result
     * throws, so a true or null result passes.
     */
    @Override
    public void delRentalById(Long id) {
        Boolean flag = rentRentalMapper.delRentalById(id);
        if(Boolean.FALSE.equals(flag)){
            throw new BusinessException("删除失败!");
        }
    }

    /**
     * Runs the cost control check for the bill's subjects and reduces the answers to one
     * ParamsCheckVO with the most severe warning type that carries data. The order is alert, then
     * warn, then none. With no subject rows, or no answer data from the control service, the
     * result is warnType none.
     */
    @Override
    public ParamsCheckVO checkParams(RentRentalVO rentRentalVO) {
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        //校验结果集合
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        // This is the result returned when no check applies or no check returns data.
        paramsCheckVO.setWarnType("none");
        //1.成本校验
        CostCtrlVO costCtrlVO = sjCost(rentRentalVO);
        if (null != costCtrlVO) {
            // sjCost returns null when no row has a subject, which skips the remote check
            // entirely.
            CommonResponse<ParamsCheckVO> costResponse = executionApi.ctrlCost(costCtrlVO);
            ParamsCheckVO costRes = costResponse.getData();
            if (null != costRes) {
                paramsCheckVOS.add(costRes);
            }

        }
        //按提示类型归并校验数据
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        // Severity order for the pick below: the first type found with data wins.
        String[] paramsArray = {"alert", "warn", "none"};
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
        //归纳校验提示信息
        for (String s : paramsArray) {
            // A type that is present but has an empty list is reset to none, and the next type is
            // tried. Example: alert with no rows and warn with two rows gives warn with those two
            // rows.
            if (map.containsKey(s)) {
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                //如果有警示类型，有实际数据，则返回
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    return paramsCheckVO;
                } else {
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }

    /**
     * Sums untaxed and taxed amounts per subjectId over all day, month and quantity rows into one
     * CostCtrlDetailVO per subject for the cost control check. Rows without a subjectId are
     * skipped, and null amounts are replaced through CommonUtils.setBigDecimalDefaultValue.
     * Example: day rows for subject 7 of 100 and 50, plus a month row for subject 7 of 30, give
     * one detail of 180. Returns null when all lists are empty or no row has a subject.
     */
    public CostCtrlVO sjCost(RentRentalVO vo) {
        // A null day list is replaced by an empty list so the loop below can run unguarded; the
        // month and quantity lists are checked before their loops instead.
        List<RentRentalDayVO> dayList = vo.getRentRentalDayList() == null ? new ArrayList<>() : vo.getRentRentalDayList();
        List<RentRentalMonthVO> monthList = vo.getRentRentalMonthList();
        List<RentRentalQuantitiesVO> quantitiesList = vo.getRentRentalQuantitiesList();
        if (CollectionUtils.isNotEmpty(dayList) || CollectionUtils.isNotEmpty(monthList) || CollectionUtils.isNotEmpty(quantitiesList)) {
            //1.透视科目金额，合并封装
            Map<Long, CostCtrlDetailVO> map = new HashMap<>();
            for (RentRentalDayVO settlementFeeVO : dayList) {
                if (null == settlementFeeVO.getSubjectId()) {
                    continue;
                }
                // Day rows contribute rentDayMny and rentDayTaxMny.
                BigDecimal detailMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getRentDayMny());
                BigDecimal detailTaxMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getRentDayTaxMny());
                // The first row of a subject creates its detail; later rows add to the stored
                // sums.
                if (map.containsKey(settlementFeeVO.getSubjectId())) {
                    CostCtrlDetailVO costCtrlDetailVO = map.get(settlementFeeVO.getSubjectId());
                    BigDecimal mny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getMny());
                    BigDecimal taxMny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getTaxMny());
                    costCtrlDetailVO.setMny(mny.add(detailMny));
                    costCtrlDetailVO.setTaxMny(taxMny.add(detailTaxMny));
                } else {
                    CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                    costCtrlDetailVO.setSubjectId(settlementFeeVO.getSubjectId());
                    costCtrlDetailVO.setMny(detailMny);
                    costCtrlDetailVO.setTaxMny(detailTaxMny);
                    map.put(settlementFeeVO.getSubjectId(), costCtrlDetailVO);
                }
            }
            // Month rows add their rentMonth amounts into the same per-subject map, so a subject
            // used by both day and month rows gets one combined detail.
            if (CollectionUtils.isNotEmpty(monthList)) {
                for (RentRentalMonthVO settlementFeeVO : monthList) {
                    if (null == settlementFeeVO.getSubjectId()) {
                        continue;
                    }
                    BigDecimal detailMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getRentMonthMny());
                    BigDecimal detailTaxMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getRentMonthTaxMny());
                    if (map.containsKey(settlementFeeVO.getSubjectId())) {
                        CostCtrlDetailVO costCtrlDetailVO = map.get(settlementFeeVO.getSubjectId());
                        BigDecimal mny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getMny());
                        BigDecimal taxMny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getTaxMny());
                        costCtrlDetailVO.setMny(mny.add(detailMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(detailTaxMny));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(settlementFeeVO.getSubjectId());
                        costCtrlDetailVO.setMny(detailMny);
                        costCtrlDetailVO.setTaxMny(detailTaxMny);
                        map.put(settlementFeeVO.getSubjectId(), costCtrlDetailVO);
                    }
                }
            }
            // Quantity rows add their rentQuantities amounts in the same way.
            if (CollectionUtils.isNotEmpty(quantitiesList)) {
                for (RentRentalQuantitiesVO settlementFeeVO : quantitiesList) {
                    if (null == settlementFeeVO.getSubjectId()) {
                        continue;
                    }
                    BigDecimal detailMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getRentQuantitiesMny());
                    BigDecimal detailTaxMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getRentQuantitiesTaxMny());
                    if (map.containsKey(settlementFeeVO.getSubjectId())) {
                        CostCtrlDetailVO costCtrlDetailVO = map.get(settlementFeeVO.getSubjectId());
                        BigDecimal mny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getMny());
                        BigDecimal taxMny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getTaxMny());
                        costCtrlDetailVO.setMny(mny.add(detailMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(detailTaxMny));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(settlementFeeVO.getSubjectId());
                        costCtrlDetailVO.setMny(detailMny);
                        costCtrlDetailVO.setTaxMny(detailTaxMny);
                        map.put(settlementFeeVO.getSubjectId(), costCtrlDetailVO);
                    }
                }
            }

            //2.无科目数据直接返回null
            if (null == map || map.isEmpty()) {
                return null;
            }

            //3.封装对象
            CostCtrlVO ctrlVO = new CostCtrlVO();
            // sourceId is set only for a saved bill; a new bill is checked without one.
            if (null != vo.getId()) {
                ctrlVO.setSourceId(vo.getId());
            }
            ctrlVO.setOrgId(vo.getOrgId());
            ctrlVO.setProjectId(vo.getProjectId());
            ctrlVO.setDetailList(new ArrayList<>(map.values()));
            //4.返回结果
            return ctrlVO;
        }
        return null;
    }

    /**
     * Builds a rent bill for a contract up to the rental date without saving it. It loads the
     * ledger and the contract, turns the contract and its change records into price segments, and
     * lays each day or month ledger entry over them. It then prices the segments, adds quantity
     * rows from unflagged use records, fills header fields and totals, and returns the result as a
     * VO. A missing contract id or rental date throws, and so does an empty ledger.
     */
    @Override
    public RentRentalVO automaticRental(RentRentalVO vo) {
        //1.校验数据
        if (null == vo || null == vo.getContractId()) {
            throw new BusinessException("合同信息不能为空");
        }
        if (null == vo.getRentalDate()) {
            throw new BusinessException("租金计算日期不能为空");
        }
        Long contractId = vo.getContractId();
        Date endDate = vo.getRentalDate();
        logger.info("开始租金自动计算，合同id：{}，租金计算日期：{}。>>>>>>>>>>>>>>>>>>>>>>>>>>", contractId, endDate);
        //2.查询已入场台账
        logger.info(">>>>查询已入场设备台账信息start");
        // The ledger is read per contract up to the rental date, and the bill id is passed as
        // well.
        List<RentParameterVO> rentParameterList = parameterService.getRentParameterByContractId(contractId, vo.getId(),endDate);
        Map<Long, RentParameterVO> rentParameterVOMap = new HashMap<>();
        if (CollectionUtils.isEmpty(rentParameterList)) {
            throw new BusinessException("未查询到当前合同下设备验收信息");
        }
        logger.info("<<<<查询已入场设备台账信息end，查询结果：{}", JSONObject.toJSONString(rentParameterList));
        //3.查询合同相关信息
        logger.info(">>>>查询合同信息start");
        // The contract header is needed for its settlement day, tax rate and the detail lines used
        // by getContractRecord.
        RentContractEntity contractEntity = contractService.selectById(contractId);
        logger.info("主合同信息：{}", JSONObject.toJSONString(contractEntity));
        // Maps rent type to equipment id to that equipment's price segments; each segment has a
        // start, an end and the price record in force.
        Map<Integer, Map<Long, List<RentRentalCacheVO>>> contractAllMap = getContractRecord(contractId, contractEntity, endDate);
        logger.info("<<<<查询合同信息end，查询结果：{}", JSONObject.toJSONString(contractAllMap));
        //4.对查询数据进行操作，根据查询的合同和台账数据汇总
        logger.info(">>>>对查询数据进行操作");
        RentRentalEntity entity = new RentRentalEntity();
        List<RentRentalDayEntity> rentRentalDayList = new ArrayList<>();
        List<RentRentalMonthEntity> rentRentalMonthList = new ArrayList<>();
        List<RentRentalQuantitiesEntity> rentRentalQuantitiesList = new ArrayList<>();
        List<RentRentalCacheVO> resultDayList = new ArrayList<>();
        List<RentRentalCacheVO> resultMonthList = new ArrayList<>();
        List<RentRentalCacheVO> resultQuantitiesList = new ArrayList<>();
        // Ledger entries are indexed by id so that rows can later look up their factory code
        // through sourceId, which holds the ledger id.
        for (RentParameterVO parameterVO : rentParameterList) {
            rentParameterVOMap.put(parameterVO.getId(), parameterVO);
            if (RENT_TYPE_DAY.equals(parameterVO.getRentTypeId())) {
                // Day and month entries are expanded into segments, and entries of any other rent
                // type add nothing here. The contract's monthSettlement is passed to both calls,
                // but only month segments are split by it.
                packParameterDetailAndContract2(resultDayList, contractAllMap, parameterVO, RENT_TYPE_DAY,contractEntity.getMonthSettlement());
            } else if (RENT_TYPE_MONTH.equals(parameterVO.getRentTypeId())) {
                packParameterDetailAndContract2(resultMonthList, contractAllMap, parameterVO, RENT_TYPE_MONTH,contractEntity.getMonthSettlement());
            }
        }
        // Segments become priced detail rows, each with a fresh id and rowState add.
        setRentalDayDetailValue(resultDayList, rentRentalDayList);
        setRentalMonthDetailValue(resultMonthList, rentRentalMonthList);
        //工程量单独写方法计算
        setQuantitiesByUseRecord(rentRentalQuantitiesList, contractEntity, endDate);
        // Defaults for a new bill: rentalType 1 marks it as automatic, which saveCost uses to pick
        // the link, and the employee comes from the session. When the VO carries an id, none of
        // these fields is set here.
        if (null == vo.getId()) {
            entity.setRentalType("1");
            entity.setRelationFlag("0");
            entity.setProportionFlag("0");
            entity.setSettlementState(RentalSettlementStateEnum.未结算.getCode());
            entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
            entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        }

        //补充工厂编号
        if (CollectionUtils.isNotEmpty(rentRentalDayList)) {
            // The ledger's factory code replaces the one copied from the contract price record,
            // for rows whose sourceId matches a ledger entry.
            rentRentalDayList.forEach(e -> {
                if (null != e.getSourceId() && rentParameterVOMap.containsKey(e.getSourceId())) {
                    e.setDayFactoryCode(rentParameterVOMap.get(e.getSourceId()).getFactoryCode());
                }
            });
        }
        if (CollectionUtils.isNotEmpty(rentRentalMonthList)) {
            rentRentalMonthList.forEach(e -> {
                if (null != e.getSourceId() && rentParameterVOMap.containsKey(e.getSourceId())) {
                    e.setMonthFactoryCode(rentParameterVOMap.get(e.getSourceId()).getFactoryCode());
                }
            });
        }

        // The lists are attached before setRentalValue, which totals them.
        entity.setRentRentalDayList(rentRentalDayList);
        entity.setRentRentalMonthList(rentRentalMonthList);
        entity.setRentRentalQuantitiesList(rentRentalQuantitiesList);
        // Header fields come from the VO and the contract, totals come from the attached rows, and
        // rentalDate is set to the requested end date.
        setRentalValue(entity, contractEntity, endDate, vo);
        logger.info(">>>>保存租金计算：{}", JSONObject.toJSONString(entity));
        logger.info("租金自动计算结束，合同id：{}，租金计算日期：{}。>>>>>>>>>>>>>>>>>>>>>>>>>>", contractId, endDate);
        // Nothing is persisted here. The returned VO can be saved through saveRental, which also
        // flags the quantity use records.
        return BeanMapper.map(entity, RentRentalVO.class);
    }

    /**
     * Prices each day segment and appends a detail row to the given list, then sorts that list by
     * ledger id and start date. Price data comes from the segment's day record, and the period
     * comes from the segment.
     */
    private void setRentalDayDetailValue(List<RentRentalCacheVO> resultList, List<RentRentalDayEntity> rentRentalDayList) {
        if (CollectionUtils.isEmpty(resultList)) {
            return;
        }
        for (RentRentalCacheVO vo : resultList) {
            RentDayRecordVO recordVO = vo.getRentDayRecord();
            RentRentalDayEntity dayEntity = new RentRentalDayEntity();
            // sourceDetailId points at the contract price record line, while sourceId below holds
            // the ledger entry id.
            dayEntity.setSourceDetailId(recordVO.getId());
            dayEntity.setSourceName("设备租赁日租-" + recordVO.getEquipmentCode());
            dayEntity.setSourceType(2);
            dayEntity.setSourceCode(recordVO.getCode());
            dayEntity.setEquipmentName(recordVO.getName());
            dayEntity.setDayFactoryCode(recordVO.getDayFactoryCode());
            dayEntity.setCategoryId(recordVO.getCategoryId());
            dayEntity.setCategoryName(recordVO.getCategoryName());
            dayEntity.setSpec(recordVO.getSpec());
            dayEntity.setUnitName(recordVO.getUnitName());
            dayEntity.setDayRentPrice(recordVO.getDayRentPrice());
            dayEntity.setStopRentPrice(recordVO.getStopRentPrice());
            // Each segment covers one piece of equipment, so rentNum is 1 and the amounts scale
            // only with days.
            dayEntity.setRentNum(1);
            dayEntity.setTax(recordVO.getTax());
            dayEntity.setDayRentNotTaxPrice(recordVO.getDayRentNotTaxPrice());
            dayEntity.setStopRentNotTaxPrice(recordVO.getStopRentNotTaxPrice());
            dayEntity.setPlanIntoDate(recordVO.getPlanIntoDate());
            dayEntity.setPlanOutDate(recordVO.getPlanOutDate());
            dayEntity.setProductionManufactor(recordVO.getProductionManufactor());
            dayEntity.setEquipmentCode(recordVO.getEquipmentCode());
            dayEntity.setEquipmentId(recordVO.getEquipmentId());
            dayEntity.setSourceId(vo.getParameterId());
            dayEntity.setChargingStartDate(vo.getStartDate());
            dayEntity.setChargingEndDate(vo.getEndDate());
            //开始日期减一天，天数包含起止两天
            dayEntity.setRentDayDate(daysBetween(calculationDay(vo.getStartDate(), -1), vo.getEndDate()));
            // Other states than 启用 and 停用 are charged zero. Enabled periods use the rent prices and stopped
            // periods use the stop prices, times rentDayDate times rentNum. The start is moved
            // back one day above so that both ends count: 03-01..03-10 is 10 days.
            if (RentEquipmentStateEnum.启用.getCode().equals(vo.getEquipmentState())) {
                dayEntity.setRentDayMny(getMny(dayEntity.getDayRentNotTaxPrice(), dayEntity.getRentDayDate(), dayEntity.getRentNum()));
                dayEntity.setRentDayTaxMny(getMny(dayEntity.getDayRentPrice(), dayEntity.getRentDayDate(), dayEntity.getRentNum()));
            } else if (RentEquipmentStateEnum.停用.getCode().equals(vo.getEquipmentState())) {
                dayEntity.setRentDayMny(getMny(dayEntity.getStopRentNotTaxPrice(), dayEntity.getRentDayDate(), dayEntity.getRentNum()));
                dayEntity.setRentDayTaxMny(getMny(dayEntity.getStopRentPrice(), dayEntity.getRentDayDate(), dayEntity.getRentNum()));
            } else {
                dayEntity.setRentDayMny(BigDecimal.ZERO);
                dayEntity.setRentDayTaxMny(BigDecimal.ZERO);
            }
            // Tax is the taxed amount minus the untaxed amount; 10 days at 113 taxed and 100
            // untaxed give 1130 − 1000 = 130.
            dayEntity.setRentDayTax(dayEntity.getRentDayTaxMny().subtract(dayEntity.getRentDayMny()));
            dayEntity.setEquipmentState(vo.getEquipmentState());
            dayEntity.setRowState("add");
            // Ids are fresh on every run, so each automatic calculation yields new rows.
            dayEntity.setId(IdWorker.getId());
            rentRentalDayList.add(dayEntity);
        }
        if (CollectionUtils.isNotEmpty(rentRentalDayList)) {
            // Groups each ledger entry's rows together and orders them by charging start.
            rentRentalDayList.sort(Comparator.comparing(RentRentalDayEntity::getSourceId).thenComparing(RentRentalDayEntity::getChargingStartDate));
        }
    }

    /**
     * Prices each month segment, then appends the rows to the given list, sorted by ledger id and
     * start date. Stopped segments are charged per natural day at stop prices. Every other state
     * goes through monthSum, which charges whole months plus leftover days.
     */
    private void setRentalMonthDetailValue(List<RentRentalCacheVO> resultList, List<RentRentalMonthEntity> rentRentalMonthList) {
        if (CollectionUtils.isEmpty(resultList)) {
            return;
        }
        List<RentRentalMonthEntity> rstList = new ArrayList<>();
        for (RentRentalCacheVO vo : resultList) {
            RentMonthRecordVO recordVO = vo.getRentMonthRecord();
            RentRentalMonthEntity monthEntity = new RentRentalMonthEntity();
            monthEntity.setSourceDetailId(recordVO.getId());
            monthEntity.setSourceName("设备租赁月租-" + recordVO.getEquipmentCode());
            monthEntity.setSourceType(2);
            monthEntity.setSourceCode(recordVO.getCode());
            monthEntity.setEquipmentName(recordVO.getName());
            monthEntity.setMonthFactoryCode(recordVO.getMonthFactoryCode());
            monthEntity.setCategoryId(recordVO.getCategoryId());
            monthEntity.setCategoryName(recordVO.getCategoryName());
            monthEntity.setSpec(recordVO.getSpec());
            monthEntity.setUnitName(recordVO.getUnitName());
            monthEntity.setMonthRentPrice(recordVO.getMonthRentPrice());
            monthEntity.setInsufficientMonthDayRentPrice(recordVO.getInsufficientMonthDayRentPrice());
            monthEntity.setStopRentPrice(recordVO.getStopRentPrice());
            monthEntity.setRentNum(1);
            monthEntity.setTax(recordVO.getTax());
            monthEntity.setMonthRentNotTaxPrice(recordVO.getMonthRentNotTaxPrice());
            monthEntity.setInsufficientMonthNotTaxRentPrice(recordVO.getInsufficientMonthNotTaxRentPrice());
            monthEntity.setPlanIntoDate(recordVO.getPlanIntoDate());
            monthEntity.setPlanOutDate(recordVO.getPlanOutDate());
            monthEntity.setProductionManufactor(recordVO.getProductionManufactor());
            monthEntity.setEquipmentCode(recordVO.getEquipmentCode());
            monthEntity.setEquipmentId(recordVO.getEquipmentId());

            // Of these fields, only notTaxStopPrice takes part in the pricing below, as the
            // untaxed stop price.
            monthEntity.setDayTaxPrice(recordVO.getDayTaxPrice());
            monthEntity.setTaxMny(recordVO.getTaxMny());
            monthEntity.setNotTaxMonthPrice(recordVO.getNotTaxMonthPrice());
            monthEntity.setDayRentNotTaxPrice(recordVO.getDayRentNotTaxPrice());
            monthEntity.setNotTaxStopPrice(recordVO.getNotTaxStopPrice());

            // sourceId holds the ledger entry id, which automaticRental uses to fill in the
            // factory code.
            monthEntity.setSourceId(vo.getParameterId());
            monthEntity.setChargingStartDate(vo.getStartDate());
            monthEntity.setChargingEndDate(vo.getEndDate());
            // Only 停用 gets day pricing here; 启用 and every other state, 退场 included, are priced by
            // monthSum.
            if (RentEquipmentStateEnum.停用.getCode().equals(vo.getEquipmentState())) {
                //计算停用费用，按照自然天计算
                Integer days = daysBetween(calculationDay(vo.getStartDate(), -1), vo.getEndDate());
                monthEntity.setRentMonthMny(getMny(monthEntity.getNotTaxStopPrice(), days, monthEntity.getRentNum()));
                monthEntity.setRentMonthTaxMny(getMny(monthEntity.getStopRentPrice(), days, monthEntity.getRentNum()));
                monthEntity.setRentDayDate(days);
            } else {
                //计算启用费用，包括月租和日租费用
                monthSum(monthEntity, vo);
            }
            // Tax is the taxed total minus the untaxed total.
            monthEntity.setRentMonthTax(monthEntity.getRentMonthTaxMny().subtract(monthEntity.getRentMonthMny()));
            monthEntity.setEquipmentState(vo.getEquipmentState());
            monthEntity.setRowState("add");
            monthEntity.setId(IdWorker.getId());
            rstList.add(monthEntity);
        }
        // Sorted first by start only, then merged into the caller's list and sorted again by
        // ledger id and start.
        rstList.sort(Comparator.comparing(RentRentalMonthEntity::getChargingStartDate));
        logger.info("合并前数据：{}", JSONObject.toJSONString(rstList));
        rentRentalMonthList.addAll(rstList);
        if (CollectionUtils.isNotEmpty(rentRentalMonthList)) {
            rentRentalMonthList.sort(Comparator.comparing(RentRentalMonthEntity::getSourceId).thenComparing(RentRentalMonthEntity::getChargingStartDate));
        }
    }

    /**
     * Builds one quantity row per use-record line for the contract's use records that end before
     * the day after the rental date and are not flagged as taken. Amounts and prices are copied
     * from the use-record line rather than computed, and the tax rate comes from the contract.
     * Rows are appended to the given list and sorted by equipment id and then start date, with
     * nulls last.
     */
    private void setQuantitiesByUseRecord(List<RentRentalQuantitiesEntity> rentRentalQuantitiesList,
                                          RentContractEntity contractEntity, Date endDate) {
        logger.info(">>>>开始计算工程量租");
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractEntity.getId()));
        // Less than the next day keeps every record that ends on the rental date itself; with
        // rental date 05-31, a record ending 05-31 passes.
        queryParam.getParams().put("endDate", new Parameter("lt", dayAddOne(endDate)));
        // Not equal to 1 skips records already claimed by a saved bill; saveRental sets the flag
        // and delRental clears it.
        queryParam.getParams().put("rentalFlag", new Parameter("ne", 1));
        List<UseRecordEntity> useRecordEntityList = useRecordService.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(useRecordEntityList)) {
            return;
        }
        // The lines of all matching use records are fetched in one query and grouped by pid, their
        // parent use record id.
        List<Long> useIdList = useRecordEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("pid", new Parameter("in", useIdList));
        List<UseRecordSubEntity> useDetailList = useRecordSubService.queryList(detailParam, false);
        Map<Long, List<UseRecordSubEntity>> map = new HashMap<>();
        for (UseRecordSubEntity detailEntity : useDetailList) {
            if (map.containsKey(detailEntity.getPid())) {
                map.get(detailEntity.getPid()).add(detailEntity);
            } else {
                List<UseRecordSubEntity> packList = new ArrayList<>();
                packList.add(detailEntity);
                map.put(detailEntity.getPid(), packList);
            }
        }
        // Records without lines add no rows.
        for (UseRecordEntity use : useRecordEntityList) {
            List<UseRecordSubEntity> detailList = map.get(use.getId());
            if (CollectionUtils.isNotEmpty(detailList)) {
                for (UseRecordSubEntity detail : detailList) {
                    RentRentalQuantitiesEntity entity = new RentRentalQuantitiesEntity();
                    entity.setSourceDetailId(detail.getId());
                    entity.setSourceName("设备租赁工程量租-" + detail.getEquipmentId());
                    entity.setSourceType(2);
                    // sourceId is the use record id; saveRental flags these ids when the bill is
                    // saved.
                    entity.setSourceId(use.getId());
                    entity.setEquipmentName(detail.getEquipmentName());
                    entity.setQuantitiesFactoryCode(detail.getEquipmentExitCode());
                    entity.setCategoryId(detail.getEquipmentTypeId());
                    entity.setCategoryName(detail.getEquipmentType());
                    entity.setSpec(detail.getSpec());
                    entity.setUnitName(detail.getUnit());
                    // Billing workload and the contract prices come straight from the line.
                    entity.setQuantitiesNum(detail.getBillingWorkload());
                    entity.setQuantitiesPrice(detail.getContractTaxPrice());
                    entity.setRentNum(1);
                    entity.setTax(contractEntity.getContractTax());
                	entity.setEquipmentId(detail.getEquipmentId());
                    entity.setNotTaxQuantitiesPrice(detail.getContractPrice());
                    entity.setBillingUnitName(detail.getBillingUnit());

                    entity.setChargingStartDate(use.getStartDate());
                    entity.setChargingEndDate(use.getEndDate());

                    // The amounts are the line's own and are not recalculated from quantity and
                    // price.
                    entity.setRentQuantitiesMny(detail.getMny());
                    entity.setRentQuantitiesTaxMny(detail.getTaxMny());
                    entity.setRentQuantitiesTax(detail.getTax());
                    entity.setRowState("add");
                    entity.setId(IdWorker.getId());
                    rentRentalQuantitiesList.add(entity);
                }
            }
        }

        if (CollectionUtils.isNotEmpty(rentRentalQuantitiesList)) {
            // Rows with a null equipment id or start date sort last instead of throwing.
            rentRentalQuantitiesList.sort(Comparator
                    .comparing(RentRentalQuantitiesEntity::getEquipmentId,
                            Comparator.nullsLast(Long::compareTo))
                    .thenComparing(RentRentalQuantitiesEntity::getChargingStartDate,
                            Comparator.nullsLast(Date::compareTo))
            );
        }

        logger.info("<<<<计算工程量租结束，计算结果：{}", JSONObject.toJSONString(rentRentalQuantitiesList));
    }

    /**
     * Charges a non-stopped month segment as whole months at the month price plus leftover days at
     * the short-month day price, both untaxed and taxed. The end is moved one day later so that
     * the end day counts. For example, 01-01 to 03-10 becomes 01-01 to 03-11, which dayCompare
     * reads as 2 months and 10 days, giving 2 × month price + 10 × day price.
     */
    private void monthSum(RentRentalMonthEntity monthEntity, RentRentalCacheVO vo) {
        //计算金额，月数*不含税月租金，以及日期*不含税日租金
        Date endDate = monthEntity.getChargingEndDate();
        // Without this shift, a full month from 01-01 to 01-31 would read as 0 months and 30 days
        // instead of 1 month and 0 days.
        endDate = calculationDay(endDate, 1);
        int[] mo = dayCompare(monthEntity.getChargingStartDate(), endDate);
        int month = mo[0];
        int day = mo[1];
        Integer rentNum = monthEntity.getRentNum();
        //不含税 金额（月）
        BigDecimal monthMny = getMny(monthEntity.getMonthRentNotTaxPrice(), month, rentNum);
        //含税 金额（月）
        BigDecimal monthTaxMny = getMny(monthEntity.getMonthRentPrice(), month, rentNum);
        //不含税 金额（日）
        BigDecimal dayMny = getMny(monthEntity.getInsufficientMonthNotTaxRentPrice(), day, rentNum);
        //含税 金额（日）
        BigDecimal dayTaxMny = getMny(monthEntity.getInsufficientMonthDayRentPrice(), day, rentNum);
        // The month and day parts are summed, and rentMonthDate and rentDayDate keep the two
        // counts on the row.
        monthEntity.setRentMonthMny(monthMny.add(dayMny));
        monthEntity.setRentMonthTaxMny(monthTaxMny.add(dayTaxMny));
        monthEntity.setRentMonthDate(month);
        monthEntity.setRentDayDate(day);
    }

    /**
     * Copies project, org and parent org from the request, and contract and supplier from the
     * contract. It sets the rental date and sums the three detail lists into the header totals.
     * Rows marked del are left out of all three totals. An employee given in the request overrides
     * the session employee set for new bills.
     */
    private void setRentalValue(RentRentalEntity entity, RentContractEntity contractEntity, Date date, RentRentalVO vo) {
        entity.setProjectId(vo.getProjectId());
        entity.setProjectCode(vo.getProjectCode());
        entity.setProjectName(vo.getProjectName());
        entity.setOrgId(vo.getOrgId());
        entity.setOrgCode(vo.getOrgCode());
        entity.setOrgName(vo.getOrgName());
        entity.setParentOrgId(vo.getParentOrgId());
        entity.setParentOrgCode(vo.getParentOrgCode());
        entity.setParentOrgName(vo.getParentOrgName());
        entity.setContractId(contractEntity.getId());
        entity.setContractName(contractEntity.getContractName());
        entity.setContractCode(contractEntity.getContractCode());
        entity.setSupplierId(contractEntity.getSupplierId());
        entity.setSupplierName(contractEntity.getSupplierName());
        entity.setRentalDate(date);
        if (null != vo.getEmployeeId()) {
            entity.setEmployeeId(vo.getEmployeeId());
            entity.setEmployeeName(vo.getEmployeeName());
        }
        entity.setMeterRentType(contractEntity.getMeterRentType());
        entity.setMeterRentTypeName(contractEntity.getMeterRentTypeName());
        //封装金额
        BigDecimal rentTotalMny = BigDecimal.ZERO;
        BigDecimal rentTotalTaxMny = BigDecimal.ZERO;
        BigDecimal rentTotalTax = BigDecimal.ZERO;
        // Each list adds untaxed, taxed and tax amounts; one day row of 1000/1130/130 and one
        // month row of 3000/3390/390 give 4000/4520/520.
        if (CollectionUtils.isNotEmpty(entity.getRentRentalDayList())) {
            for (RentRentalDayEntity detail : entity.getRentRentalDayList()) {
                if (!isDetailDel(detail.getRowState())) {
                    rentTotalMny = rentTotalMny.add(detail.getRentDayMny());
                    rentTotalTaxMny = rentTotalTaxMny.add(detail.getRentDayTaxMny());
                    rentTotalTax = rentTotalTax.add(detail.getRentDayTax());
                }
            }
        }
        if (CollectionUtils.isNotEmpty(entity.getRentRentalMonthList())) {
            for (RentRentalMonthEntity detail : entity.getRentRentalMonthList()) {
                if (!isDetailDel(detail.getRowState())) {
                    rentTotalMny = rentTotalMny.add(detail.getRentMonthMny());
                    rentTotalTaxMny = rentTotalTaxMny.add(detail.getRentMonthTaxMny());
                    rentTotalTax = rentTotalTax.add(detail.getRentMonthTax());
                }
            }
        }
        if (CollectionUtils.isNotEmpty(entity.getRentRentalQuantitiesList())) {
            for (RentRentalQuantitiesEntity detail : entity.getRentRentalQuantitiesList()) {
                if (!isDetailDel(detail.getRowState())) {
                    rentTotalMny = rentTotalMny.add(detail.getRentQuantitiesMny());
                    rentTotalTaxMny = rentTotalTaxMny.add(detail.getRentQuantitiesTaxMny());
                    rentTotalTax = rentTotalTax.add(detail.getRentQuantitiesTax());
                }
            }
        }
        entity.setRentTotalMny(rentTotalMny);
        entity.setRentTotalTaxMny(rentTotalTaxMny);
        entity.setRentTotalTax(rentTotalTax);
    }

    /**
     * 处理合同的时间段和设备台账的时间段
     */
    private void packParameterDetailAndContract(List<RentRentalCacheVO> resultList, Map<Integer, Map<Long, List<RentRentalCacheVO>>> contractAllMap,
                                                RentParameterVO parameterVO, Integer rentType,String monthSettlement) {
        // Cuts one ledger entry's state history against the contract segments of its equipment;
        // automaticRental calls packParameterDetailAndContract2 instead. For each segment, ledger
        // dates before, inside or after the segment decide which pieces are made. A piece that
        // follows another with the same state and price is merged into it through
        // checkCacheVoIsMerge. The pieces are then split at settlement days and appended to
        // resultList.
        Map<Long, List<RentRentalCacheVO>> map = contractAllMap.get(rentType);
        List<RentRentalCacheVO> cacheList = map.get(parameterVO.getEquipmentId());
        //合同根据设备保存的数据，顺序应该以开始日期升序排列
        cacheList.sort(Comparator.comparing(RentRentalCacheVO::getStartDate));

        List<RentParameterDetailVO> parameterDetailList = parameterVO.getRentParameterDetailList();
        //合同计算后的数据集合
        List<RentRentalCacheVO> resultList2 = new ArrayList<>();

        // Ledger entries are sorted by operation date so that indexes i and i + 1 below are
        // consecutive changes.
        parameterDetailList.sort(Comparator.comparing(RentParameterDetailVO::getOperationDate));
        //遍历设备同合同，存在多合同情况
        for (RentRentalCacheVO cacheVO : cacheList) {
            //处理台账中设备状态日期的存在情况，启用出场，有数据，没有数据
            if (parameterDetailList.size() == 1) {
                // With a single ledger entry, its state covers everything from its date onward
                // within each segment.
                RentParameterDetailVO detailVO = parameterDetailList.get(0);
                //台帐操作日期小于等于合同开始日期
                if (!detailVO.getOperationDate().after(cacheVO.getStartDate())) {
                    //则按照台帐日期到合同开始日期为一段，合同结束日期为一段
                    RentRentalCacheVO rstVo = new RentRentalCacheVO();
                    setRecordByRentType(cacheVO, rstVo, rentType);
                    rstVo.setRentType(rentType);
                    rstVo.setParameterId(parameterVO.getId());
                    // The first piece runs from the ledger date to the segment start and is priced
                    // with this segment's record.
                    rstVo.setStartDate(detailVO.getOperationDate());
                    rstVo.setEndDate(cacheVO.getStartDate());
                    rstVo.setEquipmentState(detailVO.getEquipmentState());
                    rstVo.setParameterType(detailVO.getSourceType());
                    resultList2.add(rstVo);
                    //如果不是退场，合同开始时间+1到合同结束时间按台账状态封装，如果是退场则不需要计算数据
                    if (!RentEquipmentStateEnum.退场.getCode().equals(detailVO.getEquipmentState())) {
                        RentRentalCacheVO rstvo2 = new RentRentalCacheVO();
                        rstvo2.setStartDate(dayAddOne(cacheVO.getStartDate()));
                        rstvo2.setEndDate(cacheVO.getEndDate());
                        rstvo2.setEquipmentState(detailVO.getEquipmentState());
                        rstvo2.setRentType(rentType);
                        rstvo2.setParameterId(parameterVO.getId());
                        rstvo2.setParameterType(detailVO.getSourceType());
                        setRecordByRentType(cacheVO, rstvo2, rentType);
                        // The second piece runs from the day after the segment start to the
                        // segment end. It is added only when it differs in state or price;
                        // otherwise the first piece is stretched to the segment end.
                        if (checkCacheVoIsMerge(rstVo, rstvo2)) {
                            resultList2.add(rstvo2);
                        }
                    }
                } else if (detailVO.getOperationDate().after(cacheVO.getStartDate())
                        && !detailVO.getOperationDate().after(cacheVO.getEndDate())) {
                    //台帐操作日期大于合同开始时间，小于等于结束时间。
                    //按照台帐时间到合同结束时间封装一段
                    RentRentalCacheVO rstVo = new RentRentalCacheVO();
                    // A ledger date inside the segment gives one piece from that date to the
                    // segment end. A ledger date after the segment end yields nothing for this
                    // segment.
                    setRecordByRentType(cacheVO, rstVo, rentType);
                    rstVo.setRentType(rentType);
                    rstVo.setParameterId(parameterVO.getId());
                    rstVo.setStartDate(detailVO.getOperationDate());
                    rstVo.setEndDate(cacheVO.getEndDate());
                    rstVo.setEquipmentState(detailVO.getEquipmentState());
                    rstVo.setParameterType(detailVO.getSourceType());
                    resultList2.add(rstVo);
                } else {
                    //设备不存在可以计算的台账数据
                    continue;
                }
            } else {
                // Walks consecutive pairs of ledger entries; n entries give n − 1 pairs, and an
                // empty list gives none.
                int parameterListLength = parameterDetailList.size() - 1;
                //多条台账日期的情况处理
                for (int i = 0; i < parameterListLength; i++) {
                    RentParameterDetailVO detailVO = parameterDetailList.get(i);
                    RentParameterDetailVO detailVO1 = parameterDetailList.get(i + 1);
                    logger.info("cacheVo:【{}】，detail:【{}】，detail1：【{}】", JSONObject.toJSONString(cacheVO),
                            JSONObject.toJSONString(detailVO), JSONObject.toJSONString(detailVO1));
                    RentRentalCacheVO rstVo = new RentRentalCacheVO();
                    setRecordByRentType(cacheVO, rstVo, rentType);
                    rstVo.setRentType(rentType);
                    rstVo.setParameterId(parameterVO.getId());
                    //遍历判断不同数据
                    if (!detailVO.getOperationDate().after(cacheVO.getStartDate())) {
                        // When the current entry is on or before the segment start, this uses the
                        // same two-piece handling as the single-entry case.
                        rstVo.setStartDate(detailVO.getOperationDate());
                        rstVo.setEndDate(cacheVO.getStartDate());
                        rstVo.setEquipmentState(detailVO.getEquipmentState());
                        rstVo.setParameterType(detailVO.getSourceType());
                        resultList2.add(rstVo);
                        if (!RentEquipmentStateEnum.退场.getCode().equals(detailVO.getEquipmentState())) {
                            RentRentalCacheVO rstvo2 = new RentRentalCacheVO();
                            rstvo2.setStartDate(dayAddOne(cacheVO.getStartDate()));
                            rstvo2.setEndDate(cacheVO.getEndDate());
                            rstvo2.setEquipmentState(detailVO.getEquipmentState());
                            rstvo2.setRentType(rentType);
                            rstvo2.setParameterId(parameterVO.getId());
                            rstvo2.setParameterType(detailVO.getSourceType());
                            setRecordByRentType(cacheVO, rstvo2, rentType);
                            if (checkCacheVoIsMerge(rstVo, rstvo2)) {
                                resultList2.add(rstvo2);
                            }
                        }
                    } else if (!detailVO.getOperationDate().before(cacheVO.getStartDate())
                            && !detailVO1.getOperationDate().after(cacheVO.getEndDate())) {
                        //第一个在合同开始之后，第二个在合同结束之前
                        //直接按照两个时间封装一条记录
                        Date detailStartDate = detailVO.getOperationDate();
                        // When both entries fall within the segment, one piece runs between their
                        // dates in the current entry's state.
                        rstVo.setStartDate(detailStartDate);
                        rstVo.setEndDate(detailVO1.getOperationDate());
                        rstVo.setEquipmentState(detailVO.getEquipmentState());
                        rstVo.setParameterType(detailVO.getSourceType());
                        resultList2.add(rstVo);
                        // On the last pair, a final entry that is not 退场 also covers from the day
                        // after its date to the segment end.
                        if (!RentEquipmentStateEnum.退场.getCode().equals(detailVO1.getEquipmentState())
                                && i == parameterListLength - 1) {
                            //最后一个不是退场，按照台账时间到合同结束时间封装一条数据
                            RentRentalCacheVO rstvo2 = new RentRentalCacheVO();
                            // This closing piece is added without the merge check, so it always
                            // stands as its own piece.
                            rstvo2.setStartDate(dayAddOne(detailVO1.getOperationDate()));
                            rstvo2.setEndDate(cacheVO.getEndDate());
                            rstvo2.setEquipmentState(detailVO1.getEquipmentState());
                            rstvo2.setRentType(rentType);
                            rstvo2.setParameterId(parameterVO.getId());
                            rstvo2.setParameterType(detailVO1.getSourceType());
                            setRecordByRentType(cacheVO, rstvo2, rentType);
                            resultList2.add(rstvo2);
                        }
                    } else if (!detailVO.getOperationDate().before(cacheVO.getStartDate())
                            && !detailVO1.getOperationDate().before(cacheVO.getEndDate())) {
                        //第一个在合同开始之后，第二个在合同结束之后
                        //非第0个日期时，先封装合同开始到台帐当前日期的一段
                        if (i != 0) {
                            // The current entry is in the segment and the next one is at or past
                            // its end. For pairs after the first, a piece from the segment start
                            // to the current date is added first.
                            RentRentalCacheVO rstvo1 = new RentRentalCacheVO();
                            rstvo1.setStartDate(cacheVO.getStartDate());
                            rstvo1.setEndDate(detailVO.getOperationDate());
                            rstvo1.setEquipmentState(detailVO.getEquipmentState());
                            rstvo1.setRentType(rentType);
                            rstvo1.setParameterId(parameterVO.getId());
                            rstvo1.setParameterType(detailVO.getSourceType());
                            setRecordByRentType(cacheVO, rstvo1, rentType);
                            resultList2.add(rstvo1);
                        }
                        //台帐当前日期到合同结束
                        rstVo.setStartDate(detailVO.getOperationDate());
                        rstVo.setEndDate(cacheVO.getEndDate());
                        rstVo.setEquipmentState(detailVO.getEquipmentState());
                        rstVo.setParameterType(detailVO.getSourceType());
                        resultList2.add(rstVo);
                        //合同结束到台帐下一日期
                        RentRentalCacheVO rstvo2 = new RentRentalCacheVO();
                        // Then a piece runs from the segment end to the next entry's date, in the
                        // next entry's state and priced with this segment's record.
                        rstvo2.setStartDate(cacheVO.getEndDate());
                        rstvo2.setEndDate(detailVO1.getOperationDate());
                        rstvo2.setEquipmentState(detailVO1.getEquipmentState());
                        rstvo2.setRentType(rentType);
                        rstvo2.setParameterId(parameterVO.getId());
                        rstvo2.setParameterType(detailVO1.getSourceType());
                        setRecordByRentType(cacheVO, rstvo2, rentType);
                        resultList2.add(rstvo2);
                    } else {
                        //其余情况直接按照两个台帐日期封装
                        rstVo.setStartDate(detailVO.getOperationDate());
                        rstVo.setEndDate(detailVO1.getOperationDate());
                        rstVo.setEquipmentState(detailVO.getEquipmentState());
                        rstVo.setParameterType(detailVO.getSourceType());
                        resultList2.add(rstVo);
                    }
                }
            }
        }
        //按月结日拆分
        resultList2 = packResultCacheVo(resultList2,monthSettlement);
        //当前台帐和后续其他台帐数据汇总
        resultList.addAll(resultList2);
        logger.info("租赁方式：{}，组装结果：{}", rentType, JSONObject.toJSONString(resultList));
    }

    /**
     * 处理合同的时间段和设备台账的时间段
     */
    private void packParameterDetailAndContract2(List<RentRentalCacheVO> resultList, Map<Integer, Map<Long, List<RentRentalCacheVO>>> contractAllMap,
                                                 RentParameterVO parameterVO, Integer rentType, String monthSettlement) {
        // Cuts one ledger entry's state history into dated segments priced by the contract segment
        // in force, then splits month segments at settlement days and appends them to resultList.
        // Each ledger date opens a segment, each segment closes the day before the next one opens,
        // and the final date only closes. Example with one contract segment ending 04-30: entries
        // 03-01 启用 and 03-15 停用, plus an added closing date 04-30, give 03-01..03-14 启用 and
        // 03-15..04-30 停用.
        Map<Long, List<RentRentalCacheVO>> map = contractAllMap.get(rentType);
        List<RentRentalCacheVO> cacheList = map.get(parameterVO.getEquipmentId());
        int size = cacheList.size();
        //合同根据设备保存的数据，顺序应该以开始日期升序排列
        cacheList.sort(Comparator.comparing(RentRentalCacheVO::getStartDate));

        List<RentParameterDetailVO> parameterDetailList = parameterVO.getRentParameterDetailList();
        int num = parameterDetailList.size();
        // Adjusts the ledger's last entry against the end of the last contract segment, so that
        // the final ledger date can close the last segment.
        if (num > 0) {
            RentParameterDetailVO rentParameterDetailVO = parameterDetailList.get(num - 1);
            RentRentalCacheVO rentRentalCacheVO = cacheList.get(size - 1);
            // A 退场 entry dated on or after the last segment end is pulled back to that end, so
            // charging stops there.
            if (RentEquipmentStateEnum.退场.getCode().equals(rentParameterDetailVO.getEquipmentState()) && !rentParameterDetailVO.getOperationDate().before(rentRentalCacheVO.getEndDate())) {
                parameterDetailList.get(num - 1).setOperationDate(rentRentalCacheVO.getEndDate());
            } else if (!RentEquipmentStateEnum.退场.getCode().equals(rentParameterDetailVO.getEquipmentState()) || !rentParameterDetailVO.getOperationDate().before(rentRentalCacheVO.getEndDate())) {
                // Reached when the last entry is not 退场: a closing entry at the segment end is
                // appended with the same state and sourceType 2. A 退场 dated before the end takes
                // neither branch and itself closes the history.
                RentParameterDetailVO endRentParameterDetailVO = new RentParameterDetailVO();
                endRentParameterDetailVO.setOperationDate(rentRentalCacheVO.getEndDate());
                endRentParameterDetailVO.setEquipmentState(rentParameterDetailVO.getEquipmentState());
                //设置台账时间结束原因为2
                endRentParameterDetailVO.setSourceType("2");
                parameterDetailList.add(endRentParameterDetailVO);
            }
        }

        //合同计算后的数据集合
        List<RentRentalCacheVO> newResultList = new ArrayList<>();
        List<RentRentalCacheVO> resultList2 = new ArrayList<>();
        // Sorting after the closing entry is added puts it in date order.
        parameterDetailList.sort(Comparator.comparing(RentParameterDetailVO::getOperationDate));

        //合同只有一段的情况
        if (CollectionUtils.isNotEmpty(cacheList) && cacheList.size() == 1) {
            // With a single contract segment, every ledger entry opens a segment priced by that
            // contract segment.
            for (int i = 0; i < parameterDetailList.size(); i++) {
                RentParameterDetailVO detailVO = parameterDetailList.get(i);
                RentRentalCacheVO rstVo = new RentRentalCacheVO();
                setRecordByRentType(cacheList.get(0), rstVo, rentType);
                rstVo.setRentType(rentType);
                rstVo.setParameterId(parameterVO.getId());
                rstVo.setStartDate(detailVO.getOperationDate());
                rstVo.setEquipmentState(detailVO.getEquipmentState());
                rstVo.setParameterType(detailVO.getSourceType());
                newResultList.add(rstVo);
            }
        } else {
            //第一段合同的起始日期前移，保证最早的台账日期能匹配到合同
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // With several contract segments, the first one is widened back to 2000-01-01, so
                // a ledger date earlier than the signing date still finds a segment.
                cacheList.get(0).setStartDate(dateFormat.parse("2000-01-01 00:00:00"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // 存在多合同的情况
            for (int i = 0; i < parameterDetailList.size(); i++) {
                // conCacheVO restarts at the first segment for every ledger entry.
                RentParameterDetailVO detailVO = parameterDetailList.get(i);
                RentRentalCacheVO conCacheVO = cacheList.get(0);
                //对比合同
                if (0 == i) {
                    // 台账第一条，启用日期段，需要匹配台账起始启用日期对应的合同
                    for (int k = 0; k < cacheList.size(); k++) {
                        //合同起始日期
                        Date conStartDate = cacheList.get(k).getStartDate();
                        //台账起始日期
                        Date c1 = detailVO.getOperationDate();
                        //如果台账起始日期在合同起始日期之后，证明合同在台账时间内，并且是递增的排序
                        if (c1.after(conStartDate)) {
                            // The loop keeps overwriting, so it ends with the last segment whose
                            // start is strictly before the ledger date; segments are sorted by
                            // start.
                            conCacheVO = cacheList.get(k);
                        }
                    }
                    //匹配结果后组装台账数据信息
                    RentRentalCacheVO rstVo = new RentRentalCacheVO();
                    setRecordByRentType(conCacheVO, rstVo, rentType);
                    rstVo.setRentType(rentType);
                    rstVo.setParameterId(parameterVO.getId());
                    rstVo.setStartDate(detailVO.getOperationDate());
                    rstVo.setEquipmentState(detailVO.getEquipmentState());
                    rstVo.setParameterType(detailVO.getSourceType());
                    newResultList.add(rstVo);
                } else {
                    //台账上一次信息
                    RentParameterDetailVO detailVOLast = parameterDetailList.get(i - 1);
                    // Later entries pick their segment the same way, and they also catch contract
                    // segments that start between the previous ledger date and the current one.
                    for (int k = 0; k < cacheList.size(); k++) {
                        //合同起始日期
                        Date conStartDate = cacheList.get(k).getStartDate();
                        //台账起始日期
                        Date c1 = detailVO.getOperationDate();
                        Date c2 = detailVOLast.getOperationDate();
                        //合同起始时间在台账上一次与当次日期之间，证明台账中有其他合同的数据，需要插入进来
                        if (c1.after(conStartDate)) {
                            conCacheVO = cacheList.get(k);
                            // A segment starting strictly between the two ledger dates opens its
                            // own piece in the previous entry's state. Example: entries on 03-01
                            // and 05-10 with a segment starting 04-01 add a piece from 04-01 in
                            // the state of the 03-01 entry.
                            if (c2.before(conStartDate)) {
                                RentRentalCacheVO rstVo = new RentRentalCacheVO();
                                setRecordByRentType(cacheList.get(k), rstVo, rentType);
                                rstVo.setRentType(rentType);
                                rstVo.setParameterId(parameterVO.getId());
                                rstVo.setStartDate(cacheList.get(k).getStartDate());
                                rstVo.setEquipmentState(detailVOLast.getEquipmentState());
                                // parameterType -1 is set only on these pieces, which are opened
                                // by a contract segment start.
                                rstVo.setParameterType("-1");
                                newResultList.add(rstVo);
                            }
                        }
                    }
                    //匹配结果后组装台账数据信息
                    RentRentalCacheVO rstVo = new RentRentalCacheVO();
                    // The entry itself opens a piece priced by the segment matched above.
                    setRecordByRentType(conCacheVO, rstVo, rentType);
                    rstVo.setRentType(rentType);
                    rstVo.setParameterId(parameterVO.getId());
                    rstVo.setStartDate(detailVO.getOperationDate());
                    rstVo.setEquipmentState(detailVO.getEquipmentState());
                    rstVo.setParameterType(detailVO.getSourceType());
                    newResultList.add(rstVo);
                }
            }
        }
        //用下一条的开始日期填充结束日期
        if (CollectionUtils.isNotEmpty(newResultList)) {
            // Starts at 1 because each row's end is taken from the next row's start; the last row
            // never gets an end and is not passed on.
            for (int i = 1; i < newResultList.size(); i++) {
                RentRentalCacheVO detailVOLast = newResultList.get(i - 1);
                RentRentalCacheVO detailVO = newResultList.get(i);
                if (i == newResultList.size() - 1) {
                    //如果是最后一条，那么结束日期是之后的开始时间
                    detailVOLast.setEndDate(detailVO.getStartDate());
                } else {
                    //减一天，数据不包含最后一天
                    detailVOLast.setEndDate(daySubOne(detailVO.getStartDate()));
                }
                // Only the earlier row of each pair is kept, so with fewer than two rows nothing
                // is passed on.
                resultList2.add(detailVOLast);
            }
        }
        //按月结日拆分
        resultList2 = packResultCacheVo(resultList2,monthSettlement);
        //当前台帐和后续其他台帐数据汇总
        resultList.addAll(resultList2);
        logger.info("租赁方式：{}，组装结果：{}", rentType, JSONObject.toJSONString(resultList));
    }

    /**
     * Decides whether vo2 stays a separate piece after vo1. It returns true, keeping both, when
     * the states differ, the rent type is unknown or the prices differ. When state and price
     * match, vo1 is stretched to vo2's end and false is returned, so the caller drops vo2.
     */
    private boolean checkCacheVoIsMerge(RentRentalCacheVO vo1, RentRentalCacheVO vo2) {
        //1.校验状态是否一致，状态不一致不进行合并
        if (!vo1.getEquipmentState().equals(vo2.getEquipmentState())) {
            return true;
        }
        //2.校验价格是否一致
        BigDecimal price1, price2;
        // 启用 compares the running price and any other state compares the stop price; quantity
        // segments compare the quantity price whatever the state.
        if (RENT_TYPE_DAY.equals(vo1.getRentType())) {
            if (RentEquipmentStateEnum.启用.getCode().equals(vo1.getEquipmentState())) {
                price1 = vo1.getRentDayRecord().getDayRentPrice();
                price2 = vo2.getRentDayRecord().getDayRentPrice();
            } else {
                price1 = vo1.getRentDayRecord().getStopRentPrice();
                price2 = vo2.getRentDayRecord().getStopRentPrice();
            }
        } else if (RENT_TYPE_MONTH.equals(vo1.getRentType())) {
            if (RentEquipmentStateEnum.启用.getCode().equals(vo1.getEquipmentState())) {
                price1 = vo1.getRentMonthRecord().getMonthRentPrice();
                price2 = vo2.getRentMonthRecord().getMonthRentPrice();
            } else {
                price1 = vo1.getRentMonthRecord().getStopRentPrice();
                price2 = vo2.getRentMonthRecord().getStopRentPrice();
            }
        } else if (RENT_TYPE_QUANTITIES.equals(vo1.getRentType())) {
            price1 = vo1.getRentQuantitiesRecord().getQuantitiesPrice();
            price2 = vo2.getRentQuantitiesRecord().getQuantitiesPrice();
        } else {
            return true;
        }
        // BigDecimal.equals also compares scale, so 10.0 and 10.00 count as different prices and
        // the pieces stay separate.
        if (price1.equals(price2)) {
            vo1.setEndDate(vo2.getEndDate());
            return false;
        }
        return true;
    }

    /**
     * Splits month-rent segments at the contract's monthly settlement day and passes other rent
     * types through. Each segment is cut at most twice, so it gives one, two or three pieces, and
     * a long segment keeps a middle piece spanning several months. The result is sorted by start
     * date.
     */
    private List<RentRentalCacheVO> packResultCacheVo(List<RentRentalCacheVO> resultList,String monthSettlement) {
        //按月租结算的，按月结日对时间段进行拆分
        List<RentRentalCacheVO> rtnList = new ArrayList<>();
        for (RentRentalCacheVO vo : resultList) {
            if (RENT_TYPE_MONTH.equals(vo.getRentType())) {
                //如果是月租的情况，按月结情况进行拆分
                Date startBeginDate = monthDay(vo.getStartDate(),monthSettlement);
                Date startEndDate = monthDay(monthAddOne(vo.getStartDate()),monthSettlement);
                Date endBeginDate = monthDay(vo.getEndDate(),monthSettlement);
                Date endEndDate = monthDay(monthAddOne(vo.getEndDate()),monthSettlement);
                // When the start is on or before its month's settlement day, the first cut comes
                // after that day.
                if (!vo.getStartDate().after(startBeginDate)) {
                    //开始日期在当月月结日当天或之前的情况
                    if (!vo.getEndDate().after(startBeginDate)) {
                        //结束日期不晚于当月月结日,不做拆分
                        rtnList.add(vo);
                    } else if (!vo.getEndDate().before(startBeginDate) && !vo.getEndDate().after(startEndDate)) {
                        //结束日期在当月月结日到下月月结日之间
                        //按照月结日拆分为两段
                        setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                        // Example with settlement day 25: 03-10..04-05 becomes 03-10..03-25 and
                        // 03-26..04-05.
                        setRstValue(dayAddOne(startBeginDate), vo.getEndDate(), vo, rtnList);
                    } else if (!vo.getEndDate().before(startEndDate) && !vo.getEndDate().after(endBeginDate)) {
                        //结束日期在下月月结日到结束月月结日之间，拆分为三段
                        setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                        // endUpDate is the settlement day of the month before the end month, and
                        // the middle piece runs to it when it is later than startEndDate. Example
                        // with day 25: 03-10..05-10 gives 03-10..03-25, 03-26..04-25 and
                        // 04-26..05-10, while 01-10..12-10 gives a middle piece of 01-26..11-25.
                        Date endUpDate = monthDay(calculationMonth(vo.getEndDate(), -1),monthSettlement);
                        Date ed;
                        if (endUpDate.after(startEndDate)) {
                            setRstValue(dayAddOne(startBeginDate), endUpDate, vo, rtnList);
                            ed = endUpDate;
                        } else {
                            setRstValue(dayAddOne(startBeginDate), startEndDate, vo, rtnList);
                            ed = startEndDate;
                        }
                        setRstValue(dayAddOne(ed), vo.getEndDate(), vo, rtnList);
                    } else if (!vo.getEndDate().before(startEndDate) && !vo.getEndDate().before(endBeginDate)) {
                        //结束日期在结束月月结日之后
                        setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                        // When the end is after its month's settlement day, the pieces end at
                        // startBeginDate and endBeginDate. Example with day 25: 03-10..05-28 gives
                        // 03-10..03-25, 03-26..05-25 and 05-26..05-28.
                        if (!endBeginDate.before(startEndDate)) {
                            setRstValue(dayAddOne(startBeginDate), endBeginDate, vo, rtnList);
                        }
                        setRstValue(dayAddOne(endBeginDate), vo.getEndDate(), vo, rtnList);
                    } else {
                        rtnList.add(vo);
                    }
                } else {
                    // When the start is after its month's settlement day, the first piece runs to
                    // the next month's settlement day.
                    if (vo.getStartDate().after(startBeginDate)) {
                        //开始时间大于月结日期，
                        if (!vo.getEndDate().after(startEndDate)) {
                            //结束日期不晚于下月月结日，直接按照开始和结束算
                            rtnList.add(vo);
                        } else if (!vo.getEndDate().before(startEndDate) && !vo.getEndDate().after(endBeginDate)) {
                            // Example with day 25: 03-28..06-10 gives 03-28..04-25, 04-26..05-25
                            // and 05-26..06-10, while 03-28..04-20 stays whole.
                            setRstValue(vo.getStartDate(), startEndDate, vo, rtnList);
                            Date endUpDate = monthDay(calculationMonth(vo.getEndDate(), -1),monthSettlement);
                            Date ed;
                            if (endUpDate.after(startEndDate)) {
                                setRstValue(dayAddOne(startEndDate), endUpDate, vo, rtnList);
                                ed = endUpDate;
                            } else {
                                ed = startEndDate;
                            }
                            setRstValue(dayAddOne(ed), vo.getEndDate(), vo, rtnList);
                        } else if (!vo.getEndDate().before(startEndDate) && !vo.getEndDate().before(endBeginDate)) {
                            setRstValue(vo.getStartDate(), startEndDate, vo, rtnList);
                            // The middle piece exists only when the end month's settlement day is
                            // later than startEndDate.
                            if (endBeginDate.after(startEndDate)) {
                                setRstValue(dayAddOne(startEndDate), endBeginDate, vo, rtnList);
                            }
                            setRstValue(dayAddOne(endBeginDate), vo.getEndDate(), vo, rtnList);
                        } else {
                            rtnList.add(vo);
                        }
                    } else {
                        rtnList.add(vo);
                    }
                }

            } else {
                // Day and quantity segments are passed on unchanged.
                rtnList.add(vo);
            }
        }
        //排序
        rtnList.sort(Comparator.comparing(RentRentalCacheVO::getStartDate));
        return rtnList;
    }

    /**
     * Creates one piece with the given dates and copies state, rent type, month record, ledger id
     * and parameter type from the source segment. Only the month record is copied because only
     * month segments are split.
     */
    private void setRstValue(Date start, Date end, RentRentalCacheVO vo, List<RentRentalCacheVO> rtnList) {
        RentRentalCacheVO rstvo1 = new RentRentalCacheVO();
        rstvo1.setStartDate(start);
        rstvo1.setEndDate(end);
        rstvo1.setEquipmentState(vo.getEquipmentState());
        rstvo1.setRentType(vo.getRentType());
        rstvo1.setRentMonthRecord(vo.getRentMonthRecord());
        rstvo1.setParameterId(vo.getParameterId());
        rstvo1.setParameterType(vo.getParameterType());
        rtnList.add(rstvo1);
    }

    /**
     * Copies only the price record that matches rentType, so a segment carries one of the three
     * records; an unknown type copies none.
     */
    private void setRecordByRentType(RentRentalCacheVO cacheVO, RentRentalCacheVO rstVo, Integer rentType) {
        if (RENT_TYPE_DAY.equals(rentType)) {
            rstVo.setRentDayRecord(cacheVO.getRentDayRecord());
        } else if (RENT_TYPE_MONTH.equals(rentType)) {
            rstVo.setRentMonthRecord(cacheVO.getRentMonthRecord());
        } else if (RENT_TYPE_QUANTITIES.equals(rentType)) {
            rstVo.setRentQuantitiesRecord(cacheVO.getRentQuantitiesRecord());
        }
    }

    /**
     * Builds rent type → equipment id → price segments for the contract up to endDate. Each change
     * record dated on or before endDate holds the price lines in force from the previous change,
     * or for the first record from its signed date, up to the day before its own change date. The
     * contract's current lines then cover the last change date to endDate. Example: signed 01-01,
     * changed 03-01, rental date 05-31 gives the record's lines for 01-01..02-28 and the
     * contract's lines for 03-01..05-31.
     */
    private Map<Integer, Map<Long, List<RentRentalCacheVO>>> getContractRecord(Long contractId,
                                                                               RentContractEntity contractEntity, Date endDate) {
        Map<Integer, Map<Long, List<RentRentalCacheVO>>> rtnMap = new HashMap<>();
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // Changes dated after the rental date do not cut segments.
        queryParam.getParams().put("changeDate", new Parameter("le", endDate));
        // Ascending change dates are needed because each record's segment starts where the
        // previous one ended.
        queryParam.getOrderMap().put("changeDate", "asc");
        List<RentContractRecordEntity> recordList = contractRecordService.queryList(queryParam, false);
        // With no changes, the contract's lines alone cover the signed date to endDate, with
        // contractType 0.
        if (CollectionUtils.isEmpty(recordList)) {
            //无合同变更记录，直接封装合同信息
            packContractMap(contractEntity, rtnMap, contractEntity.getSignedDate(), endDate);
            logger.info("合同未查询到变更记录，返回信息：{}", JSONObject.toJSONString(rtnMap));
            return rtnMap;
        }
        // The price lines of all records are loaded in three queries, one per rent type, and
        // grouped by recordId.
        List<Long> recordIdList = recordList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("recordId", new Parameter("in", recordIdList));
        List<RentDayRecordEntity> dayRecordEntityList = dayRecordService.queryList(detailParam, false);
        List<RentMonthRecordEntity> monthRecordEntityList = monthRecordService.queryList(detailParam, false);
        List<RentQuantitiesRecordEntity> quantitiesRecordEntityList = quantitiesRecordService.queryList(detailParam, false);
        Map<Long, List<RentDayRecordEntity>> dayMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(dayRecordEntityList)) {
            for (RentDayRecordEntity dayRecordEntity : dayRecordEntityList) {
                if (dayMap.containsKey(dayRecordEntity.getRecordId())) {
                    dayMap.get(dayRecordEntity.getRecordId()).add(dayRecordEntity);
                } else {
                    List<RentDayRecordEntity> packList = new ArrayList<>();
                    packList.add(dayRecordEntity);
                    dayMap.put(dayRecordEntity.getRecordId(), packList);
                }
            }
        }
        Map<Long, List<RentMonthRecordEntity>> monthMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(monthRecordEntityList)) {
            for (RentMonthRecordEntity monthRecordEntity : monthRecordEntityList) {
                if (monthMap.containsKey(monthRecordEntity.getRecordId())) {
                    monthMap.get(monthRecordEntity.getRecordId()).add(monthRecordEntity);
                } else {
                    List<RentMonthRecordEntity> packList = new ArrayList<>();
                    packList.add(monthRecordEntity);
                    monthMap.put(monthRecordEntity.getRecordId(), packList);
                }
            }
        }
        Map<Long, List<RentQuantitiesRecordEntity>> quantitiesMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(quantitiesRecordEntityList)) {
            for (RentQuantitiesRecordEntity quantitiesRecordEntity : quantitiesRecordEntityList) {
                if (quantitiesMap.containsKey(quantitiesRecordEntity.getRecordId())) {
                    quantitiesMap.get(quantitiesRecordEntity.getRecordId()).add(quantitiesRecordEntity);
                } else {
                    List<RentQuantitiesRecordEntity> packList = new ArrayList<>();
                    packList.add(quantitiesRecordEntity);
                    quantitiesMap.put(quantitiesRecordEntity.getRecordId(), packList);
                }
            }
        }
        //封装数据，配合设备台账计算的数据
        Date startDate = null;
        Date recordEndDate = null;
        //遍历变更记录，按变更日期划分时间段，区分租赁形式(日、月、工程量)
        for (int i = 0; i < recordList.size(); i++) {
            RentContractRecordEntity recordEntity = recordList.get(i);
            recordEntity.setRentDayDetailedList(dayMap.get(recordEntity.getId()));
            recordEntity.setRentMonthDetailedList(monthMap.get(recordEntity.getId()));
            recordEntity.setRentQuantitiesDetailedList(quantitiesMap.get(recordEntity.getId()));
            // The first record's signed date opens the first segment; later segments start at the
            // previous change date.
            if (startDate == null) {
                startDate = recordEntity.getSignedDate();
            }
            recordEndDate = recordEntity.getChangeDate();
            // A record whose change date is earlier than the current start adds no segments and
            // leaves the start unchanged.
            if (!startDate.after(recordEndDate)) {
                //按设备和时间范围，封装三个map，日租、月租、工程量租金
                if (CollectionUtils.isNotEmpty(recordEntity.getRentDayDetailedList())) {
                    Map<Long, List<RentRentalCacheVO>> recordDayMap = rtnMap.get(RENT_TYPE_DAY);
                    if (recordDayMap == null) {
                        recordDayMap = new HashMap<>();
                    }
                    for (RentDayRecordEntity detailEntity : recordEntity.getRentDayDetailedList()) {
                        RentRentalCacheVO cacheVO = new RentRentalCacheVO();
                        cacheVO.setRentType(RENT_TYPE_DAY);
                        cacheVO.setEquipmentId(detailEntity.getEquipmentId());
                        cacheVO.setStartDate(startDate);
                        // Segments end the day before the change date, so the new prices apply
                        // from the change date itself.
                        cacheVO.setEndDate(daySubOne(recordEndDate));
                        // contractType 1 marks segments from change records; packContractMap uses
                        // 0 for the contract's current lines.
                        cacheVO.setContractType(1);
                        cacheVO.setRentDayRecord(BeanMapper.map(detailEntity, RentDayRecordVO.class));
                        packCacheMap(cacheVO, recordDayMap);
                    }
                    rtnMap.put(RENT_TYPE_DAY, recordDayMap);
                }
                if (CollectionUtils.isNotEmpty(recordEntity.getRentMonthDetailedList())) {
                    Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_MONTH);
                    if (detailMap == null) {
                        detailMap = new HashMap<>();
                    }
                    for (RentMonthRecordEntity detailEntity : recordEntity.getRentMonthDetailedList()) {
                        RentRentalCacheVO cacheVO = new RentRentalCacheVO();
                        cacheVO.setRentType(RENT_TYPE_MONTH);
                        cacheVO.setEquipmentId(detailEntity.getEquipmentId());
                        cacheVO.setStartDate(startDate);
                        cacheVO.setEndDate(daySubOne(recordEndDate));
                        cacheVO.setContractType(1);
                        cacheVO.setRentMonthRecord(BeanMapper.map(detailEntity, RentMonthRecordVO.class));
                        packCacheMap(cacheVO, detailMap);
                    }
                    rtnMap.put(RENT_TYPE_MONTH, detailMap);
                }
                if (CollectionUtils.isNotEmpty(recordEntity.getRentQuantitiesDetailedList())) {
                    Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_QUANTITIES);
                    if (detailMap == null) {
                        detailMap = new HashMap<>();
                    }
                    for (RentQuantitiesRecordEntity detailEntity : recordEntity.getRentQuantitiesDetailedList()) {
                        RentRentalCacheVO cacheVO = new RentRentalCacheVO();
                        cacheVO.setRentType(RENT_TYPE_QUANTITIES);
                        cacheVO.setEquipmentId(detailEntity.getEquipmentId());
                        cacheVO.setStartDate(startDate);
                        cacheVO.setEndDate(daySubOne(recordEndDate));
                        cacheVO.setContractType(1);
                        cacheVO.setRentQuantitiesRecord(BeanMapper.map(detailEntity, RentQuantitiesRecordVO.class));
                        packCacheMap(cacheVO, detailMap);
                    }
                    rtnMap.put(RENT_TYPE_QUANTITIES, detailMap);
                }
                // The next record starts at this change date. After the loop, recordEndDate holds
                // the last record's change date, where the contract's current lines begin.
                startDate = recordEntity.getChangeDate();
            }
        }
        //处理结束后需要加上主合同信息，变更记录后合同生效的数据
        packContractMap(contractEntity, rtnMap, recordEndDate, endDate);
        logger.info("处理合同信息结束，处理结果：{}", JSONObject.toJSONString(rtnMap));
        return rtnMap;
    }

    /**
     * Appends the segment to its equipment's list and creates the list the first time the
     * equipment appears, so one equipment gets one list across all records.
     */
    private void packCacheMap(RentRentalCacheVO cacheVO, Map<Long, List<RentRentalCacheVO>> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (map.containsKey(cacheVO.getEquipmentId())) {
            map.get(cacheVO.getEquipmentId()).add(cacheVO);
        } else {
            List<RentRentalCacheVO> packList = new ArrayList<>();
            packList.add(cacheVO);
            map.put(cacheVO.getEquipmentId(), packList);
        }
    }

    /**
     * Adds one segment per current contract line for each rent type into that type's map, creating
     * the map when it is absent. Every segment spans startDate to endDate.
     */
    private void packContractMap(RentContractEntity contractEntity, Map<Integer, Map<Long, List<RentRentalCacheVO>>> rtnMap, Date startDate, Date endDate) {
        if (CollectionUtils.isNotEmpty(contractEntity.getRentDayDetailedList())) {
            Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_DAY);
            if (detailMap == null) {
                detailMap = new HashMap<>();
            }
            for (RentDayDetailedEntity detailedEntity : contractEntity.getRentDayDetailedList()) {
                RentRentalCacheVO cacheVO = new RentRentalCacheVO();
                cacheVO.setRentType(RENT_TYPE_DAY);
                cacheVO.setEquipmentId(detailedEntity.getEquipmentId());
                cacheVO.setStartDate(startDate);
                cacheVO.setEndDate(endDate);
                cacheVO.setContractType(0);
                cacheVO.setRentDayRecord(BeanMapper.map(detailedEntity, RentDayRecordVO.class));
                packCacheMap(cacheVO, detailMap);
            }
            rtnMap.put(RENT_TYPE_DAY, detailMap);
        }
        if (CollectionUtils.isNotEmpty(contractEntity.getRentMonthDetailedList())) {
            Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_MONTH);
            if (detailMap == null) {
                detailMap = new HashMap<>();
            }
            for (RentMonthDetailedEntity detailedEntity : contractEntity.getRentMonthDetailedList()) {
                RentRentalCacheVO cacheVO = new RentRentalCacheVO();
                cacheVO.setRentType(RENT_TYPE_MONTH);
                cacheVO.setEquipmentId(detailedEntity.getEquipmentId());
                cacheVO.setStartDate(startDate);
                cacheVO.setEndDate(endDate);
                cacheVO.setContractType(0);
                cacheVO.setRentMonthRecord(BeanMapper.map(detailedEntity, RentMonthRecordVO.class));
                packCacheMap(cacheVO, detailMap);
            }
            rtnMap.put(RENT_TYPE_MONTH, detailMap);
        }
        if (CollectionUtils.isNotEmpty(contractEntity.getRentQuantitiesDetailedList())) {
            Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_QUANTITIES);
            if (detailMap == null) {
                detailMap = new HashMap<>();
            }
            for (RentQuantitiesDetailedEntity detailedEntity : contractEntity.getRentQuantitiesDetailedList()) {
                RentRentalCacheVO cacheVO = new RentRentalCacheVO();
                cacheVO.setRentType(RENT_TYPE_QUANTITIES);
                cacheVO.setEquipmentId(detailedEntity.getEquipmentId());
                cacheVO.setStartDate(startDate);
                cacheVO.setEndDate(endDate);
                cacheVO.setContractType(0);
                cacheVO.setRentQuantitiesRecord(BeanMapper.map(detailedEntity, RentQuantitiesRecordVO.class));
                packCacheMap(cacheVO, detailMap);
            }
            rtnMap.put(RENT_TYPE_QUANTITIES, detailMap);
        }
    }

    /**
     * 计算两个日期之间的天数
     */
    private Integer daysBetween(Date smdate, Date bdate) {
        // Counts whole calendar days from smdate to bdate. Both dates are cut to midnight by
        // formatting and parsing the date alone, and the millisecond gap is divided by the length
        // of a day. Example: 2024-02-27 to 2024-03-02 gives 4. Any exception is logged and null is
        // returned.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            smdate = sdf.parse(sdf.format(smdate));
            bdate = sdf.parse(sdf.format(bdate));
            Calendar cal = Calendar.getInstance();
            cal.setTime(smdate);
            long time1 = cal.getTimeInMillis();
            cal.setTime(bdate);
            long time2 = cal.getTimeInMillis();
            long between_days = (time2 - time1) / (1000 * 3600 * 24);
            return Integer.parseInt(String.valueOf(between_days));
        } catch (Exception e) {
            logger.error("日期计算错误，错误信息：{}",e.getMessage(),e);
            return null;
        }
    }

    /**
     * Returns the settlement day in the same month as date, at midnight. Example: settlement 15
     * with 2024-03-20 gives 2024-03-15. Settlement 29 gives 2024-02-29 in a leap February and
     * 2023-02-28 otherwise.
     */
    private  Date monthDay(Date date,String monthSettlement) {
        Calendar from = Calendar.getInstance();
        from.setTime(date);
        int fromYear = from.get(Calendar.YEAR);
        int fromMonth = from.get(Calendar.MONTH);

        //月结日为29时，按所在月份的月末计算
        if("29".equals(monthSettlement)){
            // "29" means month end. Each month maps to its last day, and February maps to its
            // last day in that year.
            if(0==fromMonth){
                //1月
                monthSettlement="31";
            }else if(1==fromMonth){
                //二月
                monthSettlement=String.valueOf(from.getActualMaximum(Calendar.DAY_OF_MONTH));
            }else if(2==fromMonth ){
                //3月
                monthSettlement="31";
            }else if(3==fromMonth ){
                //4月
                monthSettlement="30";
            }else if(4==fromMonth ){
                //5月
                monthSettlement="31";
            }else if(5==fromMonth ){
                //6月
                monthSettlement="30";
            }else if(6==fromMonth ){
                //7月
                monthSettlement="31";
            }else if(7==fromMonth ){
                //8月
                monthSettlement="31";
            }else if(8==fromMonth ){
                //9月
                monthSettlement="30";
            }else if(9==fromMonth ){
                //10月
                monthSettlement="31";
            }else if(10==fromMonth ){
                //11月
                monthSettlement="30";
            }else if(11==fromMonth ){
                //12月
                monthSettlement="31";
            }
        }
        // Any other value is used as the day number. A null or non-numeric value throws
        // NumberFormatException. A day past the month end gives the month's last day.
        int settlement = Integer.parseInt(monthSettlement);
        // Built on day 1 at midnight, so the input's time of day is dropped.
        Calendar myCalendar = new GregorianCalendar(fromYear, fromMonth, 1);
        myCalendar.set(Calendar.DAY_OF_MONTH, Math.min(settlement, myCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return myCalendar.getTime();
    }

    /**
     * Calendar addition rolls over month and year ends, so 2024-01-31 plus one day is 2024-02-01.
     */
    private Date dayAddOne(Date date) {
        return calculationDay(date, 1);
    }

    /**
     * 2024-03-01 minus one day is 2024-02-29.
     */
    private Date daySubOne(Date date) {
        return calculationDay(date, -1);
    }

    /**
     * Negative days go backwards, and the time of day is kept as given.
     */
    private Date calculationDay(Date date, Integer days) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private Date monthAddOne(Date date) {
        return calculationMonth(date, 1);
    }

    /**
     * Month addition clamps to the target month's length, so 2024-01-31 plus one month is
     * 2024-02-29; monthDay then moves the result to the settlement day.
     */
    private Date calculationMonth(Date date, Integer month) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, month);
        return calendar.getTime();
    }

    /**
     * Multiplies price × days × count, and a null price yields zero. Example: price 50, 10 days
     * and 1 unit give 500.
     */
    private BigDecimal getMny(BigDecimal bigDecimal, Integer days, Integer nums) {
        if (bigDecimal == null) {
            return BigDecimal.ZERO;
        }
        return bigDecimal.multiply(new BigDecimal(days)).multiply(new BigDecimal(nums));
    }

    /**
     * Only the exact string del counts; null or any other state is kept.
     */
    private boolean isDetailDel(String rowState) {
        return "del".equals(rowState);
    }

    /**
     * 计算两个日期之间相差的月数和剩余天数
     */
    public int[] dayCompare(Date fromDate, Date toDate) {
        //Instant：代表的是时间戳
        Instant instant = fromDate.toInstant();
        // Counts months and days between the two dates' calendar days in the system zone, folding
        // whole years into months. For example, 2023-11-20 to 2025-01-05 is 1 year, 1 month and 16
        // days, returned as {13, 16}. The end day itself is not counted, which is why monthSum
        // shifts the end first.
        Instant instant1 = toDate.toInstant();
        //atZone()方法返回在指定时区从此Instant生成的ZonedDateTime。
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDate one = instant.atZone(zoneId).toLocalDate();
        LocalDate two = instant1.atZone(zoneId).toLocalDate();

        //Period:计算两个“日期”之间的间隔
        Period p = Period.between(one, two);
        int year = p.getYears();
        int month = p.getMonths();
        int day = p.getDays();
        month = (year * 12) + month;


        int[] mo = new int[2];
        mo[0] = month;
        mo[1] = day;
        return mo;
    }

}
