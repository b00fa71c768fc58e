/*
 * Manages monthly production-value plans for a contract: it saves them under a per-contract Redis
 * lock and month-ordering rules, suggests the next plan month, picks the first plan of a year, and
 * sums plan history against the contract amount. saveOrUpdate reads the contract through
 * IContractService, takes a Redis lock keyed by contract id, checks that contract's existing
 * plans, fills in a bill code for new records and writes through the base service. Three of the
 * methods share the state set {1, 3}, which decides which existing plans block or count toward a
 * new plan.
 */
package com.lorlalio.business.income.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.income.bean.ContractEntity;
import com.lorlalio.business.income.bean.ProductionPlanEntity;
import com.lorlalio.business.income.history.ProductionPlanHistoryVo;
import com.lorlalio.business.income.mapper.ProductionPlanMapper;
import com.lorlalio.business.income.service.IContractService;
import com.lorlalio.business.income.service.IProductionPlanService;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.business.finance.utils.MonthUtil;
import com.lorlalio.business.income.vo.ProductionPlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @Description: 月度产值计划实现类
 */
@Service("productionPlanService")
public class ProductionPlanServiceImpl extends BaseServiceImpl<ProductionPlanMapper, ProductionPlanEntity> implements IProductionPlanService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule code passed to the bill code API when a new plan arrives without a bill code.
     */
    private final static String PRODUCTION_PLAN = "PRODUCTION_PLAN";

    @Autowired
    private IOrgApi orgApi;

    /**
     * Source of the Jedis connection used for the contract lock in saveOrUpdate; the finally block
     * there closes each connection it takes.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IContractService contractService;

    /**
     * Used directly for the wrapper query in queryProductionPlanHistory and the aggregate query in
     * queryTotalPlanMny, alongside the base service's own query methods.
     */
    @Autowired
    private ProductionPlanMapper planMapper;


    /**
     * 保存或修改方法
     */
    @Override
    public CommonResponse<ProductionPlanVO> saveOrUpdate(ProductionPlanVO saveorUpdateVO) {
        // 已做竣工结算的合同不能做产值计划
        ContractEntity contractEntity = contractService.selectById(saveorUpdateVO.getContractId());
        // A contract whose isFinish is 1 rejects the save before any Redis connection is taken, so
        // this path has no lock to release.
        if (contractEntity != null && contractEntity.getIsFinish().intValue() == 1) {
            return CommonResponse.error("该合同已做竣工结算，不能做产值计划！");
        }

        // 获取Redis连接
        Jedis jedis = jedisPool.getResource();
        // Records whether this call acquired the lock, so the finally block releases only a lock
        // it holds.
        boolean locked = false;
        // 锁的标识
        String threadId = "saveOrUpdate";
        // The outer try exists for its finally, which runs on every return and on each
        // BusinessException thrown below, releasing the lock and closing the connection.
        try {
        try {
            // The lock key is the contract id, so saves on the same contract contend. The lock
            // covers the version check, the month checks and the write, and is released after the save.
            locked = RedisTool.tryLock(jedis, String.valueOf(saveorUpdateVO.getContractId()), threadId, 1000);
            logger.info("判断单据单据锁结果------" + locked);
            // Only a request with a non-zero contract version is checked: it fails when the lock
            // was not obtained or when the stored version (null read as 0) differs. A null or zero
            // version skips both checks and continues whether or not the lock was obtained.
            if (saveorUpdateVO.getContractVersion() != null && saveorUpdateVO.getContractVersion() != 0) {
                if (locked) {
                    Integer version = contractEntity.getVersion() == null ? 0 : contractEntity.getVersion();
                    Integer conVersion = saveorUpdateVO.getContractVersion();
                    if (!version.equals(conVersion)) {
                        return CommonResponse.error("施工合同已被更新，请刷新后重做！");
                    }

                } else {
                    return CommonResponse.error("出现并发操作,请稍后重试！");
                }
            }
        } catch (Exception e) {
            // Any exception while locking or comparing versions ends the save with a generic
            // error; the finally still releases a held lock.
            e.printStackTrace();
            return CommonResponse.error("保存失败，请稍后重试！");
        }

        // 待审核、审批通过的单据状态
        List<Integer> billStatus = new ArrayList<>();
        // Per the surrounding comment these are pending-review and approved; an existing plan in
        // any other state blocks the save.
        billStatus.add(1);
        billStatus.add(3);

        // This query has no state filter, so plans in every state are loaded and checked.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", saveorUpdateVO.getContractId()));
        queryParam.getOrderMap().put("planMonth", "desc");
        // 修改时除去本身
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            // Excluding the record's own row keeps an edit from colliding with its own month or
            // counting itself as the latest plan.
            queryParam.getParams().put("id", new Parameter("ne", saveorUpdateVO.getId()));
        }

        // Ordered by planMonth descending, so index 0 is the latest existing plan used for the
        // ordering check below.
        List<ProductionPlanEntity> entities = super.queryList(queryParam, false);

        // 业务逻辑：单据状态为待审核、审核通过时，新增单据必须是当前月份最晚
        // 且同月份不允许新增，仅可以有一版待审核版本
        if (ListUtil.isNotEmpty(entities)) {
            // 非待审核、审批通过状态的产值计划单据
            List<ProductionPlanEntity> billStateList = entities.stream().filter(v -> !billStatus.contains(v.getBillState())).collect(Collectors.toList());
            // 如果合同存在非待审核、审批通过状态的产值计划单据，不允许保存
            if (ListUtil.isNotEmpty(billStateList)) {
                throw new BusinessException("当前合同存在非审批通过态的产值计划，不允许保存！");
            }
            // The duplicate check compares month strings exactly, so it relies on the request and
            // stored plans using the same yyyy-MM text.
            List<String> allMonth = entities.stream().map(ProductionPlanEntity::getPlanMonth).collect(Collectors.toList());
            // 同一个月份已生成产值计划单据，不允许新增（不管本单据是已审批通过或者待审核)
            if (allMonth.contains(saveorUpdateVO.getPlanMonth())) {
                throw new BusinessException("该合同在该计划月份已制定产值计划，不允许保存！");
            }
            // 取最晚的产值计划月份
            DateTime planMonth = DateUtil.parse(saveorUpdateVO.getPlanMonth(), "yyyy-MM");
            DateTime maxDate = DateUtil.parse(entities.get(0).getPlanMonth(), "yyyy-MM");

            // 如果本单据小于最晚的
            if (planMonth.compareTo(maxDate) < 0) {
                // An equal month was already rejected above, so the new month must be strictly
                // later: with plans for months 4 and 6 of one year, month 5 fails here and month 7
                // passes.
                throw new BusinessException("该合同存在比当前计划月份更晚的产值计划，不允许保存！");
            }
        }

        // 补充计划月份的日期格式
        DateTime planMonthDate = DateUtil.parse(saveorUpdateVO.getPlanMonth(), "yyyy-MM");
        saveorUpdateVO.setPlanMonthDate(planMonthDate);

        Long tenantId = InvocationInfoProxy.getTenantid();
        ProductionPlanEntity entity = null;
        // An id above zero means an update; otherwise the record is new, and a bill code supplied
        // by the caller is kept as is.
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            // 修改
            entity = BeanMapper.map(saveorUpdateVO, ProductionPlanEntity.class);
        } else {
            // 未填写单据编码时自动生成
            if (StringUtils.isEmpty(saveorUpdateVO.getBillCode())) {
                // 新增
                CommonResponse<String> billCode2 = billCodeApi.getCodeBatchByRuleCode(PRODUCTION_PLAN, tenantId);
                if (!billCode2.isSuccess()) {
                    // A failed code request aborts the save; the finally still releases the lock.
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                saveorUpdateVO.setBillCode(billCode2.getData());
            }
            entity = BeanMapper.map(saveorUpdateVO, ProductionPlanEntity.class);
        }

        super.saveOrUpdate(entity, false);
        // The saved entity is mapped back so the caller receives the stored state, including any
        // generated bill code.
        ProductionPlanVO vo = BeanMapper.map(entity, ProductionPlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
        } finally {
            if (locked) {
                RedisTool.releaseLock(jedis, String.valueOf(saveorUpdateVO.getContractId()), threadId);
            }
            jedis.close();
        }
    }

    /**
     * 查询合同下制定产值计划的月份
     *
     * @param contractId 合同id
     * @return
     */
    @Override
    public CommonResponse<ProductionPlanVO> getPlanMonth(Long contractId) {
        // 拦截工作流中单据
        List<Integer> billStatus = new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        queryParam.getOrderMap().put("planMonth", "desc");
        // Only pending-review and approved plans count here, unlike saveOrUpdate, which inspects
        // every plan of the contract.
        queryParam.getParams().put("bill_state", new Parameter("in", billStatus));
        // 如果该合同下不存在待审核、审批通过的产值计划单据，可以新增
        List<ProductionPlanEntity> entities = super.queryList(queryParam, false);
        // With no counted plan there is no month constraint, so an empty VO carries no suggested
        // month.
        if (ListUtil.isEmpty(entities)) {
            return CommonResponse.success("查询计划月份成功！", new ProductionPlanVO());
        }

        // 单据状态为待审核、审核通过时，新增单据必须是当前月份顺序后的月份
        // 且不允许新增同月份的，仅可以有一版待审核
        ProductionPlanVO vo = BeanMapper.map(entities.get(0), ProductionPlanVO.class);
        // 新增单据月份为当前版本月份下个月
        vo.setPlanMonth(MonthUtil.monthAdd(new SimpleDateFormat("yyyy-MM"), vo.getPlanMonth(), 1));
        // The returned VO copies the latest counted plan with its month moved one month forward,
        // the earliest month saveOrUpdate's ordering check would accept when every plan is in
        // state 1 or 3.
        return CommonResponse.success("查询计划月份成功！", vo);

    }

    /**
     * 查询本年计划的产值
     *
     * @param contractId 合同id
     * @param planMonth  计划月份
     * @return
     */
    @Override
    public CommonResponse<ProductionPlanVO> getYearPlanTaxMny(Long contractId, Date planMonth) {

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // Ascending order matters: groupingBy keeps encounter order inside each year's list.
        queryParam.getOrderMap().put("planMonth", "asc");
        // 如果该合同下不存在产值计划单据
        List<ProductionPlanEntity> entities = super.queryList(queryParam, false);
        // This query has no state filter, so plans in any state are considered.
        if (ListUtil.isEmpty(entities)) {
            return CommonResponse.success("查询本年计划产值成功！", new ProductionPlanVO());
        }
        // Plans are keyed by the text before the first hyphen of planMonth, so a month of the form
        // yyyy-MM is grouped under its four-digit year.
        Map<String, List<ProductionPlanEntity>> map = entities.stream().collect(Collectors.groupingBy(list -> list.getPlanMonth().split("-")[0]));
        // Only the year of the requested date is used, so any date within that year gives the same
        // result.
        String year = String.valueOf(DateUtil.year(planMonth));
        if (map.containsKey(year)) {
            List<ProductionPlanEntity> list = map.get(year);
            // The first entry of the year's list is its earliest plan month, and that single plan
            // is returned as a VO.
            ProductionPlanVO vo = BeanMapper.map(list.get(0), ProductionPlanVO.class);
            return CommonResponse.success("查询本年计划产值成功！", vo);
        }

        // A year with no plans returns an empty VO rather than an error.
        return CommonResponse.success("查询本年计划产值成功！", new ProductionPlanVO());

    }

    /**
     * 查询产值计划历史记录
     *
     * @param id
     */
    @Override
    public ProductionPlanHistoryVo queryProductionPlanHistory(Long id) {

        // 拦截工作流中单据
        List<Integer> billStatus = new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);

        // The id is a contract id; only pending-review and approved plans form the history, newest
        // month first with create_time ordering plans of the same month.
        List<ProductionPlanEntity> planEntities = planMapper.selectList(new QueryWrapper<ProductionPlanEntity>()
                .eq("contract_id", id).in("bill_state", billStatus).orderByDesc("plan_month", "create_time"));

        ContractEntity contractEntity = contractService.selectById(id);
        // A missing contract amount is treated as zero before the ratio is computed.
        BigDecimal contractTaxMny = contractEntity.getContractTaxMny() == null ? BigDecimal.ZERO : contractEntity.getContractTaxMny();

        ProductionPlanHistoryVo vo = new ProductionPlanHistoryVo();
        vo.setContractId(id);
        vo.setIsFinish(contractEntity.getIsFinish());
        // 合同含税金额
        vo.setContractTaxMny(contractTaxMny);
        // 计划产值累计占比
        BigDecimal totalPlanTaxMny = null;
        // Both totals stay null when there are no counted plans; otherwise plans with a null
        // amount are skipped in the sum.
        BigDecimal totalPlanRate = null;
        if (ListUtil.isNotEmpty(planEntities)) {
            totalPlanTaxMny = planEntities.stream().filter(entity -> entity.getPlanTaxMny() != null).map(ProductionPlanEntity::getPlanTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            // For example, counted plans of 100 and 200 against a contract of 1000 give a total of
            // 300, a ratio of 0.3 and, after multiplying by 100 below, a percentage of 30.
            totalPlanRate = ComputeUtil.safeDiv(totalPlanTaxMny, contractTaxMny);
        }
        // 累计计划产值
        vo.setTotalPlanTaxMny(totalPlanTaxMny);
        // 累计计划产值占比
        vo.setTotalPlanRate(ComputeUtil.safeMultiply(totalPlanRate, new BigDecimal("100")));
        // 产值计划情况
        vo.setProductionPlanRecord(BeanMapper.mapList(planEntities, ProductionPlanVO.class));

        return vo;
    }

    /**
     * Delegates to the mapper's aggregate query, passing orgIds and yearFlag through unchanged.
     */
    @Override
    public List<ProductionPlanVO> queryTotalPlanMny(List<Long> orgIds, Integer yearFlag) {
        return planMapper.queryTotalPlanMny(orgIds, yearFlag);
    }

}
