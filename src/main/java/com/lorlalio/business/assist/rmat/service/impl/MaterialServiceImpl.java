/*
 * Builds per-material quantity balances from the flow rows that flowService returns. These
 * balances serve bill referencing, stock reports, rent-calculation timelines and store-quantity
 * lookups. Each query method fetches flow rows and sorts them into lists by bill type and
 * effective state. It then folds them, in a fixed order, into a HashMap of MaterialVO keyed by a
 * "|"-joined composite key, and filters the map values before returning them. Issue-type rows
 * (验收单, 租出出库单) create map entries. Later bill types only adjust entries that already exist, so the
 * loop order matters. validateContract runs six bill-list queries in parallel, and getStoreNum
 * combines surplus stock, flow rows and conversion scales fetched from convertService.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.business.assist.rmat.bean.ConvertEntity;
import com.lorlalio.business.assist.rmat.bean.LoseEntity;
import com.lorlalio.business.assist.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.business.assist.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.assist.rmat.bean.StartEntity;
import com.lorlalio.business.assist.rmat.bean.StopEntity;
import com.lorlalio.business.assist.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.MaterialStateEnum;
import com.lorlalio.business.assist.rmat.mapper.MaterialMapper;
import com.lorlalio.business.assist.rmat.service.ICheckService;
import com.lorlalio.business.assist.rmat.service.IConvertService;
import com.lorlalio.business.assist.rmat.service.ILoseService;
import com.lorlalio.business.assist.rmat.service.IMaterialService;
import com.lorlalio.business.assist.rmat.service.IRentCalculateService;
import com.lorlalio.business.assist.rmat.service.IRestituteService;
import com.lorlalio.business.assist.rmat.service.IRmatFlowService;
import com.lorlalio.business.assist.rmat.service.IStartService;
import com.lorlalio.business.assist.rmat.service.IStopService;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.ListCallable;
import com.lorlalio.business.assist.rmat.vo.CheckDetailVO;
import com.lorlalio.business.assist.rmat.vo.CheckVO;
import com.lorlalio.business.assist.rmat.vo.ConvertIdVO;
import com.lorlalio.business.assist.rmat.vo.ConvertRequest;
import com.lorlalio.business.assist.rmat.vo.MaterialFlowVO;
import com.lorlalio.business.assist.rmat.vo.MaterialVO;
import com.lorlalio.business.assist.rmat.vo.MaxTimeVO;
import com.lorlalio.business.assist.rmat.vo.StoreNumVO;
import com.lorlalio.business.assist.store.bean.SurplusEntity;
import com.lorlalio.business.assist.store.service.ISurplusService;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteDetailEntity;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteDetailService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.Utils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean "materialService" with field-injected collaborators. Apart from the logger it keeps
 * no fields of its own that change, so each call builds its maps and lists locally and calls do
 * not share intermediate state.
 */
@Service("materialService")
public class MaterialServiceImpl implements IMaterialService {

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private ICheckService checkService;

	@Autowired
	private IStartService startService;

	@Autowired
	private IStopService stopService;

	@Autowired
	private IRestituteService restService;

	@Autowired 
	private ILoseService loseService;

	@Autowired
	private IRentCalculateService rentService;

	/**
	 * Used only by getLastDate and getMaxTime, which hand their parameter map straight to the
	 * mapper.
	 */
	@Autowired
	private MaterialMapper baseMapper;

	@Autowired
	private IRmatFlowService flowService;

	@Autowired
	private ISurplusService surplusService;

	@Autowired
	private IConvertService convertService;
	
	@Autowired
	private IOutRmatRestituteDetailService outRestDetailService;
	
	/**
	 * Returns the referenceable balance rows for one contract/material grouping, shaped by type
	 * ("start", "stop", "rest", "lose", "report" or "restNoUse"). The caller's QueryParam is
	 * mutated, because fuzzy fields are appended to it before the flow query. Each grouping yields
	 * up to two rows, useStatus "0" for the stopped bucket and "1" for the started bucket. A type
	 * outside the switch skips the per-type step, but the numM/refNum swap and positive filter at
	 * the end still apply.
	 */
	@Override
	public List<MaterialVO> queryCheckList(QueryParam param, String type) {

		// "report" also allows fuzzy matching on contract, supplier and bill code. Every type
		// fuzzily matches material code, name and spec.
		if ("report".equals(type)) {
			param.getFuzzyFields().add("contractName");
			param.getFuzzyFields().add("supplierName");
			param.getFuzzyFields().add("billCode");
		}

		param.getFuzzyFields().add("materialCode");
		param.getFuzzyFields().add("materialName");
		param.getFuzzyFields().add("spec");

		List<RmatFlowEntity> flowList = flowService.queryList(param, false);

		List<RmatFlowEntity> checkList = new ArrayList<>();
		List<RmatFlowEntity> startList = new ArrayList<>();
		List<RmatFlowEntity> stopList = new ArrayList<>();
		List<RmatFlowEntity> restList = new ArrayList<>();
		List<RmatFlowEntity> loseList = new ArrayList<>();
		
		List<RmatFlowEntity> tempRestList = new ArrayList<>();
		List<RmatFlowEntity> tempLoseList = new ArrayList<>();

		// Approved (YES) rows go to one of five lists by bill type. Unapproved (NO) rows are kept
		// only for 退赔单 and 遗失单, as pending quantities. Rows with any other state or bill type do
		// not affect the result.
		for (RmatFlowEntity flow : flowList) {
			if (RmatCommonConsts.YES.equals(flow.getEffectiveState())) {
				if (BillTypeEnum.验收单.getCode().equals(flow.getBillTypeCode())) {
					checkList.add(flow);
				}if (BillTypeEnum.停用单.getCode().equals(flow.getBillTypeCode())) {
					stopList.add(flow);
				}if (BillTypeEnum.启用单.getCode().equals(flow.getBillTypeCode())) {
					startList.add(flow);
				}if (BillTypeEnum.退赔单.getCode().equals(flow.getBillTypeCode())) {
					restList.add(flow);
				}if (BillTypeEnum.遗失单.getCode().equals(flow.getBillTypeCode())) {
					loseList.add(flow);
				}
			}
			if(RmatCommonConsts.NO.equals(flow.getEffectiveState())){ //查询未审核退赔单&遗失单
				if (BillTypeEnum.退赔单.getCode().equals(flow.getBillTypeCode())) {
					tempRestList.add(flow);
				}if (BillTypeEnum.遗失单.getCode().equals(flow.getBillTypeCode())) {
					tempLoseList.add(flow);
				}
			}
		}

		// Composite key is contractId|materialId|rentCalculationType|useStatus|transScale, so the
		// same material with a different rent type or conversion scale is balanced separately.
		Map<String, MaterialVO> map = new HashMap<>();

		String key = null;

		// Each 验收单 row seeds two rows per grouping, i=0 (stopped bucket) and i=1 (started bucket).
		// Both get checkedNum and startedNum increased by num, but assistNum is added only to the
		// started row, so checked material starts out as in use. Example: num 10, assistNum 20
		// gives row "0" checked 10, started 10, and row "1" checked 10, started 10, assist 20.
		for (RmatFlowEntity detail : checkList) {
			for(int i=0;i<2;i++){
				key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + i + "|" + detail.getTransScale();
				MaterialVO vo = new MaterialVO();
				if (!map.containsKey(key)) {
					vo.setId(key);
					transferVO(detail, vo);
					vo.setUseStatus(String.valueOf(i));
				} else {
					vo = map.get(key);
				}
				vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getNum()));
				vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
				if(i==1) vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(),detail.getAssistNum()));
				map.put(key, vo);
			}
		}

		// 启用单 rows only adjust groupings already created by a check row. They move quantity from
		// stopped to started: row "0" loses stopedNum and assistNum, row "1" gains startedNum and
		// assistNum.
		for (RmatFlowEntity detail : startList) {
			for(int i=0;i<2;i++){
				key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + i + "|" + detail.getTransScale();
				if (map.containsKey(key)) {
					MaterialVO vo = map.get(key);
					if(i==0) {
						vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getNum()));
						vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(),detail.getAssistNum()));
					}else{
						vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
						vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(), detail.getAssistNum()));
					}
				}
			}
		}

		// 停用单 is the mirror of 启用单. Worked example after both loops, from check num 10/assist 20,
		// stop num 4/assist 8 and start num 3/assist 6: row "0" ends with stoped 1, assist 2; row
		// "1" ends with started 9, assist 18.
		for (RmatFlowEntity detail : stopList) {
			for(int i=0;i<2;i++) {
				key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + i + "|" + detail.getTransScale();
				if (map.containsKey(key)) {
					MaterialVO vo = map.get(key);
					if(i==0) {
						vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getNum()));
						vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(), detail.getAssistNum()));
					}else{
						vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getNum()));
						vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
					}
				}
			}
		}

		// Approved 退赔单 rows key on their own useStatus, so they reduce only the bucket they were
		// recorded against. Rows whose grouping has no check row, or whose useStatus is neither
		// "0" nor "1", are skipped. The 遗失单 loop below works the same way for losedNum.
		for (RmatFlowEntity detail : restList) {
			key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), detail.getNum()));
			vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
		}

		for (RmatFlowEntity detail : loseList) {
			key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getNum()));
			vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
		}
		
		// 未审核状态 退赔/遗失
		for (RmatFlowEntity detail : tempRestList) {
			key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			// tempRestNum is always accumulated, but below it is subtracted only in the "lose"
			// branch. Pending restitutions therefore reserve quantity only when a loss bill is
			// referencing.
			vo.setTempRestNum(ComputeUtil.safeAdd(vo.getTempRestNum(), detail.getNum()));
			if("lose".equals(type)){ // 遗失引用 可引用数量包含未审核退赔记录
				vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
			}
		}
		
		for (RmatFlowEntity detail : tempLoseList) {
			key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			// Pending losses mirror pending restitutions: tempLoseNum is subtracted in the "rest"
			// and "restNoUse" branches, and assistNum is reduced here only for "rest".
			vo.setTempLoseNum(ComputeUtil.safeAdd(vo.getTempLoseNum(), detail.getNum()));
			
			if("rest".equals(type)){ // 退货引用 可引用数量包含未审核遗失记录
				vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
			}
		}

		// Final pass. The switch sets refNum to the bucket's remaining count in the num unit. Then
		// numM takes that count, and refNum becomes assistNum for every type but "report". Rows
		// whose final refNum is null or not positive are dropped. Removal goes through the
		// iterator, so deleting from map.values() while looping does not throw
		// ConcurrentModificationException.
		Iterator<MaterialVO> it = map.values().iterator();

		while(it.hasNext()) {
			MaterialVO vo = it.next();
			switch(type) {
				// "start" can only draw on stopped stock, so started rows are dropped. Remaining =
				// stopped − restituted − lost; e.g. stopped 1, none returned or lost, gives 1.
				case "start":
					if("1".equals(vo.getUseStatus())){
						it.remove();
						continue;
					}
					vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum()));
					break;
				// "stop" can only draw on started stock, so stopped rows are dropped. Remaining =
				// started − restituted − lost.
				case "stop":
					if("0".equals(vo.getUseStatus())){
						it.remove();
						continue;
					}
					vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum()));
					break;
				// "rest" keeps both buckets and also subtracts pending losses. The "lose" case
				// below does the same with pending restitutions instead.
				case "rest":
					if("0".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempLoseNum()));
					}
					if("1".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempLoseNum()));
					}
					break;
				case "lose":
					if("0".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempRestNum()));
					}
					if("1".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempRestNum()));
					}
					break;
				// "report" subtracts no pending quantities. Because refNum is not replaced by
				// assistNum afterwards, the positive filter runs on the count balance.
				case "report":
					if("0".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum()));
					}
					if("1".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum()));
					}
					break;
				case "restNoUse":
					// restNoUse merges the two rows. Row "0"'s remaining balance is added to
					// the row "1" with the same key (to refNum, or to numM once that row is done),
					// row "0" is dropped, and the surviving row gets a null useStatus.
					if("0".equals(vo.getUseStatus())){
						BigDecimal refNum = ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempLoseNum());
						// Rebuilds the started-row key from the VO's own fields in the same format
						// as the check loop. The total does not depend on HashMap order. Example:
						// stopped balance 2, started balance 5. If row "1" is visited first, its
						// numM becomes 5 and row "0" later adds 2. If row "0" is first, it adds 2
						// to row "1"'s refNum and row "1" then adds its 5. Either way numM ends at
						// 7. If row "1" was already removed by the positive filter, row "0"'s
						// balance is simply discarded.
						key = vo.getContractId() + "|" + vo.getMaterialId() + "|" + vo.getRentCalculationType() + "|" + 1 + "|" + vo.getTransScale();
						if(map.containsKey(key)){
							MaterialVO data = map.get(key);
							if(data.getUseStatus() == null) data.setNumM(ComputeUtil.safeAdd(data.getNumM(), refNum));
							else data.setRefNum(ComputeUtil.safeAdd(data.getRefNum(), refNum));
						}
						it.remove();
						continue;
					}
					// Started row in "restNoUse": its balance is added to whatever stopped balance
					// was already pushed into refNum. Clearing useStatus marks it as processed for
					// the stopped-row branch above.
					if("1".equals(vo.getUseStatus())){
						BigDecimal refNum = ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempLoseNum());
						vo.setRefNum(ComputeUtil.safeAdd(vo.getRefNum(), refNum));
						vo.setUseStatus(null);
					}
					break;
			}

			// Order matters: numM must capture the count balance before refNum is overwritten. For
			// non-report types a row with a positive count but a null or non-positive assistNum is
			// therefore still removed.
			vo.setNumM(vo.getRefNum());
            if(!"report".equals(type)) vo.setRefNum(vo.getAssistNum());

			if(vo.getRefNum() == null || vo.getRefNum().compareTo(BigDecimal.ZERO)<=0){
				it.remove();
			}
		}

		// Copies the surviving values. Order follows HashMap iteration and is unspecified.
		return new ArrayList<>(map.values());
	}

	/**
	 * Same balancing as queryCheckList, but for rent-out bills (租出出库单 and the 辅料中心租出 start/stop
	 * and 租出 restitution/loss bills). storeId is added to every key, and scrap quantities from the
	 * restitution detail records are counted as well. The caller's QueryParam is mutated in the
	 * same way.
	 */
	@Override
	public List<MaterialVO> queryOutCheckList(QueryParam param, String type) {

		if ("report".equals(type)) {
			param.getFuzzyFields().add("contractName");
			param.getFuzzyFields().add("supplierName");
			param.getFuzzyFields().add("billCode");
		}

		param.getFuzzyFields().add("materialCode");
		param.getFuzzyFields().add("materialName");
		param.getFuzzyFields().add("spec");

		List<RmatFlowEntity> flowList = flowService.queryList(param, false);

		List<RmatFlowEntity> checkList = new ArrayList<>();
		List<RmatFlowEntity> startList = new ArrayList<>();
		List<RmatFlowEntity> stopList = new ArrayList<>();
		List<RmatFlowEntity> restList = new ArrayList<>();
		List<RmatFlowEntity> loseList = new ArrayList<>();

		List<RmatFlowEntity> tempRestList = new ArrayList<>();
		List<RmatFlowEntity> tempLoseList = new ArrayList<>();

		for (RmatFlowEntity flow : flowList) {
			if (RmatCommonConsts.YES.equals(flow.getEffectiveState())) {
				if (BillTypeEnum.租出出库单.getCode().equals(flow.getBillTypeCode())) {
					checkList.add(flow);
				}if (BillTypeEnum.辅料中心租出停用单.getCode().equals(flow.getBillTypeCode())) {
					stopList.add(flow);
				}if (BillTypeEnum.辅料中心租出启用单.getCode().equals(flow.getBillTypeCode())) {
					startList.add(flow);
				}if (BillTypeEnum.租出退赔单.getCode().equals(flow.getBillTypeCode())) {
					restList.add(flow);
				}if (BillTypeEnum.租出遗失单.getCode().equals(flow.getBillTypeCode())) {
					loseList.add(flow);
				}
			}
			if(RmatCommonConsts.NO.equals(flow.getEffectiveState())){ //查询未审核退租出退赔单&遗失单
				if (BillTypeEnum.租出退赔单.getCode().equals(flow.getBillTypeCode())) {
					tempRestList.add(flow);
				}if (BillTypeEnum.租出遗失单.getCode().equals(flow.getBillTypeCode())) {
					tempLoseList.add(flow);
				}
			}
		}
		// Gathers source detail ids from both approved and pending 租出退赔 rows, then loads their
		// OutRmatRestituteDetailEntity records in one "in" query. The query is skipped when there
		// are no ids.
		List<Long> restIds = restList.stream().map(RmatFlowEntity::getSourceDetailId).collect(Collectors.toList());
		List<Long> tempRestIds = tempRestList.stream().map(RmatFlowEntity::getSourceDetailId).collect(Collectors.toList());
		restIds.addAll(tempRestIds);
		List<OutRmatRestituteDetailEntity> outRestDetailList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(restIds)){
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("id",new Parameter("in",restIds));
			outRestDetailList = outRestDetailService.queryList(queryParam);
		}
		// Indexed by detail id. On duplicate ids the merge keeps the later record, so toMap does
		// not throw.
		Map<Long, OutRmatRestituteDetailEntity> outRestDetailMap = outRestDetailList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (t1, t2) -> t2));
		if(MapUtils.isEmpty(outRestDetailMap)) outRestDetailMap = new HashMap<>();
		Map<String, MaterialVO> map = new HashMap<>();

		String key = null;

		for (RmatFlowEntity detail : checkList) {
			for(int i=0;i<2;i++){
				// Including storeId keeps the same material issued from different stores as
				// separate balances.
				key = detail.getContractId() + "|" + detail.getStoreId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + i + "|" + detail.getTransScale();
				MaterialVO vo = new MaterialVO();
				if (!map.containsKey(key)) {
					vo.setId(key);
					transferVO(detail, vo);
					vo.setUseStatus(String.valueOf(i));
				} else {
					vo = map.get(key);
				}
				vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getNum()));
				vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
				if(i==1) vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(),detail.getAssistNum()));
				map.put(key, vo);
			}
		}

		for (RmatFlowEntity detail : startList) {
			for(int i=0;i<2;i++){
				key = detail.getContractId() + "|" + detail.getStoreId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + i + "|" + detail.getTransScale();
				if (map.containsKey(key)) {
					MaterialVO vo = map.get(key);
					if(i==0) {
						vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getNum()));
						vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(),detail.getAssistNum()));
					}else{
						vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
						vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(), detail.getAssistNum()));
					}
				}
			}
		}

		for (RmatFlowEntity detail : stopList) {
			for(int i=0;i<2;i++) {
				key = detail.getContractId() + "|" + detail.getStoreId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + i + "|" + detail.getTransScale();
				if (map.containsKey(key)) {
					MaterialVO vo = map.get(key);
					if(i==0) {
						vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getNum()));
						vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(), detail.getAssistNum()));
					}else{
						vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getNum()));
						vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
					}
				}
			}
		}

		for (RmatFlowEntity detail : restList) {
			key = detail.getContractId() + "|" + detail.getStoreId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			// When the restitution has a detail record, its scrap counts as restituted too.
			// scrapNum is in the measuring unit: it is divided by transScale for the count and
			// subtracted whole from assistNum. Example: scrapNum 20 and transScale 2 add 10 to
			// restitutedNum and take 20 from assistNum. The row's own num and assistNum are then
			// applied as well.
			if(outRestDetailMap.containsKey(detail.getSourceDetailId())){
				OutRmatRestituteDetailEntity outDetail = outRestDetailMap.get(detail.getSourceDetailId());
				// 租出退赔“log>引用” log单位为计量单位 引用为辅助单位
				vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), ComputeUtil.safeDiv(outDetail.getScrapNum(), detail.getTransScale())));
				vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(),outDetail.getScrapNum()));
			}
			vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), detail.getNum()));
			vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
		}

		for (RmatFlowEntity detail : loseList) {
			key = detail.getContractId() + "|" + detail.getStoreId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getNum()));
			vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
		}

		// 未审核状态 退赔/遗失
		for (RmatFlowEntity detail : tempRestList) {
			key = detail.getContractId() + "|" + detail.getStoreId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			// Pending restitution scrap always raises tempRestNum. Like the pending quantity
			// itself, it lowers assistNum only for "lose".
			if(outRestDetailMap.containsKey(detail.getSourceDetailId())){
				OutRmatRestituteDetailEntity outDetail = outRestDetailMap.get(detail.getSourceDetailId());
				// 辅料物资租出退赔-未审核 “log>引用” 对租出退赔的物资数量有影响，log单位为计量单位 引用为辅助单位
				vo.setTempRestNum(ComputeUtil.safeAdd(vo.getTempRestNum(), ComputeUtil.safeDiv(outDetail.getScrapNum(), detail.getTransScale())));
				if("lose".equals(type)){ // 遗失引用 辅料物资租出退赔-未审核 辅料中心租出退赔废料对租出遗失-辅料生产单位可引用数量有影响
					vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), outDetail.getScrapNum()));
				}
			}
			vo.setTempRestNum(ComputeUtil.safeAdd(vo.getTempRestNum(), detail.getNum()));
			if("lose".equals(type)){ // 遗失引用 可引用数量包含未审核退赔记录
				vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
			}
		}

		for (RmatFlowEntity detail : tempLoseList) {
			key = detail.getContractId() + "|" + detail.getStoreId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			vo.setTempLoseNum(ComputeUtil.safeAdd(vo.getTempLoseNum(), detail.getNum()));

			if("rest".equals(type)){ // 退货引用 可引用数量包含未审核遗失记录
				vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
			}
		}

		// Same final pass as queryCheckList. The restNoUse merge below rebuilds its key with
		// storeId so it matches this method's key format.
		Iterator<MaterialVO> it = map.values().iterator();

		while(it.hasNext()) {
			MaterialVO vo = it.next();
			switch(type) {
				case "start":
					if("1".equals(vo.getUseStatus())){
						it.remove();
						continue;
					}
					vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum()));
					break;
				case "stop":
					if("0".equals(vo.getUseStatus())){
						it.remove();
						continue;
					}
					vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum()));
					break;
				case "rest":
					if("0".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempLoseNum()));
					}
					if("1".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempLoseNum()));
					}
					break;
				case "lose":
					if("0".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempRestNum()));
					}
					if("1".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempRestNum()));
					}
					break;
				case "report":
					if("0".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum()));
					}
					if("1".equals(vo.getUseStatus())){
						vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum()));
					}
					break;
				case "restNoUse":
					if("0".equals(vo.getUseStatus())){
						BigDecimal refNum = ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempLoseNum());
						key = vo.getContractId() + "|" + vo.getStoreId() + "|" + vo.getMaterialId() + "|" + vo.getRentCalculationType() + "|" + 1 + "|" + vo.getTransScale();
						if(map.containsKey(key)){
							MaterialVO data = map.get(key);
							if(data.getUseStatus() == null) data.setNumM(ComputeUtil.safeAdd(data.getNumM(), refNum));
							else data.setRefNum(ComputeUtil.safeAdd(data.getRefNum(), refNum));
						}
						it.remove();
						continue;
					}
					if("1".equals(vo.getUseStatus())){
						BigDecimal refNum = ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(),vo.getLosedNum(), vo.getTempLoseNum());
						vo.setRefNum(ComputeUtil.safeAdd(vo.getRefNum(), refNum));
						vo.setUseStatus(null);
					}
					break;
			}

			vo.setNumM(vo.getRefNum());
			if(!"report".equals(type)) vo.setRefNum(vo.getAssistNum());

			if(vo.getRefNum() == null || vo.getRefNum().compareTo(BigDecimal.ZERO)<=0){
				it.remove();
			}
		}

		return new ArrayList<>(map.values());
	}

	/**
	 * Builds a dated movement timeline per material for one contract, for rent calculation. Only
	 * approved rows with billDate up to endDate are used. Rows dated before startDate are folded
	 * into opening stopped/started totals (beginList). Later rows become flowList entries sorted
	 * by operation date. Unlike the reference queries there is one VO per
	 * contract|material|rentCalculationType|transScale, with no useStatus in the key, and all
	 * quantities are in assistNum.
	 */
	@Override
	public List<MaterialVO> queryCalculateList(Long contractId, Date startDate, Date endDate) {

		ExecutorService executor = Executors.newFixedThreadPool(7);

		QueryParam param = new QueryParam();
		// Restricted to the current tenant from InvocationInfoProxy. endDate is formatted with
		// DateUtil.formatSeconds for the "le" comparison on billDate.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("contractId", new Parameter("eq", contractId));
		// Ascending createTime order matters: getMaxDate compares each row against rows already
		// recorded for the same day.
		param.getOrderMap().put("createTime", "asc");
		Parameter parameter = new Parameter("le", DateUtil.formatSeconds(endDate));

		param.getParams().put("billDate", parameter);

		List<RmatFlowEntity> rmatFlowList = flowService.queryList(param, false);

		List<RmatFlowEntity> checkList = new ArrayList<>();
		List<RmatFlowEntity> startList = new ArrayList<>();
		List<RmatFlowEntity> stopList = new ArrayList<>();
		List<RmatFlowEntity> restList = new ArrayList<>();
		List<RmatFlowEntity> loseList = new ArrayList<>();

		for (RmatFlowEntity flow : rmatFlowList) {
			if (RmatCommonConsts.YES.equals(flow.getEffectiveState())) {
				if (BillTypeEnum.验收单.getCode().equals(flow.getBillTypeCode())) {
					checkList.add(flow);
				}if (BillTypeEnum.停用单.getCode().equals(flow.getBillTypeCode())) {
					stopList.add(flow);
				}if (BillTypeEnum.启用单.getCode().equals(flow.getBillTypeCode())) {
					startList.add(flow);
				}if (BillTypeEnum.退赔单.getCode().equals(flow.getBillTypeCode())) {
					restList.add(flow);
				}if (BillTypeEnum.遗失单.getCode().equals(flow.getBillTypeCode())) {
					loseList.add(flow);
				}
			}
		}

		Map<String, MaterialVO> map = new HashMap<>();

		String key = null;

		// Per-day timestamp and createTime histories shared by all five bill-type loops. A row's
		// adjusted date therefore depends on every row processed before it, in any loop.
		Map<Date, List<Date>> dateMap = new HashMap<>();
		Map<Date, List<Date>> cdateMap = new HashMap<>();

		for (RmatFlowEntity detail : checkList) {
			key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getTransScale();
			MaterialVO vo = new MaterialVO();
			if (!map.containsKey(key)) {
				vo.setId(key);
				transferVO(detail, vo);
			} else {
				vo = map.get(key);
			}
			// useStatus always reflects the last bill processed for the grouping. The final pass
			// relies on it only for refNum and then resets it from the opening totals.
			vo.setUseStatus("1");

			Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

			// Rows for which compareDate(startDate, date) is positive go into the opening totals.
			// When startDate is null, every row becomes a flow entry. A pre-period check counts as
			// both checked and started.
			if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
				vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getAssistNum()));
				vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getAssistNum()));
			} else {
				addFlowVO(vo, MaterialStateEnum.启用, date, detail.getId(), detail.getAssistNum());
			}

			map.put(key, vo);
		}

		for (RmatFlowEntity detail : startList) {
			key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getTransScale();
			MaterialVO vo = new MaterialVO();
			if (!map.containsKey(key)) {
				vo.setId(key);
				transferVO(detail, vo);
			} else {
				vo = map.get(key);
			}
			vo.setUseStatus("1");

			Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

			if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
				// A start before the period moves quantity from stopped to started. The stop loop
				// below does the reverse.
				vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getAssistNum()));
				vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getAssistNum()));
			} else {
				addFlowVO(vo, MaterialStateEnum.启用, date, detail.getId(), detail.getAssistNum());
			}

			map.put(key, vo);
		}

		for (RmatFlowEntity detail : stopList) {
			key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getTransScale();
			MaterialVO vo = new MaterialVO();
			if (!map.containsKey(key)) {
				vo.setId(key);
				transferVO(detail, vo);
			} else {
				vo = map.get(key);
			}
			vo.setUseStatus("0");

			Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

			if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
				vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getAssistNum()));
				vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getAssistNum()));
			} else {
				addFlowVO(vo, MaterialStateEnum.停用, date, detail.getId(), detail.getAssistNum());
			}

			map.put(key, vo);
		}

		// Restitution and loss rows only touch groupings created by the three loops above. They
		// are not put back into the map because the VO is mutated in place.
		for (RmatFlowEntity detail : restList) {
			key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			// The row's useStatus decides which opening bucket a pre-period return is taken from.
			// In-period rows of both bill types are recorded as 退场 entries.
			vo.setUseStatus(detail.getUseStatus());

			Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

			if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
				vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), detail.getAssistNum()));
				if("0".equals(vo.getUseStatus())) {
					vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getAssistNum()));
				}if("1".equals(vo.getUseStatus())){
					vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getAssistNum()));
				}
			} else {
				addFlowVO(vo, MaterialStateEnum.退场, date, detail.getId(), detail.getAssistNum());
			}

		}

		for (RmatFlowEntity detail : loseList) {
			key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getTransScale();

			if (!map.containsKey(key)) {
				continue;
			}

			MaterialVO vo = map.get(key);
			vo.setUseStatus(detail.getUseStatus());

			Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

			if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
				vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getAssistNum()));
				if("0".equals(vo.getUseStatus())) {
					vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getAssistNum()));
				}if("1".equals(vo.getUseStatus())){
					vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getAssistNum()));
				}
			} else {
				addFlowVO(vo, MaterialStateEnum.退场, date, detail.getId(), detail.getAssistNum());
			}

		}

		// refNum takes the opening bucket matching the last useStatus. Each positive opening total
		// then gets a begin entry dated startDate with a fresh IdWorker id. When both totals are
		// positive, the started check runs second, so useStatus ends as "1".
		for (String keys : map.keySet()) {
			MaterialVO vo = map.get(keys);

			if("0".equals(vo.getUseStatus())) vo.setRefNum(vo.getStopedNum());
			if("1".equals(vo.getUseStatus())) vo.setRefNum(vo.getStartedNum());


			if(ComputeUtil.isGreaterThan(vo.getStopedNum(), BigDecimal.ZERO)) {
				vo.setUseStatus("0");
				addBeginVO(vo, MaterialStateEnum.停用, startDate, IdWorker.getId(), vo.getStopedNum());
			}

			if(ComputeUtil.isGreaterThan(vo.getStartedNum(), BigDecimal.ZERO)) {
				vo.setUseStatus("1");
				addBeginVO(vo, MaterialStateEnum.启用, startDate, IdWorker.getId(), vo.getStartedNum());
			}

			List<MaterialFlowVO> flowList = vo.getFlowList();
			// Entries are appended loop by loop (checks, starts, stops, returns, losses), so this
			// sort by adjusted operation date restores chronological order.
			if (CollectionUtils.isNotEmpty(flowList)) flowList.sort(Comparator.comparing(MaterialFlowVO::getOperationDate));
			vo.setFlowList(flowList);
		}


		return new ArrayList<>(map.values());
	}

	/**
	 * Combines a row's bill date and create time into one timestamp. It nudges the timestamp so
	 * rows created later on the same day sort after earlier ones. The returned date is also
	 * recorded in dateMap, and createTime in cdateMap, for later calls.
	 */
	private Date getMaxDate(Map<Date, List<Date>> dateMap, Map<Date, List<Date>> cdateMap, Date billDate, Date createTime) {
		Date date = DateUtil.concatDate(billDate, createTime);
		List<Date> list = new ArrayList<>();
		List<Date> clist = new ArrayList<>();
		// The first ten characters of the seconds-formatted timestamp, parsed back with
		// DateUtil.parseDate, form the day key. Every timestamp that yields the same key shares
		// one history.
		Date day = DateUtil.parseDate(DateUtil.formatSeconds(date).substring(0, 10));
		if (dateMap.containsKey(day)) {
			list = dateMap.get(day);
			Date maxDate = list.stream().max(Comparator.comparing(x -> x)).orElse(null);

			clist = cdateMap.get(day);
			Date cmaxDate = clist.stream().max(Comparator.comparing(x -> x)).orElse(null);

			// The row is moved only when it would sort before the day's latest timestamp although
			// it was created after the day's latest createTime. Example: the day already has
			// 10:00:05 from a row created at 09:00, and a row created at 09:30 carries 08:00:00.
			// It becomes 10:00:06.
			if (DateUtil.compareDate(date, maxDate) < 0 && DateUtil.compareDate(createTime, cmaxDate) > 0) {
				date = DateUtil.addSeconds(maxDate, 1);
				// Caps the nudge at endOfDate(maxDate), so that adding one second to the day's
				// last instant cannot push the row into the next day.
				if (DateUtil.compareDate(date, DateUtil.endOfDate(maxDate)) > 0) {
					date = DateUtil.endOfDate(maxDate);
				}
			}
		}
		// The two maps are always written together, so whenever dateMap has a day, cdateMap has a
		// list for it too, and the get above finds one.
		list.add(date);

		dateMap.put(day, list);
		clist.add(createTime);
		cdateMap.put(day, clist);
		return date;
	}

	/**
	 * Appends an in-period movement to the VO's flowList, creating the list on first use. The
	 * source row id is used as both the entry id and sourceId.
	 */
	private void addFlowVO(MaterialVO vo, MaterialStateEnum stateEnum, Date date, Long id, BigDecimal num) {
		MaterialFlowVO flowVO = new MaterialFlowVO();
		flowVO.setParameterId(vo.getId());
		flowVO.setMaterialState(stateEnum.getCode());
		flowVO.setOperationDate(date);
		flowVO.setSourceId(id);
		flowVO.setSourceType(stateEnum.getDescription());
		flowVO.setNum(num);
		flowVO.setUseStatus(vo.getUseStatus());
		// Snapshots the VO's counts at call time. In queryCalculateList in-period rows never
		// change these counts, so the snapshot holds the opening totals accumulated up to that
		// row.
		flowVO.setStopedNum(vo.getStopedNum());
		flowVO.setStartedNum(vo.getStartedNum());
		flowVO.setId(id);
		List<MaterialFlowVO> flowList = vo.getFlowList() != null ? vo.getFlowList() : new ArrayList<>();
		flowList.add(flowVO);
		vo.setFlowList(flowList);
	}

	/**
	 * Same as addFlowVO but appends to beginList. queryCalculateList calls it with startDate,
	 * which may be null, and a generated id.
	 */
	private void addBeginVO(MaterialVO vo, MaterialStateEnum stateEnum, Date date, Long id, BigDecimal num) {
		MaterialFlowVO flowVO = new MaterialFlowVO();
		flowVO.setParameterId(vo.getId());
		flowVO.setMaterialState(stateEnum.getCode());
		flowVO.setOperationDate(date);
		flowVO.setSourceId(id);
		flowVO.setSourceType(stateEnum.getDescription());
		flowVO.setNum(num);
		flowVO.setUseStatus(vo.getUseStatus());
		flowVO.setId(id);
		flowVO.setStopedNum(vo.getStopedNum());
		flowVO.setStartedNum(vo.getStartedNum());
		List<MaterialFlowVO> beginList = vo.getBeginList() != null ? vo.getBeginList() : new ArrayList<>();
		beginList.add(flowVO);
		vo.setBeginList(beginList);
	}

	/**
	 * Copies descriptive fields (contract, store, org, supplier, material, units, scale, rent
	 * method) but no quantities or useStatus. Callers run it only when a key is first created, so
	 * these fields come from the first row seen for that key.
	 */
	private void transferVO(RmatFlowEntity detail, MaterialVO vo) {
		vo.setContractId(detail.getContractId());
		vo.setContractCode(detail.getContractCode());
		vo.setContractName(detail.getContractName());

		vo.setStoreId(detail.getStoreId());
		vo.setStoreName(detail.getStoreName());

		vo.setSourceType(detail.getSourceType());

		vo.setOrgId(detail.getOrgId());
		vo.setOrgCode(detail.getOrgCode());
		vo.setOrgName(detail.getOrgName());

		vo.setParentOrgId(detail.getParentOrgId());
		vo.setParentOrgCode(detail.getParentOrgCode());
		vo.setParentOrgName(detail.getParentOrgName());

		vo.setSupplierId(detail.getSupplierId());
		vo.setSupplierName(detail.getSupplierName());

		vo.setMaterialTypeId(detail.getMaterialTypeId());
		vo.setMaterialTypeName(detail.getMaterialTypeName());

		vo.setMaterialId(detail.getMaterialId());
		vo.setMaterialCode(detail.getMaterialCode());
		vo.setMaterialName(detail.getMaterialName());
		vo.setSpec(detail.getSpec());

		vo.setUnitId(detail.getUnitId());
		vo.setUnitName(detail.getUnitName());

		vo.setAssistUnitId(detail.getAssistUnitId());
		vo.setAssistUnitName(detail.getAssistUnitName());

		vo.setTransScale(detail.getTransScale());
		vo.setRentCalculationType(detail.getRentCalculationType());
		// rentCalculationType "2", "1" and "0" map to the three labels. Any other value, including
		// null, gives a null name.
		vo.setRentTypeName("2".equals(detail.getRentCalculationType()) ? "工程量租" : "1".equals(detail.getRentCalculationType()) ? "月租" : "0".equals(detail.getRentCalculationType()) ? "日租" : null);
		vo.setContractRmatMethod(detail.getContractRmatMethod());
	}

	/**
	 * Blocks the action named by type while the contract has any check, start, stop, restitution,
	 * loss or rent-calculation bill whose bill_state is outside "1,3". Returns the success text
	 * only when all six lists are empty.
	 */
	@Override
	public String validateContract(Long contractId, String billType, Long billId, String type) {
		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("contractId", new Parameter("eq", contractId));
		queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));

		ExecutorService threadPool = Executors.newFixedThreadPool(6);

		// The id exclusion is applied to a deep copy, because queryParam is shared by the other
		// five queries. Only the query matching billType skips the bill being validated, so that
		// bill cannot block itself.
		QueryParam param = Utils.deepCopy(queryParam);
		if(billId!=null) param.getParams().put("id", new Parameter("ne", billId));

		// One pool thread per bill service, so the six list queries run concurrently. Each Future
		// yields a JSONArray.
		Future<JSONArray> future1 = ListCallable.excute(threadPool, "验收单".equals(billType)? param : queryParam, checkService);
		Future<JSONArray> future2 = ListCallable.excute(threadPool, "启用单".equals(billType)? param : queryParam, startService);
		Future<JSONArray> future3 = ListCallable.excute(threadPool, "停用单".equals(billType)? param : queryParam, stopService);
		Future<JSONArray> future4 = ListCallable.excute(threadPool, "退赔单".equals(billType)? param : queryParam, restService);
		Future<JSONArray> future5 = ListCallable.excute(threadPool, "遗失单".equals(billType)? param : queryParam, loseService);
		Future<JSONArray> future6 = ListCallable.excute(threadPool, "租金计算单".equals(billType)? param : queryParam, rentService);

		List<CheckEntity> checkList = new ArrayList<>();
		List<StartEntity> startList = new ArrayList<>();
		List<StopEntity> stopList = new ArrayList<>();
		List<RestituteEntity> restList = new ArrayList<>();
		List<LoseEntity> loseList = new ArrayList<>();
		List<RentCalculateEntity> rentList = new ArrayList<>();

		// Any failure while waiting on or converting a result is logged and rethrown as
		// BusinessException. The finally block shuts the pool down on both paths.
		try {
			checkList = JSONObject.parseArray(future1.get().toJSONString(), CheckEntity.class);
			startList = JSONObject.parseArray(future2.get().toJSONString(), StartEntity.class);
			stopList = JSONObject.parseArray(future3.get().toJSONString(), StopEntity.class);
			restList = JSONObject.parseArray(future4.get().toJSONString(), RestituteEntity.class);
			loseList = JSONObject.parseArray(future5.get().toJSONString(), LoseEntity.class);
			rentList = JSONObject.parseArray(future6.get().toJSONString(), RentCalculateEntity.class);
		} catch (Exception e) {
			logger.error("查询数据异常", e);
			throw new BusinessException("查询数据异常");
		} finally {
			threadPool.shutdown();
		}

		// Checks run in a fixed order, so when several bill types are open the message names the
		// first non-empty one, starting with 验收单.
		if (CollectionUtils.isNotEmpty(checkList)) throw new BusinessException("当前合同存在非审批通过态的验收单，不允许" + type + "!");

		if (CollectionUtils.isNotEmpty(startList)) throw new BusinessException("当前合同存在非审批通过态的启用单，不允许" + type + "!");

		if (CollectionUtils.isNotEmpty(stopList)) throw new BusinessException("当前合同存在非审批通过态的停用单，不允许" + type + "!");

		if (CollectionUtils.isNotEmpty(restList)) throw new BusinessException("当前合同存在非审批通过态的退赔单，不允许" + type + "!");

		if (CollectionUtils.isNotEmpty(loseList)) throw new BusinessException("当前合同存在非审批通过态的遗失单，不允许" + type + "!");

		if (CollectionUtils.isNotEmpty(rentList)) throw new BusinessException("当前合同存在非审批通过态的租金计算单，不允许" + type + "!");

		return "校验通过！";
	}

	@Override
	public Date getLastDate(Map<String, Object> params) {
		return baseMapper.getLastDate(params);
	}

	/**
	 * Drops null elements and elements with a null time, then maps each date to its time. Two
	 * elements with the same date make Collectors.toMap throw IllegalStateException.
	 */
	@Override
	public Map<Date, Date> getMaxTime(Map<String, Object> params) {
		List<MaxTimeVO> list = baseMapper.getMaxTime(params);
		list.removeAll(Collections.singleton(null));
		if(CollectionUtils.isEmpty(list)) return new HashMap<>();
		return list.stream().filter(x -> x.getTime() != null).collect(Collectors.toMap(MaxTimeVO::getDate, MaxTimeVO::getTime));
	}

	/**
	 * Stock distribution report built on queryCheckList with type "report", always restricted to
	 * the current tenant. useStatus, contractRmatMethod and rentCalculationType may carry
	 * comma-separated values. They are removed from the query and applied in memory, so the flow
	 * query never sees them.
	 */
	@Override
	public List<MaterialVO> proMaterialList(QueryParam param) {

		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		String type = "report";

		Parameter useStatusParameter = param.getParams().get("useStatus");
		List<String> useStatusList = new ArrayList<>();
		// The parameter value is cast to String. Example: "0,1" becomes ["0","1"]. An empty string
		// splits to [""], which then keeps only rows whose field equals "".
		if(useStatusParameter != null && useStatusParameter.getValue() !=null){
			String useStatus = (String) useStatusParameter.getValue();
			String[] split = useStatus.split(",");
			useStatusList = Arrays.asList(split);
			param.getParams().remove("useStatus");
		}

		Parameter contractRmatMethodParameter = param.getParams().get("contractRmatMethod");
		List<String> contractRmatMethodList = new ArrayList<>();
		if(contractRmatMethodParameter != null && contractRmatMethodParameter.getValue() != null){
			String contractRmatMethod = (String) contractRmatMethodParameter.getValue();
			String[] split = contractRmatMethod.split(",");
			contractRmatMethodList = Arrays.asList(split);
			param.getParams().remove("contractRmatMethod");
		}

		Parameter rentCalculationTypeParameter = param.getParams().get("rentCalculationType");
		List<String> rentCalculationTypeList = new ArrayList<>();
		if(rentCalculationTypeParameter != null && rentCalculationTypeParameter.getValue() != null){
			String rentCalculationType = (String) rentCalculationTypeParameter.getValue();
			String[] split = rentCalculationType.split(",");
			rentCalculationTypeList = Arrays.asList(split);
			param.getParams().remove("rentCalculationType");
		}

//		实际库存分布情况表
		List<MaterialVO> list = queryCheckList(param, type);

		// A row is kept only if it passes every filter that was given. An empty filter list
		// accepts all values, including null.
		List<MaterialVO> resList = new ArrayList<>();
		for (MaterialVO vo : list){
			boolean flag = false;
			if(useStatusList.size()>0 && !useStatusList.contains(vo.getUseStatus())){
				flag = true;
			}
			if(contractRmatMethodList.size()>0 && !contractRmatMethodList.contains(vo.getContractRmatMethod())){
				flag = true;
			}
			if(rentCalculationTypeList.size()>0 && !rentCalculationTypeList.contains(vo.getRentCalculationType())){
				flag = true;
			}
			if(!flag){
				resList.add(vo);
			}
		}

		// Adds display names. Null codes get an empty name, while codes other than "0" and "1"
		// leave the name unset.
		resList.forEach(vo -> {
			if(null != vo.getContractRmatMethod()){
				if ("0".equals(vo.getContractRmatMethod())){
					vo.setContractRmatMethodName("外租");
				} else if ("1".equals(vo.getContractRmatMethod())){
					vo.setContractRmatMethodName("内租");
				}
			} else {
				vo.setContractRmatMethodName("");
			}
			if(null != vo.getUseStatus()){
				if ("0".equals(vo.getUseStatus())){
					vo.setUseStatusName("停用");
				} else if ("1".equals(vo.getUseStatus())){
					vo.setUseStatusName("启用");
				}
			} else {
				vo.setUseStatusName("");
			}
		});
		return resList;
	}

    /**
     * Rejects a check bill if any detail lacks checkNumsSum or transScale. For weighed bills
     * (loadometerWeight "1") a detail also fails if it lacks transScaleSecond or has passMuster
     * "0". A null or empty detail list passes.
     */
    @Override
    public String validateCheckDetail(CheckVO vo) {
		List<CheckDetailVO> detailList = vo.getCheckDetailList();
		if (CollectionUtils.isNotEmpty(detailList)) {
			//验收数量和转换系数都有设置，才允许保存
			Boolean checkNumsSum = true;
			Boolean transScale = true;
			Boolean transScaleSecond = true;
			Boolean passMuster = true;
			for (CheckDetailVO detailVO : detailList) {
				if (null == detailVO.getCheckNumsSum()) {
					checkNumsSum = false;
				}
				if (null == detailVO.getTransScale()) {
					transScale = false;
				}
				
				if("1".equals(vo.getLoadometerWeight())){ // 过磅
					if (null == detailVO.getTransScaleSecond()) {
						transScaleSecond = false;
					}
					if("0".equals(detailVO.getPassMuster())){
						passMuster = false;
					}
				}
				
				// The checks sit inside the loop, so a flag turned false throws in that same
				// iteration. The message names the first failing detail's material.
				if (!checkNumsSum) {
					throw new BusinessException("【" + detailVO.getMaterialName() + "】验收数量不能为空！");
				}
				if (!transScale) {
					throw new BusinessException("【" + detailVO.getMaterialName() + "】转换系数未设置，无法计算计量数量！");
				}
				if (!transScaleSecond) {
					throw new BusinessException("【" + detailVO.getMaterialName() + "】转换系数未设置，无法计算理论重量！");
				}
				if(!passMuster){
					throw new BusinessException("【" + detailVO.getMaterialName() + "】净值与理论重量不符合要求！");
				}
			}
		}
		return "校验通过！";
    }

	/**
	 * Fills storeNum, rentNum and assistNum on each requested store/material pair and returns the
	 * same list it received. A null or empty input is returned unchanged.
	 */
	@Override
	public List<StoreNumVO> getStoreNum(List<StoreNumVO> vos) {
		logger.info("库存参数接收参数："+ JSONObject.toJSONString(vos));
		if(CollectionUtils.isEmpty(vos)) return vos;
		List<Long> storeIds = vos.stream().map(StoreNumVO::getStoreId).collect(Collectors.toList());
		List<Long> materialIds = vos.stream().map(StoreNumVO::getMaterialId).collect(Collectors.toList());
		// storeId and materialId are filtered independently with "in", so pairs that were not
		// requested can come back. The results are later looked up only by the requested
		// store|material keys.
		QueryParam param = new QueryParam();
		param.getParams().put("storeId",new Parameter("in",storeIds));
		param.getParams().put("materialId",new Parameter("in",materialIds));


		List<SurplusEntity> storeList = new ArrayList<>();
		List<RmatFlowEntity> flowList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(storeIds) && CollectionUtils.isNotEmpty(materialIds)){
			storeList = surplusService.queryList(param);
			flowList = flowService.queryList(param);
		}

		// Sums surplus per store|material across all matching surplus records.
		Map<String, BigDecimal> storeMap = new HashMap<>();
		for (SurplusEntity vo : storeList) {
			String key = vo.getStoreId() +"|"+vo.getMaterialId();
			if(storeMap.containsKey(key)){
				storeMap.put(key, ComputeUtil.safeAdd(storeMap.get(key),vo.getSurplusNum()));
			}else {
				storeMap.put(key,vo.getSurplusNum());
			}
		}
		List<RmatFlowEntity> checkList = new ArrayList<>();
		List<RmatFlowEntity> restList = new ArrayList<>();
		List<RmatFlowEntity> loseList = new ArrayList<>();
		List<RmatFlowEntity> outCheckList = new ArrayList<>();
		List<RmatFlowEntity> outRestList = new ArrayList<>();
		List<RmatFlowEntity> outLoseList = new ArrayList<>();

		// Approved own bills and rent-out bills are bucketed. 租出出库单 is counted whether approved or
		// pending (NO), while other pending bills are ignored.
		for (RmatFlowEntity flow : flowList) {
			if (RmatCommonConsts.YES.equals(flow.getEffectiveState())) {
				if (BillTypeEnum.验收单.getCode().equals(flow.getBillTypeCode())) {
					checkList.add(flow);
				}
				if (BillTypeEnum.退赔单.getCode().equals(flow.getBillTypeCode())) {
					restList.add(flow);
				}
				if (BillTypeEnum.遗失单.getCode().equals(flow.getBillTypeCode())) {
					loseList.add(flow);
				}
				if (BillTypeEnum.租出出库单.getCode().equals(flow.getBillTypeCode())) {
					outCheckList.add(flow);
				}
				if (BillTypeEnum.租出退赔单.getCode().equals(flow.getBillTypeCode())) {
					outRestList.add(flow);
				}
				if (BillTypeEnum.租出遗失单.getCode().equals(flow.getBillTypeCode())) {
					outLoseList.add(flow);
				}
			}
			//租出出库审核通过、未审核（即库存在理论库存里） 调拨库存
			if (RmatCommonConsts.NO.equals(flow.getEffectiveState())) {
				if (BillTypeEnum.租出出库单.getCode().equals(flow.getBillTypeCode())) {
					outCheckList.add(flow);
				}
			}
		}
		// Only approved 租出退赔 details are fetched. Restitution rows without a detail record are
		// skipped in the loop below.
		List<Long> restIds = outRestList.stream().map(RmatFlowEntity::getSourceDetailId).collect(Collectors.toList());
		List<OutRmatRestituteDetailEntity> outRestDetailList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(restIds)){
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("id",new Parameter("in",restIds));
			outRestDetailList = outRestDetailService.queryList(queryParam);
		}
		Map<Long, OutRmatRestituteDetailEntity> outRestDetailMap = outRestDetailList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (t1, t2) -> t2));
		if(MapUtils.isEmpty(outRestDetailMap)) outRestDetailMap = new HashMap<>();
		// Sets transScale and deviationRate on the requested entries first. Entries left without a
		// scale are left out of transMap. Two requests for the same store|material that both have
		// a scale make toMap throw IllegalStateException.
		getTranScale(vos);
		Map<String, BigDecimal> transMap = vos.stream().filter(x -> x.getTransScale()!=null).collect(Collectors.toMap(x->x.getStoreId()+"|"+x.getMaterialId(),x->x.getTransScale()));
		if(MapUtils.isEmpty(transMap)) transMap = new HashMap<>();
		Map<String,MaterialVO> map = new HashMap<>();
		String key = null;
		// Own checks add to checkedNum and assistNum, creating the store|material entry if needed.
		// Restitutions and losses below only add to restitutedNum and losedNum of existing
		// entries.
		for (RmatFlowEntity detail : checkList){
			key = detail.getStoreId()+"|"+detail.getMaterialId();
			MaterialVO vo = new MaterialVO();
			if (!map.containsKey(key)) {
				vo.setId(key);
				transferVO(detail, vo);
			}else {
				vo = map.get(key);
			}
			vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(),detail.getNum()));
			vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(),detail.getAssistNum()));
			map.put(key,vo);
		}
		for (RmatFlowEntity detail : restList){
			key = detail.getStoreId()+"|"+detail.getMaterialId();
			if(!map.containsKey(key)) continue;
			MaterialVO vo = map.get(key);
			vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(),detail.getNum()));
			vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(),detail.getAssistNum()));
		}
		for (RmatFlowEntity detail : loseList){
			key = detail.getStoreId()+"|"+detail.getMaterialId();
			if(!map.containsKey(key)) continue;
			MaterialVO vo = map.get(key);
			vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(),detail.getNum()));
			vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(),detail.getAssistNum()));
		}
		// A rent-out issue moves quantity from own stock to rented stock: rentNum rises and
		// checkedNum falls by num. It can create the entry, so a grouping may exist with only
		// rent-out data.
		for (RmatFlowEntity detail : outCheckList){
			key = detail.getStoreId()+"|"+detail.getMaterialId();
			MaterialVO vo = new MaterialVO();
			if (!map.containsKey(key)) {
				vo.setId(key);
				transferVO(detail, vo);
			}else {
				vo = map.get(key);
			}
			vo.setRentNum(ComputeUtil.safeAdd(vo.getRentNum(),detail.getNum()));
			vo.setCheckedNum(ComputeUtil.safeSub(vo.getCheckedNum(),detail.getNum()));
			vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(),detail.getAssistNum()));
			map.put(key,vo);
		}
		for (RmatFlowEntity detail : outRestList){
			key = detail.getStoreId()+"|"+detail.getMaterialId();
			if(!map.containsKey(key)) continue;
			MaterialVO vo = map.get(key);
			// Example with scrap 6, full 10, maintain 4, transScale 2 and row num 7: rentNum falls
			// by 3 + 7, restituted rises by 3, outReturnNum by 5 + 2 = 7, and assistNum rises by
			// 20.
			if(outRestDetailMap.containsKey(detail.getSourceDetailId())){
				OutRmatRestituteDetailEntity outDetail = outRestDetailMap.get(detail.getSourceDetailId());
				vo.setRentNum( ComputeUtil.safeSub(vo.getRentNum(),ComputeUtil.safeDiv(outDetail.getScrapNum(), outDetail.getTransScale()),detail.getNum()));
				vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), ComputeUtil.safeDiv(outDetail.getScrapNum(), outDetail.getTransScale())));
				vo.setOutReturnNum(ComputeUtil.safeAdd(vo.getOutReturnNum(), ComputeUtil.safeDiv(outDetail.getFullNum(), outDetail.getTransScale()),ComputeUtil.safeDiv(outDetail.getMaintainNum(), outDetail.getTransScale())));
				vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(),outDetail.getScrapNum(),outDetail.getFullNum(),outDetail.getMaintainNum()));
			}
		}
		// A rent-out loss leaves rented stock and is recorded as lost.
		for (RmatFlowEntity detail : outLoseList){
			key = detail.getStoreId()+"|"+detail.getMaterialId();
			if(!map.containsKey(key)) continue;
			MaterialVO vo = map.get(key);
			vo.setRentNum(ComputeUtil.safeSub(vo.getRentNum(),detail.getNum()));
			vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(),detail.getNum()));
			vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(),detail.getAssistNum()));
		}
		// Groupings with no flow data use an empty MaterialVO. Requests whose sourceType matches
		// neither constant keep their incoming values.
		for (StoreNumVO vo : vos){
			String key2 = vo.getStoreId()+"|"+vo.getMaterialId();
			MaterialVO material = new MaterialVO();
			if(map.containsKey(key2)) material = map.get(key2);
			// Purchase-out needs a surplus entry, otherwise the request is left unchanged.
			// storeNum = surplus + checked + restituted + lost + outReturn, and assistNum is
			// storeNum scaled by the pair's transScale.
			if(RmatCommonConsts.PURCHASE_OUT.equals(vo.getSourceType()) && storeMap.containsKey(key2)){
				BigDecimal storeNum = storeMap.get(key2);
				vo.setRentNum(material.getRentNum());
				vo.setStoreNum(ComputeUtil.safeAdd(ComputeUtil.safeAdd(storeNum,material.getCheckedNum()),ComputeUtil.safeAdd(material.getRestitutedNum(),material.getLosedNum(),material.getOutReturnNum())));
				BigDecimal tranScale = transMap.containsKey(key2) ? transMap.get(key2) : null;
				vo.setAssistNum(ComputeUtil.safeMultiply(vo.getStoreNum(),tranScale));
			}
			// Rent-out ignores surplus. storeNum = checked − restituted − lost + outReturn; e.g.
			// 50 − 5 − 2 + 7 = 50, which with transScale 2 gives assistNum 100.
			if(RmatCommonConsts.RENT_OUT.equals(vo.getSourceType())){
				vo.setRentNum(material.getRentNum());
				BigDecimal storeNum = ComputeUtil.safeAdd(ComputeUtil.safeSub(material.getCheckedNum(),material.getRestitutedNum(),material.getLosedNum()),material.getOutReturnNum());
				vo.setStoreNum(storeNum);
				BigDecimal tranScale = transMap.containsKey(key2) ? transMap.get(key2) : null;
				vo.setAssistNum(ComputeUtil.safeMultiply(storeNum,tranScale));
			}
		}
		return vos;
	}

	/**
	 * Looks up conversion scales in both unit directions and sets transScale and deviationRate on
	 * each request.
	 */
	private void getTranScale(List<StoreNumVO> vos) {
		// Every lookup uses the first request's orgId. getStoreNum has already returned on an
		// empty list, so get(0) exists there. A null orgId leaves all scales unset.
		Long orgId = vos.get(0).getOrgId();
		if(orgId == null) return;
		ConvertRequest convertRequest = new ConvertRequest();
		ConvertRequest convertRequest2 = new ConvertRequest();
		convertRequest.setOrgId(orgId);
		convertRequest2.setOrgId(orgId);
		List<ConvertIdVO> detailCon = new ArrayList<>();
		List<ConvertIdVO> detailCon2 = new ArrayList<>();
		for (StoreNumVO vo : vos){
			ConvertIdVO detailIdVO = new ConvertIdVO();
			detailIdVO.setMaterialId(vo.getMaterialId());
			detailIdVO.setUnitId(vo.getUnitId());
			detailIdVO.setUnitMId(vo.getUnitMId());
			detailCon.add(detailIdVO);
			ConvertIdVO detailIdVO2 = new ConvertIdVO();
			detailIdVO2.setMaterialId(vo.getMaterialId());
			detailIdVO2.setUnitId(vo.getUnitMId());
			detailIdVO2.setUnitMId(vo.getUnitId());
			detailCon2.add(detailIdVO2);
		}
		convertRequest.setConvertIds(detailCon);
		convertRequest2.setConvertIds(detailCon2);
		// The second request swaps unitId and unitMId, so a conversion stored in either direction
		// can be found.
		Map<String, ConvertEntity> residualRate = convertService.getResidualRate(convertRequest);
		Map<String, ConvertEntity> residualRate2 = convertService.getResidualRate(convertRequest2);
		for (StoreNumVO vo : vos){
			// The first result map is tried first and the reversed map only as a fallback. Each
			// map is read with its own key order.
			String key = vo.getMaterialId() + "," + vo.getUnitMId() + "," + vo.getUnitId();
			ConvertEntity convertEntity = residualRate.get(key);
			String key2 = vo.getMaterialId() + "," + vo.getUnitId() + "," + vo.getUnitMId();
			ConvertEntity convertEntity2 = residualRate2.get(key2);
			if (null != convertEntity){
				vo.setTransScale(convertEntity.getTransScale());
				vo.setDeviationRate(convertEntity.getDeviationRate());
			} else if (null != convertEntity2){
				vo.setTransScale(convertEntity2.getTransScale());
				vo.setDeviationRate(convertEntity2.getDeviationRate());
			}
			// Comparing String.valueOf forms treats two null unit ids as equal too. Equal units
			// force transScale 1, overriding any fetched value.
			if(String.valueOf(vo.getUnitId()).equals(String.valueOf(vo.getUnitMId()))){
				vo.setTransScale(new BigDecimal("1"));
			}
		}
	}

}
