/*
 * Serves the change bills of a package list: each bill points through changeId at a parent
 * BudgetProject, carries an optType of "BG" or "DL", and holds detail rows whose changeType marks
 * them as added ("1"), removed ("2"), updated ("3") or carried over ("0"). saveOrUpdate refuses to
 * save while a still-open bill of the other optType exists on the same parent. It then normalises
 * every detail row's sequence, pack-up id, item code and list ids, saves header and rows in one
 * call, and marks the parent as changing. delete repoints or clears that parent link. excelImport
 * reads a sheet against the bill's stored rows and only returns success, error, removal and merged
 * lists, writing nothing. materialConjecture sends feature texts to a background thread under a
 * Redisson lock keyed by bill id, and the query, export and reference endpoints add tenant and
 * organisation filters.
 */
package com.lorlalio.business.zdscost.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdscost.bean.BudgetProjectChangeEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailChangeEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectRecordEntity;
import com.lorlalio.business.zdscost.service.IBudgetProjectChangeService;
import com.lorlalio.business.zdscost.service.IBudgetProjectDetailChangeService;
import com.lorlalio.business.zdscost.service.IBudgetProjectDetailService;
import com.lorlalio.business.zdscost.service.IBudgetProjectRecordService;
import com.lorlalio.business.zdscost.service.IBudgetProjectService;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.business.zdscost.util.ZDSTreeNodeBUtil;
import com.lorlalio.business.zdscost.vo.BudgetProjectChangeVO;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailChangeVO;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.business.zdscost.vo.BudgetProjectVO;
import com.lorlalio.business.zdscost.vo.query.PackageQueryVO;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSSubTypeApi;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMaterialCategoryApi;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.business.zdsmaterial.plan.conjecture.api.IZDSMaterialConjectureApi;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.QuoteParamsVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.cache.redissonlock.RedissonLocker;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.business.utils.CompareDifferenceUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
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
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * The controller keeps no per-request state in fields: apart from the logger and two constants
 * every field is an injected service, so one instance serves concurrent requests and each method
 * works only on its arguments and what it reads back.
 */
@Controller
@RequestMapping("budgetProjectChange")
@Api(value = "切包清单变更", tags = "切包清单变更")
public class BudgetProjectChangeController implements Serializable {

    /**
     * Version tag for Java serialization, which applies because the controller implements
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Code-rule key handed to billCodeApi together with the tenant id and the submitted VO when
     * saveOrUpdate numbers a bill that has no id yet.
     */
    private final static String BILL_CODE = "BUDGET_PROJECT_CHANGE_CODE";

    @Autowired
    private IZDSSubTypeApi subTypeApi;

    @Autowired
    private IZDSMaterialCategoryApi materialCategoryApi;

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Main store for change-bill headers; selectById here returns the header with
     * budgetProjectDetailList already filled, which queryDetail and materialConjecture both rely
     * on when they read the rows straight from the entity.
     */
    @Autowired
    private IBudgetProjectChangeService service;

    /**
     * Parent BudgetProject records, whose changeId, changeCode and changeStatus are rewritten by
     * saveOrUpdate (pointing at the saved bill) and by delete (pointing at another open bill or
     * cleared).
     */
    @Autowired
    private IBudgetProjectService budgetProjectService;

    /**
     * Change-bill detail rows, read directly by queryPackageTree, queryDetailList,
     * excelExportDetail and excelImport instead of through the header.
     */
    @Autowired
    private IBudgetProjectDetailChangeService detailChangeService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Only counted in delete: the number of records whose originBudgetId is the parent id decides
     * whether a parent left without open bills goes back to unchanged or to changed.
     */
    @Autowired
    private IBudgetProjectRecordService recordService;

    @Autowired
    private IZDSMaterialConjectureApi materialConjectureApi;

    /**
     * Distributed lock keyed per bill so materialConjecture does not start a second recognition
     * run while one is in progress.
     */
    @Autowired
    private RedissonLocker redissonLocker;

    /**
     * Supplies the item codes already used for a parent, which saveOrUpdate preloads for non-BG
     * bills so newly generated item codes do not repeat them.
     */
    @Autowired
    private IBudgetProjectDetailService detailService;

    /**
     * Asked in saveOrUpdate whether detail ids marked for removal are still quoted by downstream
     * bills.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Gap put between a row that has no sequence and the row before it; e.g. after a row at 3 new
     * rows get 3.001, 3.002 and so on, so inserted rows sort after their predecessor but before
     * the next whole-number position.
     */
    private static BigDecimal PER_SEQ = new BigDecimal("0.001");

    /**
     * 新增或者修改 子表为editType有增删改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<BudgetProjectChangeVO> saveOrUpdate(
            @ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody BudgetProjectChangeVO saveOrUpdateVO) {

        // The exclusivity check reuses one query built on the same parent changeId: a BG save
        // looks for open bills of type "DL", and any other save looks for open bills of type "BG".
        boolean isBG = "BG".equals(saveOrUpdateVO.getOptType());
        Long changeId = saveOrUpdateVO.getChangeId();
        LambdaQueryWrapper<BudgetProjectChangeEntity> changeQueryWrapper = new LambdaQueryWrapper<>();
        changeQueryWrapper.eq(BudgetProjectChangeEntity::getChangeId, changeId);
        //变更与二次点量不能同时进行
        if (!isBG) {
            changeQueryWrapper.eq(BudgetProjectChangeEntity::getOptType, "BG");
            // Excluding the bill's own id lets an existing bill be saved again without counting
            // itself; for a new bill the id is null and the condition is not added.
            changeQueryWrapper.ne(saveOrUpdateVO.getId() != null, BudgetProjectChangeEntity::getId, saveOrUpdateVO.getId());
            // Only bills that are neither committed nor passed count as in progress; e.g. a BG
            // bill already passed does not block a DL save, while a BG draft on the same parent
            // does.
            changeQueryWrapper.notIn(BudgetProjectChangeEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
            int c = (int) service.count(changeQueryWrapper);
            if (c > 0) {
                throw new BusinessException("当前单据正在变更中，不允许二次点量！");
            }
        } else {
            // Mirror of the check above for BG saves: any open "DL" bill on the parent other than
            // this one rejects the save with a BusinessException before anything is mapped or
            // written.
            changeQueryWrapper.eq(BudgetProjectChangeEntity::getOptType, "DL");
            changeQueryWrapper.ne(saveOrUpdateVO.getId() != null, BudgetProjectChangeEntity::getId, saveOrUpdateVO.getId());
            changeQueryWrapper.notIn(BudgetProjectChangeEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
            int c = (int) service.count(changeQueryWrapper);
            if (c > 0) {
                throw new BusinessException("当前单据存在正在二次点量中的单据，不允许变更！");
            }
        }

        // Mapping happens only after the exclusivity checks. detailList is the list held by the
        // entity, so every row changed in the loops below is what service.saveOrUpdate later
        // persists.
        BudgetProjectChangeEntity entity = BeanMapper.map(saveOrUpdateVO, BudgetProjectChangeEntity.class);
        List<BudgetProjectDetailChangeEntity> detailList = entity.getBudgetProjectDetailList();
        // Removal rows (changeType "2") that carry a changeBid are keyed by that changeBid for the
        // quote check; rows without changeBid are not checked, and two removal rows with the same
        // changeBid make toMap throw IllegalStateException.
        Map<Long, BudgetProjectDetailChangeEntity> detailDelMap = detailList.stream().filter(t -> ("2").equals(t.getChangeType()) && t.getChangeBid() != null).collect(Collectors.toMap(BudgetProjectDetailChangeEntity::getChangeBid, student -> student));
        logger.info("================saveOrUpdate detailDelMap：{}", JSONObject.toJSONString(detailDelMap));
        if (MapUtils.isNotEmpty(detailDelMap)) {
            //校验删除的明细是否已被下游单据引用
            QuoteParamsVO quoteParamsVO = new QuoteParamsVO();
            // The changeBid values are sent as bill ids under this fixed bill-type code, and the
            // service answers with those of them it finds quoted.
            quoteParamsVO.setBillTypeCode("EJCBT202508000001");
            quoteParamsVO.setBillIds(new ArrayList(detailDelMap.keySet()));
            CommonResponse<List<Long>> resp = billTypeApi.checkQuotesAndReturnQuoteBillIds(quoteParamsVO);
            logger.info("================saveOrUpdate 校验参数：{}，结果:{}", JSONObject.toJSONString(quoteParamsVO), JSONObject.toJSONString(resp));
            // A failed quote response is treated as having no quotes, so the save continues.
            // Otherwise the first quoted id that maps back to a removal row returns an error
            // response naming its code and name, before any number is generated or anything is
            // saved.
            if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
                for (Long detailId : resp.getData()) {
                    BudgetProjectDetailChangeEntity detailChangeEntity = detailDelMap.get(detailId);
                    if (detailChangeEntity != null) {
                        return CommonResponse.error("清单明细：项目编码【" + detailChangeEntity.getCode() + "】项目名称【" + detailChangeEntity.getName() + "】已被下游采购计划/总控计划引用，不允许删除！");
                    }
                }
            }
        }
        // A bill counts as new when its id is null or 0; only then is a bill number requested, and
        // a failed request aborts the save. identificationState starts at 0 here and is moved to 1
        // by materialConjecture.
        if (entity.getId() == null || entity.getId() == 0) {
            //生成单号
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setChangeStatus(2);
            entity.setBillDate(new Date());
            entity.setIdentificationState(0);
        }

        // Maps each row code to one pack-up id, so that all rows sharing a code end up with the
        // same id. Ids already sent by the client are collected first, and a later row with the
        // same code overwrites an earlier one.
        Map<String, Long> packUpMap = new HashMap<>();
        //切包项目编码不能重复
        Set<String> itemCodeSet = new HashSet<>();
        // For non-BG bills the taken set starts with the item codes the detail service returns for
        // the parent id and this bill's id. BG bills start empty and avoid only the codes present
        // in the request itself.
        if (!isBG) {
            List<String> list = detailService.queryItemCodeList(entity.getChangeId(), entity.getId());
            itemCodeSet = new HashSet<>(list);
        }

        for (BudgetProjectDetailChangeEntity t : detailList) {
            String code = t.getCode();
            if (t.getPackUpId() != null) {
                packUpMap.put(code, t.getPackUpId());
            }
            // An item code has to begin with its row's code; one that does not is cleared so a new
            // one is generated below. E.g. code A1 with item code B102 loses it, while A102 is
            // kept and reserved in the set before any code is generated.
            if (StringUtils.isNotBlank(t.getItemCode()) && StringUtils.isNotBlank(code) && !t.getItemCode().startsWith(code)) {
                t.setItemCode(null);
            } else if (StringUtils.isNotBlank(t.getItemCode())) {
                itemCodeSet.add(t.getItemCode());
            }
        }

        Set<String> engineeringPackNum = new HashSet<>();
        Set<String> materialPackNum = new HashSet<>();

        // Holds the sequence of the last row that was not "del", so new DL rows are placed just
        // after their predecessor; the loop therefore has to run in list order.
        BigDecimal dlPreSeq = null;
        for (int i = 0; i < detailList.size(); i++) {
            BudgetProjectDetailChangeEntity detailEntity = detailList.get(i);
            // Rows with rowState "del" get no sequence. BG bills renumber every other row by its
            // index + 1, counting skipped rows (index 0 → 1, index 4 → 5). Other bills keep
            // existing sequences and give a row without one the previous sequence plus 0.001.
            if (!"del".equals(detailEntity.getRowState())) {
                if (isBG) {
                    detailEntity.setSequen(ComputeUtil.safeAdd(ComputeUtil.toBigDecimal(i), BigDecimal.ONE));
                } else if (detailEntity.getSequen() == null) {
                    detailEntity.setSequen(ComputeUtil.safeAdd(dlPreSeq, PER_SEQ));
                }
                dlPreSeq = detailEntity.getSequen();
            }
            // Rows being deleted or marked as removals keep their packing fields as sent and add
            // nothing to the package counts; they were still given a sequence above.
            if ("del".equals(detailEntity.getRowState()) || "2".equals(detailEntity.getChangeType())) {
                continue;
            }
            String code = detailEntity.getCode();
            // A non-blank code marks the row as packed up and gives it the shared pack-up id for
            // that code, creating one with IdWorker when no earlier row had it. A blank code
            // clears code, flag and id, so the item code generated below has no prefix.
            if (StringUtils.isNotBlank(code)) {
                detailEntity.setPackUpFlag(1);
                Long packUpId = packUpMap.get(code);
                if (packUpId == null) {
                    packUpId = IdWorker.getId();
                    packUpMap.put(code, packUpId);
                }
                detailEntity.setPackUpId(packUpId);
            } else {
                detailEntity.setPackUpFlag(0);
                detailEntity.setPackUpId(null);
                detailEntity.setCode(null);
                code = null;
            }
            // Builds the lowest free suffix from 02 upward after the row's code; e.g. with code A1
            // and A102 and A103 already taken the row gets A104, and a row without code gets 02,
            // 03 and so on. The new code joins the set so later rows in this save skip it.
            if (StringUtils.isBlank(detailEntity.getItemCode())) {
                int number = 2; // 初始序号
                String itemCode = Optional.ofNullable(code).orElse("") + String.format("%02d", number);
                // 循环检查并生成新编码
                while (itemCodeSet.contains(itemCode)) {
                    number++;
                    itemCode = Optional.ofNullable(code).orElse("") + String.format("%02d", number);
                    if (!itemCodeSet.contains(itemCode)) {
                        break;
                    }
                }
                detailEntity.setItemCode(itemCode);
                itemCodeSet.add(itemCode);
            }

            // A material pack puts the row on a material list, keeping its list id or creating
            // one. Without a pack the flag and id are cleared. The pack code goes into a set so
            // each distinct code is counted once.
            if (detailEntity.getMaterialPackId() != null) {
                materialPackNum.add(detailEntity.getMaterialPackCode());
                detailEntity.setMaterialListFlag(1);
                if (detailEntity.getMaterialListId() == null) {
                    detailEntity.setMaterialListId(IdWorker.getId());
                }
            } else {
                detailEntity.setMaterialListFlag(0);
                detailEntity.setMaterialListId(null);
            }

            // Same rule for engineering packs: the row keeps or receives an engineering list id
            // only while it has an engineering pack, and its pack code joins the distinct
            // engineering set.
            if (detailEntity.getEngineeringPackId() != null) {
                engineeringPackNum.add(detailEntity.getEngineeringPackCode());
                detailEntity.setEngineeringListFlag(1);
                if (detailEntity.getEngineeringListId() == null) {
                    detailEntity.setEngineeringListId(IdWorker.getId());
                }
            } else {
                detailEntity.setEngineeringListFlag(0);
                detailEntity.setEngineeringListId(null);
            }
        }

        // Header counts are the numbers of distinct pack codes over kept rows; e.g. material codes
        // X, X, Y give 2. A row with a pack id but a null code adds one null entry, which the set
        // counts once.
        entity.setEngineeringPackNum(engineeringPackNum.size());
        entity.setMaterialPackNum(materialPackNum.size());

        // Header and rows are saved in one call. The parent update and the returned detail below
        // read entity.getId(), so for a new bill they depend on this save filling in the id.
        service.saveOrUpdate(entity, false);

        // The parent is pointed at this bill's id and number and marked as changing; delete later
        // undoes or repoints exactly these three fields.
        LambdaUpdateWrapper<BudgetProjectEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BaseEntity::getId, entity.getChangeId());
        wrapper.set(BudgetProjectEntity::getChangeId, entity.getId());
        wrapper.set(BudgetProjectEntity::getChangeCode, entity.getBillCode());
        wrapper.set(BudgetProjectEntity::getChangeStatus, BudgetProjectVO.CHANGE_STATE_CHANGING);
        budgetProjectService.update(wrapper);

        BudgetProjectChangeVO vo = BeanMapper.map(entity, BudgetProjectChangeVO.class);
        // The response is read back through queryDetail, so the client receives the rows as stored
        // and in sequence order, not as it sent them.
        return CommonResponse.success("保存或修改单据成功！", queryDetail(vo.getId()).getData());
    }

    /**
     * 根据id查询表头和子表详情
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<BudgetProjectChangeVO> queryDetail(@RequestParam Long id) {

        // Rows are ordered by sequence ascending with rows lacking one at the end; e.g. 1, 1.001,
        // 2, null. The list is sorted in place on the VO before it is returned.
        BudgetProjectChangeEntity entity = service.selectById(id);
        BudgetProjectChangeVO vo = BeanMapper.map(entity, BudgetProjectChangeVO.class);
        vo.getBudgetProjectDetailList().sort(Comparator.comparing(BudgetProjectDetailChangeVO::getSequen, Comparator.nullsLast(BigDecimal::compareTo)));
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 根据id查询切包树
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryPackageTree", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<List<BudgetProjectDetailPackageVO>> queryPackageTree(@RequestParam Long id) {

        // The bill's package nodes come back from the detail service as a flat list, and the
        // result of ZDSTreeNodeBUtil.buildTree on that list is returned unchanged.
        List<BudgetProjectDetailPackageVO> packageTreeList = detailChangeService.queryPackageTree(id);
        List<BudgetProjectDetailPackageVO> budgetProjectDetailPackageVOS = ZDSTreeNodeBUtil.buildTree(packageTreeList);
        return CommonResponse.success("查询详情数据成功！", budgetProjectDetailPackageVOS);
    }

    /**
     * 查询子表明细列表
     */
    @RequestMapping(value = "/queryDetailList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<List<BudgetProjectDetailChangeVO>> queryDetailList(@RequestBody BudgetProjectDetailPackageVO packageVO) {
        // When the request carries no budgetId the filter uses the fixed id 1 instead.
        Long budgetId = packageVO.getBudgetId();
        if (budgetId == null) {
            budgetId = 1L;
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getFuzzyFields();
        Map<String, Parameter> params = queryParam.getParams();
        params.put("budgetId", new Parameter("eq", budgetId));
        // Removal rows (changeType "2") are always left out, so this list shows only rows the bill
        // keeps or adds.
        params.put("changeType", new Parameter("ne", "2"));
        queryParam.setSearchText(packageVO.getSearchText());
        Long bigPackId = packageVO.getBigPackId();
        if (bigPackId != null) {
            params.put("bigPackId", new Parameter("eq", bigPackId));
        }

        // packageFlag "material" limits the list to material-list rows and any other non-blank
        // flag to engineering-list rows. The code filter follows the same choice, so a code sent
        // with a blank flag filters on engineeringPackCode; e.g. flag blank and code P1 gives
        // engineeringPackCode = P1.
        String packageFlag = packageVO.getPackageFlag();
        if (StringUtils.isNotBlank(packageFlag)) {
            if ("material".equals(packageFlag)) {
                params.put("materialListFlag", new Parameter("eq", 1));
            } else {
                params.put("engineeringListFlag", new Parameter("eq", 1));
            }
        }
        String code = packageVO.getCode();
        if (StringUtils.isNotBlank(code)) {
            if ("material".equals(packageFlag)) {
                params.put("materialPackCode", new Parameter("eq", code));
            } else {
                params.put("engineeringPackCode", new Parameter("eq", code));
            }
        }

        // Sorted by sequence with nulls last, the same order queryDetail uses, before mapping to
        // VOs.
        List<BudgetProjectDetailChangeEntity> budgetProjectDetailEntities = detailChangeService.queryList(queryParam);
        budgetProjectDetailEntities.sort(Comparator.comparing(BudgetProjectDetailChangeEntity::getSequen, Comparator.nullsLast(BigDecimal::compareTo)));
        return CommonResponse.success("查询列表数据成功！", BeanMapper.mapList(budgetProjectDetailEntities, BudgetProjectDetailChangeVO.class));
    }

    /**
     * 根据切包清单生成变更单据
     */
    @RequestMapping(value = "/addByBudgetId", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<BudgetProjectChangeVO> addByBudgetId(@RequestBody PackageQueryVO packageQueryVO) {

        // The new bill is built entirely by the service from the package query; the controller
        // only wraps its VO in a success response.
        BudgetProjectChangeVO vo = service.addByBudgetId(packageQueryVO);
        return CommonResponse.success("新增转换数据成功！", vo);
    }


    /**
     * 删除单据
     *
     * @param vos
     * @return
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BudgetProjectChangeVO> vos) {

        // The parent link is recomputed from the first bill in the list and its stored entity; the
        // ids of every listed bill are then removed together.
        BudgetProjectChangeVO changeVo = vos.get(0);

        BudgetProjectChangeEntity entity = service.getById(changeVo.getId());
        Long id = entity.getChangeId();

        // Looks for another open bill on the same parent, meaning not committed or passed, newest
        // first by creation time, to take over the parent's change link.
        LambdaQueryWrapper<BudgetProjectChangeEntity> changeQueryWrapper = new LambdaQueryWrapper<>();
        changeQueryWrapper.eq(BudgetProjectChangeEntity::getChangeId, entity.getChangeId());
        changeQueryWrapper.ne(BaseEntity::getId, entity.getId());
        changeQueryWrapper.notIn(BudgetProjectChangeEntity::getBillState,
                Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        changeQueryWrapper.orderByDesc(BudgetProjectChangeEntity::getCreateTime);

        List<BudgetProjectChangeEntity> list = service.list(changeQueryWrapper);

        LambdaUpdateWrapper<BudgetProjectEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BaseEntity::getId, id);
        // If such a bill exists the parent points at the newest one and stays changing; e.g.
        // deleting the later of two open drafts repoints the parent to the earlier draft.
        if (CollectionUtils.isNotEmpty(list)) {
            wrapper.set(BudgetProjectEntity::getChangeId, list.get(0).getId());
            wrapper.set(BudgetProjectEntity::getChangeCode, list.get(0).getBillCode());
            wrapper.set(BudgetProjectEntity::getChangeStatus, BudgetProjectVO.CHANGE_STATE_CHANGING);
        } else {
            // With no open bill left the link is cleared. The status becomes unchanged when no
            // record has the parent as originBudgetId, and changed when at least one does.
            LambdaQueryWrapper<BudgetProjectRecordEntity> recordEntityLambdaUpdateWrapper = new LambdaQueryWrapper<>();
            recordEntityLambdaUpdateWrapper.eq(BudgetProjectRecordEntity::getOriginBudgetId, id);
            int count = (int) recordService.count(recordEntityLambdaUpdateWrapper);

            wrapper.set(BudgetProjectEntity::getChangeId, null);
            wrapper.set(BudgetProjectEntity::getChangeCode, null);
            wrapper.set(BudgetProjectEntity::getChangeStatus, count == 0 ? BudgetProjectVO.CHANGE_STATE_UNCHANGED : BudgetProjectVO.CHANGE_STATE_CHANGED);
        }

        budgetProjectService.update(wrapper);

        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), false);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<BudgetProjectChangeVO>> queryList(@RequestBody QueryParam param) {
        // Every list query is restricted to the current tenant before organisation filters are
        // added.
        param.getFuzzyFields();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Visible organisations are the children of the user's authorised org ids, taken from a
        // comma-separated string of longs, or the children of the current org when that string is
        // blank. A failed org call aborts through getRespData with the given message.
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Organisations of type 5 are treated as project departments and all others as ordinary
        // orgs. Only one filter is applied: ordinary org ids whenever there are any, otherwise
        // department ids, and no org filter when both lists are empty.
        orgVOList.stream().forEach(org -> {
            //组织类型为 5 的按项目部过滤
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<BudgetProjectChangeEntity> page = service.queryPage(param, false);
        // The entity page is rewrapped as a VO page carrying the same current page, size and
        // total.
        IPage<BudgetProjectChangeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetProjectChangeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the payload of a remote response. It throws a BusinessException only when isMustSuc
     * is set and the call failed, using errMsg or a default text when errMsg is blank; otherwise
     * the data is returned even from a failed call.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Four header fields are appended to whatever fuzzy fields the client sent, so the search
        // text is matched against bill code, project, parent org and employee names.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "projectName", "parentOrgName", "employeeName"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the export filters only by the children of the current org, ignoring
        // the user's authorised org ids and org types, and every returned id goes into one orgId
        // filter.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<BudgetProjectChangeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // The rows are handed to the export template under the key records, with translation
        // applied by exportWithTrans.
        ExcelExport.getInstance().exportWithTrans("BudgetProject-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/excelExportDetail", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExportDetail(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Removal rows are left out of the detail export, as they are in queryDetailList.
        param.getParams().put("changeType", new Parameter("ne","2"));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The request params have to contain budgetId; its value is turned into a string, parsed
        // as a Long and put back as an exact-match filter, e.g. "123" becomes eq 123.
        Parameter budgetIdval = param.getParams().get("budgetId");
        Long budgetId = Long.valueOf(budgetIdval.getValue().toString());
        param.getParams().put("budgetId", new Parameter("eq",budgetId));
        List<BudgetProjectDetailChangeEntity> list = detailChangeService.queryList(param);
        // Same sequence order with nulls last as the on-screen detail list.
        list.sort(Comparator.comparing(BudgetProjectDetailChangeEntity::getSequen, Comparator.nullsLast(BigDecimal::compareTo)));
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().exportWithTrans("budgetProjectDetail-export.xlsx", beans, response);
    }

    /**
     * 查询切包清单参照
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refBudgetProjectChangeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BudgetProjectChangeVO>> refBudgetProjectChangeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {

        // Reference lookups are paged by the request's page number and size and filtered only by
        // tenant plus the search text and search object, with no organisation restriction.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<BudgetProjectChangeEntity> page = service.queryPage(param, false);
        IPage<BudgetProjectChangeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetProjectChangeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    /**
     * Sends the bundled detail import template; initialize prepares the response before
     * templetdownload writes the file into it.
     */
    @RequestMapping("/download")
    @ResponseBody
    public void download(HttpServletRequest request, HttpServletResponse response) {
        //初始化响应response
        ImportTemplate.initialize(response);
        //下载模板（使用内部资源）
        ImportTemplate.templetdownload(request, "budgetProjectDetail-import.xlsx", "切包清单导入模板");
    }

    @RequestMapping(value = "/excelImport", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response, @RequestParam Long id) {
        // The request has to be multipart, otherwise this cast throws ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        //获取文件信息
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        //循环处理文件信息
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            //将非法字符替换成下划线
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            //获取文件扩展名
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }

        // Zero-based column positions of the template: code, name, feature and unit 0–3, big pack
        // name 4, purchase flag 5, material pack name and code 6–7, engineering pack name and code
        // 8–9, contract and checked quantities 10–11, item quantity 12.
        int codeIndex = 0;
        int nameIndex = 1;
        int featureIndex = 2;
        int unitIndex = 3;

        int contractNumIndex = 10;
        int checkEngineeringNumIndex = 11;

        int materialPriceIndex = 17;
        int fixPriceIndex = 18;

        int bigPackNameIndex = 4;
        int puchaseFlagIndex = 5;

        int materialPackNameIndex = 6;
        int materialPackCodeIndex = 7;
        int engineeringPackNameIndex = 8;
        int engineeringPackCodeIndex = 9;

        // Item code, name, feature and unit sit in columns 13–16, the material and fixed prices in
        // 17–18, and the upper material price, fixed price, price and money in 21–24.
        int itemCodeIndex = 13;
        int itemNameIndex = 14;
        int itemFeatureIndex = 15;
        int itemUnitIndex = 16;
        int itemNumIndex = 12;

        int upperMaterialPriceIndex = 21;
        int upperFixPriceIndex = 22;
        int upperPriceIndex = 23;
        int upperMoneyIndex = 24;


        // Each row is a list of cell strings read with get up to index 24, so every row has to
        // carry at least 25 cells. A null or empty result skips all matching and returns four
        // empty lists.
        List<List<String>> result = ExcelReader.readExcel(mf);
        List<BudgetProjectDetailChangeVO> successList = new ArrayList<>();
        List<BudgetProjectDetailChangeVO> errorList = new ArrayList<>();
        List<BudgetProjectDetailChangeVO> delList = new ArrayList<>();

        if (result != null && result.size() > 0) {
            // Lookup tables are built once per import: big packs by name, engineering sub-types by
            // trimmed long code, second-level material categories by code. Duplicate keys keep the
            // first entry, and a failed call leaves its table empty, so every row that needs it
            // fails to match.
            Map<String, DefdocDetailVO> bigPakgMap = new HashMap<>();
            CommonResponse<List<DefdocDetailVO>> resp = defdocApi.getDefDocByDefCode("professional-package");
            if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
                bigPakgMap = resp.getData().stream().collect(Collectors.toMap(DefdocDetailVO::getName, v -> v, (p1, p2) -> p1));
            }

            Map<String, SubTypeVO> subTypeCodeMap = new HashMap<>();
            CommonResponse<List<SubTypeVO>> subTypeList = subTypeApi.getSubTypeList();
            if (subTypeList.isSuccess() && subTypeList.getData() != null) {
                subTypeCodeMap = subTypeList.getData().stream().filter(t -> t.getLongCode() != null).collect(Collectors.toMap(t -> t.getLongCode().trim(), v -> v, (p1, p2) -> p1));
            }

            Map<String, MaterialCategoryVO> secondCategoryCodeMap = new HashMap<>();
            CommonResponse<List<MaterialCategoryVO>> secondCategoryList = materialCategoryApi.getMaterialSecondCategoryList();
            if (secondCategoryList.isSuccess() && secondCategoryList.getData() != null) {
                secondCategoryCodeMap = secondCategoryList.getData().stream().collect(Collectors.toMap(MaterialCategoryVO::getCode, v -> v, (p1, p2) -> p1));
            }
            //切包清单单据
            BudgetProjectChangeEntity changeEntity = service.getById(id);
            String optType = changeEntity.getOptType();

            // The bill's stored rows, removals included, are sorted by sequence and indexed by
            // item code and by code, with later duplicates winning, while packUpMap keeps each
            // code's pack-up id. Stored rows still left in itemCodeOldDataMap after matching are
            // returned as removals.
            LambdaQueryWrapper<BudgetProjectDetailChangeEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(BudgetProjectDetailChangeEntity::getBudgetId, id);
            List<BudgetProjectDetailChangeEntity> oldListen = detailChangeService.list(wrapper);
            List<BudgetProjectDetailChangeVO> oldList = BeanMapper.mapList(oldListen, BudgetProjectDetailChangeVO.class);
            oldList.sort(Comparator.comparing(BudgetProjectDetailChangeVO::getSequen, Comparator.nullsLast(BigDecimal::compareTo)));

            Map<String, BudgetProjectDetailChangeVO> codeMap = new HashMap<>();
            Map<String, BudgetProjectDetailChangeVO> itemCodeOldDataMap = new HashMap<>();
            Map<String, Long> packUpMap = new HashMap<>();
            for (BudgetProjectDetailChangeVO detailChangeVO : oldList) {
                itemCodeOldDataMap.put(detailChangeVO.getItemCode(), detailChangeVO);
                codeMap.put(detailChangeVO.getCode(), detailChangeVO);

                String code = detailChangeVO.getCode();
                if (detailChangeVO.getPackUpId() != null) {
                    packUpMap.put(code, detailChangeVO.getPackUpId());
                }
            }
            // preSeq starts at the first sorted stored row, the smallest sequence, and moves
            // forward with each successful row, so unmatched rows are slotted after the row read
            // before them.
            BigDecimal preSeq = null;
            if (CollectionUtils.isNotEmpty(oldList)) {
                preSeq = oldList.get(0).getSequen();
            }
            // For BG bills every column may change; rows are paired with stored rows only by item
            // code, and unmatched stored rows become removals.
            if ("BG".equals(optType)) {
                for (int i = 0; i < result.size(); i++) {
                    List<String> datas = result.get(i);
                    StringBuilder errMsg = new StringBuilder();

                    BudgetProjectDetailChangeVO detailVO = new BudgetProjectDetailChangeVO();
                    if (StringUtils.isNotBlank(datas.get(codeIndex))) {
                        detailVO.setCode(datas.get(codeIndex).trim());
                    } else {
                        detailVO.setCode(null);
                    }

                    if (StringUtils.isNotBlank(datas.get(nameIndex))) {
                        detailVO.setName(datas.get(nameIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(featureIndex))) {
                        detailVO.setFeature(datas.get(featureIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(unitIndex))) {
                        detailVO.setUnit(datas.get(unitIndex).trim());
                    }

                    // Thousands separators are stripped before conversion and the value is passed
                    // through ComputeUtil.scale with 8; e.g. "1,234.5" is read as 1234.5. A blank
                    // cell leaves the field null.
                    if (StringUtils.isNotBlank(datas.get(contractNumIndex)) && StringUtils.isNotBlank(datas.get(contractNumIndex).trim())) {
                        detailVO.setContractNum(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(contractNumIndex).replace(",", "")), 8));
                    }
                    if (StringUtils.isNotBlank(datas.get(checkEngineeringNumIndex)) && StringUtils.isNotBlank(datas.get(checkEngineeringNumIndex).trim())) {
                        detailVO.setCheckEngineeringNum(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(checkEngineeringNumIndex).replace(",", "")), 8));
                    }

                    if (StringUtils.isNotBlank(datas.get(materialPriceIndex)) && StringUtils.isNotBlank(datas.get(materialPriceIndex).trim())) {
                        detailVO.setMaterialPrice(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(materialPriceIndex).replace(",", "")), 8));
                    }
                    if (StringUtils.isNotBlank(datas.get(fixPriceIndex)) && StringUtils.isNotBlank(datas.get(fixPriceIndex).trim())) {
                        detailVO.setFixPrice(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(fixPriceIndex).replace(",", "")), 8));
                    }

                    // Price is material price plus fixed price, and money is price times contract
                    // quantity passed through scaleTwo; e.g. 10 + 5 gives 15 and 15 × 3 gives 45.
                    detailVO.setPrice(ComputeUtil.safeAdd(detailVO.getMaterialPrice(), detailVO.getFixPrice()));
                    detailVO.setMoney(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(detailVO.getPrice(), detailVO.getContractNum())));

                    // A big pack name is required and has to match the professional-package
                    // dictionary by exact name; a match copies its attribute code, id and code
                    // onto the row.
                    if (StringUtils.isNotBlank(datas.get(bigPackNameIndex))) {
                        detailVO.setBigPackName(datas.get(bigPackNameIndex).trim());
                        DefdocDetailVO defdocDetailVO = bigPakgMap.get(detailVO.getBigPackName());
                        if (defdocDetailVO == null) {
                            errMsg.append("`大包名称未匹配`");
                        } else {
                            detailVO.setBigPackSid(defdocDetailVO.getAttrCode());
                            detailVO.setBigPackId(defdocDetailVO.getId());
                            detailVO.setBigPackCode(defdocDetailVO.getCode());
                        }
                    } else {
                        errMsg.append("`大包名称不能为空`");
                    }

                    // Values that appear inside the text "是,否" are converted to Y when they equal
                    // 是 and to N otherwise; anything else is stored as written. A blank flag is an
                    // error.
                    if (StringUtils.isNotBlank(datas.get(puchaseFlagIndex))) {
                        detailVO.setPuchaseFlag(datas.get(puchaseFlagIndex));
                        if ("是,否".contains(detailVO.getPuchaseFlag())) {
                            detailVO.setPuchaseFlag("是".equals(detailVO.getPuchaseFlag()) ? "Y" : "N");
                        }
                    } else {
                        errMsg.append("`是否公司采购不能为空`");
                    }

                    // A pack code containing a dash is looked up by the part before the first
                    // dash, e.g. C01-2 looks up C01, while the full code is stored on the row; a
                    // match copies source id, id and name.
                    if (StringUtils.isNotBlank(datas.get(materialPackCodeIndex))) {
                        String materialPackCode = datas.get(materialPackCodeIndex).trim();
                        detailVO.setMaterialPackCode(materialPackCode);
                        MaterialCategoryVO materialCategoryVO = null;
                        if (materialPackCode.contains("-")) {
                            materialCategoryVO = secondCategoryCodeMap.get(materialPackCode.split("-")[0]);
                        } else {
                            materialCategoryVO = secondCategoryCodeMap.get(materialPackCode);
                        }
                        if (materialCategoryVO == null) {
                            errMsg.append("`材料包代码未匹配`");
                        } else {
                            detailVO.setMaterialPackSid(materialCategoryVO.getSourceId());
                            detailVO.setMaterialPackId(materialCategoryVO.getId());
                            detailVO.setMaterialPackName(materialCategoryVO.getName());
                        }
                    }

                    if (StringUtils.isNotBlank(datas.get(engineeringPackCodeIndex))) {
                        String materialPackCode = datas.get(engineeringPackCodeIndex).trim();
                        detailVO.setEngineeringPackCode(materialPackCode);
                        SubTypeVO subTypeVO = null;
                        if (materialPackCode.contains("-")) {
                            subTypeVO = subTypeCodeMap.get(materialPackCode.split("-")[0]);
                        } else {
                            subTypeVO = subTypeCodeMap.get(detailVO.getEngineeringPackCode());
                        }

                        if (subTypeVO == null) {
                            errMsg.append("`工程包代码未匹配`");
                        } else {
                            detailVO.setEngineeringPackSid(subTypeVO.getSourceId());
                            detailVO.setEngineeringPackId(subTypeVO.getId());
                            detailVO.setEngineeringPackName(subTypeVO.getName());
                        }
                    } else {
                        // A row needs at least one of the material and engineering pack codes;
                        // having only one of them is accepted.
                        if (StringUtils.isBlank(detailVO.getMaterialPackCode())) {
                            errMsg.append("`材料包代码和工程包代码不能同时为空`");
                        }
                    }

                    if (StringUtils.isNotBlank(datas.get(itemCodeIndex))) {
                        if (StringUtils.isNotBlank(detailVO.getCode())) {
                            String itemCode = datas.get(itemCodeIndex).trim();
                            if (StringUtils.isNotBlank(itemCode) && !itemCode.startsWith(detailVO.getCode())) {
                                detailVO.setItemCode(null);
                            }
                        }
                    }
                    // The item code is taken only when the row has no code or the item code starts
                    // with the code; e.g. code A1 with item code A105 keeps A105, while B105
                    // leaves the row without one, so it is treated as new.
                    if (StringUtils.isNotBlank(datas.get(itemCodeIndex)) && (StringUtils.isBlank(detailVO.getCode()) || datas.get(itemCodeIndex).trim().startsWith(detailVO.getCode()))) {
                        detailVO.setItemCode(datas.get(itemCodeIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(itemNameIndex))) {
                        detailVO.setItemName(datas.get(itemNameIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(itemFeatureIndex))) {
                        detailVO.setItemFeature(datas.get(itemFeatureIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(itemUnitIndex))) {
                        detailVO.setItemUnit(datas.get(itemUnitIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(itemNumIndex))) {
                        detailVO.setItemNum(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(itemNumIndex).replace(",", "")), 8));
                    }

                    if (StringUtils.isNotBlank(datas.get(upperMaterialPriceIndex))) {
                        detailVO.setUpperMaterialPrice(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(upperMaterialPriceIndex).replace(",", "")), 8));
                    }
                    if (StringUtils.isNotBlank(datas.get(upperFixPriceIndex))) {
                        detailVO.setUpperFixPrice(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(upperFixPriceIndex).replace(",", "")), 8));
                    }

                    detailVO.setUpperPrice(ComputeUtil.safeAdd(detailVO.getUpperMaterialPrice(), detailVO.getUpperFixPrice()));
                    // Upper money multiplies the upper price by the item quantity, or by the
                    // checked quantity when the item quantity is blank; e.g. upper price 8, item
                    // quantity blank and checked quantity 4 give 32.
                    detailVO.setUpperMoney(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(detailVO.getUpperPrice(), Optional.ofNullable(detailVO.getItemNum()).orElse(detailVO.getCheckEngineeringNum()))));
                    // A row with any error text goes to errorList without matching. A stored row
                    // whose item code appears only on an erroring row therefore stays in the map
                    // and is returned as a removal.
                    if (StringUtils.isNotBlank(errMsg)) {
                        detailVO.setErrorMessage(errMsg.toString());
                        errorList.add(detailVO);
                    } else {
                        String itemCode = detailVO.getItemCode();
                        // A match keeps the stored row's identity, audit fields, change link,
                        // sequence, change type and list ids, while the sheet supplies everything
                        // else. The pack-up id comes from the code's stored pack-up, so a code not
                        // on any stored row gets null.
                        if (StringUtils.isNotBlank(itemCode) && itemCodeOldDataMap.containsKey(itemCode)) {
                            BudgetProjectDetailChangeVO oldDetailChangeVO = itemCodeOldDataMap.get(itemCode);
                            detailVO.setId(oldDetailChangeVO.getId());
                            detailVO.setBudgetId(oldDetailChangeVO.getBudgetId());
                            detailVO.setVersion(oldDetailChangeVO.getVersion());
                            detailVO.setTenantId(oldDetailChangeVO.getTenantId());
                            detailVO.setCreateUserCode(oldDetailChangeVO.getCreateUserCode());
                            detailVO.setCreateTime(oldDetailChangeVO.getCreateTime());
                            detailVO.setUpdateUserCode(oldDetailChangeVO.getUpdateUserCode());
                            detailVO.setUpdateTime(oldDetailChangeVO.getUpdateTime());

                            detailVO.setPackUpId(packUpMap.get(detailVO.getCode()));
                            detailVO.setPackUpFlag(oldDetailChangeVO.getPackUpFlag());

                            detailVO.setChangeId(oldDetailChangeVO.getChangeId());
                            detailVO.setChangeBid(oldDetailChangeVO.getChangeBid());
                            detailVO.setSequen(oldDetailChangeVO.getSequen());
                            detailVO.setChangeType(oldDetailChangeVO.getChangeType());
                            detailVO.setMaterialListId(oldDetailChangeVO.getMaterialListId());
                            detailVO.setEngineeringListId(oldDetailChangeVO.getEngineeringListId());

                            // Only rows carried over as "0" are compared with their stored
                            // version. The differences are attached, and the type becomes "3" when
                            // changeFlag reads "update" after compareObj ran; rows already "1" or
                            // "3" keep their type.
                            if ("0".equals(detailVO.getChangeType())) {
                                List<CompareDifferenceUtil.FieldDifference> fieldDifferences = CompareDifferenceUtil.compareObj(oldDetailChangeVO, detailVO);
                                if ("update".equals(detailVO.getChangeFlag())) {
                                    detailVO.setChangeType("3");
                                } else {
                                    detailVO.setChangeType("0");
                                }
                                detailVO.setFieldDifferences(fieldDifferences);
                            }

                            if (detailVO.getMaterialPackId() != null) {
                                detailVO.setMaterialListId(oldDetailChangeVO.getMaterialListId());
                            }

                            if (detailVO.getEngineeringPackId() != null) {
                                detailVO.setEngineeringListId(oldDetailChangeVO.getEngineeringListId());
                            }

                            if (detailVO.getMaterialPackId() != null) {
                                detailVO.setMaterialListId(oldDetailChangeVO.getMaterialListId());
                            }

                            // Removing the match lets each stored row be paired at most once; a
                            // second imported row with the same item code is treated as a new row.
                            itemCodeOldDataMap.remove(itemCode);

                        } else {
                            // Unmatched rows become additions with a fresh id and no item code, so
                            // saveOrUpdate generates one from the row's code when the bill is
                            // saved.
                            detailVO.setChangeType("1");
                            detailVO.setItemCode(null);
                            detailVO.setId(IdWorker.getId());
                        }

                        // Matched rows keep their stored sequence. New rows are numbered by file
                        // position + 1 when the bill has no stored rows; otherwise they go 0.001
                        // after the previous successful row, e.g. two new rows after a matched row
                        // at 5 get 5.001 and 5.002.
                        if (detailVO.getSequen() == null) {
                            if (CollectionUtils.isEmpty(oldList)) {
                                detailVO.setSequen(ComputeUtil.safeAdd(ComputeUtil.toBigDecimal(i), BigDecimal.ONE));
                            } else {
                                detailVO.setSequen(ComputeUtil.safeAdd(preSeq, PER_SEQ));
                            }
                        }
                        preSeq = detailVO.getSequen();
                        successList.add(detailVO);
                    }
                }
                // Stored rows that no valid imported row matched are returned as removals with
                // change type "2".
                if (MapUtils.isNotEmpty(itemCodeOldDataMap)) {
                    for (BudgetProjectDetailChangeVO detailChangeVO : itemCodeOldDataMap.values()) {
                        detailChangeVO.setChangeType("2");
                        delList.add(detailChangeVO);
                    }
                }
            } else {
                // For non-BG bills the sheet may change item-level and pack columns of existing
                // rows and add item rows only under codes the bill already has.
                for (int i = 0; i < result.size(); i++) {
                    List<String> datas = result.get(i);
                    StringBuilder errMsg = new StringBuilder();

                    BudgetProjectDetailChangeVO detailVO = new BudgetProjectDetailChangeVO();
                    if (StringUtils.isNotBlank(datas.get(codeIndex))) {
                        detailVO.setCode(datas.get(codeIndex).trim());
                    } else {
                        detailVO.setCode(null);
                    }

                    //二次点量不能增加新的项目编码
                    if (StringUtils.isNotBlank(detailVO.getCode()) && !codeMap.containsKey(detailVO.getCode())) {
                        errMsg.append("`不能增加新的上包清单项目编码`");
                    }

                    if (StringUtils.isNotBlank(datas.get(nameIndex))) {
                        detailVO.setName(datas.get(nameIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(featureIndex))) {
                        detailVO.setFeature(datas.get(featureIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(unitIndex))) {
                        detailVO.setUnit(datas.get(unitIndex).trim());
                    }

                    if (StringUtils.isNotBlank(datas.get(contractNumIndex)) && StringUtils.isNotBlank(datas.get(contractNumIndex).trim())) {
                        detailVO.setContractNum(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(contractNumIndex).replace(",", "")), 8));
                    }
                    if (StringUtils.isNotBlank(datas.get(checkEngineeringNumIndex)) && StringUtils.isNotBlank(datas.get(checkEngineeringNumIndex).trim())) {
                        detailVO.setCheckEngineeringNum(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(checkEngineeringNumIndex).replace(",", "")), 8));
                    }

                    if (StringUtils.isNotBlank(datas.get(materialPriceIndex)) && StringUtils.isNotBlank(datas.get(materialPriceIndex).trim())) {
                        detailVO.setMaterialPrice(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(materialPriceIndex).replace(",", "")), 8));
                    }
                    if (StringUtils.isNotBlank(datas.get(fixPriceIndex)) && StringUtils.isNotBlank(datas.get(fixPriceIndex).trim())) {
                        detailVO.setFixPrice(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(fixPriceIndex).replace(",", "")), 8));
                    }

                    detailVO.setPrice(ComputeUtil.safeAdd(detailVO.getMaterialPrice(), detailVO.getFixPrice()));
                    detailVO.setMoney(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(detailVO.getPrice(), detailVO.getContractNum())));

                    if (StringUtils.isNotBlank(datas.get(bigPackNameIndex))) {
                        detailVO.setBigPackName(datas.get(bigPackNameIndex).trim());
                        DefdocDetailVO defdocDetailVO = bigPakgMap.get(detailVO.getBigPackName());
                        if (defdocDetailVO == null) {
                            errMsg.append("`大包名称未匹配`");
                        } else {
                            detailVO.setBigPackSid(defdocDetailVO.getAttrCode());
                            detailVO.setBigPackId(defdocDetailVO.getId());
                            detailVO.setBigPackCode(defdocDetailVO.getCode());
                        }
                    } else {
                        errMsg.append("`大包名称不能为空`");
                    }

                    // Here the purchase flag is stored exactly as written, without the Y/N
                    // conversion applied in the BG branch.
                    if (StringUtils.isNotBlank(datas.get(puchaseFlagIndex))) {
                        detailVO.setPuchaseFlag(datas.get(puchaseFlagIndex));
                    } else {
                        errMsg.append("`是否公司采购不能为空`");
                    }

                    if (StringUtils.isNotBlank(datas.get(materialPackCodeIndex))) {
                        String materialPackCode = datas.get(materialPackCodeIndex).trim();
                        detailVO.setMaterialPackCode(materialPackCode);
                        MaterialCategoryVO materialCategoryVO = null;
                        if (materialPackCode.contains("-")) {
                            materialCategoryVO = secondCategoryCodeMap.get(materialPackCode.split("-")[0]);
                        } else {
                            materialCategoryVO = secondCategoryCodeMap.get(materialPackCode);
                        }
                        if (materialCategoryVO == null) {
                            errMsg.append("`材料包代码未匹配`");
                        } else {
                            detailVO.setMaterialPackSid(materialCategoryVO.getSourceId());
                            detailVO.setMaterialPackId(materialCategoryVO.getId());
                            detailVO.setMaterialPackName(materialCategoryVO.getName());
                        }
                    }
                    if (StringUtils.isNotBlank(datas.get(engineeringPackCodeIndex))) {
                        String materialPackCode = datas.get(engineeringPackCodeIndex).trim();
                        detailVO.setEngineeringPackCode(materialPackCode);
                        SubTypeVO subTypeVO = null;
                        if (materialPackCode.contains("-")) {
                            subTypeVO = subTypeCodeMap.get(materialPackCode.split("-")[0]);
                        } else {
                            subTypeVO = subTypeCodeMap.get(detailVO.getEngineeringPackCode());
                        }

                        if (subTypeVO == null) {
                            errMsg.append("`工程包代码未匹配`");
                        } else {
                            detailVO.setEngineeringPackSid(subTypeVO.getSourceId());
                            detailVO.setEngineeringPackId(subTypeVO.getId());
                            detailVO.setEngineeringPackName(subTypeVO.getName());
                        }
                    } else {
                        if (StringUtils.isBlank(detailVO.getMaterialPackCode())) {
                            errMsg.append("`材料包代码和工程包代码不能同时为空`");
                        }
                    }

                    // Item codes are taken as written, with no check that they start with the
                    // row's code.
                    if (StringUtils.isNotBlank(datas.get(itemCodeIndex))) {
                        detailVO.setItemCode(datas.get(itemCodeIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(itemNameIndex))) {
                        detailVO.setItemName(datas.get(itemNameIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(itemFeatureIndex))) {
                        detailVO.setItemFeature(datas.get(itemFeatureIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(itemUnitIndex))) {
                        detailVO.setItemUnit(datas.get(itemUnitIndex).trim());
                    }
                    if (StringUtils.isNotBlank(datas.get(itemNumIndex))) {
                        detailVO.setItemNum(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(itemNumIndex).replace(",", "")), 8));
                    }

                    if (StringUtils.isNotBlank(datas.get(upperMaterialPriceIndex))) {
                        detailVO.setUpperMaterialPrice(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(upperMaterialPriceIndex).replace(",", "")), 8));
                    }

                    if (StringUtils.isNotBlank(datas.get(upperFixPriceIndex))) {
                        detailVO.setUpperFixPrice(ComputeUtil.scale(ComputeUtil.toBigDecimal(datas.get(upperFixPriceIndex).replace(",", "")), 8));
                    }

                    detailVO.setUpperPrice(ComputeUtil.safeAdd(detailVO.getUpperMaterialPrice(), detailVO.getUpperFixPrice()));
                    detailVO.setUpperMoney(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(detailVO.getUpperPrice(), Optional.ofNullable(detailVO.getItemNum()).orElse(detailVO.getCheckEngineeringNum()))));

                    if (StringUtils.isNotBlank(errMsg)) {
                        detailVO.setErrorMessage(errMsg.toString());
                        errorList.add(detailVO);
                    } else {
                        String itemCode = detailVO.getItemCode();
                        // A match restores the stored code, name, feature, unit, contract and
                        // checked quantities, prices, money, pack-up fields, identity, audit
                        // fields, change link, type, sequence and list ids. Only the sheet's item
                        // columns, pack codes, big pack, purchase flag and upper values survive.
                        if (StringUtils.isNotBlank(itemCode) && itemCodeOldDataMap.containsKey(itemCode)) {
                            //覆盖不允许改变的属性
                            BudgetProjectDetailChangeVO oldDetailChangeVO = itemCodeOldDataMap.get(itemCode);

                            detailVO.setCode(oldDetailChangeVO.getCode());
                            detailVO.setName(oldDetailChangeVO.getName());
                            detailVO.setFeature(oldDetailChangeVO.getFeature());
                            detailVO.setUnit(oldDetailChangeVO.getUnit());

                            detailVO.setContractNum(oldDetailChangeVO.getContractNum());
                            detailVO.setCheckEngineeringNum(oldDetailChangeVO.getCheckEngineeringNum());

                            detailVO.setMaterialPrice(oldDetailChangeVO.getMaterialPrice());
                            detailVO.setFixPrice(oldDetailChangeVO.getFixPrice());
                            detailVO.setPrice(oldDetailChangeVO.getPrice());
                            detailVO.setMoney(oldDetailChangeVO.getMoney());
                            detailVO.setPackUpId(oldDetailChangeVO.getPackUpId());
                            detailVO.setPackUpFlag(oldDetailChangeVO.getPackUpFlag());

                            detailVO.setId(oldDetailChangeVO.getId());
                            detailVO.setBudgetId(oldDetailChangeVO.getBudgetId());
                            detailVO.setVersion(oldDetailChangeVO.getVersion());
                            detailVO.setTenantId(oldDetailChangeVO.getTenantId());
                            detailVO.setCreateUserCode(oldDetailChangeVO.getCreateUserCode());
                            detailVO.setCreateTime(oldDetailChangeVO.getCreateTime());
                            detailVO.setUpdateUserCode(oldDetailChangeVO.getUpdateUserCode());
                            detailVO.setUpdateTime(oldDetailChangeVO.getUpdateTime());


                            detailVO.setChangeId(oldDetailChangeVO.getChangeId());
                            detailVO.setChangeBid(oldDetailChangeVO.getChangeBid());
                            detailVO.setChangeType(oldDetailChangeVO.getChangeType());
                            detailVO.setSequen(oldDetailChangeVO.getSequen());
                            detailVO.setMaterialListId(oldDetailChangeVO.getMaterialListId());
                            detailVO.setEngineeringListId(oldDetailChangeVO.getEngineeringListId());

                            if (detailVO.getMaterialPackId() != null) {
                                detailVO.setMaterialListId(oldDetailChangeVO.getMaterialListId());
                            }

                            if (detailVO.getEngineeringPackId() != null) {
                                detailVO.setEngineeringListId(oldDetailChangeVO.getEngineeringListId());
                            }

                            if (detailVO.getMaterialPackId() != null) {
                                detailVO.setMaterialListId(oldDetailChangeVO.getMaterialListId());
                            }

                            // The same rule as the BG branch: only rows of type "0" are compared,
                            // the differences are attached first, and the type then becomes "3"
                            // when changeFlag reads "update", otherwise stays "0".
                            if ("0".equals(detailVO.getChangeType())) {
                                List<CompareDifferenceUtil.FieldDifference> fieldDifferences = CompareDifferenceUtil.compareObj(oldDetailChangeVO, detailVO);
                                detailVO.setFieldDifferences(fieldDifferences);
                                if ("update".equals(detailVO.getChangeFlag())) {
                                    detailVO.setChangeType("3");
                                } else {
                                    detailVO.setChangeType("0");
                                }
                            }

                            itemCodeOldDataMap.remove(itemCode);
                        } else {
                            // An unmatched row is an addition. If its code exists on a stored row,
                            // name, feature, unit and pack-up fields are copied from that row, so
                            // the new item sits under the existing upper-level entry.
                            detailVO.setChangeType("1");
                            if (StringUtils.isNotBlank(detailVO.getCode()) && codeMap.containsKey(detailVO.getCode())) {
                                BudgetProjectDetailChangeVO detailChangeVO = codeMap.get(detailVO.getCode());
                                detailVO.setName(detailChangeVO.getName());
                                detailVO.setFeature(detailChangeVO.getFeature());
                                detailVO.setUnit(detailChangeVO.getUnit());
                                detailVO.setPackUpId(detailChangeVO.getPackUpId());
                                detailVO.setPackUpFlag(detailChangeVO.getPackUpFlag());
                            }
                            detailVO.setItemCode(null);
                            detailVO.setId(IdWorker.getId());
                        }

                        // New rows follow the previous row by 0.001, e.g. 2 then 2.001; matched
                        // rows keep their stored sequence and reset preSeq to it.
                        if (detailVO.getSequen() == null) {
                            detailVO.setSequen(ComputeUtil.safeAdd(preSeq, PER_SEQ));
                        }
                        preSeq = detailVO.getSequen();
                        // A new row without a code becomes an error only here, after it has
                        // already moved preSeq forward; e.g. with the previous row at 2 it takes
                        // 2.001 and the next successful new row gets 2.002.
                        if ("1".equals(detailVO.getChangeType()) && StringUtils.isBlank(detailVO.getCode())) {
                            detailVO.setErrorMessage("`上包清单编码不能为空`");
                            errorList.add(detailVO);
                        } else {
                            successList.add(detailVO);
                        }
                    }
                }
                // Unmatched stored rows are returned as removals but, unlike the BG branch, keep
                // their stored change type.
                if (MapUtils.isNotEmpty(itemCodeOldDataMap)) {
                    for (BudgetProjectDetailChangeVO detailChangeVO : itemCodeOldDataMap.values()) {
                        delList.add(detailChangeVO);
                    }
                }
            }
        }

        // allList merges additions, updates and removals in sequence order with nulls last for
        // display. The method only reads the bill and its rows and never writes to the database.
        List<BudgetProjectDetailChangeVO> allList = Stream.concat(successList.stream(), delList.stream()).collect(Collectors.toList());

        allList.sort(Comparator.comparing(BudgetProjectDetailChangeVO::getSequen, Comparator.nullsLast(BigDecimal::compareTo)));

        JSONObject json = new JSONObject();
        json.put("successList", successList);
        json.put("errorList", errorList);
        json.put("delList", delList);
        json.put("allList", allList);

        return CommonResponse.success(json);
    }


    @ApiOperation(value = "ai物料识别")
    @RequestMapping(value = "/materialConjecture", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<String> materialConjecture(@RequestParam Long id, HttpServletRequest request) {
        // The lock key is per bill. While a run holds it, a repeated call returns a success
        // message and starts nothing.
        String lockKey = "AiMaterialKey_" + id;
        boolean locked = redissonLocker.isLocked(lockKey);
        if (locked) {
            return CommonResponse.success("正在识别中，请稍后...");
        }

        //查询切包清单表身信息
        BudgetProjectChangeEntity entity = service.selectById(id);
        List<BudgetProjectDetailChangeEntity> budgetProjectDetailList = entity.getBudgetProjectDetailList();
        // DL bills send item features and other bills send features. Only rows that have a
        // material pack, a non-blank text of that kind and a change type other than "2" are sent,
        // and an empty selection returns an error.
        Boolean isDL = "DL".equals(entity.getOptType());
        if (isDL) {
            budgetProjectDetailList = budgetProjectDetailList.stream().filter(t -> t.getMaterialPackId() != null && StringUtils.isNotBlank(t.getItemFeature()) && !"2".equals(t.getChangeType())).collect(Collectors.toList());
        } else {
            budgetProjectDetailList = budgetProjectDetailList.stream().filter(t -> t.getMaterialPackId() != null && StringUtils.isNotBlank(t.getFeature()) && !"2".equals(t.getChangeType())).collect(Collectors.toList());
        }
        if (CollectionUtils.isEmpty(budgetProjectDetailList)) {
            return CommonResponse.error("没有需要识别的物料！");
        }

        // One UUID tags every request of this run and is stored on the header as identificationId.
        // The same text fills both the material name and the specification of each request.
        String uuid = UUID.randomUUID().toString();
        List<MaterialConjectureVO> materialConjectureVOS = new ArrayList<>();
        MaterialConjectureVO materialConjectureVO = null;
        for (BudgetProjectDetailChangeEntity projectDetailEntity : budgetProjectDetailList) {
            materialConjectureVO = new MaterialConjectureVO();
            if (isDL) {
                materialConjectureVO.setSourceMaterialName(projectDetailEntity.getItemFeature());
                materialConjectureVO.setSourceMaterialSpec(projectDetailEntity.getItemFeature());
            } else {
                materialConjectureVO.setSourceMaterialName(projectDetailEntity.getFeature());
                materialConjectureVO.setSourceMaterialSpec(projectDetailEntity.getFeature());
            }
            materialConjectureVO.setIdentificationId(uuid);
            materialConjectureVO.setMateType("4");
            materialConjectureVO.setIdentificationDate(new Date());
            materialConjectureVO.setBudgetDetailId(projectDetailEntity.getId());
            materialConjectureVO.setBillId(id);
            materialConjectureVO.setBillCode(entity.getBillCode());
            materialConjectureVOS.add(materialConjectureVO);
        }


        try {
            // The lock is taken with the number of requests as its second argument before the
            // thread starts; this method releases it only in the catch block below.
            redissonLocker.lock(lockKey, materialConjectureVOS.size());
            AiMaterialThread aiMaterialThread = new AiMaterialThread();
            // The background thread receives the caller's authority header, the conjecture API and
            // the request list, because it runs after this request has returned.
            String authority = request.getHeader("authority");
            aiMaterialThread.setAuthority(authority);
            aiMaterialThread.setMaterialConjectureApi(materialConjectureApi);
            aiMaterialThread.setMaterialConjectureVOS(materialConjectureVOS);

            Thread thread = new Thread(aiMaterialThread);
            thread.start();

            //更新表头字段
            LambdaUpdateWrapper<BudgetProjectChangeEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // The header is marked with state 1 and the run's UUID after the thread has started,
            // so the thread may already be working when the row is updated.
            updateWrapper.eq(BaseEntity::getId, id);
            updateWrapper.set(BudgetProjectChangeEntity::getIdentificationId, uuid);
            updateWrapper.set(BudgetProjectChangeEntity::getIdentificationState, 1);
            service.update(updateWrapper);
        } catch (Exception e) {
            logger.info("ai物料识别失败，", e);
            redissonLocker.unlock(lockKey);
            return CommonResponse.error("ai物料识别失败");
        }

        return CommonResponse.success("AI物料识别中，请稍后刷新查看！");
    }


}
