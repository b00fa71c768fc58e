/*
 * Spring MVC controller for drawing-recycle records, serving JSON endpoints to save, view,
 * recycle, delete, list, export and look up records. Each request body is mapped from VO to entity
 * with BeanMapper and passed to IDcDrawrecycleInfoService, and the result is mapped back to a VO
 * inside a CommonResponse. Queries are scoped to the current tenant and organisation read from
 * InvocationInfoProxy before the service runs. Recycle status codes are turned into display names
 * through RecycleEnum.
 */
package com.lorlalio.business.dc.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.dc.bean.DcDrawrecycleInfoEntity;
import com.lorlalio.business.dc.enumUtils.RecycleEnum;
import com.lorlalio.business.dc.service.IDcDrawrecycleInfoService;
import com.lorlalio.business.dc.vo.DcDrawrecycleInfoVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
@RequestMapping("dcDrawrecycleInfo")
public class DcDrawrecycleInfoController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IAttachmentApi iAttachmentApi;
    public static final String BILL_CODE = "DC_DRAWRECYCLE_CODE";

    @Autowired
    private IDcDrawrecycleInfoService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存
     *
     * @Return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DcDrawrecycleInfoVO> saveOrUpdate(@RequestBody DcDrawrecycleInfoVO saveOrUpdateVO) {
        DcDrawrecycleInfoEntity entity = BeanMapper.map(saveOrUpdateVO, DcDrawrecycleInfoEntity.class);
        // A missing or zero id marks a new record: it starts as not recycled (N) and takes the
        // session user's department. An existing record keeps whatever createDeptId the request
        // carried.
        if (entity.getId() == null || entity.getId() == 0) {
            entity.setRecycleSts(RecycleEnum.N.getCode());
            entity.setCreateDeptId(sessionManager.getUserContext().getDeptId());
        }
        // Both child lists are used without a null check, so the request must supply them, even if
        // empty. Every child row gets the header's department, so rows always match their header.
        entity.getDcDrawrecycleDrwgrpinfoList().forEach(e -> e.setCreateDeptId(entity.getCreateDeptId()));
        entity.getDcDrawrecycleDrawinfoList().forEach(e -> e.setCreateDeptId(entity.getCreateDeptId()));
        // Saving comes before the attachment copy because the copy uses each detail row's id as
        // its target. For each row, files are copied from the bill identified by drawId to the
        // bill identified by the row's own id, under the bill-type codes given.
        service.saveOrUpdate(entity, false);
        // 附件复制
        entity.getDcDrawrecycleDrawinfoList().forEach(e -> iAttachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(e.getDrawId()),
                "BT230602000000005", "otherAttachment",
                String.valueOf(e.getId()), "BT230602000000003", "otherAttachment"));
        // The response is mapped from the saved entity, so it carries the values set above, such
        // as status N on a new record.
        DcDrawrecycleInfoVO vo = BeanMapper.map(entity, DcDrawrecycleInfoVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @Param id
     * @Return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DcDrawrecycleInfoVO> queryDetail(Long id) {
        DcDrawrecycleInfoEntity entity = service.selectById(id);
        DcDrawrecycleInfoVO vo = BeanMapper.map(entity, DcDrawrecycleInfoVO.class);
        // A blank status gives an empty display name. Otherwise the code is looked up, so a code
        // of "Y" shows the name defined for RecycleEnum.Y.
        vo.setRecycleStsCn(StringUtils.isBlank(vo.getRecycleSts()) ? "" : RecycleEnum.getEnumByCode(vo.getRecycleSts()).getName());
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量回收
     *
     * @Param
     * @Return
     */
    @RequestMapping(value = "/recycle", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> recycle(@RequestBody List<Long> ids) {
        // With no ids the service is not called, but success is still returned.
        if (ListUtil.isNotEmpty(ids)) {
            service.recycle(ids);
        }
        return CommonResponse.success("图纸回收成功！");
    }

    /**
     * 批量删除
     *
     * @Param
     * @Return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<DcDrawrecycleInfoVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (DcDrawrecycleInfoVO vo : vos) {
            }
        }
        // Only the id of each submitted VO is used for deletion.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 列表查询
     *
     * @Param param
     * @Return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<DcDrawrecycleInfoVO>> queryList(@RequestBody QueryParam param) {
        // 模糊查询
        List<String> fuzzyFields = param.getFuzzyFields();
        // These fields are added to the fuzzy fields the caller sent. Duplicates are not removed,
        // and the list returned by getFuzzyFields must accept additions.
        fuzzyFields.add("drwgrpCode");
        fuzzyFields.add("drwgrpVsn");
        fuzzyFields.add("drwgrpName");
        fuzzyFields.add("issueUserName");
        fuzzyFields.add("recycleCode");
        fuzzyFields.add("recycleUserName");
        fuzzyFields.add("recycleDate");
        // 根据租户信息查询
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        Long orgId = InvocationInfoProxy.getOrgId();
        // A department user sees only their own org. Any other org type sees the records whose
        // parentOrgId is among the child orgs returned for the current org.
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            param.getParams().put("orgId",new Parameter("eq", orgId));
        } else {
            // 查询权限范围的组织机构id
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            // If the org lookup fails, an error is returned instead of running the query without
            // an org filter.
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            param.getParams().put("parentOrgId", new Parameter("in",
                    orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        IPage<DcDrawrecycleInfoEntity> page = service.queryPage(param, false);
        // A new Page is built with the same current, size and total because the record type
        // changes from entity to VO. The records are then mapped and given status display names.
        IPage<DcDrawrecycleInfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), DcDrawrecycleInfoVO.class));
        pageData.getRecords().forEach(e -> e.setRecycleStsCn(StringUtils.isBlank(e.getRecycleSts()) ? "" : RecycleEnum.getEnumByCode(e.getRecycleSts()).getName()));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is true and the call failed, this throws a BusinessException with errMsg, or
     * with a default message if errMsg is blank. In every other case it returns the response data,
     * which can be empty when the call failed and isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // 调用方要求必须成功时，执行失败给出提示信息并抛异常，成功时直接返回给调用方
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出excel
     *
     * @param param 查询条件
     * @param response 页面请求，不能为空
     */
    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // 默认根据租户信息查询
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 asks for all matching rows instead of a single page, so the export
        // is complete.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the export always filters orgId against findChildrenByParentId for the
        // current org. It has no department branch and uses the variant that includes project
        // departments.
        Long orgId = InvocationInfoProxy.getOrgId();
        // 查询权限范围的组织机构id
        param.getParams().put("orgId", new Parameter("in", iOrgApi
        .findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // 根据条件 查询全部数据
        List<DcDrawrecycleInfoEntity> list = service.queryList(param);
        // 模板里标注变量使用
        Map<String, Object> beans = new HashMap<>();
        // The key "records" is the variable the export template refers to, so the two must match.
        beans.put("records", list);
        // The workbook is written straight to the HTTP response, which is why the method returns
        // nothing.
        ExcelExport.getInstance().export("DcDrawrecycleInfo-export.xlsx", beans, response);
    }

    /**
     * 引用列表查询
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refDcDrawrecycleInfoData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<DcDrawrecycleInfoVO>> refDcDrawrecycleInfoData(@RequestParam Integer pageNumber,
                                                                               @RequestParam Integer pageSize,
                                                                               String condition,
                                                                               String searchObject,
                                                                               String searchText) {
        // The reference lookup builds its own QueryParam from the request parameters. Only the
        // tenant filter is applied here, with no org scoping.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 根据租户参照查询
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 过滤条件
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject jb = JSONObject.parseObject(condition);
        }
        // Paging is remapped the same way as in queryList, but the status display names are not
        // filled in.
        IPage<DcDrawrecycleInfoEntity> page = service.queryPage(param, false);
        IPage<DcDrawrecycleInfoVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), DcDrawrecycleInfoVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
