/*
 * REST endpoints under "ledger" for diary ledger bills: saving, reading, deleting, paged listing
 * and Excel export, plus paged reads of each sub-detail list and print or detail-export shaping.
 * Tenant and organisation come from InvocationInfoProxy on every list and export call, which
 * narrows rows to the caller's tenant and to either its own department or the child organisations
 * of its current organisation. The five sub-detail page endpoints share queryDetailPage, which
 * filters one sub-detail service by ledger id. Print and detail export hand the sub-list assembly
 * of a ledger JSON object to the ledger service.
 */
package com.lorlalio.business.probuilddiary.ledger.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEntity;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerDetailService;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerEquipmentService;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerMaterialService;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerScheduleService;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerService;
import com.lorlalio.business.probuilddiary.ledger.service.ILedgerTypeService;
import com.lorlalio.business.probuilddiary.ledger.vo.LedgerDetailVO;
import com.lorlalio.business.probuilddiary.ledger.vo.LedgerEquipmentVO;
import com.lorlalio.business.probuilddiary.ledger.vo.LedgerMaterialVO;
import com.lorlalio.business.probuilddiary.ledger.vo.LedgerScheduleVO;
import com.lorlalio.business.probuilddiary.ledger.vo.LedgerTypeVO;
import com.lorlalio.business.probuilddiary.ledger.vo.LedgerVO;
import com.lorlalio.business.probuilddiary.project.service.IProjectLogService;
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
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 日志台账
 */
@RestController
@RequestMapping("ledger")
public class LedgerController implements Serializable {

    private static final long serialVersionUID = 1889016669879547986L;

    /**
     * Numbering rule passed to the bill-code service when saveOrUpdate creates a ledger without an
     * id.
     */
    private static final String RULE_CODE = "ZJKJ-BUILD-DIARY-LEDGER";

    /**
     * Bill type code sent with each id to checkQuote in delete to test whether other bills still
     * refer to the ledger.
     */
    private static final String BILL_CODE = "EJCBT202211000003";

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private final SessionManager sessionManager;

    private final IBillTypeApi billTypeApi;

    private final IBillCodeApi billCodeApi;
    
    private final IOrgApi iOrgApi;

    private final ILedgerService service;

    private final ILedgerDetailService ledgerDetailService;

    private final ILedgerTypeService ledgerTypeService;

    private final ILedgerMaterialService ledgerMaterialService;

    private final ILedgerEquipmentService ledgerEquipmentService;

    private final ILedgerScheduleService ledgerScheduleService;

    private final IProjectLogService projectLogService;

    /**
     * Field-injected, unlike the constructor-injected dependencies; used only by detailExcelExport
     * to turn the air quality id into a display name.
     */
    @Autowired
    private IDefdocApi defdocApi;

    /**
     * Spring supplies every final dependency here; defdocApi is filled by field injection after
     * construction.
     */
    public LedgerController(SessionManager sessionManager,
                            IBillTypeApi billTypeApi,
                            IBillCodeApi billCodeApi,
                            IOrgApi iOrgApi,
                            ILedgerService service,
                            ILedgerDetailService ledgerDetailService,
                            ILedgerTypeService ledgerTypeService,
                            ILedgerMaterialService ledgerMaterialService,
                            ILedgerEquipmentService ledgerEquipmentService,
                            ILedgerScheduleService ledgerScheduleService,
                            IProjectLogService projectLogService) {
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
        this.billCodeApi = billCodeApi;
        this.iOrgApi = iOrgApi;
        this.service = service;
        this.ledgerDetailService = ledgerDetailService;
        this.ledgerTypeService = ledgerTypeService;
        this.ledgerMaterialService = ledgerMaterialService;
        this.ledgerEquipmentService = ledgerEquipmentService;
        this.ledgerScheduleService = ledgerScheduleService;
        this.projectLogService = projectLogService;
    }

    /**
     * 保存或修改日志台账
     *
     * @param saveOrUpdateVO
     * @return
     */
    @PostMapping("/saveOrUpdate")
    public CommonResponse<LedgerVO> saveOrUpdate(@RequestBody LedgerVO saveOrUpdateVO) {
        // The incoming VO is copied to an entity, and the id on that entity decides whether a new
        // bill code is needed.
        LedgerEntity entity = BeanMapper.map(saveOrUpdateVO, LedgerEntity.class);
        // 编码生成
        if (null == entity.getId() || 0L == entity.getId()) {
            //产生单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(RULE_CODE,
                    InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // A null or zero id counts as a new ledger, so a code is generated from the rule code,
            // the tenant id and the submitted VO; a failed call throws, and nothing is saved
            // without a code.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // Existing ledgers never reach this line, so an update keeps the bill code it already
            // has.
            entity.setBillCode(billCode.getData());
        }
        //设置单据名称
        entity.setBillName("日志台账");
        // Every save, updates included, sets the state name to the uncommitted description, so
        // saving an already committed ledger also resets this label.
        entity.setBillStateName(BillStateEnum.UNCOMMITED_STATE.getDescription());
        // 保存单据
        service.saveOrUpdate(entity, false);
        // The ledger is re-read by id after saving, so the response holds the stored record rather
        // than the request body.
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(service.selectById(entity.getId()), LedgerVO.class));
    }

    /**
     * 查询单据数据
     *
     * @param id
     * @return
     */
    @GetMapping("/queryDetail")
    public CommonResponse<LedgerVO> queryDetail(@RequestParam(value = "id", required = true) Long id) {
        // The id is required by the request mapping, and the entity is returned as a VO with no
        // further checks.
        LedgerEntity entity = service.selectById(id);
        LedgerVO vo = BeanMapper.map(entity, LedgerVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除单据数据
     *
     * @param vos 单据集合
     * @return
     */
    @PostMapping("/delete")
    public CommonResponse<String> delete(@RequestBody List<LedgerVO> vos) {
        // All ids are checked before any removal; the first referenced ledger returns an error
        // with the reference message, and none of the list is deleted.
        if (ListUtil.isNotEmpty(vos)) {
            for (LedgerVO vo : vos) {
                // 校验删除
                CommonResponse<String> resp = billTypeApi.checkQuote(BILL_CODE, vo.getId());
                if (!resp.isSuccess()) {
                    return CommonResponse.error("删除失败！" + resp.getMsg());
                }
            }
        }
        // Removal only runs once every ledger has passed the reference check; an empty list skips
        // the checks and passes an empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询单据数据
     *
     * @param param 分页查询参数信息
     * @return
     */
    @PostMapping("/queryList")
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
        // The response mirrors the page metadata by hand so the client gets current, size, pages,
        // total and mapped records in one JSON object.
        JSONObject resp = new JSONObject();
        // 模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the client's own fuzzy fields, so the request's list is
        // extended, not replaced.
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("commitUserName");
        // 设置多租户
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 判断当前组织类型
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            // A department-type caller sees only ledgers whose orgId equals its own org id.
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        } else {
            // 获取当前组织下子组织信息（不包含项目部数据）
            CommonResponse<List<OrgVO>> orgResp = this.iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId());
            // If the child organisation lookup fails, the query stops with an error response
            // instead of running without an organisation filter.
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            // Other organisation types match on parentOrgId against the ids of child
            // organisations, excluding project departments; for example, children 11 and 12 give
            // parentOrgId in (11, 12).
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        // The second argument is false here and in excelExport, while queryDetailPage calls the
        // one-argument queryPage.
        IPage<LedgerEntity> page = service.queryPage(param, false);
        List<LedgerVO> ledgerVOS = BeanMapper.mapList(page.getRecords(), LedgerVO.class);
        resp.put("current", page.getCurrent());
        resp.put("size", page.getSize());
        resp.put("pages", page.getPages());
        resp.put("total", page.getTotal());
        resp.put("records", ledgerVOS);
        return CommonResponse.success("查询列表数据成功！", resp);
    }

    @PostMapping("/excelExport")
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        //导出分页
        param.setPageIndex(1);
        // Page 1 with size -1: in MyBatis-Plus paging a negative size means no row limit, so the
        // export holds every matching ledger rather than one page.
        param.setPageSize(-1);
        // 模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        // Unlike queryList, the third fuzzy field is employeeName rather than commitUserName.
        fuzzyFields.add("employeeName");
        // 设置多租户
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 判断当前组织类型
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        } else {
            // 获取当前组织下子组织信息（不包含项目部数据）
            CommonResponse<List<OrgVO>> orgResp = this.iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId());
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                // The method returns nothing and writes straight to the servlet response, so a
                // failed organisation lookup throws instead of returning an error response.
                throw new BusinessException("导出失败，获取组织信息失败！");
            }
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        IPage<LedgerEntity> page = service.queryPage(param, false);
        List<LedgerVO> ledgerVOS = new ArrayList<>();
        // Each row is mapped to a VO, and its state name is rebuilt from the state code, so the
        // export shows the label for the stored state.
        page.getRecords().forEach(e -> {
            LedgerVO ledgerVO = BeanMapper.map(e, LedgerVO.class);
            // BillStateEnum.getEnumByStateCode is called with each row's state code, and its
            // description becomes the exported state name.
            ledgerVO.setBillStateName(BillStateEnum.getEnumByStateCode(ledgerVO.getBillState()).getDescription());
            ledgerVOS.add(ledgerVO);
        });
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", ledgerVOS);
        // The workbook is filled from the template file name with the "records" key, which the
        // template is expected to iterate over.
        ExcelExport.getInstance().export("Ledger-export.xlsx", beans, response);
    }

    /**
     * 查询单据中的各个类型单子数量
     *
     * @return
     */
    @PostMapping("/countBillNum")
    public CommonResponse<Map<String, Integer>> countBillNum(@RequestBody JSONObject jsonObject) {
        // The raw JSON body goes to the project log service, which returns the count for each bill
        // type keyed by name.
        return CommonResponse.success("查询成功！", projectLogService.countBillNum(jsonObject));
    }

    /**
     * 查询其他明细关联单子信息
     *
     * @param id
     * @return
     */
    @GetMapping("/fetchOtherSubDetail")
    public CommonResponse<List<JSONObject>> fetchOtherSubDetail(@RequestParam("id") Long id) {
        // The ledger service builds the linked sub-detail JSON list for this id; the controller
        // only wraps it in a success response.
        return CommonResponse.success("查询成功！", service.fetchOtherSubDetail(id));
    }

    /**
     * 日志台账明细分页查询
     *
     * @param id
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GetMapping("/ledgerDetailQueryPage")
    public CommonResponse<JSONObject> ledgerDetailQueryPage(@RequestParam("id") Long id,
                                                            @RequestParam(value = "pageIndex", defaultValue = "1") Integer pageIndex,
                                                            @RequestParam(value = "pageSize", defaultValue = "10") Integer pageSize) {
        // Each sub-detail endpoint differs only in the service queried and the VO class its rows
        // map to; pageIndex defaults to 1 and pageSize to 10.
        JSONObject resp = queryDetailPage(id, pageIndex, pageSize, ledgerDetailService, LedgerDetailVO.class);
        return CommonResponse.success("查询分页成功！", resp);
    }

    /**
     * 日志台账施工内容分页查询
     *
     * @param id
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GetMapping("/ledgerTypeQueryPage")
    public CommonResponse<JSONObject> ledgerTypeQueryPage(@RequestParam("id") Long id,
                                                          @RequestParam(value = "pageIndex", defaultValue = "1") Integer pageIndex,
                                                          @RequestParam(value = "pageSize", defaultValue = "10") Integer pageSize) {
        JSONObject resp = queryDetailPage(id, pageIndex, pageSize, ledgerTypeService, LedgerTypeVO.class);
        return CommonResponse.success("查询分页成功！", resp);
    }

    /**
     * 日志台账物资分页查询
     *
     * @param id
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GetMapping("/ledgerMaterialQueryPage")
    public CommonResponse<JSONObject> ledgerMaterialQueryPage(@RequestParam("id") Long id,
                                                              @RequestParam(value = "pageIndex", defaultValue = "1") Integer pageIndex,
                                                              @RequestParam(value = "pageSize", defaultValue = "10") Integer pageSize) {
        JSONObject resp = queryDetailPage(id, pageIndex, pageSize, ledgerMaterialService, LedgerMaterialVO.class);
        return CommonResponse.success("查询分页成功！", resp);
    }

    /**
     * 日志台账机械分页查询
     *
     * @param id
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GetMapping("/ledgerEquipmentQueryPage")
    public CommonResponse<JSONObject> ledgerEquipmentQueryPage(@RequestParam("id") Long id,
                                                               @RequestParam(value = "pageIndex", defaultValue = "1") Integer pageIndex,
                                                               @RequestParam(value = "pageSize", defaultValue = "10") Integer pageSize) {
        JSONObject resp = queryDetailPage(id, pageIndex, pageSize, ledgerEquipmentService, LedgerEquipmentVO.class);
        return CommonResponse.success("查询分页成功！", resp);
    }

    /**
     * Schedule rows of one ledger, paged through the shared helper like the other sub-detail
     * lists.
     */
    @GetMapping("/ledgerScheduleQueryPage")
    public CommonResponse<JSONObject> ledgerScheduleQueryPage(@RequestParam("id") Long id,
                                                              @RequestParam(value = "pageIndex", defaultValue = "1") Integer pageIndex,
                                                              @RequestParam(value = "pageSize", defaultValue = "10") Integer pageSize) {
        JSONObject resp = queryDetailPage(id, pageIndex, pageSize, ledgerScheduleService, LedgerScheduleVO.class);
        return CommonResponse.success("查询分页成功！", resp);
    }

    /**
     * Builds a fresh query, filters it to one ledger and pages it; for example, pageIndex 2 and
     * pageSize 10 give that ledger's rows 11 to 20, with the same metadata keys as queryList. The
     * service and class are raw types, so T and the record mapping are not checked at compile
     * time.
     */
    private <T> JSONObject queryDetailPage(Long id, Integer pageIndex, Integer pageSize, IBaseService service, Class clazz) {
        QueryParam param = new QueryParam();
        param.setPageIndex(pageIndex);
        param.setPageSize(pageSize);
        // The filter key is the column name ledger_id, not a property name, and equality ties
        // every sub-row to the requested ledger.
        param.getParams().put("ledger_id", new Parameter("eq", id));
        IPage<T> page = service.queryPage(param);
        JSONObject resp = new JSONObject();
        resp.put("current", page.getCurrent());
        resp.put("size", page.getSize());
        resp.put("pages", page.getPages());
        resp.put("total", page.getTotal());
        resp.put("records", BeanMapper.mapList(page.getRecords(), clazz));
        return resp;
    }

    /**
     * 日志台账打印数据处理
     *
     * @param jsonObject
     * @return
     */
    @PostMapping("/handlePrintDetail")
    public CommonResponse<JSONObject> handlePrintDetail(@RequestBody JSONObject jsonObject) {
        // The whole request is logged with null values kept, so missing keys and explicit nulls
        // can be told apart in the log.
        logger.info("日志台账打印模版数据处理，入参--{}", jsonObject.toString(SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        JSONObject detailJson = jsonObject.getJSONObject("detailJson");
        logger.info("日志台账打印模版数据处理，detailJson--{}", JSON.toJSONString(detailJson, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // Without a detailJson object the call still succeeds, but with no data and without
        // calling the service.
        if (null == detailJson) {
            return CommonResponse.success();
        }
        // The service changes detailJson in place; the same object is then logged and returned as
        // the print data.
        service.handleOtherSubDetail(detailJson);
        logger.info("处理完成，detailJson--{}", JSON.toJSONString(detailJson, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return CommonResponse.success(detailJson);
    }

    @RequestMapping(value = "/detailExcelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void detailExcelExport(@RequestBody Long id, HttpServletResponse response){
        // The entity is loaded by the id sent as the raw request body.
        LedgerEntity entity = service.selectById(id);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The entity is turned into JSON text and parsed back, so the service can add sub-list
        // keys to a mutable JSON object.
        JSONObject record = JSONObject.parseObject(JSONObject.toJSONString(entity));
        // Each of these nine keys names a sub-detail list that the service loads into the record
        // before the template is filled.
        service.handleLedgerSubDetail(record, new String[]{
                "ledgerScheduleList",
                "ledgerTypeList",
                "ledgerQualityList",
                "ledgerSafetyList",
                "ledgerMaterialList",
                "ledgerEquipmentList",
                "ledgerExamineList",
                "ledgerInformationList",
                "ledgerOtherList" });
        // Air quality is stored as an id; when set, its name is looked up through defdocApi and
        // added as airQualityName.
        if (null != entity.getAirQuality()) {
            CommonResponse<DefdocDetailVO> detailResp = this.defdocApi.getDefDocById(entity.getAirQuality());
            // On a failed lookup the name is simply left out, and the export continues.
            if (detailResp.isSuccess()) {
                record.put("airQualityName", detailResp.getData().getName());
            }
        }
        // The enriched JSON is mapped back to LedgerVO and placed under "record", the key the
        // detail template reads.
        beans.put("record",BeanMapper.map(record,LedgerVO.class));
        ExcelExport.getInstance().export("LegerDetailExcelExport.xlsx", beans, response);
    }

}
