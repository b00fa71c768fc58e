/*
 * Spring MVC controller under subsetMaterial that exposes save, batch save or delete, detail,
 * delete, paged list, Excel export and paged reference lookup for SubsetMaterialEntity rows. Each
 * handler maps request VOs to entities with BeanMapper, calls ISubsetMaterialService, maps the
 * results back to VOs and wraps them in CommonResponse. The list and reference queries add an
 * equality filter on the caller's tenant from InvocationInfoProxy. queryList also requires a
 * contractId filter, which it passes to setPlanAndOutNum along with the mapped records. The export
 * limits rows to the current org's child orgs and writes an xlsx file straight to the servlet
 * response.
 */
package com.lorlalio.business.zdsmaterial.pick.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.pick.bean.SubsetMaterialEntity;
import com.lorlalio.business.zdsmaterial.pick.service.ISubsetMaterialService;
import com.lorlalio.business.zdsmaterial.pick.vo.SubsetMaterialVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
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

/**
 * @ClassName: SubsetMaterialController
 * @Description: 接口控制器
*/
@Controller
@RequestMapping("subsetMaterial")
public class SubsetMaterialController implements Serializable {

    /**
     * Needed because the controller implements Serializable.
     */
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Used only by excelExport, to list the child orgs of the current org.
     */
    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISubsetMaterialService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * @Description: 保存或更新单据数据
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubsetMaterialVO> saveOrUpdate(@RequestBody SubsetMaterialVO saveOrUpdateVO){
        // The same entity object is mapped back after the save, so any values the service writes
        // onto it, such as a generated id, reach the caller.
        SubsetMaterialEntity entity = BeanMapper.map(saveOrUpdateVO, SubsetMaterialEntity.class);
        this.service.saveOrUpdate(entity,false);
        SubsetMaterialVO vo = BeanMapper.map(entity, SubsetMaterialVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @Description: 保存或更新单据数据
     */
    @RequestMapping(value = "/saveOrUpdateBatch", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<SubsetMaterialVO>> saveOrUpdateBatch(@RequestBody List<SubsetMaterialVO> vos){
        // A null or empty list returns an empty result right away, and nothing is saved or
        // deleted.
        if( CollectionUtils.isEmpty(vos)){
            return CommonResponse.success("保存或修改单据成功！", new ArrayList<>());
        }
        List<SubsetMaterialEntity> list = BeanMapper.mapList( vos, SubsetMaterialEntity.class);
        // Rows whose rowState is exactly "del" are left out, and every other row is saved,
        // including one with a null rowState; for example, states null, "del" and "DEL" give two
        // saved rows and one deleted id.
        List<SubsetMaterialEntity> saveList = list.stream().filter( x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(saveList)){
            this.service.saveOrUpdateBatch(saveList);
        }
        // Delete ids are read from the original VOs, using the same case-sensitive match on "del".
        List<Long> delIds = vos.stream().filter( x -> "del".equals(x.getRowState())).map(BaseVO::getId).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(delIds)){
            // This runs after the saves, so a batch both updates rows and removes rows in that
            // order.
            this.service.removeByIds(delIds);
        }
        // Only the saved rows are returned; deleted rows are not echoed back.
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.mapList(saveList, SubsetMaterialVO.class));
    }

    /**
    * @Description: 查询详情数据
    */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubsetMaterialVO> queryDetail(Long id){
        // The id comes from the query string, and the response wraps whatever entity the service
        // returns, mapped to a VO.
        SubsetMaterialEntity entity = service.selectById(id);
        SubsetMaterialVO vo = BeanMapper.map(entity, SubsetMaterialVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
    * @Description: 删除单据数据
    */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SubsetMaterialVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for (SubsetMaterialVO vo : vos){
            }
        }
        // All ids go to one removeByIds call, whose second argument is true here, while
        // saveOrUpdateBatch uses the one-argument form.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
    * @Description: 查询列表数据
    */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SubsetMaterialVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Map.put replaces any tenantId the client sent, so the list is always limited to the
        // caller's own tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only the key's presence is checked here; the value is parsed further down.
        if(!param.getParams().containsKey("contractId")){
            throw new BusinessException("分包合同必输！");
        }
        IPage<SubsetMaterialEntity> page = service.queryPage(param,false);
        // A new Page is built from the service page's current, size and total, so the paging data
        // survives while the records change from entities to VOs.
        IPage<SubsetMaterialVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<SubsetMaterialVO> records = BeanMapper.mapList(page.getRecords(), SubsetMaterialVO.class);
        // Any value type works through String.valueOf; for example, 123 or "123" both become 123L,
        // while a non-numeric value makes Long.valueOf throw NumberFormatException.
        Long contractId = Long.valueOf(String.valueOf(param.getParams().get("contractId").getValue()));
        // This runs on the mapped VOs before they are attached, so anything it sets on them is in
        // the response.
        service.setPlanAndOutNum(records,contractId);
        pageData.setRecords(records);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    //远程调用结果校验，要求成功时失败则抛出异常，返回响应数据
    private Object getRespData(CommonResponse<?> resp,boolean isMustSuc,String errMsg){
        if(isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ResponseBody
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 replaces whatever paging the client sent, so the export query is not
        // tied to the page the user is viewing.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The org filter is an "in" over the ids of the current org's child orgs, fetched from
        // IOrgApi on each export.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList()) ));
        List<SubsetMaterialEntity> list = this.service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // Rows go under the "records" key, which is passed to ExcelExport with the
        // SubsetMaterial-export.xlsx name and the servlet response.
        beans.put("records", list);
        ExcelExport.getInstance().export("SubsetMaterial-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refSubsetMaterialData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SubsetMaterialVO>> refSubsetMaterialData(@RequestParam Integer pageNumber,
                                                                         @RequestParam Integer pageSize,
                                                                         String condition,
                                                                         String searchObject, String searchText) {
        // Both pageNumber and pageSize are required request parameters; the search text and search
        // object are copied into the query as given.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The tenant filter is always added, so reference lookups see only the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // Uses the same page wrapping as queryList, but with no contract check and no plan or out
        // quantities.
        IPage<SubsetMaterialEntity> page = service.queryPage(param,false);
        IPage<SubsetMaterialVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubsetMaterialVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
