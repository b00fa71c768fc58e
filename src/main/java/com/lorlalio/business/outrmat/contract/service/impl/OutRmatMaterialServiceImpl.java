/*
 * Turns the material flow records of rental contracts into per-material balances and timelines,
 * and checks contracts for pending bills. queryCheckList sorts effective and non-effective flows
 * by bill type and folds them into twin stopped and started rows, keyed by contract, material,
 * rent type, use status and conversion scale. It then derives a remaining quantity whose formula
 * depends on the requested type, and proMaterialList filters and labels that result for a report.
 * queryCalculateList keeps one row per material instead: flows before a start date become opening
 * balances, later flows become dated events, and getMaxDate keeps same-day events in creation
 * order. validateContract runs six bill queries in parallel and fails when the chosen bill type
 * still has bills outside states 1 and 3.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.assist.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.MaterialStateEnum;
import com.lorlalio.business.assist.rmat.service.IRmatFlowService;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.ListCallable;
import com.lorlalio.business.assist.rmat.vo.CheckDetailVO;
import com.lorlalio.business.assist.rmat.vo.CheckVO;
import com.lorlalio.business.assist.rmat.vo.MaterialFlowVO;
import com.lorlalio.business.assist.rmat.vo.MaterialVO;
import com.lorlalio.business.assist.rmat.vo.MaxTimeVO;
import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateEntity;
import com.lorlalio.business.outrmat.calculate.service.IOutRmatCalculateService;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatMaterialMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatMaterialService;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryService;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.lose.service.IOutRmatLoseService;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteDetailEntity;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteDetailService;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteService;
import com.lorlalio.business.outrmat.start.bean.OutRmatStartEntity;
import com.lorlalio.business.outrmat.start.service.IOutRmatStartService;
import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.business.outrmat.stop.service.IOutRmatStopService;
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
 * Apart from its injected collaborators the service holds no mutable fields; every method builds
 * its maps and lists per call, so concurrent calls share no working data.
 */
@Service("outRmatMaterialService")
@SuppressWarnings("all")
public class OutRmatMaterialServiceImpl implements IOutRmatMaterialService{

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOutRmatDeliveryService outRmatDeliveryService;

    @Autowired
    private IOutRmatStartService outRmatStartService;

    @Autowired
    private IOutRmatStopService outRmatStopService;

    @Autowired
    private IOutRmatRestituteService outRmatRestituteService;

    /**
     * Loads restitution detail rows by id so that their scrapNum can be added to the restitution
     * totals.
     */
    @Autowired
    private IOutRmatRestituteDetailService outRestDetailService;

    @Autowired
    private IOutRmatLoseService outRmatLoseService;

    /**
     * Used only in validateContract, to look up pending bills of type BillTypeEnum.租出租金计算单.
     */
    @Autowired
    private IOutRmatCalculateService rentService;

    /**
     * Backs getLastDate and getMaxTime; the list builders read their flows through flowService
     * instead.
     */
    @Autowired
    private OutRmatMaterialMapper baseMapper;

    /**
     * Supplies the RmatFlowEntity records that queryCheckList and queryCalculateList aggregate.
     */
    @Autowired
    private IRmatFlowService flowService;

    /**
     * Aggregates the flows matching param into MaterialVO rows. type chooses the quantity formula
     * in the final pass and decides which pending bills reduce assistNum. The types handled are
     * start, stop, rest, lose, report and restNoUse; any other non-null value leaves refNum unset,
     * so after the final pass refNum equals assistNum. type must not be null, because the final
     * switch on a String throws NullPointerException for null.
     */
    @Override
    public List<MaterialVO> queryCheckList(QueryParam param, String type){
        // The fuzzy fields are added to the caller's own QueryParam, which keeps them after the
        // call; report queries can also match on contract name, supplier name and bill code.
        if("report".equals(type)) {
            param.getFuzzyFields().add("contractName");
            param.getFuzzyFields().add("supplierName");
            param.getFuzzyFields().add("billCode");
        }
        param.getFuzzyFields().add("materilCode");
        param.getFuzzyFields().add("materilName");
        param.getFuzzyFields().add("spec");

        List<RmatFlowEntity> flowList = flowService.queryList(param, false);

        List<RmatFlowEntity> checkList = new ArrayList<RmatFlowEntity>();
        List<RmatFlowEntity> startList = new ArrayList<RmatFlowEntity>();
        List<RmatFlowEntity> stopList = new ArrayList<RmatFlowEntity>();
        List<RmatFlowEntity> restList = new ArrayList<RmatFlowEntity>();
        List<RmatFlowEntity> loseList = new ArrayList<RmatFlowEntity>();

        List<RmatFlowEntity> tempRestList = new ArrayList<RmatFlowEntity>();
        List<RmatFlowEntity> tempLoseList = new ArrayList<RmatFlowEntity>();

        // Only effective flows feed the balances. Non-effective restitution and loss flows are
        // kept apart as pending bills that reserve quantity, and flows of any other bill type or
        // state are ignored.
        for (RmatFlowEntity flow : flowList) {
            if(RmatCommonConsts.YES.equals(flow.getEffectiveState())){
                if(BillTypeEnum.租出出库单.getCode().equals(flow.getBillTypeCode())){
                    checkList.add(flow);
                }

                if(BillTypeEnum.辅料中心租出停用单.getCode().equals(flow.getBillTypeCode())){
                    stopList.add(flow);
                }

                if(BillTypeEnum.辅料中心租出启用单.getCode().equals(flow.getBillTypeCode())){
                    startList.add(flow);
                }

                if(BillTypeEnum.租出退赔单.getCode().equals(flow.getBillTypeCode())){
                    restList.add(flow);
                }

                if(BillTypeEnum.租出遗失单.getCode().equals(flow.getBillTypeCode())){
                    loseList.add(flow);
                }
            }

            if(RmatCommonConsts.NO.equals(flow.getEffectiveState())){
                if(BillTypeEnum.租出退赔单.getCode().equals(flow.getBillTypeCode())){
                    tempRestList.add(flow);
                }

                if(BillTypeEnum.租出遗失单.getCode().equals(flow.getBillTypeCode())){
                    tempLoseList.add(flow);
                }
            }
        }

        // Both effective and pending restitution flows need their detail row, so their source
        // detail ids are merged into a single IN query.
        List<Long> restIds = restList.stream().map(RmatFlowEntity::getSourceDetailId).collect(Collectors.toList());
        List<Long> tempRestIds = tempRestList.stream().map(RmatFlowEntity::getSourceDetailId).collect(Collectors.toList());
        restIds.addAll(tempRestIds);

        //退赔单明细ID与退赔单明细实体映射
        List<OutRmatRestituteDetailEntity> outRestDetailList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(restIds)){
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("id", new Parameter("in", restIds));
            outRestDetailList = outRestDetailService.queryList(queryParam);
        }
        // When two rows share an id, the later one is kept; the emptiness guard leaves a non-null
        // map for the lookups below.
        Map<Long, OutRmatRestituteDetailEntity> outRestDetailMap = outRestDetailList.stream().collect(Collectors.toMap(OutRmatRestituteDetailEntity::getId, Function.identity(), (t1, t2) -> t2));
        if(MapUtils.isEmpty(outRestDetailMap)) {
            outRestDetailMap = new HashMap<>();
        }

        Map<String, MaterialVO> map = new HashMap<>();
        String key = null;
        // Each delivery flow seeds two twin rows that differ only in the use-status slot: 0 for
        // stopped, 1 for started. For contract 10, material 20, rent type 1 and scale 2, the keys
        // are 10|20|1|0|2 and 10|20|1|1|2. Both twins receive num as checked and started quantity,
        // but the stopped twin's startedNum is never read by the formulas below.
        for (RmatFlowEntity detail : checkList) {
            for(int i = 0; i < 2; i++) {
                key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + i + "|" + detail.getTransScale();
                MaterialVO vo = new MaterialVO();
                // Identity fields are copied only from the first flow with this key; later flows
                // with the same key only add quantities.
                if(!map.containsKey(key)) {
                    vo.setId(key);
                    transferVO(detail, vo);
                    vo.setUseStatus(String.valueOf(i));
                }else {
                    vo = map.get(key);
                }
                vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getNum()));
                vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));

                if(i == 1) {
                    // 出库的辅料数量只累计在启用状态的记录上
                    vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(), detail.getAssistNum()));
                }

                map.put(key, vo);
            }
        }

        // A start flow moves quantity, both num and assistNum, from the stopped twin to the
        // started twin. Start flows whose key has no delivery row are ignored, so a start never
        // creates a row.
        for (RmatFlowEntity detail : startList) {
            for(int i = 0; i < 2; i++) {
                key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + i + "|" + detail.getTransScale();
                if(map.containsKey(key)) {
                    MaterialVO vo = map.get(key);
                    if(i == 0) {
                        vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getNum()));
                        vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
                    }else {
                        vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
                        vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(), detail.getAssistNum()));
                    }
                }
            }
        }

        // This mirrors the start loop: a stop flow adds to the stopped twin and takes the same
        // quantity off the started twin.
        for (RmatFlowEntity detail : stopList) {
            for(int i = 0; i < 2; i++) {
                key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + i + "|" + detail.getTransScale();
                if(map.containsKey(key)) {
                    MaterialVO vo = map.get(key);
                    if(i == 0) {
                        vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getNum()));
                        vo.setAssistNum(ComputeUtil.safeAdd(vo.getAssistNum(), detail.getAssistNum()));
                    }else {
                        vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getNum()));
                        vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
                    }
                }
            }
        }

        //正式退赔记录数量
        for (RmatFlowEntity detail : restList) {
            // Restitution and loss flows carry their own use status, so each one reduces only the
            // twin it was taken from. A flow without a matching delivery row is skipped.
            key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();
            if(!map.containsKey(key)) {
                continue;
            }

            MaterialVO vo = map.get(key);
            // scrapNum is treated as an assist quantity: it is divided by transScale before
            // joining restitutedNum and is subtracted whole from assistNum. With scrapNum 6 and
            // transScale 3, restitutedNum grows by 2 and assistNum falls by 6.
            if(outRestDetailMap.containsKey(detail.getSourceDetailId())) {
                OutRmatRestituteDetailEntity outDetail = outRestDetailMap.get(detail.getSourceDetailId());
                vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), ComputeUtil.safeDiv(outDetail.getScrapNum(), detail.getTransScale())));
                vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), outDetail.getScrapNum()));
            }
            vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), detail.getNum()));
            vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
        }

        //正式遗失记录数量
        for (RmatFlowEntity detail : loseList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();
            if(!map.containsKey(key)) {
                continue;
            }
            MaterialVO vo = map.get(key);
            vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getNum()));
            vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
        }

        //临时退赔记录数量
        for (RmatFlowEntity detail : tempRestList) {
            // Pending restitutions always count toward tempRestNum, but they reserve assistNum
            // only when building a lose list, which matches the lose formula, the only one that
            // subtracts tempRestNum.
            key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();
            if(!map.containsKey(key)) {
                continue;
            }
            MaterialVO vo = map.get(key);
            if(outRestDetailMap.containsKey(detail.getSourceDetailId())) {
                OutRmatRestituteDetailEntity outDetail = outRestDetailMap.get(detail.getSourceDetailId());
                vo.setTempRestNum(ComputeUtil.safeAdd(vo.getTempRestNum(), ComputeUtil.safeDiv(outDetail.getScrapNum(), detail.getTransScale())));
                if("lose".equals(type)) {
                    vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), outDetail.getScrapNum()));
                }
            }
            vo.setTempRestNum(ComputeUtil.safeAdd(vo.getTempRestNum(), detail.getNum()));
            if("lose".equals(type)) {
                vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
            }
        }

        //临时遗失记录数量
        for (RmatFlowEntity detail : tempLoseList) {
            // Pending losses likewise reserve assistNum only for the rest type, matching the rest
            // formula, which subtracts tempLoseNum.
            key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus() + "|" + detail.getTransScale();
            if(!map.containsKey(key)) {
                continue;
            }
            MaterialVO vo = map.get(key);
            vo.setTempLoseNum(ComputeUtil.safeAdd(vo.getTempLoseNum(), detail.getNum()));
            if("rest".equals(type)) {
                vo.setAssistNum(ComputeUtil.safeSub(vo.getAssistNum(), detail.getAssistNum()));
            }
        }

        //删除数量小于等于0的记录
        Iterator<MaterialVO> it = map.values().iterator();
        // Entries are removed through the iterator, which is the way to drop them from
        // map.values() while looping. A row is dropped either by its type rule or when its final
        // refNum is null or not positive.
        while (it.hasNext()) {
            MaterialVO vo = it.next();
            // refNum starts from the twin's base quantity (stopedNum for 0, startedNum for 1),
            // minus settled restitutions and losses; for rest and lose it is also reduced by the
            // opposite kind of pending bill. Example for rest on a started twin: started 10,
            // restituted 2, lost 1 and pending loss 3 give 4.
            switch (type) {
                // A start bill can only draw on stopped quantity, so started twins are dropped
                // before any formula runs.
                case "start":
                    if("1".equals(vo.getUseStatus())) {
                        it.remove();
                        continue;
                    }
                    vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    break;

                // A stop bill can only draw on started quantity, so stopped twins are dropped.
                case "stop":
                    if("0".equals(vo.getUseStatus())) {
                        it.remove();
                        continue;
                    }
                    vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    break;

                case "rest":
                    if("0".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum()));
                    }

                    if("1".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum()));
                    }
                    break;

                case "lose":
                    if("0".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempRestNum()));
                    }

                    if("1".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempRestNum()));
                    }
                    break;

                case "report":
                    if("0".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    }

                    if("1".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    }
                    break;

                // restNoUse merges each stopped twin into its started twin, so that one row per
                // material carries the combined remainder, and HashMap order decides which twin is
                // visited first. Example: stopped remainder 3 and started remainder 5 end as 8,
                // either in refNum when the stopped twin is visited first or in numM when it is
                // visited second.
                case "restNoUse":
                    if("0".equals(vo.getUseStatus())) {
                        BigDecimal refNum = ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum());
                        // The started twin's key is rebuilt from this row's own fields; the
                        // stopped remainder is merged only while that twin is still in the map.
                        key = vo.getContractId() + "|" + vo.getMaterialId() + "|" + vo.getRentCalculationType() + "|" + 1 + "|" + vo.getTransScale();
                        if(map.containsKey(key)) {
                            MaterialVO data = map.get(key);
                            // A started twin already handled holds its remainder in numM.
                            if(data.getUseStatus() == null) {
                                data.setNumM(ComputeUtil.safeAdd(data.getNumM(), refNum));
                            } else {
                                data.setRefNum(ComputeUtil.safeAdd(data.getRefNum(), refNum));
                            }
                        }
                        // After merging, the stopped twin is removed and skips the shared tail, so
                        // it is never filtered on its own quantity.
                        it.remove();
                        continue;
                    }else if("1".equals(vo.getUseStatus())) {
                        BigDecimal refNum = ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum());
                        vo.setRefNum(ComputeUtil.safeAdd(vo.getRefNum(), refNum));
                        vo.setUseStatus(null);
                    }
                    break;

                default :
                    break;
            }

            // numM keeps the computed remainder, while for every type but report refNum is
            // replaced by the remaining assistNum. Non-report rows are therefore filtered on
            // assist quantity, and report rows on the remainder itself.
            vo.setNumM(vo.getRefNum());
            if(!"report".equals(type)) {
                vo.setRefNum(vo.getAssistNum());
            }

            if(vo.getRefNum() == null || vo.getRefNum().compareTo(BigDecimal.ZERO) <= 0) {
                it.remove();
            }
        }

        // Returns a new list of the surviving rows in HashMap iteration order, not sorted.
        return new ArrayList<>(map.values());
    }

    /**
     * Builds a timeline per material for one contract, covering flows dated up to endDate. Flows
     * before startDate become opening balances and beginList entries; later flows become dated
     * flowList events. Unlike queryCheckList, it sums assistNum rather than num and keys rows
     * without a use status, so each material has a single row whose useStatus is overwritten by
     * each flow applied.
     */
    @Override
    public List<MaterialVO> queryCalculateList(Long contractId, Date startDate, Date endDate){
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("contractId", new Parameter("eq", contractId));
        // Ascending createTime order matters, because getMaxDate compares each flow with those
        // seen before it on the same day.
        param.getOrderMap().put("createTime", "asc");

        // Only an upper bound on billDate is set, so flows before startDate are still fetched to
        // build the opening balances.
        Parameter parameter = new Parameter("le", DateUtil.formatSeconds(endDate));
        param.getParams().put("billDate", parameter);

        List<RmatFlowEntity> rmatFlowList = flowService.queryList(param, false);


        List<RmatFlowEntity> checkList = new ArrayList<RmatFlowEntity>();
        List<RmatFlowEntity> startList = new ArrayList<RmatFlowEntity>();
        List<RmatFlowEntity> stopList = new ArrayList<RmatFlowEntity>();
        List<RmatFlowEntity> restList = new ArrayList<RmatFlowEntity>();
        List<RmatFlowEntity> loseList = new ArrayList<RmatFlowEntity>();

        // Non-effective flows are ignored here, unlike queryCheckList, which tracks pending
        // restitutions and losses.
        for (RmatFlowEntity flow : rmatFlowList) {
            if(RmatCommonConsts.YES.equals(flow.getEffectiveState())){
                if(BillTypeEnum.租出出库单.getCode().equals(flow.getBillTypeCode())){
                    checkList.add(flow);
                }

                if(BillTypeEnum.辅料中心租出停用单.getCode().equals(flow.getBillTypeCode())){
                    stopList.add(flow);
                }

                if(BillTypeEnum.辅料中心租出启用单.getCode().equals(flow.getBillTypeCode())){
                    startList.add(flow);
                }

                if(BillTypeEnum.租出退赔单.getCode().equals(flow.getBillTypeCode())){
                    restList.add(flow);
                }

                if(BillTypeEnum.租出遗失单.getCode().equals(flow.getBillTypeCode())){
                    loseList.add(flow);
                }
            }
        }

        //退赔单明细ID与退赔单明细实体映射
        List<Long> restIds = restList.stream().map(RmatFlowEntity::getSourceDetailId).collect(Collectors.toList());
        List<OutRmatRestituteDetailEntity> outRestDetailList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(restIds)){
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("id", new Parameter("in", restIds));
            outRestDetailList = outRestDetailService.queryList(queryParam);
        }
        Map<Long, OutRmatRestituteDetailEntity> outRestDetailMap = outRestDetailList.stream().collect(Collectors.toMap(OutRmatRestituteDetailEntity::getId, Function.identity(), (t1, t2) -> t2));
        if(MapUtils.isEmpty(outRestDetailMap)) {
            outRestDetailMap = new HashMap<>();
        }

        Map<String, MaterialVO> map = new HashMap<>();
        String key = null;

        // These hold the per-day lists of assigned times and of creation times. They are shared by
        // all five loops, so flows reach getMaxDate bill type by bill type, each type in
        // createTime order, and later loops see the times assigned earlier.
        Map<Date, List<Date>> dateMap = new HashMap<>();
        Map<Date, List<Date>> cdateMap = new HashMap<>();

        for (RmatFlowEntity detail : checkList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() + "|" +  detail.getRentCalculationType() + "|" + detail.getTransScale();
            MaterialVO vo = new MaterialVO();
            if(!map.containsKey(key)) {
                vo.setId(key);
                transferVO(detail, vo);
            }else {
                vo = map.get(key);
            }

            vo.setUseStatus("1");
            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

            // A startDate after the event date means the flow comes before the window and is
            // folded into the opening totals; with a null startDate, every flow becomes an event.
            if(startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getAssistNum()));
                vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getAssistNum()));
            }else {
                addFlowVO(vo, MaterialStateEnum.启用, date, detail.getId(), detail.getAssistNum());
            }
            map.put(key, vo);
        }

        // Start and stop flows may create a row even without a delivery, unlike the restitution
        // and loss flows below, which skip unknown keys.
        for (RmatFlowEntity detail : startList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() + "|" +  detail.getRentCalculationType() + "|" + detail.getTransScale();
            MaterialVO vo = new MaterialVO();
            if(!map.containsKey(key)) {
                vo.setId(key);
                transferVO(detail, vo);
            }else {
                vo = map.get(key);
            }
            vo.setUseStatus("1");
            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

            // Before the window, a start moves assist quantity from stopedNum to startedNum;
            // inside the window it is recorded as a MaterialStateEnum.启用 event.
            if(startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getAssistNum()));
                vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getAssistNum()));
            }else {
                addFlowVO(vo, MaterialStateEnum.启用, date, detail.getId(), detail.getAssistNum());
            }
            map.put(key, vo);
        }

        for (RmatFlowEntity detail : stopList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentCalculationType() + "|" + detail.getTransScale();
            MaterialVO vo = new MaterialVO();
            if(!map.containsKey(key)) {
                vo.setId(key);
                transferVO(detail, vo);
            }else {
                vo = map.get(key);
            }
            // A stop marks the row as stopped; before the window it moves quantity from startedNum
            // to stopedNum, otherwise it becomes a MaterialStateEnum.停用 event.
            vo.setUseStatus("0");
            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

            if(startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getAssistNum()));
                vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getAssistNum()));
            }else {
                addFlowVO(vo, MaterialStateEnum.停用, date, detail.getId(), detail.getAssistNum());
            }
            map.put(key, vo);
        }

        for (RmatFlowEntity detail : restList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() + "|" +  detail.getRentCalculationType() + "|" + detail.getTransScale();
            if(!map.containsKey(key)) {
                continue;
            }

            MaterialVO vo = map.get(key);
            // The row takes the flow's use status, so the deduction below hits the stopped or the
            // started total accordingly.
            vo.setUseStatus(detail.getUseStatus());
            // Scrap is added to restitutedNum after division by transScale, and is also added to
            // the flow's own assistNum, changing the fetched entity; the amount used below
            // therefore includes scrap. Example: assistNum 4, scrapNum 6 and scale 3 add 2 here
            // and, before the window, a further 10.
            if(outRestDetailMap.containsKey(detail.getSourceDetailId())) {
                OutRmatRestituteDetailEntity outDetail = outRestDetailMap.get(detail.getSourceDetailId());
                vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), ComputeUtil.safeDiv(outDetail.getScrapNum(), detail.getTransScale())));

                detail.setAssistNum(ComputeUtil.safeAdd(detail.getAssistNum(), outDetail.getScrapNum()));
            }

            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());
            // A use status other than 0 or 1 still adds to restitutedNum but reduces neither
            // balance.
            if(startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), detail.getAssistNum()));
                if("0".equals(vo.getUseStatus())) {
                    vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getAssistNum()));
                }

                if("1".equals(vo.getUseStatus())) {
                    vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getAssistNum()));
                }
            }else {
                addFlowVO(vo, MaterialStateEnum.退场, date, detail.getId(), detail.getAssistNum());
            }
        }

        // Losses follow the restitution rules without scrap, and inside the window they are also
        // recorded as MaterialStateEnum.退场 events.
        for (RmatFlowEntity detail : loseList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() + "|" +  detail.getRentCalculationType() + "|" + detail.getTransScale();
            if(!map.containsKey(key)) {
                continue;
            }
            MaterialVO vo = map.get(key);
            vo.setUseStatus(detail.getUseStatus());
            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

            if(startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getAssistNum()));
                if("0".equals(vo.getUseStatus())) {
                    vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getAssistNum()));
                }

                if("1".equals(vo.getUseStatus())) {
                    vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getAssistNum()));
                }
            }else {
                addFlowVO(vo, MaterialStateEnum.退场, date, detail.getId(), detail.getAssistNum());
            }
        }



        // refNum is taken from whichever balance matches the useStatus left by the last flow
        // applied to the row.
        for (String keys : map.keySet()) {
            MaterialVO vo = map.get(keys);
            if("0".equals(vo.getUseStatus())) {
                vo.setRefNum(vo.getStopedNum());
            }
            if("1".equals(vo.getUseStatus())) {
                vo.setRefNum(vo.getStartedNum());
            }

            // Each positive opening balance becomes a beginList entry dated startDate with a
            // generated id. When both balances are positive, useStatus ends as 1, and the started
            // entry is built after that change.
            if(ComputeUtil.isGreaterThan(vo.getStopedNum(), BigDecimal.ZERO)) {
                vo.setUseStatus("0");
                addBeginVO(vo, MaterialStateEnum.停用, startDate, IdWorker.getId(), vo.getStopedNum());
            }

            if(ComputeUtil.isGreaterThan(vo.getStartedNum(), BigDecimal.ZERO)) {
                vo.setUseStatus("1");
                addBeginVO(vo, MaterialStateEnum.启用, startDate, IdWorker.getId(), vo.getStartedNum());
            }

            // Events are ordered by their adjusted operationDate, which is why getMaxDate shifts
            // out-of-order records that fall on the same day.
            List<MaterialFlowVO> flowList = vo.getFlowList();
            if(CollectionUtils.isNotEmpty(flowList)) {
                flowList.sort(Comparator.comparing(MaterialFlowVO::getOperationDate));
            }

            vo.setFlowList(flowList);
        }


        return new ArrayList<>(map.values());
    }

    /**
     * Assigns each flow an operation time that keeps records of one day in creation order. The
     * bill date and creation time are joined by DateUtil.concatDate. If that day already has
     * entries, a result earlier than the latest assigned time, from a record created after the
     * latest creation time seen, moves to one second past the latest assigned time, capped at
     * DateUtil.endOfDate. Example: the latest time is 10:00:00 from a record created at 09:00; a
     * record joining to 08:00 but created at 11:00 gets 10:00:01.
     */
    private Date getMaxDate(Map<Date, List<Date>> dateMap, Map<Date, List<Date>> cdateMap, Date billDate, Date createTime){
        Date date = DateUtil.concatDate(billDate, createTime);

        List<Date> list = new ArrayList<>();
        List<Date> clist = new ArrayList<>();
        // The day key is the first ten characters of the seconds-formatted time, parsed back to a
        // Date, so all times sharing that prefix share one key.
        Date day = DateUtil.parseDate(DateUtil.formatSeconds(date).substring(0, 10));
        if(dateMap.containsKey(day)) {
            list = dateMap.get(day);
            Date maxDate = list.stream().max(Comparator.comparing(x -> x)).orElse(null);

            // cdateMap gains a list whenever dateMap does, so this lookup is non-null once the day
            // is present.
            clist = cdateMap.get(day);
            Date cmaxDate = clist.stream().max(Comparator.comparing(x -> x)).orElse(null);
            if(DateUtil.compareDate(date, maxDate) < 0 && DateUtil.compareDate(createTime, cmaxDate) > 0) {
                date = DateUtil.addSeconds(maxDate, 1);

                if(DateUtil.compareDate(date, DateUtil.endOfDate(maxDate)) > 0) {
                    date = DateUtil.endOfDate(maxDate);
                }
            }
        }

        // Both maps record every call, including shifted results, so the next flow is compared
        // with the adjusted time.
        list.add(date);
        dateMap.put(day, list);

        clist.add(createTime);
        cdateMap.put(day, clist);

        return date;
    }

    /**
     * Appends a dated event to the row's flowList, creating the list on first use. The event
     * copies the row's current useStatus and stopped and started totals, as a snapshot of the
     * balances at this point in the loops; the source flow id serves as both id and sourceId.
     */
    private void addFlowVO(MaterialVO vo, MaterialStateEnum stateEnum, Date date, Long id, BigDecimal num){
        MaterialFlowVO flowVO = new MaterialFlowVO();
        flowVO.setParameterId(vo.getId());
        flowVO.setMaterialState(stateEnum.getCode());
        flowVO.setOperationDate(date);
        flowVO.setSourceId(id);
        flowVO.setSourceType(stateEnum.getDescription());
        flowVO.setNum(num);

        flowVO.setUseStatus(vo.getUseStatus());
        flowVO.setStopedNum(vo.getStopedNum());
        flowVO.setStartedNum(vo.getStartedNum());

        flowVO.setId(id);
        List<MaterialFlowVO> flowList = vo.getFlowList() != null ? vo.getFlowList() : new ArrayList<>();
        flowList.add(flowVO);
        vo.setFlowList(flowList);
    }

    /**
     * Works like addFlowVO but appends to beginList; callers pass a newly generated id because
     * opening entries have no source flow.
     */
    private void addBeginVO(MaterialVO vo, MaterialStateEnum stateEnum, Date date, Long id, BigDecimal num){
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
     * Copies the descriptive fields of the first flow seen for a key into its row and leaves
     * quantities untouched. rentTypeName is chosen from rentCalculationType codes 2, 1 and 0, and
     * any other code leaves it null.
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
        vo.setRentTypeName("2".equals(detail.getRentCalculationType()) ? "工程量租" : "1".equals(detail.getRentCalculationType()) ? "月租" : "0".equals(detail.getRentCalculationType()) ? "日租" : null);
        vo.setContractRmatMethod(detail.getContractRmatMethod());
    }

    /**
     * 校验合同下是否存在非审批通过态的同类单据
     * @param contractId
     * @return
     */
    @Override
    public String validateContract(Long contractId, String billType, Long billId, String type) {
        // The bill type named by billType is queried with param, which also excludes billId when
        // one is given, so the bill being edited does not block itself; the other five types use
        // queryParam. Only the list of the matching type can raise an error, and its message
        // embeds type.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // Bills whose bill_state is 1 or 3 are left out; any other state counts as pending.
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));

        // A fixed pool of six threads is created per call so that the six queries run
        // concurrently, and it is shut down in finally whether or not a query fails.
        ExecutorService threadPool = Executors.newFixedThreadPool(6);

        // The deep copy keeps the id exclusion out of queryParam, which the other five queries
        // share.
        QueryParam param = Utils.deepCopy(queryParam);
        if(billId != null){
            param.getParams().put("id", new Parameter("ne", billId));
        }

        Future<JSONArray> future1 = ListCallable.excute(threadPool, (BillTypeEnum.租出出库单.getName().equals(billType)) ? param : queryParam, outRmatDeliveryService);
        Future<JSONArray> future2 = ListCallable.excute(threadPool, (BillTypeEnum.辅料中心租出启用单.getName().equals(billType)) ? param : queryParam, outRmatStartService);
        Future<JSONArray> future3 = ListCallable.excute(threadPool, (BillTypeEnum.辅料中心租出停用单.getName().equals(billType)) ? param : queryParam, outRmatStopService);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, (BillTypeEnum.租出退赔单.getName().equals(billType)) ? param : queryParam, outRmatRestituteService);
        Future<JSONArray> future5 = ListCallable.excute(threadPool, (BillTypeEnum.租出遗失单.getName().equals(billType)) ? param : queryParam, outRmatLoseService);
        Future<JSONArray> future6 = ListCallable.excute(threadPool, (BillTypeEnum.租出租金计算单.getName().equals(billType)) ? param : queryParam, rentService);

        List<OutRmatDeliveryEntity> checkList = new ArrayList<OutRmatDeliveryEntity>();
        List<OutRmatStartEntity> startList = new ArrayList<OutRmatStartEntity>();
        List<OutRmatStopEntity> stopList = new ArrayList<OutRmatStopEntity>();
        List<OutRmatRestituteEntity> restList = new ArrayList<OutRmatRestituteEntity>();
        List<OutRmatLoseEntity> loseList = new ArrayList<OutRmatLoseEntity>();
        List<OutRmatCalculateEntity> rentList = new ArrayList<OutRmatCalculateEntity>();
        // Each get blocks until its query ends, and the results pass through JSON into typed
        // entity lists; any query or conversion failure is logged and rethrown as
        // BusinessException.
        try {
            checkList = JSONObject.parseArray(future1.get().toJSONString(), OutRmatDeliveryEntity.class);
            startList = JSONObject.parseArray(future2.get().toJSONString(), OutRmatStartEntity.class);
            stopList = JSONObject.parseArray(future3.get().toJSONString(), OutRmatStopEntity.class);
            restList = JSONObject.parseArray(future4.get().toJSONString(), OutRmatRestituteEntity.class);
            loseList = JSONObject.parseArray(future5.get().toJSONString(), OutRmatLoseEntity.class);
            rentList = JSONObject.parseArray(future6.get().toJSONString(), OutRmatCalculateEntity.class);
        } catch (Exception e) {
            logger.error("查询数据异常", e);
            throw new BusinessException("查询数据异常");
        }finally {
            threadPool.shutdown();
        }

        // billType is matched against enum names, while the flow filters above compare bill type
        // codes.
        if(CollectionUtils.isNotEmpty(checkList) && BillTypeEnum.租出出库单.getName().equals(billType)){
            throw new BusinessException("当前合同存在非审批通过态的出库单，不允许" + type + "!");
        }

        if(CollectionUtils.isNotEmpty(startList) && BillTypeEnum.辅料中心租出启用单.getName().equals(billType)){
            throw new BusinessException("当前合同存在非审批通过态的启用单，不允许" + type + "!");
        }

        if(CollectionUtils.isNotEmpty(stopList) && BillTypeEnum.辅料中心租出停用单.getName().equals(billType)){
            throw new BusinessException("当前合同存在非审批通过态的停用单，不允许" + type + "!");
        }

        if(CollectionUtils.isNotEmpty(restList) && BillTypeEnum.租出退赔单.getName().equals(billType)){
            throw new BusinessException("当前合同存在非审批通过态的退赔单，不允许" + type + "!");
        }

        if(CollectionUtils.isNotEmpty(loseList) && BillTypeEnum.租出遗失单.getName().equals(billType)){
            throw new BusinessException("当前合同存在非审批通过态的遗失单，不允许" + type + "!");
        }

        if(CollectionUtils.isNotEmpty(rentList) && BillTypeEnum.租出租金计算单.getName().equals(billType)){
            throw new BusinessException("当前合同存在非审批通过态的租金计算单，不允许" + type + "!");
        }
        return "校验通过！";
    }

    /**
     * Delegates to the mapper, passing params through unchanged.
     */
    @Override
    public Date getLastDate(Map<String, Object> params){
        return baseMapper.getLastDate(params);
    }

    /**
     * Maps each date to its time from the mapper rows. Null rows and rows with a null time are
     * dropped, and two rows with the same date make Collectors.toMap throw IllegalStateException.
     */
    @Override
    public Map<Date, Date> getMaxTime(Map<String, Object> params){
        List<MaxTimeVO> list = baseMapper.getMaxTime(params);
        list.removeAll(Collections.singleton(null));

        if(CollectionUtils.isEmpty(list)) {
            return new HashMap<>();
        }
        return list.stream().filter(x -> x.getTime() != null).collect(Collectors.toMap(MaxTimeVO::getDate, MaxTimeVO::getTime));
    }

    /**
     * Builds the report view by running queryCheckList with type report for the caller's tenant.
     * The comma-separated useStatus, contractRmatMethod and rentCalculationType filters are
     * removed from param, so they do not restrict the flow query, and are applied to the finished
     * rows instead. Each filter value must be a String, or the cast throws ClassCastException.
     */
    @Override
    public List<MaterialVO> proMaterialList(QueryParam param) {
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        String type = "report";
        Parameter useStatusParameter = param.getParams().get("useStatus");
        List<String> useStatusList = new ArrayList<>();
        if(useStatusParameter != null && useStatusParameter.getValue() != null){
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
        List<MaterialVO> list = this.queryCheckList(param,type);
        List<MaterialVO> resList = new ArrayList<>();
        // A row is kept only if it passes every non-empty filter, and an absent filter accepts all
        // values. Example: useStatus 1 with no other filter keeps only started rows, while 0,1
        // keeps both twins.
        for (MaterialVO vo : list){
            boolean flag = false;
            if(useStatusList.size()>0&&!useStatusList.contains(vo.getUseStatus())){
                flag = true;
            }
            if(contractRmatMethodList.size()>0&&!contractRmatMethodList.contains(vo.getContractRmatMethod())){
                flag = true;
            }
            if(rentCalculationTypeList.size()>0&&!rentCalculationTypeList.contains(vo.getRentCalculationType())){
                flag = true;
            }
            if(!flag){
                resList.add(vo);
            }
        }
        // Codes 0 and 1 get display labels, a null code gets an empty label, and any other code
        // leaves the label unset.
        resList.forEach(vo->{
            if(null!=vo.getContractRmatMethod()){
                if("0".equals(vo.getContractRmatMethod())){
                    vo.setContractRmatMethodName("外租");
                }else if("1".equals(vo.getContractRmatMethod())){
                    vo.setContractRmatMethodName("内租");
                }
            }else {
                vo.setContractRmatMethodName("");
            }
            if(null!=vo.getUseStatus()){
                if("0".equals(vo.getUseStatus())){
                    vo.setUseStatusName("停用");
                }else if("1".equals(vo.getUseStatus())){
                    vo.setUseStatusName("启用");
                }
            }else {
                vo.setUseStatusName("");
            }
        });
        return resList;
    }

    /**
     * Checks acceptance details in list order and throws on the first detail that fails, naming
     * its material; a null or empty detail list passes. checkNumsSum and transScale are always
     * required. transScaleSecond is required, and a passMuster of 0 is rejected, only when
     * loadometerWeight is 1.
     */
    @Override
    public String validateCheckDetail(CheckVO vo){
        List<CheckDetailVO> detailList = vo.getCheckDetailList();
        if(CollectionUtils.isNotEmpty(detailList)){
            Boolean checkNumsSum = true;
            Boolean transScale = true;
            Boolean transScaleSecond = true;
            Boolean passMuster = true;
            for(CheckDetailVO detailVO : detailList){
                if(null == detailVO.getCheckNumsSum()){
                    checkNumsSum = false;
                }
                if(null == detailVO.getTransScale()){
                    transScale = false;
                }
                //开启过磅
                if("1".equals(vo.getLoadometerWeight())){
                    if(null == detailVO.getTransScaleSecond()){
                        transScaleSecond = false;
                    }
                    if("0".equals(detailVO.getPassMuster())){
                        passMuster = false;
                    }
                }
                // The flags only ever turn false, but each is tested right after its detail, so
                // the exception names the detail that failed first; the tests run in the order
                // quantity, scale, second scale, pass flag.
                if(!checkNumsSum){
                    throw new BusinessException("【"+detailVO.getMaterialName()+"】验收数量不能为空！");
                }
                if(!transScale){
                    throw new BusinessException("【"+detailVO.getMaterialName()+"】转换系数未设置，无法计算计量数量！");
                }
                if(!transScaleSecond){
                    throw new BusinessException("【"+detailVO.getMaterialName()+"】转换系数未设置，无法计算理论重量！");
                }
                if(!passMuster){
                    throw new BusinessException("【"+detailVO.getMaterialName()+"】净值与理论重量不符合要求！");
                }
            }
        }
        return "校验通过！";
    }
}
