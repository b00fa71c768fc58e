/*
 * Serves the budget category endpoints under "budgetCategory": save with code and name checks,
 * detail, delete, paged and reference lists, Excel export, editing code, name and memo, and
 * choosing a project's income category. Category rows go through IBudgetCategoryService.
 * IBudgetService is used only to look for budgets of the same project with incomeFlag 1; if any
 * exist, delete, flag and edit are refused (edit only when the request marks the category as
 * income). Every query is limited to the caller's tenant from InvocationInfoProxy, and the list
 * and export also filter by organisation according to the caller's org type. The controller keeps
 * no per-request state, only the injected services.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.BudgetCategoryEntity;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.service.IBudgetCategoryService;
import com.lorlalio.business.pro.income.service.IBudgetService;
import com.lorlalio.business.pro.income.vo.BudgetCategoryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.Serializable;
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
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "budgetCategory")
public class BudgetCategoryController implements Serializable {

    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Used by the list and export to get the child organisations of the caller's organisation for
     * the orgId filter.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * 单号编码
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IBudgetCategoryService service;

    @Autowired
    private IBudgetService budgetService;
    /**
     * 保存或者修改，有主键更新、无主键新增；同一项目下编码和名称不能重复
     *
     * @param saveorUpdateVO
     * @return 返回对象
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BudgetCategoryVO> saveOrUpdate(@RequestBody BudgetCategoryVO saveorUpdateVO) {
        // The mapped entity is both what gets saved and the source of the values for the two
        // duplicate checks below.
        BudgetCategoryEntity entity = BeanMapper.map(saveorUpdateVO, BudgetCategoryEntity.class);

        LambdaQueryWrapper<BudgetCategoryEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(BudgetCategoryEntity::getProjectId, entity.getProjectId());
        lambda.eq(BudgetCategoryEntity::getDr, 0);
        lambda.eq(BudgetCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid());
        // The id exclusion applies only when an id is present. For an update of record 5 that
        // keeps code "A", row 5 is left out, so its own code is not counted as a duplicate; a new
        // record has no id and is compared with every row.
        lambda.ne(entity.getId() != null, BudgetCategoryEntity::getId, entity.getId());
        lambda.eq(BudgetCategoryEntity::getCode,entity.getCode());
        List<BudgetCategoryEntity> entities1 = service.list(lambda);
        // Any match stops the save. Code is checked before name, so a request that repeats both
        // gets the code error.
        if(entities1.size()!=0){
            throw new BusinessException("编码不能重复");
        }

        LambdaQueryWrapper<BudgetCategoryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BudgetCategoryEntity::getProjectId, entity.getProjectId());
        wrapper.eq(BudgetCategoryEntity::getDr, 0);
        wrapper.eq(BudgetCategoryEntity::getTenantId,InvocationInfoProxy.getTenantid());
        wrapper.ne(entity.getId() != null, BudgetCategoryEntity::getId, entity.getId());
        wrapper.eq(BudgetCategoryEntity::getName,entity.getName());
        List<BudgetCategoryEntity> entities = service.list(wrapper);
        if(entities.size()!=0){
            throw new BusinessException("名称不能重复");
        }


        // Reached only after both checks pass; the response is mapped back from the saved entity.
        service.saveOrUpdate(entity, false);
        BudgetCategoryVO vo = BeanMapper.map(entity, BudgetCategoryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
    /**
     * 通过ID获取详细信息
     *
     * @param id
     * @return 返回对象
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BudgetCategoryVO> queryDetail(Long id) {
        BudgetCategoryEntity entity = service.selectById(id);
        BudgetCategoryVO vo = BeanMapper.map(entity, BudgetCategoryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 将id集合的数据删除；删除了收入分类时，把项目下剩余的第一条设为收入分类
     *
     * @param vos id的集合
     * @return 返回请求处理的结果
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BudgetCategoryVO> vos) {
        // One wrapper is shared by the whole loop. It gathers the conditions that are later used
        // to find a category to take over the income flag.
        LambdaQueryWrapper<BudgetCategoryEntity> query = new LambdaQueryWrapper<>();
        boolean flag = false;
        for (BudgetCategoryVO vo : vos) {
            if(vo.getIncomeFlag() == 1){
                flag = true;
                // A deleted income category counts as referenced when its project has any budget
                // with dr 0 and incomeFlag 1. The exception is thrown inside the loop, before
                // removeByIds, so nothing in the batch is removed.
                LambdaQueryWrapper<BudgetEntity> queryWrapper = new LambdaQueryWrapper<>();
                queryWrapper.eq(BudgetEntity::getProjectId,vo.getProjectId());
                queryWrapper.eq(BudgetEntity::getDr,0);
                queryWrapper.eq(BudgetEntity::getTenantId, InvocationInfoProxy.getTenantid());
                queryWrapper.eq(BudgetEntity::getIncomeFlag,1);
                List<BudgetEntity> entities = budgetService.list(queryWrapper);
                if (CollectionUtils.isNotEmpty(entities)){
                    throw new BusinessException("删除失败！该预算分类已被引用，不允许删除");
                }
                // The project condition is added only for income categories, so the replacement
                // search below is limited to that project.
                query.eq(BudgetCategoryEntity::getProjectId, vo.getProjectId());
            }
            query.eq(BudgetCategoryEntity::getDr, 0);
            query.eq(BudgetCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid());
        }
        // All ids are removed in one call, and only after every item has passed the reference
        // check.
        service.removeByIds(vos.stream().map(BudgetCategoryVO::getId).collect(Collectors.toList()), true);
        if(flag){
            // Runs only when an income category was in the batch. The first row the query returns
            // gets incomeFlag 1, so the project keeps an income category when any category
            // remains; when none remains, nothing changes.
            List<BudgetCategoryEntity> entityList = service.list(query);
            if (CollectionUtils.isNotEmpty(entityList)){
                entityList.get(0).setIncomeFlag(1);
                service.updateById(entityList.get(0));
            }
        }
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页条件查询
     *
     * @param param
     * @return 返回结果列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BudgetCategoryVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // 处理租户参数
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A department caller sees only its own organisation. Any other caller gets an "in" filter
        // over the ids that iOrgApi returns as children of its organisation.
        if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        }else{
// 处理机构参数
            param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(i->i.getId()).collect(Collectors.toList())));
        }

        // The page holds the tenant and organisation filters plus whatever parameters the client
        // sent.
        IPage<BudgetCategoryEntity> page = service.queryPage(param, false);
        // With no projectId parameter an empty page is returned whatever the query found, so rows
        // appear only after a project is chosen.
        if(param.getParams().get("projectId")==null){
            IPage<BudgetCategoryVO> pageData = new Page<>();
            return CommonResponse.success("查询列表数据成功！", pageData);
        }
        // Copies current page, size and total from the entity page, then maps the records to VOs.
        IPage<BudgetCategoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetCategoryVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出excel
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // 处理租户参数
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 处理分页参数，导出全部数据
        param.setPageIndex(1);
        // A page index of 1 with size -1 asks queryList for every matching row rather than a
        // single page.
        param.setPageSize(-1);

        // The organisation is scoped the same way as in queryList.
        if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        }else{
// 处理机构参数
            param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(i->i.getId()).collect(Collectors.toList())));
        }


        // The rows go to ExcelExport under the key "records" together with the file name, and the
        // file is written to the servlet response, so the method returns nothing.
        List<BudgetCategoryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        ExcelExport.getInstance().export("BudgetCategory-export.xlsx", beans, response);
    }

    /**
     * 参照数据分页查询
     *
     * @param pageNumber
     * @return 返回结果列表
     */
    @RequestMapping(value = "/refBudgetCategoryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BudgetCategoryVO>> refBudgetCategoryData(@RequestParam(defaultValue = "1") Integer pageNumber,
                                                                         @RequestParam(defaultValue = "10") Integer pageSize,
                                                                         @RequestParam(value = "searchText", required = false) String searchText,
                                                                         @RequestParam(value = "condition", required = false) String condition) {
        // Builds the query from request parameters. Unlike queryList, there is no organisation
        // filter: only the tenant, the search text and an optional projectId.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            // condition is JSON text; for {"projectId":"12"}, toString gives "12", Long.valueOf
            // gives 12 and an eq filter is added. A value that is not numeric makes Long.valueOf
            // throw NumberFormatException.
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            if (null != conditionMap.get("projectId")) {
                Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
                param.getParams().put("projectId", new Parameter("eq", projectId));
            }
        }
        IPage<BudgetCategoryEntity> page = service.queryPage(param, false);
        IPage<BudgetCategoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<BudgetCategoryVO> BudgetCategoryVOS = BeanMapper.mapList(page.getRecords(), BudgetCategoryVO.class);
        // Fills a display name for the flag: 1 gives "是" (yes), and any other value gives "否"
        // (no).
        BudgetCategoryVOS.forEach(e -> {
            if (e.getIncomeFlag() == 1) {
                e.setIncomeFlagName("是");
            }else{
                e.setIncomeFlagName("否");
            }
        });
        pageData.setRecords(BudgetCategoryVOS);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 修改编码、名称和备注；同一项目下编码和名称不能与其他分类重复
     */
    @PostMapping(value = "updateReplyDate")
    @ResponseBody
    public CommonResponse<String> updateReplyDate(@RequestBody BudgetCategoryVO budgetCategory) {
        // The stored record supplies the id and projectId used by every check below, so a
        // client-sent projectId has no effect here.
        BudgetCategoryEntity budgetCategoryEntity = service.selectById(budgetCategory.getId());
        if (null == budgetCategoryEntity) {
            return CommonResponse.error("单据不存在！");
        }

        // The reference check runs only when the request marks the category as income, and uses
        // the stored project.
        if(budgetCategory.getIncomeFlag() == 1){
            LambdaQueryWrapper<BudgetEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(BudgetEntity::getProjectId,budgetCategoryEntity.getProjectId());
            queryWrapper.eq(BudgetEntity::getDr,0);
            queryWrapper.eq(BudgetEntity::getTenantId, InvocationInfoProxy.getTenantid());
            queryWrapper.eq(BudgetEntity::getIncomeFlag,1);
            List<BudgetEntity> entityList = budgetService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(entityList)){
                throw new BusinessException("编辑失败！该预算分类已被引用，不允许编辑");
            }
        }

        LambdaQueryWrapper<BudgetCategoryEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(BudgetCategoryEntity::getProjectId, budgetCategoryEntity.getProjectId());
        lambda.eq(BudgetCategoryEntity::getDr, 0);
        lambda.eq(BudgetCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid());
        // The record itself is always excluded, because an existing id is guaranteed at this
        // point.
        lambda.ne(BudgetCategoryEntity::getId,budgetCategoryEntity.getId());
        lambda.eq(BudgetCategoryEntity::getCode,budgetCategory.getCode());
        List<BudgetCategoryEntity> entities1 = service.list(lambda);
        if(entities1.size()!=0){
            throw new BusinessException("编码不能重复");
        }

        LambdaQueryWrapper<BudgetCategoryEntity> query = new LambdaQueryWrapper<>();
        query.eq(BudgetCategoryEntity::getProjectId, budgetCategoryEntity.getProjectId());
        query.eq(BudgetCategoryEntity::getDr, 0);
        query.eq(BudgetCategoryEntity::getTenantId,InvocationInfoProxy.getTenantid());
        query.ne(BudgetCategoryEntity::getId,budgetCategoryEntity.getId());
        query.eq(BudgetCategoryEntity::getName,budgetCategory.getName());
        List<BudgetCategoryEntity> entities = service.list(query);
        if(entities.size()!=0){
            throw new BusinessException("名称不能重复");
        }
        // Only code, name and memo are written for this id; incomeFlag and the other columns stay
        // as they are. A null value from the request is written as null.
        LambdaUpdateWrapper<BudgetCategoryEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BaseEntity::getId, budgetCategory.getId());
        wrapper.set(BudgetCategoryEntity::getCode, budgetCategory.getCode());
        wrapper.set(BudgetCategoryEntity::getName, budgetCategory.getName());
        wrapper.set(BudgetCategoryEntity::getMemo, budgetCategory.getMemo());
        service.update(wrapper);
        return CommonResponse.success();
    }

    /**
     * 设置收入分类：项目下其他分类置为否，当前分类保存
     */
    @RequestMapping(value = "/flag", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BudgetCategoryVO> flag(@RequestBody BudgetCategoryVO vos) {
        BudgetCategoryEntity entity = BeanMapper.map(vos, BudgetCategoryEntity.class);

        // This check comes before the incomeFlag test, so the request is refused for a referenced
        // project even when the flag sent is not 1.
        LambdaQueryWrapper<BudgetEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BudgetEntity::getProjectId,entity.getProjectId());
        queryWrapper.eq(BudgetEntity::getDr,0);
        queryWrapper.eq(BudgetEntity::getTenantId, InvocationInfoProxy.getTenantid());
        queryWrapper.eq(BudgetEntity::getIncomeFlag,1);
        List<BudgetEntity> entityList = budgetService.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(entityList)){
            throw new BusinessException("修改失败！该预算分类已被引用，不允许修改");
        }

        // Only a request that sets the flag to 1 is accepted. Clearing the flag is rejected
        // ("至少一个为是", at least one must be yes), so a project cannot be left with no income
        // category this way.
        if(vos.getIncomeFlag() == 1){
            LambdaUpdateWrapper<BudgetCategoryEntity> updateData = new LambdaUpdateWrapper<>();
            // Sets incomeFlag to 0 on every category of the project, with no tenant or dr
            // condition, before the chosen one is saved. With A(1) and B(0) and a request for B,
            // both become 0, then B is saved as 1.
            updateData.set(BudgetCategoryEntity::getIncomeFlag, 0);
            updateData.eq(BudgetCategoryEntity::getProjectId, vos.getProjectId());
            service.update(updateData);

            // Saves every mapped field of the submitted VO, not just the flag, and returns the
            // saved entity as a VO.
            service.saveOrUpdate(entity, false);
            BudgetCategoryVO vo = BeanMapper.map(entity, BudgetCategoryVO.class);
            return CommonResponse.success("修改成功！", vo);
        }else {
            throw new BusinessException("至少一个为是");
        }

    }
}
