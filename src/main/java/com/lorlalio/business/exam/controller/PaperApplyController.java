/*
 * Serves the HTTP endpoints under "paperApply" for application records: save or update, detail
 * lookup, delete, a paged list, Excel export and a paged reference lookup. Requests arrive as
 * PaperApplyVO or QueryParam, are mapped to PaperApplyEntity with BeanMapper, pass through
 * IPaperApplyService, and are mapped back to VOs inside a CommonResponse. Tenant and organization
 * come from InvocationInfoProxy and the session's UserContext. The list and export endpoints use
 * these values to limit rows to the tenant and to a set of organizations fetched from the org API.
 */
package com.lorlalio.business.exam.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.exam.bean.PaperApplyEntity;
import com.lorlalio.business.exam.service.IPaperApplyService;
import com.lorlalio.business.exam.vo.PaperApplyVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.usercenter.vo.UserVO;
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
 * 纸质志愿者申请
 *
 */
@Controller
@RequestMapping("paperApply")
public class PaperApplyController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Used only when a new record is saved, to obtain its bill code under the BILL_CODE rule.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child organizations whose ids restrict the rows returned by queryList and
     * excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Looks up the applicant by mobile number so the submitted name can be checked and the user
     * code and id filled in.
     */
    @Autowired
    private IUserApi userApi;

    //纸质志愿者申请编码规则常量
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IPaperApplyService service;
    /**
     * Gives the current user's name, organization and authorized organization ids for audit fields
     * and list scoping.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Validates the applicant against the user center before any write. Any failed check returns
     * an error response and saves nothing.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PaperApplyVO> saveOrUpdate(@RequestBody PaperApplyVO saveOrUpdateVO) {
        PaperApplyEntity entity = BeanMapper.map(saveOrUpdateVO, PaperApplyEntity.class);
        // The phone number is the only lookup key. The name check below confirms that the user
        // found is the one named in the form.
        String applyPhone = entity.getApplyPhone();//手机号
        //根据手机号查询用户信息
        CommonResponse<UserVO> commonResponse = userApi.findByUserMobile(applyPhone);
        //未查找到用户信息
        if(!commonResponse.isSuccess()){
            // A failed remote call and an empty result give the same message, so the caller cannot
            // tell them apart.
            return CommonResponse.error("未查找到指定人员，请核实填写手机号信息与人力系统是否一致！");
        }
        UserVO userVO = commonResponse.getData();
        //数据不存在
        if(userVO==null){
            return CommonResponse.error("未查找到指定人员，请核实填写手机号信息与人力系统是否一致！");
        }
        // The match is an exact, case-sensitive String.equals. For example, a phone that resolves
        // to user "A" while applyUserName is "a" is rejected.
        if(userVO.getUserName().equals(entity.getApplyUserName())){
            // The applicant code and id are always taken from the user record, so any values the
            // client sent for them are overwritten.
            entity.setApplyCode(userVO.getUserCode());
            entity.setApplyUser(userVO.getId());
        }else{
            return CommonResponse.error("信息不匹配，请核实信息！");
        }


        //--------校验结束，准备执行保存或更新逻辑-------
        UserContext userContextCache = sessionManager.getUserContext();
        // An id of null or 0 means a new record. For example, a VO with id 0 takes the create
        // branch and gets a fresh bill code.
        if (entity.getId() != null && entity.getId() != 0) {
            //修改保存
            entity.setUpdateUserName(userContextCache.getUserName());
        } else {
            //新增保存
            entity.setCreateUserName(userContextCache.getUserName());
            // Organization is stamped from the session only on create. On update, orgId and
            // orgName are whatever the submitted VO carried.
            entity.setOrgId(userContextCache.getOrgId());
            entity.setOrgName(userContextCache.getOrgName());

            //手动生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                // Throwing here aborts before saving, so no new record is stored without a bill
                // code.
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
        }

        service.saveOrUpdate(entity, false);
        // Mapped after the save so the response carries the bill code and applicant fields set
        // above.
        PaperApplyVO vo = BeanMapper.map(entity, PaperApplyVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PaperApplyVO> queryDetail(Long id) {
        // Looks up one record by the id query parameter and returns it as a VO.
        PaperApplyEntity entity = service.selectById(id);
        PaperApplyVO vo = BeanMapper.map(entity, PaperApplyVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PaperApplyVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (PaperApplyVO vo : vos) {
            }
        }

        // Only the id of each VO is used to remove records; the other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PaperApplyVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Restricts the page to the caller's tenant before any organization filter is added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        List<OrgVO> orgVOList = null;
        //取出授权组织
        String authOrgIds = userContextCache.getAuthOrgIds();
        // authOrgIds is a comma-separated list. For example, "3,7" becomes [3, 7], and children of
        // both organizations are fetched. Otherwise, children of the current invocation
        // organization are used. A non-numeric entry makes Long.parseLong throw.
        if (StringUtils.isNotBlank(authOrgIds)) {
            //存在授权组织
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });
        // The "orgId in" filter is added only when at least one organization id was collected;
        // otherwise no organization filter is applied.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<PaperApplyEntity> page = service.queryPage(param, false);
        // Copies the current page, size and total into a new Page, then fills it with records
        // converted to VOs, so paging metadata matches the entity query.
        IPage<PaperApplyVO> pageData = (IPage<PaperApplyVO>) new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PaperApplyVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * Unwraps a remote response. When isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or a generic message if errMsg is blank. Otherwise it returns
     * the data, which may be null.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Exports matching records to the response as an Excel file built from the named template.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Requests page 1 with page size -1 before calling queryList.
        param.setPageIndex(1);
        param.setPageSize(-1);

        //只能看见当前组织及下级组织的数据
        param.getParams().put("orgId", new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<PaperApplyEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The template reads the rows under the "records" key.
        beans.put("records", list);
        ExcelExport.getInstance().export("PaperApply-export.xlsx", beans, response);
    }

    /**
     * 纸质志愿者申请分层参照
     */
    @RequestMapping(value = "/refPaperApplyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PaperApplyVO>> refPaperApplyData(@RequestParam Integer pageNumber,
                                                           @RequestParam Integer pageSize,
                                                           String condition, String searchObject, String searchText) {
        // Builds the query only from request parameters plus the tenant filter. No organization
        // restriction is applied to reference lookups.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // Same VO page conversion as queryList, so both endpoints return identical page shapes.
        IPage<PaperApplyEntity> page = service.queryPage(param, false);
        IPage<PaperApplyVO> pageData = (IPage<PaperApplyVO>) new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PaperApplyVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
