/*
 * Exposes HTTP endpoints under "linkerEntrust" that map request VOs to LinkerEntrustEntity objects
 * with BeanMapper, hand persistence and querying to ILinkerEntrustService, and map results back
 * into CommonResponse wrappers. The list, page and export queries add a tenant filter taken from
 * InvocationInfoProxy, and the export also limits rows to the child organizations of the current
 * org. Before writing anything, the batch save looks up existing records for the same supplier and
 * entrust targets and rejects the batch if another record already holds one of those targets.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntrustEntity;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerEntrustService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerEntrustVO;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("linkerEntrust")
public class LinkerEntrustController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ILinkerEntrustService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存、修改
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<LinkerEntrustVO> saveOrUpdate(@RequestBody LinkerEntrustVO saveOrUpdateVO) {
        // The entity is mapped back to a VO after the service call, so any fields the service sets
        // on the entity appear in the response.
        LinkerEntrustEntity entity = BeanMapper.map(saveOrUpdateVO, LinkerEntrustEntity.class);
        service.saveOrUpdate(entity, false);
        LinkerEntrustVO vo = BeanMapper.map(entity, LinkerEntrustVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LinkerEntrustVO> queryDetail(Long id) {
        LinkerEntrustEntity entity = service.selectById(id);
        LinkerEntrustVO vo = BeanMapper.map(entity, LinkerEntrustVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<LinkerEntrustVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (LinkerEntrustVO vo : vos) {
            }
        }
        // Deletes every id in the posted list with a single service call.
        service.removeByIds(vos.stream().map(LinkerEntrustVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 查询列表（必须传入linkerId）
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<LinkerEntrustVO>> queryList(@RequestBody QueryParam param) {
        // Only the presence of the linkerId key is checked, not its value; a missing key stops the
        // request before any query runs.
        if(!param.getParams().containsKey("linkerId")){
            throw new BusinessException("linkerId参数必输");
        }
        // The map put replaces any tenantId filter the client sent, so results stay limited to the
        // caller's tenant.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<LinkerEntrustEntity> list = service.queryList(param, false);
        return CommonResponse.success("查询列表数据成功！", BeanMapper.mapList(list, LinkerEntrustVO.class));
    }

    /**
     * Returns the response data unchanged unless isMustSuc is true and the call failed; for
     * example, a failed response with isMustSuc true and a blank errMsg throws "调用Rpc服务失败", while
     * the same response with isMustSuc false just returns its data.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * excel导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Overrides the paging the client sent with page 1 and size -1 before the query is built.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //查询子级组织
        param.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<LinkerEntrustEntity> list =  service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records",list);
        // The template reads the rows under the key "records", and the file is written straight to
        // the servlet response, so the method returns nothing.
        ExcelExport.getInstance().export("LinkerEntrust-export.xlsx", beans, response);
    }

    /**
     * 分页查询数据
     */
    @GetMapping(value = "/refLinkerEntrustData")
    @ResponseBody
    public CommonResponse<IPage<LinkerEntrustVO>> refLinkerEntrustData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query from request parameters: pageNumber becomes the page index, and
        // searchText and searchObject are passed through as given.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditonJsonObject = JSONObject.parseObject(condition);
        }
        IPage<LinkerEntrustEntity> page = service.queryPage(param, false);
        // The service returns a page of entities, so a new Page copies its current, size and total
        // values, and the records are converted to VOs separately.
        IPage<LinkerEntrustVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        //页面vo转换
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), LinkerEntrustVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @PostMapping("/saveOrUpdateBatch")
    @ResponseBody
    public CommonResponse<String> saveOrUpdateBatch(@RequestBody List<LinkerEntrustVO> vos){
        if(CollectionUtils.isEmpty(vos)){
            return CommonResponse.success("保存数据为空！");
        }
        List<LinkerEntrustEntity> list = BeanMapper.mapList(vos,LinkerEntrustEntity.class);
        // Each distinct entrustId in the batch is checked once, and the supplierId of the first VO
        // is used for the whole batch.
        List<Long> entrustIds = list.stream().map(LinkerEntrustEntity::getEntrustId).distinct().collect(Collectors.toList());
        QueryParam param = new QueryParam();
        param.getParams().put("entrustId",new Parameter("in",entrustIds));
        param.getParams().put("supplierId",new Parameter("eq",vos.get(0).getSupplierId()));
        List<LinkerEntrustEntity> entrustList = service.queryList(param);
        if(CollectionUtils.isNotEmpty(entrustList)){
            List<Long> ids = list.stream().map(LinkerEntrustEntity::getId).collect(Collectors.toList());
            // An existing record counts as a conflict only if its id is not in the batch; for
            // example, a batch holding id 5 with entrustId 9, where ids 5 and 7 already use
            // entrustId 9, reports the name on record 7. A new VO with a null id matches no stored
            // id, so every existing record for its entrustId is reported.
            List<String> names = entrustList.stream().filter(e -> !ids.contains(e.getId())).map(LinkerEntrustEntity::getEntrustName).collect(Collectors.toList());
            if(!names.isEmpty()){
                // All conflicting names are joined with commas into one message, and the batch is
                // not saved.
                throw new BusinessException("【"+ StringUtils.join(names,",")+"】联系人已被委托，不能重复委托！");
            }
        }
        // The batch is written only after the conflict check passes, so a rejected batch leaves
        // stored data unchanged.
        service.saveOrUpdateBatch(list);
        return CommonResponse.success("保存成功！");
    }

}
