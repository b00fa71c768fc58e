/*
 * Serves the HTTP endpoints for ApproveEntity records, each tied to one purchase project: save,
 * existence check, detail, delete, paged list, Excel export and a reference lookup. Saving first
 * enforces at most one record per purchase project, then returns the record through queryDetail,
 * so the caller gets confirmation rows arranged as a tree with their supplier rows nested inside.
 * The paged list and the export build the same filters: tenant, the current organisation's
 * subtree, and a visibility group from getPageQueryParam whose shape depends on the bill purview
 * check for the current employee. Deleting removes the two kinds of supplier child rows before the
 * main rows.
 */
package com.lorlalio.business.procurement.perform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.perform.bean.ApproveEntity;
import com.lorlalio.business.procurement.perform.bean.ApproveSupplierAllEntity;
import com.lorlalio.business.procurement.perform.bean.ApproveSupplierEntity;
import com.lorlalio.business.procurement.perform.bean.PurchaseProjectConfirmEntity;
import com.lorlalio.business.procurement.perform.consts.NobidMethodEnum;
import com.lorlalio.business.procurement.perform.service.IApproveConfirmService;
import com.lorlalio.business.procurement.perform.service.IApproveService;
import com.lorlalio.business.procurement.perform.service.IApproveSupplierAllService;
import com.lorlalio.business.procurement.perform.service.IApproveSupplierService;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectConfirmService;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectMemberService;
import com.lorlalio.business.procurement.perform.vo.ApproveConfirmVO;
import com.lorlalio.business.procurement.perform.vo.ApproveSupplierVO;
import com.lorlalio.business.procurement.perform.vo.ApproveVO;
import com.lorlalio.business.procurement.perform.vo.PurchaseProjectConfirmVO;
import com.lorlalio.business.procurement.utils.TreeNodeBUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.permission.api.IBillPurviewApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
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

/**
 * Spring MVC controller mounted under the "approve" path; each handler returns its result as the
 * response body through ResponseBody.
 */
@Controller
@RequestMapping("approve")
public class ApproveController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IBillPurviewApi iBillPurviewApi;

    @Autowired
    private IApproveService service;
    @Autowired
    private IApproveSupplierService approveSupplierService;
    @Autowired
    private IApproveConfirmService approveConfirmService;
    @Autowired
    private IApproveSupplierAllService approveSupplierAllService;

    private static final String HW_BILL_CODE = "APPROVE_HW_CODE";
    private static final String GC_BILL_CODE = "APPROVE_GC_CODE";
    private static final String FW_BILL_CODE = "APPROVE_FW_CODE";

    /**
     * Bill type codes passed to the purview check in queryList and excelExport: businessType "1"
     * selects GC_BILL_TYPE, "2" selects HW_BILL_TYPE and "3" selects FW_BILL_TYPE.
     */
    private static final String HW_BILL_TYPE = "BT202512000050";
    private static final String GC_BILL_TYPE = "BT202512000048";
    private static final String FW_BILL_TYPE = "BT202512000049";

    @Autowired
    private IPurchaseProjectConfirmService purchaseProjectConfirmService;

    @Autowired
    private IPurchaseProjectMemberService purchaseProjectMemberService;

    /**
     * Supplies the current user's employee id, used both for the purview check and for the
     * employee filter in getPageQueryParam.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存
     *
     * @param saveOrUpdateVO
     * @return CommonResponse<ApproveVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ApproveVO> saveOrUpdate(@RequestBody ApproveVO saveOrUpdateVO) {
        // Counts other records for the same purchase project and rejects the save if any exist,
        // keeping one record per project.
        LambdaQueryWrapper<ApproveEntity> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ApproveEntity::getPurchaseProjectId, saveOrUpdateVO.getPurchaseProjectId());
        // The id exclusion applies only when updating. For example, saving id 5 for project 9
        // counts rows with project 9 and id other than 5, so the record does not clash with
        // itself. A new record with a null id counts every row for the project.
        wrapper.ne(saveOrUpdateVO.getId() != null, ApproveEntity::getId, saveOrUpdateVO.getId());
        if(service.count(wrapper) > 0){
            return CommonResponse.error("该采购项目已存在一条单据，不允许重复添加！");
        }
        // Reloads through queryDetail instead of returning the saved entity, so the response has
        // the same nested confirmation and supplier structure as a detail query.
        ApproveEntity approveEntity = service.saveOrUpdates(saveOrUpdateVO);
        return queryDetail(approveEntity.getId());
    }

    /**
     * 校验是否存在
     *
     * @param saveOrUpdateVO
     * @return CommonResponse<String>
     */
    @RequestMapping(value = "/queryExist", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> queryExist(@RequestBody ApproveVO saveOrUpdateVO) {
        // Runs the same duplicate rule as saveOrUpdate without saving anything, so a client can
        // check before submitting.
        LambdaQueryWrapper<ApproveEntity> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ApproveEntity::getPurchaseProjectId, saveOrUpdateVO.getPurchaseProjectId());
        wrapper.ne(saveOrUpdateVO.getId() != null, ApproveEntity::getId, saveOrUpdateVO.getId());
        if(service.count(wrapper) > 0){
            return CommonResponse.error("该采购项目已存在一条单据，不允许重复添加！");
        }
        return CommonResponse.success();
    }

    /**
     * 查询详情
     *
     * @param id
     * @return CommonResponse<ApproveVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ApproveVO> queryDetail(Long id) {
        // The mapped VO supplies the confirmation list. Supplier rows are loaded separately by pid
        // equal to this record's id.
        ApproveEntity entity = service.selectById(id);
        ApproveVO vo = BeanMapper.map(entity, ApproveVO.class);

        vo.splitDetailList();
        LambdaQueryWrapper<ApproveSupplierEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(ApproveSupplierEntity::getPid, entity.getId());
        List<ApproveSupplierEntity> supplierEntityList = approveSupplierService.list(lambda);
        // Groups supplier rows by confirmId so each confirmation row can pick up its own
        // suppliers. Collectors.groupingBy throws on a null key, so every supplier row here needs
        // a confirmId.
        Map<Long,List<ApproveSupplierEntity>> map = supplierEntityList.stream().collect(Collectors.groupingBy(ApproveSupplierEntity::getConfirmId));

        List<ApproveConfirmVO> detailEntityList = vo.getApproveConfirmList();
        if(CollectionUtils.isNotEmpty(detailEntityList)){
            for (ApproveConfirmVO confirmVO : detailEntityList){
                // Confirmation rows with no matching suppliers keep whatever supplierList they
                // already had. The suppliers are attached while the list is still flat, before it
                // is handed to the tree builder.
                if(map.containsKey(confirmVO.getId())){
                    confirmVO.setSupplierList(BeanMapper.mapList(map.get(confirmVO.getId()), ApproveSupplierVO.class));
                }
            }
            // Replaces the flat confirmation list with the result of TreeNodeBUtil.buildTree. This
            // only happens when the list is non-empty.
            vo.setApproveConfirmList(TreeNodeBUtil.buildTree(detailEntityList));
        }
        // Clears approvesSupplierList in the response; suppliers are returned only inside their
        // confirmation rows.
        vo.setApprovesSupplierList(null);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 根据采购项目id查询详情
     *
     * @param purchaseProjectId
     * @return CommonResponse<List<PurchaseProjectConfirmVO>>
     */
    @RequestMapping(value = "/queryListByPurchaseProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<PurchaseProjectConfirmVO>> queryListByPurchaseProjectId(Long purchaseProjectId) {

        LambdaQueryWrapper<PurchaseProjectConfirmEntity> lambda = Wrappers.lambdaQuery();
        // Reads the purchase project's confirmation rows directly by pid and builds them into a
        // tree. No ApproveEntity record is needed for this lookup.
        lambda.eq(PurchaseProjectConfirmEntity::getPid, purchaseProjectId);
        List<PurchaseProjectConfirmEntity> purchaseProjectConfirmEntities = purchaseProjectConfirmService.list(lambda);
        List<PurchaseProjectConfirmVO> purchaseProjectConfirmVOS = BeanMapper.mapList(purchaseProjectConfirmEntities, PurchaseProjectConfirmVO.class);
        List<PurchaseProjectConfirmVO> purchaseProjectConfirmVOS1 = TreeNodeBUtil.buildTree(purchaseProjectConfirmVOS);
        return CommonResponse.success("查询详情数据成功！", purchaseProjectConfirmVOS1);
    }

    /**
     * 删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ApproveVO> vos) {
        // For each record, removes the child rows of both supplier tables whose pid is the
        // record's id, before the main rows are removed.
        if(ListUtil.isNotEmpty(vos)){
            for (ApproveVO vo : vos){
                LambdaQueryWrapper<ApproveSupplierEntity> lambda = Wrappers.lambdaQuery();
                lambda.eq(ApproveSupplierEntity::getPid, vo.getId());
                approveSupplierService.remove(lambda);

                LambdaQueryWrapper<ApproveSupplierAllEntity> lambdaAll = Wrappers.lambdaQuery();
                lambdaAll.eq(ApproveSupplierAllEntity::getPid, vo.getId());
                approveSupplierAllService.remove(lambdaAll);
            }
        }
        // Removes all the main records in one call, using the ids of the submitted VOs.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * list列表查询
     *
     * @param param
     * @return CommonResponse<IPage < ApproveVO>>
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ApproveVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Adds the four searchable columns to whatever fuzzy fields the client sent, so a text
        // search also matches on these.
        fuzzyFields.addAll(Arrays.asList("billCode", "purchaseProjectCode", "purchaseProjectName", "executePlanCode"));
        // Restricts results to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //获取本组织以及下属组织ID
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        String billType = "";
        // The request must carry a businessType parameter. Values other than "1", "2" and "3"
        // leave billType as the empty string, and it is passed on unchanged.
        if ("1".equals(param.getParams().get("businessType").getValue())){
            billType = GC_BILL_TYPE;
        } else if ("2".equals(param.getParams().get("businessType").getValue())) {
            billType = HW_BILL_TYPE;
        } else if ("3".equals(param.getParams().get("businessType").getValue())) {
            billType = FW_BILL_TYPE;
        }
        // Asks the permission service whether the current employee holds purview on this bill
        // type. The resulting flag decides whether getPageQueryParam adds an employee filter.
        Boolean roleFlag = iBillPurviewApi.checkBillPurview(billType, this.sessionManager.getUserContext().getEmployeeId()).getData();
        // Appends the visibility group to the client's own complex conditions rather than
        // replacing them.
        param.getComplexParams().add(getPageQueryParam(roleFlag));

        // 使用自定义的分页方法
        IPage<ApproveEntity> page = service.queryPage(param, false);
        // 转为vo
        IPage<ApproveVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        // Builds a VO page with the same current page, size and total as the entity page, and maps
        // only the records.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ApproveVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Builds an "and" group holding two "or" groups: one matching resultFlag 1 and one matching
     * resultFlag 0. When roleFlag is false, the resultFlag 0 group also carries an employeeId
     * condition for the current user. When roleFlag is true, that group filters on resultFlag
     * alone.
     */
    public ComplexParam getPageQueryParam(Boolean roleFlag){

        ComplexParam c1 = new ComplexParam();
        c1.setLogic("and");

        ComplexParam c2 = new ComplexParam();
        c2.setLogic("or");
        c2.getParams().put("resultFlag", new Parameter("eq", 1));
        c1.getComplexParams().add(c2);

        ComplexParam c3 = new ComplexParam();
        c3.setLogic("or");
        c3.getParams().put("resultFlag", new Parameter("eq", 0));

        // The employee condition is added only for employees without bill purview.
        if(!roleFlag){
            c3.getParams().put("employeeId", new Parameter("eq", this.sessionManager.getUserContext().getEmployeeId()));
        }

        c1.getComplexParams().add(c3);

        return c1;
    }


    private Object getRespData(CommonResponse<?> resp , boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){

        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "purchaseProjectCode", "purchaseProjectName", "executePlanCode"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Sets page index 1 and size -1, and fetches the rows through service.queryList instead of
        // queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //获取本组织以及下属组织ID
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        String billType = "";
        if ("1".equals(param.getParams().get("businessType").getValue())){
            billType = GC_BILL_TYPE;
        } else if ("2".equals(param.getParams().get("businessType").getValue())) {
            billType = HW_BILL_TYPE;
        } else if ("3".equals(param.getParams().get("businessType").getValue())) {
            billType = FW_BILL_TYPE;
        }

        // Uses the same purview check and visibility group as queryList, so the export follows the
        // same visibility rules as the list.
        Boolean roleFlag = iBillPurviewApi.checkBillPurview(billType, this.sessionManager.getUserContext().getEmployeeId()).getData();
        param.getComplexParams().add(getPageQueryParam(roleFlag));
        List<ApproveEntity> list = service.queryList(param);

        List<ApproveVO> voList = BeanMapper.mapList(list, ApproveVO.class);

        for(ApproveVO vo : voList){
            // Fills the readable labels the export template shows. Bill state goes through
            // BillStateEnum's description for the stored code.
            vo.setBillStateStr(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());

            // Only codes 1 to 4 get a name. A null or other code leaves permissionTypeName unset.
            Integer permissionType = vo.getPermissionType();
            if (permissionType != null){
                if (permissionType == 1){
                    vo.setPermissionTypeName("一级集采");
                }else if (permissionType == 2){
                    vo.setPermissionTypeName("二级集采");
                }else if (permissionType == 3){
                    vo.setPermissionTypeName("所属单位");
                }else if (permissionType == 4){
                    vo.setPermissionTypeName("项目经理部");
                }
            }

            // Any businessType other than "1" or "2", including null, is labelled 服务.
            String businessType = vo.getBusinessType();
            if ("1".equals(businessType)){
                vo.setBusinessTypeName("工程");
            }else if ("2".equals(businessType)){
                vo.setBusinessTypeName("货物");
            }else {
                vo.setBusinessTypeName("服务");
            }

            // The nobid method name is looked up from NobidMethodEnum only when a code is present.
            Integer nobidMethod = vo.getNobidMethod();
            if (nobidMethod!=null){
                vo.setNobidMethodName(NobidMethodEnum.getNameByCode(nobidMethod));
            }
        }

        Map<String, Object> beans = new HashMap<>();
        // The rows are handed to the export under the key "records", in the bean map passed to
        // ExcelExport with the template name.
        beans.put("records", voList);

        ExcelExport.getInstance().export("Approve-export.xlsx", beans, response);
    }

    /**
     * 参照查询
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return CommonResponse<IPage < ApproveVO>>
     */
    @RequestMapping(value = "/refApproveData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ApproveVO>> refApproveData(@RequestParam Integer pageNumber,
                                                       @RequestParam Integer pageSize,
                                                       String condition,
                                                       String searchObject,
                                                       String searchText) {
        // Builds the query from scratch instead of taking a QueryParam body. The page index and
        // size come straight from the required request parameters.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // This lookup filters by tenant only. It adds no organisation subtree or purview
        // conditions, unlike queryList.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionJson = JSONObject.parseObject(condition);
        }
        // 使用自定义的分页方法
        IPage<ApproveEntity> page = service.queryPage(param, false);
        // 转为vo
        IPage<ApproveVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        // Converts the page to VOs in the same way as queryList, keeping the current page, size
        // and total.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ApproveVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
