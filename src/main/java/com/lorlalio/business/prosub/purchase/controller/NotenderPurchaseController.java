/*
 * Serves HTTP endpoints for non-tender purchase plan records: save or update, detail, delete,
 * paged list, Excel export, reference lookup, template download and import. Request VOs are mapped
 * to NotenderPurchaseEntity with BeanMapper, handed to the service layer, and results are mapped
 * back to VOs inside a CommonResponse. The tenant and organization come from InvocationInfoProxy,
 * and the list and export queries are narrowed to the tenant and to the ids returned by the org
 * service. Import runs in two calls: the service parses the uploaded workbook, then the client
 * posts the rows back to be stamped with session defaults and batch-saved.
 */
package com.lorlalio.business.prosub.purchase.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.prosub.purchase.bean.NotenderPurchaseEntity;
import com.lorlalio.business.prosub.purchase.service.INotenderPurchaseService;
import com.lorlalio.business.prosub.purchase.service.impl.NotenderPurchaseServiceImpl;
import com.lorlalio.business.prosub.purchase.vo.NotenderPurchaseVO;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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
 * 非招标采购计划控制类
 */
@Controller
@RequestMapping("notenderPurchase")
public class NotenderPurchaseController implements Serializable  {
    /**序列化id*/
    private static final long serialVersionUID = 1L;
    /**
     * 日志对象
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Used only by saveOrUpdate to number new records.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child organizations of the current org for the list and export filters.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Resolves dictionary entries so the export can show names instead of ids.
     */
    @Autowired
    private IDefdocApi iDefdocApi;

    /**
     * Rule key sent with each bill code request.
     */
    private static final String BILL_CODE = "PROSUB_NOTENDER_PURCHASE";

    @Autowired
    private INotenderPurchaseService service;

    /**
     * Gives the current user's department, tenant and user code to stamp imported rows.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Concrete service, used only for batch saving imported rows.
     */
    @Autowired
    private NotenderPurchaseServiceImpl purchaseService;

    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<NotenderPurchaseVO> saveOrUpdate(@RequestBody NotenderPurchaseVO saveOrUpdateVO){
        NotenderPurchaseEntity entity = BeanMapper.map(saveOrUpdateVO, NotenderPurchaseEntity.class);
        // An id of null or 0 marks a new record, and only then is a bill code requested, so an
        // update keeps its stored code.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, the request aborts before anything is written.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        this.service.saveOrUpdate(entity,false);
        // Mapped after saving, so the response shows the entity as the service left it, including
        // any id or fields it filled in.
        NotenderPurchaseVO vo = BeanMapper.map(entity, NotenderPurchaseVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NotenderPurchaseVO> queryDetail(Long id){
        NotenderPurchaseEntity entity = this.service.selectById(id);
        NotenderPurchaseVO vo = BeanMapper.map(entity, NotenderPurchaseVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<NotenderPurchaseVO> vos){
        if(ListUtil.isNotEmpty(vos)){
        }
        // Only the ids of the posted VOs are used; their other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<NotenderPurchaseVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Restricts results to the caller's tenant with an equality filter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //查询本组织以及本组织的下级组织的数据
        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // If the org lookup fails, no query runs and an error response is returned.
        if(!orgResp.isSuccess()){
            return CommonResponse.error("查询失败，获取本下组织信息失败！");
        }
        // Filters orgId with an in-list of the ids the org service returned for the current org.
        param.getParams().put("orgId", new Parameter("in",
                orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<NotenderPurchaseEntity> page = this.service.queryPage(param, false);
        // Builds a new page with the same current, size and total, so only the records change
        // type. For example, page 2 of size 10 with total 35 keeps those three values and holds up
        // to 10 VOs.
        IPage<NotenderPurchaseVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), NotenderPurchaseVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value="/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 comes before the list query; under MyBatis-Plus paging, a negative
        // size means no page limit, so the whole filtered set is exported.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //查询本组织以及本组织的下级组织的数据
        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        param.getParams().put("orgId", new Parameter("in",
                orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<NotenderPurchaseEntity> list = this.service.queryList(param);
        CommonResponse<List<DefdocDetailVO>> contractWaydoc = iDefdocApi.getDefDocByDefCode("notender_purchase_contract_way");
        CommonResponse<List<DefdocDetailVO>> purchaseWay = iDefdocApi.getDefDocByDefCode("purchase_mode");
        // Both dictionaries must load and be non-empty, or a BusinessException is thrown before
        // anything is written to the response.
        if(!(purchaseWay.isSuccess())||CollectionUtils.isEmpty(purchaseWay.getData())){
            throw new BusinessException("采购方式查询参照错误");
        }
        if(!(contractWaydoc.isSuccess())||CollectionUtils.isEmpty(contractWaydoc.getData())){
            throw new BusinessException("承包方式方式查询参照错误");
        }
        List<NotenderPurchaseVO> vos = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)){
            vos = BeanMapper.mapList(list, NotenderPurchaseVO.class);
            for(NotenderPurchaseVO vo : vos){
                // Looks up each name by matching the dictionary entry id to the stored value,
                // taking the first match, or null when none matches.
                String purchaseName =purchaseWay.getData().stream().filter(a->a.getId().equals(vo.getPurchaseWay())).map(DefdocDetailVO::getName).findFirst().orElse(null);
                String contractWayName =contractWaydoc.getData().stream().filter(a->a.getId().equals(vo.getContractWay())).map(DefdocDetailVO::getName).findFirst().orElse(null);
                vo.setPurchaseWayName(purchaseName);
                vo.setContractWayName(contractWayName);
                // A null flag is skipped. 0 maps to 否 and 1 maps to 是, and any other value leaves
                // the name unset.
                if(ToolUtil.isNotEmpty(vo.getSpecialProcure())){
                    if(0==vo.getSpecialProcure()){
                        vo.setSpecialProcureName("否");
                    }else if(1==vo.getSpecialProcure()){
                        vo.setSpecialProcureName("是");
                    }
                }
            }
        }
        Map<String, Object> beans = new HashMap<>();
        // The export template reads the rows under the key "records", which is an empty list when
        // the query found nothing.
        beans.put("records", vos);
        ExcelExport excelExport = ExcelExport.getInstance();
        excelExport.export("noPurchase-export.xlsx", beans, response);
    }

    /**
     * 非招标合同参照的时候方法
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refNotenderPurchaseData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<NotenderPurchaseVO>> refNotenderPurchaseData(@RequestParam Integer pageNumber,
                                                                            @RequestParam Integer pageSize,
                                                                            String condition,
                                                                            String searchObject,
                                                                            String searchText){
        // Builds the query from request parameters. Only the tenant filter is added here, with no
        // organization restriction.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getFuzzyFields();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The condition is a JSON object whose entries become the order map. For example,
        // {"createTime":"desc"} passes the check and is copied as one order entry. When condition
        // is empty, no ordering is set.
        if(StringUtils.isNotEmpty(condition)){
            Map<String,String> conditionmap  = JSONObject.parseObject(condition, Map.class);
            //判断order中是否存在createTime字段
            if(null ==conditionmap.get("createTime")){
                return CommonResponse.error("查询失败，参数condition中缺少createTime");
            }
            // Copies the parsed entries into a LinkedHashMap in the parsed map's iteration order.
            LinkedHashMap<String, String> ordermap = new LinkedHashMap<>(conditionmap);
            param.setOrderMap(ordermap);
        }
        IPage<NotenderPurchaseEntity> page = this.service.queryPage(param, false);
        IPage<NotenderPurchaseVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), NotenderPurchaseVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping("/downloadPurchaseFile")
    @ResponseBody
    public void downloadDcSendFile(HttpServletRequest request, HttpServletResponse response) {
        // The response is prepared before the template file is streamed into it.
        ImportTemplate.initialize(response) ;
        // Sends the stored import template noPurchase-import.xlsx under the given display name.
        ImportTemplate.templetdownload(request , "noPurchase-import.xlsx", "非招标采购计划导入模版");
    }

    /**
     * 导入文件
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/excelPurchaseFileImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelPurchaseFileImport(HttpServletRequest request) {
        // Parsing and validating the uploaded workbook is left to the service, and its JSONObject
        // result goes back to the client unchanged.
        return service.excelPurchaseFileImport(request);
    }

    @RequestMapping(value = "/saveImportExcelPurchaseFileItem", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveImportExcelPurchaseFileItem(@RequestBody List<NotenderPurchaseVO> importVos) {
        // A null or empty list is answered with an error, and nothing is saved.
        if(ToolUtil.isEmpty(importVos)){
            return CommonResponse.error("导入的数据为空！");
        }
        List<NotenderPurchaseEntity> list = new ArrayList<>();
        importVos.forEach(importVO -> {
            NotenderPurchaseEntity entity = BeanMapper.map(importVO, NotenderPurchaseEntity.class);
            // The department, tenant and creator code always come from the session user context
            // and overwrite any values posted in the VOs.
            entity.setDepartmentId(sessionManager.getUserContext().getDeptId());
            // Each imported row starts with dr, billState and syncEsFlag set to 0. No bill code is
            // generated on this path.
            entity.setDr(0);
            entity.setBillState(0);
            // Create and update times get separate Date instances, so they can differ by a few
            // milliseconds.
            entity.setCreateTime(new Date());
            entity.setUpdateTime(new Date());
            entity.setTenantId(sessionManager.getUserContext().getTenantid());
            entity.setCreateUserCode(sessionManager.getUserContext().getUserCode());
            entity.setSyncEsFlag(0);
            list.add(entity);
        });
        // MyBatis-Plus saveBatch splits the list into batches of the given size. Passing
        // list.size() writes all rows in a single batch.
        purchaseService.saveBatch(list, list.size());
        return CommonResponse.success("保存成功！");
    }
}
