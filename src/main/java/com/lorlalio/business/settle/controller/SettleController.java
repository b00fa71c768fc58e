/*
 * A Spring REST controller under the "settle" path that serves subcontract settlement bills of the
 * 过程 (process), 节点 (node) and 完工 (completion) settle types. Most endpoints hand their parameters
 * to ISettleService or to one of the salary, oddjob, picking, deduct, other and detail services,
 * and map the returned entities to VOs with BeanMapper. querySubTableList assembles the child
 * tables of a bill being drafted: changeToMeasureDetail and findParent hang settle rows onto
 * placeholder copies of the contract detail tree, and the method then adds up amounts from earlier
 * bills of the same contract. The reference endpoints turn a JSON "condition" string into filters
 * and return a page. getBillShareLink, testPushBill and pushSettleToPool send bills to outside
 * services, and pushSettleToPool holds a per-bill Redis key for the length of the push.
 */
package com.lorlalio.business.settle.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.pool.enums.ContractFlagEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleUltimateFlagEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.prosub.service.IContractDetailService;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.prosub.vo.ContractDetailVO;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.bean.SettleOddjobEntity;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.business.settle.bean.SettlePickingEntity;
import com.lorlalio.business.settle.bean.SettleSalaryEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.service.ISettleDeductService;
import com.lorlalio.business.settle.service.ISettleDetailService;
import com.lorlalio.business.settle.service.ISettleOddjobService;
import com.lorlalio.business.settle.service.ISettleOtherService;
import com.lorlalio.business.settle.service.ISettlePickingService;
import com.lorlalio.business.settle.service.ISettleSalaryService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.vo.SettleOddjobVO;
import com.lorlalio.business.settle.vo.SettleOtherVO;
import com.lorlalio.business.settle.vo.SettlePickingVO;
import com.lorlalio.business.settle.vo.SettleRecordVO;
import com.lorlalio.business.settle.vo.SettleSalaryVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.api.IShareLabsubApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springside.modules.nosql.redis.JedisTemplate;

@RestController
@RequestMapping("settle")
public class SettleController {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Main settlement service; most endpoints below delegate to it, and querySubTableList also
     * uses it to sum earlier bills of the same contract.
     */
    @Autowired
    private ISettleService service;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private ISettleSalaryService salaryService;

    @Autowired
    private ISettleOddjobService oddjobService;

    @Autowired
    private ISettlePickingService pickingService;

    @Autowired
    private ISettleDeductService deductService;

    @Autowired
    private ISettleOtherService otherService;

    /**
     * Detail service used only by refDetailData; settleDetailService below has the same type and
     * is used by querySubTableList.
     */
    @Autowired
    private ISettleDetailService detailService;

    @Autowired
    private IShareLabsubApi shareLabsubApi;

    /**
     * Bill type code for 过程 bills, passed to the cooperate and share APIs; getBillShareLink and
     * testPushBill choose it when the settle type is 过程.
     */
    private final String processBillType = "BT220114000000002";

    /**
     * Bill type code used for every settle type that is neither 节点 nor 过程, including a null type.
     */
    private final String finishBillType = "BT220114000000004";

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    /**
     * Bill type code used for 节点 bills in getBillShareLink and testPushBill.
     */
    private final String nodeBillType = "BT220114000000003";

    /**
     * Front-end route of the 节点 bill card; getBillShareLink passes it as both the H5 URL and the
     * WeChat URL.
     */
    private final String nodeMobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/subNode/card";

    private final String finishMobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/subCompletion/card";

    private final String procMobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/subProcess/card";

    /**
     * Host read from the common.env.base-host property; in this controller it is only written to
     * the log by testPushBill.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IContractDetailService contractDetailService;

    /**
     * Supplies addDetail, which querySubTableList calls to fetch contract rows not yet settled
     * when drafting a 过程 bill.
     */
    @Autowired
    private ISettleDetailService settleDetailService;

    @Autowired
    private ISettlePoolApi settlePoolApi;

    /**
     * Provides the JedisTemplate that pushSettleToPool uses for its per-bill key.
     */
    @Autowired
    private CacheManager cacheManager;

    /**
     * Key prefix for the push key; the full key is the prefix plus the settle id, so settle id 42
     * gives "pushContractSettle::42", and the stored value is the id itself.
     */
    private final String PUSH_POOL_PREFIX = "pushContractSettle::";

    /**
     * Reads the system parameter that decides which difference a completion bill reports to the
     * settle pool.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    // 完工单差额取值方式参数id
    private final String FINISH_SETTLE_DIFFERENCE_CONFIG = "P-2hiWQQ0131";


    /**
     * Delegates straight to the service; the four values are bound from query parameters of the
     * same names, and any of them may arrive as null.
     */
    @RequestMapping(value = "/queryUnusedContract", method = RequestMethod.GET)
    public CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer settleType, Long changeId) {
        return service.queryUnusedContract(contractId, settleDate, settleType, changeId);
    }

    /**
     * Logs the whole request body as JSON before the service saves the manual association, so
     * every call leaves its full input in the log.
     */
    @RequestMapping(value = "/pushCost", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<SettleVO> pushCost(@RequestBody SettleVO saveOrUpdateVO) {
        logger.info(" 手动关联保存接口---{}", JSONObject.toJSONString(saveOrUpdateVO));
        return service.pushCost(saveOrUpdateVO);
    }

    /**
     * Only the id of each posted SettleVO is used; the other fields are ignored.
     */
    @RequestMapping(value = "/autoPushCost", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<List<Long>> autoPushCost(@RequestBody List<SettleVO> vos) {
        //获取ids
        List<Long> billIds = vos.stream().map(SettleVO::getId).collect(Collectors.toList());
        // The response carries whatever id list the service returns for the given bill ids.
        List<Long> longs = service.autoPushCost(billIds);
        return CommonResponse.success("查询成功", longs);
    }


    /**
     * Builds the child tables for a bill being drafted. settleType, contractId and settleDate are
     * all required. A 完工 bill gets its stored detail rows as a tree; 过程 and 节点 bills get their
     * rows merged into the contract's detail tree. After that, the amounts of earlier bills of the
     * same contract are added up and the settle count is filled in.
     */
    @RequestMapping(value = "/querySubTableList", method = RequestMethod.POST)
    public CommonResponse<SettleVO> querySubTableList(@RequestBody SettleVO settleVO) {

        // 判断请求中的合同id、结算类型和结算日期是否为空
        if (settleVO.getSettleType() == null || settleVO.getContractId() == null || settleVO.getSettleDate() == null) {
            throw new BusinessException("请检查合同id或结算日期是否为空！");
        }

        // The service loads the bill data for this type, contract and date; everything after this
        // step only changes the mapped VO.
        SettleEntity entity = service.querySubTableList(settleVO.getSettleType(), settleVO.getContractId(), settleVO.getSettleDate());
        SettleVO vo = BeanMapper.map(entity, SettleVO.class);
        // A 完工 bill takes no contract detail skeleton; its stored rows are only arranged into a
        // tree.
        if (SettleTypeEnum.完工.getCode().equals(settleVO.getSettleType())) {
            vo.setSettleDetailList(TreeNodeBUtil.buildTree(vo.getSettleDetailList()));
        } else {
            // The full contract detail list serves as the skeleton, so that every settled row can
            // be linked to its ancestor rows in the tree.
            List<ContractDetailVO> details = contractDetailService.listByContractId(settleVO.getContractId());
            List<SettleDetailVO> detailList = vo.getSettleDetailList();
            // mList stays null when the bill has no rows; the VO then keeps the detail list as
            // mapped.
            List<SettleDetailVO> mList = null;
            List<SettleDetailVO> detailNumList = new ArrayList<>();
            // 判断当前结算单中是否有形象进度明细
            if (!detailList.isEmpty()) {
                // 当前结算单类型为过程/节点，则需要凭借合同清单与形象进度明细
                mList = changeToMeasureDetail(details, detailList, "分包计量");
                vo.setSettleDetailList(TreeNodeBUtil.buildTree(mList));
                // The original rows are collected for the cumulative quantity step.
                // changeToMeasureDetail has already rewritten their parentId and rowState in
                // place.
                detailNumList.addAll(detailList);
            }
            // Only 过程 bills pull in contract rows that no earlier bill has settled; 节点 bills skip
            // this step.
            if (SettleTypeEnum.过程.getCode().equals(settleVO.getSettleType())) {
                // 过程结算单的话，查最新的创建日期间未结算合同明细集合
                List<SettleDetailVO> numList = settleDetailService.addDetail(settleVO.getContractId());
                // 如果查询当前合同有新增明细则把集合并入当前结算单中
                if (CollectionUtils.isNotEmpty(numList)) {
                    // The new rows take part in the cumulative totals like the bill's own rows.
                    detailNumList.addAll(numList);
                    // Uses the "结算单" source type, so no measured price or amount is set, and the
                    // resulting tree is appended after the tree built above.
                    List<SettleDetailVO> list = changeToMeasureDetail(details, numList, "结算单");
                    vo.getSettleDetailList().addAll(TreeNodeBUtil.buildTree(list));
                }

                // 累计完成数量=该合同以往结算量+点击新增该合同未结算清单量+当前结算量
                if (CollectionUtils.isNotEmpty(detailNumList)) {
                    // Sums settleNum per contractDetailId across the bill's rows and the newly
                    // added rows; for example, two rows of contract detail 7 with 3 and 2 give 5.
                    Map<Long, BigDecimal> countMapByNum = detailNumList.stream().collect(Collectors.groupingBy(SettleDetailVO::getContractDetailId,
                        Collectors.reducing(BigDecimal.ZERO, SettleDetailVO::getSettleNum, BigDecimal::add)));
                    // Holds one lastProcessNum per contractDetailId.
                    Map<Long, BigDecimal> countMapByProcess = new HashMap<>();

                    //遍历当前集合，累计完成数量（完成数量=已完成工程量（该合同以往结算量）+累计完成工程量（过程）+当前完成工程量（本次申请量）
                    for (SettleDetailVO detailVO : detailNumList) {
                        // The first row seen for a contract detail wins; later rows with the same
                        // id do not replace its lastProcessNum.
                        if (!countMapByProcess.containsKey(detailVO.getContractDetailId())) {
                            countMapByProcess.put(detailVO.getContractDetailId(), detailVO.getLastProcessNum());
                        }
                    }
                    detailNumList.stream().forEach(item -> {
                        // 以往结算量
                        BigDecimal totalNum = countMapByNum.get(item.getContractDetailId());
                        // totalProcessNum is the summed settleNum plus that first lastProcessNum,
                        // so with the 5 above and a lastProcessNum of 10, every row of detail 7
                        // gets 15.
                        item.setTotalProcessNum(totalNum.add(countMapByProcess.get(item.getContractDetailId())));
                    });
                }
            }
        }
        // 若当前结算单为过程单，把以往结算过程金额汇总带入
        if (Objects.equals(settleVO.getSettleType(), SettleTypeEnum.过程.getCode())) {
            // For a 过程 bill, loads every 过程 bill of the contract to total what has already been
            // settled.
            QueryParam param = new QueryParam();
            param.getParams().put("contract_id", new Parameter("eq", settleVO.getContractId()));
            param.getParams().put("settle_type", new Parameter("eq", SettleTypeEnum.过程.getCode()));
            List<SettleEntity> settleEntities = service.queryList(param);
            BigDecimal lastTaxMny = BigDecimal.ZERO;
            BigDecimal lastMny = BigDecimal.ZERO;
            BigDecimal contractPayMny = BigDecimal.ZERO;
            BigDecimal contractBillTaxMny = BigDecimal.ZERO;
            // Adds up the tax-inclusive amount, the amount without tax, the paid amount and the
            // invoiced amount over those bills; with no earlier bills all four stay zero.
            for (SettleEntity s : settleEntities) {
                lastTaxMny = lastTaxMny.add(s.getTaxMny());
                lastMny = lastMny.add(s.getMny());
                contractPayMny = contractPayMny.add(s.getContractPayMny());
                contractBillTaxMny = contractBillTaxMny.add(s.getContractBillTaxMny());
            }
            vo.setLastTaxMny(lastTaxMny);
            vo.setLastMny(lastMny);
            vo.setContractPayMny(contractPayMny);
            vo.setContractBillTaxMny(contractBillTaxMny);
        }
        // 若当前结算单为节点/完工单，则查询以往结算量，以往合计、以往累计开票、以往累计登记
        if (Objects.equals(settleVO.getSettleType(), SettleTypeEnum.节点.getCode()) || Objects.equals(settleVO.getSettleType(), SettleTypeEnum.完工.getCode())) {
            // For 节点 and 完工 bills, the node totals come from earlier 节点 bills, and so do the paid
            // and invoiced totals. The plain last totals come from the 过程 bills queried next.
            BigDecimal lastTaxMny = BigDecimal.ZERO;
            BigDecimal lastMny = BigDecimal.ZERO;
            BigDecimal lastNodeTaxMny = BigDecimal.ZERO;
            BigDecimal lastNodeMny = BigDecimal.ZERO;
            BigDecimal contractPayMny = BigDecimal.ZERO;
            BigDecimal contractBillTaxMny = BigDecimal.ZERO;

            // 查询以往结算金额
            QueryParam param = new QueryParam();
            param.getParams().put("contract_id", new Parameter("eq", settleVO.getContractId()));
            param.getParams().put("settle_type", new Parameter("eq", SettleTypeEnum.节点.getCode()));
            List<SettleEntity> settleEntities = service.queryList(param);
            for (SettleEntity s : settleEntities) {
                lastNodeTaxMny = lastNodeTaxMny.add(s.getTaxMny());
                lastNodeMny = lastNodeMny.add(s.getMny());
                contractPayMny = contractPayMny.add(s.getContractPayMny());
                contractBillTaxMny = contractBillTaxMny.add(s.getContractBillTaxMny());
            }
            // Only the two amount fields of the 过程 bills are added here; their paid and invoiced
            // amounts are not included in this branch.
            QueryParam param1 = new QueryParam();
            param1.getParams().put("contract_id", new Parameter("eq", settleVO.getContractId()));
            param1.getParams().put("settle_type", new Parameter("eq", SettleTypeEnum.过程.getCode()));
            List<SettleEntity> processSettleEntities = service.queryList(param1);
            for (SettleEntity s : processSettleEntities) {
                lastTaxMny = lastTaxMny.add(s.getTaxMny());
                lastMny = lastMny.add(s.getMny());
            }
            vo.setLastTaxMny(lastTaxMny);
            vo.setLastMny(lastMny);
            vo.setLastNodeTaxMny(lastNodeTaxMny);
            vo.setLastNodeMny(lastNodeMny);
            vo.setContractPayMny(contractPayMny);
            vo.setContractBillTaxMny(contractBillTaxMny);

        }
        // For 节点 bills, the settle count is the service's count plus one, so a contract with two
        // earlier node bills shows 3.
        if (SettleTypeEnum.节点.getCode().equals(settleVO.getSettleType())) {
            int settleTimes = service.queryContractSettleNumOfNode(settleVO.getContractId());
            vo.setSettleTimes(settleTimes + 1);
        } else {
            // 查询当前结算单类型的合同下有几个对应类型的结算单【即结算次数】
            QueryParam queryParam = new QueryParam();
            // For the other types, the count is the number of existing bills of the same type for
            // this tenant and contract, without adding one, and 0 when there are none.
            queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            queryParam.getParams().put("contractId", new Parameter("eq", settleVO.getContractId()));
            queryParam.getParams().put("settle_type", new Parameter("eq", settleVO.getSettleType()));
            List<SettleEntity> settleEntityList = service.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(settleEntityList)) {
                vo.setSettleTimes(settleEntityList.size());
            } else {
                vo.setSettleTimes(0);
            }
        }
        return CommonResponse.success("查询子表数据成功！", vo);
    }

    /**
     * Turns settle rows into a flat list ready for TreeNodeBUtil.buildTree. Each contract detail
     * row that has settle rows lends its parent to them. Each contract detail row without settle
     * rows becomes a placeholder with a fresh id, and settle rows and placeholders are then
     * relinked through placeholder ids. vos must not be empty, and every row needs a
     * contractDetailId, because Collectors.groupingBy rejects null keys.
     */
    private List<SettleDetailVO> changeToMeasureDetail(List<ContractDetailVO> details, List<SettleDetailVO> vos, String sourceType) {

        // The first row is used only to copy its contractId onto the placeholder rows.
        SettleDetailVO measureDetailVO = vos.get(0);
        Map<Long, List<SettleDetailVO>> vosMap = vos.stream().collect(Collectors.groupingBy(SettleDetailVO::getContractDetailId));
        // treeVOMap holds a copy of each settle row keyed by its id, and each placeholder keyed by
        // its new id; findParent looks ancestors up here.
        Map<Long, SettleDetailVO> treeVOMap = new HashMap<>();
        // resultMap collects the rows to return, keyed by id, so an ancestor shared by several
        // rows is added only once.
        Map<Long, SettleDetailVO> resultMap = new HashMap<>();
        // idMap maps a contract detail id to the id of the placeholder created for it; only
        // contract rows without settle rows get an entry.
        Map<Long, Long> idMap = new HashMap<>();

        SettleDetailVO tmp = null;
        for (ContractDetailVO contractDetail : details) {
            if (null != vosMap.get(contractDetail.getId())) {
                for (SettleDetailVO s : vosMap.get(contractDetail.getId())) {
                    // The copy and the original row both take the contract row's parent id at this
                    // point; only the original goes on to be remapped and returned.
                    tmp = BeanMapper.map(s, SettleDetailVO.class);
                    tmp.setParentId(contractDetail.getParentId());
                    // 这里把parentId切成新树对应的ID
                    s.setParentId(contractDetail.getParentId());
                    // 过程/节点的话把计量综合单价与计量金额赋值
                    if (sourceType.equals("分包计量")){
                        // 计量综合单价
                        s.setDetailArtificialTaxPrice(contractDetail.getDetailArtificialTaxPrice());
                        // 计量金额
                        if(contractDetail.getDetailArtificialTaxPrice() != null && s.getSettleNum() != null){
                            // The measured amount is the contract unit price times the settled
                            // quantity, e.g. 12.5 × 4 = 50, and it is set only when both values
                            // are present.
                            s.setDetailArtificialTaxMny(contractDetail.getDetailArtificialTaxPrice().multiply(s.getSettleNum()));
                        }
                    }
                    treeVOMap.put(tmp.getId(), tmp);
                }
            } else {
                tmp = new SettleDetailVO();
                tmp.setContractId(measureDetailVO.getContractId());
                tmp.setDetailName(contractDetail.getDetailName());
                tmp.setDetailWorkContent(contractDetail.getDetailWorkContent());
                tmp.setDetailMeasurementRules(contractDetail.getDetailMeasurementRules());
                tmp.setDetailUnit(contractDetail.getDetailUnit());
                tmp.setSourceType(sourceType);
                tmp.setDetailArtificialTaxPrice(contractDetail.getDetailArtificialTaxPrice());
                // A new id from IdWorker; contractDetailId is set to this same new id, not to the
                // contract row's id.
                tmp.setId(IdWorker.getId());
                tmp.setContractDetailId(tmp.getId());
                tmp.setRowState("add");
                // 这里把parentId切成新树对应的ID
                tmp.setParentId(contractDetail.getParentId());
                // Records which placeholder stands for this contract row, so that children
                // pointing at the contract row can be redirected to it.
                idMap.put(contractDetail.getId(), tmp.getId());
                treeVOMap.put(tmp.getContractDetailId(), tmp);
            }
        }

        // Second pass: each settle row's parent is rewritten from a contract detail id to a
        // placeholder id. A parent with no idMap entry becomes null, which makes the row a root.
        for (List<SettleDetailVO> voList : vosMap.values()) {
            for (SettleDetailVO vo : voList) {
                tmp = vo;
                tmp.setParentId(idMap.get(tmp.getParentId()));
                resultMap.put(vo.getId(), tmp);
                tmp.setRowState("add");
            }
            // Rows in one group share a contract detail and therefore a parent, so checking the
            // last row of the group is enough before climbing the ancestors.
            if (null != tmp.getParentId() && !resultMap.containsKey(tmp.getParentId())) {
                findParent(tmp.getParentId(), treeVOMap, resultMap, idMap);
            }
        }

        // The list order follows the HashMap, not the contract order; buildTree is relied on to
        // arrange the rows.
        return new ArrayList<>(resultMap.values());
    }

    /**
     * Adds the placeholder for parentId to the result and walks up its chain until it reaches a
     * root or an ancestor already added. Example: a row under contract row C2, whose parent is
     * root C1, has placeholders P2 and P1. findParent(P2) adds P2, remaps its parent from C1 to
     * P1, then findParent(P1) adds P1 and stops at its null parent. parentId must be a key of
     * treeVOMap.
     */
    private void findParent(Long parentId, Map<Long, SettleDetailVO> treeVOMap, Map<Long, SettleDetailVO> resultMap, Map<Long, Long> idMap) {

        SettleDetailVO parent = treeVOMap.get(parentId);
        parent.setRowState("add");
        // The callers check resultMap first, so each placeholder goes through this step at most
        // once. A second pass would look up a placeholder id in idMap and clear the parent.
        parent.setParentId(idMap.get(parent.getParentId()));
        resultMap.put(parentId, parent);
        if (null != parent.getParentId() && !resultMap.containsKey(parent.getParentId())) {
            findParent(parent.getParentId(), treeVOMap, resultMap, idMap);
        }
    }

    // 参照人工
    @RequestMapping(value = "/refSettleSalaryData", method = RequestMethod.GET)
    public CommonResponse<IPage<SettleSalaryVO>> refSalaryData(
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchObject", required = false) String searchObject,
        @RequestParam(value = "searchText", required = false) String searchText
    ){
        // Pages salary rows for the reference dialog. Whenever condition is present it must carry
        // settleType and contractId as numeric strings; a missing key makes Integer.valueOf or
        // Long.valueOf throw.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        Integer settleType = null;
        Long contractId = null;
        String settleDate = null;
        if (StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            logger.info("condition：{}",_con);
            settleType = Integer.valueOf(_con.getString("settleType"));
            contractId = Long.valueOf(_con.getString("contractId"));
            settleDate = _con.getString("settleDate");
        }
        // The page number and size come from the request; the service fills the page, which is
        // then repacked as a VO page with the same current, size and total.
        Page<SettleSalaryEntity> pg = new Page<>(pageNumber,pageSize);
        IPage<SettleSalaryEntity> page = salaryService.selectPageSalary(pg, settleType, contractId,settleDate);
        IPage<SettleSalaryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettleSalaryVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

    /**
     * 按结算类型确定单据类型，必要时先推送单据给供方，再生成分享链接
     * @param id
     * @return
     */
    @GetMapping("/getBillShareLink")
    public CommonResponse<JSONObject> getBillShareLink(Long id) {

        // The id must match an existing bill, since its type, sign status, push flag and supplier
        // id are all read below.
        SettleEntity entity = service.selectById(id);

        Integer settType = entity.getSettleType();

        String mobileH5url = null;

        String mobileWxUrl = null;

        String billtype = null;

        // The settle type picks the bill type and the share routes; any type other than 节点 or 过程
        // falls through to the completion values.
        if (SettleTypeEnum.节点.getCode().equals(settType)) {

            billtype = nodeBillType;
            mobileH5url = nodeMobileBillShareFrontUrl;

            mobileWxUrl = nodeMobileBillShareFrontUrl;
        } else if (SettleTypeEnum.过程.getCode().equals(settType)) {

            billtype = processBillType;
            mobileH5url = procMobileBillShareFrontUrl;
            mobileWxUrl = procMobileBillShareFrontUrl;
        } else{
            billtype = finishBillType;
            mobileH5url = finishMobileBillShareFrontUrl;
            mobileWxUrl = finishMobileBillShareFrontUrl;
        }

        // A push to the supplier happens only while the supplier has not signed and the bill has
        // not been pushed successfully; otherwise the link is built at once.
        if (SupplierSignStatusEnum.乙方未签字.getCode().equals(entity.getSupplierSignStatus()) && BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())) {

            // The cooperate configuration for the bill type is required for the push; a failed
            // lookup ends the call without a link.
            CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billtype);

            if (!cooperateResp.isSuccess()) {
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billtype, cooperateResp.getMsg());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // The service receives a BeanMapper copy of the bill together with the cooperate
            // configuration.
            boolean pushResult = service.pushBillToSupCenter(BeanMapper.map(entity, SettleEntity.class), billtype, cooperateResp.getData());

            if (!pushResult) {
                logger.error("单据-{}推送给供应商supplierId-{}失败！", id, entity.getSupplierId());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
        }

        // The supplier id is sent as a string, and the share API's response is returned unchanged.
        return shareCooperateApi.getShareLink(id, billtype, entity.getSupplierId().toString(), mobileH5url, mobileWxUrl);
    }


    /**
     * 参照零星用工登记
     * */
    @RequestMapping(value = "/refSettleOddjobData", method = RequestMethod.GET)
    public CommonResponse<IPage<SettleOddjobVO>> refSettleOddjobData(
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchObject", required = false) String searchObject,
        @RequestParam(value = "searchText", required = false) String searchText
    ){
        // Same pattern as refSalaryData, without settleDate: whenever condition is given, it must
        // carry numeric settleType and contractId strings.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        Integer settleType = null;
        Long contractId = null;
        if (StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            logger.info("condition：{}",_con);
            settleType = Integer.valueOf(_con.getString("settleType"));
            contractId = Long.valueOf(_con.getString("contractId"));
        }
        Page<SettleOddjobEntity> pg = new Page<>(pageNumber,pageSize);
        // The oddjob rows for this settle type and contract are paged by pg and repacked with the
        // same page numbers.
        IPage<SettleOddjobEntity> page = oddjobService.selectPageSalary(pg, settleType, contractId);
        IPage<SettleOddjobVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettleOddjobVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

    /**
     * 参照领料数据
     * */
    @RequestMapping(value = "/refSettlePickingData", method = RequestMethod.GET)
    public CommonResponse<IPage<SettlePickingVO>> refSettlePickingData(
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchObject", required = false) String searchObject,
        @RequestParam(value = "searchText", required = false) String searchText
    ){
        // Same condition rules as the oddjob reference: settleType and contractId are required
        // whenever condition is present.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        Integer settleType = null;
        Long contractId = null;
        if (StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            logger.info("condition：{}",_con);
            settleType = Integer.valueOf(_con.getString("settleType"));
            contractId = Long.valueOf(_con.getString("contractId"));
        }
        Page<SettlePickingEntity> pg = new Page<>(pageNumber,pageSize);
        IPage<SettlePickingEntity> page = pickingService.selectPageSalary(pg, settleType, contractId);
        IPage<SettlePickingVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettlePickingVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }
    /**
     * 参照合同的其他数据
     * */
    @RequestMapping(value = "/refSettleOtherData", method = RequestMethod.GET)
    public CommonResponse<IPage<SettleOtherVO>> refOtherData(
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchObject", required = false) String searchObject,
        @RequestParam(value = "searchText", required = false) String searchText
    ){
        // Only contractId is read from condition, and searchText goes to the service directly;
        // searchObject is not used here.
        Long contractId = null;
        if (StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            logger.info("condition：{}",_con);
            contractId = Long.valueOf(_con.getString("contractId"));
        }
        Page<SettleOtherEntity> pg = new Page<>(pageNumber,pageSize);
        IPage<SettleOtherEntity> page = otherService.selectPageOther(pg,contractId,searchText);
        IPage<SettleOtherVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettleOtherVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

    // 参照结算明细
    @RequestMapping(value = "/refSettleDetailData", method = RequestMethod.GET)
    public CommonResponse<List<SettleDetailVO>> refDetailData(
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchObject", required = false) String searchObject,
        @RequestParam(value = "searchText", required = false) String searchText
    ){
        // Besides settleType and contractId, condition may carry a comma-separated oldDelDataId;
        // "11,12" becomes the string list ["11","12"].
        Integer settleType = null;
        Long contractId = null;
        List<String> oldDelIdList = new ArrayList<>();
        if (StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            logger.info("condition：{}",_con);
            settleType = Integer.valueOf(_con.getString("settleType"));
            contractId = Long.valueOf(_con.getString("contractId"));
            if (StringUtils.isNotBlank(_con.getString("oldDelDataId"))) {
                oldDelIdList = Arrays.asList(_con.getString("oldDelDataId").split(","));
            }
        }
        Page<SettleDetailEntity> pg = new Page<>(pageNumber,pageSize);
        // 不分页，查询全部
        pg.setSize(-1);
        // With the size set to -1, MyBatis-Plus returns every matching row, so pageSize has no
        // effect on the result. An empty id list is passed as null.
        IPage<SettleDetailEntity> page1 = detailService.selectPageDetail(pg, settleType, contractId,searchText, CollectionUtils.isNotEmpty(oldDelIdList)? oldDelIdList: null);
        List<SettleDetailVO> resList = new ArrayList<>();
        List<SettleDetailVO> settleDetailList = BeanMapper.mapList(page1.getRecords(), SettleDetailVO.class);
        if(CollectionUtils.isNotEmpty(settleDetailList)){
            for (SettleDetailVO detail: settleDetailList) {
                // tid and tpid are string copies of id and parentId, set before the tree is built;
                // a root row gets a null tpid.
                detail.setTid(detail.getId().toString());
                detail.setTpid(detail.getParentId() != null? detail.getParentId().toString(): null);
            }
            // The tree is built only when rows exist; otherwise the empty list created above is
            // returned.
            resList = TreeNodeBUtil.buildTree(settleDetailList);
        }
        return CommonResponse.success("查询参照数据成功！",resList);
    }

    @PostMapping("/supSignSync")
    public CommonResponse<String> supSignSync(HttpServletRequest request) {

        // The service reads the sign data from the raw request; a non-blank message means the
        // write-back failed and becomes the error text.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }

    @PostMapping("/testPushBill")
    public CommonResponse<String> testPushBill(@RequestBody Long id) {

        SettleEntity entity = service.selectById(id);
        // BASE_HOST is only logged here.
        logger.info("推送结算单BASE_HOST：{}",BASE_HOST);
        // The nested ternary picks the bill type with the same rule as getBillShareLink, and the
        // same choice is repeated for the push call below.
        CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(SettleTypeEnum.节点.getCode().equals(entity.getSettleType())
            ? nodeBillType : SettleTypeEnum.过程.getCode().equals(entity.getSettleType()) ? processBillType : finishBillType);
        service.pushBillToSupCenter(entity, SettleTypeEnum.节点.getCode().equals(entity.getSettleType())
            ? nodeBillType : SettleTypeEnum.过程.getCode().equals(entity.getSettleType()) ? processBillType : finishBillType, cooperateResp.getData());

        return CommonResponse.success("推送成功！~");
    }

    @GetMapping("/queryDetailRecord")
    public CommonResponse<SettleRecordVO> queryDetailRecord(@RequestParam(value = "id") Long id, @RequestParam(value = "settleType") Integer settleType) {
        // Delegates the record lookup for the bill id and settle type to the service and wraps the
        // result.
        SettleRecordVO vo = service.queryDetailRecord(id, settleType);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @GetMapping("/newSettleCheck")
    public CommonResponse<String> beforeNewSettleCheck(@RequestParam(value = "id") Long contractId, @RequestParam(value = "settleType") Integer settleType) {
        // The request parameter "id" is bound to contractId. A blank message from the service
        // means a new bill may be created; otherwise the message is the reason it may not.
        String msg = service.beforeNewSettleCheck(contractId, settleType);

        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("改合同可以新增结算");
    }

    @ResponseBody
    @RequestMapping(value = "/queryTotalNodeAndFin", method = RequestMethod.POST)
    public CommonResponse<SettleVO> queryTotalNodeAndFin(@RequestBody SettleVO settleVO) {
        // Only contractId and projectId are read from the posted body.
        return CommonResponse.success("查询数据成功", service.queryTotalNodeAndFin(settleVO.getContractId(), settleVO.getProjectId()));
    }

    /**
     * 主动推结算池接口
     *
     * @param settleId
     * @return
     */
    @PostMapping("/pushSettleToPool")
    public @ResponseBody
    CommonResponse<SettleVO> pushSettleToPool(@RequestBody Long settleId) {

        // The Redis key PUSH_POOL_PREFIX plus the settle id marks a push in progress, so
        // concurrent pushes of the same bill are refused. No expiry is set here, so every exit
        // after setnx has to delete the key.
        JedisTemplate jedisTemplate = cacheManager.getJedisTemplate();

        // A key that already exists means another push of this bill is running.
        String contractIdStr = jedisTemplate.get(PUSH_POOL_PREFIX + settleId.toString());

        if (StringUtils.isNotBlank(contractIdStr)) {
            return CommonResponse.error("当前单据数据已处于同步操作中，请勿重复操作！");
        }
        // setnx returns true only when this call created the key; any other result is treated as a
        // concurrent push.
        if (!Boolean.TRUE.equals(jedisTemplate.setnx(PUSH_POOL_PREFIX + settleId.toString(), settleId.toString()))) {
            return CommonResponse.error("当前单据数据已处于同步操作中，请勿重复操作！");
        }

        SettleEntity dbEntity = service.selectById(settleId);

        if (null == dbEntity) {
            // The try/finally has not started yet, so the key is deleted here by hand before
            // returning.
            jedisTemplate.del(PUSH_POOL_PREFIX + settleId.toString());
            return CommonResponse.error("结算单推送结算池失败，未找到Id-" + settleId + "匹配的结算单！");
        }

        SettleVO s = BeanMapper.map(dbEntity, SettleVO.class);
        SettlePoolVO spv = new SettlePoolVO();
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始");
            // The generic field copy runs first, so the service's manual conversion and the
            // assignments below override the values it set.
            BeanConvertorUtil.convert(s, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");

            service.convertSettleVOToSettlePoolVO(s, spv);
            String settleType = "";
            String contractType = "";
            // The settle type sets the ultimate flag and the route segment used in billCodeUrl;
            // only 完工 is marked as final.
            if (SettleTypeEnum.过程.getCode().equals(s.getSettleType())) {
                settleType = "processSettle";
                spv.setUltimateFlag(SettleUltimateFlagEnum.非最终结算.getCode());
            } else if (SettleTypeEnum.完工.getCode().equals(s.getSettleType())) {
                settleType = "finishSettle";
                spv.setUltimateFlag(SettleUltimateFlagEnum.最终结算.getCode());
                // A completion bill reports its own totals as the finish amounts and its tax as
                // the starting current tax.
                spv.setFinishCurTaxMny(s.getTaxMny());
                spv.setFinishCurMny(s.getMny());
                spv.setCurTax(s.getTax());
                // 按系统参数决定差额取过程差额还是节点差额
                CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(FINISH_SETTLE_DIFFERENCE_CONFIG);
                if (!response.isSuccess() || response.getData() == null) {
                    // Thrown inside the try, so it is caught below; the caller gets the generic
                    // failure response and the key is still deleted.
                    throw new BusinessException("获取完工单差额取值方式系统参数请求失败，失败原因：" + response.getMsg());
                } else {
                    String valueData = response.getData().getValueData();
                    if ("1".equals(valueData)) {
                        spv.setCurTaxMny(s.getTotalProcessTaxDifference());
                        // When the plain difference is null, curMny is left unset and curTax keeps
                        // the bill's own tax.
                        if (null != s.getTotalProcessDifference()) {
                            spv.setCurMny(s.getTotalProcessDifference());
                            spv.setCurTax(s.getTotalProcessTaxDifference().subtract(s.getTotalProcessDifference()));
                        }
                        spv.setResidueApplyMny(s.getTotalProcessTaxDifference());
                    } else {
                        spv.setCurTaxMny(s.getTotalNodeTaxDifference());
                        if (null != s.getTotalNodeDifference()) {
                            spv.setCurMny(s.getTotalNodeDifference());
                            spv.setCurTax(s.getTotalNodeTaxDifference().subtract(s.getTotalNodeDifference()));
                        }
                        spv.setResidueApplyMny(s.getTotalNodeTaxDifference());
                    }
                }

            } else if (SettleTypeEnum.节点.getCode().equals(s.getSettleType())) {
                settleType = "nodeSettle";
                spv.setUltimateFlag(SettleUltimateFlagEnum.非最终结算.getCode());
            }
            // A contract type of 0 or 1 selects the route segment; the pool's contract type code
            // and name are filled only when the conversions left them blank.
            if (s.getContractType() == 0) {
                contractType = "laborsub";
                if (StringUtils.isBlank(spv.getContractType())) {
                    spv.setContractType(ContractTypeEnum.劳务分包合同.getTypeCode());
                    spv.setContractTypeName(ContractTypeEnum.劳务分包合同.getTypeName());
                }
            } else if (s.getContractType() == 1) {
                contractType = "prosub";
                if (StringUtils.isBlank(spv.getContractType())) {
                    spv.setContractType(ContractTypeEnum.专业分包合同.getTypeCode());
                    spv.setContractTypeName(ContractTypeEnum.专业分包合同.getTypeName());
                }
            } else {
                // Any other contract type leaves the route segment empty and only logs the bill
                // id.
                logger.info("结算单合同类型未知结算单id-{}", s.getId());
            }

            spv.setBillCodeUrl("/ejc-prosub-frontend/#/" + settleType + "/" + contractType + "/card?id=" + s.getId());
            spv.setContractFlag(ContractFlagEnum.有合同结算.getContractFlagCode());
            spv.setContractFlagName(ContractFlagEnum.有合同结算.getContractFlagCodeName());
            spv.setHandleType(0);
            // The service fills the remaining pool attributes from the stored entity, after all
            // other assignments.
            service.fillOtherSettlePoolAttr(dbEntity,spv);

            // When the save succeeds, pushPoolFlag is updated only if it was still unpushed, and
            // the success response is returned; the finally block still deletes the key.
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            if (res.isSuccess()) {
                logger.info("结算单推送至结算池成功！结算单id-{}", s.getId());
                // 修改单据推送状态
                if (BillPushStatusEnum.未成功推送.getStatus().equals(dbEntity.getPushPoolFlag())) {
                    dbEntity.setPushPoolFlag(BillPushStatusEnum.推送成功.getStatus());
                    service.saveOrUpdate(dbEntity);
                }
                return CommonResponse.success("结算单推送结算池成功！");
            }
        } catch (Exception e) {
            // Exceptions are logged with the bill id and swallowed, and execution falls through to
            // the error response.
            logger.error("结算单推送结算池失败！结算单id-{}", s.getId(), e);
        } finally {
            // 清除redis缓存
            jedisTemplate.del(PUSH_POOL_PREFIX + settleId.toString());
        }
        // Reached when the pool rejects the bill or an exception occurs; the error response
        // carries the converted VO.
        return CommonResponse.error("结算单推送失败", s);
    }

    /**
     * Pages committed or passed, unfiled bills of the current tenant for use by other modules.
     * condition is required and must hold orgId and orgType; contractType and settleType are
     * optional filters.
     */
    @ResponseBody
    @RequestMapping(value = "/settleRef", method = RequestMethod.GET)
    public CommonResponse<JSONObject> settleRef(
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText) {

        QueryParam queryParam = new QueryParam();
        queryParam.setPageIndex(pageNumber);
        queryParam.setPageSize(pageSize);
        queryParam.setSearchText(searchText);

        // searchText is matched fuzzily against bill code, contract name, project name and
        // supplier name.
        List<String> fuzzyFields = queryParam.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("supplierName");

        if (null != condition && !StringUtils.isBlank(condition)) {
            // A non-blank condition that is not valid JSON makes parseObject throw before any
            // check runs.
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);

            if (null == conditionMap.get("orgId")) {
                return CommonResponse.error("当前传入组织id为空！");
            } else if (null != conditionMap.get("orgId") && null == conditionMap.get("orgType")) {
                return CommonResponse.error("当前传入组织类型为空！");
            }
            if (null != conditionMap.get("contractType")) {
                queryParam.getParams().put("contractType", new Parameter("eq", conditionMap.get("contractType")));
            }
            if (null != conditionMap.get("settleType")) {
                queryParam.getParams().put("settleType", new Parameter("eq", conditionMap.get("settleType")));
            }
            Long orgId = Long.parseLong(conditionMap.get("orgId").toString());
            // A department-type org filters on that org alone; any other type filters on the list
            // of child orgs returned by the org API.
            if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(conditionMap.get("orgType").toString()))) {
                queryParam.getParams().put("orgId", new Parameter("eq", orgId));
            } else {
                CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
                if (!orgResp.isSuccess()) {
                    logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                    return CommonResponse.error("查询失败，获取组织信息失败！");
                }
                List<Long> orgIdList = orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
                queryParam.getParams().put("orgId", new Parameter("in", orgIdList));
            }
            // Only the committed and passed bill states are included, together with filing status
            // 0 and the current tenant.
            queryParam.getParams().put("bill_state", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
            queryParam.getParams().put("filing_status", new Parameter("eq", 0));
            queryParam.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

            IPage<SettleEntity> pageData = service.queryPage(queryParam, false);
            // The page is repacked as a JSONObject with VO records plus total, current, size and
            // pages.
            JSONObject page = new JSONObject();
            page.put("records", BeanMapper.mapList(pageData.getRecords(), SettleVO.class));
            page.put("total", pageData.getTotal());
            page.put("current", pageData.getCurrent());
            page.put("size", pageData.getSize());
            page.put("pages", pageData.getPages());
            return CommonResponse.success("查询分包结算数据成功！", page);

        } else {
            return CommonResponse.error("查询失败，当前传入condition为空！");
        }
    }

    @PostMapping("/pushSettle2TargetCost")
    public CommonResponse<String> pushSettle2TargetCost(@RequestBody Long settleId) {
        // Success is reported whenever the service returns without throwing.
        service.pushSettle2TargetCost(settleId);
        return CommonResponse.success("结算单推送目标成本成功！");
    }

    @RequestMapping(value = "/refPickingDataForSettle", method = RequestMethod.GET)
    public CommonResponse<IPage<SettlePickingVO>> refPickingDataForSettle(
            @RequestParam(defaultValue = "1") Integer pageNumber,
            @RequestParam(defaultValue = "10") Integer pageSize,
            @RequestParam(value = "condition", required = false) String condition,
            @RequestParam(value = "searchText", required = false) String searchText,
            @RequestParam(value = "searchObject", required = false) String searchObject
    ) {
        // Unlike the older reference endpoints, each condition key here is optional and read only
        // when present. fastjson's getInteger and getLong handle the type conversion.
        QueryParam param = new QueryParam();
        param.getFuzzyFields().add("sourceBillCode");
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        Integer settleType = null;
        Long contractId = null;
        String settleDate = null;
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (null != _con.get("settleType")) {
                settleType = _con.getInteger("settleType");
            }
            if (null != _con.get("contractId")) {
                contractId = _con.getLong("contractId");
            }
            if (null != _con.get("settleDate")) {
                settleDate = _con.getString("settleDate");
            }
        }
        // An empty page with the request's number and size is passed to the service together with
        // the filters; the service's list becomes the page records.
        IPage<SettlePickingVO> pageData = new Page<>(param.getPageIndex(), param.getPageSize());
        List<SettlePickingVO> list = pickingService.queryPickingListForSettle(pageData, settleType, contractId, settleDate, param);
        pageData.setRecords(list);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 结算参照人工登报
     * */
    @RequestMapping(value = "/refOddjobListForSettle", method = RequestMethod.GET)
    public CommonResponse<IPage<SettleOddjobVO>> refRegistrationDataForSettle(
        @RequestParam(defaultValue = "1") Integer pageNumber,
        @RequestParam(defaultValue = "10") Integer pageSize,
        @RequestParam(value = "condition", required = false) String condition,
        @RequestParam(value = "searchText", required = false) String searchText,
        @RequestParam(value = "searchObject", required = false) String searchObject
    ){
        // Same optional-key parsing as refPickingDataForSettle, with projectId and supplierId
        // added; all five filters and the query parameter go to the oddjob service.
        QueryParam param = new QueryParam();
        param.getFuzzyFields().add("sourceBillCode");
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        Integer settleType = null;
        Long contractId = null;
        String settleDate = null;
        Long projectId = null;
        Long supplierId = null;
        if (StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            if (null != _con.get("settleType")) {
                settleType = _con.getInteger("settleType");
            }
            if (null != _con.get("contractId")) {
                contractId = _con.getLong("contractId");
            }
            if (null != _con.get("settleDate")) {
                settleDate = _con.getString("settleDate");
            }
            if (null != _con.get("projectId")) {
                projectId = _con.getLong("projectId");
            }
            if (null != _con.get("supplierId")) {
                supplierId = _con.getLong("supplierId");
            }
        }
        IPage<SettleOddjobVO> pageData = new Page<>(param.getPageIndex(), param.getPageSize());
        List<SettleOddjobVO> list = oddjobService.queryOddjobListForSettle(pageData, settleType, contractId, settleDate, projectId, supplierId, param);
        pageData.setRecords(list);
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

    /**
     * Same optional-key parsing as the picking reference; the deduct service receives the page,
     * the three filters and the query parameter, and its list becomes the records.
     */
    @RequestMapping(value = "/refDeductListForSettle", method = RequestMethod.GET)
    public CommonResponse<IPage<SettleDeductVO>> refDeductListForSettle(
            @RequestParam(defaultValue = "1") Integer pageNumber,
            @RequestParam(defaultValue = "10") Integer pageSize,
            @RequestParam(value = "condition", required = false) String condition,
            @RequestParam(value = "searchText", required = false) String searchText,
            @RequestParam(value = "searchObject", required = false) String searchObject
    ) {
        QueryParam param = new QueryParam();
        param.getFuzzyFields().add("sourceBillCode");
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        Integer settleType = null;
        Long contractId = null;
        String settleDate = null;
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (null != _con.get("settleType")) {
                settleType = _con.getInteger("settleType");
            }
            if (null != _con.get("contractId")) {
                contractId = _con.getLong("contractId");
            }
            if (null != _con.get("settleDate")) {
                settleDate = _con.getString("settleDate");
            }
        }
        IPage<SettleDeductVO> pageData = new Page<>(param.getPageIndex(), param.getPageSize());
        List<SettleDeductVO> list = deductService.queryDeductListForSettle(pageData, settleType, contractId, settleDate, param);
        pageData.setRecords(list);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
