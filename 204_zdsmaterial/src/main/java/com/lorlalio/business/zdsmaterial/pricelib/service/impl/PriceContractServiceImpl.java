/*
 * Builds a material price library from contract, acceptance and settlement records, and serves
 * queries over it. Scheduled jobs turn contracts into price rows. Contracts priced per detail
 * contribute their own detail lines, and contracts priced per order contribute the lines of their
 * orders. Each line gets a category inner code and a project area, and is inserted or matched to
 * an existing row by its source detail id. Query methods load rows for the current tenant, the
 * permitted orgs and rows not flagged as removed, then fold them per material into ranges,
 * averages, most frequent prices and tax figures, or per date into trends. Paging of these
 * aggregates happens in memory after all rows are loaded.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceContentService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceContentVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.plan.conjecture.handler.ConjectureManageFactory;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceCheckEntity;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceContractEntity;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceSettlementEntity;
import com.lorlalio.business.zdsmaterial.pricelib.enums.OutFlagEnum;
import com.lorlalio.business.zdsmaterial.pricelib.mapper.PriceContractMapper;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceCheckService;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceContractService;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceGuideDetailService;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceSettlementService;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceCheckVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceContractVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceSettlementVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceTrendVo;
import com.lorlalio.business.zdsmaterial.util.ComputeUtil;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.DateUtils;
import com.lorlalio.business.zdsmaterial.util.ParamUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IPriceDepotPowerSetApi;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.dto.ProjectPoolDTO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring bean registered under an explicit name. The inherited base service supplies queryList,
 * saveOrUpdate, saveOrUpdateBatch, removeByIds, selectById and changeToQueryWrapper for the price
 * contract table. The injected services cover contracts, orders, acceptance rows, settlement rows,
 * guide prices, categories, base prices and org permissions.
 */
@Service("priceContractService")
public class PriceContractServiceImpl extends BaseServiceImpl<PriceContractMapper, PriceContractEntity> implements IPriceContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractService contractService;

    @Autowired
    private IContractDetailService contractDetailService;

    @Autowired
    private IProjectSetApi projectSetApi;

    @Autowired
    private IPriceDepotPowerSetApi priceDepotPowerSetApi;

    @Autowired
    private IPriceCheckService priceCheckService;

    @Autowired
    private IPriceSettlementService priceSettlementService;

    @Autowired
    private IPriceGuideDetailService priceGuideDetailService;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IMaterialCategoryService categoryService;

    @Autowired
    private IOrderService orderService;

    @Autowired
    private IOrderDetailService orderDetailService;

    @Autowired
    private ConjectureManageFactory factory;

    /**
     * Handler name passed to the similarity-search factory in queryPriceLibListByTime. It is read
     * from configuration, with a built-in default when the property is absent.
     */
    @Value("${material.ai.handlerName:CJYT}")
    private String handlerName;

    /**
     * Number of contracts loaded per page by the paged job; 25 sealed contracts give pages of 10,
     * 10 and 5.
     */
    private final Integer DEFAULT_BATCH_INIT_SIZE = 10;

    @Autowired
    private IMaterialBasePriceContentService basePriceContentService;

    /**
     * 定时任务：合同明细入库
     * 执行逻辑：
     * 一、查询 sealed_flag 为1的合同总数；
     * 二、按照每批 DEFAULT_BATCH_INIT_SIZE 条分页，startPage 为空时从第1页开始，否则从 startPage 页开始；
     * 三、逐批处理合同数据，入库到价格库中；
     *
     * @param startPage 起始页
     */
    @Override
    public void savePriceContractByTimingNew(Integer startPage) {
        logger.info("========================价格库合同明细定时任务执行开始===========================");
        QueryParam queryParam = new QueryParam();
        // Ordering by id keeps page boundaries consistent between the count and each page query.
        // While the table does not change during a run, each sealed contract falls into one page.
        queryParam.getOrderMap().put("id", "asc");
        queryParam.getParams().put("sealed_flag", new Parameter("eq", "1"));

        // The count uses the same sealed-flag filter as the page queries, so totalPages covers
        // every sealed contract present at count time.
        int total = contractService.count(this.changeToQueryWrapper(queryParam));
        queryParam.setPageSize(DEFAULT_BATCH_INIT_SIZE);
        // Ceiling division: 25 rows give 25 / 10 = 2 plus 1 for the remainder, so 3 pages; 20 rows
        // give exactly 2; zero rows give 0 and the loop body never runs.
        int totalPages = total / DEFAULT_BATCH_INIT_SIZE + (total % DEFAULT_BATCH_INIT_SIZE == 0 ? 0 : 1);
        // A null startPage starts at page 1. A startPage above totalPages skips the loop entirely,
        // so resuming at page 5 of a 3-page run only writes the start and end log lines.
        int page = (null != startPage ? startPage : 1);
        queryParam.setPageIndex(page);

        QueryWrapper<ContractEntity> query = null;
        List<ContractEntity> contractList = null;
        // Each page runs in its own try block. An exception in one batch, from a query, a remote
        // call or the save, is logged and the loop moves on to the next page instead of ending the
        // job.
        for (; page <= totalPages; page++) {
            try {
                logger.info("*****价格库合同明细定时任务************* 当前处理第 " + page + " 页数据 *************价格库合同明细定时任务***** ");
                queryParam.setPageIndex(page);
                query = this.changeToQueryWrapper(queryParam);
                // The row offset is appended as raw SQL to the end of the statement; page 3 gives
                // " limit 20, 10", which reads the 21st to 30th sealed contracts in id order.
                query.last(" limit " + ((page - 1) * DEFAULT_BATCH_INIT_SIZE) + ", " + DEFAULT_BATCH_INIT_SIZE);
                contractList = contractService.list(query);
                if (CollectionUtils.isNotEmpty(contractList)) {
                    // Empty pages skip the batch loader, which would return at once on empty input
                    // anyway.
                    this.batchInitPriceContract(contractList);
                }
            } catch (Exception e) {
                logger.error("*******价格库合同明细定时任务******异常", e);
            }
        }
        logger.info("========================价格库合同明细定时任务执行结束===========================");
    }

    /**
     * 执行批量入库任务；
     * 此处方法处理逻辑：
     * 根据合同的价格类型查询明细数据；价格类型为2的查询合同明细，价格类型为1的查询合同下订单的明细；
     * 查询物资所属的内码；
     * 查询合同项目对应的地区属性；
     *
     * @param contractList
     */
    private void batchInitPriceContract(List<ContractEntity> contractList) {
        logger.info("查询合同数据：{}条", (null != contractList ? contractList.size() : 0));
        if (CollectionUtils.isEmpty(contractList)) {
            return;
        }

        //查询合同明细数据
        List<ContractDetailEntity> detailList = new ArrayList<>();
        // Contracts with price type 2 take their lines directly from the contract detail table
        // through the mapper. When none have that type, detailList stays the empty list created
        // above.
        List<Long> contractIds = contractList.stream().filter(x -> new Integer(2).equals(x.getPriceType())).map(BaseEntity::getId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(contractIds)) {
            detailList = baseMapper.getContractDetailListByContractId(contractIds);
        }

        //查询合同下订单的明细数据
        contractIds = contractList.stream().filter(x -> new Integer(1).equals(x.getPriceType())).map(BaseEntity::getId).collect(Collectors.toList());
        // Contracts with price type 1 take their lines from the details of orders placed under
        // them, reshaped into contract detail objects. Contracts of any other price type, or with
        // a null type, contribute no lines at all.
        List<ContractDetailEntity> orderList = this.transferByOrder(contractIds);
        if (CollectionUtils.isNotEmpty(orderList)) {
            detailList.addAll(orderList);
        }

        // With no lines from either source, the method returns before making the category or
        // project lookups and writes nothing.
        if (CollectionUtils.isEmpty(detailList)) {
            return;
        }

        //查询物资内码
        List<Long> materialTypeIds = detailList.stream().map(ContractDetailEntity::getMaterialTypeId).distinct().collect(Collectors.toList());
        // Category ids are made distinct before the lookup. Categories without an inner code are
        // left out of the map, so their lines are stored with a null innerCode.
        List<MaterialCategoryVO> categoryList = categoryService.queryCategoryListByIds(materialTypeIds);
        // The merge function keeps the later value when the lookup returns one id twice; without
        // it, toMap would throw on the duplicate key.
        Map<Long, String> categoryMap = categoryList.stream().filter(t -> t.getInnerCode() != null).collect(Collectors.toMap(BaseVO::getId, MaterialCategoryVO::getInnerCode, (key1, key2) -> key2));

        //查询项目数据
        List<Long> projectIds = contractList.stream().map(ContractEntity::getProjectId).distinct().collect(Collectors.toList());
        // Areas for all projects of the batch come from one remote call. If the call reports
        // failure, both maps stay empty and every row is saved with null area and area name
        // instead of failing the batch.
        CommonResponse<List<ProjectPoolDTO>> projectResponse = projectSetApi.getProjectListIds(projectIds);
        Map<Long, String> areaMap = new HashMap<>();
        Map<Long, String> areaNameMap = new HashMap<>();
        if (projectResponse.isSuccess()) {
            List<ProjectPoolDTO> projectList = projectResponse.getData();
            areaMap = projectList.stream().filter(t -> StringUtils.isNotEmpty(t.getArea())).collect(Collectors.toMap(BaseVO::getId, ProjectPoolDTO::getArea, (key1, key2) -> key2));
            areaNameMap = projectList.stream().filter(t -> StringUtils.isNotEmpty(t.getAreaName())).collect(Collectors.toMap(BaseVO::getId, ProjectPoolDTO::getAreaName, (key1, key2) -> key2));
        }

        //组装入库数据
        Map<Long, List<ContractDetailEntity>> detailMap = detailList.stream().collect(Collectors.groupingBy(ContractDetailEntity::getContractId));
        // Lines were grouped by contractId just above, so each contract only picks up its own
        // lines, and contracts with no lines are skipped.
        List<PriceContractEntity> saveList = new ArrayList<>();
        for (ContractEntity entity : contractList) {

            List<ContractDetailEntity> list = detailMap.get(entity.getId());
            if (CollectionUtils.isEmpty(list)) {
                continue;
            }

            for (ContractDetailEntity detail : list) {
                // Lines without a material id are not stored; the library queries group the stored
                // rows by material id.
                if (detail.getMaterialId() == null) { continue; }
                // Each row starts as a copy of the contract header, so same-named header fields
                // carry over. The line-level fields set below then overwrite or add to them.
                PriceContractEntity vo = BeanMapper.map(entity, PriceContractEntity.class);

                //合同项目对应的地区属性
                vo.setArea(areaMap.get(entity.getProjectId()));
                vo.setAreaName(areaNameMap.get(entity.getProjectId()));

                // sourceId is the contract id. sourceDetailId is the key used further down to find
                // an existing price row; for order-priced contracts it holds the order detail id
                // set in transferByOrder.
                vo.setSourceId(entity.getId());
                vo.setSourceType("material");//来源 合同
                vo.setSourceDetailId(detail.getId());
                vo.setMaterialId(detail.getMaterialId());
                vo.setMaterialCode(detail.getMaterialCode());
                vo.setMaterialName(detail.getMaterialName());
                vo.setMaterialTypeId(detail.getMaterialTypeId());
                vo.setMaterialTypeName(detail.getMaterialTypeName());
                vo.setInnerCode(categoryMap.get(detail.getMaterialTypeId()));
                vo.setSpec(detail.getPropertyValue());
                vo.setUnitId(detail.getDetailUnitId());
                vo.setUnitName(detail.getDetailUnitName());
                vo.setBrand(detail.getBrandName());
                vo.setContractNum(detail.getPurNum());
                vo.setContractPrice(detail.getDetailPrice());
                vo.setContractMny(detail.getDetailMny());
                vo.setContractTaxRate(detail.getDetailTaxRate());
                vo.setContractTaxMny(detail.getDetailTaxMny());
                vo.setContractTaxPrice(detail.getDetailTaxPrice());
                vo.setMemo(detail.getDetailRemark());
                vo.setOrderCode(detail.getOrderCode());
                vo.setOrderId(detail.getOrderId());
                // New rows start as not removed. For rows that already exist, the stored flag is
                // copied back further down, so a manual removal survives the next run.
                vo.setOutFlag(OutFlagEnum.未移除.getCode());

                //修改默认值
                vo.setId(null);
                vo.setCreateTime(null);
                vo.setCreateUserCode(null);
                vo.setUpdateTime(null);
                vo.setUpdateUserCode(null);
                // The deletion marker comes from the line rather than the header. A non-zero value
                // makes the row be removed right after saving.
                vo.setDr(detail.getDr());
                // billState is 1 only when the header's sealed flag equals the string "1"; any
                // other value, including null, gives 0. In this paged job the filter makes it 1
                // for every row.
                vo.setBillState("1".equals(entity.getSealedFlag()) ? 1 : 0);

                saveList.add(vo);
            }
        }

        if (CollectionUtils.isEmpty(saveList)) {
            return;
        }

        // Existing rows are looked up by the source detail ids of this batch only, in one in-query
        // per batch.
        QueryParam priceParam = new QueryParam();
        List<Long> sourceDetailIds = saveList.stream().map(PriceContractEntity::getSourceDetailId).collect(Collectors.toList());
        priceParam.getParams().put("sourceDetailId", new Parameter("in", sourceDetailIds));
        List<PriceContractEntity> priceList = super.queryList(priceParam, false);
        if (CollectionUtils.isNotEmpty(priceList)) {
            // If several stored rows share a source detail id, the last one returned wins.
            Map<Long, PriceContractEntity> priceMap = priceList.stream().collect(Collectors.toMap(PriceContractEntity::getSourceDetailId, Function.identity(), (key1, key2) -> key2));
            for (PriceContractEntity entity : saveList) {
                PriceContractEntity price = priceMap.get(entity.getSourceDetailId());
                if (price != null) {
                    // A matched row keeps its stored id, removal flag, creation time and creator.
                    // The save then targets that row instead of adding a second one for the same
                    // source line.
                    entity.setId(price.getId());
                    entity.setOutFlag(price.getOutFlag());
                    entity.setCreateTime(price.getCreateTime());
                    entity.setCreateUserCode(price.getCreateUserCode());
                }
            }
        }
        logger.info("入库数据：{} 条", saveList.size());
        // The whole list goes in as a single batch, whose size equals the list size. The returned
        // flag is only logged, and the removal step below runs whatever its value.
        boolean saveFlag = super.saveOrUpdateBatch(saveList, saveList.size(), false);
        logger.info("价格库入库数据：{} 条，结果：{}", saveList.size(), saveFlag);

        // Rows whose dr is not 0 are deleted by id after the save, so a line deleted at the source
        // also leaves the price library. The step follows the save because rows with no stored
        // match only carry an id once saved.
        List<Long> delIds = saveList.stream().filter(t -> t.getDr() != 0).map(BaseEntity::getId).collect(Collectors.toList());
        logger.info("删除数据id：{} 条", delIds.size());
        if (CollectionUtils.isNotEmpty(delIds)) {
            super.removeByIds(delIds, false);
        }
    }


    /**
     * 定时任务 合同明细入库 原始方式
     * date 为空，查询合同中 sealed_flag = 1 的数据
     * date 不为空，查询 date 之后变更的订单，取订单最早的创建时间、更新时间与 date 前一天中最小的作为查询合同的开始时间；
     */
    @Override
    public void savePriceContractByTiming(Date date) {
        // The unpaged variant loads every matching contract in one query and logs the full JSON of
        // each intermediate result.
        logger.info("========================价格库合同明细定时任务执行开始===========================");
        QueryParam queryParam = new QueryParam();
        String outLogDate = "";
        // With a date, the window starts at that date by default, and orders changed since then
        // can move the start further back.
        if (date != null) {
            // qDate is one day before the given date: the 10th gives the 9th. It only takes part
            // when changed orders are found; otherwise the start stays at the given date itself.
            Date qDate = DateUtils.calculationDay(date, -1);
            outLogDate = DateUtils.transformationDefaultDate(date);
            logger.info("执行定时任务，查询参数：{}", qDate);
            QueryParam param = new QueryParam();
            Parameter parameter = new Parameter("ge", outLogDate);
            // The OR condition matches orders whose create_time, update_time or sys_last_upd is on
            // or after the given date.
            param.getComplexParams().add(ParamUtil.getOrParam("create_time", "update_time", "sys_last_upd", parameter));
            List<OrderEntity> orderList = orderService.queryList(param);
            if (CollectionUtils.isNotEmpty(orderList)) {
                // Earliest creation time among the changed orders. The orElse of an empty
                // OrderEntity yields null when no order has a creation time.
                Date createTime = orderList.stream().filter(x -> null != x.getCreateTime()).min((v1, v2) -> DateUtil.compareDate(v1.getCreateTime(), v2.getCreateTime())).orElse(new OrderEntity()).getCreateTime();
                // Earliest update time, found the same way, and likewise null when no order has
                // one.
                Date updateTime = orderList.stream().filter(x -> null != x.getUpdateTime()).min((v1, v2) -> DateUtil.compareDate(v1.getUpdateTime(), v2.getUpdateTime())).orElse(new OrderEntity()).getUpdateTime();
                // The start becomes the minimum of the two order times and qDate. For a date of
                // the 10th, an order created on the 8th gives the 8th, while orders created and
                // updated on the 10th give the 9th.
                Date min = DateUtil.minDate(createTime, updateTime, qDate);
                outLogDate = DateUtils.transformationDefaultDate(min);
            }
            // Contracts are then selected on the same three time columns against the computed
            // start, with no sealed-flag filter. Unsealed contracts are therefore included and
            // saved with billState 0.
            queryParam.getComplexParams().add(ParamUtil.getOrParam("create_time", "update_time", "sys_last_upd", new Parameter("ge", outLogDate)));
        } else {
            // Without a date, every sealed contract is loaded in a single query, unlike the paged
            // job.
            queryParam.getParams().put("sealed_flag", new Parameter("eq", "1"));
        }
        List<ContractEntity> contractList = contractService.queryList(queryParam, false);
        logger.info("执行日期：{}，查询合同结果：{}", outLogDate, JSONObject.toJSONString(contractList));
        if (CollectionUtils.isEmpty(contractList)) {
            return;
        }

        //查询合同明细数据
        List<ContractDetailEntity> detailList = new ArrayList<>();
        // From here to the save, the steps match batchInitPriceContract, applied to the whole list
        // at once.
        List<Long> contractIds = contractList.stream().filter(x -> new Integer(2).equals(x.getPriceType())).map(BaseEntity::getId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(contractIds)) {
            detailList = baseMapper.getContractDetailListByContractId(contractIds);
        }

        //查询合同下订单的明细数据
        contractIds = contractList.stream().filter(x -> new Integer(1).equals(x.getPriceType())).map(BaseEntity::getId).collect(Collectors.toList());
        // Per-order contracts, price type 1, get their lines through transferByOrder, as in the
        // paged job.
        List<ContractDetailEntity> orderList = this.transferByOrder(contractIds);
        if (CollectionUtils.isNotEmpty(orderList)) {
            detailList.addAll(orderList);
        }
        if (CollectionUtils.isEmpty(detailList)) {
            return;
        }

        //查询物资内码
        List<Long> materialTypeIds = detailList.stream().map(ContractDetailEntity::getMaterialTypeId).distinct().collect(Collectors.toList());
        List<MaterialCategoryVO> categoryList = categoryService.queryCategoryListByIds(materialTypeIds);
        logger.info("查询材料内码，查询结果：{}", JSONObject.toJSONString(categoryList));
        // Categories without an inner code are skipped, and duplicate ids keep the later inner
        // code.
        Map<Long, String> categoryMap = categoryList.stream().filter(t -> t.getInnerCode() != null).collect(Collectors.toMap(BaseVO::getId, MaterialCategoryVO::getInnerCode, (key1, key2) -> key2));


        //查询项目数据
        List<Long> projectIds = contractList.stream().map(ContractEntity::getProjectId).distinct().collect(Collectors.toList());
        // A failed project call leaves both area maps empty; rows are still saved, with null
        // areas.
        CommonResponse<List<ProjectPoolDTO>> projectResponse = projectSetApi.getProjectListIds(projectIds);
        logger.info("查询项目地址，查询结果：{}", JSONObject.toJSONString(projectResponse));
        Map<Long, String> areaMap = new HashMap<>();
        Map<Long, String> areaNameMap = new HashMap<>();
        if (projectResponse.isSuccess()) {
            List<ProjectPoolDTO> projectList = projectResponse.getData();
            areaMap = projectList.stream().filter(t -> StringUtils.isNotEmpty(t.getArea())).collect(Collectors.toMap(BaseVO::getId, ProjectPoolDTO::getArea, (key1, key2) -> key2));
            areaNameMap = projectList.stream().filter(t -> StringUtils.isNotEmpty(t.getAreaName())).collect(Collectors.toMap(BaseVO::getId, ProjectPoolDTO::getAreaName, (key1, key2) -> key2));
        }

        //组装入库数据
        Map<Long, List<ContractDetailEntity>> detailMap = detailList.stream().collect(Collectors.groupingBy(ContractDetailEntity::getContractId));
        List<PriceContractEntity> saveList = new ArrayList<>();
        // Each contract's lines come from its group; contracts without lines produce no rows.
        for (ContractEntity entity : contractList) {

            List<ContractDetailEntity> list = detailMap.get(entity.getId());
            if (CollectionUtils.isEmpty(list)) {
                continue;
            }

            for (ContractDetailEntity detail : list) {
                // Lines with no material id are skipped here too.
                if (detail.getMaterialId() == null) { continue; }
                PriceContractEntity vo = BeanMapper.map(entity, PriceContractEntity.class);

                //合同项目对应的地区属性
                vo.setArea(areaMap.get(entity.getProjectId()));
                vo.setAreaName(areaNameMap.get(entity.getProjectId()));

                vo.setSourceId(entity.getId());
                vo.setSourceType("material");//来源 合同
                vo.setSourceDetailId(detail.getId());
                vo.setMaterialId(detail.getMaterialId());
                vo.setMaterialCode(detail.getMaterialCode());
                vo.setMaterialName(detail.getMaterialName());
                vo.setMaterialTypeId(detail.getMaterialTypeId());
                vo.setMaterialTypeName(detail.getMaterialTypeName());
                vo.setInnerCode(categoryMap.get(detail.getMaterialTypeId()));
                vo.setSpec(detail.getPropertyValue());
                vo.setUnitId(detail.getDetailUnitId());
                vo.setUnitName(detail.getDetailUnitName());
                vo.setBrand(detail.getBrandName());
                vo.setContractNum(detail.getPurNum());
                vo.setContractPrice(detail.getDetailPrice());
                vo.setContractMny(detail.getDetailMny());
                vo.setContractTaxRate(detail.getDetailTaxRate());
                vo.setContractTaxMny(detail.getDetailTaxMny());
                vo.setContractTaxPrice(detail.getDetailTaxPrice());
                vo.setMemo(detail.getDetailRemark());
                vo.setOrderCode(detail.getOrderCode());
                vo.setOrderId(detail.getOrderId());
                vo.setOutFlag(OutFlagEnum.未移除.getCode());

                //修改默认值
                vo.setId(null);
                vo.setCreateTime(null);
                vo.setCreateUserCode(null);
                vo.setUpdateTime(null);
                vo.setUpdateUserCode(null);
                vo.setDr(detail.getDr());
                // billState is 1 only for contracts whose sealed flag is "1"; in the date-driven
                // mode, other contracts are saved with 0.
                vo.setBillState("1".equals(entity.getSealedFlag()) ? 1 : 0);

                saveList.add(vo);
            }
        }

        if (CollectionUtils.isEmpty(saveList)) {
            return;
        }

        QueryParam priceParam = new QueryParam();
        List<Long> sourceDetailIds = saveList.stream().map(PriceContractEntity::getSourceDetailId).collect(Collectors.toList());
        priceParam.getParams().put("sourceDetailId", new Parameter("in", sourceDetailIds));
        // Existing rows are found by source detail id, whatever their removal flag.
        List<PriceContractEntity> priceList = super.queryList(priceParam, false);
        if (CollectionUtils.isNotEmpty(priceList)) {
            Map<Long, PriceContractEntity> priceMap = priceList.stream().collect(Collectors.toMap(PriceContractEntity::getSourceDetailId, Function.identity(), (key1, key2) -> key2));
            for (PriceContractEntity entity : saveList) {
                PriceContractEntity price = priceMap.get(entity.getSourceDetailId());
                if (price != null) {
                    // A matched row keeps its id, removal flag and creation data, so it is updated
                    // in place.
                    entity.setId(price.getId());
                    entity.setOutFlag(price.getOutFlag());
                    entity.setCreateTime(price.getCreateTime());
                    entity.setCreateUserCode(price.getCreateUserCode());
                }
            }
        }
        logger.info("入库数据：{}", JSONObject.toJSONString(saveList));
        // Uses the base service's batch save without the explicit batch size of the paged job.
        super.saveOrUpdateBatch(saveList);

        // Same removal rule as the paged job: rows saved with a non-zero dr are then deleted by
        // id.
        List<Long> delIds = saveList.stream().filter(t -> t.getDr() != 0).map(BaseEntity::getId).collect(Collectors.toList());
        logger.info("删除数据id：{}", JSONObject.toJSONString(delIds));
        if (CollectionUtils.isNotEmpty(delIds)) {
            super.removeByIds(delIds, false);
        }

        logger.info("========================价格库合同明细定时任务执行结束===========================");
    }

    /**
     * 将合同下订单的明细转换为合同明细
     *
     * @param contractIds
     * @return
     */
    private List<ContractDetailEntity> transferByOrder(List<Long> contractIds) {
        // Empty input returns a new mutable list, which batchInitPriceContract only reads and adds
        // to its own list.
        if (CollectionUtils.isEmpty(contractIds)) {
            return new ArrayList<>();
        }

        QueryParam param = new QueryParam();
        // Orders are found by their parent contract id; a contract without orders contributes no
        // lines.
        param.getParams().put("contractId", new Parameter("in", contractIds));
        List<OrderEntity> orderList = orderService.queryList(param);
        if (CollectionUtils.isEmpty(orderList)) {
            return new ArrayList<>();
        }

        // Orders are indexed by id, so each detail can reach its parent order's contract id and
        // bill code.
        Map<Long, OrderEntity> map = orderList.stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
        QueryParam queryParam = new QueryParam();
        // All details of those orders are loaded in a single in-query on orderId.
        queryParam.getParams().put("orderId", new Parameter("in", new ArrayList<>(map.keySet())));
        List<OrderDetailEntity> detailList = orderDetailService.queryList(queryParam);
        if (CollectionUtils.isEmpty(orderList)) {
            return new ArrayList<>();
        }

        List<ContractDetailEntity> result = new ArrayList<>();
        // Each order detail becomes a contract-detail-shaped object, so the batch loader can treat
        // both sources alike. The object takes its id from the order detail, its quantity from
        // detailNum and its remark from memo; the contract id and order code come from the parent
        // order.
        for (OrderDetailEntity detail : detailList) {
            ContractDetailEntity vo = new ContractDetailEntity();
            OrderEntity order = map.get(detail.getOrderId());
            vo.setContractId(order.getContractId());
            vo.setOrderCode(order.getBillCode());
            vo.setOrderId(order.getId());
            vo.setId(detail.getId());
            vo.setDr(detail.getDr());
            vo.setMaterialId(detail.getMaterialId());
            vo.setMaterialCode(detail.getMaterialCode());
            vo.setMaterialName(detail.getMaterialName());
            vo.setMaterialTypeId(detail.getMaterialTypeId());
            vo.setMaterialTypeName(detail.getMaterialTypeName());
            vo.setPropertyValue(detail.getPropertyValue());
            vo.setProductCode(detail.getProductCode());
            vo.setDetailUnitId(detail.getDetailUnitId());
            vo.setDetailUnitName(detail.getDetailUnitName());
            vo.setBrandId(detail.getBrandId());
            vo.setBrandName(detail.getBrandName());
            vo.setPurNum(detail.getDetailNum());
            vo.setDetailPrice(detail.getDetailPrice());
            vo.setDetailTaxPrice(detail.getDetailTaxPrice());
            vo.setDetailMny(detail.getDetailMny());
            vo.setDetailTaxMny(detail.getDetailTaxMny());
            vo.setDetailTax(detail.getDetailTax());
            vo.setDetailTaxRate(detail.getDetailTaxRate());
            vo.setDetailRemark(detail.getMemo());
            result.add(vo);
        }
        return result;
    }


    /**
     * Paged price library search. Optional searchAI text is first turned into a materialId filter
     * by similarity search. The date range is then taken out of the params, every matching record
     * is aggregated per material and expanded by base price records, and the result is sliced into
     * a page in memory.
     */
    @Override
    public IPage<PriceLibVO> queryPriceLibListByTime(QueryParam param) {
        Map<Long, MaterialConjectureVO> searchList = new HashMap<>();
        // The similarity search maps material ids to records carrying a similarity coefficient.
        // Its keys replace any materialId filter the caller sent.
        if (param.getParams().containsKey("searchAI")) {
            List<Long> materialIds = null;
            searchList.putAll(factory.similarSearch(handlerName, param.getParams().get("searchAI").getValue().toString(), null));
            if (MapUtils.isNotEmpty(searchList)) {
                materialIds = new ArrayList<>(searchList.keySet());
            } else {
                // When the search returns nothing, a one-element id list is used instead, so the
                // materialId in-filter is still applied rather than left empty.
                materialIds = Collections.singletonList(-9L);
            }
            param.getParams().put("materialId", Parameter.getInInstance(materialIds));
            // searchAI is removed because the remaining params are later copied into the column
            // filters of the list queries.
            param.getParams().remove("searchAI");
        }
        logger.info("查询价格库，查询参数：{}", JSONObject.toJSONString(param));
        Map<String, Parameter> paramMap = param.getParams();
        // Both dates are required. They are parsed and then removed, so they are not sent as
        // column filters; the acceptance and settlement queries add their own date conditions from
        // the parsed values.
        if (!paramMap.containsKey("startDate") || !paramMap.containsKey("endDate")) {
            throw new BusinessException("查询日期不能为空");
        }
        Date startDate = DateUtils.createDate(paramMap.get("startDate").getValue().toString());
        Date endDate = DateUtils.createDate(paramMap.get("endDate").getValue().toString());
        paramMap.remove("startDate");
        paramMap.remove("endDate");
        // Orgs the current org may view; an empty or null list means the list queries add no org
        // restriction.
        List<Long> orgIdList = this.queryOrgIdList();
        List<PriceLibVO> priceLibList = this.queryPriceLibListAll(startDate, endDate, orgIdList, param);
        // Only with AI search: each row takes its material's similarity coefficient, and the list
        // is reordered with the comparator below, which uses the int value of the second
        // coefficient minus the first.
        if (!searchList.isEmpty()) {
            for (PriceLibVO p : priceLibList) {
                if (searchList.containsKey(p.getMaterialId())) {
                    p.setSimilarCoefficient(searchList.get(p.getMaterialId()).getSimilarCoefficient());
                }
            }
            priceLibList.sort((v1, v2) -> ComputeUtil.safeSub(v2.getSimilarCoefficient(), v1.getSimilarCoefficient()).intValue());
        }
        logger.info("查询价格库，返回：{}", JSONObject.toJSONString(priceLibList));

        Map<String, List<MaterialBasePriceContentVO>> priceMap = new HashMap<>();
        // Distinct material codes of the aggregated rows. Base price records with status "1" for
        // these codes come from getLatestPrice and are grouped by code.
        List<String> materialCodes = new ArrayList<>(priceLibList.stream().map(PriceLibVO::getMaterialCode).collect(Collectors.toSet()));
        if (CollectionUtils.isNotEmpty(materialCodes)) {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("materialCode", Parameter.getInInstance(materialCodes));
            queryParam.getParams().put("status", Parameter.getEqInstance("1"));
            List<MaterialBasePriceContentVO> basePriceContentVOS = basePriceContentService.getLatestPrice(queryParam);
            if (CollectionUtils.isNotEmpty(basePriceContentVOS)) {
                priceMap = basePriceContentVOS.stream().collect(Collectors.groupingBy(MaterialBasePriceContentVO::getMaterialCode));
            }
        }

        List<PriceLibVO> actualList = new ArrayList<>();
        PriceLibVO tmp = null;
        // A row whose material code has base price records is replaced by one copy per record, so
        // a material with three records yields three rows. Each copy takes that record's brand,
        // supplier, area and base prices. Rows with no records are kept as they are.
        for (PriceLibVO p : priceLibList) {
            if (priceMap.containsKey(p.getMaterialCode())) {
                for (MaterialBasePriceContentVO mp : priceMap.get(p.getMaterialCode())) {
                    tmp = BeanMapper.map(p, PriceLibVO.class);
                    // Copies get newly generated ids, so the rows made from one library entry stay
                    // distinguishable on the page.
                    tmp.setId(IdWorker.getId());
                    tmp.setBrand(mp.getBrandName());
                    tmp.setSupplierName(mp.getSupplierName());
                    tmp.setArea(mp.getArea());
                    tmp.setAreaName(mp.getAreaName());
                    tmp.setBaseMaterialPrice(mp.getBasePrice());
                    tmp.setBaseMaterialUnitPrice(mp.getBaseOriginPrice());
                    actualList.add(tmp);
                }
            } else {
                actualList.add(p);
            }
        }

        // The page total is the expanded row count. Records are sliced in memory: page 2 with size
        // 10 skips 10 rows and takes the next 10. The page's rows get their similarity coefficient
        // again when AI search was used.
        IPage<PriceLibVO> pageDate = new Page<>(param.getPageIndex(), param.getPageSize(), actualList.size());
        pageDate.setRecords(actualList.stream().skip((param.getPageIndex() - 1) * param.getPageSize()).limit(param.getPageSize()).map(item->{
            if (searchList.containsKey(item.getMaterialId())) {
                item.setSimilarCoefficient(searchList.get(item.getMaterialId()).getSimilarCoefficient());
            }
            return item;
        }).collect(Collectors.toList()));
        return pageDate;
    }

    /**
     * Unpaged variant for export. It uses the same date checks and the same aggregation, but no AI
     * search, no similarity ordering and no base price expansion.
     */
    @Override
    public List<PriceLibVO> queryPriceLibListByTimeExcel(QueryParam param) {
        logger.info("查询价格库，查询参数：{}", JSONObject.toJSONString(param));
        Map<String, Parameter> paramMap = param.getParams();
        if (!paramMap.containsKey("startDate") || !paramMap.containsKey("endDate")) {
            throw new BusinessException("查询日期不能为空");
        }
        Date startDate = DateUtils.createDate(paramMap.get("startDate").getValue().toString());
        Date endDate = DateUtils.createDate(paramMap.get("endDate").getValue().toString());
        paramMap.remove("startDate");
        paramMap.remove("endDate");
        List<Long> orgIdList = this.queryOrgIdList();
        List<PriceLibVO> priceLibList = this.queryPriceLibListAll(startDate, endDate, orgIdList, param);

        return priceLibList;
    }


    /**
     * Detail lookup. checkQueryParam also requires a materialId filter. The first aggregated row,
     * after sorting by material code, is returned, and an empty result is a business error.
     */
    @Override
    public PriceLibVO queryPriceLibDetail(QueryParam param) {
        Map<String, Date> checkMap = this.checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");
        List<Long> orgIdList = this.queryOrgIdList();
        List<PriceLibVO> priceLibList = this.queryPriceLibListAll(startDate, endDate, orgIdList, param);
        // Nothing matched the material, dates and org scope, so there is no row to return.
        if (CollectionUtils.isEmpty(priceLibList)) {
            throw new BusinessException("查询详情失败！");
        }
        return priceLibList.get(0);
    }


    /**
     * Aggregates with no org restriction, passing a null org list. materialTypeId is a
     * comma-separated list of inner-code values; "01,02" yields two like_right conditions on
     * innerCode.
     */
    @Override
    public List<PriceLibVO> queryPriceLibList(Date startDate, Date endDate, String materialTypeId) {
        QueryParam queryParam = new QueryParam();
        if (StringUtils.isNotEmpty(materialTypeId)) {
            // Each value becomes its own sub-condition with logic "or", and all of them are nested
            // in one group with logic "and". A null or empty materialTypeId adds no condition.
            String[] materialTypeIdList = materialTypeId.split(",");
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");
            for (String str : materialTypeIdList) {
                ComplexParam c2 = new ComplexParam();
                c2.setLogic("or");
                c2.getParams().put("innerCode", new Parameter("like_right", str));
                c1.getComplexParams().add(c2);
            }
            queryParam.getComplexParams().add(c1);
        }
        // The dates are passed straight through, so the acceptance and settlement date filters
        // apply only when both are non-null.
        return this.queryPriceLibListAll(startDate, endDate, null, queryParam);
    }

    /**
     * Contract rows for one material, paged in memory. The caller's date pair and materialId are
     * required, and the rows are loaded unpaged before slicing.
     */
    @Override
    public IPage<PriceContractVO> queryPriceContractListDetail(QueryParam param) {
        Map<String, Date> checkMap = this.checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");
        // Default ordering, sign date newest first and then the largest amount, is used only when
        // the caller sent none.
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("signDate", "desc");
            param.getOrderMap().put("contractMny", "desc");
        }
        List<Long> orgIdList = this.queryOrgIdList();
        List<PriceContractEntity> priceContractList = this.queryPriceContractList(startDate, orgIdList, param);
        // The total is the full unpaged row count, set before the early return for empty results.
        IPage<PriceContractVO> pageDate = new Page<>(param.getPageIndex(), param.getPageSize(), priceContractList.size());
        if (CollectionUtils.isEmpty(priceContractList)) {
            return pageDate;
        }
        List<PriceContractVO> voList = BeanMapper.mapList(priceContractList, PriceContractVO.class);

        List<Long> myOrgList = this.getMyOrgList();
        for (PriceContractVO vo : voList) {
            // targetType is 1 when the row has no targetResultId and 0 otherwise. It goes into the
            // contract card link together with the supplement flag and performance status.
            int targetType = (vo.getTargetResultId() == null) ? 1 : 0;
            String url = "/ejc-zdsmaterial-frontend/#/contract/card?id=" + vo.getSourceId() + "&supplementFlag=" + vo.getSupplementFlag() + "&performanceStatus=" + vo.getPerformanceStatus() + "&targetType=" + targetType;
            String orderUrl = null;
            if (null != vo.getOrderId()) {
                orderUrl = "/ejc-zdsmaterial-frontend/#/order/card?id=" + vo.getOrderId();
            }
            // Only rows whose orgId is among the child orgs returned for the current org get the
            // contract and order links. Other rows are still listed, with null links.
            if (myOrgList.contains(vo.getOrgId())) {
                vo.setContractUrl(url);
                vo.setOrderUrl(orderUrl);
            }
        }
        // Page slice in memory: pageIndex 3 with pageSize 20 skips 40 rows and returns up to 20.
        pageDate.setRecords(voList.stream().skip((param.getPageIndex() - 1) * param.getPageSize()).limit(param.getPageSize()).collect(Collectors.toList()));
        return pageDate;
    }


    /**
     * Acceptance rows for one material. Default ordering is check date and then check amount, both
     * newest or largest first. The date pair becomes a checkDate range in queryPriceCheckList.
     */
    @Override
    public IPage<PriceCheckVO> queryPriceCheckListDetail(QueryParam param) {
        Map<String, Date> checkMap = this.checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("checkDate", "desc");
            param.getOrderMap().put("checkMny", "desc");
        }
        List<Long> orgIdList = this.queryOrgIdList();
        List<PriceCheckEntity> list = this.queryPriceCheckList(startDate, endDate, orgIdList, param);
        // The total is the full row count before slicing.
        IPage<PriceCheckVO> pageDate = new Page<>(param.getPageIndex(), param.getPageSize(), list.size());
        if (CollectionUtils.isEmpty(list)) {
            return pageDate;
        }
        List<PriceCheckVO> voList = BeanMapper.mapList(list, PriceCheckVO.class);

        // The acceptance card link is only set for rows whose org is among the current org's
        // children.
        List<Long> myOrgList = this.getMyOrgList();
        for (PriceCheckVO vo : voList) {
            String url = "/ejc-zdsmaterial-frontend/#/accept/card?id=" + vo.getSourceId();
            if (myOrgList.contains(vo.getOrgId())) {
                vo.setCheckUrl(url);
            }
        }
        pageDate.setRecords(voList.stream().skip((param.getPageIndex() - 1) * param.getPageSize()).limit(param.getPageSize()).collect(Collectors.toList()));
        return pageDate;
    }


    /**
     * Settlement rows for one material. Unlike contract and acceptance rows, they are merged
     * before paging.
     */
    @Override
    public IPage<PriceSettlementVO> queryPriceSettleListDetail(QueryParam param) {
        Map<String, Date> checkMap = this.checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("settlementDate", "desc");
            param.getOrderMap().put("settleMny", "desc");
        }
        List<Long> orgIdList = this.queryOrgIdList();
        List<PriceSettlementEntity> list = this.queryPriceSettlementList(startDate, endDate, orgIdList, param);
        // This total is replaced after merging; it only matters when the list is empty.
        IPage<PriceSettlementVO> pageDate = new Page<>(param.getPageIndex(), param.getPageSize(), list.size());
        if (CollectionUtils.isEmpty(list)) {
            return pageDate;
        }
        Map<String, PriceSettlementEntity> map = new HashMap<>();
        for (PriceSettlementEntity entity : list) {
            // The merge key concatenates source id, material id, settle price and tax rate as
            // strings, so the same bill, material, price and rate collapse into one row.
            // Quantities and amounts are summed and memos joined with a comma: 5 and 3 units
            // become 8. Prices differing only in scale, such as 10.0 and 10.00, give different
            // keys.
            String key = String.valueOf(entity.getSourceId()) + entity.getMaterialId() + entity.getSettlePrice() + entity.getSettleTaxRate();
            if (map.containsKey(key)) {
                PriceSettlementEntity value = map.get(key);
                value.setSettleNum(value.getSettleNum().add(entity.getSettleNum()));
                value.setSettleMny(value.getSettleMny().add(entity.getSettleMny()));
                value.setSettleTaxMny(value.getSettleTaxMny().add(entity.getSettleTaxMny()));
                value.setMemo(value.getMemo() + "," + entity.getMemo());
            } else {
                map.put(key, entity);
            }
        }

        List<PriceSettlementVO> voList = BeanMapper.mapList(new ArrayList<>(map.values()), PriceSettlementVO.class);
        // The total is reset to the merged row count, since the page was created with the unmerged
        // count.
        pageDate.setTotal(voList.size());
        List<Long> myOrgList = this.getMyOrgList();
        for (PriceSettlementVO vo : voList) {
            String url = null;
            // The link path depends on settlementType, 0 or 1, and on whether the row has a
            // contract id. Other settlement types get no link.
            if (vo.getSettlementType() == 0) {
                if (vo.getContractId() == null) {
                    url = "/ejc-promaterial-frontend/#/settlementList/settlementNoCard?id=" + vo.getSourceId();
                } else {
                    url = "/ejc-promaterial-frontend/#/settlementList/settlementCard?id=" + vo.getSourceId();
                }
            } else if (vo.getSettlementType() == 1) {
                if (vo.getContractId() == null) {
                    url = "/ejc-promaterial-frontend/#/concreteSettlementList/settlementNoCard?id=" + vo.getSourceId();
                } else {
                    url = "/ejc-promaterial-frontend/#/concreteSettlementList/settlementCard?id=" + vo.getSourceId();
                }
            }
            if (myOrgList.contains(vo.getOrgId())) {
                vo.setSettleUrl(url);
            }
        }
        pageDate.setRecords(voList.stream().skip((param.getPageIndex() - 1) * param.getPageSize()).limit(param.getPageSize()).collect(Collectors.toList()));
        return pageDate;
    }

    /**
     * Contract price trend for one material, as checkQueryParam requires a materialId. Rows are
     * grouped by sign date, and each date becomes one point.
     */
    @Override
    public List<PriceTrendVo> queryPriceTrendContractList(QueryParam param) {
        Map<String, Date> checkMap = this.checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");
        List<Long> orgIdList = this.queryOrgIdList();
        Map<String, PriceTrendVo> trendMap = new HashMap<>();
        List<PriceContractEntity> priceContractList = this.queryPriceContractList(startDate, orgIdList, param);
        if (CollectionUtils.isNotEmpty(priceContractList)) {
            // groupingBy needs a sign date on every row; the date groups are then visited in map
            // order.
            Map<Date, List<PriceContractEntity>> contractMap = priceContractList.stream().collect(Collectors.groupingBy(PriceContractEntity::getSignDate));
            for (Map.Entry<Date, List<PriceContractEntity>> entry : contractMap.entrySet()) {
                List<PriceContractEntity> list = entry.getValue();
                if (CollectionUtils.isEmpty(list)) {
                    continue;
                }
                // The point's own price fields come from the first row of the date group, while
                // the other fields summarize the whole group.
                PriceContractEntity priceContractEntity = list.get(0);
                List<BigDecimal> priceList = list.stream().map(PriceContractEntity::getContractPrice).collect(Collectors.toList());
                List<BigDecimal> taxPriceList = list.stream().map(PriceContractEntity::getContractTaxPrice).collect(Collectors.toList());
                BigDecimal num = BigDecimal.ZERO;
                BigDecimal mny = BigDecimal.ZERO;
                BigDecimal taxMny = BigDecimal.ZERO;
                BigDecimal avgPrice = BigDecimal.ZERO;
                BigDecimal taxAvgPrice = BigDecimal.ZERO;
                for (PriceContractEntity entity : list) {
                    // The totals use the project's safeAdd helper, unlike the acceptance and
                    // settlement trends, which call add directly.
                    num = ComputeUtil.safeAdd(num, entity.getContractNum());
                    mny = ComputeUtil.safeAdd(mny, entity.getContractMny());
                    taxMny = ComputeUtil.safeAdd(taxMny, entity.getContractTaxMny());
                }
                if (num.compareTo(BigDecimal.ZERO) != 0) {
                    // Weighted average: the amount total divided by the quantity total, at 4
                    // decimals rounded half up, so 1000 over 3 units gives 333.3333. A zero
                    // quantity total leaves both averages at 0.
                    avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                    taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                }
                // Points are keyed by the formatted date string, so two sign dates that format
                // alike share one point, and the later group overwrites the earlier values.
                String dateStr = DateUtils.transformationDefaultDate(entry.getKey());
                PriceTrendVo vo;
                if (trendMap.containsKey(dateStr)) {
                    vo = trendMap.get(dateStr);
                } else {
                    vo = new PriceTrendVo();
                    trendMap.put(dateStr, vo);
                }
                vo.setContractPrice(priceContractEntity.getContractPrice());
                vo.setContractTaxPrice(priceContractEntity.getContractTaxPrice());
                vo.setContractNum(num);
                vo.setContractAvgPrice(avgPrice);
                // Dividing by one at scale 4 only rescales the value: 12.5 becomes 12.5000.
                vo.setContractMaxPrice(Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setContractMinPrice(Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setContractTaxAvgPrice(taxAvgPrice);
                vo.setContractTaxMaxPrice(Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setContractTaxMinPrice(Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setPriceDate(DateUtils.transformationDefaultDate(entry.getKey()));
            }
        }
        List<PriceTrendVo> rtnList = new ArrayList<>(trendMap.values());
        if (CollectionUtils.isNotEmpty(rtnList)) {
            // Points are ordered by their date string.
            rtnList.sort(Comparator.comparing(PriceTrendVo::getPriceDate));
        }
        return rtnList;
    }


    /**
     * Acceptance price trend, built like the contract trend but grouped by check date and using
     * check prices, quantities and amounts.
     */
    @Override
    public List<PriceTrendVo> queryPriceTrendCheckList(QueryParam param) {
        Map<String, Date> checkMap = this.checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");
        List<Long> orgIdList = this.queryOrgIdList();
        Map<String, PriceTrendVo> trendMap = new HashMap<>();
        List<PriceCheckEntity> checkList = this.queryPriceCheckList(startDate, endDate, orgIdList, param);
        if (CollectionUtils.isNotEmpty(checkList)) {
            Map<Date, List<PriceCheckEntity>> priceCheckMap = checkList.stream().collect(Collectors.groupingBy(PriceCheckEntity::getCheckDate));
            for (Map.Entry<Date, List<PriceCheckEntity>> entry : priceCheckMap.entrySet()) {
                List<PriceCheckEntity> list = entry.getValue();
                if (CollectionUtils.isEmpty(list)) {
                    continue;
                }
                PriceCheckEntity priceCheckEntity = list.get(0);
                List<BigDecimal> priceList = list.stream().map(PriceCheckEntity::getCheckPrice).collect(Collectors.toList());
                List<BigDecimal> taxPriceList = list.stream().map(PriceCheckEntity::getCheckTaxPrice).collect(Collectors.toList());
                BigDecimal num = BigDecimal.ZERO;
                BigDecimal mny = BigDecimal.ZERO;
                BigDecimal taxMny = BigDecimal.ZERO;
                BigDecimal avgPrice = BigDecimal.ZERO;
                BigDecimal taxAvgPrice = BigDecimal.ZERO;
                for (PriceCheckEntity entity : list) {
                    // Plain add is used here, so every row in the group needs a quantity and
                    // amounts.
                    num = num.add(entity.getCheckNum());
                    mny = mny.add(entity.getCheckMny());
                    taxMny = taxMny.add(entity.getCheckTaxMny());
                }
                if (num.compareTo(BigDecimal.ZERO) != 0) {
                    avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                    taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                }
                String dateStr = DateUtils.transformationDefaultDate(entry.getKey());
                PriceTrendVo vo;
                if (trendMap.containsKey(dateStr)) {
                    vo = trendMap.get(dateStr);
                } else {
                    vo = new PriceTrendVo();
                    trendMap.put(dateStr, vo);
                }
                vo.setCheckPrice(priceCheckEntity.getCheckPrice());
                vo.setCheckTaxPrice(priceCheckEntity.getCheckTaxPrice());
                vo.setCheckNum(num);
                vo.setCheckAvgPrice(avgPrice);
                vo.setCheckMaxPrice(Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setCheckMinPrice(Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setCheckTaxAvgPrice(taxAvgPrice);
                vo.setCheckTaxMaxPrice(Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setCheckTaxMinPrice(Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setPriceDate(dateStr);
            }
        }
        List<PriceTrendVo> rtnList = new ArrayList<>(trendMap.values());
        if (CollectionUtils.isNotEmpty(rtnList)) {
            rtnList.sort(Comparator.comparing(PriceTrendVo::getPriceDate));
        }
        return rtnList;
    }

    /**
     * Settlement price trend, built the same way, grouped by settlement date and using settle
     * figures.
     */
    @Override
    public List<PriceTrendVo> queryPriceTrendSettleList(QueryParam param) {
        Map<String, Date> checkMap = this.checkQueryParam(param);
        Date startDate = checkMap.get("startDate");
        Date endDate = checkMap.get("endDate");
        List<Long> orgIdList = this.queryOrgIdList();
        Map<String, PriceTrendVo> trendMap = new HashMap<>();
        List<PriceSettlementEntity> settleList = this.queryPriceSettlementList(startDate, endDate, orgIdList, param);
        if (CollectionUtils.isNotEmpty(settleList)) {
            Map<Date, List<PriceSettlementEntity>> settleMap = settleList.stream().collect(Collectors.groupingBy(PriceSettlementEntity::getSettlementDate));
            for (Map.Entry<Date, List<PriceSettlementEntity>> entry : settleMap.entrySet()) {
                List<PriceSettlementEntity> list = entry.getValue();
                if (CollectionUtils.isEmpty(list)) {
                    continue;
                }
                PriceSettlementEntity settlementEntity = list.get(0);
                List<BigDecimal> priceList = list.stream().map(PriceSettlementEntity::getSettlePrice).collect(Collectors.toList());
                List<BigDecimal> taxPriceList = list.stream().map(PriceSettlementEntity::getSettleTaxPrice).collect(Collectors.toList());
                BigDecimal num = BigDecimal.ZERO;
                BigDecimal mny = BigDecimal.ZERO;
                BigDecimal taxMny = BigDecimal.ZERO;
                BigDecimal avgPrice = BigDecimal.ZERO;
                BigDecimal taxAvgPrice = BigDecimal.ZERO;
                for (PriceSettlementEntity entity : list) {
                    // Sums use plain add, as in the acceptance trend.
                    num = num.add(entity.getSettleNum());
                    mny = mny.add(entity.getSettleMny());
                    taxMny = taxMny.add(entity.getSettleTaxMny());
                }
                if (num.compareTo(BigDecimal.ZERO) != 0) {
                    avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                    taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                }
                String dateStr = DateUtils.transformationDefaultDate(entry.getKey());
                PriceTrendVo vo;
                if (trendMap.containsKey(dateStr)) {
                    vo = trendMap.get(dateStr);
                } else {
                    vo = new PriceTrendVo();
                    trendMap.put(dateStr, vo);
                }
                vo.setSettlePrice(settlementEntity.getSettlePrice());
                vo.setSettleTaxPrice(settlementEntity.getSettleTaxPrice());
                vo.setSettleNum(num);
                vo.setSettleAvgPrice(avgPrice);
                vo.setSettleMaxPrice(Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setSettleMinPrice(Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setSettleTaxAvgPrice(taxAvgPrice);
                vo.setSettleTaxMaxPrice(Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setSettleTaxMinPrice(Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP));
                vo.setPriceDate(dateStr);
            }
        }
        List<PriceTrendVo> rtnList = new ArrayList<>(trendMap.values());
        if (CollectionUtils.isNotEmpty(rtnList)) {
            rtnList.sort(Comparator.comparing(PriceTrendVo::getPriceDate));
        }
        return rtnList;
    }

    /**
     * Soft removal: the row is kept and its outFlag is set to removed. The list queries load only
     * rows flagged as not removed, and the scheduled jobs copy the stored flag back, so the
     * removal survives later runs. An unknown id is a business error.
     */
    @Override
    public void removePriceContractDetail(Long id) {
        PriceContractEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("明细不存在");
        }
        entity.setOutFlag(OutFlagEnum.已移除.getCode());
        super.saveOrUpdate(entity, false);
    }

    /**
     * The same soft removal for an acceptance row, done through the acceptance service.
     */
    @Override
    public void removePriceCheckDetail(Long id) {
        PriceCheckEntity entity = priceCheckService.selectById(id);
        if (entity == null) {
            throw new BusinessException("明细不存在");
        }
        entity.setOutFlag(OutFlagEnum.已移除.getCode());
        priceCheckService.saveOrUpdate(entity, false);
    }

    /**
     * The same soft removal for a settlement row, done through the settlement service.
     */
    @Override
    public void removePriceSettleDetail(Long id) {
        PriceSettlementEntity entity = priceSettlementService.selectById(id);
        if (entity == null) {
            throw new BusinessException("明细不存在");
        }
        entity.setOutFlag(OutFlagEnum.已移除.getCode());
        priceSettlementService.saveOrUpdate(entity, false);
    }

    /**
     * Validates the caller's params and changes them: the date pair is parsed and removed, then a
     * materialId filter is required. The dates are already removed when the materialId check
     * fails. The parsed dates are returned under the same two keys.
     */
    private Map<String, Date> checkQueryParam(QueryParam param) {
        Map<String, Parameter> paramMap = param.getParams();
        if (!paramMap.containsKey("startDate") || !paramMap.containsKey("endDate")) {
            throw new BusinessException("查询日期不能为空");
        }
        Date startDate = DateUtils.createDate(paramMap.get("startDate").getValue().toString());
        Date endDate = DateUtils.createDate(paramMap.get("endDate").getValue().toString());
        // Removing the dates keeps them out of the column filters that the list builders copy from
        // these params.
        paramMap.remove("startDate");
        paramMap.remove("endDate");
        if (!paramMap.containsKey("materialId")) {
            throw new BusinessException("查询材料不能为空！");
        }

        Map<String, Date> rtnMap = new HashMap<>();
        rtnMap.put("startDate", startDate);
        rtnMap.put("endDate", endDate);
        return rtnMap;
    }

    /**
     * Builds one PriceLibVO per material id by running the contract, acceptance and settlement
     * aggregations against one shared map, in that order, and then adding guide ranges. Whichever
     * source meets a material first creates its entry from its first row. The result is sorted by
     * material code, with nulls last.
     */
    @Override
    public List<PriceLibVO> queryPriceLibListAll(Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        Map<Long, PriceLibVO> map = new HashMap<>();
        // The contract pass receives only the start date of the pair.
        this.queryPriceContractGroupByMaterialId(map, startDate, orgIdList, param);
        logger.info("查询合同后结果：{}", JSONObject.toJSONString(map));
        this.queryPriceCheckGroupByMaterialId(map, startDate, endDate, orgIdList, param);
        logger.info("查询验收后结果：{}", JSONObject.toJSONString(map));
        this.queryPriceSettlementGroupByMaterialId(map, startDate, endDate, orgIdList, param);
        logger.info("查询结算后结果：{}", JSONObject.toJSONString(map));
        // Guide ranges are only looked up for materials already found by the three passes.
        this.queryPriceGuide(map);
        logger.info("查询指导价后结果：{}", JSONObject.toJSONString(map));
        List<PriceLibVO> priceLibList = new ArrayList<>(map.values());
        if (CollectionUtils.isNotEmpty(priceLibList)) {
            // Null material codes sort after all others instead of throwing in the comparator.
            priceLibList.sort(Comparator.comparing(PriceLibVO::getMaterialCode, Comparator.nullsLast(String::compareTo)));
        }
        logger.info("查询后结果：{}", JSONObject.toJSONString(priceLibList));
        return priceLibList;
    }

    /**
     * Starts from a new QueryParam holding fuzzy search over code, name, spec and area name with
     * the caller's search text, plus tenant, not-removed and org filters. The caller's params are
     * then copied over it, replacing same-named keys, together with its complex conditions and
     * ordering.
     */
    private List<PriceContractEntity> queryPriceContractList(Date startDate, List<Long> orgIdList, QueryParam param) {
        QueryParam contractParam = new QueryParam();
        List<String> fuzzyFields = contractParam.getFuzzyFields();
        fuzzyFields.add("materialCode");
        fuzzyFields.add("materialName");
        fuzzyFields.add("spec");
        fuzzyFields.add("areaName");
        contractParam.setSearchText(param.getSearchText());
        // The tenant comes from the invocation context of the current call.
        contractParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        contractParam.getParams().put("outFlag", new Parameter("eq", OutFlagEnum.未移除.getCode()));
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            contractParam.getParams().put("orgId", new Parameter("in", orgIdList));
        }
        if (param != null) {
            // putAll lets a caller's key, such as orgId or outFlag, replace the default filter set
            // above.
            contractParam.getParams().putAll(param.getParams());
            if (CollectionUtils.isNotEmpty(param.getComplexParams())) {
                contractParam.getComplexParams().addAll(param.getComplexParams());
            }
            if (!param.getOrderMap().isEmpty()) {
                contractParam.getOrderMap().putAll(param.getOrderMap());
            }
        }
        logger.info("查询合同价格库，查询参数：{}", JSONObject.toJSONString(contractParam));
        return super.queryList(contractParam, false);
    }

    /**
     * Returns the most repeated price. A price becomes the result only when its count rises above
     * the best so far, and counting starts at its second occurrence. Ties go to the price that
     * reached the count first, so [5, 6, 6, 5] gives 6. An empty list, or one with no repeated
     * value, gives null.
     */
    public BigDecimal getHighFrequencyPrice(List<BigDecimal> priceList) {

        HashMap<BigDecimal, Integer> map = Maps.newHashMap();
        Integer MaxNum = 0;
        BigDecimal HighFrequencyPrice = null;
        for (BigDecimal price : priceList) {
            // Map keys use BigDecimal equals, which compares scale as well as value, so 5.0 and
            // 5.00 are counted separately.
            if (map.containsKey(price)) {
                Integer num = map.get(price) + 1;
                map.put(price, num);
                if (num > MaxNum) {
                    MaxNum = num;
                    HighFrequencyPrice = price;
                }
            } else {
                map.put(price, 1);
            }
        }
        return HighFrequencyPrice;
    }

    /**
     * Builds the acceptance query the same way as the contract query, using the same fuzzy fields,
     * default filters and copied caller params.
     */
    private List<PriceCheckEntity> queryPriceCheckList(Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        QueryParam queryParam = new QueryParam();
        List<String> fuzzyFields = queryParam.getFuzzyFields();
        fuzzyFields.add("materialCode");
        fuzzyFields.add("materialName");
        fuzzyFields.add("spec");
        fuzzyFields.add("areaName");
        queryParam.setSearchText(param.getSearchText());
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("outFlag", new Parameter("eq", OutFlagEnum.未移除.getCode()));
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            queryParam.getParams().put("orgId", new Parameter("in", orgIdList));
        }
        if (param != null) {
            queryParam.getParams().putAll(param.getParams());
            if (CollectionUtils.isNotEmpty(param.getComplexParams())) {
                queryParam.getComplexParams().addAll(param.getComplexParams());
            }
            if (!param.getOrderMap().isEmpty()) {
                queryParam.getOrderMap().putAll(param.getOrderMap());
            }
        }
        // The checkDate range is added after the caller's params, so it replaces any checkDate
        // they sent. Its value is the two formatted dates joined by a comma, and it is added only
        // when both dates are non-null.
        if (null != startDate && null != endDate) {
            StringBuilder sb = new StringBuilder();
            sb.append(DateUtils.transformationDefaultDate(startDate)).append(",").append(DateUtils.transformationDefaultDate(endDate));
            queryParam.getParams().put("checkDate", new Parameter("between", sb.toString()));
        }
        logger.info("查询验收价格库，查询参数：{}", JSONObject.toJSONString(queryParam));
        return priceCheckService.queryList(queryParam, false);
    }

    /**
     * 查询验收
     *
     * @param libMap
     * @param startDate
     * @param endDate
     * @param orgIdList
     * @param param
     */
    private void queryPriceCheckGroupByMaterialId(Map<Long, PriceLibVO> libMap, Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        // Acceptance pass: rows are grouped by material id, and each group fills the check fields
        // of the shared library entry.
        List<PriceCheckEntity> checkList = this.queryPriceCheckList(startDate, endDate, orgIdList, param);
        if (CollectionUtils.isEmpty(checkList)) {
            return;
        }
        Map<Long, List<PriceCheckEntity>> priceCheckMap = checkList.stream().collect(Collectors.groupingBy(PriceCheckEntity::getMaterialId));
        for (Map.Entry<Long, List<PriceCheckEntity>> entry : priceCheckMap.entrySet()) {
            Long key = entry.getKey();
            List<PriceCheckEntity> value = entry.getValue();
            // Null prices are left out, so max, min and the most frequent price cover only rows
            // that have a price. Empty lists give 0 for max and min, and null for the most
            // frequent price.
            List<BigDecimal> priceList = value.stream().filter(item -> null != item.getCheckPrice()).map(PriceCheckEntity::getCheckPrice).collect(Collectors.toList());
            List<BigDecimal> taxPriceList = value.stream().filter(item -> null != item.getCheckTaxPrice()).map(PriceCheckEntity::getCheckTaxPrice).collect(Collectors.toList());
            BigDecimal highFrequencyPrice = this.getHighFrequencyPrice(priceList);
            BigDecimal highFrequencyTaxPrice = this.getHighFrequencyPrice(taxPriceList);
            // groupingBy never makes an empty group, so get(0) always has a row to read.
            PriceCheckEntity priceContract = value.get(0);
            if (priceContract == null) {
                continue;
            }
            BigDecimal num = BigDecimal.ZERO;
            BigDecimal mny = BigDecimal.ZERO;
            BigDecimal taxRate = BigDecimal.ZERO;
            BigDecimal taxMny = BigDecimal.ZERO;
            BigDecimal avgPrice = BigDecimal.ZERO;
            BigDecimal maxPrice = CollectionUtils.isNotEmpty(priceList) ? Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            BigDecimal minPrice = CollectionUtils.isNotEmpty(priceList) ? Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            // Range text in "min-max" form at 4 decimals, e.g. "10.0000-12.5000".
            String priceArea = minPrice + "-" + maxPrice;
            BigDecimal taxAvgPrice = BigDecimal.ZERO;
            BigDecimal taxMaxPrice = CollectionUtils.isNotEmpty(taxPriceList) ? Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            BigDecimal taxMinPrice = CollectionUtils.isNotEmpty(taxPriceList) ? Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            String taxPriceArea = taxMinPrice + "-" + taxMaxPrice;
            for (PriceCheckEntity entity : value) {
                // Null quantities and amounts count as zero in the totals.
                num = num.add(entity.getCheckNum() == null ? BigDecimal.ZERO : entity.getCheckNum());
                mny = mny.add(entity.getCheckMny() == null ? BigDecimal.ZERO : entity.getCheckMny());
                taxMny = taxMny.add(entity.getCheckTaxMny() == null ? BigDecimal.ZERO : entity.getCheckTaxMny());
            }
            if (num.compareTo(BigDecimal.ZERO) != 0) {
                avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
            }
            // Tax rate in percent from the totals: 113 tax-inclusive over 100 net gives 13.0000.
            taxRate = this.calculationTaxRate(taxMny, mny);

            PriceLibVO priceLibVO;
            // An entry already made by the contract pass is reused with its material fields.
            // Otherwise the first acceptance row of the group provides them.
            if (libMap.containsKey(key)) {
                priceLibVO = libMap.get(key);
            } else {
                priceLibVO = new PriceLibVO();
                priceLibVO.setMaterialId(priceContract.getMaterialId());
                priceLibVO.setMaterialCode(priceContract.getMaterialCode());
                priceLibVO.setMaterialName(priceContract.getMaterialName());
                priceLibVO.setMaterialTypeId(priceContract.getMaterialTypeId());
                priceLibVO.setMaterialTypeName(priceContract.getMaterialTypeName());
                priceLibVO.setSpec(priceContract.getSpec());
                priceLibVO.setUnitId(priceContract.getUnitId());
                priceLibVO.setUnitName(priceContract.getUnitName());
                priceLibVO.setInnerCode(priceContract.getInnerCode());
                libMap.put(priceContract.getMaterialId(), priceLibVO);
            }
            priceLibVO.setCheckNum(num);
            priceLibVO.setCheckMny(mny);
            priceLibVO.setCheckTaxRate(taxRate);
            priceLibVO.setCheckTaxMny(taxMny);
            priceLibVO.setCheckAvgPrice(avgPrice);
            priceLibVO.setCheckMaxPrice(maxPrice);
            priceLibVO.setCheckMinPrice(minPrice);
            priceLibVO.setCheckPriceArea(priceArea);
            priceLibVO.setCheckTaxAvgPrice(taxAvgPrice);
            priceLibVO.setCheckTaxMaxPrice(taxMaxPrice);
            priceLibVO.setCheckTaxMinPrice(taxMinPrice);
            priceLibVO.setCheckTaxPriceArea(taxPriceArea);
            priceLibVO.setCheckHigjFrequencyPrice(highFrequencyPrice);
            priceLibVO.setCheckHigjFrequencyTaxPrice(highFrequencyTaxPrice);
            // The tax amount is the tax-inclusive total minus the net total: 113 − 100 = 13.
            priceLibVO.setCheckTax(taxMny.subtract(mny));
        }
    }

    /**
     * Builds the settlement query like the acceptance one, with settlementDate as the date column.
     */
    private List<PriceSettlementEntity> queryPriceSettlementList(Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        QueryParam queryParam = new QueryParam();
        List<String> searchList = queryParam.getFuzzyFields();
        searchList.add("materialCode");
        searchList.add("materialName");
        searchList.add("spec");
        searchList.add("areaName");
        queryParam.setSearchText(param.getSearchText());
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("outFlag", new Parameter("eq", OutFlagEnum.未移除.getCode()));
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            queryParam.getParams().put("orgId", new Parameter("in", orgIdList));
        }
        if (param != null) {
            queryParam.getParams().putAll(param.getParams());
            if (CollectionUtils.isNotEmpty(param.getComplexParams())) {
                queryParam.getComplexParams().addAll(param.getComplexParams());
            }
            if (!param.getOrderMap().isEmpty()) {
                queryParam.getOrderMap().putAll(param.getOrderMap());
            }
        }
        // The settlementDate range replaces any caller value and is added only when both dates are
        // present.
        if (null != startDate && null != endDate) {
            StringBuilder sb = new StringBuilder();
            sb.append(DateUtils.transformationDefaultDate(startDate)).append(",").append(DateUtils.transformationDefaultDate(endDate));
            queryParam.getParams().put("settlementDate", new Parameter("between", sb.toString()));
        }
        logger.info("查询结算价格库，查询参数：{}", JSONObject.toJSONString(queryParam));
        return priceSettlementService.queryList(queryParam, false);
    }

    /**
     * 查询结算
     *
     * @param libMap
     * @param startDate
     * @param endDate
     * @param orgIdList
     * @param param
     */
    private void queryPriceSettlementGroupByMaterialId(Map<Long, PriceLibVO> libMap, Date startDate, Date endDate, List<Long> orgIdList, QueryParam param) {
        // Settlement pass: it fills the settle fields of the shared entries, creating entries for
        // materials that the earlier passes did not see.
        List<PriceSettlementEntity> settleList = this.queryPriceSettlementList(startDate, endDate, orgIdList, param);
        if (CollectionUtils.isEmpty(settleList)) {
            return;
        }
        // Groups the settlement rows by material id.
        Map<Long, List<PriceSettlementEntity>> priceCheckMap = settleList.stream().collect(Collectors.groupingBy(PriceSettlementEntity::getMaterialId));
        for (Map.Entry<Long, List<PriceSettlementEntity>> entry : priceCheckMap.entrySet()) {
            Long key = entry.getKey();
            List<PriceSettlementEntity> value = entry.getValue();
            List<BigDecimal> priceList = value.stream().filter(item -> null != item.getSettlePrice()).map(PriceSettlementEntity::getSettlePrice).collect(Collectors.toList());
            List<BigDecimal> taxPriceList = value.stream().filter(item -> null != item.getSettleTaxPrice()).map(PriceSettlementEntity::getSettleTaxPrice).collect(Collectors.toList());
            BigDecimal highFrequencyPrice = this.getHighFrequencyPrice(priceList);
            BigDecimal highFrequencyTaxPrice = this.getHighFrequencyPrice(taxPriceList);
            PriceSettlementEntity priceContract = value.get(0);
            if (priceContract == null) {
                continue;
            }
            BigDecimal num = BigDecimal.ZERO;
            BigDecimal mny = BigDecimal.ZERO;
            BigDecimal taxRate = BigDecimal.ZERO;
            BigDecimal taxMny = BigDecimal.ZERO;
            BigDecimal avgPrice = BigDecimal.ZERO;
            BigDecimal maxPrice = CollectionUtils.isNotEmpty(priceList) ? Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            BigDecimal minPrice = CollectionUtils.isNotEmpty(priceList) ? Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            String priceArea = minPrice + "-" + maxPrice;
            BigDecimal taxAvgPrice = BigDecimal.ZERO;
            BigDecimal taxMaxPrice = CollectionUtils.isNotEmpty(taxPriceList) ? Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            BigDecimal taxMinPrice = CollectionUtils.isNotEmpty(taxPriceList) ? Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            String taxPriceArea = taxMinPrice + "-" + taxMaxPrice;
            for (PriceSettlementEntity entity : value) {
                // Totals go through the project's safeAdd helper.
                num = ComputeUtil.safeAdd(num, entity.getSettleNum());
                mny = ComputeUtil.safeAdd(mny, entity.getSettleMny());
                taxMny = ComputeUtil.safeAdd(taxMny, entity.getSettleTaxMny());
            }
            if (num.compareTo(BigDecimal.ZERO) != 0) {
                // Averages go through the project's safeDiv and are then set to 4 decimals,
                // rounded half up.
                avgPrice = ComputeUtil.safeDiv(mny, num).setScale(4, BigDecimal.ROUND_HALF_UP);
                taxAvgPrice = ComputeUtil.safeDiv(taxMny, num).setScale(4, BigDecimal.ROUND_HALF_UP);
            }
            // The same percent formula as the other passes; a zero net total gives 0.
            taxRate = this.calculationTaxRate(taxMny, mny);
            PriceLibVO priceLibVO;
            if (libMap.containsKey(key)) {
                priceLibVO = libMap.get(key);
            } else {
                priceLibVO = new PriceLibVO();
                priceLibVO.setMaterialId(priceContract.getMaterialId());
                priceLibVO.setMaterialCode(priceContract.getMaterialCode());
                priceLibVO.setMaterialName(priceContract.getMaterialName());
                priceLibVO.setMaterialTypeId(priceContract.getMaterialTypeId());
                priceLibVO.setMaterialTypeName(priceContract.getMaterialTypeName());
                priceLibVO.setSpec(priceContract.getSpec());
                priceLibVO.setUnitId(priceContract.getUnitId());
                priceLibVO.setUnitName(priceContract.getUnitName());
                priceLibVO.setInnerCode(priceContract.getInnerCode());
                libMap.put(priceContract.getMaterialId(), priceLibVO);
            }
            priceLibVO.setSettleNum(num);
            priceLibVO.setSettleMny(mny);
            priceLibVO.setSettleTaxRate(taxRate);
            priceLibVO.setSettleTaxMny(taxMny);
            priceLibVO.setSettleAvgPrice(avgPrice);
            priceLibVO.setSettleMaxPrice(maxPrice);
            priceLibVO.setSettleMinPrice(minPrice);
            priceLibVO.setSettlePriceArea(priceArea);
            priceLibVO.setSettleTaxAvgPrice(taxAvgPrice);
            priceLibVO.setSettleTaxMaxPrice(taxMaxPrice);
            priceLibVO.setSettleTaxMinPrice(taxMinPrice);
            priceLibVO.setSettleTaxPriceArea(taxPriceArea);
            priceLibVO.setSettleHigjFrequencyPrice(highFrequencyPrice);
            priceLibVO.setSettleHigjFrequencyTaxPrice(highFrequencyTaxPrice);
            priceLibVO.setSettleTax(taxMny.subtract(mny));
        }
    }

    /**
     * 查询 指导价
     *
     * @param libMap
     */
    private void queryPriceGuide(Map<Long, PriceLibVO> libMap) {
        // An empty map means no material was found, so the guide service is not called.
        if (libMap.isEmpty()) {
            return;
        }
        // One call fetches guide details for all material ids in the map.
        List<Long> materialIdList = new ArrayList<>(libMap.keySet());
        List<PriceGuideDetailEntity> list = priceGuideDetailService.queryPriceGuideDetailByMaterialIds(materialIdList);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // When several guide rows share a material id, the first one returned is kept.
        Map<Long, PriceGuideDetailEntity> guideMap = list.stream().collect(Collectors.toMap(PriceGuideDetailEntity::getMaterialId, Function.identity(), (key1, key2) -> key1));
        for (Map.Entry<Long, PriceLibVO> entry : libMap.entrySet()) {
            Long materialId = entry.getKey();
            PriceLibVO vo = entry.getValue();
            if (guideMap.containsKey(materialId)) {
                PriceGuideDetailEntity guide = guideMap.get(materialId);
                // Missing bounds count as 0 and both are shown at 4 decimals: min 10 with no max
                // gives "10.0000-0.0000".
                BigDecimal min = guide.getMinMny() == null ? BigDecimal.ZERO : guide.getMinMny();
                BigDecimal max = guide.getMaxMny() == null ? BigDecimal.ZERO : guide.getMaxMny();
                min = min.divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
                max = max.divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP);
                // Materials without a guide row keep a null guide range.
                vo.setGuidePriceArea(min + "-" + max);
            }
        }
    }

    /**
     * Orgs whose price data the current org may view, taken from the price depot permission
     * service. A failed call raises a business error carrying the remote message. The list becomes
     * an orgId in-filter, and an empty result adds no org filter.
     */
    @Override
    public List<Long> queryOrgIdList() {
        CommonResponse<List<Long>> orgIdListResponse = priceDepotPowerSetApi.queryOrgList(InvocationInfoProxy.getOrgId());
        logger.info("查询组织权限，查询结果：{}", JSONObject.toJSONString(orgIdListResponse));
        if (!orgIdListResponse.isSuccess()) {
            throw new BusinessException("查询组织权限失败:" + orgIdListResponse.getMsg());
        }
        return orgIdListResponse.getData();
    }

    /**
     * Child orgs of the current org, used only to decide which detail rows get links. A failed
     * call is a business error, and an empty data list gives an empty list.
     */
    private List<Long> getMyOrgList() {
        CommonResponse<List<OrgVO>> orgVOResp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (!orgVOResp.isSuccess()) {
            throw new BusinessException("查询组织信息失败！");
        }
        List<OrgVO> orgVOList = orgVOResp.getData();
        if (CollectionUtils.isNotEmpty(orgVOList)) {
            return orgVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Percent tax rate from the two totals: (taxMny / mny, rounded to 4 decimals, − 1) × 100. A
     * net total of 106 against 100 gives 6.0000. A zero net total returns 0 instead of dividing by
     * zero.
     */
    private BigDecimal calculationTaxRate(BigDecimal taxMny, BigDecimal mny) {
        BigDecimal b = new BigDecimal("100");
        if (mny.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return taxMny.divide(mny, 4, BigDecimal.ROUND_HALF_UP).subtract(BigDecimal.ONE).multiply(b);
    }

    /**
     * 查询合同
     *
     * @param libMap
     * @param startDate
     * @param orgIdList
     * @param param
     */
    private void queryPriceContractGroupByMaterialId(Map<Long, PriceLibVO> libMap, Date startDate, List<Long> orgIdList, QueryParam param) {
        // Contract pass: it runs first, so it creates the entries for every material that has
        // contract rows.
        List<PriceContractEntity> priceContractList = this.queryPriceContractList(startDate, orgIdList, param);
        if (CollectionUtils.isEmpty(priceContractList)) {
            return;
        }
        // Groups the contract rows by material id.
        Map<Long, List<PriceContractEntity>> priceContractMap = priceContractList.stream().collect(Collectors.groupingBy(PriceContractEntity::getMaterialId));
        for (Map.Entry<Long, List<PriceContractEntity>> entry : priceContractMap.entrySet()) {
            Long key = entry.getKey();
            List<PriceContractEntity> value = entry.getValue();
            List<BigDecimal> priceList = value.stream().filter(item -> null != item.getContractPrice()).map(PriceContractEntity::getContractPrice).collect(Collectors.toList());
            List<BigDecimal> taxPriceList = value.stream().filter(item -> null != item.getContractTaxPrice()).map(PriceContractEntity::getContractTaxPrice).collect(Collectors.toList());
            // Extra logging of the raw and most frequent prices for one fixed material id; it does
            // not change the result.
            if (key == 1501897401892007938L) {
                logger.info("单价-----" + JSONObject.toJSONString(priceList));
                logger.info("含税单价-----" + JSONObject.toJSONString(taxPriceList));
            }
            BigDecimal highFrequencyPrice = this.getHighFrequencyPrice(priceList);
            BigDecimal highFrequencyTaxPrice = this.getHighFrequencyPrice(taxPriceList);
            if (key == 1501897401892007938L) {
                logger.info("高频单价-----" + JSONObject.toJSONString(highFrequencyPrice));
                logger.info("高频含税单价-----" + JSONObject.toJSONString(highFrequencyTaxPrice));
            }
            // groupingBy never makes an empty group, so this first row always exists and provides
            // the material fields for a new entry.
            PriceContractEntity priceContract = value.get(0);
            if (priceContract == null) {
                continue;
            }
            BigDecimal num = BigDecimal.ZERO;
            BigDecimal mny = BigDecimal.ZERO;
            BigDecimal taxRate = BigDecimal.ZERO;
            BigDecimal taxMny = BigDecimal.ZERO;
            BigDecimal avgPrice = BigDecimal.ZERO;
            BigDecimal maxPrice = CollectionUtils.isNotEmpty(priceList) ? Collections.max(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            BigDecimal minPrice = CollectionUtils.isNotEmpty(priceList) ? Collections.min(priceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            String priceArea = minPrice + "-" + maxPrice;
            BigDecimal taxAvgPrice = BigDecimal.ZERO;
            BigDecimal taxMaxPrice = CollectionUtils.isNotEmpty(taxPriceList) ? Collections.max(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            BigDecimal taxMinPrice = CollectionUtils.isNotEmpty(taxPriceList) ? Collections.min(taxPriceList).divide(BigDecimal.ONE, 4, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
            String taxPriceArea = taxMinPrice + "-" + taxMaxPrice;
            for (PriceContractEntity entity : value) {
                // Quantities and amounts are summed with safeAdd before the averages are taken.
                num = ComputeUtil.safeAdd(num, entity.getContractNum());
                mny = ComputeUtil.safeAdd(mny, entity.getContractMny());
                taxMny = ComputeUtil.safeAdd(taxMny, entity.getContractTaxMny());
            }
            if (num.compareTo(BigDecimal.ZERO) != 0) {
                // Averages are the amount total over the quantity total at 4 decimals, and 0 when
                // the quantity total is zero.
                avgPrice = mny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
                taxAvgPrice = taxMny.divide(num, 4, BigDecimal.ROUND_HALF_UP);
            }
            taxRate = this.calculationTaxRate(taxMny, mny);

            PriceLibVO priceLibVO;
            // An entry created earlier in this map is reused; otherwise a new entry takes its
            // fields from the group's first row.
            if (libMap.containsKey(key)) {
                priceLibVO = libMap.get(key);
            } else {
                priceLibVO = new PriceLibVO();
                priceLibVO.setMaterialId(priceContract.getMaterialId());
                priceLibVO.setMaterialCode(priceContract.getMaterialCode());
                priceLibVO.setMaterialName(priceContract.getMaterialName());
                priceLibVO.setMaterialTypeId(priceContract.getMaterialTypeId());
                priceLibVO.setMaterialTypeName(priceContract.getMaterialTypeName());
                priceLibVO.setSpec(priceContract.getSpec());
                priceLibVO.setUnitId(priceContract.getUnitId());
                priceLibVO.setUnitName(priceContract.getUnitName());
                priceLibVO.setInnerCode(priceContract.getInnerCode());
                libMap.put(priceContract.getMaterialId(), priceLibVO);
            }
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
            priceLibVO.setContractHigjFrequencyPrice(highFrequencyPrice);
            priceLibVO.setContractHigjFrequencyTaxPrice(highFrequencyTaxPrice);
            // The tax amount is the tax-inclusive total minus the net total, as in the other
            // passes.
            priceLibVO.setContractTax(taxMny.subtract(mny));
        }
    }
}
