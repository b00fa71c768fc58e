/*
 * REST endpoints under "meetingMinutes" to save, read, delete, list, export and look up meeting
 * minutes records. Requests arrive as VOs, are mapped to entities with BeanMapper and are handed
 * to IMeetingMinutesService, and results are mapped back to VOs. The current user comes from
 * SessionManager, while tenant and org come from InvocationInfoProxy. New records get a code from
 * IBillCodeApi before they are saved. List and export limit results to the child organizations
 * that IOrgApi returns for the current org, and getRespData turns a failed remote response into a
 * BusinessException.
 */
package com.lorlalio.business.outputvalcount.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.outputvalcount.bean.MeetingMinutesEntity;
import com.lorlalio.business.outputvalcount.service.IMeetingMinutesService;
import com.lorlalio.business.outputvalcount.vo.MeetingMinutesVO;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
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
@RequestMapping("meetingMinutes")
public class MeetingMinutesController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill code service when a new record is saved.
     */
    private static final String BILL_CODE="Invoice_Open_Apply_Code";

    @Autowired
    private IMeetingMinutesService service;

    @Autowired
    private SessionManager sessionManager;
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MeetingMinutesVO> saveOrUpdate(@RequestBody MeetingMinutesVO saveOrUpdateVO) {
        MeetingMinutesEntity entity = BeanMapper.map(saveOrUpdateVO, MeetingMinutesEntity.class);
        UserContext userContextCache = sessionManager.getUserContext();
        // An id that is null or 0 marks a new record, which gets a creator name and a generated
        // code; any other id is an update and only records the updating user.
        if(entity.getId() == null || entity.getId() == 0){
            entity.setCreateUserName(userContextCache.getUserName());
            // 开具申请发票单编码赋值
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            //通过服务获得此变量的提供类调用编码生成的方法
            CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
            // A failed code generation throws before the service call, so no new record is saved
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }else{
            entity.setUpdateUserName(userContextCache.getUserName());
        }
        this.service.saveOrUpdate(entity, false);
        // Mapped from the entity after saving, so the response carries the code and user names set
        // above.
        MeetingMinutesVO vo = BeanMapper.map(entity, MeetingMinutesVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MeetingMinutesVO> queryDetail(Long id) {
        MeetingMinutesEntity entity = this.service.selectById(id);
        MeetingMinutesVO vo = BeanMapper.map(entity, MeetingMinutesVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MeetingMinutesVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (MeetingMinutesVO vo : vos) {
            }
        }
        // Ids are collected from every VO in the body and removed in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MeetingMinutesVO>> queryList(@RequestBody QueryParam param) {
        // Adds department and responsible-person names to the client's fuzzy-match fields in
        // place, so getFuzzyFields must return a mutable list.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("departmentName");
        fuzzyFields.add("personLiableName");
        // The tenant filter is always set and replaces any tenantId condition the client sent.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
         userContextCache.getAuthOrgIds();
         List<OrgVO> orgVOList =null;
        // The org restriction is only added when the client sent no orgId condition; a
        // client-supplied orgId is used as is.
        if (!param.getParams().containsKey("orgId")) {
            orgVOList = (List)this.getRespData(this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList();
            orgVOList.stream().forEach((org) -> {
                commonOrgIds.add(org.getId());
            });
            // If the current org has no children, no org filter is added and only the tenant
            // filter applies; with children 11 and 12 the filter becomes orgId in [11, 12].
            if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                param.getParams().put("orgId", new Parameter("in", commonOrgIds));
            }
        }
        IPage<MeetingMinutesEntity> page = service.queryPage(param, false);
        // Builds a new page with the same current index, size and total, then fills it with the
        // entity records converted to VOs.
        IPage<MeetingMinutesVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MeetingMinutesVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * Throws only when success is required and the response failed, using errMsg or a default
     * message if errMsg is blank; otherwise it returns the data, even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(new CharSequence[]{errMsg}) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Overrides whatever paging the client sent with page 1 and size -1 before the list query.
        param.setPageIndex(1);
        param.setPageSize(-1);
                // Unlike queryList, this always replaces any client orgId condition with the
                // current org's child ids, and fails the export if the org lookup fails.
                param.getParams().put("orgId", new Parameter("in",((List<OrgVO>)this.getRespData(this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "导出失败，获取当前本下组织信息失败。")).stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<MeetingMinutesEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap();
        // The rows go under the "records" key that the export template reads, and the workbook is
        // written straight to the HTTP response.
        beans.put("records", list);
        ExcelExport.getInstance().export("MeetingMinutes-export.xlsx", beans, response);
    }


    /**
     * 查询会议纪要参照数据
     * @param pageNumber 当前页
     * @param pageSize 页大小
     * @param condition 查询条件
     * @param searchObject 查询对象
     * @param searchText 查询内容
     */
    @RequestMapping(value = "/refMeetingMinutesData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MeetingMinutesVO>> refMeetingMinutesData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Builds its own query from the request parameters; unlike queryList, it applies only the
        // tenant filter and no org restriction.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //解析查询条件
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // The result is converted to a VO page in the same way as in queryList.
        IPage<MeetingMinutesEntity> page = service.queryPage(param, false);
        IPage<MeetingMinutesVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MeetingMinutesVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
