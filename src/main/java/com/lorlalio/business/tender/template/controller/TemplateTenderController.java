/*
 * Exposes HTTP endpoints for template tender records: save or update, detail lookup, copy-as-new,
 * batch delete, paged and reference queries, and Excel export. Every endpoint except excelExport
 * wraps its result in a CommonResponse and leaves persistence to the injected service; excelExport
 * instead writes a workbook into the servlet response. The list endpoints scope rows to the
 * current tenant read from InvocationInfoProxy and turn an entity page into a VO page by copying
 * its paging figures and mapping the records with BeanMapper. addConvertById turns a stored record
 * into a blank new document by clearing identity and audit fields and rebuilding its detail rows
 * as a tree.
 */
package com.lorlalio.business.tender.template.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.template.bean.TemplateTenderEntity;
import com.lorlalio.business.tender.template.service.ITemplateTenderService;
import com.lorlalio.business.tender.template.vo.TemplateTenderDetailVO;
import com.lorlalio.business.tender.template.vo.TemplateTenderVO;
import com.lorlalio.business.tender.util.TreeNodeBUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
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
@RequestMapping("templateTender")
public class TemplateTenderController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

    /**
     * Used by excelExport to find the organisations under the current org.
     */
    @Autowired
    private IOrgApi iOrgApi;

	private static final String BILL_CODE = "template-tender-code";
    @Autowired
    private ITemplateTenderService service;

    @Autowired
    private  SessionManager sessionManager;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TemplateTenderVO> saveOrUpdate(@RequestBody TemplateTenderVO saveOrUpdateVO){
        // Returns the VO the service produces rather than the posted body, so the client receives
        // whatever the service filled in on save.
        TemplateTenderVO vo = service.insertOrUpdate(saveOrUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
	}

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TemplateTenderVO> queryDetail(Long id){
        TemplateTenderVO templateTenderVO = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", templateTenderVO);
    }

    @RequestMapping(value = "/addConvertById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TemplateTenderVO> addConvertById(Long id){
        TemplateTenderEntity entity = service.selectById(id);
        TemplateTenderVO vo = BeanMapper.map(entity, TemplateTenderVO.class);
        // Clearing id, retender flag, bill state and audit fields means that saving the returned
        // VO creates a new document instead of updating the source record.
        vo.setId(null);
        vo.setRetenderFlag(false);
        vo.setBillState(null);
        vo.setCreateUserCode(null);
        vo.setCreateTime(null);
        vo.setUpdateUserCode(null);
        vo.setUpdateTime(null);
        List<TemplateTenderDetailVO> templateTenderDetailList = vo.getTemplateTenderDetailList();
        if(CollectionUtil.isNotEmpty(templateTenderDetailList)){
            // Each copied detail row is marked as added and given string tree keys before the rows
            // are nested.
            for(TemplateTenderDetailVO cdEntity : templateTenderDetailList){
                cdEntity.setRowState("add");
                // tid is the row's own id as text; the row must still have an id at this point, or
                // toString throws.
                cdEntity.setTid(cdEntity.getId().toString());
                // A null, zero or negative parentId gives an empty tpid, which marks a root row;
                // for example parentId 0 gives "" and parentId 17 gives "17".
                cdEntity.setTpid((cdEntity.getParentId() == null || cdEntity.getParentId() <= 0) ? "" : cdEntity.getParentId().toString());
            }
            // The flat, keyed list is handed to TreeNodeBUtil.buildTree, and its result replaces
            // the detail list on the VO.
            vo.setTemplateTenderDetailList(TreeNodeBUtil.buildTree(templateTenderDetailList));
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TemplateTenderVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for(TemplateTenderVO vo : vos){
            }
        }
        // Deletes by the ids of the posted VOs; an empty list produces an empty id list for
        // removeByIds.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页列表查询
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TemplateTenderVO>> queryList(@RequestBody QueryParam param) {
        //查询时，设定模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to any fuzzy fields the client already sent, so a name can
        // appear twice if the client listed it.
        fuzzyFields.add("templateName");
        fuzzyFields.add("createUnit");
        fuzzyFields.add("createUserCode");
        // Puts the tenant filter in last, replacing any tenantId entry the client supplied, so
        // results stay within the caller's tenant.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TemplateTenderEntity> pageData = service.queryPage(param, false);
        // Copies the current page, size and total unchanged, for example page 2 of size 10 with 35
        // rows in all, and then fills in only the mapped records.
        IPage<TemplateTenderVO> pageRet = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        pageRet.setRecords(BeanMapper.mapList(pageData.getRecords(), TemplateTenderVO.class));
         logger.info("查询数据:" + pageRet.getRecords());
        return CommonResponse.success("查询列表数据成功！", pageRet);
    }


    /**
     * Returns resp.getData(); when isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or with a default text if errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp,boolean isMustSuc, String errMsg){
        if(isMustSuc) {
            if(!resp.isSuccess()) {
                throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
            }
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();

        // The export filters on the key tenant_id, while the paged queries use tenantId.
        param.getParams().put("tenant_id", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);

        // Adds an in filter built from the ids of the organisations returned for the current org
        // id, so the export covers those organisations.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<TemplateTenderEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        // The rows are passed to ExcelExport in the map under the key "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("TemplateTender-export.xlsx", beans, response);
    }

    /**
     * 查询参照分页列表查询
     */
    @RequestMapping(value = "/refTemplateTenderData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TemplateTenderVO>> refTemplateTenderData(@RequestParam Integer pageNumber,
                                                                @RequestParam Integer pageSize,
                                                                String condition, String searchObject, String searchText) {
        // Builds the query from request parameters instead of a posted body; pageNumber and
        // pageSize are required, and the other parameters may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        // Uses the same entity-to-VO page conversion as queryList, but sets no fuzzy fields, so
        // any search relies on searchText and searchObject.
        IPage<TemplateTenderEntity> pageData = service.queryPage(param, false);
        IPage<TemplateTenderVO> pageRet = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        pageRet.setRecords(BeanMapper.mapList(pageData.getRecords(), TemplateTenderVO.class));
        return CommonResponse.success("查询参照数据成功！", pageRet);
    }

}
