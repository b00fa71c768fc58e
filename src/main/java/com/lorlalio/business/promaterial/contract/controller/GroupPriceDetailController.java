/*
 * Serves HTTP endpoints for group price detail rows: saving, loading by id, loading the top-level
 * rows of given prices, building a detail into a tree up to three levels below it, deleting, paged
 * and reference queries, and an Excel export. Each endpoint maps between GroupPriceDetailVO and
 * GroupPriceDetailEntity through BeanMapper and hands persistence to IGroupPriceDetailService. The
 * list and export queries add a tenant filter and then an org filter built from the org center.
 * Remote responses are unwrapped by getRespData, which throws a BusinessException when a required
 * call fails. The tree lookup falls back to the contract detail service when a row has no
 * children.
 */
package com.lorlalio.business.promaterial.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.contract.bean.ContractDetailEntity;
import com.lorlalio.business.promaterial.contract.bean.GroupPriceDetailEntity;
import com.lorlalio.business.promaterial.contract.service.IContractDetailService;
import com.lorlalio.business.promaterial.contract.service.IGroupPriceDetailService;
import com.lorlalio.business.promaterial.contract.vo.ChangeDataVO;
import com.lorlalio.business.promaterial.contract.vo.GroupPriceDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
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

@Controller
@RequestMapping("groupPriceDetail")
public class GroupPriceDetailController implements Serializable {

    private static final long serialVersionUID = 1L;


    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Org center client; its child-org lookups supply the org filter for queryList and
     * excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Used only as the fallback source in queryDetailByPid when the id has no group price
     * children.
     */
    @Autowired
    private IContractDetailService contractDetailService;

    @Autowired
    private IGroupPriceDetailService service;

    /**
     * Provides the current user context, whose authorized org ids drive the queryList org filter.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改数据接口
     * @param saveOrUpdateVO 待保存或修改的对象数据
     * @return 保存或修改的最终结果
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<GroupPriceDetailVO> saveOrUpdate(@RequestBody GroupPriceDetailVO saveOrUpdateVO){
        GroupPriceDetailEntity entity = BeanMapper.map(saveOrUpdateVO, GroupPriceDetailEntity.class);
        service.saveOrUpdate(entity, false);
        // The entity is mapped back after the save, so the response carries the entity state left
        // by service.saveOrUpdate rather than the raw request body.
        GroupPriceDetailVO vo = BeanMapper.map(entity, GroupPriceDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 加载对象详情数据接口
     * @param id 待加载详情的对象id
     * @return 加载的具体结果
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<GroupPriceDetailVO> queryDetail(Long id) {
        GroupPriceDetailEntity entity = service.selectById(id);
        GroupPriceDetailVO vo = BeanMapper.map(entity, GroupPriceDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/queryDetailById", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<GroupPriceDetailVO>> queryDetailById(@RequestBody List<GroupPriceDetailVO> vos) {
        // Only the id of each posted VO is used, and it is matched against priceId, not against
        // the detail row's own id.
        List<Long> ids = vos.stream().map(vo -> vo.getId()).collect(Collectors.toList());
        LambdaQueryWrapper<GroupPriceDetailEntity> lambda = Wrappers.lambdaQuery();
        lambda.in(GroupPriceDetailEntity::getPriceId,ids);
        // Restricting to a null parentId keeps only root rows, so for prices 1 and 2 the result is
        // their top-level details without any nested children.
        lambda.isNull(GroupPriceDetailEntity::getParentId);
        List<GroupPriceDetailEntity> listRes = service.list(lambda);
        List<GroupPriceDetailVO> res = new ArrayList<>();
        // An empty query result yields an empty list instead of a mapped one.
        if(CollectionUtils.isNotEmpty(listRes)){
            res = BeanMapper.mapList(listRes, GroupPriceDetailVO.class);
        }

        return CommonResponse.success("查询详情数据成功！", res);
    }

    /**
     * 查询明细及其下三级子节点并组装为树；无子节点时回退为合同明细
     * @param id 明细id
     * @return 明细树或合同明细
     */
    @RequestMapping(value = "/queryDetailByPid", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<GroupPriceDetailVO>> queryDetailByPid(Long id) {
        // Collects the root row plus up to three generations of descendants. It stays empty when
        // the root has no direct children, which selects the contract detail fallback below.
        List<GroupPriceDetailEntity> listRes = new ArrayList<>();
        GroupPriceDetailEntity entity = service.selectById(id);
        LambdaQueryWrapper<GroupPriceDetailEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(GroupPriceDetailEntity::getParentId,id);
        List<GroupPriceDetailEntity> list1 = service.list(lambda);
        if(CollectionUtils.isNotEmpty(list1)){
            // The root row is added only once at least one direct child exists.
            listRes.add(entity);
            listRes.addAll(list1);
            // Each further level is queried by the ids found at the previous level, so depth is
            // fixed at three; rows below the great-grandchildren are never loaded.
            List<Long> ids = list1.stream().map(BaseEntity::getId).collect(Collectors.toList());
            LambdaQueryWrapper<GroupPriceDetailEntity> lambda2 = Wrappers.lambdaQuery();
            lambda2.in(GroupPriceDetailEntity::getParentId,ids);
            List<GroupPriceDetailEntity> list2 = service.list(lambda2);
            if(CollectionUtils.isNotEmpty(list2)){
                listRes.addAll(list2);
                List<Long> ids3 = list2.stream().map(BaseEntity::getId).collect(Collectors.toList());
                LambdaQueryWrapper<GroupPriceDetailEntity> lambda3 = Wrappers.lambdaQuery();
                lambda3.in(GroupPriceDetailEntity::getParentId,ids3);
                List<GroupPriceDetailEntity> list3 = service.list(lambda3);
                if(CollectionUtils.isNotEmpty(list3)){
                    listRes.addAll(list3);
                }
            }
        }
        List<GroupPriceDetailVO> res = new ArrayList<>();

        if(CollectionUtils.isNotEmpty(listRes)){
            res = BeanMapper.mapList(listRes, GroupPriceDetailVO.class);
            // Example: id 10 with children 11 and 12, and grandchild 13 under 11, gives the flat
            // list 10, 11, 12, 13, which TreeNodeBUtil.buildTree nests by parent.
            return  CommonResponse.success("查询详情数据成功！", TreeNodeBUtil.buildTree(res));
        }else {
            // With no children, the same id is looked up as a contract detail instead; if that
            // also finds nothing, the response is an empty list.
            ContractDetailEntity detailEntity = contractDetailService.selectById(id);
            if(null != detailEntity){
                res.add(BeanMapper.map(detailEntity,GroupPriceDetailVO.class));
            }
        }

        return CommonResponse.success("查询详情数据成功！", res);
    }

    @RequestMapping(value="/changeDetailData",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<GroupPriceDetailVO>> changeDetailData(@RequestBody List<ChangeDataVO> list){
        // Turning the change records into detail VOs is left entirely to the service.
        return CommonResponse.success(service.changeDetailData(list));
    }

    /**
     * 删除对象数据接口
     * @param vos 待删除的对象数据
     * @return 删除的结果
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<GroupPriceDetailVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for (GroupPriceDetailVO vo : vos) {
            }
        }
        // The ids are taken from the posted VOs and removed in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     * @param param 模糊查询的条件数据
     * @return 查询的分页结果
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<GroupPriceDetailVO>> queryList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter is set first, so every page is limited to the caller's tenant whatever
        // org filter follows.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //根据权限设置参数

        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // A non-blank authOrgIds is a comma-separated id list, so "3,7" becomes [3, 7] and the
        // children of both are fetched; otherwise the children of the current invocation org are
        // used.
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
                    Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),
                    true, "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                    true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs are split by orgType: type 5 goes to departmentIds and every other type goes to
        // commonOrgIds.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });

        // Non-department orgs take precedence, and departments are used only when no other org
        // came back. When both lists are empty, no org filter is added. For orgs A (type 1) and B
        // (type 5), the filter is orgId in [A].
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        // 处理返回值
        IPage<GroupPriceDetailEntity> page = service.queryPage(param, false);
        // Page metadata is copied from the entity page and the records are mapped separately,
        // because the record type changes from entity to VO.
        IPage<GroupPriceDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), GroupPriceDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * 取远程调用的返回数据，必须成功时失败则抛出业务异常
     * @param resp
     * @param isMustSuc
     * @param errMsg
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        // The check applies only when isMustSuc is true; otherwise the data is returned even from
        // an unsuccessful response. A blank errMsg falls back to a generic RPC failure message.
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * excel导出功能
     * @param param 模糊查询的条件数据
     * @param response 客户端导出响应对象
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //修改分页信息，获取所有数据
        param.setPageIndex(1);
        param.setPageSize(-1);
        //根据权限设置参数
        List<OrgVO> exportOrgList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                true, "导出失败，获取当前本下组织信息失败。");
        // A successful response can still carry null data, and that case is turned into the same
        // business error here.
        if(exportOrgList == null){
            throw new BusinessException("导出失败，获取当前本下组织信息失败。");
        }
        // The export is limited to the children of the current invocation org; the authorized org
        // ids that queryList uses are not consulted here.
        param.getParams().put("orgId", new Parameter("in", exportOrgList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<GroupPriceDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The export template reads the rows under the key "records".
        beans.put("records",list);
        ExcelExport.getInstance().export("GroupPriceDetail-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refGroupPriceDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<GroupPriceDetailVO>> refGroupPriceDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Builds the query from request parameters: pageNumber and pageSize are required, while
        // the search fields are optional.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //添加系统数据过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        // Only the tenant filter applies here; unlike queryList, no org filter is added.
        IPage<GroupPriceDetailEntity> page = service.queryPage(param, false);
        IPage<GroupPriceDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), GroupPriceDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
