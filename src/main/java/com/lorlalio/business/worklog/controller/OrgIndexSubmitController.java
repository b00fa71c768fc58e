/*
 * Exposes HTTP endpoints for a tree of organisation indicator records: save, detail lookup, batch
 * delete, tree-shaped listing, reference lookup and Excel export. Each endpoint maps between
 * OrgIndexSubmitVO and OrgIndexSubmitEntity with BeanMapper and passes storage work to
 * IOrgIndexSubmitService. Records link to a parent through pid, and saving keeps innerCode and
 * innerName as dash-joined paths of ancestor ids and index names. The listing endpoints load the
 * matching rows and assemble them into nested children lists in memory. Tenant id, user name and
 * department come from the current invocation and session context.
 */
package com.lorlalio.business.worklog.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.worklog.bean.OrgIndexSubmitEntity;
import com.lorlalio.business.worklog.service.IOrgIndexSubmitService;
import com.lorlalio.business.worklog.vo.OrgIndexSubmitVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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
@RequestMapping("orgIndexSubmit")
public class OrgIndexSubmitController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill code service; a code is generated only when a record is created.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IOrgIndexSubmitService service;

    /**
     * Supplies the current user's context, read for the audit user names in saveOrUpdate and for
     * department filtering in queryList.
     */
    @Autowired
    private SessionManager sessionManager;


    /**
     * 保存或修改单据数据
     *
     * @param saveOrUpdateVO 单据对象
     * @return 单据id、单据编号
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OrgIndexSubmitVO> saveOrUpdate(@RequestBody OrgIndexSubmitVO saveOrUpdateVO) {
        OrgIndexSubmitEntity entity = BeanMapper.map(saveOrUpdateVO, OrgIndexSubmitEntity.class);
        UserContext userContextCache = sessionManager.getUserContext();
        // An id of null or 0 marks a new record; any other id is an update, which keeps the bill
        // code it already has.
        if(entity.getId()!=null && entity.getId() != 0L){
            entity.setUpdateUserName(userContextCache.getUserName());
        }else{
            entity.setCreateUserName(userContextCache.getUserName());
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code generation aborts the request before anything is written, so a new
            // record is never stored without a bill code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // The parent must already exist; checking before the first save keeps a record with a
        // dangling pid from being persisted.
        if(entity.getPid()!=null && service.selectById(entity.getPid()) == null){
            throw new BusinessException("上级指标不存在，请重新选择");
        }
        // The first save gives a new record its id, which the path fields below need; the record
        // is then saved a second time with those paths filled in.
        service.saveOrUpdate(entity,false);
        if(entity.getPid()!=null) {
            // Paths extend the parent's stored paths, e.g. parent innerCode 12 and innerName Sales
            // with new id 57 and indexName Revenue give 12-57 and Sales-Revenue, while a root
            // record gets just 57 and Revenue.
            OrgIndexSubmitEntity pEntity = service.selectById(entity.getPid());
            String innerCode = pEntity.getInnerCode();
            String innerName = pEntity.getInnerName();
            entity.setInnerCode(innerCode + "-" + entity.getId().toString());
            entity.setInnerName(innerName + "-" + entity.getIndexName());
        }else{
            entity.setInnerCode(entity.getId().toString());
            entity.setInnerName(entity.getIndexName());
        }

        service.saveOrUpdate(entity);

        // The returned VO reflects the entity after the second save, so it carries the id, the
        // bill code and both paths.
        OrgIndexSubmitVO vo = BeanMapper.map(entity, OrgIndexSubmitVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询单据详情
     *
     * @param id
     * @return 单据对象
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OrgIndexSubmitVO> queryDetail(Long id) {
        OrgIndexSubmitEntity entity = service.selectById(id);
        OrgIndexSubmitVO vo = BeanMapper.map(entity, OrgIndexSubmitVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除单据数据
     *
     * @param vos 单据对象VO
     * @return 删除结果
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OrgIndexSubmitVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (OrgIndexSubmitVO vo : vos) {
            }
        }
        // Only the id of each submitted VO is used for the removal; other fields in the request
        // body are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     *
     * @param param 查询条件
     * @return 单据列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OrgIndexSubmitVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("indexName");
        fuzzyFields.add("indexType");
        fuzzyFields.add("dutyPersonName");
        fuzzyFields.add("manageType");
        // The tenant filter is always added, whatever conditions the caller sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        UserContext userContextCache = sessionManager.getUserContext();
        Long deptId = userContextCache.getDeptId();
        String deptName = userContextCache.getDeptName();
        // Users outside the one department named here see only rows with their own departmentId;
        // members of that department see every row of the tenant.
        if(!"企业管理与发展部".equals(deptName)){
            param.getParams().put("departmentId", new Parameter("eq", deptId));
        }


        int pageSize = param.getPageSize();
        int pageIndex = param.getPageIndex();

        // pageIndex and pageSize only label the returned page; the tree is built from every row
        // queryList returns.
        List<OrgIndexSubmitEntity> allData = service.queryList(param);
        List<OrgIndexSubmitVO> records = BeanMapper.mapList(allData, OrgIndexSubmitVO.class);
        // A record is a root when it has no pid or its parent is not among the loaded rows, e.g.
        // rows 1 (no pid), 2 (pid 1), 3 (pid 2) and 4 (pid 9, not loaded) give roots 1 and 4, with
        // 2 under 1 and 3 under 2.
        List<OrgIndexSubmitVO> parentVOS = records.stream().filter(s -> s.getPid() == null || records.stream().noneMatch(p -> s.getPid().equals(p.getId()))).collect(Collectors.toList());
        for(OrgIndexSubmitVO vo : parentVOS) {
            vo.setChildren(getWorkTypeTree(vo.getId(), records));
        }
        // The page total is the number of roots, and the records hold all roots with their nested
        // children.
        IPage<OrgIndexSubmitVO> pageData = new Page<>(pageIndex, pageSize, parentVOS.size());
        pageData.setRecords(parentVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Recursively collects the records whose pid equals parentNodeId, attaching each child's own
     * subtree before adding it; it returns null rather than an empty list, so leaf nodes end up
     * with a null children field. Each level scans the whole records list.
     */
    private List<OrgIndexSubmitVO> getWorkTypeTree(Long parentNodeId, List<OrgIndexSubmitVO> records) {
        List<OrgIndexSubmitVO> resultList = new ArrayList<>();

        //获取到子级分类
        List<OrgIndexSubmitVO> childrenList = records.stream().filter(s -> parentNodeId.equals(s.getPid())).collect(Collectors.toList());

        if (ListUtil.isNotEmpty(childrenList)) {
            for (OrgIndexSubmitVO child : childrenList) {
                child.setChildren(this.getWorkTypeTree(child.getId(), records));
                resultList.add(child);
            }
        }

        return ListUtil.isNotEmpty(resultList) ? resultList : null;
    }

    /**
     * Unwraps an RPC response: if isMustSuc is set and the call failed it throws a
     * BusinessException with errMsg, or a default message when errMsg is blank; otherwise it
     * returns the data, even from a failed call.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        return resp.getData();
    }

    /**
     * 导出列表数据
     *
     * @param param 查询条件
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging values from the request are overwritten before the query, so the caller's page
        // settings do not shape the export.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Limits rows to the organisations iOrgApi returns as children of the caller's current
        // org, matched by their ids.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<OrgIndexSubmitEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records",list);

        // The workbook is filled from the beans map, where the entity list sits under the key
        // records.
        ExcelExport.getInstance().export("OrgIndexSubmit-export.xlsx",beans, response);
    }

    /**
     * 查询组织绩效填报表
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refOrgIndexSubmitData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OrgIndexSubmitVO>> refOrgIndexSubmitData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied here; unlike queryList there is no department
        // restriction and no added fuzzy fields.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        List<OrgIndexSubmitEntity> allData = service.queryList(param);
        List<OrgIndexSubmitVO> records = BeanMapper.mapList(allData, OrgIndexSubmitVO.class);
        // Roots and subtrees are built the same way as in queryList.
        List<OrgIndexSubmitVO> parentVOS = records.stream().filter(s -> s.getPid() == null || records.stream().noneMatch(p -> s.getPid().equals(p.getId()))).collect(Collectors.toList());
        for(OrgIndexSubmitVO vo : parentVOS) {
            vo.setChildren(getWorkTypeTree(vo.getId(), records));
        }
        // The page takes pageNumber and pageSize from the request, with the root count as its
        // total.
        IPage<OrgIndexSubmitVO> pageData = new Page<>(pageNumber, pageSize, parentVOS.size());
        pageData.setRecords(parentVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

}
