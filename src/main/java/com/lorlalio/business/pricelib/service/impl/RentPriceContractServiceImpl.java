/*
 * Copies rental contract detail lines into price-library rows and answers price queries over those
 * rows. The scheduled sync collects contracts, turns their day, month and quantity lines into rows
 * tagged with rentType 1, 2 or 3, and adds settlement dates, category inner codes and project
 * areas. It then saves each row, matching existing rows by the source detail id, and deletes rows
 * outside the committed and passed bill states. Each query method first takes the date range out
 * of the request, loads the permitted org ids and calls queryPriceContractList, which applies the
 * tenant, org, removal, status and settlement filters. The results are then aggregated in memory,
 * either per docId plus rentType or per sign date, and paged in memory. Pricing guide ranges are
 * attached using the same docId-plus-rentType key string.
 */
package com.lorlalio.business.pricelib.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pricelib.bean.RentPriceContractEntity;
import com.lorlalio.business.pricelib.bean.RentPriceGuideDetailEntity;
import com.lorlalio.business.pricelib.mapper.RentPriceContractMapper;
import com.lorlalio.business.pricelib.service.IRentPriceContractService;
import com.lorlalio.business.pricelib.service.IRentPriceGuideDetailService;
import com.lorlalio.business.pricelib.vo.PriceLibVO;
import com.lorlalio.business.pricelib.vo.PriceTrendVo;
import com.lorlalio.business.pricelib.vo.RentPriceContractVO;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.business.rent.bean.RentSettlementEntity;
import com.lorlalio.business.rent.enums.OutFlagEnum;
import com.lorlalio.business.rent.service.IRentContractService;
import com.lorlalio.business.rent.service.IRentSettlementService;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.utils.DateUtils;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IPriceDepotPowerSetApi;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.api.IShareEquipmentApi;
import com.lorlalio.foundation.share.vo.EquipmentCategoryVO;
import com.lorlalio.foundation.share.vo.EquipmentVO;
import com.lorlalio.foundation.share.vo.dto.ProjectPoolDTO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 租台价格库合同明细 实现类
 */
@Service("rentPriceContractService")
public class RentPriceContractServiceImpl extends BaseServiceImpl<RentPriceContractMapper, RentPriceContractEntity> implements IRentPriceContractService {

	
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Supplies the org ids that queryOrgIdList passes to queryPriceContractList as the orgId
	 * filter.
	 */
	@Autowired
	private IPriceDepotPowerSetApi priceDepotPowerSetApi;

	/**
	 * Source of the pricing guide rows; queryPriceGuide reads all of them with list() and matches
	 * them by docId plus rentType.
	 */
	@Autowired
	private IRentPriceGuideDetailService priceGuideDetailService;

	/**
	 * Used only when the scheduled sync runs without a date, to load every approved contract.
	 */
	@Autowired
	private IRentContractService contractService;
	@Autowired
	private IShareEquipmentApi shareEquipmentApi;

	/**
	 * Resolves the contracts' project ids to the area codes and names stored on each price row.
	 */
	@Autowired
	private IProjectSetApi projectSetApi;

	/**
	 * Supplies the completion settlements whose dates later feed the settlement_date condition in
	 * queryPriceContractList.
	 */
	@Autowired
	private IRentSettlementService settleService;

	/**
	 * Child-org lookup used only to decide which detail rows keep their card link in
	 * queryPriceContractListDetail.
	 */
	@Autowired
	private  IOrgApi iOrgApi;


	/**
	 * 生成价格库数据(定时任务)
	 *
	 * @param date
	 */
	@Override
	public void savePriceContractByTiming(Date date) {
		logger.info("========================价格库合同明细定时任务执行开始===========================");
		QueryParam queryParam = new QueryParam();
		// Stays empty when no date is given, so the log line after the query then shows an empty
		// execution date.
		String outLogDate = "";
		List<RentContractEntity> contractEntityList;
		// With a date, the mapper is given the previous day; a run for the 10th queries with the
		// 9th. Without a date, every approved contract is loaded, so the detail lines of all of
		// them are synced again.
		if (date != null) {
			Date qDate  = DateUtils.calculationDay(date,-1);
			outLogDate = DateUtils.transformationDefaultDate(date);
			logger.info("执行定时任务，查询参数：{}", qDate);
			contractEntityList = getBaseMapper().getContractListByTime(qDate);
		} else {
			queryParam.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
			contractEntityList = contractService.queryList(queryParam, false);
		}
		logger.info("执行日期：{}，查询合同结果：{}", outLogDate, JSONObject.toJSONString(contractEntityList));
		// When no contract matches, the method returns early, so no price row is saved or deleted
		// in that run.
		if (CollectionUtils.isEmpty(contractEntityList)) {
			return;
		}
		// 合同id
		List<Long> contractIdList = contractEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		List<RentPriceContractVO> detailVOList = new ArrayList<>();
		// 日租
		List<RentDayDetailedEntity> dayDetailEntityList = getBaseMapper().getDayDetailListByContractId(contractIdList);
		if (CollectionUtils.isNotEmpty(dayDetailEntityList)) {
			// Day-rent lines become rentType 1; the month loop below uses 2 and the quantity loop
			// 3. These are the same codes that queryPriceContractGroupByDocId maps to display
			// names.
			for (RentDayDetailedEntity dayDetail : dayDetailEntityList) {
				RentPriceContractVO contractDetailedVO = new RentPriceContractVO();
				contractDetailedVO.setContractId(dayDetail.getPid());
				// Both id and sourceId take the detail line id; sourceId is the key later used to
				// find an existing price row for this line.
				contractDetailedVO.setId(dayDetail.getId());
				contractDetailedVO.setSourceId(dayDetail.getId());
				contractDetailedVO.setContractTaxRate(dayDetail.getTax());
				// intValue drops any fractional part of rentNum, so a rent quantity of 2.5 is
				// stored as 2.
				contractDetailedVO.setContractNum(new BigDecimal(dayDetail.getRentNum().intValue()));
				// The not-tax and tax prices come from the day-rent columns; the month and
				// quantity loops read their own price columns into the same VO fields.
				contractDetailedVO.setContractPrice(dayDetail.getDayRentNotTaxPrice());
				contractDetailedVO.setContractTaxPrice(dayDetail.getDayRentPrice());
				contractDetailedVO.setContractMny(dayDetail.getRentMny());
				contractDetailedVO.setContractTaxMny(dayDetail.getRentTaxMny());
				contractDetailedVO.setMemo(dayDetail.getMemo());
				contractDetailedVO.setSpec(dayDetail.getSpec());
				contractDetailedVO.setManufacturer(dayDetail.getProductionManufactor());
				contractDetailedVO.setDocId(dayDetail.getEquipmentId());
				contractDetailedVO.setDocCode(dayDetail.getEquipmentCode());
				contractDetailedVO.setDocName(dayDetail.getName());
				contractDetailedVO.setDocCategoryId(dayDetail.getCategoryId());
				contractDetailedVO.setDocCategoryName(dayDetail.getCategoryName());
				contractDetailedVO.setUnitName(dayDetail.getUnitName());
				contractDetailedVO.setRentType(1);
				detailVOList.add(contractDetailedVO);
			}
		}
		// 月租
		List<RentMonthDetailedEntity> monthDetailEntityList = getBaseMapper().getMonthDetailListByContractId(contractIdList);
		if (CollectionUtils.isNotEmpty(monthDetailEntityList)) {
			for (RentMonthDetailedEntity monthDetail : monthDetailEntityList) {
				RentPriceContractVO contractDetailedVO = new RentPriceContractVO();
				contractDetailedVO.setContractId(monthDetail.getPid());
				contractDetailedVO.setId(monthDetail.getId());
				contractDetailedVO.setSourceId(monthDetail.getId());
				contractDetailedVO.setContractTaxRate(monthDetail.getTax());
				// The same integer conversion applies, so month quantities are whole numbers as
				// well.
				contractDetailedVO.setContractNum(new BigDecimal(monthDetail.getRentNum().intValue()));
				contractDetailedVO.setContractPrice(monthDetail.getMonthRentNotTaxPrice());
				contractDetailedVO.setContractTaxPrice(monthDetail.getMonthRentPrice());
				contractDetailedVO.setContractMny(monthDetail.getRentMny());
				contractDetailedVO.setContractTaxMny(monthDetail.getRentTaxMny());
				contractDetailedVO.setMemo(monthDetail.getMemo());
				contractDetailedVO.setSpec(monthDetail.getSpec());
				contractDetailedVO.setManufacturer(monthDetail.getProductionManufactor());
				contractDetailedVO.setDocId(monthDetail.getEquipmentId());
				contractDetailedVO.setDocCode(monthDetail.getEquipmentCode());
				contractDetailedVO.setDocName(monthDetail.getName());
				contractDetailedVO.setDocCategoryId(monthDetail.getCategoryId());
				contractDetailedVO.setDocCategoryName(monthDetail.getCategoryName());
				contractDetailedVO.setUnitName(monthDetail.getUnitName());
				contractDetailedVO.setRentType(2);
				detailVOList.add(contractDetailedVO);
			}
		}
		// 工程量
		List<RentQuantitiesDetailedEntity> quantitiesDetailEntityList = getBaseMapper().getQuantitiesDetailListByContractId(contractIdList);
		if (CollectionUtils.isNotEmpty(quantitiesDetailEntityList)) {
			for (RentQuantitiesDetailedEntity quantitiesDetail : quantitiesDetailEntityList) {
				RentPriceContractVO contractDetailedVO = new RentPriceContractVO();
				contractDetailedVO.setContractId(quantitiesDetail.getPid());
				contractDetailedVO.setId(quantitiesDetail.getId());
				contractDetailedVO.setSourceId(quantitiesDetail.getId());
				contractDetailedVO.setContractTaxRate(quantitiesDetail.getTax());
				// The quantity-rent amount is converted the same way, so a fractional quantity
				// loses its decimals.
				contractDetailedVO.setContractNum(new BigDecimal(quantitiesDetail.getRentNum().intValue()));
				contractDetailedVO.setContractPrice(quantitiesDetail.getNotTaxQuantitiesPrice());
				contractDetailedVO.setContractTaxPrice(quantitiesDetail.getQuantitiesPrice());
				contractDetailedVO.setContractMny(quantitiesDetail.getRentMny());
				contractDetailedVO.setContractTaxMny(quantitiesDetail.getRentTaxMny());
				contractDetailedVO.setMemo(quantitiesDetail.getMemo());
				contractDetailedVO.setSpec(quantitiesDetail.getSpec());
				contractDetailedVO.setManufacturer(quantitiesDetail.getProductionManufactor());
				contractDetailedVO.setDocId(quantitiesDetail.getEquipmentId());
				contractDetailedVO.setDocCode(quantitiesDetail.getEquipmentCode());
				contractDetailedVO.setDocName(quantitiesDetail.getName());
				contractDetailedVO.setDocCategoryId(quantitiesDetail.getCategoryId());
				contractDetailedVO.setDocCategoryName(quantitiesDetail.getCategoryName());
				contractDetailedVO.setUnitName(quantitiesDetail.getUnitName());
				contractDetailedVO.setRentType(3);
				detailVOList.add(contractDetailedVO);
			}
		}
		// Reached only when none of the loaded contracts has any day, month or quantity line.
		if (CollectionUtils.isEmpty(detailVOList)) {
			return;
		}
		// 查询合同完工结算，取结算日期
		QueryParam settleParam = new QueryParam();
		// Only committed or passed completion-type settlements of the contracts being synced
		// provide a settlement date.
		settleParam.getParams().put("contract_id", new Parameter("in", contractIdList));
		settleParam.getParams().put("bill_state", new Parameter("in",
				Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
		settleParam.getParams().put("settlement_type", new Parameter("eq", SettleTypeEnum.完工.getCode()));
		List<RentSettlementEntity> settleList = settleService.queryList(settleParam);
		Map<Long, Date> settleDateMap = new HashMap<>();
		if (CollectionUtils.isNotEmpty(settleList)) {
			// Keyed by contract id. When a contract has several such settlements, the one that
			// appears later in the list wins through the merge function.
			settleDateMap = settleList.stream().collect(Collectors.toMap(RentSettlementEntity::getContractId, RentSettlementEntity::getSettlementDate, (key1, key2) -> key2));
		}
		// --------------------查询设备信息--------------------
		// 设备档案机械分类id
		List<Long> docCategoryIdList = detailVOList.stream().map(RentPriceContractVO::getDocCategoryId).distinct().collect(Collectors.toList());
		List<Long> docIs = detailVOList.stream().filter(item -> null != item.getContractNum()).map(RentPriceContractVO::getDocId).distinct().collect(Collectors.toList());
		//   查询设备档案机械分类内码
		CommonResponse<List<EquipmentCategoryVO>> equipmentDocResponse = shareEquipmentApi.queryCategoryListByIds(docCategoryIdList);
		Map<Long, String> docCategoryMap = new HashMap<>();
		logger.info("查询设备档案内码，查询结果：{}", JSONObject.toJSONString(equipmentDocResponse));
		// If the category call fails, docCategoryMap stays empty and every row gets a null
		// docInnerCode; the run is not aborted.
		if (equipmentDocResponse.isSuccess()) {
			List<EquipmentCategoryVO> equipmentDocCategoryVOList = equipmentDocResponse.getData();
			// Maps each category id to its inner code, which is read later when each price row
			// sets docInnerCode.
			docCategoryMap = equipmentDocCategoryVOList.stream().collect(Collectors.toMap(EquipmentCategoryVO::getId, EquipmentCategoryVO::getInnerCode, (key1, key2) -> key2));
			// 查询设备档案清单信息
			CommonResponse<List<EquipmentVO>> equipmentDocItemResponse = shareEquipmentApi.queryEquipmentItemByIds(docIs);
			if (equipmentDocItemResponse.isSuccess()) {
				logger.info("查询设备档案清单列表：{}", JSONObject.toJSONString(equipmentDocItemResponse.getData()));
			} else {
				logger.error("查询设备档案信息失败，{}", JSONObject.toJSONString(equipmentDocItemResponse));
			}
		} else {
			logger.error("查询设备档案信分类息失败，{}", JSONObject.toJSONString(equipmentDocResponse));
		}
		// --------------------查询项目地址信息--------------------
		List<Long> projectIdList = contractEntityList.stream().map(RentContractEntity::getProjectId).distinct().collect(Collectors.toList());
		CommonResponse<List<ProjectPoolDTO>> projectResponse = projectSetApi.getProjectListIds(projectIdList);
		logger.info("查询项目地址，查询结果：{}", JSONObject.toJSONString(projectResponse));
		Map<Long, String> projectAreaMap = new HashMap<>();
		Map<Long, String> projectAreaNameMap = new HashMap<>();
		// If the project call fails, both maps stay empty and area and areaName are null on every
		// row.
		if (projectResponse.isSuccess()) {
			List<ProjectPoolDTO> projectPoolList = projectResponse.getData();
			// 过滤掉地址为空的数据
			projectAreaMap = projectPoolList.stream().filter(t -> StringUtils.isNotEmpty(t.getArea()))
					.collect(Collectors.toMap(BaseVO::getId, ProjectPoolDTO::getArea, (key1, key2) -> key2));
			projectAreaNameMap = projectPoolList.stream().filter(t -> StringUtils.isNotEmpty(t.getAreaName()))
					.collect(Collectors.toMap(BaseVO::getId, ProjectPoolDTO::getAreaName, (key1, key2) -> key2));
		}
		// 合同明细信息
		Map<Long, List<RentPriceContractVO>> detailMap = detailVOList.stream().collect(Collectors.groupingBy(RentPriceContractVO::getContractId));
		// 保存数据
		List<RentPriceContractEntity> saveEntityList = new ArrayList<>();

		for (RentContractEntity entity : contractEntityList) {
			// Contracts without detail lines are skipped; a detail line whose pid matches no
			// loaded contract never reaches this loop.
			List<RentPriceContractVO> detailList = detailMap.get(entity.getId());
			if (CollectionUtils.isEmpty(detailList)) {
				continue;
			}
			for (RentPriceContractVO detailVO : detailList) {
				// A line without an equipment id would have no docId for the later grouping, so it
				// is not stored.
				if (detailVO.getDocId() == null) {
					continue;
				}
				// BeanMapper first copies the contract's matching fields; the explicit setters
				// below then overwrite them with contract-level and line-level values.
				RentPriceContractEntity rentPriceContractEntity = BeanMapper.map(entity, RentPriceContractEntity.class);
				// Null when the contract has no committed or passed completion settlement, and
				// such rows can then match only the status 2 or 5 branch of
				// queryPriceContractList.
				rentPriceContractEntity.setSettlementDate(settleDateMap.get(entity.getId()));
				rentPriceContractEntity.setContractId(entity.getId());
				rentPriceContractEntity.setContractName(entity.getContractName());
				rentPriceContractEntity.setContractCode(entity.getContractCode());
				rentPriceContractEntity.setSignDate(entity.getSignedDate());
				rentPriceContractEntity.setPerformanceStatus(entity.getContractPerformanceState());
				// The card link embeds the contract id and supplementFlag;
				// queryPriceContractListDetail later clears it for rows outside the caller's child
				// orgs.
				rentPriceContractEntity.setPcCardUrl("/ejc-proequipment-frontend/#/leaseContract/cardList" +
						"?id=" + entity.getId() +
						"&showTitle=true" +
						"&supplementFlag=" + entity.getSupplementFlag());
				rentPriceContractEntity.setArea(projectAreaMap.get(entity.getProjectId()));
				rentPriceContractEntity.setAreaName(projectAreaNameMap.get(entity.getProjectId()));
				rentPriceContractEntity.setTargetResultId(entity.getTargetResultId());
				rentPriceContractEntity.setSourceId(detailVO.getId());
				rentPriceContractEntity.setContractTaxRate(detailVO.getContractTaxRate());
				rentPriceContractEntity.setContractNum(detailVO.getContractNum());
				// Missing prices and amounts become zero, so the later add calls and
				// Collections.max and min over these fields do not meet nulls.
				rentPriceContractEntity.setContractPrice(null != detailVO.getContractPrice() ? detailVO.getContractPrice() : BigDecimal.ZERO);
				rentPriceContractEntity.setContractTaxPrice(null != detailVO.getContractTaxPrice() ? detailVO.getContractTaxPrice() : BigDecimal.ZERO);
				rentPriceContractEntity.setContractMny(null != detailVO.getContractMny() ? detailVO.getContractMny() : BigDecimal.ZERO);
				rentPriceContractEntity.setContractTaxMny(null != detailVO.getContractTaxMny() ? detailVO.getContractTaxMny() : BigDecimal.ZERO);
				rentPriceContractEntity.setMemo(detailVO.getMemo());
				rentPriceContractEntity.setSpec(detailVO.getSpec());
				rentPriceContractEntity.setManufacturer(detailVO.getManufacturer());
				rentPriceContractEntity.setDocId(detailVO.getDocId());
				rentPriceContractEntity.setDocCode(detailVO.getDocCode());
				rentPriceContractEntity.setDocName(detailVO.getDocName());
				rentPriceContractEntity.setDocCategoryId(detailVO.getDocCategoryId());
				rentPriceContractEntity.setDocCategoryName(detailVO.getDocCategoryName());
				rentPriceContractEntity.setRentType(detailVO.getRentType());
				// Null when the category lookup failed or returned no entry for this category.
				rentPriceContractEntity.setDocInnerCode(docCategoryMap.get(detailVO.getDocCategoryId()));
				rentPriceContractEntity.setUnitName(detailVO.getUnitName());
				// New rows start as not removed; for a row that already exists, this flag is
				// replaced below by the stored one.
				rentPriceContractEntity.setOutFlag(OutFlagEnum.未移除.getCode());
				// The id and audit fields copied from the contract must be cleared. Otherwise the
				// contract's own id would be taken as this row's id, and the save would target the
				// wrong record.
				rentPriceContractEntity.setId(null);
				rentPriceContractEntity.setCreateTime(null);
				rentPriceContractEntity.setCreateUserCode(null);
				rentPriceContractEntity.setUpdateTime(null);
				rentPriceContractEntity.setUpdateUserCode(null);
				saveEntityList.add(rentPriceContractEntity);
			}
		}
		// Empty when every detail line lacked a docId.
		if (CollectionUtils.isEmpty(saveEntityList)) {
			return;
		}
		// 查询价格库数据(sourceId)，如果已存在，进行更新，否则新增
		List<Long> sourceDetailIdList = saveEntityList.stream().map(RentPriceContractEntity::getSourceId).collect(Collectors.toList());
		QueryParam priceParam = new QueryParam();
		priceParam.getParams().put("sourceId", new Parameter("in", sourceDetailIdList));
		List<RentPriceContractEntity> queryPriceList = super.queryList(priceParam, false);
		if (CollectionUtils.isNotEmpty(queryPriceList)) {
			// When several stored rows share a sourceId, the last one in the query result is used.
			Map<Long, RentPriceContractEntity> queryPriceMap = queryPriceList.stream().collect(Collectors.toMap(RentPriceContractEntity::getSourceId ,Function.identity(), (key1, key2) -> key2));
			for (RentPriceContractEntity entity : saveEntityList) {
				RentPriceContractEntity queryEntity = queryPriceMap.get(entity.getSourceId());
				if (queryEntity != null) {
					// Reusing the stored id turns the save into an update. Keeping the stored
					// outFlag means a removal made through removePriceContractDetail survives
					// later runs.
					entity.setId(queryEntity.getId());
					entity.setOutFlag(queryEntity.getOutFlag());
				}
			}
		}
		// 保存数据
		super.saveOrUpdateBatch(saveEntityList);
		// 物理删除非审批中，非已审批数据
		QueryWrapper<RentPriceContractEntity> wrapper = new QueryWrapper<>();
		// The wrapper has no other condition, so it matches every price row whose bill_state is
		// neither committed nor passed, including rows this run did not touch.
		wrapper.notIn("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
		super.remove(wrapper, false);
		// 是否存在dr不为0的数据，存在，物理删除
		List<Long> delIdList = saveEntityList.stream().filter( t -> t.getDr().intValue() != 0).map(BaseEntity::getId).collect(Collectors.toList());
		if (CollectionUtils.isNotEmpty(delIdList)) {
			super.removeByIds(delIdList, false);
		}
		logger.info("========================价格库合同明细定时任务执行结束===========================");
	}

	/**
	 * 查询价格库详情
	 *
	 * @param param
	 * @return
	 */
	@Override
	public PriceLibVO queryPriceLibDetail(QueryParam param) {
		// checkQueryParam removes startDate and endDate from param and requires docId, so only
		// column filters are left for queryPriceContractList.
		Map<String, Date> checkMap = checkQueryParam(param);
		Date startDate = checkMap.get("startDate");
		Date endDate = checkMap.get("endDate");
		// 当前组织及下级组织权限
		List<Long> orgIdList = queryOrgIdList();
		// The docId filter left in param narrows the groups. After sorting by docCode and then
		// rentType, the first group is returned, or null when no docId and rentType pair has more
		// than one line.
		List<PriceLibVO> priceLibList = queryPriceLibListAll(startDate, endDate, orgIdList, param);
		if (CollectionUtils.isEmpty(priceLibList)) {
			return null;
		}
		return priceLibList.get(0);
	}

	/**
	 * 价格走势，查询合同数据
	 *
	 * @param param
	 * @return
	 */
	@Override
	public List<PriceTrendVo> queryPriceTrendContractList(QueryParam param) {
		// The same checks apply here, so a trend request also needs both dates and a docId.
		Map<String, Date> checkMap = checkQueryParam(param);
		Date startDate = checkMap.get("startDate");
		Date endDate = checkMap.get("endDate");
		// 组织权限
		List<Long> orgIdList = queryOrgIdList();
		// 查询明细
		Map<String, PriceTrendVo> trendMap = new HashMap<>();
		// Rows signed after endDate are excluded here; the startDate side of the range applies
		// only to settlement_date inside queryPriceContractList.
		param.getParams().put("signDate", new Parameter("le", endDate));
		List<RentPriceContractEntity> priceContractList = queryPriceContractList(startDate, orgIdList, param);
		if(CollectionUtils.isNotEmpty(priceContractList)){
			// 根据签订日期分组
			Map<Date, List<RentPriceContractEntity>> contractMap = priceContractList.stream().collect(Collectors.groupingBy(RentPriceContractEntity::getSignDate));
			for (Map.Entry<Date, List<RentPriceContractEntity>> entry : contractMap.entrySet()) {
				List<RentPriceContractEntity> list = entry.getValue();
				// 取出不含税价格最大最小值
				if(CollectionUtils.isEmpty(list)) {
					continue;
				}
				// The point's plain contract price and tax price come from the first row of the
				// group, while the maximum, minimum and averages cover the whole group.
				RentPriceContractEntity rentPriceContractEntity = list.get(0);
				List<BigDecimal> priceList = list.stream().map(RentPriceContractEntity::getContractPrice).collect(Collectors.toList());
				List<BigDecimal> taxPriceList = list.stream().map(RentPriceContractEntity::getContractTaxPrice).collect(Collectors.toList());
				BigDecimal num = BigDecimal.ZERO;
				BigDecimal mny = BigDecimal.ZERO;
				BigDecimal taxMny = BigDecimal.ZERO;
				BigDecimal avgPrice = BigDecimal.ZERO;
				BigDecimal taxAvgPrice = BigDecimal.ZERO;
				for (RentPriceContractEntity entity : list) {
					num = num.add(entity.getContractNum());
					mny = mny.add(entity.getContractMny());
					taxMny = taxMny.add(entity.getContractTaxMny());
				}
				// The averages are weighted by quantity. For example, amounts 300 and 500 over
				// quantities 2 and 3 give 800 / 5 = 160.0000. When the total quantity is zero, the
				// averages stay 0.
				if (num.compareTo(BigDecimal.ZERO) != 0) {
					avgPrice = mny.divide(num, 4, 4);
					taxAvgPrice = taxMny.divide(num, 4, 4);
				}
				// 日期
				String dateStr = DateUtils.transformationDefaultDate(entry.getKey());
				PriceTrendVo vo;
				// Points are keyed by the formatted date. If two sign dates format to the same
				// string, the one processed later overwrites the earlier figures instead of adding
				// to them.
				if (trendMap.containsKey(dateStr)) {
					vo = trendMap.get(dateStr);
				} else {
					vo = new PriceTrendVo();
					trendMap.put(dateStr, vo);
				}
				vo.setContractPrice(rentPriceContractEntity.getContractPrice());
				vo.setContractTaxPrice(rentPriceContractEntity.getContractTaxPrice());
				vo.setContractNum(num);
				vo.setContractAvgPrice(avgPrice);
				// Dividing by one with scale 4 and rounding mode 4 (half up) only rounds the
				// value, so 12.34567 becomes 12.3457.
				vo.setContractMaxPrice(Collections.max(priceList).divide(BigDecimal.ONE, 4, 4));
				vo.setContractMinPrice(Collections.min(priceList).divide(BigDecimal.ONE, 4, 4));
				vo.setContractTaxAvgPrice(taxAvgPrice);
				vo.setContractTaxMaxPrice(Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, 4));
				vo.setContractTaxMinPrice(Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, 4));
				vo.setPriceDate(DateUtils.transformationDefaultDate(entry.getKey()));
			}
		}
		List<PriceTrendVo> rtnList = new ArrayList<>(trendMap.values());
		if (CollectionUtils.isNotEmpty(rtnList)) {
			// Points are sorted by the priceDate string, so the order follows the text produced by
			// DateUtils.transformationDefaultDate.
			rtnList.sort(Comparator.comparing(PriceTrendVo::getPriceDate));
		}
		return rtnList;
	}

	/**
	 * 移除价格库明细
	 * @param id 主键
	 */
	@Override
	public void removePriceContractDetail(Long id) {
		// Throws a BusinessException when no row has this id.
		RentPriceContractEntity entity = super.selectById(id);
		if (entity == null) {
			throw new BusinessException("明细不存在");
		}
		// Only the flag changes and the row stays in the table. queryPriceContractList filters the
		// row out by outFlag, and the scheduled sync keeps the flag when it updates this row.
		entity.setOutFlag(OutFlagEnum.已移除.getCode());
		super.saveOrUpdate(entity, false);
	}

	/**
	 * 查询合同明细列表
	 * @param param 查询参数
	 * @return
	 */
	@Override
	public IPage<RentPriceContractVO> queryPriceContractListDetail(QueryParam param) {
		Map<String, Date> checkMap = checkQueryParam(param);
		Date startDate = checkMap.get("startDate");
		Date endDate = checkMap.get("endDate");
		// The default order applies only when the caller sent none: newest sign date first, then
		// the largest contractMny.
		if (param.getOrderMap().isEmpty()) {
			param.getOrderMap().put("signDate", "desc");
			param.getOrderMap().put("contractMny", "desc");
		}
		// 组织权限
		List<Long> orgIdList = queryOrgIdList();
		// 查询明细
		param.getParams().put("signDate", new Parameter("le", endDate));
		// All matching rows are loaded and paged in memory below, and the page total is the full
		// row count.
		List<RentPriceContractEntity> priceContractList = queryPriceContractList(startDate, orgIdList, param);
		IPage<RentPriceContractVO> pageDate = new Page(param.getPageIndex(), param.getPageSize(), priceContractList.size());
		if (CollectionUtils.isEmpty(priceContractList)) {
			return pageDate;
		}
		List<RentPriceContractVO> voList = BeanMapper.mapList(priceContractList, RentPriceContractVO.class);
		// 只可以打开当前组织及下级组织的合同
		List<Long> myOrgList = getMyOrgList();
		for (RentPriceContractVO vo : voList) {
			// Rows from orgs outside the current org's children keep their data but get a null
			// pcCardUrl.
			if (!myOrgList.contains(vo.getOrgId())) {
				vo.setPcCardUrl(null);
			}
		}
		// Paging is done in memory with a 1-based pageIndex. With pageIndex 2 and pageSize 10 over
		// 25 rows, 10 rows are skipped and rows 11 to 20 are returned.
		pageDate.setRecords(voList.stream().skip((param.getPageIndex() -1) * param.getPageSize()).limit(param.getPageSize()).collect(Collectors.toList()));
		return pageDate;
	}

	/**
	 * 获取当前组织及下级组织
	 * @return
	 */
	private List<Long> getMyOrgList() {
		// Asks for the children of the org in the current invocation context. A failed call
		// throws; an empty result gives an empty list, and then every link is cleared.
		CommonResponse<List<OrgVO>> orgVOResp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		if(!orgVOResp.isSuccess()){
			throw new BusinessException("查询组织信息失败！");
		}
		List<OrgVO> orgVOList = orgVOResp.getData();
		if (CollectionUtils.isNotEmpty(orgVOList)) {
			return orgVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
		}
		return new ArrayList<>();
	}


	/**
	 * 校验查询参数
	 * @param param 查询参数
	 * @return
	 */
	private Map<String, Date> checkQueryParam(QueryParam param){
		// This mutates the caller's param. The date entries are removed so that the later putAll
		// in queryPriceContractList does not turn them into column filters.
		Map<String, Parameter> paramMap = param.getParams();
		if (!paramMap.containsKey("startDate") || !paramMap.containsKey("endDate")) {
			throw new BusinessException("查询日期不能为空");
		}
		// Both dates are parsed from the string form of the parameter values by
		// DateUtils.createDate.
		Date startDate = DateUtils.createDate(paramMap.get("startDate").getValue().toString());
		Date endDate = DateUtils.createDate(paramMap.get("endDate").getValue().toString());
		paramMap.remove("startDate");
		paramMap.remove("endDate");
		// The date entries have already been removed from the caller's map when this check fails.
		if (!paramMap.containsKey("docId")) {
			throw new BusinessException("查询档案id不能为空！");
		}
		Map<String, Date> rtnMap = new HashMap<>();
		rtnMap.put("startDate", startDate);
		rtnMap.put("endDate", endDate);
		return rtnMap;
	}

	/**
	 * 查询价格库合同明细列表
	 *
	 * @param param 查询参数
	 * @return
	 */
	@Override
	public IPage<PriceLibVO> queryPriceLibListByTime(QueryParam param) {
		// Handles the dates like checkQueryParam but does not require docId, so the list covers
		// every equipment the remaining filters allow.
		logger.info("查询价格库，查询参数：{}", JSONObject.toJSONString(param));
		Map<String, Parameter> paramMap = param.getParams();
		if (!paramMap.containsKey("startDate") || !paramMap.containsKey("endDate")) {
			throw new BusinessException("查询日期不能为空");
		}
		Date startDate = DateUtils.createDate(paramMap.get("startDate").getValue().toString());
		Date endDate = DateUtils.createDate(paramMap.get("endDate").getValue().toString());
		paramMap.remove("startDate");
		paramMap.remove("endDate");
		// 查询组织权限
		List<Long> orgIdList = queryOrgIdList();
		List<PriceLibVO> priceLibList = queryPriceLibListAll(startDate, endDate, orgIdList, param);

		// 构建分页数据
		IPage<PriceLibVO> pageDate = new Page(param.getPageIndex(), param.getPageSize(), priceLibList.size());
		// 返回当页数据
		pageDate.setRecords(priceLibList.stream().skip((param.getPageIndex() -1) * param.getPageSize()).limit(param.getPageSize()).collect(Collectors.toList()));
		return pageDate;
	}

	/**
	 * 查询全部的价格库列表
	 *
	 * @param startDate 开始时间
	 * @param endDate 结束时间
	 * @param orgIdList 组织id列表
	 * @param param 查询参数
	 * @return
	 */
	private List<PriceLibVO> queryPriceLibListAll(Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
		// The map key is docId followed by rentType as text; docId 1001 with rentType 2 gives
		// "10012". Both the contract aggregation and the guide lookup use this key.
		Map<String, PriceLibVO> map = new HashMap<>();

		// The signDate upper bound is written into the caller's param, which
		// queryPriceContractList then copies.
		param.getParams().put("signDate", new Parameter("le", endDate));
		queryPriceContractGroupByDocId(map, startDate, orgIdList, param);
		// This must run after the contract aggregation, because it only decorates entries already
		// in the map.
		queryPriceGuide(map);
		List<PriceLibVO> priceLibList = new ArrayList<>(map.values());
		if (CollectionUtils.isNotEmpty(priceLibList)) {
			// Entries with a null docCode or rentType sort last.
			priceLibList.sort(Comparator.comparing(PriceLibVO::getDocCode, Comparator.nullsLast(String::compareTo))
					.thenComparing(PriceLibVO::getRentType, Comparator.nullsLast(Integer::compareTo)));
		}
		return priceLibList;
	}

	/**
	 * 查询价格库信息
	 *
	 * @param libMap    map
	 * @param startDate 开始时间
	 * @param orgIdList 组织id列表
	 * @param param 查询参数
	 */
	private void queryPriceContractGroupByDocId(Map<String, PriceLibVO> libMap, Date startDate, List<Long> orgIdList, QueryParam param) {
		List<RentPriceContractEntity> priceContractList = queryPriceContractList(startDate, orgIdList, param);
		if (CollectionUtils.isEmpty(priceContractList)) {
			return;
		}
		// 根据档案id+rentType分组
		Map<Long, Map<Integer, List<RentPriceContractEntity>>> priceContractGroupMap = priceContractList
				.stream().collect(Collectors.groupingBy(RentPriceContractEntity::getDocId
						, Collectors.groupingBy(RentPriceContractEntity::getRentType)));
		// Holds the qualifying groups under the same docId-plus-rentType string that libMap and
		// guideMap use.
		Map<String, List<RentPriceContractEntity>> priceContractMap = new HashMap<>();
		// 构建priceContractMap，键为档案id+rentType，仅保留明细多于一条的分组
		for (Map.Entry<Long,  Map<Integer, List<RentPriceContractEntity>>> entry : priceContractGroupMap.entrySet()){
			Map<Integer, List<RentPriceContractEntity>> priceContractOfRentTypeMap = entry.getValue();
			for (Map.Entry<Integer, List<RentPriceContractEntity>> entryTwo : priceContractOfRentTypeMap.entrySet()){
				// A docId and rentType pair with only one line gets no price-library entry, and so
				// no guide range either.
				if (entryTwo.getValue().size() > 1){
					if (priceContractMap.containsKey(entry.getKey() + "" + entryTwo.getValue().get(0).getRentType())){
						List<RentPriceContractEntity> allRentPriceContractList = priceContractMap.get(entry.getKey());
						allRentPriceContractList.addAll(entryTwo.getValue());
						priceContractMap.put(entry.getKey() + "" + entryTwo.getValue().get(0).getRentType(),allRentPriceContractList);
					} else {
						priceContractMap.put(entry.getKey() + "" + entryTwo.getValue().get(0).getRentType(),entryTwo.getValue());
					}
				}
			}
		}

		// 按照设备分组计算
		for (Map.Entry<String, List<RentPriceContractEntity>> entry : priceContractMap.entrySet()) {
			String key = entry.getKey();
			List<RentPriceContractEntity> value = entry.getValue();
			// 取出不含税价格最大最小值
			List<BigDecimal> priceList = value.stream().map(RentPriceContractEntity::getContractPrice).collect(Collectors.toList());
			List<BigDecimal> taxPriceList = value.stream().map(RentPriceContractEntity::getContractTaxPrice).collect(Collectors.toList());
			// The first row supplies the document, unit, spec, inner code and rentType fields for
			// the whole group.
			RentPriceContractEntity priceContract = value.get(0);
			if (priceContract == null) {
				continue;
			}
			// 合同数量
			BigDecimal num = BigDecimal.ZERO;
			// 不含税总金额
			BigDecimal mny = BigDecimal.ZERO;
			// 税率
			BigDecimal taxRate = BigDecimal.ZERO;
			// 含税金额
			BigDecimal taxMny = BigDecimal.ZERO;
			// 加权均价
			BigDecimal avgPrice = BigDecimal.ZERO;
			// 最高不含税价格
			BigDecimal maxPrice = Collections.max(priceList).divide(BigDecimal.ONE, 4, 4);
			// 最低不含税价格
			BigDecimal minPrice = Collections.min(priceList).divide(BigDecimal.ONE, 4, 4);
			//不含税价格区间
			String priceArea = minPrice + "-" + maxPrice;
			// 加权均价
			BigDecimal taxAvgPrice = BigDecimal.ZERO;
			// 最高含税价格
			BigDecimal taxMaxPrice = Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, 4);
			// 最低含税价格
			BigDecimal taxMinPrice = Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, 4);
			// 含税价格区间
			String taxPriceArea = taxMinPrice + "-" + taxMaxPrice;

			// These totals feed both the weighted averages and the derived tax rate.
			for (RentPriceContractEntity entity : value) {
				num = num.add(entity.getContractNum());
				mny = mny.add(entity.getContractMny());
				taxMny = taxMny.add(entity.getContractTaxMny());
			}
			// A zero total quantity leaves both averages at 0 instead of dividing by zero.
			if (num.compareTo(BigDecimal.ZERO) != 0) {
				avgPrice = mny.divide(num, 4, 4);
				taxAvgPrice = taxMny.divide(num, 4, 4);
			}
			// The rate is derived from the group's summed amounts, not from the tax rates stored
			// on the lines.
			taxRate = calculationTaxRate(taxMny, mny);

			PriceLibVO priceLibVO = new PriceLibVO();
			priceLibVO.setDocId(priceContract.getDocId());
			priceLibVO.setDocCode(priceContract.getDocCode());
			priceLibVO.setDocName(priceContract.getDocName());
			priceLibVO.setDocCategoryId(priceContract.getDocCategoryId());
			priceLibVO.setDocCategoryName(priceContract.getDocCategoryName());
			priceLibVO.setUnitId(priceContract.getUnitId());
			priceLibVO.setUnitName(priceContract.getUnitName());
			priceLibVO.setDocInnerCode(priceContract.getDocInnerCode());
			priceLibVO.setUnitName(priceContract.getUnitName());
			priceLibVO.setSpec(priceContract.getSpec());
			priceLibVO.setRentType(priceContract.getRentType());
			// Types 1 and 2 get the day and month names; any other non-null value, including 3, is
			// labelled as quantity rent.
			if (null != priceLibVO.getRentType()) {
				switch (priceLibVO.getRentType()) {
					case 1:
						priceLibVO.setRentTypeName("日租");
						break;
					case 2:
						priceLibVO.setRentTypeName("月租");
						break;
					default:
						priceLibVO.setRentTypeName("工程量租");
						break;
				}
			}
			// The entry is stored under the same key that queryPriceGuide looks up.
			libMap.put(priceContract.getDocId() + "" + priceContract.getRentType(), priceLibVO);
			priceLibVO.setContractNum(num);
			priceLibVO.setContractMny(mny);
			priceLibVO.setContractTaxRate(taxRate);
			priceLibVO.setContractTaxMny(taxMny);
			priceLibVO.setContractAvgPrice(avgPrice);
			priceLibVO.setContractMaxPrice(maxPrice);
			priceLibVO.setContractMinPrice(minPrice);
			priceLibVO.setContractPriceArea(priceArea);
			priceLibVO.setContractTaxAvgPrice(taxAvgPrice);
			priceLibVO.setContractTaxMaxPrice(taxMaxPrice);
			priceLibVO.setContractTaxMinPrice(taxMinPrice);
			priceLibVO.setContractTaxPriceArea(taxPriceArea);
			priceLibVO.setId(priceLibVO.getDocId()+priceLibVO.getRentType());
		}
	}

	/**
	 * 查询合同明细
	 *
	 * @param startDate 开始时间
	 * @param orgIdList 组织id列表
	 * @param param 查询参数
	 * @return
	 */
	private List<RentPriceContractEntity> queryPriceContractList(Date startDate, List<Long> orgIdList, QueryParam param) {
		// 查询合同信息
		QueryParam contractParam = new QueryParam();
		/*1.拼接模糊查询字段*/
		List<String> fuzzyFields = contractParam.getFuzzyFields();
		// The caller's searchText is matched against these five columns.
		fuzzyFields.add("docCode");
		fuzzyFields.add("docName");
		fuzzyFields.add("unitName");
		fuzzyFields.add("area");
		fuzzyFields.add("areaName");
		contractParam.setSearchText(param.getSearchText());
		// The tenant always comes from the invocation context.
		contractParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Only rows that are not removed match by default; because this entry is not set again
		// after the copy, a caller's outFlag parameter replaces it.
		contractParam.getParams().put("outFlag", new Parameter("eq",OutFlagEnum.未移除.getCode()));
		if (CollectionUtils.isNotEmpty(orgIdList)) {
			contractParam.getParams().put("orgId", new Parameter("in", orgIdList));
		}
		// Caller params are copied over the defaults, then tenantId and orgId are written again,
		// so the caller cannot replace those two filters.
		if (param != null) {
			contractParam.getParams().putAll(param.getParams());
			contractParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
			if (CollectionUtils.isNotEmpty(orgIdList)) {
				contractParam.getParams().put("orgId", new Parameter("in", orgIdList));
			}
			if (CollectionUtils.isNotEmpty(param.getComplexParams())){
				contractParam.getComplexParams().addAll(param.getComplexParams());
			}
			if (!param.getOrderMap().isEmpty()){
				contractParam.getOrderMap().putAll(param.getOrderMap());
			}
		}
		// The status and settlement conditions sit under one "and" group. c2 takes status 2 or 5
		// whatever the dates; c3 takes status 3 or 6 only when settlement_date is on or after
		// startDate.
		ComplexParam c1 = new ComplexParam();
		c1.setLogic("and");
		ComplexParam c2 = new ComplexParam();
		c2.setLogic("or");
		c2.getParams().put("performance_status", new Parameter("in",Arrays.asList(2, 5)));
		c1.getComplexParams().add(c2);

		ComplexParam c3 = new ComplexParam();
		c3.setLogic("or");
		c3.getParams().put("performance_status", new Parameter("in",Arrays.asList(3, 6)));
		c3.getParams().put("settlement_date", new Parameter("ge", startDate));
		c1.getComplexParams().add(c3);
		contractParam.getComplexParams().add(c1);
		return super.queryList(contractParam, false);
	}

	/**
	 * 查询当前组织及下级组织
	 *
	 * @return
	 */
	private List<Long> queryOrgIdList() {
		// Permission lookup for the org in the invocation context; a failure throws with the API
		// message. A null or empty result means queryPriceContractList adds no orgId filter.
		CommonResponse<List<Long>> orgIdListResponse = priceDepotPowerSetApi.queryOrgList(InvocationInfoProxy.getOrgId());
		logger.info("查询组织权限，查询结果：{}", JSONObject.toJSONString(orgIdListResponse));
		if (!orgIdListResponse.isSuccess()) {
			throw new BusinessException("查询组织权限失败:" + orgIdListResponse.getMsg());
		}
		return orgIdListResponse.getData();
	}

	/**
	 * 计算税率
	 * @param taxMny 含税金额
	 * @param mny 不含税金额
	 * @return
	 */
	private BigDecimal calculationTaxRate(BigDecimal taxMny, BigDecimal mny) {
		// Example: taxMny 1130 and mny 1000 give 1.1300 - 1 = 0.1300, and times 100 that is
		// 13.0000. A zero mny returns 0 so the division never runs.
		BigDecimal b = new BigDecimal("100");
		if (mny.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}
		return taxMny.divide(mny, 4, 4).subtract(BigDecimal.ONE).multiply(b);
	}

	/**
	 * 查询定价指导
	 * @param libMap
	 */
	private void queryPriceGuide(Map<String, PriceLibVO> libMap) {
		// Nothing to decorate when no contract group qualified, so the guide table is not read.
		if(libMap.isEmpty()) {
			return;
		}
		// 查询定价指导
		List<RentPriceGuideDetailEntity> list = priceGuideDetailService.list();
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		Map<String,RentPriceGuideDetailEntity> guideMap = new HashMap<>();
		for (RentPriceGuideDetailEntity rentPriceGuideDetailEntity : list) {
			// Guide rows use the same docId-plus-rentType key; when two rows share a key, the
			// later one overwrites the earlier.
			guideMap.put(rentPriceGuideDetailEntity.getDocId() + "" +rentPriceGuideDetailEntity.getRentType(),rentPriceGuideDetailEntity);
		}
		for (Map.Entry<String, PriceLibVO> entry : libMap.entrySet()) {
			String docIdRentType = entry.getKey();
			PriceLibVO vo = entry.getValue();
			// Entries with no matching guide keep a null guidePriceArea.
			if(guideMap.containsKey(docIdRentType)){
				RentPriceGuideDetailEntity guide = guideMap.get(docIdRentType);
				// A missing bound is shown as zero, so a guide with only a maximum of 15.5 gives
				// "0.0000-15.5000".
				BigDecimal min = guide.getMinPrice() == null ? BigDecimal.ZERO : guide.getMinPrice();
				BigDecimal max = guide.getMaxPrice() == null ? BigDecimal.ZERO : guide.getMaxPrice();
				min = min.divide(BigDecimal.ONE ,4,4);
				max = max.divide(BigDecimal.ONE ,4,4);
				vo.setGuidePriceArea(min + "-" + max);
			}
		}
	}



}
