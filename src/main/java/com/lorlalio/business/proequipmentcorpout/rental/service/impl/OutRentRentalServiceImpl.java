/*
 * Builds rental calculation bills for equipment rented out under a contract, and pushes their
 * detail amounts to the cost service. saveRental and pushCost persist bills the caller has filled
 * in. pushCost then runs costPush, which compares the bill's stored relation flag with one
 * recomputed from its detail rows to decide whether to save cost entries, delete them, or do
 * nothing. automaticRental computes a bill without saving it: getContractRecord turns the
 * contract's change history into price periods per rent type and equipment,
 * packParameterDetailAndContract2 cuts those periods by the equipment ledger's state changes, and
 * packResultCacheVo splits month intervals at the contract's monthly settlement day. The detail
 * builders then price each interval and setRentalValue totals them. The class keeps no mutable
 * state of its own; data flows through arguments and injected services, and several helpers change
 * the lists and objects passed to them in place.
 */
package com.lorlalio.business.proequipmentcorpout.rental.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractRecordEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentDayDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentDayRecordEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentMonthRecordEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesRecordEntity;
import com.lorlalio.business.proequipmentcorpout.contract.enums.RentalSettlementStateEnum;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractRecordService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentDayRecordService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentMonthRecordService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentQuantitiesRecordService;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentDayRecordVO;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentMonthRecordVO;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentQuantitiesRecordVO;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterService;
import com.lorlalio.business.proequipmentcorpout.outLedger.vo.OutRentParameterDetailVO;
import com.lorlalio.business.proequipmentcorpout.outLedger.vo.OutRentParameterVO;
import com.lorlalio.business.proequipmentcorpout.outrent.Enums.OutRentEquipmentStateEnum;
import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalDayEntity;
import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalEntity;
import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalMonthEntity;
import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalQuantitiesEntity;
import com.lorlalio.business.proequipmentcorpout.rental.mapper.OutRentRentalMapper;
import com.lorlalio.business.proequipmentcorpout.rental.service.IOutRentRentalDayService;
import com.lorlalio.business.proequipmentcorpout.rental.service.IOutRentRentalMonthService;
import com.lorlalio.business.proequipmentcorpout.rental.service.IOutRentRentalQuantitiesService;
import com.lorlalio.business.proequipmentcorpout.rental.service.IOutRentRentalService;
import com.lorlalio.business.proequipmentcorpout.rental.vo.OutRentRentalCacheVO;
import com.lorlalio.business.proequipmentcorpout.rental.vo.OutRentRentalVO;
import com.lorlalio.business.proequipmentcorpout.rental.vo.OutRentalSumVo;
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
 * Registered as the Spring bean "outRentRentalService"; the inherited BaseServiceImpl methods
 * reached through super (queryList, saveOrUpdate, selectById, update, removeByIds) act on
 * OutRentRentalEntity through OutRentRentalMapper.
 */
@Service("outRentRentalService")
public class OutRentRentalServiceImpl extends BaseServiceImpl<OutRentRentalMapper, OutRentRentalEntity> implements IOutRentRentalService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Rent type keys: they index the outer map built by getContractRecord and are matched against
	 * a ledger entry's meter rent type and an interval's rent type. Only "day" and "month" lead to
	 * rows in automaticRental, while the quantities key is used by getContractRecord,
	 * packContractMap, checkCacheVoIsMerge and setRecordByRentType.
	 */
	private static final String RENT_TYPE_DAY = "day";
	private static final String RENT_TYPE_MONTH = "month";
	private static final String RENT_TYPE_QUANTITIES = "engineering";

	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private ICostDetailApi costDetailApi;
	@Autowired
	private SessionManager sessionManager;
	/**
	 * Supplies the equipment ledgers of a contract, each carrying the dated state-change records
	 * that automaticRental cuts the price periods with.
	 */
	@Autowired
	private IOutRentParameterService parameterService;
	@Autowired
	private IOutRentContractService contractService;
	/**
	 * This service and the three record services below provide the historical price snapshots that
	 * getContractRecord turns into price periods, one snapshot per contract change.
	 */
	@Autowired
	private IOutRentContractRecordService contractRecordService;
	@Autowired
	private IOutRentDayRecordService dayRecordService;
	@Autowired
	private IOutRentMonthRecordService monthRecordService;
	@Autowired
	private IOutRentQuantitiesRecordService quantitiesRecordService;
	/**
	 * The two use record services are read only by setQuantitiesByUseRecord, which builds
	 * quantities-rent rows from billed workloads.
	 */
	@Autowired
	private IUseRecordService useRecordService;
	@Autowired
	private IUseRecordSubService useRecordSubService;
	@Autowired
	private IOutRentRentalDayService outRentRentalDayService;
	@Autowired
	private IOutRentRentalMonthService outRentRentalMonthService;
	@Autowired
	private IOutRentRentalQuantitiesService outRentRentalQuantitiesService;


	/**
	 * Persists a bill the caller has assembled. At least one of the day, month or quantities lists
	 * must be non-empty, and the duplicate check counts every bill of the contract whose state is
	 * neither committed nor passed. A new bill (id null or 0) gets a generated bill code. Every
	 * save, edits included, resets the settlement state to RentalSettlementStateEnum.未结算 before
	 * saveOrUpdate, and the saved entity is mapped back to a VO.
	 */
	@Override
	public OutRentRentalVO saveRental(OutRentRentalVO vo) {

		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("contractId", new Parameter("eq", vo.getContractId()));
		queryParam.getParams().put("billState", new Parameter("not_in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode())));
		// On an update the bill's own id is excluded, so re-saving the one pending bill does not
		// trip the duplicate check against itself; for a new bill every pending bill of the
		// contract counts.
		if(null != vo.getId()){
			queryParam.getParams().put("id", new Parameter("ne", vo.getId()));
		}

		// Checked before the duplicate query runs, so a bill with no detail rows is refused
		// without a database read.
		if (CollectionUtils.isEmpty(vo.getRentRentalDayList())
				&& CollectionUtils.isEmpty(vo.getRentRentalMonthList())
				&& CollectionUtils.isEmpty(vo.getRentRentalQuantitiesList())){
			throw new BusinessException("子表不能为空！");
		}
		//合同只能存在一条未生效的租金计算单
		List<OutRentRentalEntity> checkList = super.queryList(queryParam,false);
		if(CollectionUtils.isNotEmpty(checkList)){
			throw new BusinessException("存在未生效的租金计算单，无法新增！");
		}

		// The org code is looked up only when it is blank and a parent org id is present; an
		// unsuccessful org response leaves the code blank and the save continues.
		if(StringUtils.isEmpty(vo.getParentOrgCode()) && vo.getParentOrgId() != null){
			CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(vo.getParentOrgId());
			if(orgResponse.isSuccess()){
				OrgVO orgVO = orgResponse.getData();
				vo.setParentOrgCode(orgVO.getCode());
			}
		}
		OutRentRentalEntity entity = BeanMapper.map(vo, OutRentRentalEntity.class);

		if (entity.getId() == null || entity.getId() == 0) {
			// A failed bill code response aborts the save with a BusinessException before anything
			// is written; an existing bill with a non-zero id skips this block and keeps its code.
			BillCodeParam billCodeParam = BillCodeParam.build("OUT_RENTCORP_RENTAL", InvocationInfoProxy.getTenantid(), vo);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());

		}

		entity.setSettlementState(RentalSettlementStateEnum.未结算.getCode());


		super.saveOrUpdate(entity, false);

		return BeanMapper.map(entity, OutRentRentalVO.class);
	}

	/**
	 * Sets one settlement state on several bills. An empty or null id list returns false without
	 * validating the state; otherwise an unknown state code throws. Ids that match no row are
	 * skipped, and false is returned when none match; with at least one match the result is that
	 * of saveOrUpdateBatch. Example: ids [1, 2] where only bill 1 exists updates bill 1 and
	 * returns the batch result.
	 */
	@Override
	public boolean updateRentalSettlementState(List<Long> ids, Integer state) {
		logger.info("修改租金计算单据状态，单据id：{}，修改状态：{}", JSONObject.toJSONString(ids), state);
		if(CollectionUtils.isNotEmpty(ids)){
			if (null == RentalSettlementStateEnum.getEnumByCode(state)) {
				throw new BusinessException("结算标志不正确，请检查结算标志");
			}
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("id", new Parameter("in", ids));
			List<OutRentRentalEntity> saveEntityList = super.queryList(queryParam, false);
			if(CollectionUtils.isEmpty(saveEntityList)){
				return false;
			}else{
				for (OutRentRentalEntity entity : saveEntityList) {
					entity.setSettlementState(state);
				}
				return super.saveOrUpdateBatch(saveEntityList);
			}
		}
		return false;
	}

	/**
	 * Reloads the stored bill by id, then replaces each of its detail lists with the caller's list
	 * only when the caller sent a non-empty one. The bill is saved first and costPush then works
	 * from this in-memory entity, so the cost entries are built from the lists the caller sent.
	 * The response carries the entity after costPush has set its new relation flag.
	 */
	@Override
	public CommonResponse<OutRentRentalVO> pushCost(OutRentRentalVO outRentRentalVO) {

		OutRentRentalEntity entity = super.selectById(outRentRentalVO.getId());
		if(CollectionUtils.isNotEmpty(outRentRentalVO.getRentRentalDayList())){
			List<OutRentRentalDayEntity> dayEntities = BeanMapper.mapList(outRentRentalVO.getRentRentalDayList(), OutRentRentalDayEntity.class);
			entity.setRentRentalDayList(dayEntities);
		}
		if(CollectionUtils.isNotEmpty(outRentRentalVO.getRentRentalMonthList())){
			List<OutRentRentalMonthEntity> monthEntities = BeanMapper.mapList(outRentRentalVO.getRentRentalMonthList(), OutRentRentalMonthEntity.class);
			entity.setRentRentalMonthList(monthEntities);
		}
		if(CollectionUtils.isNotEmpty(outRentRentalVO.getRentRentalQuantitiesList())){
			List<OutRentRentalQuantitiesEntity> quantitiesEntities = BeanMapper.mapList(outRentRentalVO.getRentRentalQuantitiesList(), OutRentRentalQuantitiesEntity.class);
			entity.setRentRentalQuantitiesList(quantitiesEntities);
		}
		super.saveOrUpdate(entity,false);
		costPush(entity);
		return CommonResponse.success(BeanMapper.map(entity,OutRentRentalVO.class));
	}

	/**
	 * 推送实际成本
	 */
	@Override
	public void costPush(OutRentRentalEntity entity) {
		//推送实际成本
		logger.info("租金计算开始推送实际成本costPush");

		// The new relation flag starts as "1" and drops to "0" as soon as any day, month or
		// quantities row lacks a subject id or a WBS id; each loop stops at its first such row,
		// and later loops can only leave the flag at "0". Example: two complete day rows plus one
		// month row without a WBS id give "0".
		List<OutRentRentalDayEntity> dayList = entity.getRentRentalDayList();
		List<OutRentRentalMonthEntity> monthList = entity.getRentRentalMonthList();
		List<OutRentRentalQuantitiesEntity> quantitiesList = entity.getRentRentalQuantitiesList();

		// 如果子表明细所有科目和wbs都选择了，那么关联标识=1，否则就是0
		String newRelationFlag = "1";
		if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(dayList)) {
			for (OutRentRentalDayEntity detailEntity : dayList) {
				if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
					newRelationFlag = "0";
					break;
				}
			}
		}
		if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(monthList)) {
			for (OutRentRentalMonthEntity detailEntity : monthList) {
				if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
					newRelationFlag = "0";
					break;
				}
			}
		}

		if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(quantitiesList)) {
			for (OutRentRentalQuantitiesEntity detailEntity : quantitiesList) {
				if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
					newRelationFlag = "0";
					break;
				}
			}
		}

		//如果都没有，那么就是0
		if(ListUtil.isEmpty(dayList) && ListUtil.isEmpty(monthList) && ListUtil.isEmpty(quantitiesList)){
			// Without this reset a bill with no detail rows at all would keep the initial "1",
			// since none of the loops above would run.
			newRelationFlag = "0";
		}


		// The stored flag and the new one select the action: "1" to "1" re-sends all entries
		// through saveCost, "1" to "0" deletes the bill's entries by its id, "0" to "1" sends
		// entries for the first time, and "0" to "0" sends nothing. Any other stored value,
		// including null, matches neither branch, so only the flag update below runs.
		String oldRelationFlag = entity.getRelationFlag();

		if ("1".equals(oldRelationFlag)) {
			if ("1".equals(newRelationFlag)) {
				// 修改成本中心
				saveCost(entity);
			}
			if (!"1".equals(newRelationFlag)) {
				// 原先标识为是，新的标识为否，就是绑定的科目或者wbs改为了空，需要删除之前的数据
				logger.info("删除成本中心之前的数据-租金计算Id---{}", entity.getId());
				// A failed delete throws with the remote message, so the relation flag update
				// below does not run.
				CommonResponse<String> commonResponse = costDetailApi.deleteSubject(entity.getId());
				logger.info("结果" + JSONObject.toJSONString(commonResponse));
				if (!commonResponse.isSuccess()) {
					throw new BusinessException(commonResponse.getMsg());
				}
			}
		}


		if ("0".equals(oldRelationFlag)) {
			if ("1".equals(newRelationFlag)) {
				// 新增成本中心
				saveCost(entity);
			}
		}

		// The flag is set on the in-memory entity too, so the VO that pushCost returns shows the
		// new value.
		entity.setRelationFlag(newRelationFlag);

		// Only the relation flag column of this one bill is updated, leaving the other columns
		// saved by pushCost as they are.
		LambdaUpdateWrapper<OutRentRentalEntity> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.in(OutRentRentalEntity::getId, entity.getId());
		// 修改关联标识
		updateWrapper.set(OutRentRentalEntity::getRelationFlag, newRelationFlag);
		super.update(updateWrapper);

	}


	/**
	 * Maps every day, month and quantities row to a CostDetailVO and sends the whole list in one
	 * saveSubject call. Each entry takes its amounts from the row's own tax-inclusive and
	 * tax-exclusive totals and a source tab type naming its table, while the bill-level fields are
	 * filled in the second loop. A failed save throws with the remote message, which aborts
	 * costPush before the relation flag is written.
	 */
	private void saveCost(OutRentRentalEntity entity) {
		List<CostDetailVO> costDetailVOList = new ArrayList<>();
		List<OutRentRentalDayEntity> dayList = entity.getRentRentalDayList();
		List<OutRentRentalMonthEntity> monthList = entity.getRentRentalMonthList();
		List<OutRentRentalQuantitiesEntity> quantitiesList = entity.getRentRentalQuantitiesList();

		if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(dayList)){
			for (OutRentRentalDayEntity detailEntity : dayList) {
				// BeanMapper copies the matching fields of the detail row; the row id is also
				// placed in sourceDetailId, which keeps the link to the row once the entry's own
				// id is cleared further down.
				CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
				costDetailVO.setSourceDetailId(detailEntity.getId());
				costDetailVO.setHappenTaxMny(detailEntity.getRentDayTaxMny());
				costDetailVO.setHappenMny(detailEntity.getRentDayMny());
				costDetailVO.setSourceTabType("RE_EQ_ZJ_DAY");
				costDetailVO.setProjectId(entity.getProjectId());
				costDetailVOList.add(costDetailVO);
			}
		}
		if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(monthList)){
			for(OutRentRentalMonthEntity detailEntity : monthList){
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
			for(OutRentRentalQuantitiesEntity detailEntity : quantitiesList){
				CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
				costDetailVO.setSourceDetailId(detailEntity.getId());
				costDetailVO.setHappenTaxMny(detailEntity.getRentQuantitiesTaxMny());
				costDetailVO.setHappenMny(detailEntity.getRentQuantitiesMny());
				costDetailVO.setSourceTabType("RE_EQ_ZJ_QUANTITIES");
				costDetailVO.setProjectId(entity.getProjectId());
				costDetailVOList.add(costDetailVO);
			}
		}
		if(CollectionUtils.isNotEmpty(costDetailVOList)){
			// The link stored on each entry opens the manual card page by default and the
			// automatic card page when rentalType is "1", the value automaticRental gives new
			// bills.
			String url = "/ejc-proequipmentcorp-frontend/#/rentalList/card?id=" + entity.getId();
			if("1".equals(entity.getRentalType())){
				url="/ejc-proequipmentcorp-frontend/#/rentalList/automaticCard?id=" + entity.getId();
			}
			for(CostDetailVO costDetailVO : costDetailVOList){
				costDetailVO.setSourceBillCode(entity.getBillCode());
				costDetailVO.setSourceBillName(SourceTypeEnum.设备租金计算.getTypeName());
				costDetailVO.setSourceBillUrl(url);
				costDetailVO.setSourceId(entity.getId());
				costDetailVO.setHappenDate(entity.getRentalDate());
				costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
				// Clearing the id drops the detail row id that BeanMapper copied, so the entry is
				// not sent under the row's own id.
				costDetailVO.setId(null);
				costDetailVO.setSourceType("TEMP_EQ_ZJ");
				costDetailVO.setProjectId(entity.getProjectId());
			}
		}

		// costPush calls this only when the new flag is "1", which requires at least one detail
		// row, so on that path the list is non-empty and the call is made.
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
	public void delRental(List<OutRentRentalVO> vos) {
		// A null or empty list returns without a delete call; otherwise the bills are removed by
		// the ids taken from the VOs.
		if (CollectionUtils.isEmpty(vos)) {
			return;
		}
		super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
	}

	/**
	 * Sums the tax-inclusive and tax-exclusive totals of the contract's committed and passed
	 * bills, the complement of the states saveRental's duplicate check looks at. With no such bill
	 * the returned VO's totals are left unset rather than zero. Example: two bills with totals
	 * 100/113 and 50/56.5 give 150 and 169.5.
	 */
	@Override
	public OutRentalSumVo queryRentalMnyByContractId(Long contractId) {
		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("contractId", new Parameter("eq", contractId));
		queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
		List<OutRentRentalEntity> list = super.queryList(queryParam, false);
		BigDecimal sumRentalTaxMny = BigDecimal.ZERO;
		BigDecimal sumRentalMny = BigDecimal.ZERO;
		OutRentalSumVo vo = new OutRentalSumVo();
		if (CollectionUtils.isEmpty(list)) {
			return vo;
		}
		for (OutRentRentalEntity entity : list) {
			sumRentalTaxMny = sumRentalTaxMny.add(entity.getRentTotalTaxMny());
			sumRentalMny = sumRentalMny.add(entity.getRentTotalMny());
		}
		vo.setTotalMny(sumRentalMny);
		vo.setTotalTaxMny(sumRentalTaxMny);
		return vo;
	}

	@Override
	public OutRentRentalVO automaticRental(OutRentRentalVO vo) {
		// Both the contract id and the calculation date are required; the date becomes the end of
		// the current-price period built below and the bill's rental date.
		if(vo == null || vo.getContractId() == null){
			throw new BusinessException("合同信息不能为空");
		}
		if(vo.getRentalDate() == null){
			throw new BusinessException("租金计算日期不能为空");
		}
		Long contractId = vo.getContractId();
		Date endDate = vo.getRentalDate();

		logger.info("开始租金自动计算，合同id：{}，租金计算日期：{}。>>>>>>>>>>>>>>>>>>>>>>>>>>", contractId, endDate);

		logger.info(">>>>查询已入场设备台账信息start");
		//第一步:查询合同下已入场的入场台账信息
		List<OutRentParameterVO> rentParameterList = parameterService.getRentParameterByContractId(contractId, vo.getId(), endDate);
		// Ledger entries by id, used after pricing to copy each ledger's factory code and
		// property-right company onto the rows whose sourceId holds that ledger id.
		Map<Long, OutRentParameterVO> rentParameterVOMap = new HashMap<>();
		if(CollectionUtils.isEmpty(rentParameterList)){
			throw new BusinessException("未查询到当前合同下设备验收信息");
		}
		logger.info("<<<<查询已入场设备台账信息end，查询结果：{}",JSONObject.toJSONString(rentParameterList));
		logger.info(">>>>查询合同信息start");
		//查询合同信息
		OutRentContractEntity contractEntity = contractService.selectById(contractId);
		logger.info("主合同信息：{}",JSONObject.toJSONString(contractEntity));
		//查询合同设备取租金单信息
		Map<String, Map<Long, List<OutRentRentalCacheVO>>> contractAllMap = getContractRecord(contractId,contractEntity,endDate);
		logger.info("<<<<查询合同信息end，查询结果：{}",JSONObject.toJSONString(contractAllMap));

		logger.info(">>>>对查询数据进行操作");
		OutRentRentalEntity entity = BeanMapper.map(vo, OutRentRentalEntity.class);
		List<OutRentRentalDayEntity> outRentRentalDayList = new ArrayList<>();
		List<OutRentRentalMonthEntity> outRentRentalMonthList = new ArrayList<>();
		List<OutRentRentalCacheVO> resultDayList = new ArrayList<>();
		List<OutRentRentalCacheVO> resultMonthList = new ArrayList<>();
		// Each ledger is routed by its meter rent type: day ledgers add intervals to resultDayList
		// and month ledgers to resultMonthList, while any other type only enters the id map and
		// yields no rows. The contract's monthly settlement day is passed along so month intervals
		// can be split at it.
		for(OutRentParameterVO parameterVO : rentParameterList){
			// 如果是自动租金计算，那么就不计算工程量租
			rentParameterVOMap.put(parameterVO.getId(),parameterVO);
			if(RENT_TYPE_DAY.equals(parameterVO.getMeterRentType())){
				packParameterDetailAndContract2(resultDayList,contractAllMap,parameterVO,RENT_TYPE_DAY,contractEntity.getMonthSettlement());
			}else if(RENT_TYPE_MONTH.equals(parameterVO.getMeterRentType())){
				packParameterDetailAndContract2(resultMonthList,contractAllMap,parameterVO, RENT_TYPE_MONTH,contractEntity.getMonthSettlement());
			}
		}

		// Turns the intervals into priced rows; both builders return at once on an empty list,
		// leaving the matching output list empty.
		setRentalDayDetailValue(resultDayList,outRentRentalDayList);
		setRentalMonthDetailValue(resultMonthList,outRentRentalMonthList);
		// Defaults apply only to a new bill: rental type "1", relation and proportion flags "0",
		// RentalSettlementStateEnum.未结算, and the current user as handler. With the relation flag
		// at "0", the first costPush that finds every row with a subject and a WBS takes the "0"
		// to "1" path and sends the entries.
		if(null == vo.getId()){
			entity.setRentalType("1");//自动租金计算
			entity.setRelationFlag("0");//关联标识为否
			entity.setProportionFlag("0");//分摊标识为否
			entity.setSettlementState(RentalSettlementStateEnum.未结算.getCode());
			entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());//经办人为创建人
			entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
		}
		if(CollectionUtils.isNotEmpty(outRentRentalDayList)){
			outRentRentalDayList.forEach(e->{
				if(null!=e.getSourceId() && rentParameterVOMap.containsKey(e.getSourceId())){
					e.setDayFactoryCode(rentParameterVOMap.get(e.getSourceId()).getFactoryCode());
					e.setPropertyRightCompany(rentParameterVOMap.get(e.getSourceId()).getPropertyRightCompany());
				}
			});
		}
		if(CollectionUtils.isNotEmpty(outRentRentalMonthList)){
			outRentRentalMonthList.forEach(e->{
				if(null!=e.getSourceId() && rentParameterVOMap.containsKey(e.getSourceId())){
					e.setMonthFactoryCode(rentParameterVOMap.get(e.getSourceId()).getFactoryCode());
					e.setPropertyRightCompany(rentParameterVOMap.get(e.getSourceId()).getPropertyRightCompany());
				}
			});
		}
		entity.setRentRentalDayList(outRentRentalDayList);
		entity.setRentRentalMonthList(outRentRentalMonthList);
		// Copies the contract header onto the bill and totals the rows; the bill is returned
		// without being saved, so persisting it is left to the caller.
		setRentalValue(entity,contractEntity,endDate,vo);

		logger.info(">>>>保存租金计算：{}",JSONObject.toJSONString(entity));
		logger.info("租金自动计算结束，合同id：{}，租金计算日期：{}。>>>>>>>>>>>>>>>>>>>>>>>>>>", contractId, endDate);
		return BeanMapper.map(entity, OutRentRentalVO.class);
	}


	/**
	 * Prices each day-rent interval as one row. The day count includes both ends, because
	 * daysBetween runs from the day before the start to the end. Example: an interval from Mar 1
	 * to Mar 10 counts 10 days; at a tax-inclusive day price of 113 and tax-exclusive price of 100
	 * in the 启用 state it gives 1130 and 1000, and a tax amount of 130.
	 */
	private void setRentalDayDetailValue(List<OutRentRentalCacheVO> resultList, List<OutRentRentalDayEntity> outRentRentalDayList) {
		if(CollectionUtils.isEmpty(resultList)){
			return;
		}
		for(OutRentRentalCacheVO vo : resultList){
			OutRentDayRecordVO recordVO = vo.getRentDayRecord();
			OutRentRentalDayEntity dayEntity = new OutRentRentalDayEntity();
			// sourceDetailId keeps the id of the contract price line the interval was priced from,
			// while sourceId, set below, keeps the ledger id that automaticRental uses for the
			// back-fill.
			dayEntity.setSourceDetailId(recordVO.getId());
			dayEntity.setSourceName("设备租赁日租-"+recordVO.getEquipmentCode());
			dayEntity.setSourceType(2);//自动租金计算
			dayEntity.setSourceCode(recordVO.getCode());
			dayEntity.setEquipmentName(recordVO.getName());
			dayEntity.setDayFactoryCode(recordVO.getDayFactoryCode());
			dayEntity.setCategoryId(recordVO.getCategoryId());
			dayEntity.setCategoryName(recordVO.getCategoryName());
			dayEntity.setSpec(recordVO.getSpec());
			dayEntity.setUnitName(recordVO.getUnitName());
			dayEntity.setDayRentPrice(recordVO.getDayRentPrice());
			dayEntity.setStopRentPrice(recordVO.getStopRentPrice());
			// The quantity is fixed at 1, so getMny multiplies by 1 and each row covers one piece
			// of equipment.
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
			dayEntity.setRentDayDate(daysBetween(calculationDay(vo.getStartDate(),-1),vo.getEndDate()));
			// Only 启用 and 停用 bill amounts; in any other state the amounts are zero.
			if(OutRentEquipmentStateEnum.启用.getCode().equals(vo.getEquipmentState())){
				//启用
				dayEntity.setRentDayMny(getMny(dayEntity.getDayRentNotTaxPrice(),dayEntity.getRentDayDate(),dayEntity.getRentNum()));
				dayEntity.setRentDayTaxMny(getMny(dayEntity.getDayRentPrice(),dayEntity.getRentDayDate(),dayEntity.getRentNum()));
			}else if(OutRentEquipmentStateEnum.停用.getCode().equals(vo.getEquipmentState())){
				//停用
				dayEntity.setRentDayMny(getMny(dayEntity.getStopRentNotTaxPrice(),dayEntity.getRentDayDate(),dayEntity.getRentNum()));
				dayEntity.setRentDayTaxMny(getMny(dayEntity.getStopRentPrice(),dayEntity.getRentDayDate(),dayEntity.getRentNum()));
			}else{
				dayEntity.setRentDayMny(BigDecimal.ZERO);
				dayEntity.setRentDayTaxMny(BigDecimal.ZERO);
			}
			// The tax amount is the tax-inclusive amount minus the tax-exclusive one, taken
			// through ComputeUtil.safeSub.
			dayEntity.setRentDayTax(ComputeUtil.safeSub(dayEntity.getRentDayTaxMny(),dayEntity.getRentDayMny()));
			dayEntity.setEquipmentState(vo.getEquipmentState());
			dayEntity.setRowState("add");
			// Each row gets a fresh id from IdWorker and rowState "add", so setRentalValue
			// includes it in the totals.
			dayEntity.setId(IdWorker.getId());
			outRentRentalDayList.add(dayEntity);
		}
		if(CollectionUtils.isNotEmpty(outRentRentalDayList)){
			// Sorting the whole output list by ledger id and then start date groups each ledger's
			// rows in time order; a null sourceId or start date would make the comparator throw.
			outRentRentalDayList.sort(
					Comparator.comparing(OutRentRentalDayEntity::getSourceId)
							.thenComparing(OutRentRentalDayEntity::getChargingStartDate));
		}
	}

	/**
	 * Prices each month-rent interval as one row. In the 停用 state the interval is charged per day
	 * at the stop price, counting both ends; every other state goes through monthSum, which
	 * charges whole months at the month price and the remainder at the short-month day price.
	 */
	private void setRentalMonthDetailValue(List<OutRentRentalCacheVO> resultList, List<OutRentRentalMonthEntity> outRentRentalMonthList) {
		if(CollectionUtils.isEmpty(resultList)){
			return;
		}
		List<OutRentRentalMonthEntity> rstList = new ArrayList<>();
		for(OutRentRentalCacheVO vo : resultList){
			OutRentMonthRecordVO recordVO = vo.getRentMonthRecord();
			OutRentRentalMonthEntity monthEntity = new OutRentRentalMonthEntity();
			monthEntity.setSourceDetailId(recordVO.getId());
			monthEntity.setSourceName("设备租赁月租-"+recordVO.getEquipmentCode());
			monthEntity.setSourceType(2);//自动租金计算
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
			// Example of the 停用 case: Mar 1 to Mar 10 is 10 days, so a stop price of 20 gives 200;
			// the day count goes into rentDayDate while rentMonthDate is not set.
			if(OutRentEquipmentStateEnum.停用.getCode().equals(vo.getEquipmentState())){
				//停用
				Integer days = daysBetween(calculationDay(vo.getStartDate(),-1),vo.getEndDate());
				monthEntity.setRentMonthMny(getMny(monthEntity.getNotTaxStopPrice(),days,monthEntity.getRentNum()));
				monthEntity.setRentMonthTaxMny(getMny(monthEntity.getStopRentPrice(),days,monthEntity.getRentNum()));
				monthEntity.setRentDayDate(days);
			}else{
				//月租计算金额及天数
				monthSum(monthEntity,vo);
			}
			monthEntity.setRentMonthTax(ComputeUtil.safeSub(monthEntity.getRentMonthTaxMny(),monthEntity.getRentMonthMny()));
			monthEntity.setEquipmentState(vo.getEquipmentState());
			monthEntity.setRowState("add");
			monthEntity.setId(IdWorker.getId());
			rstList.add(monthEntity);
		}

		// This first sort only orders the logged list; the final order comes from the sort by
		// ledger id and start date below.
		rstList.sort(
				Comparator.comparing(OutRentRentalMonthEntity::getChargingStartDate));
		logger.info("合并前数据：{}", JSONObject.toJSONString(rstList));
		outRentRentalMonthList.addAll(rstList);

		if(CollectionUtils.isNotEmpty(outRentRentalMonthList)){
			outRentRentalMonthList.sort(
					Comparator.comparing(OutRentRentalMonthEntity::getSourceId)
							.thenComparing(OutRentRentalMonthEntity::getChargingStartDate));
		}
	}


	/**
	 * Builds quantities-rent rows from use records: records of the contract created on or before
	 * the end date whose rental flag is not 1, with their sub rows fetched in one query by parent
	 * id. Each sub row becomes one row whose workload, prices and amounts are copied from it, with
	 * the tax rate taken from the contract.
	 */
	private void setQuantitiesByUseRecord(List<OutRentRentalQuantitiesEntity> outRentRentalQuantitiesList,OutRentContractEntity contractEntity, Date endDate) {
		logger.info(">>>>开始计算工程量租");

		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("contractId", new Parameter("eq", contractEntity.getId()));
		queryParam.getParams().put("createTime", new Parameter("le", endDate));
		queryParam.getParams().put("rentalFlag", new Parameter("ne", 1));
		List<UseRecordEntity> useRecordEntityList = useRecordService.queryList(queryParam, false);
		if (CollectionUtils.isEmpty(useRecordEntityList)) {
			return;
		}
		// One query covers the sub rows of all use records; they are grouped by parent id below
		// instead of being read per record.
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

		// Rows are produced in use record order and, within one record, in sub row order; the sort
		// at the end reorders them by equipment id and start date.
		for (UseRecordEntity use : useRecordEntityList) {
			List<UseRecordSubEntity> detailList = map.get(use.getId());
			for (UseRecordSubEntity detail : detailList) {
				OutRentRentalQuantitiesEntity entity = new OutRentRentalQuantitiesEntity();
				entity.setSourceDetailId(detail.getId());
				entity.setSourceName("设备租赁工程量租-"+detail.getEquipmentId());
				entity.setSourceType(2);//自动租金计算
				entity.setSourceId(use.getId());
				entity.setEquipmentName(detail.getEquipmentName());
				entity.setQuantitiesFactoryCode(detail.getEquipmentExitCode());
				entity.setCategoryId(detail.getEquipmentTypeId());
				entity.setCategoryName(detail.getEquipmentType());
				entity.setSpec(detail.getSpec());
				entity.setUnitName(detail.getUnit());
				entity.setQuantitiesNum(detail.getBillingWorkload());//计费工程量
				entity.setQuantitiesPrice(detail.getContractTaxPrice());
				entity.setRentNum(1);
				entity.setTax(contractEntity.getContractTax());
				entity.setEquipmentId(detail.getEquipmentId());
				entity.setNotTaxQuantitiesPrice(detail.getContractPrice());
				entity.setBillingUnitName(detail.getBillingUnit());//计费单位
				entity.setChargingStartDate(use.getStartDate());
				entity.setChargingEndDate(use.getEndDate());
				// Amounts are taken from the sub row as stored, not recomputed from workload and
				// price.
				entity.setRentQuantitiesMny(detail.getMny());
				entity.setRentQuantitiesTaxMny(detail.getTaxMny());
				entity.setRentQuantitiesTax(detail.getTax());
				entity.setRowState("add");
				entity.setId(IdWorker.getId());
				outRentRentalQuantitiesList.add(entity);
			}
		}

		if(CollectionUtils.isNotEmpty(outRentRentalQuantitiesList)){
			outRentRentalQuantitiesList.sort(
					Comparator.comparing(OutRentRentalQuantitiesEntity::getEquipmentId)
							.thenComparing(OutRentRentalQuantitiesEntity::getChargingStartDate));
		}

		logger.info("<<<<计算工程量租结束，计算结果：{}", JSONObject.toJSONString(outRentRentalQuantitiesList));
	}

	/**
	 * Charges a month interval by whole months plus leftover days. Example: Jan 15 to Mar 20
	 * becomes Jan 14 to Mar 20 after the one-day shift, which dayCompare splits into 2 months and
	 * 6 days; at a tax-exclusive month price of 3000 and short-month day price of 120 the amount
	 * is 2 × 3000 + 6 × 120 = 6720. A null price contributes zero for its part.
	 */
	private void monthSum(OutRentRentalMonthEntity monthEntity,OutRentRentalCacheVO vo){
		Date startDate = monthEntity.getChargingStartDate();

		// Moving the start back one day makes the span include its first day, matching the day
		// count used for day-rent rows.
		startDate = calculationDay(startDate,-1);

		int[] mo = dayCompare(startDate,monthEntity.getChargingEndDate());
		int month = mo[0];
		int day = mo[1];

		Integer rentNum = monthEntity.getRentNum();
		BigDecimal monthMny = getMny(monthEntity.getMonthRentNotTaxPrice(), month, rentNum);
		BigDecimal monthTaxMny = getMny(monthEntity.getMonthRentPrice(), month, rentNum);
		BigDecimal dayMny = getMny(monthEntity.getInsufficientMonthNotTaxRentPrice(), day, rentNum);
		BigDecimal dayTaxMny = getMny(monthEntity.getInsufficientMonthDayRentPrice(), day, rentNum);
		monthEntity.setRentMonthMny(monthMny.add(dayMny));
		monthEntity.setRentMonthTaxMny(monthTaxMny.add(dayTaxMny));
		monthEntity.setRentMonthDate(month);
		monthEntity.setRentDayDate(day);
	}

	/**
	 * Copies the contract's id, name, code, supplier and meter rent type onto the bill, sets the
	 * rental date, and sums all three detail lists into the bill totals, skipping rows whose
	 * rowState is "del". Example: day rows of 1000 and 500 plus a month row of 6720 give a
	 * tax-exclusive total of 8220.
	 */
	private void setRentalValue(OutRentRentalEntity entity,OutRentContractEntity contractEntity, Date date,OutRentRentalVO vo){

		entity.setContractId(contractEntity.getId());
		entity.setContractName(contractEntity.getContractName());
		entity.setContractCode(contractEntity.getContractCode());
		entity.setSupplierId(contractEntity.getSupplierId());
		entity.setSupplierName(contractEntity.getSupplierName());
		entity.setRentalDate(date);
		entity.setMeterRentType(contractEntity.getMeterRentType());
		entity.setMeterRentTypeName(contractEntity.getMeterRentTypeName());
		BigDecimal rentTotalMny = BigDecimal.ZERO;
		BigDecimal rentTotalTaxMny = BigDecimal.ZERO;
		BigDecimal rentTotalTax = BigDecimal.ZERO;

		if(CollectionUtils.isNotEmpty(entity.getRentRentalDayList())){
			for(OutRentRentalDayEntity detail : entity.getRentRentalDayList()){
				if(isDetailDel(detail.getRowState())){
					continue;
				}
				rentTotalMny = rentTotalMny.add(detail.getRentDayMny());
				rentTotalTaxMny = rentTotalTaxMny.add(detail.getRentDayTaxMny());
				rentTotalTax = rentTotalTax.add(detail.getRentDayTax());
			}
		}
		if(CollectionUtils.isNotEmpty(entity.getRentRentalMonthList())){
			for(OutRentRentalMonthEntity detail : entity.getRentRentalMonthList()){
				if(isDetailDel(detail.getRowState())){
					continue;
				}
				rentTotalMny = rentTotalMny.add(detail.getRentMonthMny());
				rentTotalTaxMny = rentTotalTaxMny.add(detail.getRentMonthTaxMny());
				rentTotalTax = rentTotalTax.add(detail.getRentMonthTax());
			}
		}
		if(CollectionUtils.isNotEmpty(entity.getRentRentalQuantitiesList())){
			for(OutRentRentalQuantitiesEntity detail : entity.getRentRentalQuantitiesList()){
				if(isDetailDel(detail.getRowState())){
					continue;
				}
				rentTotalMny = rentTotalMny.add(detail.getRentQuantitiesMny());
				rentTotalTaxMny = rentTotalTaxMny.add(detail.getRentQuantitiesTaxMny());
				rentTotalTax = rentTotalTax.add(detail.getRentQuantitiesTax());
			}
		}
		entity.setRentTotalMny(rentTotalMny);
		entity.setRentTotalTaxMny(rentTotalTaxMny);
		entity.setRentTotalTax(rentTotalTax);
	}

	/**
	 * Cuts each price period of one equipment by the ledger's state records, sorted in place by
	 * operation date, and appends the intervals, split at the settlement day, to resultList. With
	 * one record: a record on or before the period start yields an interval from the record to the
	 * period start plus, unless the state is 退场, one from the next day to the period end that
	 * checkCacheVoIsMerge may fold into the first; a record inside the period yields one interval
	 * to the period end; a later record yields nothing.
	 */
	private void packParameterDetailAndContract(List<OutRentRentalCacheVO> resultList,Map<String, Map<Long, List<OutRentRentalCacheVO>>> contractAllMap,OutRentParameterVO parameterVO, String rentType,String monthSettlement) {
		Map<Long, List<OutRentRentalCacheVO>> map = contractAllMap.get(rentType);
		List<OutRentRentalCacheVO> cacheList = map.get(parameterVO.getEquipmentId());
		cacheList.sort(Comparator.comparing(OutRentRentalCacheVO::getStartDate)); //按照开始日期正序

		List<OutRentParameterDetailVO> parameterDetailList = parameterVO.getRentParameterDetailList();
		List<OutRentRentalCacheVO> resultList2 = new ArrayList<>();
		parameterDetailList.sort(Comparator.comparing(OutRentParameterDetailVO::getOperationDate));
		for(OutRentRentalCacheVO cacheVO : cacheList){

			if(parameterDetailList.size() == 1){
				OutRentParameterDetailVO detailVO = parameterDetailList.get(0);
				if(!detailVO.getOperationDate().after(cacheVO.getStartDate())){
					//仅有一条操作记录，且在该段开始日期之前（含当天）
					OutRentRentalCacheVO rstVo = new OutRentRentalCacheVO();
					setRecordByRentType(cacheVO,rstVo,rentType);
					rstVo.setRentType(rentType);
					rstVo.setParameterId(parameterVO.getId());
					rstVo.setStartDate(detailVO.getOperationDate());
					rstVo.setEndDate(cacheVO.getStartDate());
					rstVo.setEquipmentState(detailVO.getEquipmentState());
					rstVo.setParameterType(detailVO.getSourceType());
					resultList2.add(rstVo);

					if(!OutRentEquipmentStateEnum.退场.getCode().equals(detailVO.getEquipmentState())){
						OutRentRentalCacheVO rstvo2 = new OutRentRentalCacheVO();
						rstvo2.setStartDate(dayAddOne(cacheVO.getStartDate()));
						rstvo2.setEndDate(cacheVO.getEndDate());
						rstvo2.setEquipmentState(detailVO.getEquipmentState());
						rstvo2.setRentType(rentType);
						rstvo2.setParameterId(parameterVO.getId());
						rstvo2.setParameterType(detailVO.getSourceType());
						setRecordByRentType(cacheVO,rstvo2,rentType);
						// When the prices match, checkCacheVoIsMerge has already moved the first
						// interval's end to the period end, so the second one is not added.
						if (checkCacheVoIsMerge(rstVo,rstvo2)) {
							resultList2.add(rstvo2);
						}
					}
				}
				else if(detailVO.getOperationDate().after(cacheVO.getStartDate()) && !detailVO.getOperationDate().after(cacheVO.getEndDate())){
					//仅有一条操作记录，且落在该段开始与结束日期之间
					OutRentRentalCacheVO rstVo = new OutRentRentalCacheVO();
					setRecordByRentType(cacheVO,rstVo,rentType);
					rstVo.setRentType(rentType);
					rstVo.setParameterId(parameterVO.getId());
					rstVo.setStartDate(detailVO.getOperationDate());
					rstVo.setEndDate(cacheVO.getEndDate());
					rstVo.setEquipmentState(detailVO.getEquipmentState());
					rstVo.setParameterType(detailVO.getSourceType());
					resultList2.add(rstVo);
				}
				continue;
			}

			// With several records the loop visits each consecutive pair (i, i + 1), so n records
			// give n − 1 pairs and the last record only ever appears as the later one.
			int parameterListLength = parameterDetailList.size()- 1;
			for(int i=0;i <parameterListLength ;i++){
				OutRentParameterDetailVO detailVO = parameterDetailList.get(i);
				OutRentParameterDetailVO detailVO1 = parameterDetailList.get(i + 1);
				logger.info("cacheVo:【{}】，detail:【{}】，detail1：【{}】",JSONObject.toJSONString(cacheVO),JSONObject.toJSONString(detailVO),JSONObject.toJSONString(detailVO1));
				OutRentRentalCacheVO rstVo = new OutRentRentalCacheVO();
				setRecordByRentType(cacheVO,rstVo,rentType);
				rstVo.setRentType(rentType);
				rstVo.setParameterId(parameterVO.getId());
				// A record on or before the period start gives the same pair of intervals as the
				// single-record case, and this pair then moves on without looking at the later
				// record.
				if(!detailVO.getOperationDate().after(cacheVO.getStartDate())){
					//记录在该段开始日期之前，状态和该条记录一致
					rstVo.setStartDate(detailVO.getOperationDate());
					rstVo.setEndDate(cacheVO.getStartDate());
					rstVo.setEquipmentState(detailVO.getEquipmentState());
					rstVo.setParameterType(detailVO.getSourceType());
					resultList2.add(rstVo);

					if(!OutRentEquipmentStateEnum.退场.getCode().equals(detailVO.getEquipmentState())){
						OutRentRentalCacheVO rstvo2 = new OutRentRentalCacheVO();
						rstvo2.setStartDate(dayAddOne(cacheVO.getStartDate()));
						rstvo2.setEndDate(cacheVO.getEndDate());
						rstvo2.setEquipmentState(detailVO.getEquipmentState());
						rstvo2.setRentType(rentType);
						rstvo2.setParameterId(parameterVO.getId());
						rstvo2.setParameterType(detailVO.getSourceType());
						setRecordByRentType(cacheVO,rstvo2,rentType);
						if (checkCacheVoIsMerge(rstVo,rstvo2)) {
							resultList2.add(rstvo2);
						}
					}
					continue;
				}
				//存在操作记录
				if(!detailVO.getOperationDate().before(cacheVO.getStartDate()) && !detailVO1.getOperationDate().after(cacheVO.getEndDate())){
					//1、设备操作记录比租仓记录要新
					Date detailStartDate = detailVO.getOperationDate();
					// Record i is on or after the period start and record i + 1 on or before the
					// period end, so the interval spans the two operation dates in record i's
					// state; on the last pair, unless the later state is 退场, a tail from the day
					// after record i + 1 to the period end is added in that state.
					rstVo.setStartDate(detailStartDate);
					rstVo.setEndDate(detailVO1.getOperationDate());
					rstVo.setEquipmentState(detailVO.getEquipmentState());
					rstVo.setParameterType(detailVO.getSourceType());
					resultList2.add(rstVo);

					if(!OutRentEquipmentStateEnum.退场.getCode().equals(detailVO1.getEquipmentState()) && i == parameterListLength -1 ){
						OutRentRentalCacheVO rstvo2 = new OutRentRentalCacheVO();
						rstvo2.setStartDate(dayAddOne(detailVO1.getOperationDate()));
						rstvo2.setEndDate(cacheVO.getEndDate());
						rstvo2.setEquipmentState(detailVO1.getEquipmentState());
						rstvo2.setRentType(rentType);
						rstvo2.setParameterId(parameterVO.getId());
						rstvo2.setParameterType(detailVO1.getSourceType());
						setRecordByRentType(cacheVO,rstvo2,rentType);
						resultList2.add(rstvo2);
					}
				}else  if(!detailVO.getOperationDate().before(cacheVO.getStartDate()) && !detailVO1.getOperationDate().before(cacheVO.getEndDate())){
					//2、租仓记录比设备操作记录要新
					//当响应循环次数大于一时，需补充前一个状态的数据
					if(i != 0){
						// Reached when record i is on or after the period start and record i + 1
						// is on or after the period end. For every pair but the first, an interval
						// from the period start to record i is added first, in record i's state.
						OutRentRentalCacheVO rstvo1 = new OutRentRentalCacheVO();
						rstvo1.setStartDate(cacheVO.getStartDate());
						rstvo1.setEndDate(detailVO.getOperationDate());
						rstvo1.setEquipmentState(detailVO.getEquipmentState());
						rstvo1.setRentType(rentType);
						rstvo1.setParameterId(parameterVO.getId());
						rstvo1.setParameterType(detailVO.getSourceType());
						setRecordByRentType(cacheVO,rstvo1,rentType);
						resultList2.add(rstvo1);
					}
					// The period is then closed from record i to its end, and a further interval
					// runs from the period end to record i + 1 in the later state, priced from the
					// same period.
					rstVo.setStartDate(detailVO.getOperationDate());
					rstVo.setEndDate(cacheVO.getEndDate());
					rstVo.setEquipmentState(detailVO.getEquipmentState());
					rstVo.setParameterType(detailVO.getSourceType());
					resultList2.add(rstVo);

					OutRentRentalCacheVO rstvo2 = new OutRentRentalCacheVO();
					rstvo2.setStartDate(cacheVO.getEndDate());
					rstvo2.setEndDate(detailVO1.getOperationDate());
					rstvo2.setEquipmentState(detailVO1.getEquipmentState());
					rstvo2.setRentType(rentType);
					rstvo2.setParameterId(parameterVO.getId());
					rstvo2.setParameterType(detailVO1.getSourceType());
					setRecordByRentType(cacheVO,rstvo2,rentType);
					resultList2.add(rstvo2);
				}else{
					// Any other arrangement gives one interval between the two records in record
					// i's state.
					rstVo.setStartDate(detailVO.getOperationDate());
					rstVo.setEndDate(detailVO1.getOperationDate());
					rstVo.setEquipmentState(detailVO.getEquipmentState());
					rstVo.setParameterType(detailVO.getSourceType());
					resultList2.add(rstVo);
				}
			}
		}
		//根据月租的结算日拆分跨越结算日的区间
		resultList2 = packResultCacheVo(resultList2,monthSettlement);
		// Appending rather than replacing lets one result list collect the intervals of every
		// ledger of the same rent type.
		resultList.addAll(resultList2);
		logger.info("租赁方式：{}，组装结果：{}",rentType,JSONObject.toJSONString(resultList));
	}

	/**
	 *	设备在编历表中存在新增的状态和编历表信息，因此需将原生成租金计算单后的逻辑进行拆分
	 * @param resultList 表体组装集合
	 * @param contractAllMap 表体数据提供
	 * @param parameterVO 入场台账
	 * @param rentType 租赁类型
	 * @param monthSettlement 结算日期（月份）
	 */
	private void packParameterDetailAndContract2(List<OutRentRentalCacheVO> resultList,
												 Map<String, Map<Long, List<OutRentRentalCacheVO>>> contractAllMap,
												 OutRentParameterVO parameterVO, String rentType, String monthSettlement) {
		// The period list for this equipment is sorted in place and the ledger's record list is
		// changed in place below, so both changes remain on the objects held by the contract map
		// and the ledger VO.
		Map<Long, List<OutRentRentalCacheVO>> map = contractAllMap.get(rentType);
		List<OutRentRentalCacheVO> cacheList = map.get(parameterVO.getEquipmentId());
		int size = cacheList.size();
		cacheList.sort(Comparator.comparing(OutRentRentalCacheVO::getStartDate)); //按照开始日期正序

		List<OutRentParameterDetailVO> parameterDetailList = parameterVO.getRentParameterDetailList();
		int num = parameterDetailList.size();
		//将入场台账状态为退场的时间和编历表信息中结束时间进行关联，如果退场信息>编历表的结束时间，将最后一次退场信息改为编历表的结束时间
		if (num > 0) {
			// The ledger is closed at the end of the last price period after sorting: a final 退场
			// dated on or after that end is moved back to it, and a final record in any other
			// state gets a following record at that end with the same state and source type "2". A
			// final 退场 dated before the end stays as it is. Example: a last record 启用 on Mar 5
			// with the last period ending Mar 31 adds a 启用 record on Mar 31.
			OutRentParameterDetailVO rentParameterDetailVO = parameterDetailList.get(num - 1);
			OutRentRentalCacheVO rentRentalCacheVO = cacheList.get(size - 1);
			if (OutRentEquipmentStateEnum.退场.getCode().equals(rentParameterDetailVO.getEquipmentState())
					&& !rentParameterDetailVO.getOperationDate().before(rentRentalCacheVO.getEndDate())) {
				parameterDetailList.get(num - 1).setOperationDate(rentRentalCacheVO.getEndDate());
			} else if (!OutRentEquipmentStateEnum.退场.getCode().equals(rentParameterDetailVO.getEquipmentState())
					|| !rentParameterDetailVO.getOperationDate().before(rentRentalCacheVO.getEndDate())) {
				//如果台账最后的一条不是退场，添加编历表最后一条的操作信息
				OutRentParameterDetailVO endRentParameterDetailVO = new OutRentParameterDetailVO();
				endRentParameterDetailVO.setOperationDate(rentRentalCacheVO.getEndDate());
				endRentParameterDetailVO.setEquipmentState(rentParameterDetailVO.getEquipmentState());
				endRentParameterDetailVO.setSourceType("2");
				parameterDetailList.add(endRentParameterDetailVO);
			}
		}

		List<OutRentRentalCacheVO> newResultList = new ArrayList<>();
		List<OutRentRentalCacheVO> resultList2 = new ArrayList<>();
		//得到的表体信息为正序
		parameterDetailList.sort(Comparator.comparing(OutRentParameterDetailVO::getOperationDate));
		//如果编历表只有一条信息时，不用关联入场台账的信息
		if(CollectionUtils.isNotEmpty(cacheList) && cacheList.size() == 1){
			// With a single price period every ledger record becomes a start point priced from
			// that period, in operation-date order; end dates are filled in afterwards.
			for (int i = 0;i< parameterDetailList.size();i++){
				OutRentParameterDetailVO detailVO = parameterDetailList.get(i);
				OutRentRentalCacheVO rstVo = new OutRentRentalCacheVO();
				setRecordByRentType(cacheList.get(0),rstVo,rentType);
				rstVo.setRentType(rentType);
				rstVo.setParameterId(parameterVO.getId());
				rstVo.setStartDate(detailVO.getOperationDate());
				rstVo.setEquipmentState(detailVO.getEquipmentState());
				rstVo.setParameterType(detailVO.getSourceType());
				newResultList.add(rstVo);
			}
		}else {
			//用于判断设备状态改变前的状态，是启用，停用还是其他（因没有操作记录）
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				// Pushing the first period's start back to 2000-01-01 makes any ledger date after
				// it match at least that period in the scans below; this changes the period object
				// in the contract map itself.
				cacheList.get(0).setStartDate(dateFormat.parse("2000-01-01 00:00:00"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			for (int i = 0; i < parameterDetailList.size(); i++) {
				OutRentParameterDetailVO detailVO = parameterDetailList.get(i);
				OutRentRentalCacheVO conCacheVO = cacheList.get(0);
				// For the first record the scan keeps the last period, in start order, whose start
				// is strictly before the operation date. Example: periods starting on the
				// pushed-back date and on Mar 1 give the first period for a record on Feb 10 and
				// the second for one on Mar 5.
				if (0 == i) {
					for (int k = 0; k < cacheList.size(); k++) {
						Date conStartDate = cacheList.get(k).getStartDate();
						Date c1 = detailVO.getOperationDate();

						if (c1.after(conStartDate)) {
							conCacheVO = cacheList.get(k);
						}
					}

					OutRentRentalCacheVO rstVo = new OutRentRentalCacheVO();
					setRecordByRentType(conCacheVO, rstVo, rentType);
					rstVo.setRentType(rentType);
					rstVo.setParameterId(parameterVO.getId());
					rstVo.setStartDate(detailVO.getOperationDate());
					rstVo.setEquipmentState(detailVO.getEquipmentState());
					rstVo.setParameterType(detailVO.getSourceType());
					newResultList.add(rstVo);
				} else {
					// For later records, each period that starts strictly after the previous
					// record and strictly before this one adds a start point on the period start
					// in the previous record's state, so a price change within an unchanged state
					// still splits the charge. Example: 启用 on Feb 10, a new price from Mar 1 and
					// 停用 on Mar 20 give start points Feb 10, Mar 1 and Mar 20.
					OutRentParameterDetailVO detailVOLast = parameterDetailList.get(i - 1);
					for (int k = 0; k < cacheList.size(); k++) {
						Date conStartDate = cacheList.get(k).getStartDate();
						Date c1 = detailVO.getOperationDate();
						Date c2 = detailVOLast.getOperationDate();
						if (c1.after(conStartDate)) {
							conCacheVO = cacheList.get(k);
							if (c2.before(conStartDate)) {
								OutRentRentalCacheVO rstVo = new OutRentRentalCacheVO();
								setRecordByRentType(cacheList.get(k), rstVo, rentType);
								rstVo.setRentType(rentType);
								rstVo.setParameterId(parameterVO.getId());
								rstVo.setStartDate(cacheList.get(k).getStartDate());
								rstVo.setEquipmentState(detailVOLast.getEquipmentState());
								//得到的是设备状态改变前的状态，-1是人为设定，方便计算其是否为月租
								rstVo.setParameterType("-1");
								newResultList.add(rstVo);
							}
						}
					}
					// The record's own start point takes the price of the last period that starts
					// before it.
					OutRentRentalCacheVO rstVo = new OutRentRentalCacheVO();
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
		if(CollectionUtils.isNotEmpty(newResultList)){
			// Start points become intervals by ending each one a day before the next start point,
			// except the second-to-last, which ends on the final point itself; the final point,
			// such as the closing record added above, starts no interval. Intervals ending before
			// they start, such as two points on the same day, are dropped. Example: points Mar 1
			// 启用, Mar 10 停用 and Mar 31 give Mar 1–Mar 9 启用 and Mar 10–Mar 31 停用.
			for (int i = 1; i < newResultList.size(); i++){
				OutRentRentalCacheVO detailVOLast = newResultList.get(i-1);
				OutRentRentalCacheVO detailVO = newResultList.get(i);
				if(i == newResultList.size()-1){
					detailVOLast.setEndDate(detailVO.getStartDate());
				}else {
					detailVOLast.setEndDate(daySubOne(detailVO.getStartDate()));
				}
				if(!detailVOLast.getEndDate().before(detailVOLast.getStartDate())){
					resultList2.add(detailVOLast);
				}
			}
		}

		//根据月租的结算日拆分跨越结算日的区间
		resultList2 = packResultCacheVo(resultList2,monthSettlement);
		resultList.addAll(resultList2);
		logger.info("租赁方式：{}，组装结果：{}",rentType,JSONObject.toJSONString(resultList));
	}

	/**
	 * 对比两个缓存VO，如果租赁价格都相等(月租按照日拆分后，每天的日租价格都相等，因此适用)，则将缓存VO结束日期合并，结束日期为靠后的结束日期，舍弃vo2并返回false
	 * 反之返回true，保留vo2
	 */
	private boolean checkCacheVoIsMerge(OutRentRentalCacheVO vo1,OutRentRentalCacheVO vo2){
		//两个VO设备状态不相等，可以直接返回
		if(!vo1.getEquipmentState().equals(vo2.getEquipmentState())){
			return true;
		}

		//判断设备状态，获取对应的租赁价格
		//并判断租赁价格是否相等，如果相等，则合并vo1和vo2，舍弃vo2，并返回false
		//其余情况返回true
		BigDecimal price1;
		BigDecimal price2;
		// The compared price depends on type and state: day and month intervals compare their
		// normal price in the 启用 state and their stop price in every other state, quantities
		// intervals compare their quantities price, and any other type is kept unmerged. vo1's
		// state is used for both, as the two states are already known to be equal.
		if(RENT_TYPE_DAY.equals(vo1.getRentType())){
			if(OutRentEquipmentStateEnum.启用.getCode().equals(vo1.getEquipmentState())){
				price1 = vo1.getRentDayRecord().getDayRentPrice();
				price2 = vo2.getRentDayRecord().getDayRentPrice();
			}else{
				price1 = vo1.getRentDayRecord().getStopRentPrice();
				price2 = vo2.getRentDayRecord().getStopRentPrice();
			}
		}else if(RENT_TYPE_MONTH.equals(vo1.getRentType())){
			if(OutRentEquipmentStateEnum.启用.getCode().equals(vo1.getEquipmentState())){
				price1 = vo1.getRentMonthRecord().getMonthRentPrice();
				price2 = vo2.getRentMonthRecord().getMonthRentPrice();
			}else{
				price1 = vo1.getRentMonthRecord().getStopRentPrice();
				price2 = vo2.getRentMonthRecord().getStopRentPrice();
			}
		}else if(RENT_TYPE_QUANTITIES.equals(vo1.getRentType())){
			price1 = vo1.getRentQuantitiesRecord().getQuantitiesPrice();
			price2 = vo2.getRentQuantitiesRecord().getQuantitiesPrice();
		}else{
			return true;
		}
		// BigDecimal.equals also compares scale, so 100 and 100.00 count as different prices and
		// the intervals are kept apart.
		if(price1.equals(price2)){
			vo1.setEndDate(vo2.getEndDate());
			return false;
		}
		return true;
	}

	/**
	 * Splits each month-rent interval at the contract's monthly settlement day and passes other
	 * intervals through unchanged; the result is sorted by start date. Three anchors drive the
	 * cases: the settlement day in the start month, in the month after the start, and in the end
	 * month. Example with settlement day 25: Jan 10 to Mar 5 becomes Jan 10–Jan 25, Jan 26–Feb 25
	 * and Feb 26–Mar 5.
	 */
	private List<OutRentRentalCacheVO> packResultCacheVo(List<OutRentRentalCacheVO> resultList,String monthSettlement){
		List<OutRentRentalCacheVO> rtnList = new ArrayList<>();

		for(OutRentRentalCacheVO vo : resultList){
			if(RENT_TYPE_MONTH.equals(vo.getRentType())){
				Date startBeginDate = monthDay(vo.getStartDate(), monthSettlement);
				Date startEndDate = monthDay(monthAddOne(vo.getStartDate()), monthSettlement);
				Date endBeginDate = monthDay(vo.getEndDate(), monthSettlement);
				monthDay(monthAddOne(vo.getEndDate()), monthSettlement);

				//开始日期判断，如果开始日期在每月结算日之后，需要将剩余天数也拆掉
				if(!vo.getStartDate().after(startBeginDate)){
					//开始日期在开始结算日之前
					if(!vo.getEndDate().after(startBeginDate)){
						//结束日期也在开始月结算结束日之前，包括当天
						rtnList.add(vo);
					}else if(!vo.getEndDate().before(startBeginDate) && !vo.getEndDate().after(startEndDate)){
						//结束日期在开始月结算结束日之后，下一月结算日之前，包括当天
						setRstValue(vo.getStartDate(),startBeginDate,vo,rtnList);
						setRstValue(dayAddOne(startBeginDate),vo.getEndDate(),vo,rtnList);
					}else if(!vo.getEndDate().before(startEndDate) && !vo.getEndDate().after(endBeginDate)){
						//结束日期在下一个结算日之后，下一结算日开始日之前时
						setRstValue(vo.getStartDate(),startBeginDate,vo,rtnList);
						// endUpDate is the settlement day one month before the end; when it lies
						// after the next-month anchor, the middle piece runs up to it, so Jan 10
						// to May 5 with day 25 gives Jan 10–Jan 25, Jan 26–Apr 25 and Apr 26–May
						// 5.
						Date endUpDate = monthDay(calculationMonth(vo.getEndDate(),-1),monthSettlement);
						Date ed;
						//还需判断结束日期时间往前回推一个月后，结束时间是否还大于开始时间
						if(endUpDate.after(startEndDate)){
							setRstValue(dayAddOne(startBeginDate),endUpDate,vo,rtnList);
							ed = endUpDate;
						}else{
							setRstValue(dayAddOne(startBeginDate),startEndDate,vo,rtnList);
							ed = startEndDate;
						}
						setRstValue(dayAddOne(ed),vo.getEndDate(),vo,rtnList);
					}else if(!vo.getEndDate().before(startEndDate) && !vo.getEndDate().before(endBeginDate)){
						//结束日期在下一个结束日之前，下一个结算日开始日之后时
						setRstValue(vo.getStartDate(),startBeginDate,vo,rtnList);
						// End after the settlement day of its own month: Jan 10 to Mar 28 with day
						// 25 gives Jan 10–Jan 25, Jan 26–Mar 25 and Mar 26–Mar 28.
						if(!endBeginDate.before(startEndDate)){
							setRstValue(dayAddOne(startBeginDate),endBeginDate,vo,rtnList);
						}
						setRstValue(dayAddOne(endBeginDate),vo.getEndDate(),vo,rtnList);
					}else{
						//其他情况，列出来一下
						rtnList.add(vo);
					}
				}else if(vo.getStartDate().after(startBeginDate)){
					//开始日期在开始结算日之后
					if(!vo.getEndDate().after(startEndDate)){
						//结束日期在下一结算日之前
						rtnList.add(vo);
					}else if(!vo.getEndDate().before(startEndDate) && !vo.getEndDate().after(endBeginDate)){
						//结束日期在下一结算日之后，下一结算日开始日之前
						setRstValue(vo.getStartDate(),startEndDate,vo,rtnList);
						// When the start is past its month's settlement day, the first piece runs
						// to the next month's settlement day. Example with day 25: Jan 28 to Apr
						// 10 gives Jan 28–Feb 25, Feb 26–Mar 25 and Mar 26–Apr 10, while Jan 28 to
						// Mar 10 has no middle piece and gives Jan 28–Feb 25 and Feb 26–Mar 10.
						Date endUpDate = monthDay(calculationMonth(vo.getEndDate(),-1),monthSettlement);
						Date ed;
						//还需判断结束日期时间往前回推一个月后，结束时间是否还大于开始时间
						if(endUpDate.after(startEndDate)){
							setRstValue(dayAddOne(startEndDate),endUpDate,vo,rtnList);
							ed = endUpDate;
						}else{
							ed = startEndDate;
						}
						setRstValue(dayAddOne(ed),vo.getEndDate(),vo,rtnList);
					}else if(!vo.getEndDate().before(startEndDate) && !vo.getEndDate().before(endBeginDate)){
						//结束在结束日之后，结算日开始日之后
						setRstValue(vo.getStartDate(),startEndDate,vo,rtnList);
						// Example with day 25: Jan 28 to Apr 27 gives Jan 28–Feb 25, Feb 26–Apr 25
						// and Apr 26–Apr 27; the middle piece is skipped when the end month's
						// anchor equals the next month's anchor, as for Jan 28 to Feb 27.
						if(endBeginDate.after(startEndDate)){
							setRstValue(dayAddOne(startEndDate),endBeginDate,vo,rtnList);
						}
						setRstValue(dayAddOne(endBeginDate),vo.getEndDate(),vo,rtnList);
					}else{
						//其他情况
						rtnList.add(vo);
					}
				}else{
					rtnList.add(vo);
				}
			}else {
				rtnList.add(vo);
			}
		}

		// The sort by start date mixes intervals of different ledgers into one time order; the
		// detail builders re-sort by ledger id afterwards.
		rtnList.sort(Comparator.comparing(OutRentRentalCacheVO::getStartDate));
		return rtnList;
	}

	/**
	 * Creates one piece of a split month interval; it carries only the month price record, which
	 * fits the month intervals packResultCacheVo passes it.
	 */
	private void setRstValue(Date start,Date end,OutRentRentalCacheVO vo,List<OutRentRentalCacheVO> rtnList){
		OutRentRentalCacheVO rstvo1 = new OutRentRentalCacheVO();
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
	 * Copies over only the price record matching the rent type; an unrecognised type leaves the
	 * target without a record.
	 */
	private void setRecordByRentType(OutRentRentalCacheVO cacheVO, OutRentRentalCacheVO rstVo, String rentType) {
		if(RENT_TYPE_DAY.equals(rentType)){
			rstVo.setRentDayRecord(cacheVO.getRentDayRecord());
		}else if(RENT_TYPE_MONTH.equals(rentType)){
			rstVo.setRentMonthRecord(cacheVO.getRentMonthRecord());
		}else if(RENT_TYPE_QUANTITIES.equals(rentType)){
			rstVo.setRentQuantitiesRecord(cacheVO.getRentQuantitiesRecord());
		}
	}

	/**
	 * Builds price periods as rent type → equipment id → periods. Contract changes dated on or
	 * before the end date are read in date order; each change record's price lines cover the
	 * stretch from the previous boundary, starting at the first record's signing date, to the day
	 * before the change, and the contract's current lines cover the last change date to the end
	 * date. Example: signed Jan 1, changes on Feb 1 and Mar 15, end Mar 31 give Jan 1–Jan 31, Feb
	 * 1–Mar 14 and Mar 15–Mar 31.
	 */
	private Map<String, Map<Long, List<OutRentRentalCacheVO>>> getContractRecord(Long contractId, OutRentContractEntity contractEntity, Date endDate) {
		Map<String, Map<Long,List<OutRentRentalCacheVO>>> rtnMap = new HashMap<>();
		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("contractId", new Parameter("eq", contractId));
		queryParam.getParams().put("changeDate", new Parameter("le", endDate));
		queryParam.getOrderMap().put("changeDate", "asc");
		List<OutRentContractRecordEntity> recordList = contractRecordService.queryList(queryParam,false);
		//如查合同无变更记录
		if(CollectionUtils.isEmpty(recordList)){
			// Without change records the current lines cover the whole span from the contract's
			// signing date to the end date.
			packContractMap(contractEntity,rtnMap,contractEntity.getSignedDate(),endDate);
			logger.info("合同未查询到变更记录，返回信息：{}",JSONObject.toJSONString(rtnMap));
			return rtnMap;
		}
		List<Long> recordIdList = recordList.stream().map(BaseEntity::getId).collect(Collectors.toList());

		QueryParam detailParam = new QueryParam();
		// The same record-id filter is run against the day, month and quantities record tables,
		// and each result is grouped by record id below.
		detailParam.getParams().put("recordId",new Parameter("in",recordIdList));
		List<OutRentDayRecordEntity> dayRecordEntityList = dayRecordService.queryList(detailParam, false);
		List<OutRentMonthRecordEntity> monthRecordEntityList = monthRecordService.queryList(detailParam, false);
		List<OutRentQuantitiesRecordEntity> quantitiesRecordEntityList = quantitiesRecordService.queryList(detailParam, false);

		Map<Long, List<OutRentDayRecordEntity>> dayMap = new HashMap<>();
		if(CollectionUtils.isNotEmpty(dayRecordEntityList)){
			for(OutRentDayRecordEntity dayRecordEntity : dayRecordEntityList){
				if(dayMap.containsKey(dayRecordEntity.getRecordId())){
					dayMap.get(dayRecordEntity.getRecordId()).add(dayRecordEntity);
				}else{
					List<OutRentDayRecordEntity> packList= new ArrayList<>();
					packList.add(dayRecordEntity);
					dayMap.put(dayRecordEntity.getRecordId(), packList);
				}
			}
		}
		Map<Long, List<OutRentMonthRecordEntity>> monthMap = new HashMap<>();
		if(CollectionUtils.isNotEmpty(monthRecordEntityList)){
			for(OutRentMonthRecordEntity monthRecordEntity : monthRecordEntityList){
				if(monthMap.containsKey(monthRecordEntity.getRecordId())){
					monthMap.get(monthRecordEntity.getRecordId()).add(monthRecordEntity);
				}else{
					List<OutRentMonthRecordEntity> packList= new ArrayList<>();
					packList.add(monthRecordEntity);
					monthMap.put(monthRecordEntity.getRecordId(), packList);
				}
			}
		}
		Map<Long, List<OutRentQuantitiesRecordEntity>> quantitiesMap = new HashMap<>();
		if(CollectionUtils.isNotEmpty(quantitiesRecordEntityList)){
			for(OutRentQuantitiesRecordEntity quantitiesRecordEntity : quantitiesRecordEntityList){
				if(quantitiesMap.containsKey(quantitiesRecordEntity.getRecordId())){
					quantitiesMap.get(quantitiesRecordEntity.getRecordId()).add(quantitiesRecordEntity);
				}else{
					List<OutRentQuantitiesRecordEntity> packList= new ArrayList<>();
					packList.add(quantitiesRecordEntity);
					quantitiesMap.put(quantitiesRecordEntity.getRecordId(), packList);
				}
			}
		}

		Date startDate = null;
		Date recordEndDate = null;
		for(int i=0;i<recordList.size();i++){
			OutRentContractRecordEntity recordEntity = recordList.get(i);
			recordEntity.setRentDayDetailedList(dayMap.get(recordEntity.getId()));
			recordEntity.setRentMonthDetailedList(monthMap.get(recordEntity.getId()));
			recordEntity.setRentQuantitiesDetailedList(quantitiesMap.get(recordEntity.getId()));

			if(startDate == null){
				//签约时间
				startDate = recordEntity.getSignedDate();
			}
			recordEndDate = recordEntity.getChangeDate();

			// A change whose date is not after the running start adds no period and leaves the
			// start where it is, but its date still becomes the start of the final current-lines
			// period if it is the last one read.
			if(startDate.before(recordEndDate)){
				if (CollectionUtils.isNotEmpty(recordEntity.getRentDayDetailedList())) {
					Map<Long, List<OutRentRentalCacheVO>> recordDayMap = rtnMap.get(RENT_TYPE_DAY);
					if(recordDayMap == null){
						recordDayMap = new HashMap<>();
					}
					for (OutRentDayRecordEntity detailEntity : recordEntity.getRentDayDetailedList()) {
						OutRentRentalCacheVO cacheVO = new OutRentRentalCacheVO();
						cacheVO.setRentType(RENT_TYPE_DAY);
						cacheVO.setEquipmentId(detailEntity.getEquipmentId());
						cacheVO.setStartDate(startDate);
						cacheVO.setEndDate(daySubOne(recordEndDate));
						// contractType 1 marks periods priced from a change record;
						// packContractMap uses 0 for the current lines.
						cacheVO.setContractType(1);
						cacheVO.setRentDayRecord(BeanMapper.map(detailEntity, OutRentDayRecordVO.class));
						packCacheMap(cacheVO,recordDayMap);
					}
					rtnMap.put(RENT_TYPE_DAY,recordDayMap);
				}
				if (CollectionUtils.isNotEmpty(recordEntity.getRentMonthDetailedList())) {
					Map<Long, List<OutRentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_MONTH);
					if(detailMap == null){
						detailMap = new HashMap<>();
					}
					for (OutRentMonthRecordEntity detailEntity : recordEntity.getRentMonthDetailedList()) {
						OutRentRentalCacheVO cacheVO = new OutRentRentalCacheVO();
						cacheVO.setRentType(RENT_TYPE_MONTH);
						cacheVO.setEquipmentId(detailEntity.getEquipmentId());
						cacheVO.setStartDate(startDate);
						cacheVO.setEndDate(daySubOne(recordEndDate));
						cacheVO.setContractType(1);
						cacheVO.setRentMonthRecord(BeanMapper.map(detailEntity, OutRentMonthRecordVO.class));
						packCacheMap(cacheVO,detailMap);
					}
					rtnMap.put(RENT_TYPE_MONTH,detailMap);
				}
				if (CollectionUtils.isNotEmpty(recordEntity.getRentQuantitiesDetailedList())) {
					Map<Long, List<OutRentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_QUANTITIES);
					if(detailMap == null){
						detailMap = new HashMap<>();
					}
					for (OutRentQuantitiesRecordEntity detailEntity : recordEntity.getRentQuantitiesDetailedList()) {
						OutRentRentalCacheVO cacheVO = new OutRentRentalCacheVO();
						cacheVO.setRentType(RENT_TYPE_QUANTITIES);
						cacheVO.setEquipmentId(detailEntity.getEquipmentId());
						cacheVO.setStartDate(startDate);
						cacheVO.setEndDate(daySubOne(recordEndDate));
						cacheVO.setContractType(1);
						cacheVO.setRentQuantitiesRecord(BeanMapper.map(detailEntity, OutRentQuantitiesRecordVO.class));
						packCacheMap(cacheVO,detailMap);
					}
					rtnMap.put(RENT_TYPE_QUANTITIES,detailMap);
				}
				// The next period starts on the change date, the day after this period's end.
				startDate = recordEntity.getChangeDate();
			}
		}

		// recordEndDate holds the last change date read, so the current lines start from it.
		packContractMap(contractEntity,rtnMap,recordEndDate,endDate);
		logger.info("处理合同信息结束，处理结果：{}",JSONObject.toJSONString(rtnMap));
		return rtnMap;
	}

	/**
	 * Appends the period to the list for its equipment id, creating the list on first use; the
	 * callers pass the map they then store under the rent type.
	 */
	private void packCacheMap(OutRentRentalCacheVO cacheVO,Map<Long, List<OutRentRentalCacheVO>> map){
		if(map == null){
			map = new HashMap<>();
		}
		if(map.containsKey(cacheVO.getEquipmentId())){
			map.get(cacheVO.getEquipmentId()).add(cacheVO);
		}else{
			List<OutRentRentalCacheVO> packList= new ArrayList<>();
			packList.add(cacheVO);
			map.put(cacheVO.getEquipmentId(), packList);
		}
	}

	/**
	 * Adds the contract's current day, month and quantities lines as periods over the same given
	 * span with contractType 0, appending to any lists getContractRecord already filled for the
	 * same equipment.
	 */
	private void packContractMap(OutRentContractEntity contractEntity,Map<String, Map<Long,List<OutRentRentalCacheVO>>> rtnMap,Date startDate,Date endDate){
		if (CollectionUtils.isNotEmpty(contractEntity.getRentDayDetailedList())) {
			Map<Long, List<OutRentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_DAY);
			if(detailMap == null){
				detailMap = new HashMap<>();
			}
			for (OutRentDayDetailedEntity detailedEntity : contractEntity.getRentDayDetailedList()) {
				OutRentRentalCacheVO cacheVO = new OutRentRentalCacheVO();
				cacheVO.setRentType(RENT_TYPE_DAY);
				cacheVO.setEquipmentId(detailedEntity.getEquipmentId());
				cacheVO.setStartDate(startDate);
				cacheVO.setEndDate(endDate);
				cacheVO.setContractType(0);
				cacheVO.setRentDayRecord(BeanMapper.map(detailedEntity, OutRentDayRecordVO.class));
				packCacheMap(cacheVO,detailMap);
			}
			rtnMap.put(RENT_TYPE_DAY,detailMap);
		}
		if (CollectionUtils.isNotEmpty(contractEntity.getRentMonthDetailedList())) {
			Map<Long, List<OutRentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_MONTH);
			if(detailMap == null){
				detailMap = new HashMap<>();
			}
			for (OutRentMonthDetailedEntity detailedEntity : contractEntity.getRentMonthDetailedList()) {
				OutRentRentalCacheVO cacheVO = new OutRentRentalCacheVO();
				cacheVO.setRentType(RENT_TYPE_MONTH);
				cacheVO.setEquipmentId(detailedEntity.getEquipmentId());
				cacheVO.setStartDate(startDate);
				cacheVO.setEndDate(endDate);
				cacheVO.setContractType(0);
				cacheVO.setRentMonthRecord(BeanMapper.map(detailedEntity, OutRentMonthRecordVO.class));
				packCacheMap(cacheVO,detailMap);
			}
			rtnMap.put(RENT_TYPE_MONTH,detailMap);
		}
		if (CollectionUtils.isNotEmpty(contractEntity.getRentQuantitiesDetailedList())) {
			Map<Long, List<OutRentRentalCacheVO>> detailMap = rtnMap.get(RENT_TYPE_QUANTITIES);
			if(detailMap == null){
				detailMap = new HashMap<>();
			}
			for (OutRentQuantitiesDetailedEntity detailedEntity : contractEntity.getRentQuantitiesDetailedList()) {
				OutRentRentalCacheVO cacheVO = new OutRentRentalCacheVO();
				cacheVO.setRentType(RENT_TYPE_QUANTITIES);
				cacheVO.setEquipmentId(detailedEntity.getEquipmentId());
				cacheVO.setStartDate(startDate);
				cacheVO.setEndDate(endDate);
				cacheVO.setContractType(0);
				cacheVO.setRentQuantitiesRecord(BeanMapper.map(detailedEntity, OutRentQuantitiesRecordVO.class));
				packCacheMap(cacheVO,detailMap);
			}
			rtnMap.put(RENT_TYPE_QUANTITIES,detailMap);
		}
	}

	/**
	 * Returns the whole number of days from smdate to bdate after both are cut to their calendar
	 * date in the default time zone, negative when bdate is earlier, and null when formatting or
	 * parsing fails. Example: Feb 28 to Mar 10 of a non-leap year gives 10, which is how callers
	 * passing the day before the start count both ends.
	 */
	private Integer daysBetween(Date smdate, Date bdate) {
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
		}catch(Exception e){
			logger.error("日期计算错误，错误信息：{}", e.getMessage(), e);
			return null;
		}
	}

	/**
	 * 取日期所在月份的结算日
	 * @param date 日期
	 * @param monthSettlement 每月结算日
	 * @return 该月结算日
	 */
	private Date monthDay(Date date,String monthSettlement) {
		// The result is midnight of the settlement day in the given date's month, and
		// packResultCacheVo compares dates by instant, so a date on the settlement day with a
		// non-zero time of day counts as after it.
		Calendar from = Calendar.getInstance();
		from.setTime(date);
		int fromYear = from.get(Calendar.YEAR);
		int fromMonth = from.get(Calendar.MONTH);
		// monthSettlement must be a day number in text; null or non-numeric text throws
		// NumberFormatException. A day beyond the month's length gives the month's last day.
		int settlement = Integer.parseInt(monthSettlement);
		Calendar myCalendar = new GregorianCalendar(fromYear, fromMonth, 1);
		myCalendar.set(Calendar.DAY_OF_MONTH, Math.min(settlement, myCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
		return myCalendar.getTime();
	}

	private Date dayAddOne(Date date) {
		return calculationDay(date, 1);
	}

	private Date daySubOne(Date date) {
		return calculationDay(date, -1);
	}

	/**
	 * Calendar.add rolls over month and year boundaries and keeps the time of day; Mar 1 minus one
	 * day gives the last day of February.
	 */
	private Date calculationDay(Date date,Integer days) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	private Date monthAddOne(Date date) {
		return calculationMonth(date, 1);
	}
	/**
	 * Calendar.add clamps the day to the target month's length, so Jan 31 plus one month gives the
	 * last day of February; monthDay then reads only the year and month of the result.
	 */
	private Date calculationMonth(Date date,Integer month) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, month);
		return calendar.getTime();
	}

	/**
	 * Multiplies price × days × quantity, with a null price giving zero; the result keeps the
	 * price's scale, so 113.00 over 10 days with quantity 1 gives 1130.00.
	 */
	private BigDecimal getMny(BigDecimal bigDecimal,Integer days,Integer nums){
		if(bigDecimal == null){
			return BigDecimal.ZERO;
		}else{
			return bigDecimal.multiply(new BigDecimal(days)).multiply(new BigDecimal(nums));
		}
	}
	/*
	 * 获取两个日期相隔月份天数
	 */
	public int[] dayCompare(Date fromDate, Date toDate) {
		// Both dates are cut to local dates in the system zone and compared with Period, whose
		// years are folded into months. Example: Jan 14 2023 to Mar 20 2024 is 1 year, 2 months
		// and 6 days, returned as {14, 6}; an earlier toDate gives negative parts.
		Instant instant = fromDate.toInstant();
		Instant instant1 = toDate.toInstant();
		ZoneId zoneId = ZoneId.systemDefault();

		// atZone()方法返回在指定时区从此Instant生成的ZonedDateTime。
		LocalDate one = instant.atZone(zoneId).toLocalDate();
		LocalDate two = instant1.atZone(zoneId).toLocalDate();
		int year = Period.between(one, two).getYears();
		int month = Period.between(one, two).getMonths();
		int day = Period.between(one, two).getDays();
		month = year * 12 + month;
		int[] re = {month,day};
	    return re;
	}

	/**
	 * Rows marked "del" are left out of the bill totals in setRentalValue.
	 */
	private boolean isDetailDel(String rowState){
		return "del".equals(rowState);
	}

}
