/*
 * Builds and maintains equipment rental charge bills for a rental contract. It saves them with a
 * generated bill code, changes their settlement state, deletes them, sums their amounts per
 * contract and pushes their detail rows to the cost service. The automatic path in automaticRental
 * first cuts the contract into price segments per rent type and equipment, using its change
 * records. It then lays each equipment's ledger state changes over those segments, splits
 * month-rent intervals at the contract's monthly settlement day, prices each interval as a day or
 * month row and sums the header totals. The helpers share no instance state; they pass lists and
 * maps to each other, and costPush expects the bill to have been saved first, as pushCost does.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesRecordEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalDayEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalMonthEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalQuantitiesEntity;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentEquipmentStateEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentalSettlementStateEnum;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentRentalMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractRecordService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentDayRecordService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentMonthRecordService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentQuantitiesRecordService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalDayService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalMonthService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalQuantitiesService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentDayRecordVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentMonthRecordVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentParameterDetailVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentParameterVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentQuantitiesRecordVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentRentalCacheVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentRentalVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentalSumVo;
import com.lorlalio.business.proequipmentcorprent.userecord.bean.UseRecordEntity;
import com.lorlalio.business.proequipmentcorprent.userecord.bean.UseRecordSubEntity;
import com.lorlalio.business.proequipmentcorprent.userecord.service.IUseRecordService;
import com.lorlalio.business.proequipmentcorprent.userecord.service.IUseRecordSubService;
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

/**
 * Spring service bean. The base service supplies the queryList, selectById, saveOrUpdate, update
 * and removeByIds calls used on rental bill headers, and every other table is reached through the
 * injected services below.
 */
@Service("rentRentalService")
public class RentRentalServiceImpl extends BaseServiceImpl<RentRentalMapper, RentRentalEntity> implements IRentRentalService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rent type codes compared with a ledger entry's rentTypeId and with the rentType stored on
     * each cache segment; they also key the outer map built by getContractRecord.
     */
    private final static Integer RENT_TYPE_DAY = 1;
    private final static Integer RENT_TYPE_MONTH = 2;
    private final static Integer RENT_TYPE_QUANTITIES = 3;

    /**
     * Generates the bill code for a new rental bill in saveRental.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Looked up in saveRental to fill the parent organisation code when only its id arrives.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Cost service client: saveSubject receives the pushed detail rows and deleteSubject removes
     * them again by rental bill id.
     */
    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * Supplies the current user's name for pushed cost rows and the employee for new automatic
     * bills.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Returns the equipment ledger entries, each with its dated state changes, that
     * automaticRental prices.
     */
    @Autowired
    private IRentParameterService parameterService;
    @Autowired
    private IRentContractService contractService;

    /**
     * Contract change records; each one carries the day, month and quantities prices that
     * getContractRecord applies up to the day before its change date.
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
     * Use records and their sub rows feed setQuantitiesByUseRecord.
     */
    @Autowired
    private IUseRecordService useRecordService;

    @Autowired
    private IUseRecordSubService useRecordSubService;

    @Autowired
    private IRentRentalDayService rentRentalDayService;

    @Autowired
    private IRentRentalMonthService rentRentalMonthService;

    @Autowired
    private IRentRentalQuantitiesService rentRentalQuantitiesService;

    /**
     * Rule code passed to the bill code service when a rental bill is first saved.
     */
    private final static String BILL_CODE = "RENTCORP_CONTRACT";
    /**
     * Saves a hand-entered rental bill after two guards: no other not-yet-effective bill may exist
     * on the same contract, and at least one of the day, month or quantities lists must be
     * non-empty. A new bill gets a bill code while an edited one keeps its code, and the
     * settlement state is reset to unsettled on every save, edits included.
     */
    @Override
    public RentRentalVO saveRental(RentRentalVO vo) {
        // 同一合同下存在未生效的租金计算单时不允许保存，编辑时排除自身
        QueryParam queryParam = new QueryParam();
        // A bill counts as not yet effective when its state is neither committed nor passed, so
        // any such bill on the same contract blocks the save.
        queryParam.getParams().put("contractId", new Parameter("eq", vo.getContractId()));
        // 排除已提交和审批通过的单据，剩下的为未生效单据
        queryParam.getParams().put("billState", new Parameter("not_in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        // On edit the bill's own row is excluded, otherwise a bill being edited would find itself
        // and block its own save.
        if(null != vo.getId()) {
            queryParam.getParams().put("id", new Parameter("ne", vo.getId()));
        }
        List<RentRentalEntity> checkList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(checkList)) {
            throw new BusinessException("存在未生效的租金计算单，无法新增！");
        }
        // All three lists null or empty means there is nothing to price, so the save is refused
        // before a bill code is requested.
        if (CollectionUtils.isEmpty(vo.getRentRentalDayList()) && CollectionUtils.isEmpty(vo.getRentRentalMonthList())
                && CollectionUtils.isEmpty(vo.getRentRentalQuantitiesList())) {
            throw new BusinessException("子表不能为空！");
        }
        // The code is fetched only when it is blank and an id exists; a failed org lookup is
        // ignored and the bill is saved without the code.
        if(StringUtils.isEmpty(vo.getParentOrgCode()) && vo.getParentOrgId() != null){
            CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(vo.getParentOrgId());
            if(orgResponse.isSuccess()){
                OrgVO orgVO = orgResponse.getData();
                vo.setParentOrgCode(orgVO.getCode());
            }
        }
        RentRentalEntity entity = BeanMapper.map(vo, RentRentalEntity.class);
        // An id of null or 0 both count as a new bill and get a fresh code; a failed code call
        // throws instead of saving a bill without a code.
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), vo);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Reset unconditionally, so re-saving a bill that had been marked settled puts it back to
        // 未结算.
        entity.setSettlementState(RentalSettlementStateEnum.未结算.getCode());
        super.saveOrUpdate(entity, false);
        // The returned VO is mapped from the saved entity, so it carries the bill code set above.
        return BeanMapper.map(entity, RentRentalVO.class);
    }

    /**
     * Sets one settlement state on a batch of rental bills. It returns false when the id list is
     * empty or none of the ids match a bill, and otherwise returns the result of the batch save.
     * The state code is validated only when ids are given, so an invalid code with an empty list
     * still yields false rather than an exception.
     */
    @Override
    public boolean updateRentalSettlementState(List<Long> ids, Integer state) {
        logger.info("修改租金计算单据状态，单据id：{}，修改状态：{}", JSONObject.toJSONString(ids), state);
        if(CollectionUtils.isNotEmpty(ids)){
            if(null == RentalSettlementStateEnum.getEnumByCode(state)) {
                throw new BusinessException("结算标志不正确，请检查结算标志");
            }
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("id", new Parameter("in", ids));
            // Bills are loaded first so the update touches only ids that exist; unknown ids in the
            // list are skipped silently.
            List<RentRentalEntity> saveEntityList = super.queryList(queryParam, false);
            if(CollectionUtils.isEmpty(saveEntityList)){
                return false;
            }
            for(RentRentalEntity entity: saveEntityList){
                entity.setSettlementState(state);
            }
            return super.saveOrUpdateBatch(saveEntityList);
        }
        return false;
    }

    /**
     * Saves the bill with any child rows supplied in the VO and then pushes its costs. A child
     * list in the VO replaces the loaded one only when it is non-empty, so sending an empty list
     * leaves whatever the loaded entity holds.
     */
    @Override
    public CommonResponse<RentRentalVO> pushCost(RentRentalVO rentRentalVO) {
        RentRentalEntity entity = super.selectById(rentRentalVO.getId());
        if(CollectionUtils.isNotEmpty(rentRentalVO.getRentRentalDayList())) {
            List<RentRentalDayEntity> dayEntities = BeanMapper.mapList(rentRentalVO.getRentRentalDayList(), RentRentalDayEntity.class);
            entity.setRentRentalDayList(dayEntities);
        }
        if(CollectionUtils.isNotEmpty(rentRentalVO.getRentRentalMonthList())) {
            List<RentRentalMonthEntity> monthEntities = BeanMapper.mapList(rentRentalVO.getRentRentalMonthList(), RentRentalMonthEntity.class);
            entity.setRentRentalMonthList(monthEntities);
        }
        if(CollectionUtils.isNotEmpty(rentRentalVO.getRentRentalQuantitiesList())) {
            List<RentRentalQuantitiesEntity> quantitiesEntities = BeanMapper.mapList(rentRentalVO.getRentRentalQuantitiesList(), RentRentalQuantitiesEntity.class);
            entity.setRentRentalQuantitiesList(quantitiesEntities);
        }
        // 推送前保存
        super.saveOrUpdate(entity, false);
        // The push works on the in-memory entity with the merged child lists, not on a fresh read
        // from the database.
        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, RentRentalVO.class));
    }

    /**
     * Decides whether the bill's detail rows are fully bound to a subject and a WBS, and syncs the
     * cost service to match. Old flag 1 and new flag 1 pushes again. Old 1 and new 0 deletes the
     * earlier push. Old 0 and new 1 pushes for the first time, and old 0 with new 0 does nothing.
     */
    @Override
    public void costPush(RentRentalEntity entity) {
        logger.info("租金计算开始推送实际成本costPush");
        List<RentRentalDayEntity> dayList = entity.getRentRentalDayList();
        List<RentRentalMonthEntity> monthList = entity.getRentRentalMonthList();
        List<RentRentalQuantitiesEntity> quantitiesList = entity.getRentRentalQuantitiesList();
        // Starts at bound. Each loop below stops at its first row lacking subjectId or wbsId, and
        // a later list can only lower the flag, never raise it.
        String newRelationFlag = "1";
        // 校验绑定关系是否完整，默认新状态为1，只要一个未绑定，就设置成零
        if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(dayList)){
            for(RentRentalDayEntity detailEntity: dayList){
                if(null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(monthList)){
            for(RentRentalMonthEntity detailEntity: monthList){
                if(null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(quantitiesList)){
            for(RentRentalQuantitiesEntity detailEntity: quantitiesList){
                if(null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        // 所有list都为空，状态设置成0
        if(ListUtil.isEmpty(dayList) && ListUtil.isEmpty(monthList) && ListUtil.isEmpty(quantitiesList)){
            // Without this a bill with no rows would keep the flag at "1", because none of the
            // loops ran.
            newRelationFlag = "0";
        }
        // An old flag that is neither "1" nor "0", null included, matches neither branch, so
        // nothing is pushed or deleted but the new flag is still stored below.
        String oldRelationFlag = entity.getRelationFlag();
        // 原来的状态时已绑定
        if("1".equals(oldRelationFlag)){
            // 提交的还是绑定关系
            if("1".equals(newRelationFlag)){
                // A bill that stays bound is pushed again on each call, so the cost service
                // receives the current amounts.
                saveCost(entity);
            }
            // 修改了，本次没全绑定
            if(!"1".equals(newRelationFlag)){
                logger.info("删除成本中心之前的数据-租金计算Id---{}",entity.getId());
                // Removes what was pushed earlier for this bill, keyed by the bill id; a failed
                // delete throws with the service's message before the flag is written.
                CommonResponse<String> commonResponse = costDetailApi.deleteSubject(entity.getId());
                logger.info("结果" + JSONObject.toJSONString(commonResponse));
                if(!commonResponse.isSuccess()){
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
        }
        // 原来的状态时未绑定
        if("0".equals(oldRelationFlag)){
            // 改完全绑定了，就推成本中心
            if("1".equals(newRelationFlag)){
                saveCost(entity);
            }
        }
        // 修改推送状态
        entity.setRelationFlag(newRelationFlag);
        // 修改数据库
        LambdaUpdateWrapper<RentRentalEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Only the relation flag column is written, matched by id, so other header fields changed
        // in memory are not saved by this update.
        updateWrapper.in(RentRentalEntity::getId, entity.getId());
        updateWrapper.set(RentRentalEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
    }

    /**
     * Turns every detail row of the three lists into a cost row and sends them all in one
     * saveSubject call. Each cost row takes the row's own amounts as happened amounts, a tab type
     * per list, and the bill's code, id, rental date and project. An empty bill sends nothing, and
     * a failed call throws with the service's message.
     */
    private void saveCost(RentRentalEntity entity){
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<RentRentalDayEntity> dayList = entity.getRentRentalDayList();
        List<RentRentalMonthEntity> monthList = entity.getRentRentalMonthList();
        List<RentRentalQuantitiesEntity> quantitiesList = entity.getRentRentalQuantitiesList();
        if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(dayList)){
            for(RentRentalDayEntity detailEntity: dayList){
                // Fields not set below come from BeanMapper.map of the day row; the explicit
                // setters then fix the source link and the amounts.
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                // Tax-inclusive and tax-exclusive day rent amounts become the happened amounts on
                // the cost row; the month and quantities loops do the same with their own amounts.
                costDetailVO.setHappenTaxMny(detailEntity.getRentDayTaxMny());
                costDetailVO.setHappenMny(detailEntity.getRentDayMny());
                costDetailVO.setSourceTabType("RE_EQ_ZJ_DAY");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(monthList)){
            for(RentRentalMonthEntity detailEntity: monthList){
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getRentMonthTaxMny());
                costDetailVO.setHappenMny(detailEntity.getRentMonthMny());
                costDetailVO.setSourceTabType("RE_EQ_ZJ_MONTH");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(quantitiesList)){
            for(RentRentalQuantitiesEntity detailEntity: quantitiesList){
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
            String url = "/ejc-proequipmentcorp-frontend/#/rentalList/card?id=" + entity.getId();
            // Bills with rentalType "1", which automaticRental sets on new bills, link to a
            // different card page than other bills.
            if("1".equals(entity.getRentalType())) {
                url = "/ejc-proequipmentcorp-frontend/#/rentalList/automaticCard?id=" + entity.getId();
            }
            for (CostDetailVO costDetailVO : costDetailVOList) {
                costDetailVO.setSourceBillCode(entity.getBillCode());
                costDetailVO.setSourceBillName(SourceTypeEnum.设备租金计算.getTypeName());
                costDetailVO.setSourceBillUrl(url);
                costDetailVO.setSourceId(entity.getId());
                costDetailVO.setHappenDate(entity.getRentalDate());
                // The user context is read for each row at push time, so the cost rows record the
                // user who pushes, not the one who created the bill.
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                // Cleared so no id taken over from the rental row reaches the cost service; the
                // rental row id is kept in sourceDetailId instead.
                costDetailVO.setId(null);
                costDetailVO.setSourceType("TEMP_EQ_ZJ");
                costDetailVO.setProjectId(entity.getProjectId());
            }
        }
        if(ListUtil.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }

    /**
     * 批量删除
     * @param vos
     */
    @Override
    public void delRental(List<RentRentalVO> vos) {
        // Deletes the bills whose ids the VOs carry; a null or empty list is a no-op, and nothing
        // but the ids is read from the VOs.
        if (CollectionUtils.isEmpty(vos)) {
            return;
        }
        super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
    }

    /**
     * Sums the tax-exclusive and tax-inclusive totals of every committed or passed rental bill on
     * a contract. With no such bill, a fresh RentalSumVo is returned without its totals being set.
     */
    @Override
    public RentalSumVo queryRentalMnyByContractId(Long contractId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // 只查询审批通过或者提交的
        queryParam.getParams().put("billState", new Parameter("in",
                Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        List<RentRentalEntity> list = super.queryList(queryParam, false);
        BigDecimal sumRentalTaxMny = BigDecimal.ZERO;
        BigDecimal sumRentalMny = BigDecimal.ZERO;
        RentalSumVo vo = new RentalSumVo();
        if (CollectionUtils.isEmpty(list)) {
            return vo;
        }
        for (RentRentalEntity entity : list) {
            // Drafts are excluded by the query above, so the sums cover only bills that have been
            // committed or approved.
            sumRentalTaxMny = sumRentalTaxMny.add(entity.getRentTotalTaxMny());
            sumRentalMny = sumRentalMny.add(entity.getRentTotalMny());
        }
        vo.setTotalMny(sumRentalMny);
        vo.setTotalTaxMny(sumRentalTaxMny);
        return vo;
    }

    /**
     * Computes a rental bill for a contract up to the rental date, without saving it. Ledger
     * entries of the day or month type are expanded into priced intervals, and other rent types in
     * the ledger produce no rows here. On edit the stored header is loaded and its fields
     * refreshed, while a new header gets automatic-bill defaults. Every returned row has a fresh
     * id and rowState "add".
     */
    @Override
    public RentRentalVO automaticRental(RentRentalVO vo) {
        if (vo == null || vo.getContractId() == null) {
            throw new BusinessException("合同信息不能为空");
        }
        if (vo.getRentalDate() == null) {
            throw new BusinessException("租金计算日期不能为空");
        }
        Long contractId = vo.getContractId();
        Date endDate = vo.getRentalDate();
        logger.info("开始租金自动计算，合同id：{}，租金计算日期：{}。>>>>>>>>>>>>>>>>>>>>>>>>>>",contractId, endDate);
        logger.info(">>>>查询已入场设备台账信息start");
        // The bill's own id is passed along with the contract and date; an empty result stops the
        // calculation with an error.
        List<RentParameterVO> rentParameterList = parameterService.getRentParameterByContractId(contractId, vo.getId(), endDate);
        Map<Long, RentParameterVO> rentParameterVOMap = new HashMap<>();
        if (CollectionUtils.isEmpty(rentParameterList)) {
            throw new BusinessException("未查询到当前合同下设备验收信息");
        }
        logger.info("<<<<查询已入场设备台账信息end，查询结果：{}", JSONObject.toJSONString(rentParameterList));
        logger.info(">>>>查询合同信息start");
        RentContractEntity contractEntity = contractService.selectById(contractId);
        logger.info("主合同信息：{}", JSONObject.toJSONString(contractEntity));
        // Price segments keyed first by rent type and then by equipment id; every ledger entry
        // priced below must find its equipment under its rent type here.
        Map<Integer, Map<Long, List<RentRentalCacheVO>>> contractAllMap  = getContractRecord(contractId, contractEntity, endDate);
        logger.info("<<<<查询合同信息end，查询结果：{}", JSONObject.toJSONString(contractAllMap));
        logger.info(">>>>对查询数据进行操作");
        RentRentalEntity entity = new RentRentalEntity();
        List<RentRentalDayEntity> rentRentalDayList = new ArrayList<>();
        List<RentRentalMonthEntity> rentRentalMonthList = new ArrayList<>();

        List<RentRentalCacheVO> resultDayList = new ArrayList<>();
        List<RentRentalCacheVO> resultMonthList = new ArrayList<>();
        // The map by ledger id lets the rows, whose sourceId is the ledger id, pick up the factory
        // code afterwards.
        for(RentParameterVO parameterVO: rentParameterList){
            rentParameterVOMap.put(parameterVO.getId(), parameterVO);
            if(RENT_TYPE_DAY.equals(parameterVO.getRentTypeId())) {
                // Day and month entries go to separate lists because they are priced differently;
                // the contract's monthly settlement day is passed along for splitting month
                // intervals.
                packParameterDetailAndContract2(resultDayList, contractAllMap, parameterVO, RENT_TYPE_DAY, contractEntity.getMonthSettlement());
            } else if(RENT_TYPE_MONTH.equals(parameterVO.getRentTypeId())) {
                packParameterDetailAndContract2(resultMonthList, contractAllMap, parameterVO, RENT_TYPE_MONTH, contractEntity.getMonthSettlement());
            }
        }
        setRentalDayDetailValue(resultDayList, rentRentalDayList);
        setRentalMonthDetailValue(resultMonthList, rentRentalMonthList);

        // The loaded header replaces the new one, so the defaults in the else branch apply only to
        // new bills and an existing bill keeps its own type, flags and employee.
        if (null != vo.getId()) {
            entity = super.selectById(vo.getId());
        } else {
            entity.setRentalType("1");
            entity.setRelationFlag("0");
            entity.setProportionFlag("0");
            entity.setSettlementState(RentalSettlementStateEnum.未结算.getCode());
            entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
            entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        }
        // 设置出厂编号
        if(CollectionUtils.isNotEmpty(rentRentalDayList)) {
            // A ledger entry's factory code overrides the one copied from the contract price
            // record whenever the row's sourceId is found in the map.
            rentRentalDayList.forEach(e -> {
                if(null != e.getSourceId() && rentParameterVOMap.containsKey(e.getSourceId())) {
                    e.setDayFactoryCode(rentParameterVOMap.get(e.getSourceId()).getFactoryCode());
                }
            });
        }
        if(CollectionUtils.isNotEmpty(rentRentalMonthList)) {
            rentRentalMonthList.forEach(e -> {
                if(null != e.getSourceId() && rentParameterVOMap.containsKey(e.getSourceId())) {
                    e.setMonthFactoryCode(rentParameterVOMap.get(e.getSourceId()).getFactoryCode());
                }
            });
        }
        entity.setRentRentalDayList(rentRentalDayList);
        entity.setRentRentalMonthList(rentRentalMonthList);
        // Fills the header fields and sums the totals over the rows just attached, so it has to
        // come after the lists are set.
        setRentalValue(entity, contractEntity, endDate, vo);
        logger.info(">>>>保存租金计算：{}", JSONObject.toJSONString(entity));
        logger.info("租金自动计算结束，合同id：{}，租金计算日期：{}。>>>>>>>>>>>>>>>>>>>>>>>>>>",contractId, endDate);
        return BeanMapper.map(entity, RentRentalVO.class);
    }

    /**
     * 设置日租赁租金子表
     * @param resultList
     * @param rentRentalDayList
     */
    private void setRentalDayDetailValue(List<RentRentalCacheVO> resultList, List<RentRentalDayEntity> rentRentalDayList){
        // Builds one day-rent row per cache segment. Prices come from the segment's day record,
        // rentNum is fixed at 1, and the charged days count both ends of the segment. A non-empty
        // result is sorted by ledger id, then by charging start.
        if(CollectionUtils.isEmpty(resultList)) {
            return;
        }
        for(RentRentalCacheVO vo: resultList){
            RentDayRecordVO recordVO = vo.getRentDayRecord();
            RentRentalDayEntity dayEntity = new RentRentalDayEntity();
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

            // Moving the start back one day makes daysBetween count both ends: a start on the 1st
            // and an end on the 10th gives 10 days, not 9.
            dayEntity.setRentDayDate(daysBetween(calculationDay(vo.getStartDate(), -1), vo.getEndDate()));
            // 启用 uses the running day prices and 停用 the stop prices, and any other state leaves
            // both amounts unset. Example: 10 days at 100 tax-inclusive and 90 tax-exclusive give
            // 1000 and 900, and the tax computed next is 100.
            if(RentEquipmentStateEnum.启用.getCode().equals(vo.getEquipmentState())){
                dayEntity.setRentDayMny(getMny(dayEntity.getDayRentNotTaxPrice(), dayEntity.getRentDayDate(), dayEntity.getRentNum()));
                dayEntity.setRentDayTaxMny(getMny(dayEntity.getDayRentPrice(), dayEntity.getRentDayDate(), dayEntity.getRentNum()));
            } else if(RentEquipmentStateEnum.停用.getCode().equals(vo.getEquipmentState())){
                dayEntity.setRentDayMny(getMny(dayEntity.getStopRentNotTaxPrice(), dayEntity.getRentDayDate(), dayEntity.getRentNum()));
                dayEntity.setRentDayTaxMny(getMny(dayEntity.getStopRentPrice(), dayEntity.getRentDayDate(), dayEntity.getRentNum()));
            }

            // 租赁租金税额=租赁租金含税金额-租赁租金不含税金额
            dayEntity.setRentDayTax(ComputeUtil.safeSub(dayEntity.getRentDayTaxMny(), dayEntity.getRentDayMny()));
            dayEntity.setEquipmentState(vo.getEquipmentState());
            dayEntity.setRowState("add");
            // Each row gets a fresh id here and is marked "add", since none of these rows exists
            // in storage yet.
            dayEntity.setId(IdWorker.getId());
            rentRentalDayList.add(dayEntity);
        }
        // List.sort is stable, so rows with the same ledger id and start keep the order in which
        // the segments arrived.
        if(CollectionUtils.isNotEmpty(rentRentalDayList)){
            rentRentalDayList.sort(Comparator.comparing(RentRentalDayEntity::getSourceId)
                    .thenComparing(RentRentalDayEntity::getChargingStartDate));
        }
    }

    /**
     * 设置月租赁租金子表
     * @param resultList
     * @param rentRentalMonthList
     */
    private void setRentalMonthDetailValue(List<RentRentalCacheVO> resultList, List<RentRentalMonthEntity> rentRentalMonthList) {
        // Builds one month-rent row per cache segment from the segment's month record. A 停用
        // segment is charged at the stop prices per inclusive day and records only the day count.
        // Any other state goes through monthSum, which charges whole months at the month price and
        // the remainder at the short-month day price.
        if(CollectionUtils.isEmpty(resultList)) {
            return;
        }
        List<RentRentalMonthEntity> rstList = new ArrayList<>();
        for(RentRentalCacheVO vo: resultList){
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
            monthEntity.setDayTaxPrice(recordVO.getDayTaxPrice());
            monthEntity.setTaxMny(recordVO.getTaxMny());
            monthEntity.setNotTaxMonthPrice(recordVO.getNotTaxMonthPrice());
            monthEntity.setDayRentNotTaxPrice(recordVO.getDayRentNotTaxPrice());
            monthEntity.setNotTaxStopPrice(recordVO.getNotTaxStopPrice());
            monthEntity.setSourceId(vo.getParameterId());
            monthEntity.setChargingStartDate(vo.getStartDate());
            monthEntity.setChargingEndDate(vo.getEndDate());
            if(RentEquipmentStateEnum.停用.getCode().equals(vo.getEquipmentState())){
                Integer days = daysBetween(calculationDay(vo.getStartDate(), -1), vo.getEndDate());
                monthEntity.setRentMonthMny(getMny(monthEntity.getNotTaxStopPrice(), days, monthEntity.getRentNum()));
                monthEntity.setRentMonthTaxMny(getMny(monthEntity.getStopRentPrice(), days, monthEntity.getRentNum()));
                monthEntity.setRentDayDate(days);
            } else {
                // Every state other than 停用, including 启用 and any other code, is priced by whole
                // months plus leftover days.
                monthSum(monthEntity, vo);
            }
            // 租赁租金税额=租赁租金含税金额-租赁租金不含税金额
            monthEntity.setRentMonthTax(ComputeUtil.safeSub(monthEntity.getRentMonthTaxMny(), monthEntity.getRentMonthMny()));
            monthEntity.setEquipmentState(vo.getEquipmentState());
            monthEntity.setRowState("add");
            monthEntity.setId(IdWorker.getId());
            rstList.add(monthEntity);
        }
        rstList.sort(Comparator.comparing(RentRentalMonthEntity::getChargingStartDate));
        logger.info("合并前数据：{}", JSONObject.toJSONString(rstList));
        rentRentalMonthList.addAll(rstList);
        // Final order is by ledger id, then by charging start, the same as for the day rows.
        if(CollectionUtils.isNotEmpty(rentRentalMonthList)){
            rentRentalMonthList.sort(Comparator.comparing(RentRentalMonthEntity::getSourceId)
                    .thenComparing(RentRentalMonthEntity::getChargingStartDate));
        }
    }

    /**
     * 根据使用记录设置工程量租赁租金子表
     * @param rentRentalQuantitiesList
     * @param contractEntity
     * @param endDate
     */
    private void setQuantitiesByUseRecord(List<RentRentalQuantitiesEntity> rentRentalQuantitiesList, RentContractEntity contractEntity, Date endDate){
        // Turns each use record of the contract created up to the end date, and whose rentalFlag
        // is not 1, into quantities rows, one per use sub row. Amounts, tax and billed workload
        // come straight from the sub row and the charging period from the parent use record. Rows
        // are sorted by equipment id, then by charging start.
        logger.info(">>>>开始计算工程量租");
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractEntity.getId()));
        queryParam.getParams().put("createTime", new Parameter("le", endDate));
        queryParam.getParams().put("rentalFlag", new Parameter("ne", 1));
        List<UseRecordEntity> useRecordEntityList = useRecordService.queryList(queryParam, false);
        if(CollectionUtils.isEmpty(useRecordEntityList)) {
            return;
        }
        List<Long> useIdList = useRecordEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("pid", new Parameter("in", useIdList));
        List<UseRecordSubEntity> useDetailList = useRecordSubService.queryList(detailParam, false);
        // Sub rows grouped by parent use record id, so each use record finds its own rows in one
        // lookup.
        Map<Long, List<UseRecordSubEntity>> map = new HashMap<>();
        for(UseRecordSubEntity detailEntity: useDetailList){
            if(map.containsKey(detailEntity.getPid())) {
                map.get(detailEntity.getPid()).add(detailEntity);
            } else {
                List<UseRecordSubEntity> packList = new ArrayList<>();
                packList.add(detailEntity);
                map.put(detailEntity.getPid(), packList);
            }
        }
        for(UseRecordEntity use: useRecordEntityList){
            List<UseRecordSubEntity> detailList = map.get(use.getId());
            for(UseRecordSubEntity detail: detailList){
                RentRentalQuantitiesEntity entity = new RentRentalQuantitiesEntity();
                entity.setSourceDetailId(detail.getId());
                entity.setSourceName("设备租赁工程量租-" + detail.getEquipmentId());
                entity.setSourceType(2);
                entity.setSourceId(use.getId());
                entity.setEquipmentName(detail.getEquipmentName());
                entity.setQuantitiesFactoryCode(detail.getEquipmentExitCode());
                entity.setCategoryId(detail.getEquipmentTypeId());
                entity.setCategoryName(detail.getEquipmentType());
                entity.setSpec(detail.getSpec());
                entity.setUnitName(detail.getUnit());
                entity.setQuantitiesNum(detail.getBillingWorkload());
                entity.setQuantitiesPrice(detail.getContractTaxPrice());
                entity.setRentNum(1);
                // The tax rate comes from the contract, while the tax amount above is the sub
                // row's own.
                entity.setTax(contractEntity.getContractTax());
                entity.setEquipmentId(detail.getEquipmentId());
                entity.setNotTaxQuantitiesPrice(detail.getContractPrice());
                entity.setBillingUnitName(detail.getBillingUnit());
                entity.setChargingStartDate(use.getStartDate());
                entity.setChargingEndDate(use.getEndDate());
                entity.setRentQuantitiesMny(detail.getMny());
                entity.setRentQuantitiesTaxMny(detail.getTaxMny());
                entity.setRentQuantitiesTax(detail.getTax());

                entity.setRowState("add");
                entity.setId(IdWorker.getId());
                rentRentalQuantitiesList.add(entity);
            }
        }
        if(CollectionUtils.isNotEmpty(rentRentalQuantitiesList)) {
            rentRentalQuantitiesList.sort(Comparator.comparing(RentRentalQuantitiesEntity::getEquipmentId)
                    .thenComparing(RentRentalQuantitiesEntity::getChargingStartDate));
        }
        logger.info("<<<<计算工程量租结束，计算结果：{}", JSONObject.toJSONString(rentRentalQuantitiesList));
    }

    /**
     * 按计费开始到结束日期计算整月数和剩余天数，并据此设置月租金额
     * @param monthEntity
     * @param vo
     */
    private void monthSum(RentRentalMonthEntity monthEntity, RentRentalCacheVO vo){
        // 设备按月租赁的租金时，自动计算的租赁期数量计算规则：按照开始日期计算（因为要包含当天数），在相减得到的月数
        Date startDate = monthEntity.getChargingStartDate();
        // Moving the start back one day makes the month count include the start day. Starting on
        // the 5th and ending on the 4th two months later gives 2 months and 0 days, while the 5th
        // to the 14th of one month gives 0 months and 10 days.
        startDate = calculationDay(startDate, -1);
        int[] mo = dayCompare(startDate, monthEntity.getChargingEndDate());
        int month = mo[0];
        int day = mo[1];
        Integer rentNum = monthEntity.getRentNum();
        // Example with 3000 a month and 100 a day for a short month: 2 months and 10 days give
        // 3000 × 2 + 100 × 10 = 7000, times rentNum 1, and likewise for the tax-inclusive prices.
        BigDecimal monthMny = getMny(monthEntity.getMonthRentNotTaxPrice(), month, rentNum);
        BigDecimal monthTaxMny = getMny(monthEntity.getMonthRentPrice(), month, rentNum);
        BigDecimal dayMny = getMny(monthEntity.getInsufficientMonthNotTaxRentPrice(), day, rentNum);
        BigDecimal dayTaxMny = getMny(monthEntity.getInsufficientMonthDayRentPrice(), day, rentNum);
        monthEntity.setRentMonthMny(monthMny.add(dayMny));
        monthEntity.setRentMonthTaxMny(monthTaxMny.add(dayTaxMny));
        // The whole-month and leftover-day counts are kept on the row next to the amounts.
        monthEntity.setRentMonthDate(month);
        monthEntity.setRentDayDate(day);
    }

    /**
     * 计算日期，两个日期之间相差多少天
     * @param smdate
     * @param bdate
     * @return
     */
    private Integer daysBetween(Date smdate, Date bdate) {
        // Counts calendar days from smdate to bdate by truncating both to midnight and dividing
        // the millisecond gap by one day. A later bdate gives a positive count and an earlier one
        // a negative count; any exception is logged and yields null.
        try {
            // 去掉时分秒，只按日期比较
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and parsing back with yyyy-MM-dd drops the time of day, so a start late
            // one evening and an end early the next morning still differ by exactly one day.
            smdate = sdf.parse(sdf.format(smdate));
            bdate = sdf.parse(sdf.format(bdate));
            Calendar cal = Calendar.getInstance();
            //设置时间为smdate
            cal.setTime(smdate);
            long time1 = cal.getTimeInMillis();
            //设置时间bdate
            cal.setTime(bdate);
            long time2 = cal.getTimeInMillis();
            //计算时间差
            long between_days = (time2 - time1) / (1000 * 3600 * 24);
            return Integer.parseInt(String.valueOf(between_days));
        } catch (Exception e) {
            logger.error("日期计算错误，错误信息：{}", e.getMessage(), e);
            return null;
        }
    }

    /**
     * 日期按月结规则取同月的日期 11-01  每月25日月结   返回11-25
     * @param date
     * @param monthSettlement
     * @return
     */
    private Date monthDay(Date date, String monthSettlement){
        // Returns the settlement day inside the month of the given date, at midnight. The day is
        // clamped to the month's length, so settlement "31" in a 30-day month gives the 30th.
        // monthSettlement must parse as an integer, otherwise Integer.parseInt throws.
        Calendar from = Calendar.getInstance();
        from.setTime(date);
        int fromYear = from.get(Calendar.YEAR);
        int fromMonth = from.get(Calendar.MONTH);
        int settlement = Integer.parseInt(monthSettlement);
        Calendar myCalendar = new GregorianCalendar(fromYear, fromMonth, 1);
        myCalendar.set(Calendar.DAY_OF_MONTH, Math.min(settlement, myCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return myCalendar.getTime();
    }

    /**
     * 日期加1
     * @param date
     * @return
     */
    private Date dayAddOne(Date date){
        return calculationDay(date, 1);
    }

    private Date daySubOne(Date date){
        return calculationDay(date, -1);
    }

    /**
     * 计算日期
     * @param date
     * @param days
     * @return
     */
    private Date calculationDay(Date date, Integer days){
        // 获取一个日期对象
        Calendar calendar = new GregorianCalendar();
        // 放入指定的日期
        calendar.setTime(date);
        // Calendar.add keeps the time of day and rolls across month and year ends, so one day
        // before the 1st of a month is the last day of the previous month.
        calendar.add(Calendar.DATE, days);//把日期往后增加一天.整数往后推,负数往前移动
        return calendar.getTime();
    }

    private Date monthAddOne(Date date){
        return calculationMonth(date, 1);
    }

    /**
     * 计算月份
     * @param date
     * @param month
     * @return
     */
    private Date calculationMonth(Date date, Integer month){
        // 获取一个日期对象
        Calendar calendar = new GregorianCalendar();
        // 放入指定的日期
        calendar.setTime(date);
        // Calendar.add clamps the day to the target month's length, so one month after the 31st
        // lands on the 30th of a 30-day month; monthDay then moves the result to the settlement
        // day anyway.
        calendar.add(Calendar.MONTH, month);//按月份数移动日期，整数往后推,负数往前移动
        return calendar.getTime();
    }

    /**
     * 设置单头的合计值信息
     * @param entity
     * @param contractEntity
     * @param date
     * @param vo
     */
    private void setRentalValue(RentRentalEntity entity, RentContractEntity contractEntity, Date date, RentRentalVO vo){
        // Copies project, organisation and parent organisation from the VO, and contract, supplier
        // and rent project fields from the contract. It then sums the three totals over every row
        // whose rowState is not "del". The VO's employee overrides the header's only when the VO
        // carries an employee id.
        if(null != vo.getId()){
            entity.setId(vo.getId());
        }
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
        entity.setRentProjectId(contractEntity.getRentProjectId());
        entity.setRentProjectName(contractEntity.getRentProjectName());
        if(null != vo.getEmployeeId()) {
            entity.setEmployeeId(vo.getEmployeeId());
            entity.setEmployeeName(vo.getEmployeeName());
        }
        entity.setMeterRentType(contractEntity.getMeterRentType());
        entity.setMeterRentTypeName(contractEntity.getMeterRentTypeName());

        BigDecimal rentTotalMny = BigDecimal.ZERO;
        BigDecimal rentTotalTaxMny = BigDecimal.ZERO;
        BigDecimal rentTotalTax = BigDecimal.ZERO;
        // Rows marked "del" are left out of the sums, and every other row state is counted.
        if(CollectionUtils.isNotEmpty(entity.getRentRentalDayList())) {
            for (RentRentalDayEntity detail : entity.getRentRentalDayList()) {
                if (!isDetailDel(detail.getRowState())) {
                    rentTotalMny = rentTotalMny.add(detail.getRentDayMny());
                    rentTotalTaxMny = rentTotalTaxMny.add(detail.getRentDayTaxMny());
                    rentTotalTax = rentTotalTax.add(detail.getRentDayTax());
                }
            }
        }
        if(CollectionUtils.isNotEmpty(entity.getRentRentalMonthList())) {
            for (RentRentalMonthEntity detail : entity.getRentRentalMonthList()) {
                if (!isDetailDel(detail.getRowState())) {
                    rentTotalMny = rentTotalMny.add(detail.getRentMonthMny());
                    rentTotalTaxMny = rentTotalTaxMny.add(detail.getRentMonthTaxMny());
                    rentTotalTax = rentTotalTax.add(detail.getRentMonthTax());
                }
            }
        }
        if(CollectionUtils.isNotEmpty(entity.getRentRentalQuantitiesList())) {
            for (RentRentalQuantitiesEntity detail : entity.getRentRentalQuantitiesList()) {
                if (!isDetailDel(detail.getRowState())) {
                    rentTotalMny = rentTotalMny.add(detail.getRentQuantitiesMny());
                    rentTotalTaxMny = rentTotalTaxMny.add(detail.getRentQuantitiesTaxMny());
                    rentTotalTax = rentTotalTax.add(detail.getRentQuantitiesTax());
                }
            }
        }
        // Totals are recomputed from zero on each call, not added to the stored values.
        entity.setRentTotalMny(rentTotalMny);
        entity.setRentTotalTaxMny(rentTotalTaxMny);
        entity.setRentTotalTax(rentTotalTax);
    }

    /**
     * 处理最前面查询的设备台账信息，根据不同的租金方式。将合同的变更记录信息放在对应的上面填充
     * 因为租金方式是分开计算的。三种计算方式的值不能套用
     * @param resultList
     * @param contractAllMap
     * @param parameterVO
     * @param rentType
     */
    private void packParameterDetailAndContract(List<RentRentalCacheVO> resultList,
                                                Map<Integer, Map<Long, List<RentRentalCacheVO>>> contractAllMap,
                                                RentParameterVO parameterVO,
                                                Integer rentType, String monthSettlement) {
        // 先根据类型取数据
        Map<Long, List<RentRentalCacheVO>> map = contractAllMap.get(rentType);
        // 根据设备id取数据。为了好比较
        List<RentRentalCacheVO> cacheList = map.get(parameterVO.getEquipmentId());
        // 按照备案距离的开始时间正序
        cacheList.sort(Comparator.comparing(RentRentalCacheVO::getStartDate));
        // Ledger state changes are sorted by operation date, so neighbouring entries form the
        // intervals between changes.
        List<RentParameterDetailVO> parameterDetailList = parameterVO.getRentParameterDetailList();
        List<RentRentalCacheVO> resultList2 = new ArrayList<>();
        parameterDetailList.sort(Comparator.comparing(RentParameterDetailVO::getOperationDate));
        // Each contract segment is compared with the ledger changes in turn; all intervals are
        // collected in resultList2 and split by settlement day at the end.
        for(RentRentalCacheVO cacheVO: cacheList) {
            // 如果detail只有一条开始信息，那只用算开始时间到合同变更开始时，这段时间
           if(parameterDetailList.size() == 1){
               RentParameterDetailVO detailVO = parameterDetailList.get(0);
               // With one ledger change on or before the segment start, an interval runs from the
               // change to the day before the segment. If the state is not 退场, a second interval
               // covers the whole segment, and it is added only when checkCacheVoIsMerge says it
               // cannot be folded into the first.
               if(!detailVO.getOperationDate().after(cacheVO.getStartDate())) {
                   // 台账信息开始时间早于合同变更的结束时间，部分数据
                   RentRentalCacheVO rstVo = new RentRentalCacheVO();
                   setRecordByRentType(cacheVO, rstVo, rentType);
                   rstVo.setRentType(rentType);
                   rstVo.setParameterId(parameterVO.getId());
                   rstVo.setStartDate(detailVO.getOperationDate());
                   rstVo.setEndDate(daySubOne(cacheVO.getStartDate()));
                   rstVo.setEquipmentState(detailVO.getEquipmentState());
                   rstVo.setParameterType(detailVO.getSourceType());
                   resultList2.add(rstVo);
                   if(!RentEquipmentStateEnum.退场.getCode().equals(detailVO.getEquipmentState())){
                       // 设备状态一直是停用，没有退场，那计算合同备案到开始时间段
                       RentRentalCacheVO rstvo2 = new RentRentalCacheVO();
                       rstvo2.setStartDate(cacheVO.getStartDate());
                       rstvo2.setEndDate(cacheVO.getEndDate());
                       rstvo2.setEquipmentState(detailVO.getEquipmentState());
                       rstvo2.setRentType(rentType);
                       rstvo2.setParameterId(parameterVO.getId());
                       rstvo2.setParameterType(detailVO.getSourceType());
                       setRecordByRentType(cacheVO, rstvo2, rentType);
                       if(checkCacheVoIsMerge(rstVo, rstvo2)) {
                           resultList2.add(rstvo2);
                       }
                   }
               } else if(detailVO.getOperationDate().after(cacheVO.getStartDate()) && !detailVO.getOperationDate().after(cacheVO.getEndDate())){
                   // 台账信息开始时间在合同变更的开始和结束之间，取台账-结束
                   RentRentalCacheVO rstVo = new RentRentalCacheVO();
                   // A change inside the segment starts an interval that runs to the segment end
                   // with the change's state.
                   setRecordByRentType(cacheVO, rstVo, rentType);
                   rstVo.setRentType(rentType);
                   rstVo.setParameterId(parameterVO.getId());
                   rstVo.setStartDate(detailVO.getOperationDate());
                   rstVo.setEndDate(cacheVO.getEndDate());
                   rstVo.setEquipmentState(detailVO.getEquipmentState());
                   rstVo.setParameterType(detailVO.getSourceType());
                   resultList2.add(rstVo);
               }
           } else {
               // 有多个台账-开始，以及最后一个是退场
               int parameterListLength = parameterDetailList.size() - 1;
               // Each neighbouring pair of changes (i, i+1) is tested against the segment; the
               // last change only ever serves as the right end of a pair.
               for (int i = 0; i < parameterListLength; i++) {
                   RentParameterDetailVO detailVO = parameterDetailList.get(i);
                   RentParameterDetailVO detailVO1 = parameterDetailList.get(i + 1);
                   logger.info("cacheVo:【{}】，detail:【{}】，detail1：【{}】", JSONObject.toJSONString(cacheVO), JSONObject.toJSONString(detailVO), JSONObject.toJSONString(detailVO1));
                   RentRentalCacheVO rstVo = new RentRentalCacheVO();
                   setRecordByRentType(cacheVO, rstVo, rentType);
                   rstVo.setRentType(rentType);
                   rstVo.setParameterId(parameterVO.getId());
                   if(!detailVO.getOperationDate().after(cacheVO.getStartDate())) {
                       // 台账信息开始时间早于合同变更的结束时间，部分数据
                       rstVo.setStartDate(detailVO.getOperationDate());
                       rstVo.setEndDate(daySubOne(cacheVO.getStartDate()));
                       rstVo.setEquipmentState(detailVO.getEquipmentState());
                       rstVo.setParameterType(detailVO.getSourceType());
                       resultList2.add(rstVo);

                       if(!RentEquipmentStateEnum.退场.getCode().equals(detailVO.getEquipmentState())){
                           // 设备状态一直是停用，没有退场，那计算合同备案到开始时间段
                           RentRentalCacheVO rstvo2 = new RentRentalCacheVO();
                           rstvo2.setStartDate(cacheVO.getStartDate());
                           rstvo2.setEndDate(cacheVO.getEndDate());
                           rstvo2.setEquipmentState(detailVO.getEquipmentState());
                           rstvo2.setRentType(rentType);
                           rstvo2.setParameterId(parameterVO.getId());
                           rstvo2.setParameterType(detailVO.getSourceType());
                           setRecordByRentType(cacheVO, rstvo2, rentType);
                           if(checkCacheVoIsMerge(rstVo, rstvo2)) {
                               resultList2.add(rstvo2);
                           }
                       }

                   } else if (!detailVO.getOperationDate().before(cacheVO.getStartDate()) && !detailVO1.getOperationDate().after(cacheVO.getEndDate())) {
                       // 台账信息时间在合同范围内，整段取数据。
                       Date detailStartDate = detailVO.getOperationDate();
                       // When both changes of the pair lie inside the segment, the interval runs
                       // from the first change to the day before the second.
                       rstVo.setStartDate(detailStartDate);
                       rstVo.setEndDate(daySubOne(detailVO1.getOperationDate()));
                       rstVo.setEquipmentState(detailVO.getEquipmentState());
                       rstVo.setParameterType(detailVO.getSourceType());
                       resultList2.add(rstVo);

                       // 跳出循环之后。最后一条记录是退场。就不用再管
                       if(!RentEquipmentStateEnum.退场.getCode().equals(detailVO1.getEquipmentState())) {
                           // 最后一条是启用，且当前为最后一行，那么需要最后一段开始时间取detail1开始时间，结束时间取合同结束时间
                           if (i == parameterListLength - 1) {
                               // For the last pair, when the final change is not 退场, an extra
                               // interval runs from that change to the segment end so the time
                               // after it is priced.
                               RentRentalCacheVO rstvo2 = new RentRentalCacheVO();
                               rstvo2.setStartDate(detailVO1.getOperationDate());
                               rstvo2.setEndDate(cacheVO.getEndDate());
                               rstvo2.setEquipmentState(detailVO1.getEquipmentState());
                               rstvo2.setRentType(rentType);
                               rstvo2.setParameterId(parameterVO.getId());
                               rstvo2.setParameterType(detailVO1.getSourceType());
                               setRecordByRentType(cacheVO, rstvo2, rentType);
                                resultList2.add(rstvo2);
                           }
                       }
                   } else if (!detailVO.getOperationDate().before(cacheVO.getStartDate()) && !detailVO1.getOperationDate().before(cacheVO.getEndDate())) {
                       // 台账信息开始时间在合同变更时间之内，但是删除台账信息的时间在合同变更之外。台账时间取开始到合同变更的结束
                       // 将中间部分存入结果集
                       // 不是第一条数据，或者不是同一分组的数据。合同是一段一段的。如果合同在开始时间范围内，就不用拆分
                       if(i != 0) {
                           // For pairs after the first, the part of the segment from its start up
                           // to the first change is emitted as its own interval.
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
                       rstVo.setStartDate(detailVO.getOperationDate());
                       rstVo.setEndDate(cacheVO.getEndDate());
                       rstVo.setEquipmentState(detailVO.getEquipmentState());
                       rstVo.setParameterType(detailVO.getSourceType());
                       resultList2.add(rstVo);

                       // The stretch from the segment end to the second change carries the second
                       // change's state.
                       RentRentalCacheVO rstvo2 = new RentRentalCacheVO();
                       rstvo2.setStartDate(cacheVO.getEndDate());
                       rstvo2.setEndDate(detailVO1.getOperationDate());
                       rstvo2.setEquipmentState(detailVO1.getEquipmentState());
                       rstvo2.setRentType(rentType);
                       rstvo2.setParameterId(parameterVO.getId());
                       rstvo2.setParameterType(detailVO1.getSourceType());
                       setRecordByRentType(cacheVO, rstvo2, rentType);
                       resultList2.add(rstvo2);
                   } else {
                       // 两个台账时间都在合同范围内，取台账时间范围内的不用管。直接存台账时间开始结束
                       rstVo.setStartDate(detailVO.getOperationDate());
                       // Remaining pairs are stored as they are, from one change date to the next,
                       // without the one-day shift used above.
                       rstVo.setEndDate(detailVO1.getOperationDate());
                       rstVo.setEquipmentState(detailVO.getEquipmentState());
                       rstVo.setParameterType(detailVO.getSourceType());
                       resultList2.add(rstVo);
                   }
               }
           }
        }
        // 根据结算日拆分租金计算期，月租金标准表格
        resultList2 = packResultCacheVo(resultList2, monthSettlement);
        // Intervals are split at the settlement day before being appended to the caller's list.
        resultList.addAll(resultList2);
        logger.info("租赁方式：{}，组装结果：{}", rentType, JSONObject.toJSONString(resultList));
    }

    /**
     * 处理最前面查询的设备台账信息，根据不同的租金方式。将合同的变更记录信息放在对应的上面填充
     * 因为租金方式是分开计算的。三种计算方式的值不能套用
     * @param resultList
     * @param contractAllMap
     * @param parameterVO
     * @param rentType
     */
    private void packParameterDetailAndContract2(List<RentRentalCacheVO> resultList,
                                                Map<Integer, Map<Long, List<RentRentalCacheVO>>> contractAllMap,
                                                RentParameterVO parameterVO,
                                                Integer rentType, String monthSettlement) {
        // 先根据类型取数据
        Map<Long, List<RentRentalCacheVO>> map = contractAllMap.get(rentType);
        // 根据设备id取数据。为了好比较
        List<RentRentalCacheVO> cacheList = map.get(parameterVO.getEquipmentId());
        int size = cacheList.size();
        // 按照备案距离的开始时间正序
        cacheList.sort(Comparator.comparing(RentRentalCacheVO::getStartDate));
        // The ledger's change list is used and changed in place: its last entry may get a new date
        // and a closing entry may be appended, and both changes remain on parameterVO afterwards.
        List<RentParameterDetailVO> parameterDetailList = parameterVO.getRentParameterDetailList();
        int num = parameterDetailList.size();
        // 为了最后取的作用，加上一个退场的时间
        if(num > 0) {
            // The last ledger change is compared with the latest contract segment, which
            // packContractMap ends on the rental date.
            RentParameterDetailVO rentParameterDetailVO = parameterDetailList.get(num - 1);
            RentRentalCacheVO rentRentalCacheVO = cacheList.get(size - 1);
            // 退场了，就拿上一个日期范围结束时间当退场时间
            if (RentEquipmentStateEnum.退场.getCode().equals(rentParameterDetailVO.getEquipmentState()) && !rentParameterDetailVO.getOperationDate().before(rentRentalCacheVO.getEndDate())) {
                parameterDetailList.get(num - 1).setOperationDate(rentRentalCacheVO.getEndDate());
            } else if (!RentEquipmentStateEnum.退场.getCode().equals(rentParameterDetailVO.getEquipmentState()) || !rentParameterDetailVO.getOperationDate().before(rentRentalCacheVO.getEndDate())) {
                // 如果不是退场，或者退场-分组结束日期在最外层日期的内部
                RentParameterDetailVO endRentParameterDetailVO = new RentParameterDetailVO();
                // Together with the first test, this branch runs only when the last state is not
                // 退场: a closing entry at the segment end, carrying the last state, gives the final
                // open interval its end date. An exit dated before the end adds nothing.
                endRentParameterDetailVO.setOperationDate(rentRentalCacheVO.getEndDate());
                endRentParameterDetailVO.setEquipmentState(rentParameterDetailVO.getEquipmentState());
                endRentParameterDetailVO.setSourceType("2");
                parameterDetailList.add(endRentParameterDetailVO);
            }
        }
        List<RentRentalCacheVO> newResultList = new ArrayList<>();
        List<RentRentalCacheVO> resultList2 = new ArrayList<>();
        // Sorting after the append places the closing entry by its date among the real changes.
        parameterDetailList.sort(Comparator.comparing(RentParameterDetailVO::getOperationDate));
        // With a single contract segment every change uses that segment's prices; each change
        // becomes the start of an interval whose end is filled in step 2.
        if(CollectionUtils.isNotEmpty(cacheList) && cacheList.size() == 1) {
            // 1、循环台账明细，都放入数据，当前cacheList只有一条
            // 取第一条的信息抛出来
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
            // With several segments, the earliest segment's start is moved to a fixed early date,
            // so a change dated before the contract's first segment still finds prices. This also
            // changes the segment object held in contractAllMap, which later ledger entries share.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 1、循环台账明细，当前的取的是上一条明细的日期对应日期范围的合同信息。
            try {
                // 台账第一条之前，合同的信息
                cacheList.get(0).setStartDate(dateFormat.parse("2000-01-01 00:00:00"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Each change takes the prices of the latest segment that starts strictly before the
            // change date; segments are sorted ascending, so the last match in the inner loop
            // wins.
            for (int i = 0; i < parameterDetailList.size(); i++) {
                RentParameterDetailVO detailVO = parameterDetailList.get(i);
                RentRentalCacheVO conCacheVO = cacheList.get(0);
                if(0 == i) {
                    for(int k=0;k<cacheList.size();k++){
                        Date conStartDate = cacheList.get(k).getStartDate();
                        Date c1 = detailVO.getOperationDate();
                        // 当前台账的第一条日期大于合同数据的日期范围，就取合同数据的数据
                        if (c1.after(conStartDate)) {
                            conCacheVO = cacheList.get(k);
                        }
                    }
                    RentRentalCacheVO rstVo = new RentRentalCacheVO();
                    setRecordByRentType(conCacheVO, rstVo, rentType);
                    rstVo.setRentType(rentType);
                    rstVo.setParameterId(parameterVO.getId());
                    rstVo.setStartDate(detailVO.getOperationDate());
                    rstVo.setEquipmentState(detailVO.getEquipmentState());
                    rstVo.setParameterType(detailVO.getSourceType());
                    newResultList.add(rstVo);
                } else {
                    // For later changes, each segment that starts after the previous change but
                    // before this one also opens an interval at its own start with the previous
                    // change's state, so a price change between two ledger changes splits that
                    // span.
                    RentParameterDetailVO detailVOLast = parameterDetailList.get(i-1);
                    // 从上一条的台账信息取合同的信息
                    for(int k=0;k<cacheList.size();k++){
                        Date conStartDate = cacheList.get(k).getStartDate();
                        Date c1 = detailVO.getOperationDate();
                        Date c2 = detailVOLast.getOperationDate();
                        // 当前台账的第一条日期大于合同数据的日期范围，就取合同数据的数据
                        if (c1.after(conStartDate)) {
                            conCacheVO = cacheList.get(k);
                            // 当前台账的上一条日期早于合同的开始时间，生成一天的数据。因为合同无法完全覆盖台账信息
                            if (c2.before(conStartDate)) {
                                RentRentalCacheVO rstVo = new RentRentalCacheVO();
                                setRecordByRentType(cacheList.get(k), rstVo, rentType);
                                rstVo.setRentType(rentType);
                                rstVo.setParameterId(parameterVO.getId());
                                rstVo.setStartDate(cacheList.get(k).getStartDate());
                                rstVo.setEquipmentState(detailVOLast.getEquipmentState());
                                // Rows opened at a segment boundary get parameterType "-1" in
                                // place of a ledger source type.
                                rstVo.setParameterType("-1");
                                newResultList.add(rstVo);
                            }
                        }
                    }
                    // 从符合条件的数据中取最后一条符合条件的,因为如果合同的台账信息已经退场了，后面的台账停用就不用取了
                    RentRentalCacheVO rstVo = new RentRentalCacheVO();
                    // The row for the change itself carries the latest matching segment's prices.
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
        // 2、处理时间，都放到了时间列表里，开始时间就是当前的时间，结束时间是下一条时间-1天
        if(CollectionUtils.isNotEmpty(newResultList)) {
            // 跳过第一条数据
            for (int i = 1; i < newResultList.size(); i++) {
                // Step 2 closes each row on the day before the next row starts. The last row is
                // never emitted and only supplies the end of the row before it, which keeps that
                // date without the minus one. Example: 启用 on the 1st, 停用 on the 11th and a closing
                // entry on the 30th give 1st–10th 启用 and 11th–30th 停用.
                RentRentalCacheVO detailVOLast = newResultList.get(i-1);
                RentRentalCacheVO detailVO = newResultList.get(i);
                if(i == newResultList.size()-1) {
                    // 结束时间取合同备案的结束时间
                    detailVOLast.setEndDate(detailVO.getStartDate());
                } else {
                    detailVOLast.setEndDate(daySubOne(detailVO.getStartDate()));
                }
                // Rows whose end falls before their start, as when two rows start on the same day,
                // are dropped.
                if(!detailVOLast.getEndDate().before(detailVOLast.getStartDate())) {
                    resultList2.add(detailVOLast);
                }
            }
        }
        // 根据结算日拆分租金计算期，月租金标准表格
        resultList2 = packResultCacheVo(resultList2, monthSettlement);
        // Intervals are split at the settlement day before being appended to the caller's list,
        // which gathers rows for all ledger entries of this rent type.
        resultList.addAll(resultList2);
        logger.info("租赁方式：{}，组装结果：{}", rentType, JSONObject.toJSONString(resultList));
    }

    /**
     * 判断两段是否不能合并；状态和单价都相同时把vo2的结束日期并入vo1并返回false
     * @param vo1
     * @param vo2
     * @return
     */
    private boolean checkCacheVoIsMerge(RentRentalCacheVO vo1, RentRentalCacheVO vo2){
        // Returns true when the two intervals must stay separate: different states, an unknown
        // rent type, or different prices for the state. Otherwise vo1 takes over vo2's end date
        // and false is returned, so the caller drops vo2.
        if(!vo1.getEquipmentState().equals(vo2.getEquipmentState())){
            return true;
        }
        BigDecimal price1;
        BigDecimal price2;
        // Day and month types compare the running price for 启用 and the stop price for any other
        // state; quantities compare only the quantities price.
        if(RENT_TYPE_DAY.equals(vo1.getRentType())) {
            if(RentEquipmentStateEnum.启用.getCode().equals(vo1.getEquipmentState())){
                price1 = vo1.getRentDayRecord().getDayRentPrice();
                price2 = vo2.getRentDayRecord().getDayRentPrice();
            } else {
                price1 = vo1.getRentDayRecord().getStopRentPrice();
                price2 = vo2.getRentDayRecord().getStopRentPrice();
            }
        } else if(RENT_TYPE_MONTH.equals(vo1.getRentType())) {
            if(RentEquipmentStateEnum.启用.getCode().equals(vo1.getEquipmentState())){
                price1 = vo1.getRentMonthRecord().getMonthRentPrice();
                price2 = vo2.getRentMonthRecord().getMonthRentPrice();
            } else {
                price1 = vo1.getRentMonthRecord().getStopRentPrice();
                price2 = vo2.getRentMonthRecord().getStopRentPrice();
            }
        } else if(RENT_TYPE_QUANTITIES.equals(vo1.getRentType())) {
            price1 = vo1.getRentQuantitiesRecord().getQuantitiesPrice();
            price2 = vo2.getRentQuantitiesRecord().getQuantitiesPrice();
        } else {
            return true;
        }
        // BigDecimal.equals also compares scale, so 100.0 and 100.00 count as different prices and
        // the intervals stay apart.
        if(price1.equals(price2)) {
            vo1.setEndDate(vo2.getEndDate());
        } else {
            return true;
        }
        return false;
    }

    /**
     * 最终组装结果cacheVo时，按照结算时间，再来处理日期数据
     * @param resultList
     * @param monthSettlement
     * @return
     */
    private List<RentRentalCacheVO> packResultCacheVo(List<RentRentalCacheVO> resultList, String monthSettlement){
        // 按照月结日，分开数据
        List<RentRentalCacheVO> rtnList = new ArrayList<>();
        // Only month-rent intervals are split; day and quantities intervals pass through
        // unchanged, and the result is sorted by start date.
        for(RentRentalCacheVO vo: resultList){
            if(RENT_TYPE_MONTH.equals(vo.getRentType())){
                // 月租金方式，并且时间跨过月，需要处理。
                Date startBeginDate = monthDay(vo.getStartDate(), monthSettlement);
                // Three settlement days frame the split: startBeginDate in the start's month,
                // startEndDate in the month after, and endBeginDate in the end's month.
                Date startEndDate = monthDay(monthAddOne(vo.getStartDate()), monthSettlement);
                Date endBeginDate = monthDay(vo.getEndDate(), monthSettlement);
                monthDay(monthAddOne(vo.getEndDate()), monthSettlement);
                // 处理开始时间在上个月
                if(!vo.getStartDate().after(startBeginDate)) {
                    // 结束时间也小于开始时间。不用处理，直接存入list
                    if (!vo.getEndDate().after(startBeginDate)) {
                        // Start and end both on or before this month's settlement day: the
                        // interval lies within one settlement period and is kept whole.
                        rtnList.add(vo);
                        // 结束时间在开始时间和下个月结束时间之间, 拆两段。结束时间大于结算日，跨下个月了需要拆分
                    } else if (!vo.getEndDate().before(startBeginDate) && !vo.getEndDate().after(startEndDate)) {
                        // 开始时间-上个月结算日; 上个月结算日-结束时间
                        setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                        // End after the settlement day but no later than next month's: two pieces,
                        // from start to the settlement day and from the day after it to the end.
                        setRstValue(dayAddOne(startBeginDate), vo.getEndDate(), vo, rtnList);
                        // 拆三段。 开始时间到这个月结算日，这个月结算日dayAddOne-月结时间。月结时间到结束时间
                    } else if (!vo.getEndDate().before(startEndDate) && !vo.getEndDate().after(endBeginDate)) {
                        // End up to the end month's settlement day: a head up to the first
                        // settlement day, one middle block, and a tail after the last settlement
                        // day before the end. Example with day 25: the 10th of one month to the
                        // 5th two months later gives 10th–25th, 26th–25th of the next month and
                        // 26th–5th.
                        setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                        // endUpDate is the settlement day in the month before the end's month; the
                        // middle block stretches to it only when it lies past startEndDate.
                        Date endUpDate = monthDay(calculationMonth(vo.getEndDate(), -1), monthSettlement);
                        Date ed;
                        // 月结时间大于这个月的结算日
                        if (endUpDate.after(startEndDate)) {
                            setRstValue(dayAddOne(startBeginDate), endUpDate, vo, rtnList);
                            ed = endUpDate;
                        } else {
                            setRstValue(dayAddOne(startBeginDate), startEndDate, vo, rtnList);
                            ed = startEndDate;
                        }
                        // The tail always starts the day after the middle block ends, so the
                        // pieces neither overlap nor leave a gap.
                        setRstValue(dayAddOne(ed), vo.getEndDate(), vo, rtnList);
                        // 拆三段。开始时间到月结日；月结日+1到上个月结算日；上个月结算日到结束时间，如果上个月结算日比这个月结算日早，拆两段
                    } else if (!vo.getEndDate().before(startEndDate)  && !vo.getEndDate().before(endBeginDate)){
                        // End on or after both next month's and the end month's settlement day: a
                        // head, a middle block up to endBeginDate when that is not before
                        // startEndDate, and a tail from the day after endBeginDate.
                        setRstValue(vo.getStartDate(), startBeginDate, vo, rtnList);
                        // 如果月结日跨月，后移后比这个月的结算日还早
                        if(!endBeginDate.before(startEndDate)){
                            setRstValue(dayAddOne(startBeginDate), endBeginDate, vo, rtnList);
                        }
                        setRstValue(dayAddOne(endBeginDate), vo.getEndDate(), vo, rtnList);
                    } else {
                        // 以上都不满足，那结束时间小于上个月结算日，不用处理
                        rtnList.add(vo);
                    }
                // 开始时间大于上个月结算日，结束时间小于这个月结算日。不处理。
                    // 开始时间在上个月结算日和这个月结算日之间
                } else if(vo.getStartDate().after(startBeginDate)) {
                    // Start after this month's settlement day and end no later than next month's:
                    // one settlement period, kept whole.
                    if (!vo.getEndDate().after(startEndDate)) {
                        // 结束时间也在之间，不用处理
                        rtnList.add(vo);
                        // 月结时间在开始时间和月结时间之间
                    } else if (!vo.getEndDate().before(startEndDate) && !vo.getEndDate().after(endBeginDate)) {
                        // 拆两段。 开始时间到月结日；月结日+1到上个月结算日
                        setRstValue(vo.getStartDate(), startEndDate, vo, rtnList);
                        // Same middle-block rule as above, but the head ends at next month's
                        // settlement day because the start already lies past this month's.
                        Date endUpDate = monthDay(calculationMonth(vo.getEndDate(), -1), monthSettlement);
                        Date ed;
                        // 月结时间大于这个月的结算日
                        if (endUpDate.after(startEndDate)) {
                            setRstValue(dayAddOne(startEndDate), endUpDate, vo, rtnList);
                            ed = endUpDate;
                        } else {
                            // With no later settlement day there is no middle block, and the tail
                            // starts the day after startEndDate.
                            ed = startEndDate;
                        }
                        setRstValue(dayAddOne(ed), vo.getEndDate(), vo, rtnList);
                        // 拆三段。开始时间到月结日；月结日+1到上个月结算日；上个月结算日到结束时间，如果上个月结算日比这个月结算日早，拆两段
                    } else if (!vo.getEndDate().before(startEndDate)  && !vo.getEndDate().before(endBeginDate)){
                        // End on or after the end month's settlement day: a head to next month's
                        // settlement day, a middle block to endBeginDate when that is later, and a
                        // tail after it.
                        setRstValue(vo.getStartDate(), startEndDate, vo, rtnList);
                        if(endBeginDate.after(startEndDate)){
                            setRstValue(dayAddOne(startEndDate), endBeginDate, vo, rtnList);
                        }
                        setRstValue(dayAddOne(endBeginDate), vo.getEndDate(), vo, rtnList);
                    } else {
                        // 以上都不满足，那结束时间小于上个月结算日，不用处理
                        rtnList.add(vo);
                    }
                } else {
                    rtnList.add(vo);
                }
            } else {
                rtnList.add(vo);
            }
        }
        // Pieces from different source intervals end up in one list ordered by start; equal starts
        // keep their insertion order.
        rtnList.sort(Comparator.comparing(RentRentalCacheVO::getStartDate));
        return rtnList;
    }

    /**
     * Creates one piece of a split interval with the given start and end, copying state, rent
     * type, ledger id, parameter type and the month price record. Day and quantities records are
     * not copied, and packResultCacheVo calls it only for month intervals.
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
     * 按租赁方式复制对应的合同明细记录
     * @param cacheVO
     * @param rstVo
     * @param rentType
     */
    private void setRecordByRentType(RentRentalCacheVO cacheVO, RentRentalCacheVO rstVo, Integer rentType){
        // Copies only the record for the given type, so later pricing code finds the record
        // matching rentType; an unknown type copies nothing.
        if(RENT_TYPE_DAY.equals(rentType)) {
            rstVo.setRentDayRecord(cacheVO.getRentDayRecord());
        } else if(RENT_TYPE_MONTH.equals(rentType)) {
            rstVo.setRentMonthRecord(cacheVO.getRentMonthRecord());
        } else if(RENT_TYPE_QUANTITIES.equals(rentType)) {
            rstVo.setRentQuantitiesRecord(cacheVO.getRentQuantitiesRecord());
        }
    }

    /**
     * 查询合同信息，合同的变更记录信息。获取最新的合同主表信息，数据，将合同依照变更记录拆分成多份-按租赁方式和设备id进行分组
     * @param contractId
     * @param contractEntity
     * @param endDate
     * @return
     */
    private Map<Integer, Map<Long, List<RentRentalCacheVO>>> getContractRecord(Long contractId, RentContractEntity contractEntity, Date endDate){
        // Cuts the contract's timeline into price segments. Change records dated up to the end
        // date are read in order, and each covers from the previous change to the day before its
        // own change date, using the prices it holds. The first record's signed date opens the
        // first segment. The current contract terms cover from the last change date to the end
        // date, and segments are grouped by rent type, then by equipment id.
        Map<Integer, Map<Long, List<RentRentalCacheVO>>> rtnMap = new HashMap<>();
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // 获取小于计算日期的合同变更日志信息
        queryParam.getParams().put("changeDate", new Parameter("le", endDate));
        // Ascending order is required, because each segment starts where the previous record's
        // change date left off.
        queryParam.getOrderMap().put("changeDate", "asc");
        List<RentContractRecordEntity> recordList = contractRecordService.queryList(queryParam, false);
        // With no change records, the current terms cover everything from the signed date to the
        // end date.
        if(CollectionUtils.isEmpty(recordList)){
            // 合同的计算开始日期一定是合同中日期
            packContractMap(contractEntity, rtnMap, contractEntity.getSignedDate(), endDate);
            logger.info("合同未查询到变更记录，返回信息：{}", JSONObject.toJSONString(rtnMap));
            return rtnMap;
        }
        // Price rows of all records are loaded in three queries and grouped by record id, instead
        // of one query per record.
        List<Long> recordIdList = recordList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryParam detailParam = new QueryParam();
        detailParam.getParams().put("recordId", new Parameter("in", recordIdList));
        List<RentDayRecordEntity> dayRecordEntityList = dayRecordService.queryList(detailParam, false);
        List<RentMonthRecordEntity> monthRecordEntityList = monthRecordService.queryList(detailParam, false);
        List<RentQuantitiesRecordEntity> quantitiesRecordEntityList = quantitiesRecordService.queryList(detailParam, false);
        Map<Long, List<RentDayRecordEntity>> dayMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(dayRecordEntityList)){
            for(RentDayRecordEntity dayRecordEntity: dayRecordEntityList){
                if(dayMap.containsKey(dayRecordEntity.getRecordId())) {
                    dayMap.get(dayRecordEntity.getRecordId()).add(dayRecordEntity);
                } else {
                    List<RentDayRecordEntity> packList = new ArrayList<>();
                    packList.add(dayRecordEntity);
                    dayMap.put(dayRecordEntity.getRecordId(), packList);
                }
            }
        }
        Map<Long, List<RentMonthRecordEntity>> monthMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(monthRecordEntityList)){
            for(RentMonthRecordEntity monthRecordEntity: monthRecordEntityList){
                if(monthMap.containsKey(monthRecordEntity.getRecordId())) {
                    monthMap.get(monthRecordEntity.getRecordId()).add(monthRecordEntity);
                } else {
                    List<RentMonthRecordEntity> packList = new ArrayList<>();
                    packList.add(monthRecordEntity);
                    monthMap.put(monthRecordEntity.getRecordId(), packList);
                }
            }
        }
        Map<Long, List<RentQuantitiesRecordEntity>> quantitiesMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(quantitiesRecordEntityList)){
            for(RentQuantitiesRecordEntity quantitiesRecordEntity: quantitiesRecordEntityList){
                if(quantitiesMap.containsKey(quantitiesRecordEntity.getRecordId())) {
                    quantitiesMap.get(quantitiesRecordEntity.getRecordId()).add(quantitiesRecordEntity);
                } else {
                    List<RentQuantitiesRecordEntity> packList = new ArrayList<>();
                    packList.add(quantitiesRecordEntity);
                    quantitiesMap.put(quantitiesRecordEntity.getRecordId(), packList);
                }
            }
        }
        Date startDate = null;
        Date recordEndDate = null;
        for(int i=0; i<recordList.size(); i++){
            RentContractRecordEntity recordEntity = recordList.get(i);
            recordEntity.setRentDayDetailedList(dayMap.get(recordEntity.getId()));
            recordEntity.setRentMonthDetailedList(monthMap.get(recordEntity.getId()));
            recordEntity.setRentQuantitiesDetailedList(quantitiesMap.get(recordEntity.getId()));
            // The first record's signed date opens the first segment.
            if(startDate == null) {
                startDate = recordEntity.getSignedDate();
            }
            recordEndDate = recordEntity.getChangeDate();
            // A record whose change date lies before the current start is skipped and does not
            // move the start forward.
            if(startDate.after(recordEndDate)){
                continue;
            }
            if(CollectionUtils.isNotEmpty(recordEntity.getRentDayDetailedList())){
                Map<Long, List<RentRentalCacheVO>> recordDayMap = rtnMap.get(RENT_TYPE_DAY);
                if(recordDayMap == null) {
                    recordDayMap = new HashMap<>();
                }
                for(RentDayRecordEntity detailEntity: recordEntity.getRentDayDetailedList()){
                    RentRentalCacheVO cacheVO = new RentRentalCacheVO();
                    cacheVO.setRentType(RENT_TYPE_DAY);
                    cacheVO.setEquipmentId(detailEntity.getEquipmentId());
                    // Example: signed on day S with changes on C1 and C2 gives S to C1-1 with the
                    // first record's prices, C1 to C2-1 with the second's, and C2 to the end date
                    // with the current contract's, the last added by packContractMap.
                    cacheVO.setStartDate(startDate);
                    cacheVO.setEndDate(daySubOne(recordEndDate));
                    // contractType 1 marks a segment built from a change record, while
                    // packContractMap uses 0 for the current contract.
                    cacheVO.setContractType(1);
                    cacheVO.setRentDayRecord(BeanMapper.map(detailEntity, RentDayRecordVO.class));
                    packCacheMap(cacheVO, recordDayMap);
                }
                rtnMap.put(RENT_TYPE_DAY, recordDayMap);
            }
            if(CollectionUtils.isNotEmpty(recordEntity.getRentMonthDetailedList())){
                Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_MONTH);
                if(detailMap == null) {
                    detailMap = new HashMap<>();
                }
                for(RentMonthRecordEntity detailEntity: recordEntity.getRentMonthDetailedList()){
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
            if(CollectionUtils.isNotEmpty(recordEntity.getRentQuantitiesDetailedList())){
                Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_QUANTITIES);
                if(detailMap == null) {
                    detailMap = new HashMap<>();
                }
                for(RentQuantitiesRecordEntity detailEntity: recordEntity.getRentQuantitiesDetailedList()){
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
            // The next record's segment begins on this record's change date.
            startDate = recordEntity.getChangeDate();
        }
        // recordEndDate holds the last record's change date here, so the current terms start on
        // that day.
        packContractMap(contractEntity, rtnMap, recordEndDate, endDate);
        logger.info("处理合同信息结束，处理结果：{}", JSONObject.toJSONString(rtnMap));
        return rtnMap;
    }

    /**
     * Appends the segment to its equipment id's list in the given map, creating the list on first
     * use, so one equipment may hold several segments of one rent type.
     */
    private void packCacheMap(RentRentalCacheVO cacheVO, Map<Long, List<RentRentalCacheVO>> map){
        if(map == null) {
            map = new HashMap<>();
        }
        if(map.containsKey(cacheVO.getEquipmentId())) {
            map.get(cacheVO.getEquipmentId()).add(cacheVO);
        } else {
            List<RentRentalCacheVO> packList = new ArrayList<>();
            packList.add(cacheVO);
            map.put(cacheVO.getEquipmentId(), packList);
        }
    }

    /**
     * 合同主表信息按租赁方式，设备ID进行分组
     * @param contractEntity
     * @param rtnMap
     * @param startDate
     * @param endDate
     */
    private void packContractMap(RentContractEntity contractEntity, Map<Integer, Map<Long, List<RentRentalCacheVO>>> rtnMap,
                                 Date startDate, Date endDate) {
        // Adds one segment per price row of the current contract, each from startDate to endDate,
        // merged into any map getContractRecord already holds for that rent type.
        if(CollectionUtils.isNotEmpty(contractEntity.getRentDayDetailedList())){
            Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_DAY);
            if(detailMap == null) {
                detailMap = new HashMap<>();
            }
            for(RentDayDetailedEntity detailedEntity: contractEntity.getRentDayDetailedList()){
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
        if(CollectionUtils.isNotEmpty(contractEntity.getRentMonthDetailedList())){
            Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_MONTH);
            if(detailMap == null) {
                detailMap = new HashMap<>();
            }
            for(RentMonthDetailedEntity detailedEntity: contractEntity.getRentMonthDetailedList()){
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
        if(CollectionUtils.isNotEmpty(contractEntity.getRentQuantitiesDetailedList())){
            Map<Long, List<RentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_QUANTITIES);
            if(detailMap == null) {
                detailMap = new HashMap<>();
            }
            for(RentQuantitiesDetailedEntity detailedEntity: contractEntity.getRentQuantitiesDetailedList()){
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
     * 计算金额：单价 × 天数（或月数） × 数量，单价为空时返回0
     * @param bigDecimal
     * @param days
     * @param nums
     * @return
     */
    private BigDecimal getMny(BigDecimal bigDecimal, Integer days, Integer nums) {
        // A null price gives zero, so a missing price does not fail the sums; otherwise the price
        // is multiplied by days and count as given, e.g. 90 × 10 × 1 = 900.
        if (bigDecimal == null) {
            return BigDecimal.ZERO;
        }
        return bigDecimal.multiply(new BigDecimal(days)).multiply(new BigDecimal(nums));
    }

    /**
     * Returns [whole months, leftover days] between two dates, read as local dates in the system
     * time zone. Years are folded into months, so 1 year, 2 months and 10 days comes back as {14,
     * 10}. An earlier toDate gives negative parts.
     */
    public int[] dayCompare(Date fromDate, Date toDate) {
        Instant instant = fromDate.toInstant();
        Instant instant1 = toDate.toInstant();
        ZoneId zoneId = ZoneId.systemDefault();
        // 获取LocalDate，按年月日计算两个日期之间相隔的整月数和剩余天数
        LocalDate one = instant.atZone(zoneId).toLocalDate();
        LocalDate two = instant1.atZone(zoneId).toLocalDate();
        int year = Period.between(one, two).getYears();
        int month = Period.between(one, two).getMonths();
        int day = Period.between(one, two).getDays();
        month = year * 12 + month;
        return new int[]{month, day};
    }

    /**
     * Only rowState "del" counts as deleted; null and every other value count as live rows.
     */
    private boolean isDetailDel(String rowState){
        return "del".equals(rowState);
    }

}
