/*
 * Exposes HTTP endpoints for project loan bills: saving one with a generated bill code, reading
 * one, deleting after a quote check, listing with money totals, exporting to Excel, serving a
 * reference picker, and staging chosen loans in a Redis list. The list, export and picker
 * endpoints each build a QueryParam of tenant, organisation and state filters, pass it to the loan
 * service's queryPage, and then map entities to VOs. fetchProjectLoanData and its two private
 * helpers share the Redis list named by the caller's key. A call that carries ids fills an empty
 * list, and later calls re-check what the list holds.
 */
package com.lorlalio.business.profinance.projectloan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.profinance.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.business.profinance.projectloan.service.IProjectLoanService;
import com.lorlalio.business.profinance.projectloan.vo.ProjectLoanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.redisson.api.RList;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("projectLoan")
public class ProjectLoanController implements Serializable {


    private static final long serialVersionUID = -618353060912763817L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule code handed to the bill code generator when a new bill is saved.
     */
    private static final String RULE_CODE = "PROJECT_LOAN";
    // 单据类型id
    private static final String BILL_CODE = "EJCBT202208000001";
    private final IBillTypeApi billTypeApi;
    private final IBillCodeApi billCodeApi;
    private final IOrgApi iOrgApi;
    private final IProjectLoanService service;

    private final SessionManager sessionManager;

    /**
     * Holds the staged loan lists of fetchProjectLoanData, each stored under a key the caller
     * chooses.
     */
    private final RedissonClient redissonClient;

    public ProjectLoanController(IBillTypeApi billTypeApi,
                                 IBillCodeApi billCodeApi,
                                 IOrgApi iOrgApi,
                                 IProjectLoanService service,
                                 SessionManager sessionManager, RedissonClient redissonClient) {
        this.billTypeApi = billTypeApi;
        this.billCodeApi = billCodeApi;
        this.iOrgApi = iOrgApi;
        this.service = service;
        this.sessionManager = sessionManager;
        this.redissonClient = redissonClient;
    }

    @PostMapping("/saveOrUpdate")
    public CommonResponse<ProjectLoanVO> saveOrUpdate(@RequestBody ProjectLoanVO saveOrUpdateVO){
        ProjectLoanEntity entity = BeanMapper.map(saveOrUpdateVO, ProjectLoanEntity.class);
        // An id of null or 0 marks a new bill, and only then are a bill code generated and the
        // reference status set to 未引用. An edited bill keeps whatever code and status the request
        // carried.
        if(entity.getId() == null || entity.getId() == 0){
            // 生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(RULE_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed call to the code service aborts the save, so a new bill is never stored
            // without a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setRefStatus("未引用");
        }
        entity.setBillName("项目借款");

        // Every save, new or edited, resets the state name to the uncommitted description; only
        // the name is set here, not the state code.
        entity.setBillStateName(BillStateEnum.UNCOMMITED_STATE.getDescription());

        service.saveOrUpdate(entity, false);
        // Mapped from the saved entity rather than the request, so the reply carries the generated
        // code and the fixed name fields.
        ProjectLoanVO vo = BeanMapper.map(entity, ProjectLoanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @GetMapping("/queryDetail")
    public CommonResponse<ProjectLoanVO> queryDetail(Long id){
        ProjectLoanEntity entity = service.selectById(id);
        ProjectLoanVO vo = BeanMapper.map(entity, ProjectLoanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @PostMapping("/delete")
    public CommonResponse<String> delete(@RequestBody List<ProjectLoanVO> vos){
        //校验引用
        if(ListUtil.isNotEmpty(vos)) {
            for(ProjectLoanVO vo : vos) {
                // The first bill still quoted under this bill type returns an error before the
                // removal call, so no bill in the batch is removed.
                CommonResponse<String> resp = billTypeApi.checkQuote(BILL_CODE, vo.getId());
                if(!resp.isSuccess()) {
                    return CommonResponse.error("删除失败！" + resp.getMsg());
                }
            }
        }
        // Reached only when every bill passed the quote check; an empty list skips the checks and
        // passes an empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @PostMapping("/queryList")
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
        JSONObject resp = new JSONObject();
        /*封装模糊检索字段*/
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are added to the caller's list rather than replacing it, so any fields the
        // client sent stay fuzzy-searchable too.
        fuzzyFields.add("billCode");
        fuzzyFields.add("borrowingUnitName");
        fuzzyFields.add("loanUnitName");
        fuzzyFields.add("memo");
        fuzzyFields.add("employeeName");
        // The tenant and organisation filters are set before both fetchTotalMny and queryPage run,
        // so the totals and the page see the same filters.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //获取当前用户所属组织的所有下级组织
        List<Long> orgIds = ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData())
                .stream().map(BaseVO::getId).collect(Collectors.toList());
        // Only loans whose borrowing unit id is among the children the org service returns for the
        // caller's org are listed.
        param.getParams().put("borrowing_unit_id", new Parameter("in", orgIds));

        //查询借款总额、还款总额、欠款总额
        Map<String, BigDecimal> map = service.fetchTotalMny(param);

        //列表默认按创建时间倒序
        param.getOrderMap().put("createTime", "desc");
        // The sort is added after fetchTotalMny has run, so only the page query carries it.
        IPage<ProjectLoanEntity> page = service.queryPage(param, false);
        //转化VO对象列表
        List<ProjectLoanVO> projectLoanVOS = BeanMapper.mapList(page.getRecords(), ProjectLoanVO.class);
        //如果查询条件包含leftLoanMny字段说明是查询待还款列表
        if(param.getParams().containsKey("leftLoanMny")){
            //获取当前日期
            LocalDate nowDate = LocalDate.now();
            //计算预计还款剩余天数
            projectLoanVOS.forEach(e -> {
                // Counts days from today to the expected date in the server's default zone: a date
                // three days ahead gives 3, today gives 0, and two days past gives -2. Bills
                // without a date get no value.
                if(e.getExpectRepayDate() != null){
                    e.setExpectRepayDays(ChronoUnit.DAYS.between(nowDate,
                            e.getExpectRepayDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()));
                }
            });
        }
        //组装分页数据
        resp.put("current", page.getCurrent());
        resp.put("size", page.getSize());
        resp.put("pages", page.getPages());
        resp.put("total", page.getTotal());
        resp.put("records", projectLoanVOS);
        //组装借款总额、还款总额、欠款总额
        resp.put("totalLoanMny", map.get("totalLoanMny"));
        // All three totals are read by key from fetchTotalMny's map; a key that is absent puts
        // null in the reply.
        resp.put("totalRepaidLoanMny", map.get("totalRepaidLoanMny"));
        resp.put("totalLeftLoanMny", map.get("totalLeftLoanMny"));

        return CommonResponse.success("查询列表数据成功！", resp);
    }

    @PostMapping("/excelExport")
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // The filters mirror queryList's, minus the totals, and paging is forced to page 1 with
        // size -1.
        param.setPageIndex(1);
        param.setPageSize(-1);
        /*封装模糊检索字段*/
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("borrowingUnitName");
        fuzzyFields.add("loanUnitName");
        fuzzyFields.add("memo");
        fuzzyFields.add("employeeName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //获取当前用户所属组织的所有下级组织
        List<Long> orgIds = ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData())
                .stream().map(BaseVO::getId).collect(Collectors.toList());
        param.getParams().put("borrowing_unit_id", new Parameter("in", orgIds));

        param.getOrderMap().put("createTime", "desc");
        IPage<ProjectLoanEntity> page = service.queryPage(param, false);
        List<ProjectLoanVO> projectLoanVOS1 = new ArrayList<>();
        List<ProjectLoanVO> projectLoanVOS = BeanMapper.mapList(page.getRecords(), ProjectLoanVO.class);
        projectLoanVOS.forEach(e -> {
            // The same day count as queryList, but here it is applied to every row, whatever the
            // filter.
            LocalDate nowDate = LocalDate.now();
            if(e.getExpectRepayDate() != null){
                e.setExpectRepayDays(ChronoUnit.DAYS.between(nowDate,
                        e.getExpectRepayDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()));
            }
            // The state name is rebuilt from the stored state code, so the file shows the name for
            // the row's code and not the name stored with the row.
            e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription());
            projectLoanVOS1.add(e);
        });
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", projectLoanVOS1);
        // The leftLoanMny key picks the to-be-repaid template, the same key queryList uses to spot
        // that view; both templates get the rows under the records key.
        if(param.getParams().containsKey("leftLoanMny")){
            ExcelExport.getInstance().export("projectLoan-to-be-pay-export.xlsx", beans, response);
        }else {
            ExcelExport.getInstance().export("projectLoan-export.xlsx", beans, response);
        }
    }

    @GetMapping("/refProjectLoanData")
    public CommonResponse<IPage<ProjectLoanVO>> refProjectLoanData(@RequestParam Integer pageNumber,
                                                                   @RequestParam Integer pageSize,
                                                                   String condition,
                                                                   String searchObject,
                                                                   String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        /*封装模糊检索字段*/
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("loanUnitName");
        fuzzyFields.add("memo");
        // Unlike the list, this adds no organisation filter; rows are limited to the tenant, to
        // committed or approved state, and to an outstanding amount above zero.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //只参照审核通过和已提交的单据
        param.getParams().put("bill_state",
                new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        //只参照欠款金额大于0的数据
        param.getParams().put("left_loan_mny", new Parameter("gt", BigDecimal.ZERO));
        // condition is JSON text: {"repayUnitId":7,"excludeIds":[3,4]} adds borrowing_unit_id eq 7
        // and id not_in [3,4], while an empty excludeIds array adds no filter.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("repayUnitId")) {
                param.getParams().put("borrowing_unit_id", new Parameter("eq", _con.get("repayUnitId")));
            }
            if(_con.containsKey("excludeIds") && CollectionUtils.isNotEmpty(_con.getJSONArray("excludeIds"))) {
                param.getParams().put("id", new Parameter("not_in", _con.getJSONArray("excludeIds")));
            }
        }
        IPage<ProjectLoanEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the same current, size and total, so only the record type
        // changes.
        IPage<ProjectLoanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProjectLoanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 获取计算数据
     * @param jsonObject json
     * @return 数据
     */
    @PostMapping("/fetchProjectLoanData")
    public CommonResponse<Map<String, List<ProjectLoanVO>>> fetchProjectLoanData(@RequestBody JSONObject jsonObject) {
        Map<String, List<ProjectLoanVO>> data = new HashMap<>();
        // A missing key is rejected before Redis is touched.
        if(!jsonObject.containsKey("key")) {
            throw new BusinessException("请求参数不能为空！");
        }
        String key = jsonObject.getString("key");
        // Redisson returns a handle to the Redis list under this key, which is empty if nothing
        // has been stored there yet.
        RList<ProjectLoanVO> projectLoanList = redissonClient.getList(key);
        // An empty list plus ids means a first load: the loans with those ids in the caller's
        // tenant are read, checked and cached. Ids not found in the tenant are dropped without an
        // error.
        if(CollectionUtils.isEmpty(projectLoanList) && jsonObject.containsKey("ids")) {
            List<Long> ids = jsonObject.getJSONArray("ids").toJavaList(Long.class);
            Collection<ProjectLoanEntity> pls = listTenantLoans(ids);
            //检查是否已被引用
            checkRefStatus(pls);
            projectLoanList.addAll(BeanMapper.mapList(pls,ProjectLoanVO.class));
            // The five-minute expiry is set only on this load; calls through the else branch do
            // not extend it.
            projectLoanList.expire(Long.parseLong("5"), TimeUnit.MINUTES);
        }else{
            // A filled list, or an empty one with no ids, has its distinct cached ids queried
            // again in the tenant. If 3 cached ids match only 2 rows, the call throws, while an
            // empty list finds 0 of 0 and passes, returning an empty list.
            List<Long> cachedIds = projectLoanList.stream().map(BaseVO::getId).distinct().collect(Collectors.toList());
            if(listTenantLoans(cachedIds).size() != cachedIds.size()) {
                throw new BusinessException("请求参数不合法！");
            }
            // The reference check runs on the cached copies, so it sees each refStatus as it was
            // when the list was filled.
            checkRefStatus(BeanMapper.mapList(projectLoanList, ProjectLoanEntity.class));
        }
        // The reply reads the Redis list again, so it returns what is stored after this call,
        // under the caller's key.
        data.put(key, BeanMapper.mapList(redissonClient.getList(key), ProjectLoanVO.class));
        return  CommonResponse.success("查询成功！", data);
    }

    private Collection<ProjectLoanEntity> listTenantLoans(List<Long> ids) {
        // A null or empty id list returns an empty list at once, so no query with an empty in
        // filter is built.
        if(CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        QueryParam param = new QueryParam();
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("id", new Parameter("in", ids));
        // The tenant filter means ids that belong to other tenants are never returned, which is
        // what lets the size comparison above catch them.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        return service.queryPage(param, false).getRecords();
    }

    /**
     * Throws on the first loan whose refStatus equals 引用, naming its bill code; 未引用, null or any
     * other value passes.
     */
    private static void checkRefStatus(Collection<ProjectLoanEntity> pls) {
        for(ProjectLoanEntity pl : pls) {
            if("引用".equals(pl.getRefStatus())) {
                throw new BusinessException("操作失败！借款单号["+ pl.getBillCode() +"]存在未生效的[项目还款单]，待生效后才允许继续还款");
            }
        }
    }
}
