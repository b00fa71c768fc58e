/*
 * Provides HTTP endpoints under prosub/prosubInviteDetail to save, read, delete, page through,
 * export and look up ProsubInviteDetail records. Every endpoint converts between the client's VO
 * and the entity that IProsubInviteDetailService persists. List, export and reference queries get
 * a tenant filter from InvocationInfoProxy. List and export also get an org in-list from the org
 * API. Saving a record whose id is null or 0 first requires a successful bill-code API response.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailEntity;
import com.lorlalio.business.tender.prosub.service.IProsubInviteDetailService;
import com.lorlalio.business.tender.prosub.vo.ProsubInviteDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
 * 分包邀请明细控制类
 *
 * @ClassName: ProsubInviteDetailController
 */
@Controller
@RequestMapping("prosub/prosubInviteDetail")
public class ProsubInviteDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Called only from saveOrUpdate, and only for records without an id.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Used by queryList and excelExport to get the child orgs of the caller's org; the reference
     * lookup does not use it.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent with the tenant id to the bill-code API whenever a new record is saved.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";
    /**
     * Handles all persistence; this controller maps VOs to entities and back and adds filters.
     */
    @Autowired
    private IProsubInviteDetailService service;

    /**
    *@DESCRIPTION: 保存或修改数据 (将json数据映射到实体entity，新增时先调用编码生成接口)
    *
    *@PARAM:  [saveorUpdateVO]
    *
    *@RETURN: com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.tender.prosub.vo.ProsubInviteDetailVO>
    */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProsubInviteDetailVO> saveOrUpdate(
            @RequestBody ProsubInviteDetailVO saveorUpdateVO) {
        // The VO is copied into a new entity, and its id picks the path: id null or 0 passes
        // through the bill-code check, while id 42 goes straight to the save.
        ProsubInviteDetailEntity entity = BeanMapper.map(saveorUpdateVO, ProsubInviteDetailEntity.class);
        if (entity.getId() == null || entity.getId() == 0) {
            // 编码生成失败时中止保存
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(
                    ProsubInviteDetailController.BILL_CODE, InvocationInfoProxy.getTenantid());
            // On a failed bill-code response BusinessException is thrown before
            // service.saveOrUpdate, so the request writes nothing.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // Built from the entity after the save, so whatever the service set on it during saving is
        // returned.
        ProsubInviteDetailVO vo = BeanMapper.map(entity, ProsubInviteDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 通过id查询详情
     *
     * @param id
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.tender.prosub.vo.ProsubInviteDetailVO> 查询到的数据
     * @methodName: queryDetail
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubInviteDetailVO> queryDetail(Long id) {
        // Fetches by id with no tenant or org filter added here, then maps the entity to a VO.
        ProsubInviteDetailEntity entity = service.selectById(id);
        ProsubInviteDetailVO vo = BeanMapper.map(entity, ProsubInviteDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除数据
     *
     * @param vos 需要删除的数据
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String> 删除结果
     * @methodName: delete
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ProsubInviteDetailVO> vos) {
        // Only each VO's id is used; all ids go to one removeByIds call with the flag true.
        service.removeByIds(vos.stream().map(ProsubInviteDetailVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }        

    /**
     * 查询分页列表数据
     *
     * @param param
     * @return com.lorlalio.framework.core.response.CommonResponse<IPage<com.lorlalio.business.tender.prosub.vo.ProsubInviteDetailVO>> 查询结果
     * @methodName: queryList
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProsubInviteDetailVO>> queryList(@RequestBody QueryParam param) {
        // The filters below go into the client's params map and replace any client entries under
        // tenantId or orgId. The org in-list holds the ids findChildrenByParentId returns for the
        // caller's org; if it returns none, the in-list is empty.
        param.getFuzzyFields();
        // 只能查询当前租户下的数据
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 只能查询当前组织下的数据
        param.getParams()
                .put("orgId",
                        new Parameter("in",
                                iOrgApi.findChildrenByParentId(
                                		InvocationInfoProxy.getOrgId()
                                ).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<ProsubInviteDetailEntity> page = service.queryPage(param, false);
        // current, size and total are carried over as they are (page 3 of size 20 with total 45
        // stays 3, 20, 45), then the records are mapped to VOs.
        IPage<ProsubInviteDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubInviteDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }        

    /**
     * excel导出
     *
     * @param param 查询条件
     * @param response 响应对象
     * @methodName: excelExport
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // 只能查询当前租户下的数据
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's paging is overwritten with index 1 and size -1 before querying.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 只能查询当前组织下的数据
        param.getParams()
                .put("orgId",
                        new Parameter("in",
                                iOrgApi.findChildrenByParentId(
                                		InvocationInfoProxy.getOrgId()
                                ).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // queryList yields a plain list, not a page, stored under the key records for the export.
        List<ProsubInviteDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // The file name, the records map and the servlet response go to ExcelExport; nothing is
        // returned, so the output goes through the response.
        ExcelExport.getInstance().export("ProsubInviteDetail-export.xlsx", beans, response);
    }

	/**
	 * @DESCRIPTION: 查询参照数据
	 * @PARAM: [pageNumber, pageSize, condition, searchObject, searchText]
	 * @RETURN: com.lorlalio.framework.core.response.CommonResponse<com.baomidou.mybatisplus.core.metadata.IPage<com.lorlalio.business.tender.prosub.vo.ProsubInviteDetailVO>>
	*/
	@RequestMapping(value = "/refProsubInviteDetailData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ProsubInviteDetailVO>> refProsubInviteDetailData(@RequestParam Integer pageNumber,@RequestParam Integer pageSize,
															String condition,String searchObject,String searchText){
		// Spring rejects a request lacking pageNumber or pageSize before this body runs;
		// searchText and searchObject are passed on as given, possibly null.
		QueryParam param = new QueryParam();
	    param.setPageSize(pageSize);
	    param.setPageIndex(pageNumber);
	    param.setSearchText(searchText);
	    param.setSearchObject(searchObject);
	    // Only the tenant filter is set; no org filter is added here, so records of any org in the
	    // tenant can match.
	    param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
	    // fastjson throws on invalid JSON, so a malformed condition fails the request before the
	    // query; a null or empty condition is not parsed.
	    if (StringUtils.isNotEmpty(condition)) {
	        // 条件只做解析，不参与查询
	        JSONObject.parseObject(condition);
	    }
	    IPage<ProsubInviteDetailEntity> page = service.queryPage(param, false);
	    // Same copy as in queryList: the paging numbers are kept and the records are mapped to
	    // VOs.
	    IPage<ProsubInviteDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
	    pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubInviteDetailVO.class));
	    return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
