/*
 * Handles HTTP requests under "securityGs" to create or update, read, delete, page, export and
 * look up records, mapping between SecurityGsVO and SecurityGsEntity with BeanMapper around each
 * call to the injected service. The tenant from InvocationInfoProxy is added as a filter before
 * the service queries, and the pages it returns are copied into VO pages. A record saved without
 * an id first gets a bill code from the bill code service.
 */
package com.lorlalio.business.profillreport.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.profillreport.bean.SecurityGsEntity;
import com.lorlalio.business.profillreport.service.ISecurityGsService;
import com.lorlalio.business.profillreport.vo.SecurityGsVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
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

@Controller
@RequestMapping("securityGs")
public class SecurityGsController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key given to the bill code service for each newly created record of this kind.
     */
    private final static String BILL_CODE = "SECURITY_GS";

    @Autowired
    private ISecurityGsService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SecurityGsVO> saveOrUpdate(@RequestBody SecurityGsVO saveOrUpdateVO) {
        SecurityGsEntity entity = BeanMapper.map(saveOrUpdateVO, SecurityGsEntity.class);
        // A null or zero id is treated as a create. Only that branch requests a code, so updates
        // keep the bill code sent in the VO.
        if (entity.getId() == null || entity.getId() == 0L) {
            //新增的时候生产唯一性编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Throws before the save when code generation fails, so a create never persists a
            // record without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Built from the entity after saving, so the returned VO includes the generated bill code
        // and any values the save set on the entity.
        SecurityGsVO vo = BeanMapper.map(entity, SecurityGsVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SecurityGsVO> queryDetail(Long id) {
        // The id is read from a request parameter, and the looked-up entity is mapped straight to
        // a VO.
        SecurityGsEntity entity = service.selectById(id);
        SecurityGsVO vo = BeanMapper.map(entity, SecurityGsVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 根据ID删除数据
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SecurityGsVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SecurityGsVO vo : vos) {
            }
        }
        // Gathers the id of each VO in list order and deletes them in a single call; no other VO
        // field is read.
        service.removeByIds(vos.stream().map(SecurityGsVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 查询列表数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SecurityGsVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields().add("billCode");//增加模糊查询字段
        param.getFuzzyFields().add("parentOrgName");//增加模糊查询字段
        // Overwrites any tenantId entry from the body with the caller's tenant, so results stay
        // within that tenant regardless of the request.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SecurityGsEntity> page = service.queryPage(param, false);
        // A new VO page takes the service page's current index, size and total, and its records
        // are mapped one by one. For example, current 2, size 20 and total 41 are copied
        // unchanged.
        IPage<SecurityGsVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SecurityGsVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * Gives back the RPC payload. With isMustSuc true, a failed response raises a
     * BusinessException carrying errMsg, or a default message when errMsg is blank. With isMustSuc
     * false the payload is returned even on failure.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

	/**
	 * 导出excel方法
	 *
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and size -1 replace whatever paging the client supplied before the list
		// query runs.
		param.setPageIndex(1);
		param.setPageSize(-1);
		//增加此代码逻辑，解决导出全跨组织用的
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		// Queries with the tenant filter, the forced paging and the orgId "in" filter built from
		// the ids of the current org's children.
		List<SecurityGsEntity> list = service.queryList(param);
		// Only the key records is given to the exporter, holding all fetched entities, and the
		// named workbook is streamed into the response.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);

		ExcelExport.getInstance().export("SecurityGs-export.xlsx", beans, response);
	}

    /**
     * 公共参照
     *
     */
    @RequestMapping(value = "/refSecurityGsData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SecurityGsVO>> refSecurityGsData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Assembles the query from request parameters. pageNumber and pageSize must be present;
        // condition, searchObject and searchText are optional.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 自定义查询条件
        if (StringUtils.isNotEmpty(condition)) {
            // A non-empty condition has to be valid JSON; fastjson throws otherwise, ending the
            // request before the query.
            JSONObject conditionObject = JSONObject.parseObject(condition);
            //按照 conditionObject 中的key自己拼自定义过滤条件，数据
        }

        // 默认查询逻辑
        IPage<SecurityGsEntity> page = service.queryPage(param, false);
        // Same page rebuild as queryList: the paging numbers are kept and the records are
        // converted to VOs.
        IPage<SecurityGsVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SecurityGsVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
