/*
 * Builds per-contract-detail material statistics from five kinds of bills (验收, 启用, 停用, 退赔, 遗失),
 * and also checks a contract for bills in other states before an operation. Each public query
 * method submits one list query per bill service through ListCallable on its own fixed thread
 * pool, waits on the futures, parses each JSONArray into entity lists, and then folds the details
 * into MaterialVO rows kept in a HashMap keyed by contract, contract detail and rent calculation
 * type. queryCheckList keeps two rows per detail, one per use status, and derives a remaining
 * quantity for the requested type; proMaterialList calls it with "report" and filters the result
 * in memory. queryCalculateList keeps one row per detail, splits bills at startDate into opening
 * balances and dated flow entries, and uses getMaxDate to keep same-day times in creation order.
 * validateContract throws on the first bill type that still has bills outside states 1 and 3, and
 * the two mapper methods only delegate.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.pro.rmat.bean.CheckDetailEntity;
import com.lorlalio.business.pro.rmat.bean.CheckEntity;
import com.lorlalio.business.pro.rmat.bean.LoseDetailEntity;
import com.lorlalio.business.pro.rmat.bean.LoseEntity;
import com.lorlalio.business.pro.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.pro.rmat.bean.RestituteDetailEntity;
import com.lorlalio.business.pro.rmat.bean.RestituteEntity;
import com.lorlalio.business.pro.rmat.bean.StartDetailEntity;
import com.lorlalio.business.pro.rmat.bean.StartEntity;
import com.lorlalio.business.pro.rmat.bean.StopDetailEntity;
import com.lorlalio.business.pro.rmat.bean.StopEntity;
import com.lorlalio.business.assist.rmat.enums.MaterialStateEnum;
import com.lorlalio.business.pro.rmat.mapper.MaterialMapper;
import com.lorlalio.business.pro.rmat.service.ICheckService;
import com.lorlalio.business.pro.rmat.service.ILoseService;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.pro.rmat.service.IRentCalculateService;
import com.lorlalio.business.pro.rmat.service.IRestituteService;
import com.lorlalio.business.pro.rmat.service.IStartService;
import com.lorlalio.business.pro.rmat.service.IStopService;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.ListCallable;
import com.lorlalio.business.pro.rmat.vo.MaterialFlowVO;
import com.lorlalio.business.pro.rmat.vo.MaterialVO;
import com.lorlalio.business.pro.rmat.vo.MaxTimeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.Utils;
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
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialService")
public class MaterialServiceImpl implements IMaterialService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Each bill service below is passed to ListCallable.excute with a QueryParam; the JSONArray it
     * yields is parsed into that bill's entity class, so the service and the entity class must
     * match.
     */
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
     * Only getLastDate and getMaxTime use the mapper; the statistics methods go through the bill
     * services.
     */
    @Autowired
    private MaterialMapper baseMapper;

    /**
     * 普通查询-查询材料统计
     *
     * @return
     */
    @Override
    public List<MaterialVO> queryCheckList(QueryParam param, String type) {
        // A new pool is made on every call, with one thread for each of the seven queries
        // submitted below, and it is shut down in the finally block once the results have been
        // read.
        ExecutorService threadPool = Executors.newFixedThreadPool(7);
        // The deep copies keep the billState filter out of the caller's param, which is still read
        // later for its search text. param1 selects bill states 1 and 3, and param2 selects every
        // other state.
        QueryParam param1 = Utils.deepCopy(param);
        param1.getParams().put("billState", new Parameter("in", "1,3"));

        QueryParam param2 = Utils.deepCopy(param);
        param2.getParams().put("billState", new Parameter("not_in", "1,3"));

        // Futures 1-5 read the bills in states 1 and 3; futures 6 and 7 read restitute and lose
        // bills in the other states. All seven run, but only one of the last two is read,
        // depending on type.
        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, checkService);
        Future<JSONArray> future2 = ListCallable.excute(threadPool, param1, startService);
        Future<JSONArray> future3 = ListCallable.excute(threadPool, param1, stopService);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, param1, restService);
        Future<JSONArray> future5 = ListCallable.excute(threadPool, param1, loseService);
        Future<JSONArray> future6 = ListCallable.excute(threadPool, param2, restService);
        Future<JSONArray> future7 = ListCallable.excute(threadPool, param2, loseService);

        // The lists start empty so that a failed query leaves the lists not yet parsed empty. The
        // exception is only logged, so the method goes on and returns totals built from whatever
        // was parsed before the failure.
        List<CheckEntity> checkList = new ArrayList<>();
        List<StartEntity> startList = new ArrayList<>();
        List<StopEntity> stopList = new ArrayList<>();
        List<RestituteEntity> restList = new ArrayList<>();
        List<LoseEntity> loseList = new ArrayList<>();

        List<RestituteEntity> tempRestList = new ArrayList<>();
        List<LoseEntity> tempLoseList = new ArrayList<>();


        try {
            checkList = JSONObject.parseArray(future1.get().toJSONString(), CheckEntity.class);
            startList = JSONObject.parseArray(future2.get().toJSONString(), StartEntity.class);
            stopList = JSONObject.parseArray(future3.get().toJSONString(), StopEntity.class);
            restList = JSONObject.parseArray(future4.get().toJSONString(), RestituteEntity.class);
            loseList = JSONObject.parseArray(future5.get().toJSONString(), LoseEntity.class);
            // For "rest" and "restNoUse", pending lose bills are subtracted later; for "lose",
            // pending restitute bills are. Every other type leaves both temp lists empty.
            if ("rest".equals(type) || "restNoUse".equals(type)) {
                tempLoseList = JSONObject.parseArray(future7.get().toJSONString(), LoseEntity.class);
            } else if ("lose".equals(type)) {
                tempRestList = JSONObject.parseArray(future6.get().toJSONString(), RestituteEntity.class);
            }
        } catch (Exception e) {
            logger.error("查询数据异常", e);
        } finally {
            threadPool.shutdown();
        }

        // Rows are keyed "contractId|contractDetailId|rentCalculationType|i", so each detail gets
        // row "…|0", which carries the stopped balance, and row "…|1", which carries the started
        // balance; for example "5|12|1|0" and "5|12|1|1".
        Map<String, MaterialVO> map = new HashMap<>();
        String key = null;
        // Only check bills create rows. The loops that follow update existing keys and skip
        // details whose key is absent.
        for (CheckEntity entity : checkList) {
            for (CheckDetailEntity detail : entity.getCheckDetailList()) {
                for (int i = 0; i < 2; i++) {
                    key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType() + "|" + i;
                    MaterialVO vo = new MaterialVO();
                    if (!map.containsKey(key)) {
                        vo.setId(key);
                        transferVO(entity, detail, vo);
                        vo.setUseStatus(String.valueOf(i));
                    } else {
                        vo = map.get(key);
                    }

                    // Both rows receive the checked quantity as checked and as started. Only row 1
                    // later reads startedNum, so the value on row 0 has no effect on its result.
                    vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getCheckNumsSum()));
                    vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getCheckNumsSum()));

                    map.put(key, vo);
                }
            }
        }
        // A start detail moves quantity out of the stopped balance on row 0 and into the started
        // balance on row 1. Stop details below do the reverse. Example: check 10, stop 4, start 3
        // leaves row 1 started at 10 - 4 + 3 = 9 and row 0 stopped up by a net 1.
        for (StartEntity entity : startList) {
            for (StartDetailEntity detail : entity.getDetailList()) {
                for (int i = 0; i < 2; i++) {
                    key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType() + "|" + i;
                    if (map.containsKey(key)) {
                        MaterialVO vo = map.get(key);
                        if (i == 0) {
                            vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getNum()));
                        } else {
                            vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
                        }
                    }
                }
            }
        }
        for (StopEntity entity : stopList) {
            for (StopDetailEntity detail : entity.getDetailList()) {
                for (int i = 0; i < 2; i++) {
                    key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType() + "|" + i;
                    if (map.containsKey(key)) {
                        MaterialVO vo = map.get(key);
                        if (i == 0) {
                            vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getNum()));
                        } else {
                            vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getNum()));
                        }
                    }
                }
            }
        }
        // Restitute and lose details carry their own use status, so the key suffix sends each one
        // only to the matching row. Restituted quantity is full + maintain + scrap.
        for (RestituteEntity entity : restList) {
            for (RestituteDetailEntity detail : entity.getRestituteDetailList()) {
                key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus();
                if (!map.containsKey(key)) {
                    continue;
                }
                MaterialVO vo = map.get(key);
                vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), detail.getFullNum(), detail.getMaintainNum(), detail.getScrapNum()));
            }
        }
        for (LoseEntity entity : loseList) {
            for (LoseDetailEntity detail : entity.getLoseDetailList()) {
                key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus();
                if (!map.containsKey(key)) {
                    continue;
                }
                MaterialVO vo = map.get(key);
                vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getLoseNum()));
            }
        }
        // These pending-bill totals are filled only for the types chosen above and feed only the
        // "rest", "lose" and "restNoUse" remainders.
        for (RestituteEntity entity : tempRestList) {
            for (RestituteDetailEntity detail : entity.getRestituteDetailList()) {
                key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus();
                if (!map.containsKey(key)) {
                    continue;
                }
                MaterialVO vo = map.get(key);
                vo.setTempRestNum(ComputeUtil.safeAdd(vo.getTempRestNum(), detail.getFullNum(), detail.getMaintainNum(), detail.getScrapNum()));
            }
        }
        for (LoseEntity entity : tempLoseList) {
            for (LoseDetailEntity detail : entity.getLoseDetailList()) {
                key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType() + "|" + detail.getUseStatus();
                if (!map.containsKey(key)) {
                    continue;
                }
                MaterialVO vo = map.get(key);
                vo.setTempLoseNum(ComputeUtil.safeAdd(vo.getTempLoseNum(), detail.getLoseNum()));
            }
        }

        // An explicit iterator is used so rows can be dropped from the map during the walk;
        // removing through values() removes the map entry too.
        Iterator<MaterialVO> it = map.values().iterator();
        while (it.hasNext()) {
            MaterialVO vo = it.next();

            // type must be non-null, because a switch on a null String throws
            // NullPointerException. A type with no case leaves refNum unset, so the check after
            // the switch drops every row.
            switch (type) {
                // "start" keeps only the stopped row, with remainder = stopped - restituted -
                // lost; "stop" keeps only the started row, with remainder = started - restituted -
                // lost.
                case "start":
                    if ("1".equals(vo.getUseStatus())) {
                        it.remove();
                        continue;
                    }
                    vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    break;
                case "stop":
                    if ("0".equals(vo.getUseStatus())) {
                        it.remove();
                        continue;
                    }
                    vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    break;
                // "rest" keeps both rows and also subtracts quantities on pending lose bills;
                // "lose" subtracts pending restitutes instead; "report" subtracts neither.
                case "rest":
                    if ("0".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum()));
                    }
                    if ("1".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum()));
                    }
                    break;
                case "lose":
                    if ("0".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempRestNum()));
                    }
                    if ("1".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempRestNum()));
                    }
                    break;
                case "report":
                    if ("0".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    }
                    if ("1".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    }
                    break;
                case "restNoUse":
                    // "restNoUse" folds the stopped row's remainder into the started row of the
                    // same detail and drops the stopped row. The result is one row per detail.
                    // Whichever of the two rows comes first, the started row takes the remainder once.
                    if ("0".equals(vo.getUseStatus())) {
                        // The "1" check on the partner row matters: once the started row has been
                        // processed its useStatus is null, so a stopped row visited afterwards
                        // skips the add and its remainder is not counted twice.
                        BigDecimal refNum = ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum());
                        key = vo.getContractId() + "|" + vo.getContractDetailId() + "|" + vo.getRentCalculationType() + "|" + 1;
                        if (map.containsKey(key) && "1".equals(map.get(key).getUseStatus())) {
                            MaterialVO data = map.get(key);

                            data.setRefNum(ComputeUtil.safeAdd(data.getRefNum(), refNum));
                        }
                        it.remove();
                        continue;
                    } else if ("1".equals(vo.getUseStatus())) {
                        // The stopped partner is looked up again here. If it was visited first it
                        // has already been removed from the map, so only its earlier add to refNum
                        // counts. If it is still present, its remainder is added here.
                        BigDecimal refNum = ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum());
                        key = vo.getContractId() + "|" + vo.getContractDetailId() + "|" + vo.getRentCalculationType() + "|" + 0;
                        if (map.containsKey(key)) {
                            MaterialVO data = map.get(key);
                            refNum = ComputeUtil.safeAdd(refNum, ComputeUtil.safeSub(data.getStopedNum(), data.getRestitutedNum(), data.getLosedNum(), data.getTempLoseNum()));
                        }
                        vo.setRefNum(ComputeUtil.safeAdd(vo.getRefNum(), refNum));
                        // A null useStatus marks the started row as merged, and the merged row
                        // goes out with no use status.
                        vo.setUseStatus(null);
                    }
                    break;
            }

            // Rows whose remainder is unset, zero or negative are dropped; for example stopped 5,
            // restituted 2 and lost 3 gives 0, so the row is removed.
            if (vo.getRefNum() == null || vo.getRefNum().compareTo(BigDecimal.ZERO) <= 0) {
                it.remove();
            } else {
                // The search text is a case-sensitive substring match. "report" searches contract,
                // project and supplier names as well as material code, name and spec; the other
                // types search only the three material fields. Because the two conditions exclude
                // each other, at most one remove runs per row.
                if (StringUtils.isNotEmpty(param.getSearchText())) {
                    String[] fuzzyFields1 = {vo.getContractName(), vo.getProjectName(), vo.getSupplierName(), vo.getMaterialCode(), vo.getMaterialName(), vo.getSpec()};
                    if ("report".equals(type) && !isExit(fuzzyFields1, param.getSearchText())) {
                        it.remove();
                    }

                    String[] fuzzyFields2 = {vo.getMaterialCode(), vo.getMaterialName(), vo.getSpec()};
                    if (!"report".equals(type) && !isExit(fuzzyFields2, param.getSearchText())) {
                        it.remove();
                    }
                }
            }
        }
        // The rows come back in HashMap iteration order, which is unspecified.
        return new ArrayList<>(map.values());
    }

    /**
     * Returns true when any non-empty field contains the search text. Null and empty fields are
     * skipped, and the loop runs to the end even after a match, which gives the same result.
     */
    private boolean isExit(String[] fuzzyFields, String searchText) {
        boolean flag = false;
        for (String fuzzyField : fuzzyFields) {
            if (StringUtils.isNotEmpty(fuzzyField) && fuzzyField.contains(searchText)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 租金计算-查询材料统计（单据流水）
     *
     * @param contractId
     * @param startDate
     * @param endDate
     * @return
     */
    @Override
    public List<MaterialVO> queryCalculateList(Long contractId, Date startDate, Date endDate) {
        // One thread for each of the five bill queries; the pool is shut down in the finally
        // block.
        ExecutorService threadPool = Executors.newFixedThreadPool(7);
        QueryParam param = new QueryParam();
        // The base filter is the current tenant, this contract and bill states 1 and 3, ordered by
        // creation time ascending. That order matters to getMaxDate, which treats later-created
        // bills in a day as coming later.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("contractId", new Parameter("eq", contractId));
        param.getParams().put("billState", new Parameter("in", "1,3"));
        param.getOrderMap().put("createTime", "asc");

        // One upper bound is shared by all five copies: each bill type is limited to its own date
        // field at or before endDate, formatted to seconds. Restitute and lose bills both use
        // stopDate.
        Parameter parameter = new Parameter("le", DateUtil.formatSeconds(endDate));

        QueryParam param1 = Utils.deepCopy(param);
        param1.getParams().put("rmatDate", parameter);

        QueryParam param2 = Utils.deepCopy(param);
        param2.getParams().put("startTime", parameter);

        QueryParam param3 = Utils.deepCopy(param);
        param3.getParams().put("stopTime", parameter);

        QueryParam param4 = Utils.deepCopy(param);
        param4.getParams().put("stopDate", parameter);

        QueryParam param5 = Utils.deepCopy(param);
        param5.getParams().put("stopDate", parameter);

        Future<JSONArray> future1 = ListCallable.excute(threadPool, param1, checkService);
        Future<JSONArray> future2 = ListCallable.excute(threadPool, param2, startService);
        Future<JSONArray> future3 = ListCallable.excute(threadPool, param3, stopService);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, param4, restService);
        Future<JSONArray> future5 = ListCallable.excute(threadPool, param5, loseService);

        List<CheckEntity> checkList = new ArrayList<>();
        List<StartEntity> startList = new ArrayList<>();
        List<StopEntity> stopList = new ArrayList<>();
        List<RestituteEntity> restList = new ArrayList<>();
        List<LoseEntity> loseList = new ArrayList<>();

        try {
            checkList = JSONObject.parseArray(future1.get().toJSONString(), CheckEntity.class);
            startList = JSONObject.parseArray(future2.get().toJSONString(), StartEntity.class);
            stopList = JSONObject.parseArray(future3.get().toJSONString(), StopEntity.class);
            restList = JSONObject.parseArray(future4.get().toJSONString(), RestituteEntity.class);
            loseList = JSONObject.parseArray(future5.get().toJSONString(), LoseEntity.class);
        } catch (Exception e) {
            logger.error("查询数据异常", e);
        } finally {
            threadPool.shutdown();
        }

        // Keys here have no use-status suffix, so each detail has one row. useStatus is
        // overwritten by every bill folded in: "1" for check and start, "0" for stop, and the
        // detail's own value for restitute and lose.
        Map<String, MaterialVO> map = new HashMap<>();
        String key = null;
        // Both maps are keyed by calendar day and shared across all five loops. dateMap holds the
        // operation dates already handed out that day, and cdateMap holds the matching creation
        // times; getMaxDate reads and extends them.
        Map<Date, List<Date>> dateMap = new HashMap<>();
        Map<Date, List<Date>> cdateMap = new HashMap<>();
        for (CheckEntity entity : checkList) {
            for (CheckDetailEntity detail : entity.getCheckDetailList()) {
                key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType();
                MaterialVO vo = new MaterialVO();
                if (!map.containsKey(key)) {
                    vo.setId(key);
                    transferVO(entity, detail, vo);
                } else {
                    vo = map.get(key);
                }
                vo.setUseStatus("1");

                // A bill whose date is not before startDate, or any bill when startDate is null,
                // becomes a flow entry and leaves the counters unchanged. Earlier bills are folded
                // into the counters, which end up as the opening balance.
                Date date = getMaxDate(dateMap, cdateMap, detail.getRmatDate(), detail.getCreateTime());
                if (startDate == null || DateUtil.compareDate(startDate, date) <= 0) {
                    addFlowVO(vo, MaterialStateEnum.启用, date, detail.getId(), detail.getCheckNumsSum());
                } else {
                    vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getCheckNumsSum()));
                    vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getCheckNumsSum()));
                }

                map.put(key, vo);
            }
        }
        for (StartEntity entity : startList) {
            for (StartDetailEntity detail : entity.getDetailList()) {
                key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType();
                MaterialVO vo = new MaterialVO();
                if (!map.containsKey(key)) {
                    vo.setId(key);
                    // Unlike queryCheckList, start and stop bills can create rows here. They are
                    // first mapped through BeanMapper into the check entity types so that
                    // transferVO can fill the row.
                    transferVO(BeanMapper.map(entity, CheckEntity.class), BeanMapper.map(detail, CheckDetailEntity.class), vo);
                } else {
                    vo = map.get(key);
                }
                vo.setUseStatus("1");

                Date date = getMaxDate(dateMap, cdateMap, detail.getStartTime(), detail.getCreateTime());
                if (startDate == null || DateUtil.compareDate(startDate, date) <= 0) {
                    addFlowVO(vo, MaterialStateEnum.启用, date, detail.getId(), detail.getNum());
                } else {
                    vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getNum()));
                    vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
                }

                map.put(key, vo);
            }
        }
        for (StopEntity entity : stopList) {
            for (StopDetailEntity detail : entity.getDetailList()) {
                key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType();
                MaterialVO vo = new MaterialVO();
                if (!map.containsKey(key)) {
                    vo.setId(key);
                    transferVO(BeanMapper.map(entity, CheckEntity.class), BeanMapper.map(detail, CheckDetailEntity.class), vo);
                } else {
                    vo = map.get(key);
                }
                vo.setUseStatus("0");

                Date date = getMaxDate(dateMap, cdateMap, detail.getStopTime(), detail.getCreateTime());
                if (startDate == null || DateUtil.compareDate(startDate, date) <= 0) {
                    addFlowVO(vo, MaterialStateEnum.停用, date, detail.getId(), detail.getNum());
                } else {
                    vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getNum()));
                    vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getNum()));
                }

                map.put(key, vo);
            }
        }
        // Restitute and lose bills only update rows that already exist. Before startDate, the
        // detail's use status decides whether the stopped or the started balance is reduced.
        for (RestituteEntity entity : restList) {
            for (RestituteDetailEntity detail : entity.getRestituteDetailList()) {
                key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType();
                if (!map.containsKey(key)) {
                    continue;
                }
                MaterialVO vo = map.get(key);
                vo.setUseStatus(detail.getUseStatus());

                // Restituted quantity is full + maintain + scrap, the same total used in
                // queryCheckList.
                BigDecimal restNum = ComputeUtil.safeAdd(detail.getFullNum(), detail.getMaintainNum(), detail.getScrapNum());
                Date date = getMaxDate(dateMap, cdateMap, detail.getDate(), detail.getCreateTime());
                if (startDate == null || DateUtil.compareDate(startDate, date) <= 0) {
                    addFlowVO(vo, MaterialStateEnum.退场, date, detail.getId(), restNum);
                } else {
                    vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), restNum));
                    if ("0".equals(vo.getUseStatus())) {
                        vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), restNum));
                    }
                    if ("1".equals(vo.getUseStatus())) {
                        vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), restNum));
                    }
                }
            }
        }
        for (LoseEntity entity : loseList) {
            for (LoseDetailEntity detail : entity.getLoseDetailList()) {
                key = entity.getContractId() + "|" + detail.getContractDetailId() + "|" + detail.getRentCalculationType();
                if (!map.containsKey(key)) {
                    continue;
                }
                MaterialVO vo = map.get(key);
                vo.setUseStatus(detail.getUseStatus());

                Date date = getMaxDate(dateMap, cdateMap, detail.getDate(), detail.getCreateTime());
                if (startDate == null || DateUtil.compareDate(startDate, date) <= 0) {
                    addFlowVO(vo, MaterialStateEnum.退场, date, detail.getId(), detail.getLoseNum());
                } else {
                    vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getLoseNum()));
                    if ("0".equals(vo.getUseStatus())) {
                        vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getLoseNum()));
                    }
                    if ("1".equals(vo.getUseStatus())) {
                        vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getLoseNum()));
                    }
                }
            }
        }

        // refNum takes the balance of whichever status the last bill processed left, computed
        // before useStatus is reset below. One begin entry, dated startDate, is then added per
        // positive balance. Example: check 10 and stop 4 before startDate gives stopped 4 and
        // started 6. The last status "0" makes refNum 4, two begin entries are added, and
        // useStatus ends as "1".
        for (String keys : map.keySet()) {
            MaterialVO vo = map.get(keys);
            if ("0".equals(vo.getUseStatus())) {
                vo.setRefNum(vo.getStopedNum());
            }
            if ("1".equals(vo.getUseStatus())) {
                vo.setRefNum(vo.getStartedNum());
            }

            if (ComputeUtil.isGreaterThan(vo.getStopedNum(), BigDecimal.ZERO)) {
                vo.setUseStatus("0");
                // Each begin entry gets a freshly generated id because it has no source bill.
                addBeginVO(vo, MaterialStateEnum.停用, startDate, IdWorker.getId(), vo.getStopedNum());
            }
            if (ComputeUtil.isGreaterThan(vo.getStartedNum(), BigDecimal.ZERO)) {
                vo.setUseStatus("1");
                addBeginVO(vo, MaterialStateEnum.启用, startDate, IdWorker.getId(), vo.getStartedNum());
            }

            List<MaterialFlowVO> flowList = vo.getFlowList();
            if (CollectionUtils.isNotEmpty(flowList)) {
                // List.sort is stable, so flow entries with the same operation date keep their
                // insertion order: checks, then starts, stops, restitutes and loses.
                flowList.sort(Comparator.comparing(MaterialFlowVO::getOperationDate));
            }
            vo.setFlowList(flowList);
        }
        return new ArrayList<>(map.values());
    }

    /**
     * Combines the bill date with its creation time, and keeps bills created later within a day
     * from sorting before earlier ones. If the combined time is before the latest time already
     * given out that day while its creation time is after the latest creation time seen, it moves
     * to one second after that latest time, capped at the end of the day. Example: an earlier bill
     * at 10:00:00 created at 09:00 and a new bill at 08:00 created at 11:00 give the new bill
     * 10:00:01.
     */
    private Date getMaxDate(Map<Date, List<Date>> dateMap, Map<Date, List<Date>> cdateMap, Date billDate, Date createTime) {
        Date date = DateUtil.concatDate(billDate, createTime);
        List<Date> list = new ArrayList<>();
        List<Date> clist = new ArrayList<>();

        // The day key is the first ten characters of the seconds-formatted timestamp, parsed back
        // into a Date, so every time of one calendar day shares a key.
        Date day = DateUtil.parseDate(DateUtil.formatSeconds(date).substring(0, 10));
        if (dateMap.containsKey(day)) {
            list = dateMap.get(day);
            Date maxDate = list.stream().max(Comparator.comparing(x -> x)).orElse(null);

            // cdateMap always holds a list for any day present in dateMap, because both maps are
            // written together at the end of every call.
            clist = cdateMap.get(day);
            Date cmaxDate = clist.stream().max(Comparator.comparing(x -> x)).orElse(null);

            if (DateUtil.compareDate(date, maxDate) < 0 && DateUtil.compareDate(createTime, cmaxDate) > 0) {
                date = DateUtil.addSeconds(maxDate, 1);
                // Without the cap, one second after a latest time at the day's last second would
                // land on the next day and leave this day's key.
                if (DateUtil.compareDate(date, DateUtil.endOfDate(maxDate)) > 0) {
                    date = DateUtil.endOfDate(maxDate);
                }
            }
        }

        // The stored lists are extended in place, or created when the day is new, and the adjusted
        // time is recorded so later bills of the day compare against it.
        list.add(date);
        dateMap.put(day, list);
        clist.add(createTime);
        cdateMap.put(day, clist);
        return date;
    }

    /**
     * Appends a dated entry to the row's flow list. It snapshots the row's use status and its
     * stopped and started counters at that moment, which hold only the opening balance built from
     * earlier bills, because flow entries do not change the counters.
     */
    private void addFlowVO(MaterialVO vo, MaterialStateEnum stateEnum, Date date, Long id, BigDecimal num) {
        MaterialFlowVO flowVO = new MaterialFlowVO();
        flowVO.setParameterId(vo.getId());
        flowVO.setMaterialState(stateEnum.getCode());
        flowVO.setOperationDate(date);
        flowVO.setSourceId(id);
        flowVO.setSourceType(stateEnum.getDescription());//源类型放状态描述
        flowVO.setNum(num);
        flowVO.setUseStatus(vo.getUseStatus());

        flowVO.setStopedNum(vo.getStopedNum());
        flowVO.setStartedNum(vo.getStartedNum());

        //流水的id和SourceId用同一个值
        flowVO.setId(id);
        List<MaterialFlowVO> flowList = vo.getFlowList() != null ? vo.getFlowList() : new ArrayList<>();
        flowList.add(flowVO);
        vo.setFlowList(flowList);
    }

    /**
     * Builds an opening-balance entry the same way as addFlowVO, but stores it in the row's begin
     * list.
     */
    private void addBeginVO(MaterialVO vo, MaterialStateEnum stateEnum, Date date, Long id, BigDecimal num) {
        MaterialFlowVO flowVO = new MaterialFlowVO();
        flowVO.setParameterId(vo.getId());
        flowVO.setMaterialState(stateEnum.getCode());
        flowVO.setOperationDate(date);
        flowVO.setSourceId(id);
        flowVO.setSourceType(stateEnum.getDescription());//源类型放状态描述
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
     * Copies contract, project, organisation and supplier data from the bill header, and material,
     * unit and rent type from the detail.
     */
    private void transferVO(CheckEntity entity, CheckDetailEntity detail, MaterialVO vo) {
        vo.setContractId(entity.getContractId());
        vo.setContractCode(entity.getContractCode());
        vo.setContractName(entity.getContractName());
        vo.setContractDetailId(detail.getContractDetailId());
        vo.setProjectId(entity.getProjectId());
        vo.setProjectCode(entity.getProjectCode());
        vo.setProjectName(entity.getProjectName());
        vo.setOrgId(entity.getOrgId());
        vo.setOrgCode(entity.getOrgCode());
        vo.setOrgName(entity.getOrgName());
        vo.setParentOrgId(entity.getParentOrgId());
        vo.setParentOrgCode(entity.getParentOrgCode());
        vo.setParentOrgName(entity.getParentOrgName());
        vo.setSupplierId(entity.getSupplierId());
        vo.setSupplierName(entity.getSupplierName());
        vo.setMaterialTypeId(detail.getMaterialTypeId());
        vo.setMaterialTypeName(detail.getMaterialTypeName());
        vo.setMaterialId(detail.getMaterialId());
        vo.setMaterialCode(detail.getMaterialCode());
        vo.setMaterialName(detail.getMaterialName());
        vo.setSpec(detail.getSpec());
        vo.setUnitId(detail.getUnitId());
        vo.setUnitName(detail.getUnitName());
        vo.setRentCalculationType(detail.getRentCalculationType());
        // Rent calculation type "2", "1" and "0" map to the three rent-type labels; any other
        // value leaves the name null.
        vo.setRentTypeName("2".equals(detail.getRentCalculationType()) ? "工程量租" : "1".equals(detail.getRentCalculationType()) ? "月租" : "0".equals(detail.getRentCalculationType()) ? "日租" : null);
        vo.setContractRmatMethod(entity.getContractRmatMethod());// 内租外租
    }

    /**
     * 校验合同下是否存在非审批通过态的单据，存在则不允许操作
     *
     * @param contractId
     * @return
     */
    @Override
    public String validateContract(Long contractId, String billType, Long billId, String type) {
        // The base query selects this contract's bills whose state is outside 1 and 3.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));

        ExecutorService threadPool = Executors.newFixedThreadPool(6);
        // The copy can also exclude the bill with billId. It is used only for the service whose
        // bill type name equals billType, so the bill being saved does not block itself while
        // every other type uses the unfiltered query.
        QueryParam param = Utils.deepCopy(queryParam);
        if (billId != null) {
            param.getParams().put("id", new Parameter("ne", billId));
        }

        Future<JSONArray> future1 = ListCallable.excute(threadPool, "验收单".equals(billType) ? param : queryParam, checkService);
        Future<JSONArray> future2 = ListCallable.excute(threadPool, "启用单".equals(billType) ? param : queryParam, startService);
        Future<JSONArray> future3 = ListCallable.excute(threadPool, "停用单".equals(billType) ? param : queryParam, stopService);
        Future<JSONArray> future4 = ListCallable.excute(threadPool, "退赔单".equals(billType) ? param : queryParam, restService);
        Future<JSONArray> future5 = ListCallable.excute(threadPool, "遗失单".equals(billType) ? param : queryParam, loseService);
        Future<JSONArray> future6 = ListCallable.excute(threadPool, "租金计算单".equals(billType) ? param : queryParam, rentService);

        List<CheckEntity> checkList = new ArrayList<>();
        List<StartEntity> startList = new ArrayList<>();
        List<StopEntity> stopList = new ArrayList<>();
        List<RestituteEntity> restList = new ArrayList<>();
        List<LoseEntity> loseList = new ArrayList<>();
        List<RentCalculateEntity> rentList = new ArrayList<>();

        // Unlike the query methods, a failed lookup here is rethrown as a BusinessException, so
        // the validation never passes on missing data.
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

        // The checks run in a fixed order, and the first bill type with any pending bill decides
        // the message, which names the operation passed in as type.
        if (CollectionUtils.isNotEmpty(checkList)) {
            throw new BusinessException("当前合同存在非审批通过态的验收单，不允许" + type + "!");
        }
        if (CollectionUtils.isNotEmpty(startList)) {
            throw new BusinessException("当前合同存在非审批通过态的启用单，不允许" + type + "!");
        }
        if (CollectionUtils.isNotEmpty(stopList)) {
            throw new BusinessException("当前合同存在非审批通过态的停用单，不允许" + type + "!");
        }
        if (CollectionUtils.isNotEmpty(restList)) {
            throw new BusinessException("当前合同存在非审批通过态的退赔单，不允许" + type + "!");
        }
        if (CollectionUtils.isNotEmpty(loseList)) {
            throw new BusinessException("当前合同存在非审批通过态的遗失单，不允许" + type + "!");
        }
        if (CollectionUtils.isNotEmpty(rentList)) {
            throw new BusinessException("当前合同存在非审批通过态的租金计算单，不允许" + type + "!");
        }
        // The success message is returned only when all six lists are empty.
        return "校验通过！";
    }

    /**
     * 获取上期结算日期
     *
     * @param params
     * @return
     */
    @Override
    public Date getLastDate(Map<String, Object> params) {
        return baseMapper.getLastDate(params);
    }

    /**
     * 获取各日期对应的最大时间
     *
     * @param params
     * @return
     */
    @Override
    public Map<Date, Date> getMaxTime(Map<String, Object> params) {
        // Null elements from the mapper are removed first. An empty list gives a new empty map,
        // and entries with a null time are skipped. A date that appears twice makes
        // Collectors.toMap throw IllegalStateException.
        List<MaxTimeVO> list = baseMapper.getMaxTime(params);
        list.removeAll(Collections.singleton(null));
        if (CollectionUtils.isEmpty(list)) {
            return new HashMap<>();
        }
        return list.stream().filter(x -> x.getTime() != null).collect(Collectors.toMap(MaxTimeVO::getDate, MaxTimeVO::getTime));
    }

    /**
     * 材料使用情况查询列表
     *
     * @param param
     * @return
     */
    @Override
    public List<MaterialVO> proMaterialList(QueryParam param) {
        // The tenant filter is written into the caller's param, which is then passed on to
        // queryCheckList.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        String type = "report";
        // The use status, rent method and rent calculation type filters are read as
        // comma-separated strings and removed from param, so the bill queries never see them. They
        // are applied to the finished rows below; the cast means a non-String value throws
        // ClassCastException.
        Parameter useStatusParameter = param.getParams().get("useStatus");
        List<String> useStatusList = new ArrayList<>();
        if (useStatusParameter != null && useStatusParameter.getValue() != null){
            String useStatus = (String) useStatusParameter.getValue();
            String[] split = useStatus.split(",");
            useStatusList = Arrays.asList(split);
            param.getParams().remove("useStatus");
        }
        Parameter contractRmatMethodParameter = param.getParams().get("contractRmatMethod");
        List<String> contractRmatMethodList = new ArrayList<>();
        if (contractRmatMethodParameter != null && contractRmatMethodParameter.getValue() != null){
            String contractRmatMethod = (String) contractRmatMethodParameter.getValue();
            String[] split = contractRmatMethod.split(",");
            contractRmatMethodList = Arrays.asList(split);
            param.getParams().remove("contractRmatMethod");
        }
        Parameter rentCalculationTypeParameter = param.getParams().get("rentCalculationType");
        List<String> rentCalculationTypeList = new ArrayList<>();
        if (rentCalculationTypeParameter != null && rentCalculationTypeParameter.getValue() != null){
            String rentCalculationType = (String) rentCalculationTypeParameter.getValue();
            String[] split = rentCalculationType.split(",");
            rentCalculationTypeList = Arrays.asList(split);
            param.getParams().remove("rentCalculationType");
        }
        // "report" keeps both use-status rows of each detail and searches all six text fields.
        List<MaterialVO> list = queryCheckList(param, type);
        List<MaterialVO> resList = new ArrayList<>();
        // A row is kept only if it matches every list that was given; an absent list does not
        // filter. Example: useStatus "0,1" keeps both statuses, while "1" drops every stopped row.
        for (MaterialVO vo:list){
            boolean flag = false;
            if (useStatusList.size() > 0 && !useStatusList.contains(vo.getUseStatus())){
                flag = true;
            }
            if (contractRmatMethodList.size() > 0 && !contractRmatMethodList.contains(vo.getContractRmatMethod())){
                flag = true;
            }
            if (rentCalculationTypeList.size() > 0 && !rentCalculationTypeList.contains(vo.getRentCalculationType())){
                flag = true;
            }
            if (!flag){
                resList.add(vo);
            }
        }
        // Contract rent method "0" and "1", and use status "0" and "1", get display labels. A null
        // code gets an empty label, and any other code leaves the label unset.
        resList.forEach( vo -> {
            if (null != vo.getContractRmatMethod()){
                if ("0".equals(vo.getContractRmatMethod())){
                    vo.setContractRmatMethodName("外租");
                }else if ("1".equals(vo.getContractRmatMethod())){
                    vo.setContractRmatMethodName("内租");
                }
            }else {
                vo.setContractRmatMethodName("");
            }
            if (null != vo.getUseStatus()){
                if ("0".equals(vo.getUseStatus())){
                    vo.setUseStatusName("停用");
                }else if ("1".equals(vo.getUseStatus())){
                    vo.setUseStatusName("启用");
                }
            }else {
                vo.setUseStatusName("");
            }
        });
        return resList;
    }
}
