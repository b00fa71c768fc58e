/*
 * Spring MVC controller for inspection model content records, offering save or update, detail,
 * delete, paged list, Excel export and two reference lookups. Each endpoint maps between VOs and
 * entities with BeanMapper and hands persistence and queries to the injected service. Every query
 * is filtered by the tenant from InvocationInfoProxy; the list and export endpoints also limit
 * results to organisation ids fetched through IOrgApi. In the reference endpoints a row's parentId
 * holds its parent's tid rather than its id, and the tree endpoint rewrites it to the parent's id
 * before ResultAsTree builds the hierarchy.
 */
package com.lorlalio.business.costinspection.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.costinspection.bean.InspectionModleContentEntity;
import com.lorlalio.business.costinspection.dto.InspectionModleContentDTO;
import com.lorlalio.business.costinspection.dto.InspectionModleContentNew;
import com.lorlalio.business.costinspection.service.IInspectionModleContentService;
import com.lorlalio.business.costinspection.vo.InspectionModleContentVO;
import com.lorlalio.business.costinspection.vo.util.TreeNodeModleUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
import com.lorlalio.framework.core.util.ResultAsTree;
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
@RequestMapping("inspectionModleContent")
public class InspectionModleContentController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IInspectionModleContentService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 功能描述: 保存或修改
     *
     * @Return: CommonResponse<InspectionModleContentVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<InspectionModleContentVO> saveOrUpdate(@RequestBody InspectionModleContentVO saveOrUpdateVO) {
        // The entity, not the incoming VO, is mapped back after the save, so any value the service
        // sets on it during the save shows up in the response.
        InspectionModleContentEntity entity = BeanMapper.map(saveOrUpdateVO, InspectionModleContentEntity.class);
        if (entity.getId() != null && entity.getId() == 0) {
        }
        this.service.saveOrUpdate(entity, false);
        InspectionModleContentVO vo = BeanMapper.map(entity, InspectionModleContentVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 功能描述: 查询详情
     *
     * @Return: CommonResponse<InspectionModleContentVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<InspectionModleContentVO> queryDetail(Long id) {
        InspectionModleContentEntity entity = this.service.selectById(id);
        InspectionModleContentVO vo = BeanMapper.map(entity, InspectionModleContentVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * 功能描述: 删除
     *
     * @Return: CommonResponse<String>
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<InspectionModleContentVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (InspectionModleContentVO vo : vos) {
            }
        }
        // Ids are collected from every posted VO and removed in a single service call.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 功能描述: 分页查询
     *
     * @Return: CommonResponse<IPage < InspectionModleContentVO>>
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<InspectionModleContentVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // The authorised org ids come as one comma-separated string; each part goes through
        // Long.parseLong, so "12,34" becomes [12, 34] and any non-numeric part throws
        // NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // isMustSuc is true, so a failed org lookup throws a BusinessException with this
            // message instead of going on with null data.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs whose type is 5 go into departmentIds and all others into commonOrgIds;
        // getOrgType() is unboxed, so a null type throws.
        orgVOList.stream().forEach(org -> {
            if (5 == (org.getOrgType()).intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // The non-type-5 ids take precedence, and department ids filter only when every org
        // returned has type 5. With orgs {1: type 3, 2: type 5} the filter is orgId in [1]. If no
        // orgs come back, no org filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<InspectionModleContentEntity> page = this.service.queryPage(param, false);
        // A new Page copies current, size and total from the entity page, and its records are then
        // replaced by the mapped VO list.
        IPage<InspectionModleContentVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InspectionModleContentVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps an RPC response. When isMustSuc is true, a failed response throws with errMsg, or
     * with a generic message if errMsg is blank. When it is false, the data is returned even on
     * failure.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc == true && resp.isSuccess() == false) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) == true ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * 功能描述: 导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        //点击导出，关联查询列表字段
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<InspectionModleContentEntity> list = this.service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The records are handed to the export template under the key "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("InspectionModleContent-export.xlsx", beans, response);
    }

    /**
     * 参照查询
     *
     * @param pageNumber   页数
     * @param pageSize     页面大小
     * @param condition    扩展条件
     * @param searchObject 查询条件
     * @param searchText   查询文本
     */
    @RequestMapping(value = "/refInspectionModleContentData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> refInspectionModleContentData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // flag is set when the condition carries a type or a parentId. Such requests get a flat
        // DTO page; all others get the page built into a tree.
        int flag = 0;
        //点击展开传递预处理信息查询条件
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.getString("type") != null) {
                flag = 1;
                // type "1" selects rows whose parent_id equals 999, and any other non-null type
                // selects rows whose parent_id differs from it. 999 is also the value the tree
                // endpoint assigns to rows whose parent is missing.
                if ("1".equals(_con.getString("type"))) {
                    param.getParams().put("parent_id", new Parameter("eq", 999));
                } else {
                    param.getParams().put("parent_id", new Parameter("ne", 999));
                }
            }
                // parentId here is a row id. The row is loaded and its tid used as the filter,
                // because children store the parent's tid in parent_id. This uses the same
                // "parent_id" key, so it replaces any filter set from type.
                if (_con.getString("parentId") != null) {
                    flag = 1;
                    InspectionModleContentEntity parentId = service.selectById(_con.getLong("parentId"));
                    param.getParams().put("parent_id", new Parameter("eq", parentId.getTid()));
                }
        }
        IPage<InspectionModleContentEntity> page = this.service.queryPage(param,false);
        if (CollectionUtils.isNotEmpty(page.getRecords())) {
            for (InspectionModleContentEntity record : page.getRecords()) {
                // Rows under a real parent show their item as the display name.
                if (record.getParentId() != null && record.getParentId() != 999) {
                    record.setName(record.getItem());
                }
            }
        }
        if (flag == 1) {
            IPage<InspectionModleContentDTO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
            pageData.setRecords(BeanMapper.mapList(page.getRecords(), InspectionModleContentDTO.class));
            // The page is serialised to a JSON string and parsed back, so the response carries a
            // generic JSONObject.
            return CommonResponse.success("查询参照数据成功！", JSONObject.parseObject(JSONObject.toJSONString(pageData)));
        }
        IPage<InspectionModleContentNew> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<InspectionModleContentNew> inspectionModleContentVOS = BeanMapper.mapList(page.getRecords(), InspectionModleContentNew.class);
        // The tree is built only from the records of the current page, so a parent on a different
        // page is not linked.
        List<InspectionModleContentNew> inspectionModleContentNews = TreeNodeModleUtil.buildTree(inspectionModleContentVOS);
        if (CollectionUtils.isNotEmpty(inspectionModleContentNews)) {
            // isLeaf is set only on roots and their direct children. For root → child →
            // grandchild, root and child get false and the grandchild keeps its default.
            for (InspectionModleContentNew inspectionModleContentVO : inspectionModleContentNews) {
                if (inspectionModleContentVO.getChildren().size() == 0) {
                    inspectionModleContentVO.setIsLeaf(true);
                } else {
                    inspectionModleContentVO.setIsLeaf(false);
                    inspectionModleContentVO.getChildren().forEach(item -> {
                        if (item.getChildren().size() == 0) {
                            item.setIsLeaf(true);
                        } else {
                            item.setIsLeaf(false);
                        }
                    });
                }
            }
        }
        pageData.setRecords(inspectionModleContentNews);
        return CommonResponse.success("查询参照数据成功！", JSONObject.parseObject(JSONObject.toJSONString(pageData)));
    }

    /**
     * 参照views树
     *
     * @param condition  扩展条件
     * @param searchText 查询文本
     */
    @RequestMapping(value = "/refInspectionModleTree", method = RequestMethod.GET)
    @ResponseBody
    public List<Map<String, Object>> refInspectionModleTree(@RequestParam(required = false) String condition,
                                                            @RequestParam(required = false) String searchText) {
        List<InspectionModleContentEntity> dataList = null;
        try {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            if (StringUtils.isNotBlank(searchText)) {
                queryParam.setSearchText(searchText);
            }
            if (StringUtils.isNotBlank(condition)) {
                JSONObject.parseObject(condition);
            }
            dataList = this.service.queryList(queryParam);
            // Maps each row's tid to its id. Collectors.toMap throws IllegalStateException on a
            // duplicate tid and NullPointerException on a null id.
            Map<Long, Long> tidMap = dataList.stream().collect(Collectors.toMap(InspectionModleContentEntity::getTid, BaseEntity::getId));
            dataList.forEach(item -> {
                // Turns the parent's tid into the parent's id. If row 42 has tid 7, a row with
                // parentId 7 gets parentId 42. A parentId matching no tid in the result becomes
                // 999L, which makes that row a root.
                item.setParentId(tidMap.get(item.getParentId()) != null ? tidMap.get(item.getParentId()) : 999L);
                // After the rewrite, any value other than 999 means the parent was found, so the
                // row's item becomes its name.
                if (item.getParentId() != null && item.getParentId() != 999) {
                    item.setName(item.getItem());
                }
            });
            // Entities are converted to plain maps, which is the input ResultAsTree.createTreeData
            // takes.
            List<Map> maps = BeanMapper.mapList(dataList, Map.class);
            for (Map map : maps) {
            }
            // Logs the whole reference payload at info level.
            logger.info("返回参照数据为{}", JSON.toJSONString(maps));
            return ResultAsTree.createTreeData(maps);
        } catch (Exception e) {
            // Any exception is logged with its stack trace. The success path returns inside the
            // try, so the throw below is reached only after an exception.
            logger.error("错误原因为{}", e.getMessage(), e);
        }
        throw new BusinessException("查询参照树失败！");
    }
}
