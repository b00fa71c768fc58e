/*
 * Serves HTTP endpoints for monthly purchase plan records: save, detail, delete, paged and lookup
 * queries, Excel export and import, bulk status change, and two Word exports. Each endpoint hands
 * storage to the purchase plan service and converts between entities and VOs with BeanMapper. A
 * plan may point at one plan detail row, and saving, deleting and recording an overdue reason set
 * that row's use state to referenced or unreferenced through the plan detail service. The tenant
 * id from InvocationInfoProxy filters most queries, and the paged list also narrows rows by
 * organizations fetched from the org API.
 */
package com.lorlalio.business.prosub.controller;

import cn.afterturn.easypoi.word.WordExportUtil;
import cn.afterturn.easypoi.word.entity.MyXWPFDocument;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.plan.bean.PlanDetailEntity;
import com.lorlalio.business.plan.enums.UseStateEnum;
import com.lorlalio.business.plan.service.IPlanDetailService;
import com.lorlalio.business.prosub.bean.PurchasePlanEntity;
import com.lorlalio.business.prosub.enums.StatusEnum;
import com.lorlalio.business.prosub.service.IPurchasePlanService;
import com.lorlalio.business.prosub.vo.PurchasePlanImportVO;
import com.lorlalio.business.prosub.vo.PurchasePlanVO;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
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
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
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
@RequestMapping("purchasePlan")
public class PurchasePlanController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key passed to the bill code generator, used only when saveOrUpdate creates a new plan.
     */
    private final static String BILL_CODE = "PROSUB_PURCHASE_PLAN";
    @Autowired
    private IPurchasePlanService service;
    @Autowired
    private IPlanDetailService planDetailService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IDefdocApi iDefdocApi;

    @Autowired
    private IBpmApi bpmApi;

    /**
     * 保存或修改月计划单据
     *
     * @param saveOrUpdateVO
     */
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<PurchasePlanVO> saveOrUpdate(@RequestBody PurchasePlanVO saveOrUpdateVO) {
        // The request is mapped to an entity first; a null id or an id of 0 both mark it as a new
        // plan that needs a bill code.
        PurchasePlanEntity entity = BeanMapper.map(saveOrUpdateVO, PurchasePlanEntity.class);
        if (entity.getId() == null || entity.getId() == 0L) {
            //新增
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // Generation happens before anything is written, so a failed call leaves no plan saved
            // and no plan detail marked.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                String code = billCode.getData();
                // Only the first hyphen-separated segment is rewritten, keeping its characters at
                // positions 2 to 5 as two pairs joined by a hyphen. The other segments stay as
                // they are. For a generated "AB2405-0007" the result is "24-05-0007". The first
                // segment must be at least six characters long, or substring throws
                // StringIndexOutOfBoundsException.
                String[] split = code.split("-");
                String str = split[0];
                //取第3，4 位
                String b = str.substring(2, 4);
                //取第5，6位
                String a = str.substring(4, 6);
                //拼接段码
                str = b + "-" + a;
                split[0] = str;
                String codeStr = StringUtils.join(split, "-");
                entity.setBillCode(codeStr);
                // A new plan linked to a plan detail marks that detail as referenced. An id that
                // matches no detail row is skipped without error.
                if(entity.getPlanDetailId()!=null){
                    PlanDetailEntity planDetailEntity = planDetailService.selectById(entity.getPlanDetailId());
                    if(planDetailEntity!=null){
                        planDetailEntity.setUseState(UseStateEnum.已引用.getCode());
                        planDetailService.updateById(planDetailEntity);
                    }
                }
            }else{
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }else{
                // On edit, the stored plan is read to release the detail it linked before, and
                // then the detail in the request is marked. Because the release comes first, a
                // plan that keeps the same detail id still ends with that detail referenced.
                PurchasePlanEntity purchasePlanEntity = service.selectById(saveOrUpdateVO.getId());
                if(purchasePlanEntity!=null&&purchasePlanEntity.getPlanDetailId()!=null){
                    planDetailService.update(new UpdateWrapper<PlanDetailEntity>().lambda().set(PlanDetailEntity::getUseState, UseStateEnum.未引用.getCode()).eq(BaseEntity::getId,purchasePlanEntity.getPlanDetailId()));
                }
            if(saveOrUpdateVO.getPlanDetailId()!=null){
                planDetailService.update(new UpdateWrapper<PlanDetailEntity>().lambda().set(PlanDetailEntity::getUseState, UseStateEnum.已引用.getCode()).eq(BaseEntity::getId,saveOrUpdateVO.getPlanDetailId()));
            }
        }

        // The entity saved here already carries the bill code set above for new plans.
        service.saveOrUpdate(entity, false);
        // The response is built from the saved entity, so a new plan's reply includes its
        // generated bill code.
        PurchasePlanVO vo = BeanMapper.map(entity, PurchasePlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     *
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.prosub.vo.PurchasePlanVO>
     **/
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<PurchasePlanVO> queryDetail(Long id) {
        // The row is mapped as stored; unlike the Excel export, no purchase mode or category names
        // are filled in.
        PurchasePlanEntity entity = service.selectById(id);
        PurchasePlanVO vo = BeanMapper.map(entity, PurchasePlanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PurchasePlanVO> vos) {
        // A null or empty list returns success and changes nothing. Ids that match no plan are
        // skipped.
        if(ListUtil.isNotEmpty(vos)){
            for (PurchasePlanVO vo : vos) {
                PurchasePlanEntity purchasePlanEntity = service.selectById(vo.getId());
                if(purchasePlanEntity!=null){
                    // The linked plan detail is released before the plan row is removed, so the
                    // detail can be chosen again by another plan.
                    if(purchasePlanEntity.getPlanDetailId()!=null){
                        planDetailService.update(new UpdateWrapper<PlanDetailEntity>().lambda().set(PlanDetailEntity::getUseState, UseStateEnum.未引用.getCode()).eq(BaseEntity::getId,purchasePlanEntity.getPlanDetailId()));
                    }
                    service.removeById(purchasePlanEntity.getId());
                }
            }
        }
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<PurchasePlanVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Results are limited to the caller's tenant through the tenantId parameter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 添加权限控制参数
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id list, for example "3,7" becomes [3, 7]. Any part that
        // is blank or not numeric makes Long.parseLong throw NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // With no authorized org ids, the scope falls back to the children of the caller's
            // current org.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // An org with a null orgType would throw here when intValue is called.
        orgVOList.stream().forEach(org -> {
            // 组织类型5为部门
            if(5 == org.getOrgType().intValue())
                departmentIds.add(org.getId());
            else
                commonOrgIds.add(org.getId());
        });
        // Non-department orgs take priority: if any exist, rows are filtered by parentOrgId and
        // the department ids are ignored. Only when every org is a department is orgId used. When
        // both lists are empty, no org filter is added.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("parentOrgId", new Parameter("in",commonOrgIds));
        } else if(CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in",departmentIds));
        }
        IPage<PurchasePlanEntity> page = service.queryPage(param, false);
        // The VO page copies current, size and total from the entity page, so the paging numbers
        // match the query.
        IPage<PurchasePlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchasePlanVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is true and the call failed, throws with errMsg, or with a default message if
     * errMsg is blank. Otherwise it returns the data, even from a failed response. Callers cast
     * the returned Object to the type they expect.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }
    /**
     * @Description 月度计划导出
     */
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //导出
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the org scope here always comes from the children of the current org
        // and ignores authOrgIds.
        param.getParams().put("orgId", new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().
                        stream().map(BaseVO::getId).
                        collect(Collectors.toList())));
        List<PurchasePlanEntity> list = service.queryList(param);
        // Both reference lists are loaded once per export. Each must succeed and be non-empty, or
        // the export stops, even when no plans matched.
        CommonResponse<List<DefdocDetailVO>> purchaseMode= iDefdocApi.getDefDocByDefCode("prosub_plan_purchase_way");
        CommonResponse<List<DefdocDetailVO>> purchaseCategory = iDefdocApi.getDefDocByDefCode("purchasing_plan_purchase_Category");
        if (!purchaseMode.isSuccess() || CollectionUtils.isEmpty(purchaseMode.getData())) {
            throw new BusinessException("采购方式查询参照错误");
        }
        if (!purchaseCategory.isSuccess() || CollectionUtils.isEmpty(purchaseCategory.getData())) {
            throw new BusinessException("采购类别查询参照错误");
        }
        List<PurchasePlanVO> vos =  new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)){
            vos =  BeanMapper.mapList(list, PurchasePlanVO.class);

            // 调整金额为万元，说明名称
            for (PurchasePlanVO vo : vos) {
                // Amounts are divided by 10000 and kept to two decimals with HALF_DOWN. For
                // example, 123450 becomes 12.345 and rounds to 12.34, while 123456 becomes 12.3456
                // and rounds to 12.35. Null amounts stay null.
                vo.setMaxPrice(vo.getMaxPrice() == null ? null : vo.getMaxPrice().divide(new BigDecimal(10000), 2, RoundingMode.HALF_DOWN));
                vo.setBudgetAmount(vo.getBudgetAmount() == null ? null : vo.getBudgetAmount().divide(new BigDecimal(10000), 2, RoundingMode.HALF_DOWN));
                // Names are matched by comparing each reference item's id with the stored id using
                // equals. If nothing matches, the name is null.
                String purchaseName = purchaseMode.getData().stream().filter(defdoc -> defdoc.getId().equals(vo.getPurchaseMode())).
                        map(DefdocDetailVO::getName).findFirst().orElse(null);
                String purchaseCategoryName = purchaseCategory.getData().stream().filter(defdoc -> defdoc.getId().equals(vo.getPurchaseCategory())).
                        map(DefdocDetailVO::getName).findFirst().orElse(null);
                vo.setPurchaseModeName(purchaseName);
                vo.setPurchaseCategoryName(purchaseCategoryName);
            }
        }
        // The export template reads its rows from the "records" key. When no plans matched, that
        // list is empty.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", vos);
        ExcelExport.getInstance().export("purchasePlan-export.xlsx", beans, response);
    }
    @RequestMapping(value = "/refPurchasePlanData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<PurchasePlanVO>> refPurchasePlanData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                  String condition, String searchObject, String searchText){
        //模糊搜索
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // A LinkedHashMap keeps the sort keys in insertion order, so createTime descending puts
        // the newest plans first.
        LinkedHashMap<String,String> orderMap = new LinkedHashMap<>();
        orderMap.put("createTime","desc");
        param.setOrderMap(orderMap);
        // Only a tenant filter and the search text and object narrow this lookup; it applies no
        // org scope.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<PurchasePlanEntity> page= service.queryPage(param,false);
        IPage<PurchasePlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchasePlanVO.class));
        //返回数据
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

    /**
     * @Description 每月采购计划导入模板
     */
    @RequestMapping( "/downloadPurchasePlan")
    @ResponseBody
    public void downloadPurchasePlan(HttpServletRequest request, HttpServletResponse response) {
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "purchasePlan-import.xlsx", "每月申报采购计划导入模板");
    }

    /**
     * 每月申报采购计划导入
     * @param request
     * @return
     */
    @RequestMapping(value = "/excelPurchasePlanImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelPurchasePlanImport(HttpServletRequest request) {
        // Reading and checking the uploaded workbook is done entirely in the service, which builds
        // the response.
        return service.excelPurchasePlanImport(request);
    }

    /**
     * 每月申报采购计划导入数据保存
     * @param importVos
     * @return
     */
    @RequestMapping(value = "/saveImportExcelPurchasePlan", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> saveImportExcelPurchasePlan(@RequestBody List<PurchasePlanImportVO> importVos) {
        // A null or empty list returns an error response and nothing is saved.
        if(ListUtil.isEmpty(importVos)){
            return CommonResponse.error("导入的数据为空！");
        }
        List<PurchasePlanEntity> list = new ArrayList<>();
        // Imported rows are mapped directly. Unlike saveOrUpdate, they get no generated bill code
        // and leave plan detail use states unchanged.
        importVos.forEach(importVO->{
            PurchasePlanEntity entity = BeanMapper.map(importVO, PurchasePlanEntity.class);
            list.add(entity);
        });
        // Passing the list size as batch size saves every row in one batch.
        service.saveBatch(list,list.size());
        return CommonResponse.success("保存成功！");
    }

    /**
     * 将状态更新为已立项
     * @param vos
     * @return
     */
    @RequestMapping(value = "/updateStatus", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse updateStatus(@RequestBody List<PurchasePlanVO> vos){
        // A single update statement sets every listed plan to the 已立项 status code, whatever its
        // current status.
        List<Long> idList = vos.stream().map(PurchasePlanVO::getId).collect(Collectors.toList());
        service.update(new UpdateWrapper<PurchasePlanEntity>().lambda().set(PurchasePlanEntity::getStatus, StatusEnum.已立项.getCode()).in(BaseEntity::getId,idList));
        return CommonResponse.success();
    }

    @RequestMapping(value = "/exportSingle", method = {RequestMethod.POST})
    @ResponseBody
    public void exportSingle(Long id, HttpServletResponse response) {
        PurchasePlanEntity purchasePlanEntity = service.selectById(id);
        // The entity's fields become template placeholders under their property names.
        Map<String, Object> wordMap = BeanMapper.map(purchasePlanEntity, Map.class);

        // If the approval history query fails, it throws with the BPM message before any output is
        // written.
        CommonResponse<List<BpmApproveHistoryInfo>> bpmResponse = bpmApi.queryHistoryById(purchasePlanEntity.getId());
        if(!bpmResponse.isSuccess()) throw new BusinessException(bpmResponse.getMsg());
        List<Map<String, Object>> approverList = new ArrayList<>();
        // Each history entry becomes one row map with a 1-based index, so the first approver gets
        // index 1.
        for(int i = 0; i < bpmResponse.getData().size(); i++){
            Map<String,  Object> historyMap = new HashMap<>();
            BpmApproveHistoryInfo historyInfo = bpmResponse.getData().get(i);
            historyMap.put("approver", historyInfo.getApprover());
            historyMap.put("index", i + 1);
            historyMap.put("approveInfo", historyInfo.getApproveInfo());
            historyMap.put("approvalOutcome", historyInfo.getApprovalOutcome());
            historyMap.put("approveNode", historyInfo.getApproveNode());
            historyMap.put("processTime", historyInfo.getProcessTime());
            approverList.add(historyMap);
        }
        // The template iterates the approval rows under the "approverList" key.
        wordMap.put("approverList", approverList);
        String resource = "/excel/single-purchase-plan.docx";
        // The template is loaded from the classpath and filled in place by WordExportUtil.
        try (InputStream inputStream = getClass().getResourceAsStream(resource)){
            XWPFDocument xwpfDocument = new MyXWPFDocument(inputStream);
            WordExportUtil.exportWord07(xwpfDocument,wordMap);
            // The document is first written to memory, so the content type and attachment header
            // are set before any body bytes are sent.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try{
                xwpfDocument.write(baos);
                baos.close();
            }catch (IOException e){
                e.printStackTrace();
            }
            byte[] byteArray = baos.toByteArray();
            response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            // Both Word exports use the same download file name.
            String filename = "封面"+".docx";
            response.setHeader("Content-Disposition", "attachment; filename=" + filename);

            try(ByteArrayInputStream bais = new ByteArrayInputStream(byteArray)){
                // 从输入流中读取数据
                byte[] buffer = new byte[1024];
                int len;
                while ((len = bais.read(buffer)) != -1) {
                    // 将数据写入响应输出流
                    response.getOutputStream().write(buffer, 0, len);
                }
                // 刷新响应输出流
                response.flushBuffer();
            }catch (IOException e){
                e.printStackTrace();
            }
        }catch (Exception e){
            // Any exception from template loading, rendering or writing is only printed, so the
            // endpoint still returns normally to the framework.
            e.printStackTrace();
        }

    }

    @RequestMapping(value = "/exportWord", method = {RequestMethod.POST})
    @ResponseBody
    public void exportWord(Long id, HttpServletResponse response) {
        PurchasePlanEntity purchasePlanEntity = service.selectById(id);
        // A missing plan stops the export with a BusinessException before any template work
        // starts.
        if(purchasePlanEntity == null) throw new BusinessException("查询信息失败");
        Map<String, Object> wordMap = BeanMapper.map(purchasePlanEntity, Map.class);
        // Each reference name is added only when the id is present and the lookup succeeds with
        // data. Otherwise its key is left out of the map.
        if(purchasePlanEntity.getPurchaseMode() != null){
            CommonResponse<DefdocDetailVO> purchaseMode= iDefdocApi.getDefDocById(purchasePlanEntity.getPurchaseMode());
            if(purchaseMode.isSuccess() && purchaseMode.getData() != null)
                wordMap.put("purchaseModeName", purchaseMode.getData().getName());
        }
        if(purchasePlanEntity.getValuationMode() != null){
            CommonResponse<DefdocDetailVO> valuationMode = iDefdocApi.getDefDocById(purchasePlanEntity.getValuationMode());
            if(valuationMode.isSuccess() && valuationMode.getData() != null)
                wordMap.put("valuationModeName", valuationMode.getData().getName());
        }
        // Dates are added as extra "yyyy-MM-dd" string keys next to the raw fields, for example
        // startTimeStr. A new formatter is made for each request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if(purchasePlanEntity.getStartTime() != null){
            String format = sdf.format(purchasePlanEntity.getStartTime());
            wordMap.put("startTimeStr", format);
        }
        if(purchasePlanEntity.getPredictEndDate() != null){
            String format = sdf.format(purchasePlanEntity.getPredictEndDate());
            wordMap.put("predictEndDateStr", format);
        }
        // This export uses a different template from exportSingle and adds no approval history.
        String resource = "/excel/purchase-plan.docx";
        try (InputStream inputStream = getClass().getResourceAsStream(resource)){
            XWPFDocument xwpfDocument = new MyXWPFDocument(inputStream);
            WordExportUtil.exportWord07(xwpfDocument,wordMap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try{
                xwpfDocument.write(baos);
                baos.close();
            }catch (IOException e){
                e.printStackTrace();
            }
            byte[] byteArray = baos.toByteArray();
            response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            String filename = "封面"+".docx";
            response.setHeader("Content-Disposition", "attachment; filename=" + filename);

            try(ByteArrayInputStream bais = new ByteArrayInputStream(byteArray)){
                // 从输入流中读取数据
                byte[] buffer = new byte[1024];
                int len;
                while ((len = bais.read(buffer)) != -1) {
                    // 将数据写入响应输出流
                    response.getOutputStream().write(buffer, 0, len);
                }
                // 刷新响应输出流
                response.flushBuffer();

            }catch (IOException e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 刷新计划状态
     */
    @RequestMapping(value = "/refreshStatus", method = {RequestMethod.GET})
    @ResponseBody
    public void refreshStatus(){
        // The service does all the work, and the endpoint returns no body.
        service.refreshStatus();
    }

    /**
     * 选择逾期提醒后给予逾期原因
     * @param vo
     * @return
     */
    @RequestMapping(value = "/giveOverdueReason", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse giveOverdueReason(@RequestBody PurchasePlanVO vo){
        if (vo.getId() == null)
            throw new BusinessException("计划未找到");
        // Null or empty reasons are rejected, but a reason made only of whitespace passes this
        // check.
        if(vo.getOverdueReason() == null || "".equals(vo.getOverdueReason()))
            throw new BusinessException("逾期原因不能为空");
        PurchasePlanEntity purchasePlanEntity = service.selectById(vo.getId());
        if(purchasePlanEntity == null)
            throw new BusinessException("月度采购计划未找到");
        // Only the overdue reason is changed on the stored plan before it is updated by id.
        purchasePlanEntity.setOverdueReason(vo.getOverdueReason());
        service.updateById(purchasePlanEntity);

        // After the reason is saved, the linked plan detail is set back to unreferenced. The plan
        // itself keeps its planDetailId.
        if(purchasePlanEntity!=null&&purchasePlanEntity.getPlanDetailId()!=null){
            planDetailService.update(new UpdateWrapper<PlanDetailEntity>().lambda().set(PlanDetailEntity::getUseState, UseStateEnum.未引用.getCode()).eq(BaseEntity::getId,purchasePlanEntity.getPlanDetailId()));
        }
        return CommonResponse.success();
    }
}
