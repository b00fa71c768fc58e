/*
 * Serves month material plans: it lists and exports plans of the 混泥土 plan type, checks whether a
 * project already has a plan in a given month, saves plans, and checks monthly plan rows against
 * the project's master plan. Queries are built by adding tenant, plan-type and organisation
 * filters to the caller's QueryParam, then passing it to the inherited page or list query. Saving
 * either checks a caller-supplied bill code for uniqueness through queryByCode or asks the
 * bill-code service for a new one, then copies the plan name onto every detail row. The two
 * control checks load per-organisation control parameters and, when that call succeeds and live
 * rows exist, return one ParamsCheckVO per parameter, each listing the rows that exceed their
 * limit.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.MonthPlanEntity;
import com.lorlalio.business.promaterial.plan.mapper.MonthPlanMapper;
import com.lorlalio.business.promaterial.plan.service.IMasterPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IMonthPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IMonthPlanService;
import com.lorlalio.business.promaterial.plan.vo.MonthPlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.MonthPlanVO;
import com.lorlalio.business.promaterial.plan.vo.PlanTypeEnum;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name monthPlanService; persistence comes from the inherited
 * MyBatis-Plus style base service over MonthPlanMapper.
 */
@Service("monthPlanService")
public class MonthPlanServiceImpl extends BaseServiceImpl<MonthPlanMapper, MonthPlanEntity> implements IMonthPlanService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill-code rule key used when a new plan has plan type 0.
     */
    private static final String BILL_CODE_C = "MONTH_PLAN_CODE";

    /**
     * Bill-code rule key used when a new plan has plan type 1.
     */
    private static final String BILL_CODE_H = "HNTYJH01";

    /**
     * Parameter code for the control rules read by masterPlanNumCtrl, looked up per organisation.
     */
    private static final String MASTER_PLAN_NUM_CTRL_PARAM_CODE = "P-2d6J670187";

    /**
     * Parameter code for the control rules read by masterPlanPriceCtrl, looked up per
     * organisation.
     */
    private static final String MASTER_PLAN_PRICE_CTRL_PARAM_CODE = "P-tK1XUi0188";

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IMonthPlanDetailService monthPlanDetailService;

    /**
     * The same mapper type the base class exposes as baseMapper; queryByCode uses this field,
     * while monthQueryPlan uses baseMapper.
     */
    @Autowired
    private MonthPlanMapper mapper;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IMasterPlanDetailService masterPlanDetailService;

    @Override
    public IPage<MonthPlanVO> queryConcreteList(QueryParam param) {
        // The fuzzy-field list is taken from the caller's QueryParam and changed in place, so the
        // four columns below are matched fuzzily on top of any the caller already asked for.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("operatorName");
        fuzzyFields.add("orgName");

        // Tenant and plan type are always overwritten, so a caller cannot widen the query past the
        // current tenant or past the 混泥土 type.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("planType", new Parameter("eq", PlanTypeEnum.混泥土.getCode()));

        // 默认查询当前用户组织范围内数据
        if (!param.getParams().containsKey("orgId")) {
            // The organisation filter is only a default: it uses the ids returned for the current
            // org's children and applies only when the caller sent no orgId of its own.
            param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                    .stream().map(BaseVO::getId).collect(Collectors.toList())));
        }

        IPage<MonthPlanEntity> page = super.queryPage(param, false);
        // Builds a VO page with the entity page's current, size and total, so paging metadata
        // survives the mapping of records to MonthPlanVO.
        IPage<MonthPlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MonthPlanVO.class));
        return pageData;
    }

    /**
     * Returns the response data. When isMustSuc is true and the call failed, it throws instead,
     * using errMsg if it is not blank and otherwise the generic RPC-failure text; when isMustSuc
     * is false, it returns the data even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @Override
    public void excelConcreteExport(QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();

        // 默认只查询当前租户数据
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and page size -1 are set for the export before queryList runs, so the
        // paging values from the request are replaced.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryConcreteList, the orgId filter here is always replaced with the current
        // org's children, even if the caller sent one.
        param.getParams().put("planType", new Parameter("eq", PlanTypeEnum.混泥土.getCode()));
        // 默认查询当前用户组织范围内数据
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<MonthPlanEntity> list = super.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        List<MonthPlanVO> voList = new ArrayList<>();
        // An empty result still exports a file whose records list is empty. Otherwise each row
        // gets a readable state name looked up from its billState code before it goes to the
        // template.
        if (CollectionUtils.isNotEmpty(list)) {
            voList = BeanMapper.mapList(list, MonthPlanVO.class);
            voList.forEach(vo -> {
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            });
        }
        beans.put("records", voList);
        ExcelExport.getInstance().export("ConcreteMonthPlan-export.xlsx", beans, response);
    }

    @Override
    public boolean monthQueryPlan(Long projectId, Date planMonth, Integer planType, Long id) {
        try {
            // Only year and month are compared, so any day within the month of planMonth gives the
            // same result.
            String monthDate = DateFormatUtil.formatDate("yyyy-MM", planMonth);
            // The mapper receives the project, the yyyy-MM string, the plan type and the id; a
            // non-empty result means a matching plan exists.
            List<MonthPlanVO> list = this.baseMapper.monthQueryPlan(projectId, monthDate, planType, id);
            if (CollectionUtils.isNotEmpty(list)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("该项目本月已是否存在月计划校验失败！");
        }
    }

    @Override
    public CommonResponse<MonthPlanVO> saveOrUpdate(MonthPlanVO saveorUpdateVO) {
        MonthPlanEntity entity = BeanMapper.map(saveorUpdateVO, MonthPlanEntity.class);
        // A non-blank code means the caller supplied it, so it is checked for uniqueness; a blank
        // code means a new code must be generated.
        if (StringUtils.isNotBlank(entity.getBillCode())) {
            // 修改单据
            MonthPlanVO voByCode = queryByCode(entity.getBillCode(), entity.getPlanType());
            // 单据编码唯一性校验
            if (null != voByCode) {
                // Fails when another plan of the same type holds this code. For example, a code
                // found on id 7 is rejected for a new plan (id null) or for plan 9, but accepted
                // when saving plan 7 itself.
                if (null == entity.getId() || !voByCode.getId().equals(entity.getId())) {
                    throw new BusinessException("保存失败，编码重复！");
                }
            }
        } else {
            // 新增单据
            String BILL_CODE = "";
            // Picks the code rule by plan type: 0 uses BILL_CODE_C and 1 uses BILL_CODE_H. Any
            // other type leaves the rule key as the empty string, which is still sent to the code
            // service.
            switch (entity.getPlanType()) {
                case 0:
                    BILL_CODE = BILL_CODE_C;
                    break;
                case 1:
                    BILL_CODE = BILL_CODE_H;
                    break;
                default:
                    break;
            }
            // 生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
            CommonResponse<String> codeResp = billCodeApi.generateBillCode(billCodeParam);
            if (!codeResp.isSuccess()) {
                throw new BusinessException("保存失败，获取自动编码失败！");
            }
            entity.setBillCode(codeResp.getData());
        }

        //更新单据日期
        if (entity.getId() == null || entity.getId() == 0) {
            String today = DateUtil.today();
            Date date = DateUtil.parse(today);
            entity.setBillDate(date);
        }

        //更新单据名称
        entity.setName(DateFormatUtil.formatDate("yyyy-MM-dd", entity.getPlanMonth()) + " " + entity.getBillCode());

        List<MonthPlanDetailEntity> monthPlanDetailEntities = entity.getMonthPlanDetailEntities();
        List<MonthPlanDetailEntity> monthPlanDetailEntities1 = new ArrayList<>();

        // The loop runs over the entity's own detail list, so the changes below are saved together
        // with the header in the next step.
        for (MonthPlanDetailEntity monthPlanDetailEntitie : monthPlanDetailEntities) {
            //所有剩余数量默认为本次计划
            monthPlanDetailEntitie.setSurplusNums(monthPlanDetailEntitie.getMonthPlanNum());
            monthPlanDetailEntitie.setName(entity.getName());
        }

        // Saves the header with its details, after the code and name are settled so both are
        // stored.
        super.saveOrUpdate(entity, Boolean.FALSE);
        // The returned VO is mapped from the saved entity, so it includes the generated bill code,
        // bill date and name.
        MonthPlanVO vo = BeanMapper.map(entity, MonthPlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @Override
    public MonthPlanVO queryByCode(String planCode, Integer planType) {
        MonthPlanVO resp = null;
        QueryWrapper<MonthPlanEntity> query = new QueryWrapper<>();
        // The match needs code, plan type and a not-deleted flag, so the same code may appear
        // under another type or on deleted rows. It returns null when nothing matches;
        // MyBatis-Plus selectOne throws if more than one row matches.
        query.eq("bill_code", planCode);
        query.eq("plan_type", planType);
        query.eq("dr", BaseVO.DR_UNDELETE);
        MonthPlanEntity entity = mapper.selectOne(query);
        if (null != entity) {
            resp = BeanMapper.map(entity, MonthPlanVO.class);
        }
        return resp;
    }

    //总计划数量控制
    @Override
    public List<ParamsCheckVO> masterPlanNumCtrl(MonthPlanVO monthPlanVO) {
        // Indexed by the parameter's control type: 0 is none, 1 is warn, 2 is alert. Any other
        // control type would fall outside the array.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(MASTER_PLAN_NUM_CTRL_PARAM_CODE, monthPlanVO.getOrgId());
        // A failed or empty parameter lookup returns an empty list, which means no checks are
        // applied.
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}", JSONObject.toJSONString(billParamByCode));
            List<BillParamVO> checkParamData = billParamByCode.getData();
            // 获取待排查明细列表
            List<MonthPlanDetailVO> detailList = monthPlanVO.getMonthPlanDetailEntities().stream().filter(item -> {
                return !"del".equals(item.getRowState());
            }).collect(Collectors.toList());
            List<Long> detailIds = detailList.stream().map(MonthPlanDetailVO::getMaterialId).collect(Collectors.toList());
            // Keyed by material id; Collectors.toMap throws if two live rows share a material id.
            Map<Long, MonthPlanDetailVO> detailVONumMap = detailList.stream().collect(Collectors.toMap(MonthPlanDetailVO::getMaterialId, item -> {
                return item;
            }));
            if (CollectionUtils.isEmpty(detailIds)) {
                logger.info("待排查明细列表为空！");
                return paramsCheckVOList;
            }
            // 获取并缓存总计划，月计划信息
            List<Map<String, Object>> detailTotalNumInfo = monthPlanDetailService.countDetailTotalNum(monthPlanVO.getId(), detailIds, monthPlanVO.getProjectId());
            Map<Long, Map<String, BigDecimal>> detailNumMap = new HashMap<>();
            Map<String, BigDecimal> detailCountMap = null;
            for (Map<String, Object> item : detailTotalNumInfo) {
                // Only materials present in the submitted rows are kept. totalPlanNum is this
                // row's quantity plus totalMonthPlanNum, with a null total treated as zero.
                if (detailVONumMap.containsKey(Long.valueOf(item.get("materialId").toString()))) {
                    detailCountMap = new HashMap<>();
                    detailCountMap.put("totalPlanNum", ComputeUtil.safeAdd(detailVONumMap.get(Long.valueOf(item.get("materialId").toString())).getMonthPlanNum(),
                            null != item.get("totalMonthPlanNum") ? new BigDecimal(item.get("totalMonthPlanNum").toString()) : BigDecimal.ZERO));
                    detailCountMap.put("masterPlanNum", new BigDecimal(item.get("masterPlanNum").toString()));
                    detailNumMap.put(Long.valueOf(item.get("materialId").toString()), detailCountMap);
                }
            }
            // 逐条校验
            StringBuilder warnText = new StringBuilder();
            BigDecimal roleValue = null;
            List<ParamsCheckDsVO> dataSource = null;
            ParamsCheckVO paramsCheckVO = null;
            ParamsCheckDsVO paramsCheckDsVO = null;
            MonthPlanDetailVO tempDetail = null;
            for (BillParamVO billParamVO : checkParamData) {
                dataSource = new ArrayList<>();
                paramsCheckVO = new ParamsCheckVO();
                // 百分比转换
                roleValue = ComputeUtil.safeDiv(billParamVO.getRoleValue(), new BigDecimal("100"));
                // Control type 1 maps to warn; any other value indexes paramsArray directly (0 is
                // none, 2 is alert).
                if (1 == billParamVO.getControlType()) {
                    paramsCheckVO.setWarnType(paramsArray[1]);
                } else {
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                }
                // 控制类型为无时不校验明细
                if (!"none".equals(paramsCheckVO.getWarnType())) {
                    //循环所有计划明细
                    for (Long materialId : detailNumMap.keySet()) {
                        tempDetail = detailVONumMap.get(materialId);
                        detailCountMap = detailNumMap.get(materialId);
                        // 查不到总计划数量的时候，跳过不行禁控
                        if (detailCountMap.get("masterPlanNum").compareTo(new BigDecimal("-1")) == 0) {
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}在总计划不存在，不进行价控！",
                                    tempDetail.getMaterialCategoryName(),
                                    tempDetail.getMaterialName(),
                                    tempDetail.getSpec(),
                                    tempDetail.getMaterialId());
                            continue;
                        }
                        // 差异结果大于零，超出
                        if (detailCountMap.get("totalPlanNum").compareTo(ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue)) > 0) {
                            paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem(tempDetail.getMaterialName() + tempDetail.getSpec());
                            paramsCheckDsVO.setWarnName("消耗材月计划量超过总计划量");
                            StringBuffer stringBuffer = new StringBuffer();
                            // Every figure in the message is cut to two decimals with
                            // RoundingMode.DOWN, so shown values are truncated, not rounded.
                            stringBuffer.append("本次月计划量：")
                                    .append(tempDetail.getMonthPlanNum().setScale(2, RoundingMode.DOWN))
                                    .append("，含本次累计月计划量：")
                                    .append(detailCountMap.get("totalPlanNum").setScale(2, RoundingMode.DOWN))
                                    .append("，总计划数量*")
                                    .append(billParamVO.getRoleValue().setScale(2, RoundingMode.DOWN)).append("%：")
                                    .append(ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue).setScale(2, RoundingMode.DOWN))
                                    .append("。超出：")
                                    .append(ComputeUtil.safeSub(detailCountMap.get("totalPlanNum"), ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue)).setScale(2, RoundingMode.DOWN));
                            // 阻断控制，计划量不能超过总计划数量乘以控制系数
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            dataSource.add(paramsCheckDsVO);
                            // The data source is attached only once a row exceeds its limit, so a
                            // parameter with no breaches keeps the ParamsCheckVO default.
                            paramsCheckVO.setDataSource(dataSource);
                        }
                    }
                }
                // One ParamsCheckVO is added per control parameter, breach or not, including
                // parameters whose type is none.
                paramsCheckVOList.add(paramsCheckVO);
            }
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }

    //总计划价格控制
    @Override
    public List<ParamsCheckVO> masterPlanPriceCtrl(MonthPlanVO monthPlanVO) {
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(MASTER_PLAN_PRICE_CTRL_PARAM_CODE, monthPlanVO.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}", JSONObject.toJSONString(billParamByCode));
            List<BillParamVO> checkParamData = billParamByCode.getData();
            // 获取待排查明细列表
            List<MonthPlanDetailVO> detailList = monthPlanVO.getMonthPlanDetailEntities().stream().filter(item -> {
                return !"del".equals(item.getRowState());
            }).collect(Collectors.toList());
            // No live rows means no check; an empty list is returned before the master plan is
            // loaded.
            if (CollectionUtils.isEmpty(detailList)) {
                logger.info("待排查明细列表为空！");
                return paramsCheckVOList;
            }
            // 获取并缓存总计划单价信息
            List<MasterPlanDetailEntity> masterPlanDetailList = masterPlanDetailService.getByProjectId(monthPlanVO.getProjectId(), 0);
            Map<Long, BigDecimal> masterDetailPriceNum = masterPlanDetailList.stream().collect(
                    Collectors.toMap(MasterPlanDetailEntity::getMaterialId, MasterPlanDetailEntity::getPrice));
            // 逐条校验
            StringBuilder warnText = new StringBuilder();
            BigDecimal roleValue = null;
            List<ParamsCheckDsVO> dataSource = null;
            ParamsCheckVO paramsCheckVO = null;
            ParamsCheckDsVO paramsCheckDsVO = null;
            BigDecimal tmpPrice = null;
            for (BillParamVO billParamVO : checkParamData) {
                dataSource = new ArrayList<>();
                paramsCheckVO = new ParamsCheckVO();
                // Unlike the quantity check, the value is used as a direct multiplier without
                // dividing by 100: with a master price of 50 and roleValue 1.2 the limit is 60.
                roleValue = billParamVO.getRoleValue();
                // 控制类型(0-无、1-警告、2-阻断)
                if (1 == billParamVO.getControlType()) {
                    paramsCheckVO.setWarnType(paramsArray[1]);
                } else {
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                }
                // 控制类型为无时不校验明细
                if (!"none".equals(paramsCheckVO.getWarnType())) {
                    // 循环所有计划明细
                    for (MonthPlanDetailVO detail : detailList) {
                        // A material absent from the master plan, or a row without a monthly
                        // price, is logged and skipped, not reported.
                        tmpPrice = masterDetailPriceNum.get(detail.getMaterialId());
                        if (null == tmpPrice) {
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}在总计划不存在，不进行价控！",
                                    detail.getMaterialCategoryName(),
                                    detail.getMaterialName(),
                                    detail.getSpec(),
                                    detail.getMaterialId());
                            continue;
                        }
                        if (null == detail.getMonthPlanPrice()) {
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}单价为空，不进行价控！",
                                    detail.getMaterialCategoryName(),
                                    detail.getMaterialName(),
                                    detail.getSpec(),
                                    detail.getMaterialId());
                            continue;
                        }
                        // 差异结果大于零，超出
                        if (detail.getMonthPlanPrice().compareTo(ComputeUtil.safeMultiply(tmpPrice, roleValue)) > 0) {
                            paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem(detail.getMaterialName() + detail.getSpec());
                            paramsCheckDsVO.setWarnName("消耗材月计划单价超过总计划单价");
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("本次月计划单价：")
                                    .append(detail.getMonthPlanPrice().setScale(2, RoundingMode.DOWN))
                                    .append("，总计划单价*X%：")
                                    .append(ComputeUtil.safeMultiply(tmpPrice, roleValue).setScale(2, RoundingMode.DOWN))
                                    .append("。超出：")
                                    .append(ComputeUtil.safeSub(detail.getMonthPlanPrice(), ComputeUtil.safeMultiply(tmpPrice, roleValue)).setScale(2, RoundingMode.DOWN));
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            dataSource.add(paramsCheckDsVO);
                            // As in the quantity check, the list is attached only when some row
                            // breaches, and each parameter still adds one result below.
                            paramsCheckVO.setDataSource(dataSource);
                        }
                    }
                }
                paramsCheckVOList.add(paramsCheckVO);
            }
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }
}
