/*
 * Builds material-quantity rows from the flows that flowService returns. Each builder queries
 * flows, sorts them by flow type and effective state, and adds their quantities into MaterialVO
 * rows held in a HashMap keyed by contract, material (or managed material type), use status and
 * rent scale. It then derives a reference quantity for each row. queryCheckList and queryRmatList
 * run their builder twice, once over all flows and once up to a reference date, and keep the
 * smaller quantities of matching rows. queryRmatList and queryCalculateList ask manageSetService
 * which material types are managed and pass them to getResultList, which nests rows of those types
 * under parent rows. validateContract throws while a contract still has non-effective flows or
 * rent-calculation bills outside the excluded states.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.CalculateEntity;
import com.lorlalio.business.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.rmat.consts.FlowTypeEnum;
import com.lorlalio.business.rmat.consts.MaterialStateEnum;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.mapper.MaterialMapper;
import com.lorlalio.business.rmat.service.ICalculateService;
import com.lorlalio.business.rmat.service.IManageSetService;
import com.lorlalio.business.rmat.service.IMaterialService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.util.DateUtil;
import com.lorlalio.business.rmat.vo.ManageSetVO;
import com.lorlalio.business.rmat.vo.MaterialFlowVO;
import com.lorlalio.business.rmat.vo.MaterialVO;
import com.lorlalio.business.rmat.vo.MaxTimeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: MaterialServiceImpl
 */
@Service("materialService")
public class MaterialServiceImpl extends BaseServiceImpl<MaterialMapper, RmatFlowEntity> implements IMaterialService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rent-calculation bill service; only validateContract uses it, to look for other bills of the
     * same contract.
     */
    @Autowired
    private ICalculateService rentService;
    /**
     * Source of every flow list read here; each builder calls queryList(param, false) and
     * classifies the result itself.
     */
    @Autowired
    private IRmatFlowService flowService;
     /**
      * Answers which (orgId, materialTypeId) pairs are managed; its result decides which rows
      * getResultList groups under a parent.
      */
     @Autowired
    private IManageSetService manageSetService;

    /**
     * 清查单列表查询
     *
     * @param param
     * @return
     */
    @Override
    public List<MaterialVO> queryCheckList(QueryParam param, String type, Date refDate) {
        // The all-time map drives the loop, but a key survives only if the refDate map has it too,
        // so rows whose first flow is after refDate drop out. The order of the two calls matters:
        // the second writes a detailDate "le" filter into the shared param, and that filter stays
        // there afterwards, so calling it first would also restrict the all-time query.
        List<MaterialVO> materialVOList = new ArrayList<>();

        //按检索条件获取全数据
        Map<String, MaterialVO> allDataMap = queryCheckMapByDate(param, type, null);

        //基准时间点的数据的
        Map<String, MaterialVO> filterDataMap = queryCheckMapByDate(param, type, refDate);

        //遍历全数据 与 时间段过滤后数据的差异 如果包含此key值则过滤 
        for (String key : allDataMap.keySet()) {
            MaterialVO materialVO = allDataMap.get(key);
            //如果含有相同key值 附上时间过滤后的值 不存在key直接排除
            if (filterDataMap.containsKey(key)) {
                // Each quantity takes the smaller of the two snapshots: if num is 7 over all time
                // (a later 停用 moved 3 out) and 10 as of refDate, the row shows 7. If 12 arrived in
                // total but only 10 by refDate, it shows 10.
                MaterialVO filterMatVO = filterDataMap.get(key);

                //全部时间与指定时间的数量 取数量小的 (对应逻辑 一客一租）
                materialVO.setNum(ComputeUtil.isGreaterThan(materialVO.getNum(), filterMatVO.getNum()) ? filterMatVO.getNum() : materialVO.getNum());
                materialVO.setRealNum(ComputeUtil.isGreaterThan(materialVO.getRealNum(), filterMatVO.getRealNum()) ? filterMatVO.getRealNum() : materialVO.getRealNum());
                materialVO.setRentNum(ComputeUtil.isGreaterThan(materialVO.getRentNum(), filterMatVO.getRentNum()) ? filterMatVO.getRentNum() : materialVO.getRentNum());

                materialVO.setRefNum(ComputeUtil.isGreaterThan(materialVO.getRefNum(), filterMatVO.getRefNum()) ? filterMatVO.getRefNum() : materialVO.getRefNum());
                materialVO.setNumM(ComputeUtil.isGreaterThan(materialVO.getNumM(), filterMatVO.getNumM()) ? filterMatVO.getNumM() : materialVO.getNumM());

                // Use status and its name come from the refDate snapshot; for type "restNoUse" the
                // surviving row's status is null there, so the merged row also ends with a null
                // status.
                materialVO.setUseStatus(filterMatVO.getUseStatus());
                materialVO.setUseStatusName(filterMatVO.getUseStatusName());


                //参照数量不为0或者null 的 物料才返回
                if (materialVO.getRefNum() != null && !ComputeUtil.equals(materialVO.getRefNum(), BigDecimal.ZERO)) {
                    materialVOList.add(materialVO);
                }
            }
        }

        // Runs after filtering, so only kept rows decide which materials are marked not referable.
        dealRefFlag(materialVOList);
        return materialVOList;
    }

    /**
     * Two passes make the flag per material rather than per row. If either the started or the
     * stopped row of material 20 has refNum ≤ 0, every kept row of material 20 gets refFlag false,
     * across all contracts in the list.
     */
    private void dealRefFlag(List<MaterialVO> materialVOList) {
        Set<Long> materialSet = new HashSet<>();
        for (MaterialVO materialVO : materialVOList) {
            if (ComputeUtil.isLessOrEqual(materialVO.getRefNum(), BigDecimal.ZERO)) {
                materialSet.add(materialVO.getMaterialId());
            }
        }
        for (MaterialVO materialVO : materialVOList) {
            materialVO.setRefFlag(!materialSet.contains(materialVO.getMaterialId()));
        }
    }

    /**
     * Precondition: type must not be null, because the switch below throws NullPointerException on
     * a null String. param is changed in place: fuzzy fields are added on every call and, when
     * refDate is given, a detailDate filter is written into it.
     */
    private Map<String, MaterialVO> queryCheckMapByDate(QueryParam param, String type, Date refDate) {
        // Only the "report" type also searches contract name, supplier name and bill code; the
        // material code, name and spec fields apply to every type.
        if ("report".equals(type)) {
            param.getFuzzyFields().add("contractName");
            param.getFuzzyFields().add("supplierName");
            param.getFuzzyFields().add("billCode");
        }
        param.getFuzzyFields().add("materialCode");
        param.getFuzzyFields().add("materialName");
        param.getFuzzyFields().add("spec");

        // With refDate, the query keeps only flows whose detailDate is on or before it; with null,
        // any detailDate filter the caller already put in param is left as it is.
        if (null != refDate) {
            param.getParams().put("detailDate", new Parameter("le", refDate));
        }

        List<RmatFlowEntity> flowList = flowService.queryList(param, false);
        List<RmatFlowEntity> checkList = new ArrayList<>();//验收单数据
        List<RmatFlowEntity> startList = new ArrayList<>();//启用单数据 
        List<RmatFlowEntity> stopList = new ArrayList<>();//停用单数据 
        List<RmatFlowEntity> restList = new ArrayList<>();//退场单数据
        List<RmatFlowEntity> loseList = new ArrayList<>();//赔偿单数据
        //退场、赔偿生效的非生效单据，需要计算
        List<RmatFlowEntity> tempRestList = new ArrayList<>();//暂存退场数据
        List<RmatFlowEntity> tempLoseList = new ArrayList<>();//暂存赔偿数据
        //区分流水单数据
        for (RmatFlowEntity flow : flowList) {
            // Flows with effectiveState YES feed the five effective lists; NO flows feed only the
            // two temporary lists; flows of other types or states are ignored.
            if (RmatCommonConsts.YES.equals(flow.getEffectiveState())) {
                if (FlowTypeEnum.验收.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    checkList.add(flow);
                }
                if (FlowTypeEnum.停用.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    stopList.add(flow);
                }
                if (FlowTypeEnum.启用.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    startList.add(flow);
                }
                if (FlowTypeEnum.退场.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    restList.add(flow);
                }
                if (FlowTypeEnum.赔偿.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    loseList.add(flow);
                }
            }
            if (RmatCommonConsts.NO.equals(flow.getEffectiveState())) {
                if (FlowTypeEnum.退场.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    tempRestList.add(flow);
                }
                if (FlowTypeEnum.赔偿.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    tempLoseList.add(flow);
                }
            }
        }

        // Rows are created only by 验收 flows. Any 启用, 停用, 退场, 赔偿 or temporary flow whose key no 验收
        // flow created is skipped, so the map never holds a material that was not accepted.
        Map<String, MaterialVO> map = new HashMap<>();
        String key = null;
        //遍历验收单 不区分启用停用
        for (RmatFlowEntity detail : checkList) {
            //两条数据 一条为启用 还有一条为停用
            for (int i = 0; i < 2; i++) {
                // Key layout is contractId|materialId|useStatus|rentTransScale, so contract 10,
                // material 20 and scale 1 give "10|20|0|1" for the stopped row and "10|20|1|1" for
                // the started row. Every later loop must build keys in exactly this form to find
                // them.
                key = detail.getContractId() + "|" + detail.getMaterialId() +
                        "|" + i + "|" + detail.getRentTransScale();
                // A fresh VO is built on every pass but discarded when the key already exists. The
                // first 验收 flow for a key fixes the descriptive fields through transferVO; later
                // ones only add quantities.
                MaterialVO vo = new MaterialVO();
                if (!map.containsKey(key)) {
                    vo.setId(key);
                    transferVO(detail, vo);
                    vo.setUseStatus(String.valueOf(i));
                } else {
                    vo = map.get(key);
                }
                // Both rows receive the accepted amount in checkedNum and startedNum, but only the
                // started row (i == 1) adds it to num, realNum and rentNum. Right after an
                // acceptance of 10, the started row has num 10 and the stopped row's num is
                // untouched.
                vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getNum()));

                //本期数量全视为启用数量，后继如果有停用则进行处理
                vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
                if (i == 1) {
                    this.collectNum(detail, vo, true);
                }
                map.put(key, vo);
            }
        }
        //遍历启用单
        for (RmatFlowEntity detail : startList) {
            for (int i = 0; i < 2; i++) {
                key = detail.getContractId() + "|" + detail.getMaterialId() +
                        "|" + i + "|" + detail.getRentTransScale();
                // 启用 moves quantity from the stopped row to the started row: stopedNum and num
                // fall on "…|0|…" while startedNum and num rise on "…|1|…".
                if (map.containsKey(key)){
                    MaterialVO vo = map.get(key);
                    if (i==0) {
                        vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getNum()));
                        this.collectNum(detail, vo, false);
                    } else {
                        vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
                        this.collectNum(detail, vo, true);
                    }
                }
            }
        }
        //遍历停用单
        for (RmatFlowEntity detail : stopList) {
            for (int i = 0; i < 2; i++) {
                key = detail.getContractId() + "|" + detail.getMaterialId() +
                        "|" + i + "|" + detail.getRentTransScale();
                // 停用 mirrors 启用. With 10 accepted and 3 stopped, the started row ends with
                // startedNum 7 and num 7, and the stopped row with stopedNum 3 and num 3. The
                // stopped row's startedNum still shows the 10 from acceptance, but no formula
                // reads it for that row.
                if (map.containsKey(key)){
                    MaterialVO vo = map.get(key);


                    //本期停用数量扣除启用数量 后续退场量退启用量
                    if (i==0) {
                        vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getNum()));
                        this.collectNum(detail, vo, true);
                    } else {
                        vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getNum()));
                        this.collectNum(detail, vo, false);
                    }
                }
            }
        }
        //遍历退场单
        for (RmatFlowEntity detail : restList) {
            // 退场 and 赔偿 flows carry their own use status, so each hits only the row of that status
            // and lowers its num, realNum and rentNum. A flow whose status row was never created
            // by a 验收 flow is skipped.
            key = detail.getContractId() + "|" + detail.getMaterialId() +
                    "|" + detail.getUseStatus() + "|" + detail.getRentTransScale();
            if (!map.containsKey(key)) {
                continue;
            }

            MaterialVO vo = map.get(key);

            vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), detail.getNum()));
            //使用状态全部扣减
            this.collectNum(detail, vo, false);
        }
        //遍历赔偿单
        for (RmatFlowEntity detail : loseList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() +
                    "|" + detail.getUseStatus() + "|" + detail.getRentTransScale();

            if (!map.containsKey(key)) {
                continue;
            }

            MaterialVO vo = map.get(key);

            vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getNum()));
            //使用状态全部扣减
            this.collectNum(detail, vo, false);
        }
        //遍历暂存退场单
        for (RmatFlowEntity detail : tempRestList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() +
                    "|" + detail.getUseStatus() + "|" + detail.getRentTransScale();

            if (!map.containsKey(key)) {
                continue;
            }

            MaterialVO vo = map.get(key);

            // Temporary flows are always totalled in tempRestNum or tempLoseNum, but they reduce
            // num only on the opposite page. A non-effective 退场 shrinks what the "lose" page
            // offers, and a non-effective 赔偿 shrinks what the "rest" page offers.
            vo.setTempRestNum(ComputeUtil.safeAdd(vo.getTempRestNum(), detail.getNum()));
            if ("lose".equals(type)) {
                //赔偿页面扣减暂存退场量
                this.collectNum(detail, vo, false);
            }
        }
        //遍历暂存赔偿单
        for (RmatFlowEntity detail : tempLoseList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() +
                    "|" + detail.getUseStatus() + "|" + detail.getRentTransScale();

            if (!map.containsKey(key)) {
                continue;
            }

            MaterialVO vo = map.get(key);

            vo.setTempLoseNum(ComputeUtil.safeAdd(vo.getTempLoseNum(), detail.getNum()));
            if ("rest".equals(type)) {
                //退场页面扣减暂存赔偿量
                this.collectNum(detail, vo, false);
            }
        }


        // The final pass turns totals into a balance per row according to type. The opening
        // quantity of the row's status (stopedNum for "0", startedNum for "1") is reduced by
        // restitutedNum and losedNum, and on "rest", "lose" and "restNoUse" also by the page's
        // temporary amount. Example for "rest": startedNum 7, restitutedNum 2, losedNum 1 and
        // tempLoseNum 1 give 3.
        Iterator<MaterialVO> it = map.values().iterator();
        while (it.hasNext()) {
            MaterialVO vo = it.next();
            switch (type) {
                //启用的物料不参照 先生成上一期 再生成下一期
                case "start":
                    //去除启用的
                    if ("1".equals(vo.getUseStatus())) {
                        // Removing through the iterator is what allows deleting while walking
                        // map.values(); continue also skips the numM and refNum copy at the end of
                        // the loop body.
                        it.remove();
                        continue;
                    }
                    //未启用参照的为上期+新增-减少-扣款-损耗 = 期初在场量-退场量-赔偿量
                    vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    break;
                //停用的物料不参照 先生成上一期 再生成下一期
                case "stop":
                    //去除停用的
                    if ("0".equals(vo.getUseStatus())) {
                        it.remove();
                        continue;
                    }
                    //已启用参照的为上期+新增-减少-扣款-损耗 = 期初在场量-退场量-赔偿量
                    vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    break;
                case "rest":
                    //统计未启用的数据进入参照量
                    if ("0".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum()));
                    }

                    //统计已启用的数据进入参照量
                    if ("1".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum()));
                    }
                    break;
                case "lose":
                    //统计未启用的数据进入参照量
                    if ("0".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempRestNum()));
                    }

                    //统计已启用的数据进入参照量
                    if ("1".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempRestNum()));
                    }

                    break;
                //正常的参照量
                case "report":
                    //统计未启用的数据进入参照量
                    if ("0".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    }

                    //统计已启用的数据进入参照量
                    if ("1".equals(vo.getUseStatus())) {
                        vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum()));
                    }
                    break;

                //未使用的退场
                case "restNoUse":
                    // restNoUse merges the two status rows of one key into the started row, and
                    // HashMap order decides which row is visited first. If the started row was
                    // already visited, its status is null and its balance already sits in numM, so
                    // the stopped balance goes into numM. Otherwise the stopped balance goes into
                    // refNum and is folded into numM when the started row comes up. Either way, a
                    // stopped balance of 4 and a started balance of 3 end as numM 7 on one row.
                    if ("0".equals(vo.getUseStatus())) {
                        BigDecimal refNum = ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum());

                        //0与1是一一对应的
                        key = vo.getContractId() + "|" + vo.getMaterialId() +
                                "|" + 1 + "|" + vo.getRentTransScale();
                        // When no started row exists for the key, the stopped balance is dropped
                        // together with its row.
                        if (map.containsKey(key)) {
                            MaterialVO data = map.get(key);
                            // A started row already handled holds its available quantity in numM.
                            if (data.getUseStatus() == null) {
                                data.setNumM(ComputeUtil.safeAdd(data.getNumM(), refNum));
                            } else {
                                data.setRefNum(ComputeUtil.safeAdd(data.getRefNum(), refNum));
                            }
                        }
                        //停用量并入启用行后移除停用行
                        it.remove();
                        continue;
                    }

                    if ("1".equals(vo.getUseStatus())) {
                        BigDecimal refNum = ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum());
                        // Adding to the existing refNum keeps any stopped balance already merged
                        // in; clearing the status below marks the row as visited for the stopped
                        // row's check.
                        vo.setRefNum(ComputeUtil.safeAdd(vo.getRefNum(), refNum));
                        //清空使用状态
                        vo.setUseStatus(null);
                    }
                    break;
                default:
                    break;
            }
            // From here numM carries the computed balance. On every type except "report", refNum
            // is then replaced by the row's rentNum, so numM holds the balance and refNum the rent
            // quantity.
            vo.setNumM(vo.getRefNum());

            if (!"report".equals(type)) {
                vo.setRefNum(vo.getRentNum());
            }
        }
        return map;
    }

    /**
     * 退场确认列表查询 - 按明细粒度
     *
     * @param param
     * @return
     */
    @Override
    public List<MaterialVO> queryRmatList(QueryParam param, Date refDate) {
        // Same two-snapshot merge as queryCheckList, built with queryRmatMapByDate. It also relies
        // on the first call seeing param without the refDate filter.
        List<MaterialVO> materialVOList = new ArrayList<>();

        //按检索条件获取全数据
        Map<String, MaterialVO> allDataMap = queryRmatMapByDate(param, null);

        //基准时间点的数据的
        Map<String, MaterialVO> filterDataMap = queryRmatMapByDate(param, refDate);

        //遍历全数据 与 时间段过滤后数据的差异 如果包含此key值则过滤 
        Long orgId  = null;
        Set<Long> materialTypeSet = new HashSet<>();
        for (String key : allDataMap.keySet()) {
            MaterialVO materialVO = allDataMap.get(key);
            //如果含有相同key值 附上时间过滤后的值 不存在key直接排除
            if (filterDataMap.containsKey(key)) {
                MaterialVO filterMatVO = filterDataMap.get(key);

                //全部时间与指定时间的数量 取数量小的 (对应逻辑 一客一租）
                materialVO.setNum(ComputeUtil.isGreaterThan(materialVO.getNum(), filterMatVO.getNum()) ? filterMatVO.getNum() : materialVO.getNum());
                materialVO.setRealNum(ComputeUtil.isGreaterThan(materialVO.getRealNum(), filterMatVO.getRealNum()) ? filterMatVO.getRealNum() : materialVO.getRealNum());
                materialVO.setRentNum(ComputeUtil.isGreaterThan(materialVO.getRentNum(), filterMatVO.getRentNum()) ? filterMatVO.getRentNum() : materialVO.getRentNum());

                materialVO.setRefNum(ComputeUtil.isGreaterThan(materialVO.getRefNum(), filterMatVO.getRefNum()) ? filterMatVO.getRefNum() : materialVO.getRefNum());
                materialVO.setNumM(ComputeUtil.isGreaterThan(materialVO.getNumM(), filterMatVO.getNumM()) ? filterMatVO.getNumM() : materialVO.getNumM());

                materialVO.setUseStatus(filterMatVO.getUseStatus());
                materialVO.setUseStatusName(filterMatVO.getUseStatusName());
                //退场单增加的数据不再校验参照数
                if (!materialVO.getExitAdd() && (materialVO.getRefNum() == null || ComputeUtil.equals(materialVO.getRefNum(), BigDecimal.ZERO))) {
                    continue;
                }
                materialVOList.add(materialVO);

                // orgId ends as the org of the last row kept in HashMap order, and that single org
                // is paired with every collected material type for the lookup below.
                orgId = materialVO.getOrgId();
                materialTypeSet.add(materialVO.getMaterialTypeId());
            }
        }
        
        // 查询分级管控
        List<ManageSetVO> vos = new ArrayList<>();
        // One ManageSetVO is built per distinct material type. When no row is kept, vos stays
        // empty, queryManageSet is not called and materialTypeIds is empty, so getResultList
        // groups nothing.
        if(null!= orgId  && CollectionUtils.isNotEmpty(materialTypeSet)){
            for(Long materialTypeId:materialTypeSet){
                ManageSetVO vo   = new ManageSetVO();
                vo.setOrgId(orgId);
                vo.setMaterialTypeId(materialTypeId);
                vos.add(vo);
            }
        }
        if(CollectionUtils.isNotEmpty(vos)){
            vos = manageSetService.queryManageSet(vos);
        }
        // Only the materialTypeId of each returned VO is used; a null or empty answer yields an
        // empty set.
        Set<Long> materialTypeIds = CollectionUtils.isNotEmpty(vos)?vos.stream().map(ManageSetVO::getMaterialTypeId).collect(Collectors.toSet()):new HashSet<>();
        materialVOList = this.getResultList(materialVOList,materialTypeIds);
        return materialVOList;
    }

    /**
     * Builder for queryRmatList that differs from queryCheckMapByDate in three ways: no extra
     * fuzzy fields, non-effective 退场 flows are ignored, and a 退场 flow without a matching row
     * creates its own row. Non-effective 赔偿 flows always reduce num here, and the balance always
     * subtracts tempLoseNum.
     */
    private Map<String, MaterialVO> queryRmatMapByDate(QueryParam param, Date refDate) {
        param.getFuzzyFields().add("materialCode");
        param.getFuzzyFields().add("materialName");
        param.getFuzzyFields().add("spec");

        if (null != refDate) {
            param.getParams().put("detailDate", new Parameter("le", refDate));
        }
        List<RmatFlowEntity> flowList = flowService.queryList(param, false);
        List<RmatFlowEntity> checkList = new ArrayList<>();//验收单数据
        List<RmatFlowEntity> startList = new ArrayList<>();//启用单数据 
        List<RmatFlowEntity> stopList = new ArrayList<>();//停用单数据 
        List<RmatFlowEntity> restList = new ArrayList<>();//退场单数据
        List<RmatFlowEntity> loseList = new ArrayList<>();//赔偿单数据
        List<RmatFlowEntity> tempLoseList = new ArrayList<>();//暂存赔偿单数据
        //区分流水单数据
        for (RmatFlowEntity flow : flowList) {
            if (RmatCommonConsts.YES.equals(flow.getEffectiveState())) {
                if (FlowTypeEnum.验收.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    checkList.add(flow);
                }
                if (FlowTypeEnum.停用.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    stopList.add(flow);
                }
                if (FlowTypeEnum.启用.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    startList.add(flow);
                }
                if (FlowTypeEnum.退场.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    restList.add(flow);
                }
                if (FlowTypeEnum.赔偿.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    loseList.add(flow);
                }
            }
            if (RmatCommonConsts.NO.equals(flow.getEffectiveState())) {
                if (FlowTypeEnum.赔偿.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    tempLoseList.add(flow);
                }
            }
        }
        // The 验收, 启用 and 停用 passes below match queryCheckMapByDate step for step, so a change to
        // those quantity rules has to be made in both builders.
        Map<String, MaterialVO> map = new HashMap<>();
        String key = null;
        //遍历验收单 不区分启用停用
        for (RmatFlowEntity detail : checkList) {
            //两条数据 一条为启用 还有一条为停用
            for (int i = 0; i < 2; i++) {
                key = detail.getContractId() + "|" + detail.getMaterialId() +
                        "|" + i + "|" + detail.getRentTransScale();
                MaterialVO vo = new MaterialVO();
                if (!map.containsKey(key)) {
                    vo.setId(key);
                    transferVO(detail, vo);
                    vo.setUseStatus(String.valueOf(i));
                } else {
                    vo = map.get(key);
                }
                vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getNum()));

                //本期数量全视为启用数量，后继如果有停用则进行处理
                vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
                if (i == 1) {
                    this.collectNum(detail, vo, true);
                }
                map.put(key, vo);
            }
        }
        //遍历启用单
        for (RmatFlowEntity detail : startList) {
            for (int i = 0; i < 2; i++) {
                key = detail.getContractId() + "|" + detail.getMaterialId() +
                        "|" + i + "|" + detail.getRentTransScale();
                if (map.containsKey(key)){
                    MaterialVO vo = map.get(key);
                    if (i==0) {
                        vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getNum()));
                        this.collectNum(detail, vo, false);
                    } else {
                        vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getNum()));
                        this.collectNum(detail, vo, true);
                    }
                }
            }
        }
        //遍历停用单
        for (RmatFlowEntity detail : stopList) {
            for (int i = 0; i < 2; i++) {
                key = detail.getContractId() + "|" + detail.getMaterialId() +
                        "|" + i + "|" + detail.getRentTransScale();
                if (map.containsKey(key)){
                    MaterialVO vo = map.get(key);

                    //本期停用数量扣除启用数量 后续退场量退启用量
                    if (i==0) {
                        vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getNum()));
                        this.collectNum(detail, vo, true);
                    } else {
                        vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getNum()));
                        this.collectNum(detail, vo, false);
                    }
                }
            }
        }
        //遍历退场单
        for (RmatFlowEntity detail : restList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() +
                    "|" + detail.getUseStatus() + "|" + detail.getRentTransScale();

            // A row created here holds only descriptive fields, the flow's status, signRowType ONE
            // and exitAdd true. Having no accepted quantity, it only receives subtractions, and
            // signRowType ONE makes it eligible for parent grouping if its type is managed.
            MaterialVO vo = new MaterialVO();
            //退场单存在 退场量 但是对应的验收单不存在时 统计退场单
            if (!map.containsKey(key)) {
                vo.setId(key);
                transferVO(detail, vo);
                vo.setUseStatus(detail.getUseStatus());
                vo.setSignRowType(RmatCommonConsts.ONE);
                vo.setExitAdd(true);
            } else {
                vo = map.get(key);
            }
            vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), detail.getNum()));
            //使用状态全部扣减
            this.collectNum(detail, vo, false);
            // The put matters only for a newly built row; existing rows are updated in place.
            map.put(key, vo);
        }
        //遍历赔偿单
        for (RmatFlowEntity detail : loseList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() +
                    "|" + detail.getUseStatus() + "|" + detail.getRentTransScale();
            if (!map.containsKey(key)) {
                continue;
            }
            MaterialVO vo = map.get(key);
            vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getNum()));
            //使用状态全部扣减
            this.collectNum(detail, vo, false);
        }
        //遍历暂存赔偿单
        for (RmatFlowEntity detail : tempLoseList) {
            key = detail.getContractId() + "|" + detail.getMaterialId() +
                    "|" + detail.getUseStatus() + "|" + detail.getRentTransScale();
            if (!map.containsKey(key)) {
                continue;
            }
            MaterialVO vo = map.get(key);
            vo.setTempLoseNum(ComputeUtil.safeAdd(vo.getTempLoseNum(), detail.getNum()));
            // Each non-effective 赔偿 lowers num here regardless of any page type, in addition to
            // being counted in tempLoseNum.
            this.collectNum(detail, vo, false);
        }
        // Afterwards every row's numM holds the balance and refNum the rent quantity, the same
        // layout queryCheckMapByDate produces for non-"report" types.
        Iterator<MaterialVO> it = map.values().iterator();
        while (it.hasNext()) {
            MaterialVO vo = it.next();
            //统计未启用的数据进入参照量 退场使用状态全部扣减
            if ("0".equals(vo.getUseStatus())) {
                vo.setRefNum(ComputeUtil.safeSub(vo.getStopedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum()));
            }
            //统计已启用的数据进入参照量 退场使用状态全部扣减
            if ("1".equals(vo.getUseStatus()) ) {
                vo.setRefNum(ComputeUtil.safeSub(vo.getStartedNum(), vo.getRestitutedNum(), vo.getLosedNum(), vo.getTempLoseNum()));
            }
            vo.setNumM(vo.getRefNum());
            vo.setRefNum(vo.getRentNum());
        }
        return map;
    }

    /**
     * 依据最小维度（id）分级管控重装逻辑
     *
     * @param refList
     * @return
     */
    private List<MaterialVO> getResultList(List<MaterialVO> refList, Set<Long> materialTypeIds) {
        // Flags are set per material and status: "20@1" in the set marks every started row of
        // material 20 as not referable. A row is grouped when its signRowType is ONE and its
        // material type is in materialTypeIds. Grouped rows sharing contract, material type, rent
        // unit and status merge under one parent keyed
        // contractId|materialTypeId|rentUnitId|useStatus, and other rows stay under their own id.
        // Output order follows HashMap iteration, not input order.
        Set<String> materialSet = new HashSet<>();
        //先收集参照量不大于0的物料 再统一给refFlag赋值
        for (MaterialVO ref : refList) {
            if (ComputeUtil.isLessOrEqual(ref.getRefNum(), BigDecimal.ZERO)) {
                materialSet.add(ref.getMaterialId() + "@" + ref.getUseStatus());
            }
        }

        // 分级管控 存在则放入前端展示的集合
        Map<String, MaterialVO> result = new HashMap<>();
        for (MaterialVO vo : refList) {
            // 参照量不大于0的物料不可参照
            vo.setRefFlag(!materialSet.contains(vo.getMaterialId() + "@" + vo.getUseStatus()));
            String parentId = vo.getContractId() + "|" + vo.getMaterialTypeId() + "|" + vo.getRentUnitId() +
                    "|" + vo.getUseStatus();
            // 是管控物料
            if (RmatCommonConsts.ONE.equals(vo.getSignRowType()) && materialTypeIds.contains(vo.getMaterialTypeId())) {
                MaterialVO parent = new MaterialVO();
                List<MaterialVO> children = new ArrayList<>();
                List<MaterialFlowVO> flowList = new ArrayList<>();
                List<MaterialFlowVO> beginList = new ArrayList<>();
                // The first child of a parent copies the shared descriptive fields. Later children
                // reuse the parent's lists, which are changed in place and then set again.
                if(result.containsKey(parentId)){
                    parent = result.get(parentId);
                    children = parent.getChildren();
                    flowList = parent.getFlowList();
                    beginList = parent.getBeginList();
                }else{
                    parent.setId(parentId);
                    parent.setProjectId(vo.getProjectId());
                    parent.setContractId(vo.getContractId());
                    parent.setContractName(vo.getContractName());
                    parent.setSupplierName(vo.getSupplierName());
                    parent.setMaterialTypeId(vo.getMaterialTypeId());
                    parent.setMaterialTypeName(vo.getMaterialTypeName());
                    parent.setRentUnitId(vo.getRentUnitId());
                    parent.setRentUnitName(vo.getRentUnitName());
                    parent.setRentTransScale(vo.getRentTransScale());
                    parent.setRealUnitId(vo.getRealUnitId());
                    parent.setRealUnitName(vo.getRealUnitName());
                    parent.setRealTransScale(vo.getRealTransScale());
                    parent.setUnitId(vo.getUnitId());
                    parent.setUnitName(vo.getUnitName());
                    parent.setInfoId(vo.getInfoId());
                }
                // Parent quantities are sums over its children, e.g. children with refNum 4 and 6
                // give 10. refFlag is OR-ed across children, and the status is the last child's,
                // the same for all children because status is part of parentId.
                parent.setRefNum(ComputeUtil.safeAdd(parent.getRefNum(),vo.getRefNum()));
                parent.setNumM(ComputeUtil.safeAdd(parent.getNumM(),vo.getNumM()));
                parent.setNum(ComputeUtil.safeAdd(parent.getNum(),vo.getNum()));
                parent.setRealNum(ComputeUtil.safeAdd(parent.getRealNum(),vo.getRealNum()));
                parent.setRentNum(ComputeUtil.safeAdd(parent.getRentNum(),vo.getRentNum()));
                parent.setRefFlag(parent.isRefFlag() || vo.isRefFlag());
                parent.setUseStatus(vo.getUseStatus());
                vo.setParentId(parentId);
                children.add(vo);
                if(CollectionUtils.isNotEmpty(vo.getFlowList())){
                    flowList.addAll(vo.getFlowList());
                }
                parent.setChildren(children);
                if(CollectionUtils.isNotEmpty(vo.getBeginList())){
                    beginList.addAll(vo.getBeginList());
                }
                // The merged flow list is re-sorted after each child so the parent's flows stay in
                // operationDate order; Comparator.comparing throws NullPointerException on a null
                // operationDate.
                flowList.sort(Comparator.comparing(MaterialFlowVO::getOperationDate));
                parent.setFlowList(flowList);
                parent.setBeginList(beginList);
                result.put(parentId,parent);
            }else{
                // Ungrouped rows are keyed by their own id, which is the builder's map key.
                result.put(vo.getId(), vo);
            }
        }
        return new ArrayList<>(result.values());
    }

    /**
     * 按子类型统计数量
     *
     * @param detail
     * @param vo
     * @param add
     */
    private void collectNum(RmatFlowEntity detail, MaterialVO vo, Boolean add) {
        // add must not be null because the Boolean is unboxed; every caller passes a literal. In
        // this class, num, realNum and rentNum change only here and always together, so a row's
        // three quantities reflect the same flows.
        if (add) {
            vo.setNum(ComputeUtil.safeAdd(vo.getNum(), detail.getNum()));
            vo.setRealNum(ComputeUtil.safeAdd(vo.getRealNum(), detail.getRealNum()));
            vo.setRentNum(ComputeUtil.safeAdd(vo.getRentNum(), detail.getRentNum()));
        } else {
            vo.setNum(ComputeUtil.safeSub(vo.getNum(), detail.getNum()));
            vo.setRealNum(ComputeUtil.safeSub(vo.getRealNum(), detail.getRealNum()));
            vo.setRentNum(ComputeUtil.safeSub(vo.getRentNum(), detail.getRentNum()));
        }
    }

    /**
     * 租金计算单列表查询
     *
     * @param contractId
     * @param startDate
     * @param endDate
     * @return
     */
    @Override
    public List<MaterialVO> queryCalculateList(String contractId, Date startDate, Date endDate) {
        // Builds rent-calculation rows for one contract, or for all of the tenant's contracts when
        // contractId is blank, over flows up to endDate ordered by createTime. Flows before
        // startDate only build opening totals; later ones become flow entries carrying rentNum.
        // The final pass turns the opening totals into 停用 and 启用 begin entries. Unlike the listing
        // builders, keys carry no use status, and managed types are resolved first so their
        // materials share one row per type.
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotBlank(contractId)) {
            param.getParams().put("contractId", new Parameter("eq", contractId));
        }
        param.getOrderMap().put("createTime", "asc");
        // The upper bound is endDate formatted to seconds and compared with "le", so flows dated
        // after endDate never enter the calculation.
        Parameter parameter = new Parameter("le", DateUtil.formatSeconds(endDate));
        param.getParams().put("detailDate", parameter);
        List<RmatFlowEntity> rmatFlowList = flowService.queryList(param, false);
        List<RmatFlowEntity> checkList = new ArrayList<>();//验收单数据
        List<RmatFlowEntity> startList = new ArrayList<>();//启用单数据
        List<RmatFlowEntity> stopList = new ArrayList<>();//停用单数据
        List<RmatFlowEntity> restList = new ArrayList<>();//退场单数据
        List<RmatFlowEntity> loseList = new ArrayList<>();//赔偿单数据
        // 查询分级管控
        Long orgId = null;
        Set<Long> materialTypeSet = new HashSet<>();

        //区分流水单数据
        for (RmatFlowEntity flow : rmatFlowList) {
            // Only effective flows count, and only they feed orgId and the material-type set;
            // orgId ends as the last effective flow's org in createTime order.
            if (RmatCommonConsts.YES.equals(flow.getEffectiveState())) {
                if (FlowTypeEnum.验收.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    checkList.add(flow);
                }
                if (FlowTypeEnum.停用.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    stopList.add(flow);
                }
                if (FlowTypeEnum.启用.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    startList.add(flow);
                }
                if (FlowTypeEnum.退场.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    restList.add(flow);
                }
                if (FlowTypeEnum.赔偿.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                    loseList.add(flow);
                }
                orgId = flow.getOrgId();
                materialTypeSet.add(flow.getMaterialTypeId());
            }
        }
        List<ManageSetVO> vos = new ArrayList<>();
        if(null!= orgId  && CollectionUtils.isNotEmpty(materialTypeSet)){
            for(Long materialTypeId:materialTypeSet){
                ManageSetVO vo   = new ManageSetVO();
                vo.setOrgId(orgId);
                vo.setMaterialTypeId(materialTypeId);
                vos.add(vo);
            }
        }
        if(CollectionUtils.isNotEmpty(vos)){
            vos = manageSetService.queryManageSet(vos);
        }
        Set<Long> materialTypeIds = CollectionUtils.isNotEmpty(vos)?vos.stream().map(ManageSetVO::getMaterialTypeId).collect(Collectors.toSet()):new HashSet<>();

        Map<String, MaterialVO> map = new HashMap<>();
        String key = null;
        //遍历验收单
        Map<Date, List<Date>> dateMap = new HashMap<>();
        Map<Date, List<Date>> cdateMap = new HashMap<>();
        for (RmatFlowEntity detail : checkList) {
            // Managed rows use contractId|materialTypeId|rentTransScale, so materials 20 and 21 of
            // managed type 5 on contract 10 at scale 1 share "10|5|1", while an unmanaged material
            // keeps "10|20|1". Every later pass repeats this choice so it lands on the same row.
            if(RmatCommonConsts.ONE.equals(detail.getSignRowType()) && materialTypeIds.contains(detail.getMaterialTypeId())){
                key = detail.getContractId() + "|" + detail.getMaterialTypeId() + "|" + detail.getRentTransScale();
            }else{
                key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentTransScale();
            }
            MaterialVO vo = new MaterialVO();
            if (!map.containsKey(key)) {
                vo.setId(key);
                transferVO(detail, vo);
            } else {
                vo = map.get(key);
            }
            // Each flow overwrites the row's status: 验收 and 启用 set "1", 停用 sets "0", and 退场 and 赔偿
            // copy the flow's own status. Before the closing pass, a row therefore shows the
            // status of the last flow applied in pass order.
            vo.setUseStatus("1");
            // getMaxDate is called for every flow, whether in or before the period, because each
            // call also records the date that later flows of the same day are compared with.
            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

            //需要判断是否需要计算时间区间内的数据
            if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                vo.setCheckedNum(ComputeUtil.safeAdd(vo.getCheckedNum(), detail.getRentNum()));
                vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getRentNum()));
            } else {
                addFlowVO(vo, MaterialStateEnum.入场, date, detail.getId(), detail.getRentNum());
            }
            map.put(key, vo);
        }
        //遍历启用单
        for (RmatFlowEntity detail : startList) {
            if(RmatCommonConsts.ONE.equals(detail.getSignRowType()) && materialTypeIds.contains(detail.getMaterialTypeId())){
                key = detail.getContractId() + "|" + detail.getMaterialTypeId() + "|" + detail.getRentTransScale();
            }else{
                key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentTransScale();
            }
            MaterialVO vo = new MaterialVO();
            if (!map.containsKey(key)) {
                vo.setId(key);
                transferVO(detail, vo);
            } else {
                vo = map.get(key);
            }
            vo.setUseStatus("1");

            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

            //需要判断是否需要计算时间区间内的数据
            if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                // A 启用 before the period moves rentNum from stopedNum to startedNum; both totals
                // live on the one status-less row.
                vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getRentNum()));
                vo.setStartedNum(ComputeUtil.safeAdd(vo.getStartedNum(), detail.getRentNum()));
            } else {
                addFlowVO(vo, MaterialStateEnum.启用, date, detail.getId(), detail.getRentNum());
            }
            map.put(key, vo);
        }
        //遍历停用单
        for (RmatFlowEntity detail : stopList) {
            if(RmatCommonConsts.ONE.equals(detail.getSignRowType()) && materialTypeIds.contains(detail.getMaterialTypeId())){
                key = detail.getContractId() + "|" + detail.getMaterialTypeId() + "|" + detail.getRentTransScale();
            }else{
                key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentTransScale();
            }
            MaterialVO vo = new MaterialVO();
            if (!map.containsKey(key)) {
                vo.setId(key);
                transferVO(detail, vo);
            } else {
                vo = map.get(key);
            }
            vo.setUseStatus("0");

            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

            //需要判断是否需要计算时间区间内的数据
            if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                vo.setStopedNum(ComputeUtil.safeAdd(vo.getStopedNum(), detail.getRentNum()));
                vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getRentNum()));
            } else {
                addFlowVO(vo, MaterialStateEnum.停用, date, detail.getId(), detail.getRentNum());
            }

            map.put(key, vo);
        }
        //遍历退场单
        for (RmatFlowEntity detail : restList) {
            if(RmatCommonConsts.ONE.equals(detail.getSignRowType()) && materialTypeIds.contains(detail.getMaterialTypeId())){
                key = detail.getContractId() + "|" + detail.getMaterialTypeId() + "|" + detail.getRentTransScale();
            }else{
                key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentTransScale();
            }
            // A 退场 creates a row only when no 验收, 启用 or 停用 flow already created one for the key.
            // That row is flagged exitAdd with signRowType ONE.
            MaterialVO vo = new MaterialVO();
            //退场单存在 退场量 但是对应的验收单不存在时 统计退场单
            if (!map.containsKey(key)) {
                vo.setId(key);
                transferVO(detail, vo);
                vo.setUseStatus(detail.getUseStatus());
                vo.setSignRowType(RmatCommonConsts.ONE);
                vo.setExitAdd(true);
            } else {
                vo = map.get(key);
            }
            //使用状态与明细保持一致
            vo.setUseStatus(detail.getUseStatus());

            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

            //需要判断是否需要计算时间区间内的数据
            if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                // A 退场 before the period subtracts from the opening total of the flow's own
                // status; a status other than "0" or "1" only raises restitutedNum.
                vo.setRestitutedNum(ComputeUtil.safeAdd(vo.getRestitutedNum(), detail.getRentNum()));

                if ("0".equals(vo.getUseStatus())) {
                    vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getRentNum()));
                }
                if ("1".equals(vo.getUseStatus())) {
                    vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getRentNum()));
                }

            } else {
                addFlowVO(vo, MaterialStateEnum.退场, date, detail.getId(), detail.getRentNum());
            }
            map.put(key, vo);
        }
        //遍历赔偿单
        for (RmatFlowEntity detail : loseList) {
            if(RmatCommonConsts.ONE.equals(detail.getSignRowType()) && materialTypeIds.contains(detail.getMaterialTypeId())){
                key = detail.getContractId() + "|" + detail.getMaterialTypeId() + "|" + detail.getRentTransScale();
            }else{
                key = detail.getContractId() + "|" + detail.getMaterialId() + "|" + detail.getRentTransScale();
            }
            // 赔偿 flows never create a row; the VO is not put back because it is already the object
            // held in the map.
            if (!map.containsKey(key)) {
                continue;
            }

            MaterialVO vo = map.get(key);
            vo.setUseStatus(detail.getUseStatus());

            Date date = getMaxDate(dateMap, cdateMap, detail.getDetailDate(), detail.getCreateTime());

            //需要判断是否需要计算时间区间内的数据
            if (startDate != null && DateUtil.compareDate(startDate, date) > 0) {
                vo.setLosedNum(ComputeUtil.safeAdd(vo.getLosedNum(), detail.getRentNum()));
                if ("0".equals(vo.getUseStatus())) {
                    vo.setStopedNum(ComputeUtil.safeSub(vo.getStopedNum(), detail.getRentNum()));
                }
                if ("1".equals(vo.getUseStatus())) {
                    vo.setStartedNum(ComputeUtil.safeSub(vo.getStartedNum(), detail.getRentNum()));
                }
            } else {
                addFlowVO(vo, MaterialStateEnum.赔偿, date, detail.getId(), detail.getRentNum());
            }
        }

        //计算参照量并构建期初数量
        for (String keys : map.keySet()) {
            MaterialVO vo = map.get(keys);
            if ("0".equals(vo.getUseStatus())) {
                vo.setRefNum(vo.getStopedNum());
            }
            if ("1".equals(vo.getUseStatus())) {
                vo.setRefNum(vo.getStartedNum());
            }
            //构建期初数量对象 发生了启用就不算停用数量 同样发生了停用就不算启用数量
            if (ComputeUtil.isGreaterThan(vo.getStopedNum(), BigDecimal.ZERO)) {
                vo.setUseStatus("0");
                addBeginVO(vo, MaterialStateEnum.停用, startDate, IdWorker.getId(), vo.getStopedNum());
            } else {
                //同步流水的停用数量
                if (CollectionUtils.isNotEmpty(vo.getFlowList())) {
                    for (MaterialFlowVO flowVO : vo.getFlowList()) {
                        flowVO.setStopedNum(vo.getStopedNum());
                    }
                }
            }
            if (ComputeUtil.isGreaterThan(vo.getStartedNum(), BigDecimal.ZERO)) {
                vo.setUseStatus("1");
                addBeginVO(vo, MaterialStateEnum.启用, startDate, IdWorker.getId(), vo.getStartedNum());
            } else {
                //同步流水的启用数量
                if (CollectionUtils.isNotEmpty(vo.getFlowList())) {
                    for (MaterialFlowVO flowVO : vo.getFlowList()) {
                        flowVO.setStartedNum(vo.getStartedNum());
                    }
                }
            }
            // Flow entries come from different passes, so only here do they get sorted by their
            // adjusted operationDate.
            List<MaterialFlowVO> flowList = vo.getFlowList();
            if (CollectionUtils.isNotEmpty(flowList)) {
                flowList.sort(Comparator.comparing(MaterialFlowVO::getOperationDate));
            }
            vo.setFlowList(flowList);
        }
        // getResultList then sets the referable flags and groups managed rows with the same
        // materialTypeIds set.
        List<MaterialVO> refList = new ArrayList<>(map.values());
        refList = this.getResultList(refList,materialTypeIds);
        return refList;
    }

    /**
     * 计算时间
     *
     * @param dateMap
     * @param cdateMap
     * @param billDate
     * @param createTime
     * @return
     */
    private Date getMaxDate(Map<Date, List<Date>> dateMap, Map<Date, List<Date>> cdateMap, Date billDate, Date createTime) {
        // The candidate date is concatDate(billDate, createTime). If the day already has flows and
        // the candidate is earlier than the latest time assigned that day, while its createTime is
        // later than every earlier createTime that day, it moves to one second after that latest
        // time, capped at the end of that day. Example: latest assigned 10:00:05 and a newer flow
        // yielding 09:00:00 gives 10:00:06.
        Date date = DateUtil.concatDate(billDate, createTime);
        List<Date> list = new ArrayList<>();
        List<Date> clist = new ArrayList<>();
        // The day bucket is the first ten characters of the formatSeconds text, parsed back with
        // parseDate. dateMap and cdateMap are always written together, so when dateMap has the
        // day, cdateMap has it too.
        Date day = DateUtil.parseDate(DateUtil.formatSeconds(date).substring(0, 10));
        if (dateMap.containsKey(day)) {
            list = dateMap.get(day);
            //得到当前日期的最大的时间
            Date maxDate = list.stream().max(Comparator.comparing(x -> x)).orElse(null);

            //得到当前日期最大的创建时间
            clist = cdateMap.get(day);
            Date cmaxDate = clist.stream().max(Comparator.comparing(x -> x)).orElse(null);

            //如果当前时间小于已经存在的时间 就更新date 计算单据量对单据时间的逻辑
            if (DateUtil.compareDate(date, maxDate) < 0 && DateUtil.compareDate(createTime, cmaxDate) > 0) {
                date = DateUtil.addSeconds(maxDate, 1);
                //不超过当天的结束时间
                if (DateUtil.compareDate(date, DateUtil.endOfDate(maxDate)) > 0) {
                    date = DateUtil.endOfDate(maxDate);
                }
            }
        }
        // The day's lists are changed and put back, so the record persists across calls within one
        // queryCalculateList run. The adjusted date, not the raw one, becomes the reference for
        // later flows.
        list.add(date);
        dateMap.put(day, list);
        clist.add(createTime);
        cdateMap.put(day, clist);
        return date;
    }

    /**
     * 生成流水VO
     *
     * @param vo
     * @param stateEnum
     * @param date
     * @param id
     * @param num
     */
    private void addFlowVO(MaterialVO vo, MaterialStateEnum stateEnum, Date date, Long id, BigDecimal num) {
        // Creates the flow entry for an in-period flow. Its stopedNum and startedNum are the row's
        // opening totals at call time; later passes can still add earlier-dated flows to those
        // totals, and the closing pass overwrites the snapshot whenever a total is not positive.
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
        //先默认赋值一个id
        flowVO.setId(id);

        // The row's list is created on first use and then reused, so all entries for one row
        // accumulate in a single list.
        List<MaterialFlowVO> flowList = vo.getFlowList() != null ? vo.getFlowList() : new ArrayList<>();
        flowList.add(flowVO);
        vo.setFlowList(flowList);
    }

    /**
     * 生成期初流水VO
     *
     * @param vo
     * @param stateEnum
     * @param date
     * @param id
     * @param num
     */
    private void addBeginVO(MaterialVO vo, MaterialStateEnum stateEnum, Date date, Long id, BigDecimal num) {
        // Creates a begin entry for an opening total, dated with the date passed in, which is
        // startDate. id and sourceId both get the same id, which queryCalculateList generates with
        // IdWorker.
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
     * Copies only descriptive fields and signRowType, no quantities, so a new row's quantity
     * fields start as MaterialVO leaves them and the builders add to them.
     */
    private void transferVO(RmatFlowEntity detail, MaterialVO vo) {
        vo.setContractId(detail.getContractId());
        vo.setContractCode(detail.getContractCode());
        vo.setProjectId(detail.getProjectId());
        vo.setContractName(detail.getContractName());
        //回显组织信息
        vo.setOrgId(detail.getOrgId());
        vo.setOrgName(detail.getOrgName());

        vo.setSupplierId(detail.getSupplierId());
        vo.setSupplierName(detail.getSupplierName());
        vo.setInfoId(detail.getInfoId());

        vo.setMaterialTypeId(detail.getMaterialTypeId());
        vo.setMaterialTypeName(detail.getMaterialTypeName());
        vo.setMaterialId(detail.getMaterialId());
        vo.setMaterialCode(detail.getMaterialCode());
        vo.setMaterialName(detail.getMaterialName());
        vo.setMaterialSourceId(detail.getMaterialSourceId());
        vo.setSpec(detail.getSpec());
        vo.setUnitId(detail.getUnitId());
        vo.setUnitName(detail.getUnitName());
        vo.setRealUnitId(detail.getRealUnitId());
        vo.setRealUnitName(detail.getRealUnitName());
        vo.setRealTransScale(detail.getRealTransScale());
        vo.setRentUnitId(detail.getRentUnitId());
        vo.setRentUnitName(detail.getRentUnitName());
        vo.setRentTransScale(detail.getRentTransScale());
        vo.setSignRowType(detail.getSignRowType());
        //默认非退场单新增的数据
        vo.setExitAdd(false);
    }

    /**
     * 主体校验
     *
     * @param contractId
     * @param billType
     * @param billId
     * @param type
     * @return
     */
    @Override
    public String validateContract(String contractId, String billType, Long billId, String type) {
        // Guards an action named by type. It throws a BusinessException for the first kind of
        // blocking record found, checked in the order 验收, 启用, 停用, 退场, 赔偿 and then rent-calculation
        // bills, and returns "校验通过！" when none exists. For billType "租金计算单" with a billId, that
        // bill is excluded from the bill query; for any other billType with a billId, flows whose
        // sourceId is billId are excluded instead.
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        // Bills whose bill_state is one of the listed values are ignored; any other state blocks.
        param.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        //租金计算单排除自身
        if ("租金计算单".equals(billType) && billId != null) {
            param.getParams().put("id", new Parameter("ne", billId));
        }
        //查询到租金计算单
        List<CalculateEntity> rentList = rentService.queryList(param, false);
        QueryParam param2 = new QueryParam();
        param2.getParams().put("contractId", new Parameter("eq", contractId));

        //只要是暂存的单据就不允许
        param2.getParams().put("effectiveState", new Parameter("eq", RmatCommonConsts.NO));
        //如果不是租金计算单 则不统计自己的流水
        if (!"租金计算单".equals(billType) && billId != null) {
            param2.getParams().put("sourceId", new Parameter("ne", billId));
        }

        // Every non-effective flow of the contract is fetched regardless of type, but only the
        // five classified types can block.
        List<RmatFlowEntity> flowList = flowService.queryList(param2, false);
        List<RmatFlowEntity> checkList = new ArrayList<>();//验收单数据
        List<RmatFlowEntity> startList = new ArrayList<>();//启用单数据 
        List<RmatFlowEntity> stopList = new ArrayList<>();//停用单数据 
        List<RmatFlowEntity> restList = new ArrayList<>();//退场单数据
        List<RmatFlowEntity> loseList = new ArrayList<>();//赔偿单数据
        for (RmatFlowEntity flow : flowList) {
            if (FlowTypeEnum.验收.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                checkList.add(flow);
            }
            if (FlowTypeEnum.停用.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                stopList.add(flow);
            }
            if (FlowTypeEnum.启用.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                startList.add(flow);
            }
            if (FlowTypeEnum.退场.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                restList.add(flow);
            }
            if (FlowTypeEnum.赔偿.getFlowType().equals(Integer.valueOf(flow.getFlowType()))) {
                loseList.add(flow);
            }
        }

        if (CollectionUtils.isNotEmpty(checkList)) {
            throw new BusinessException("当前合同存在非审批通过态的验收单，不允许" + type + "!");
        }

        if (CollectionUtils.isNotEmpty(startList)) {
            throw new BusinessException("当前合同存在非审批通过态的再启租单，不允许" + type + "!");
        }

        if (CollectionUtils.isNotEmpty(stopList)) {
            throw new BusinessException("当前合同存在非审批通过态的停用单，不允许" + type + "!");
        }

        if (CollectionUtils.isNotEmpty(restList)) {
            throw new BusinessException("当前合同存在非审批通过态的退场单，不允许" + type + "!");
        }

        if (CollectionUtils.isNotEmpty(loseList)) {
            throw new BusinessException("当前合同存在非审批通过态的赔偿单，不允许" + type + "!");
        }


        if (CollectionUtils.isNotEmpty(rentList)) {
            throw new BusinessException("当前合同存在非审批通过态的租金计算单，不允许" + type + "!");
        }


        return "校验通过！";
    }

    

    /**
     * 获取最后日期
     * 
     * @param params
     * @return
     */
    @Override
    public Date getLastDate(Map<String, Object> params) {
        // Delegates to the mapper, passing params through unchanged.
        return baseMapper.getLastDate(params);
    }

    /**
     * Maps each date to its time from the mapper rows. Null rows and rows with a null time are
     * dropped, an empty result gives a new empty HashMap, and two rows with the same date make
     * Collectors.toMap throw IllegalStateException.
     */
    @Override
    public Map<Date, Date> getMaxTime(Map<String, Object> params) {
        List<MaxTimeVO> list = baseMapper.getMaxTime(params);
        // removeAll with Collections.singleton(null) strips every null element, which needs the
        // mapper's list to be modifiable.
        list.removeAll(Collections.singleton(null));
        if (CollectionUtils.isEmpty(list)) {
            return new HashMap<>();
        }
        return list.stream().filter(x -> x.getTime() != null).collect(Collectors.toMap(MaxTimeVO::getDate, MaxTimeVO::getTime));
    }

    /**
     * 查询项目物料量值
     *
     * @param param
     * @return
     */
    @Override
    public List<MaterialVO> proMaterialList(QueryParam param) {
        // Reports project material quantities through queryCheckList with type "report" and no
        // refDate, so both snapshots come from the same query and the min-merge keeps the values.
        // A useStatus parameter is taken out of param before the query and applied to the rows
        // afterwards: "0,1" keeps both statuses, "1" keeps only started rows. The value must be a
        // String, and its parts are not trimmed, so "0, 1" keeps only status "0" rows.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        String type = "report";
        //判断是否有使用状态参数  如果有在数据返回后过滤
        Parameter useStatusParameter = param.getParams().get("useStatus");
        List<String> useStatusList = new ArrayList<>();
        if (useStatusParameter != null && useStatusParameter.getValue() != null) {
            String useStatus = (String) useStatusParameter.getValue();
            String[] split = useStatus.split(",");
            useStatusList = Arrays.asList(split);
            param.getParams().remove("useStatus");
        }

        List<MaterialVO> list = this.queryCheckList(param, type, null);
        List<MaterialVO> resList = new ArrayList<>();
        for (MaterialVO vo : list) {
            boolean flag = false;
            // An empty list keeps every row; otherwise a row with a null status is dropped, since
            // split never yields a null element.
            if (useStatusList.size() > 0 && !useStatusList.contains(vo.getUseStatus())) {
                flag = true;
            }
            if (!flag) {
                resList.add(vo);
            }
        }

        // Names are set for status "0" and "1", set to an empty string for null, and left as they
        // were for any other value.
        resList.forEach(vo -> {
            if (null != vo.getUseStatus()) {
                if ("0".equals(vo.getUseStatus())) {
                    vo.setUseStatusName("停用");
                } else if ("1".equals(vo.getUseStatus())) {
                    vo.setUseStatusName("启用");
                }
            } else {
                vo.setUseStatusName("");
            }
        });
        return resList;
    }
}
