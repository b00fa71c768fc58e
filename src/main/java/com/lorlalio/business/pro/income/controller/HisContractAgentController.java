/*
 * Spring MVC endpoints for the records handled by IHisContractAgentService: save, detail, delete,
 * paged list, Excel export, a paged reference lookup, and a callback that either replaces the
 * records of one contract review or marks that review with haveHistory. Each request maps VOs to
 * entities with BeanMapper, calls the service, and maps the results back into VOs wrapped in a
 * CommonResponse. Every query is limited to the caller's tenant from InvocationInfoProxy. The list
 * and export queries are further limited to organisation ids fetched from IOrgApi.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.ContractReviewEntity;
import com.lorlalio.business.pro.income.bean.HisContractAgentEntity;
import com.lorlalio.business.pro.income.service.IContractReviewService;
import com.lorlalio.business.pro.income.service.IHisContractAgentService;
import com.lorlalio.business.pro.income.vo.HisContractAgentVO;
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

/**
 * @ClassName: HisContractAgent
 * @Description: 历史合同代理商
 */
@Controller
@RequestMapping("hisContractAgent")
public class HisContractAgentController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill code rule sent to the code service; it is used only when saveOrUpdate receives a record
     * without an id.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IHisContractAgentService service;

    @Autowired
    private IContractReviewService contractReviewService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * @param saveOrUpdateVO
     * @return 保存或修改HisContractAgent，新单据时调用编码生成
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<HisContractAgentVO> saveOrUpdate(@RequestBody HisContractAgentVO saveOrUpdateVO) {
        HisContractAgentEntity entity = BeanMapper.map(saveOrUpdateVO, HisContractAgentEntity.class);
        // A null or zero id marks a new record. For these a bill code is requested first, and a
        // failed response throws BusinessException before anything is saved.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // The entity is mapped only after the save, so the response shows the entity as the
        // service left it.
        HisContractAgentVO vo = BeanMapper.map(entity, HisContractAgentVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id
     * @return 通过当前id，获取单据信息
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<HisContractAgentVO> queryDetail(Long id) {
        HisContractAgentEntity entity = service.selectById(id);
        HisContractAgentVO vo = BeanMapper.map(entity, HisContractAgentVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos
     * @return 通过ids删除单据
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<HisContractAgentVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (HisContractAgentVO vo : vos) {
            }
        }
        // Only the id of each VO is passed to the service; every other field in the request body
        // is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @return 通过当前查询条件，获取列表信息
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<HisContractAgentVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant condition is always set under the key tenantId, replacing any condition the
        // client sent under that key.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache  = sessionManager.getUserContext();


        // authOrgIds is a comma-separated list of numeric ids, each parsed with Long.parseLong, so
        // a non-numeric entry throws NumberFormatException. When it is blank, the children of the
        // current invocation org are used instead.
        String authOrgIds = userContextCache.getAuthOrgIds();

        List<OrgVO> orgVOList  = null;
        if( StringUtils.isNotBlank(authOrgIds)){
            // Passing true to getRespData turns a failed org lookup into a BusinessException
            // carrying this message.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");

        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }


        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // 组织类型5为部门
        orgVOList.stream().forEach(org->{
            if(5 == org.getOrgType().intValue()){
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });
        // Non-department orgs take precedence. If any come back, only they form the orgId filter
        // and departments are dropped; departments are used only when no other org type is
        // present. For example, orgs A (type 1) and B (type 5) give orgId in [A]. If both lists
        // are empty, no org filter is added.
        if( CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId",new Parameter("in",commonOrgIds));
        }else if( CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId",new Parameter("in",departmentIds));
        }

        IPage<HisContractAgentEntity> page = service.queryPage(param, false);
        // The entity page is rebuilt as a VO page with the same current, size and total, so the
        // paging data survives the entity-to-VO mapping.
        IPage<HisContractAgentVO> pageData = new Page<HisContractAgentVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), HisContractAgentVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * Unwraps the data of an RPC response. With isMustSuc true, a failed response raises
     * BusinessException with errMsg, or a generic message if errMsg is blank. With false, the data
     * is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if( isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * @param param
     * @param response
     * @return excel的导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is reset to page 1 with size -1, and service.queryList is used instead of
        // queryPage, so the export is built from one list rather than from the client's page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the scope here is always the children of the current org, with no
        // authorized-org or department split. The response's data is read without checking
        // success.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<HisContractAgentEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows reach the export template under the key records. The workbook is written
        // straight to the servlet response, which is why the method returns nothing.
        beans.put("records", list);
        ExcelExport.getInstance().export("HisContractAgent-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refHisContractAgentData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<HisContractAgentVO>> refHisContractAgentData(@RequestParam Integer pageNumber,
                                                                           @RequestParam Integer pageSize,
                                                                           String condition,
                                                                           String searchObject,String searchText){
        // The query is built from request parameters rather than a body. Only the tenant filter is
        // applied here, with no org restriction.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }

        IPage<HisContractAgentEntity> page = service.queryPage(param, false);
        IPage<HisContractAgentVO> pageData = new Page<HisContractAgentVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), HisContractAgentVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 新合同补录历史合同信息
     * @param voList
     * @param reviewId
     * @return
     */
    @RequestMapping(value = "/agentCallbackApi" , method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> agentCallbackApi(@RequestBody List<HisContractAgentVO> voList, Long reviewId){
        logger.info("agentCallbackApi接收到参数：volist:【{}】reviewId:【{}】",voList,reviewId);
        if(CollectionUtils.isNotEmpty(voList)){
            List<HisContractAgentEntity> entityList = BeanMapper.mapList(voList, HisContractAgentEntity.class);
            // The first entity's reviewId decides what is replaced. All rows with that review id
            // and dr 0 are removed, then the whole list is saved, so the list becomes that
            // review's full set. The reviewId request parameter is not used in this branch.
            HisContractAgentEntity hisContractAgentEntity = entityList.get(0);
            Long id = hisContractAgentEntity.getReviewId();
            Long customerId = hisContractAgentEntity.getCustomerId();
            service.remove(new QueryWrapper<HisContractAgentEntity>().lambda()
                    .eq(HisContractAgentEntity::getReviewId, hisContractAgentEntity.getReviewId())
                    .eq(BaseEntity::getDr, 0));
            service.saveOrUpdateBatch(entityList);
            return CommonResponse.success("保存成功！");
        }else if(reviewId != null && reviewId != 0L){
            contractReviewService.update(new UpdateWrapper<ContractReviewEntity>().lambda()
                    .eq(BaseEntity::getId, reviewId)
                    .eq(BaseEntity::getDr, 0)
                    .set(ContractReviewEntity::getHaveHistory,1));
            return CommonResponse.success("修改状态成功！");
        }
        return  CommonResponse.error("参数为空");
    }
}
