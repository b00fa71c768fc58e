/*
 * Exposes the HTTP endpoints under "collect" for collect documents: a validated save, detail read,
 * owner-checked delete, paged listing, Excel export, a reference lookup and a per-member scoring
 * breakdown. saveOrUpdate first requires every score record sharing the request's approveId to
 * have status 2, then runs two per-lot checks on the suppliers. Only after those does it map the
 * VO to an entity, assign a bill code chosen by business type to new records, save, and reread the
 * result through queryDetail. The list and export endpoints add tenant and creator filters to the
 * client's QueryParam before delegating to ICollectService; queryList drops the creator filter for
 * collected records when the bill-purview check passes. queryListByCollectId joins score records,
 * project members and score-supplier rows into a tree of answer items, each carrying one entry per
 * project member.
 */
package com.lorlalio.business.procurement.perform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.perform.bean.CollectEntity;
import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.business.procurement.perform.bean.PurchaseProjectMemberEntity;
import com.lorlalio.business.procurement.perform.bean.ScoreAnswerEntity;
import com.lorlalio.business.procurement.perform.bean.ScoreEntity;
import com.lorlalio.business.procurement.perform.bean.ScoreSupplierEntity;
import com.lorlalio.business.procurement.perform.consts.NobidMethodEnum;
import com.lorlalio.business.procurement.perform.service.ICollectService;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.business.procurement.perform.service.IScoreAnswerService;
import com.lorlalio.business.procurement.perform.service.IScoreService;
import com.lorlalio.business.procurement.perform.service.IScoreSupplierService;
import com.lorlalio.business.procurement.perform.vo.CollectSupplierVO;
import com.lorlalio.business.procurement.perform.vo.CollectVO;
import com.lorlalio.business.procurement.perform.vo.ScoreAnswerVO;
import com.lorlalio.business.procurement.perform.vo.ScoreSupplierVO;
import com.lorlalio.business.procurement.utils.TreeNodeBUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.permission.api.IBillPurviewApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Stateless request handler apart from injected services, so a single instance can serve
 * concurrent requests.
 */
@Controller
@RequestMapping("collect")
public class CollectController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillPurviewApi iBillPurviewApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Persistence and paged queries for CollectEntity; every endpoint except
     * queryListByCollectId's joins goes through it.
     */
    @Autowired
    private ICollectService service;

    @Autowired
    private IScoreService scoreService;

    @Autowired
    private IScoreAnswerService scoreAnswerService;

    @Autowired
    private IScoreSupplierService scoreSupplierService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPurchaseProjectService purchaseProjectService;

    /**
     * Bill code rule keys passed to BillCodeParam.build in saveOrUpdate; businessType "1" selects
     * GC, "2" HW and "3" FW.
     */
    private static final String HW_BILL_CODE = "COLLECT_HW_CODE";

    private static final String GC_BILL_CODE = "COLLECT_GC_CODE";

    private static final String FW_BILL_CODE = "COLLECT_FW_CODE";

    /**
     * Bill type identifiers handed to checkBillPurview in queryList, chosen by the same
     * businessType mapping as the bill code keys.
     */
    private static final String HW_BILL_TYPE = "BT202512000070";

    private static final String GC_BILL_TYPE = "BT202512000054";

    private static final String FW_BILL_TYPE = "BT202512000055";

    /**
     * 新增或保存
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CollectVO> saveOrUpdate(@RequestBody CollectVO saveOrUpdateVO) {
        // 只有评标评得分完毕，才可以提交集采单
        LambdaQueryWrapper<ScoreEntity> queryScoreWrapper = new LambdaQueryWrapper<>();
        // Score records are matched on the approveId sent by the client; if none match, count and
        // size are both 0 and the gate passes.
        queryScoreWrapper.eq(ScoreEntity::getApproveId, saveOrUpdateVO.getApproveId());
        List<ScoreEntity> scoreEntities = scoreService.list(queryScoreWrapper);
        // Example: three score records, two with status 2, give count 2 against size 3, so the
        // save is rejected.
        long count = scoreEntities.stream().filter(s->s.getScoreStatus() == 2).count();
        int size = scoreEntities.size();
        if (count != size) {
            throw new BusinessException("采购小组成员未全部提交应答文件评审，不允许提交!");
        }
        // Runs before the supplier checks and the mapping, so whatever it derives on the VO is
        // carried into the CollectEntity.
        saveOrUpdateVO.sumDetailList();

        List<CollectSupplierVO> collectSupplierList = saveOrUpdateVO.getCollectSupplierList();
        // First pass: every lot that appears must have at least one supplier with candidateFlag 1.
        // Suppliers with a null lot are dropped by the grouping in both passes and never checked.
        if (collectSupplierList != null && !collectSupplierList.isEmpty()) {
            // 按标段分组
            Map<Integer, List<CollectSupplierVO>> groupedByLot = collectSupplierList.stream()
                .filter(supplier -> supplier.getLot() != null)
                .collect(Collectors.groupingBy(CollectSupplierVO::getLot));

            // 检查每个标段下是否有candidateFlag=1的数据
            List<Integer> invalidLots = groupedByLot.entrySet().stream()
                .filter(entry -> {
                    List<CollectSupplierVO> lotSuppliers = entry.getValue();
                    // 检查该标段下是否有candidateFlag=1的数据
                    boolean hasCandidate = lotSuppliers.stream()
                        .anyMatch(supplier ->
                            supplier.getCandidateFlag() != null && supplier.getCandidateFlag() == 1);
                    // A lot is kept as invalid exactly when none of its suppliers has
                    // candidateFlag 1; for lots 1 and 2 where only lot 1 has a candidate, the list
                    // is [2].
                    return !hasCandidate;
                })
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());

            if (!invalidLots.isEmpty()) {
                // The lots are joined with "、" in the grouping map's iteration order; unlike the
                // second pass they are not sorted.
                String lotsStr = invalidLots.stream()
                    .map(String::valueOf)
                    .collect(Collectors.joining("、"));
                String errorMessage = "以下标段下没有成交候选人：" + lotsStr;
                throw new BusinessException(errorMessage);
            }
        }

        // Second pass: each supplier in a lot must either have supplierFlag 2 or carry both
        // sellMny and sellTaxMny; a single failing supplier makes the whole lot invalid.
        if (collectSupplierList != null && !collectSupplierList.isEmpty()) {
            // 按标段分组
            Map<Integer, List<CollectSupplierVO>> groupedByLot = collectSupplierList.stream()
                .filter(supplier -> supplier.getLot() != null)
                .collect(Collectors.groupingBy(CollectSupplierVO::getLot));

            // 检查每个标段分组
            Set<Integer> invalidLots = new HashSet<>();
            for (Map.Entry<Integer, List<CollectSupplierVO>> entry : groupedByLot.entrySet()) {
                Integer lot = entry.getKey();
                List<CollectSupplierVO> lotSuppliers = entry.getValue();

                // 检查每个供应商是否满足条件：supplierFlag=2 或者 (sellMny和sellTaxMny都不为null)
                for (CollectSupplierVO supplier : lotSuppliers) {
                    // 检查是否满足第一个条件：supplierFlag=2
                    boolean flag2Condition = (supplier.getSupplierFlag() != null && supplier.getSupplierFlag() == 2);
                    // 检查是否满足第二个条件：sellMny和sellTaxMny都不为null
                    boolean priceCondition = (supplier.getSellMny() != null && supplier.getSellTaxMny() != null);

                    // 只要有一个供应商两个条件都不满足，则标记为无效标段
                    if (!(flag2Condition || priceCondition)) {
                        invalidLots.add(lot);
                        // The lot is already recorded, so the remaining suppliers of that lot
                        // cannot change the outcome.
                        break;
                    }
                }
            }

            if (!invalidLots.isEmpty()) {
                // Lots are sorted and joined so that the message brackets close and reopen around
                // each one; invalid lots 3 and 1 become "标段【1】、【3】".
                String lotsStr = invalidLots.stream()
                    .sorted()
                    .map(String::valueOf)
                    .collect(Collectors.joining("】、【"));

                String errorMessage;
                if (invalidLots.size() == 1) {
                    errorMessage = "标段【" + lotsStr + "】的无税总价或含税总价有空值,不能保存!";
                } else {
                    errorMessage = "标段【" + lotsStr + "】的无税总价或含税总价有空值,不能保存!";
                }

                throw new BusinessException(errorMessage);
            }
        }

        // Mapping happens only after every check has passed, so rejected input never produces an
        // entity.
        CollectEntity entity = BeanMapper.map(saveOrUpdateVO, CollectEntity.class);

        // An id of null or 0 marks a new record; only new records get a generated bill code, and
        // updates keep whatever billCode the VO mapped in.
        if(entity.getId() == null || entity.getId() == 0){
            String billcode = "";
            // The business type string selects the code rule: "1" GC, "2" HW, "3" FW.
            if ("1".equals(saveOrUpdateVO.getBusinessType())) {
                billcode = GC_BILL_CODE;
            } else if ("2".equals(saveOrUpdateVO.getBusinessType())) {
                billcode = HW_BILL_CODE;
            } else if ("3".equals(saveOrUpdateVO.getBusinessType())) {
                billcode = FW_BILL_CODE;
            }

            BillCodeParam billCodeParam = BillCodeParam.build(billcode, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);

            // A failed generation aborts before saving, so a new record is not stored without a
            // bill code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

            entity.setBillCode(billCode.getData());
        }

        // The response is reread by entity.getId(), so this relies on the save having set the id
        // on a new entity.
        service.saveOrUpdate(entity, false);
        return this.queryDetail(entity.getId());
    }

    /**
     * 查询详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CollectVO> queryDetail(Long id) {
        // saveOrUpdate returns through this method, so both the save and the plain read return a
        // VO after splitDetailList has been applied.
        CollectVO sVo = service.queryDetail(id);
       sVo.splitDetailList();
        return CommonResponse.success("查询详情数据成功！", sVo);
    }
    /**
     * 删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CollectVO> vos) {
        // Every target is checked before anything is removed: one record owned by another user
        // rejects the whole batch. Ids with no stored record pass the check.
        if (ListUtil.isNotEmpty(vos)) {
            for (CollectVO vo : vos) {
                CollectEntity collect = service.selectById(vo.getId());
                if (collect != null && !sessionManager.getUserContext().getUserId().equals(collect.getCollecterId())) {
                    throw new BusinessException("只能删除自己的集采单！");
                }
            }
        }
        // All requested ids, checked ones included, are removed in a single call.
        this.service.removeByIds(vos.stream().map(CollectVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CollectVO>> queryList(@RequestBody QueryParam param) {
        // 设计一个模糊查询域，使用fuzzyQuery(queryWrapper,params, fuzzyFields)来解析
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appends to the client's own fuzzy-field list so the search text is also matched against
        // these four columns.
        fuzzyFields.addAll(Arrays.asList("billCode", "purchaseProjectCode","purchaseProjectName","executePlanCode"));
        UserContext userContextCache = sessionManager.getUserContext();
        // Written after the client's params, so any client-sent tenantId is replaced by the
        // invocation's tenant.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // collectStatus must be present in the params; its value decides how far the creator
        // filter applies.
        String collectStatus = param.getParams().get("collectStatus").getValue().toString();
        logger.info("========== collectStatus ==========" + collectStatus);
        //查询已集采数据
        if ("2".equals(collectStatus)) {
            String billType = "";
            if ("1".equals(param.getParams().get("businessType").getValue())) {
                billType = GC_BILL_TYPE;
            } else if ("2".equals(param.getParams().get("businessType").getValue())) {
                billType = HW_BILL_TYPE;
            } else if ("3".equals(param.getParams().get("businessType").getValue())) {
                billType = FW_BILL_TYPE;
            }
            //如果当前用户拥有该单据权限，则可以查询到所有数据
            // 其他情况，则只能看到自己创建的
            Boolean roleFlag = iBillPurviewApi.checkBillPurview(billType, userContextCache.getUserId()).getData();
            logger.info("========== roleFlag ==========" + roleFlag);
            // Without the purview the query is narrowed to records whose collecterId is the
            // current user.
            if (!roleFlag) {
                param.getParams().put("collecterId", new Parameter("eq", userContextCache.getUserId()));
            }
        } else {
            // 其他状态只能看到自己创建的
            param.getParams().put("collecterId", new Parameter("eq", userContextCache.getUserId()));
        }

        // The entity page is rewrapped as a VO page, copying current, size and total and mapping
        // each record.
        IPage<CollectEntity> page = service.queryPage(param, false);
        IPage<CollectVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CollectVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data; it throws only when isMustSuc is set and the call failed, using
     * errMsg unless it is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * 导出
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "purchaseProjectCode","purchaseProjectName","executePlanCode"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Unlike queryList, export is always limited to the current user's records, whatever their
        // status or purview.
        param.getParams().put("collecterId", new Parameter("eq",sessionManager.getUserContext().getUserId()));
        // Page 1 with size -1 is the value MyBatis-Plus pagination treats as no limit, so
        // queryList is not cut to one page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<CollectEntity> list = service.queryList(param);
        List<CollectVO> voList = BeanMapper.mapList(list, CollectVO.class);
        for(CollectVO vo : voList) {
            // The numeric bill state is turned into its BillStateEnum description for the sheet.
            vo.setBillStateStr(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            //集采单权限
            Integer permissionType = vo.getPermissionType();
            // Codes 1 to 4 get a level name; any other value leaves permissionTypeName unset.
            if(permissionType != null) {
                if (permissionType == 1) {
                    vo.setPermissionTypeName("一级集采");
                } else if (permissionType == 2) {
                    vo.setPermissionTypeName("二级集采");
                }  else if (permissionType == 3) {
                    vo.setPermissionTypeName("所属单位");
                }  else if (permissionType == 4) {
                    vo.setPermissionTypeName("项目经理部");
                }
            }

            //业务类型
            String businessType = vo.getBusinessType();
            // Anything other than "1" or "2", including null, is labelled as service.
            if ("1".equals(businessType)) {
                vo.setBusinessTypeName("工程");
            } else if ("2".equals(businessType)) {
                vo.setBusinessTypeName("货物");
            } else {
                vo.setBusinessTypeName("服务");
            }
            //公告发布方式
            Integer nobidMethod = vo.getNobidMethod();
            // The nobid method name is looked up only when a code is present; otherwise the column
            // stays empty.
            if (nobidMethod != null) {
                vo.setNobidMethodName(NobidMethodEnum.getNameByCode(nobidMethod));
            }
        }

        // The rows are handed to ExcelExport under the key "records" along with the name
        // Collect-export.xlsx, and the result is written to the servlet response.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", voList);
        ExcelExport.getInstance().exportWithTrans("Collect-export.xlsx", beans, response);
    }


    /**
     * 列表参照
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     */
    @RequestMapping(value = "/refCollectData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CollectVO>> refCollectData(@RequestParam Integer pageNumber,
                                                            @RequestParam Integer pageSize,
                                                            String condition,
                                                            String searchObject,
                                                            String searchText) {
        // Reference lookup: the paging and search inputs are copied as-is, and the only filter
        // applied is the tenant, not the creator.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        IPage<CollectEntity> page = service.queryPage(param, false);
        IPage<CollectVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CollectVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 查询评分信息
     * @param collectId
     * @param lot
     * @param supplierId
     * @return
     */
    @RequestMapping(value = "/queryListByCollectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<ScoreAnswerVO>> queryListByCollectId(Long collectId, Integer lot, Long supplierId) {
        // Answer items are read from the first score record for the collect's approveId, while
        // member scores are summed over every score record with billState 1 or 3.
        CollectEntity collectEntity = service.selectById(collectId);
        Long approveId = collectEntity.getApproveId();
        //先根据approveId查询评分单
        LambdaQueryWrapper<ScoreEntity> lambdaScore = Wrappers.lambdaQuery();
        lambdaScore.eq(ScoreEntity::getApproveId, approveId);
        List<ScoreEntity> scoreEntities = scoreService.list(lambdaScore);
        Long scoreId = scoreEntities.stream().findFirst().get().getId();
        //筛选单据状态为1或3的评分单
        List<Long> scoreIds = scoreEntities.stream().filter(s->s.getBillState() == 1 || s.getBillState() == 3).map(ScoreEntity::getId).collect(Collectors.toList());
        //根据采购项目查询成员
        PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(collectEntity.getPurchaseProjectId());
        // The project's members become the columns: each answer item gets one entry per member, in
        // this list's order.
        List<PurchaseProjectMemberEntity> memberList = purchaseProjectEntity.getMemberList();
        // 查询评分应答明细
        LambdaQueryWrapper<ScoreAnswerEntity> lambdaScoreAnswer = Wrappers.lambdaQuery();
        lambdaScoreAnswer.eq(ScoreAnswerEntity::getPid, scoreId);
        lambdaScoreAnswer.eq(ScoreAnswerEntity::getLot, lot);
        List<ScoreAnswerEntity> scoreAnswerEntities = scoreAnswerService.list(lambdaScoreAnswer);

        LambdaQueryWrapper<ScoreSupplierEntity> lambdaScoreSupplier = Wrappers.lambdaQuery();
        lambdaScoreSupplier.eq(ScoreSupplierEntity::getLot, lot);
        lambdaScoreSupplier.in(ScoreSupplierEntity::getPid, scoreIds);
        lambdaScoreSupplier.eq(ScoreSupplierEntity::getSupplierId, supplierId);
        // When no score record has billState 1 or 3 the query is skipped, so nothing runs with an
        // empty IN list and every score stays unset.
        List<ScoreSupplierEntity> scoreSupplierEntities = scoreIds.isEmpty() ? new ArrayList<>() : scoreSupplierService.list(lambdaScoreSupplier);

        // 创建评分映射Map，键为"memberId_sourceDetailId"
        Map<String, BigDecimal> scoreMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(scoreSupplierEntities)) {
            // Scores are summed per member and source detail; a member 7 with scores 3.5 and 4 on
            // detail 12 from two score records yields key "7_12" with 7.5.
            scoreMap = scoreSupplierEntities.stream()
                    .collect(Collectors.groupingBy(
                            score -> score.getMemberId() + "_" + score.getSourceDetailId(),
                            Collectors.collectingAndThen(
                                    Collectors.toList(),
                                    m -> m.stream().map(a -> a.getScore()).reduce(BigDecimal.ZERO, BigDecimal::add)
                            )
                    ));
        }

        //按成员和sourceDetailId填充各项评分
        List<ScoreAnswerVO> scoreAnswerVOList = BeanMapper.mapList(scoreAnswerEntities, ScoreAnswerVO.class);
        // Each answer item gets a fresh entry per member, with the member's id and name stored in
        // the supplier fields and the score left null when the member has no rows for that detail.
        for (ScoreAnswerVO scoreAnswerVO:
                scoreAnswerVOList) {
            List<ScoreSupplierVO> supplierList = new ArrayList<>();
            for (PurchaseProjectMemberEntity purchaseProjectMemberEntity:
                    memberList) {
                ScoreSupplierVO scoreSupplierVO = new ScoreSupplierVO();
                scoreSupplierVO.setSupplierName(purchaseProjectMemberEntity.getMemberName());
                scoreSupplierVO.setSupplierId(purchaseProjectMemberEntity.getMemberId());
                String key = purchaseProjectMemberEntity.getMemberId() + "_" + scoreAnswerVO.getSourceDetailId();
                if (scoreMap.containsKey(key)) {
                    scoreSupplierVO.setScore(scoreMap.get(key));
                }
                supplierList.add(scoreSupplierVO);
            }
            scoreAnswerVO.setSupplierList(supplierList);
        }
        //构建树形结构
        List<ScoreAnswerVO> scoreAnswerVOS = TreeNodeBUtil.buildTree(scoreAnswerVOList);
        return CommonResponse.success("查询详情数据成功！", scoreAnswerVOS);
    }


}
