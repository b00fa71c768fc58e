/*
 * Serves the filing HTTP endpoints: save, fetch by id, delete by ids, paged list, Excel export and
 * a paged reference lookup, mapping between FilingVO and FilingEntity around IFilingService. New
 * records get a bill code generated under the Fil_Income rule before saving. The paged list scopes
 * rows by tenant and by organization. It takes the org roots from the session user's authorized
 * org ids or, when none are set, from the current login org, and unwraps each org service response
 * through getRespData. Export scopes by the login org's children only, and the reference lookup by
 * tenant alone.
 */
package com.lorlalio.business.steelstructure.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.income.bean.FilingEntity;
import com.lorlalio.business.steelstructure.income.service.IFilingService;
import com.lorlalio.business.steelstructure.income.vo.FilingVO;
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
@RequestMapping("filing")
public class FilingController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code under which generateBillCode creates codes for new filing records.
     */
    private static final String BILL_CODE = "Fil_Income";

    @Autowired
    private IFilingService service;

    /**
     * Supplies the UserContext whose authorized org ids set the org scope of queryList.
     */
    @Autowired
    private SessionManager sessionManager;

    /*
     * 保存信息
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<FilingVO> saveOrUpdate(@RequestBody FilingVO saveOrUpdateVO) {
        FilingEntity entity = BeanMapper.map(saveOrUpdateVO, FilingEntity.class);
        // A code is generated only when the id is null or 0; records being updated keep whatever
        // billCode the posted VO carries.
        if (entity.getId() == null || entity.getId() == 0L) {/* 需要保存的是新增的对象 */// 单据设置单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call aborts the save with a BusinessException before anything is
            // persisted.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // The generated code replaces any billCode the client sent for a new record.
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        FilingVO vo = BeanMapper.map(entity, FilingVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<FilingVO> queryDetail(Long id) {
        FilingEntity entity = service.selectById(id);
        FilingVO vo = BeanMapper.map(entity, FilingVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Ids of the posted VOs are gathered and removed in a single service call; other fields are
     * ignored.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<FilingVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (FilingVO vo : vos) {
            }
        }
        // 根据id进行删除
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<FilingVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter is put into the client's QueryParam, replacing any tenantId value sent
        // in the body.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 获取业务组织
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated list of org ids, so "12,15" becomes [12, 15] and the
        // children of both orgs are fetched; each piece must parse with Long.parseLong, so spaces
        // or non-numeric text raise NumberFormatException and the query fails.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // A null, empty or whitespace-only value falls back to the children of the current login
        // org.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // 业务组织为空填充登录组织
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        // Only the ids of the returned organizations are kept for the orgId filter.
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });
        // When no organizations come back, no orgId entry is put, so the page is limited by tenant
        // alone.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }
        IPage<FilingEntity> page = service.queryPage(param, false);
        IPage<FilingVO> pageData = new Page<FilingVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), FilingVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    //获取响应的业务数据
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the response failed, using errMsg unless it is
        // blank, in which case a generic message is used; with isMustSuc false the data is
        // returned even from a failed response.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException((StringUtils.isNoneBlank(errMsg)) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // Unlike queryList, the export scopes orgs by the children of the current login org and
        // does not read the session's authorized org ids.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Index 1 and size -1 replace the client's paging, so the export is not tied to the page
        // being viewed.
        param.setPageSize(-1);
        //组织权限过滤
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<FilingEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // Rows are passed under the key records; ExcelExport writes to the servlet response
        // itself, which is why the method returns nothing.
        beans.put("records", list);
        ExcelExport.getInstance().export("Filing-export.xlsx", beans, response);
    }

    /**
     * 参照数据分页查询
     * @param pageNumber 页数
     * @param pageSize 分页功能显示一页中的条数
     */
    @RequestMapping(value = "/refFilingData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<FilingVO>> refFilingData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from the request parameters, so only the tenant filter applies
        // and rows are not limited by organization.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));


        JSONObject conditionJson = null;
        // A non-empty condition must be valid JSON; fastjson's parseObject throws on malformed
        // text and the request fails.
        if (StringUtils.isNotEmpty(condition)) {
            conditionJson = JSONObject.parseObject(condition);
        }

        IPage<FilingEntity> page = service.queryPage(param, false);

        // The VO page keeps the entity page's current index, size and total.
        IPage<FilingVO> pageData = new Page<FilingVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), FilingVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
