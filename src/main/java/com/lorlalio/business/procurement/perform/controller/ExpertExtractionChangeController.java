/*
 * Serves HTTP endpoints for change documents of an expert extraction plan: save, detail, delete,
 * paged list, Excel export and a paged reference lookup. Saving and deleting a change also update
 * the source extraction plan, so that its current-changing id, code and change state point at the
 * latest open change. The list endpoints filter by the caller's tenant, and the main list also
 * filters by the organisations the session can see. Entities are mapped to VOs with BeanMapper
 * before they are returned.
 */
package com.lorlalio.business.procurement.perform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionChangeEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionRecordEntity;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionChangeService;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionRecordService;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionService;
import com.lorlalio.business.procurement.perform.vo.ExpertExtractionChangeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("expertExtractionChange")
public class ExpertExtractionChangeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IExpertExtractionChangeService service;

    @Autowired
    private IExpertExtractionService extractionService;

    @Autowired
    private IExpertExtractionRecordService recordService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Maps the change's businessType to the bill-code rule used when generating a code; a
     * businessType that is not "1", "2" or "3" gives a null rule code.
     */
    private static Map<String, String> codeRuleMap = new HashMap<>();
    static {
        //专家抽取单据类型
        codeRuleMap.put("2", "EXPERT_EXTRACTION_CHANGE_CODE");
        codeRuleMap.put("1", "EXPERT_EXTRACTION_CHANGE_GC_CODE");
        codeRuleMap.put("3", "EXPERT_EXTRACTION_CHANGE_FW_CODE");
    }

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ExpertExtractionChangeVO> saveOrUpdate(@RequestBody ExpertExtractionChangeVO saveOrUpdateVO) {
    	// The incoming VO is copied to an entity, so the VO itself is not changed by the code
    	// generation below.
    	ExpertExtractionChangeEntity entity = BeanMapper.map(saveOrUpdateVO, ExpertExtractionChangeEntity.class);

    	/******** 以下代码为生成表单编码部分 start ********/
    	if (StringUtils.isBlank(entity.getBillCode())) {
            //获取租户ID，作为生成编码的条件之一
            BillCodeParam billCodeParam = BillCodeParam.build(codeRuleMap.get(entity.getBusinessType()), InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // A code is generated only when the bill code is blank, so an update that already
            // carries a code keeps it.
            CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        /******** 以上代码为生成表单编码部分 end ********/
        ExpertExtractionEntity extractionEntity = extractionService.getById(entity.getSourcePlanId());
        // The change version is one more than the source plan's current version; for example, a
        // plan at version 2 gives a change at version 3.
        entity.setChangeVersion(extractionEntity.getChangeVersion()+1);
        entity.setCurChangingPlanCode(extractionEntity.getBillCode());
        boolean saved = this.service.saveOrUpdate(entity, false);
        //更新原来抽取计划-设置当前变更参数
        if(saved){
            // Runs only after a successful save, which is what gives a new change its id. The
            // source plan then records this change as its current one, with change state 1.
            LambdaUpdateWrapper<ExpertExtractionEntity> wrapper=new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId,entity.getSourcePlanId());
            wrapper.set(ExpertExtractionEntity::getCurChangingPlanId,entity.getId());
            wrapper.set(ExpertExtractionEntity::getCurChangingPlanCode,entity.getBillCode());
            wrapper.set(ExpertExtractionEntity::getChangeState,1);
            extractionService.update(wrapper);
        }

        ExpertExtractionChangeVO vo = BeanMapper.map(entity, ExpertExtractionChangeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertExtractionChangeVO> queryDetail(Long id) {
        ExpertExtractionChangeEntity entity = this.service.selectById(id);
        ExpertExtractionChangeVO vo = BeanMapper.map(entity, ExpertExtractionChangeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ExpertExtractionChangeVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            //1.更新被变更的抽取计划
            ExpertExtractionChangeVO changeVo = vos.get(0);
            // The source plan is found through the first element's stored change only; each
            // element is still removed below.
            ExpertExtractionChangeEntity changeEntity = service.getById(changeVo.getId());
            Long sourcePlanId =changeEntity.getSourcePlanId();
            // Looks for other changes of the same plan that are not committed or passed, newest
            // first, so the plan can fall back to a remaining open change.
            LambdaQueryWrapper<ExpertExtractionChangeEntity> changeQueryWrapper=new LambdaQueryWrapper<>();
            changeQueryWrapper.eq(ExpertExtractionChangeEntity::getSourcePlanId,sourcePlanId);
            changeQueryWrapper.ne(BaseEntity::getId,changeEntity.getId());
            changeQueryWrapper.notIn(ExpertExtractionChangeEntity::getBillState,
                    Arrays.asList( BillStateEnum.COMMITED_STATE.getBillStateCode(),
                                BillStateEnum.PASSED_STATE.getBillStateCode())
                    );
            changeQueryWrapper.orderByDesc(BaseEntity::getCreateTime);
            List<ExpertExtractionChangeEntity> list= service.list(changeQueryWrapper);

            LambdaUpdateWrapper<ExpertExtractionEntity> wrapper=new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId,sourcePlanId);
            // If open changes remain, the newest one becomes current. For example, if drafts
            // created at t1 and t2 are left, the plan points to the t2 draft and keeps state 1.
            if(CollectionUtils.isNotEmpty(list)){//还存在待发变更计划

                wrapper.set(ExpertExtractionEntity::getCurChangingPlanId,list.get(0).getId());
                wrapper.set(ExpertExtractionEntity::getCurChangingPlanCode,list.get(0).getBillCode());
                wrapper.set(ExpertExtractionEntity::getChangeState,1);
            }else{
                LambdaQueryWrapper<ExpertExtractionRecordEntity> recordEntityLambdaUpdateWrapper=new LambdaQueryWrapper<>();
                recordEntityLambdaUpdateWrapper.eq(ExpertExtractionRecordEntity::getSourcePlanId,sourcePlanId);
                // With no open change left, the plan's change pointers are cleared. The state
                // becomes 0 if no extraction record refers to the plan, or 2 if any does; for
                // example, 3 records give state 2.
                long count=recordService.count(recordEntityLambdaUpdateWrapper);
                wrapper.set(ExpertExtractionEntity::getCurChangingPlanId,null);
                wrapper.set(ExpertExtractionEntity::getCurChangingPlanCode,null);
                wrapper.set(ExpertExtractionEntity::getChangeState,count==0?0:2);
            }
            // The plan is updated before the changes are removed; the other-changes query already
            // excludes the deleted change's id, so this order does not affect the result.
            extractionService.update(wrapper);
            //2.移除数据
            service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), false);
        }
        // An empty or null list skips all work and still reports success.
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ExpertExtractionChangeVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Every list query is limited to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //管理模式
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string; for example, "10,20" is parsed to [10, 20]
        // with Long.parseLong, and the children of both are fetched.
        String authOrgIds = userContextCache.getAuthOrgIds();
        //获取可见项目信息
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // Without authorised org ids, visibility falls back to the children of the current
            // org.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        //拆分组织和部门
        orgVOList.stream().forEach(org -> {
            // Entries with orgType 5 are collected as departments and all others as organisations.
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Organisations take priority: departments are used as the org filter only when no other
        // organisation is visible, and with neither there is no org filter. For example, orgs [1,
        // 2] and departments [9] give orgId in [1, 2].
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId",new Parameter("in",commonOrgIds));
        }else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<ExpertExtractionChangeEntity> page = this.service.queryPage(param, false);
        // A new page is built with the same current page, size and total, and only the records are
        // mapped to VOs.
        IPage<ExpertExtractionChangeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertExtractionChangeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /*
     * @dec: 获取Rpc服务方法返回的CommonResponse<T>中的T数据
     * @param: resp rpc服务方法返回参数
     * @param: isMustSuc 服务是否必须请求成功，isMustSuc = true 并且请求结果为非成功，抛BusinessException异常
     * @param: errMsg 服务请求失败后的提示语
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // A failed response throws only when isMustSuc is true; otherwise its data is returned as
        // is. A blank errMsg falls back to a generic message.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The export's org filter uses every child of the current org, without the authOrgIds
        // lookup or the department split used by queryList.
        List<OrgVO> orgVOList = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("orgId", new Parameter("in", orgVOList.stream().map(OrgVO::getId).collect(Collectors.toList())));
        List<ExpertExtractionChangeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows go under the "records" key that the export template reads.
        beans.put("records", list);
        ExcelExport.getInstance().export("ExpertExtractionChange-export.xlsx", beans, response);
    }

    /**
     * 参照接口
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refExpertExtractionChangeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ExpertExtractionChangeVO>> refExpertExtractionChangeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,String searchObject,String searchText){
        // The reference lookup builds its own query from the request parameters and filters only
        // by tenant, with no org filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject json = JSONObject.parseObject(condition);
        }
        // Paging follows pageNumber and pageSize from the request, and the page is rebuilt with VO
        // records just as in queryList.
        IPage<ExpertExtractionChangeEntity> page = this.service.queryPage(param, false);
        IPage<ExpertExtractionChangeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData .setRecords(BeanMapper.mapList(page.getRecords(), ExpertExtractionChangeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
