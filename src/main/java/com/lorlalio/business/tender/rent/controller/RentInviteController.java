/*
 * Serves HTTP endpoints under "rentInvite" that save, read, list, export and delete rent invite
 * records, and read or close their contract signing state. Each invite carries detail records, and
 * each detail record carries bidders. The bidders travel as one flat list on the entity and are
 * regrouped under their detail records whenever a view object is returned. Saving and deleting
 * also drive state held elsewhere: the linked plan state goes through service.updateApiState, the
 * occupy_state flag on invite rows is set or cleared, and a process entry is kept per bill. The
 * contract endpoints resolve a picketage id from the invite, then pass its supplier references to
 * the contract API or close them.
 */
package com.lorlalio.business.tender.rent.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.rent.api.IRentContractApi;
import com.lorlalio.business.rent.api.IRentPlanApi;
import com.lorlalio.business.rent.vo.RentPlanEnum;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.business.tender.enums.TenderSignStatusEnum;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.rent.bean.RentInviteDetailBidderEntity;
import com.lorlalio.business.tender.rent.bean.RentInviteDetailRecordEntity;
import com.lorlalio.business.tender.rent.bean.RentInviteEntity;
import com.lorlalio.business.tender.rent.bean.RentPicketageEntity;
import com.lorlalio.business.tender.rent.bean.RentPicketageRefsupplierEntity;
import com.lorlalio.business.tender.rent.service.IRentInviteDetailRecordService;
import com.lorlalio.business.tender.rent.service.IRentInviteService;
import com.lorlalio.business.tender.rent.service.IRentPicketageRefsupplierService;
import com.lorlalio.business.tender.rent.service.IRentPicketageService;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailBidderVO;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailRecordVO;
import com.lorlalio.business.tender.rent.vo.RentInviteVO;
import com.lorlalio.business.tender.rent.vo.TenderStageEnum;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Holds no per-request state, only injected collaborators and a logger. Handlers return
 * CommonResponse bodies, except the two export handlers, which write a spreadsheet straight to the
 * servlet response and return nothing.
 */
@Controller
@RequestMapping("rentInvite")
public class RentInviteController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key handed to the bill code generator, used only when saveOrUpdate sees a record
     * without an id.
     */
    private static final String BILL_CODE = "TENDER_RENT";
    /**
     * Key looked up in the condition JSON of refRentInviteData and reused unchanged as the filter
     * key for project ids.
     */
    private static final String CONDITION_PROJECT_ID = "projectId";
    /**
     * Key looked up in the condition JSON of refRentInviteData and reused unchanged as the filter
     * key for organisation ids.
     */
    private static final String CONDITION_ORG_ID = "orgId";

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IRentInviteService service;

    @Autowired
    private IRentInviteDetailRecordService detailRecordService;

    @Autowired
    private IProcessService processService;

    @Autowired
    private IRentPlanApi batPlanApi;

    @Autowired
    private IRentPicketageService picketageService;

    @Autowired
    private IRentPicketageRefsupplierService refsupplierService;

    @Autowired
    private IRentContractApi contractApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Steps run in this order: flatten the bidders, fetch a bill code for a new record, set the
     * plans of the stored version back to wait, save, rebuild the nesting for the response, set
     * the plans of the saved content to executed, mark occupied rows for establish type 1, and
     * create the process entry if it is missing.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentInviteVO> saveOrUpdate(@RequestBody RentInviteVO saveorUpdateVO) {
        //处理投标人信息
        List<RentInviteDetailRecordVO> rentInviteDetailList = saveorUpdateVO.getRentDetailRecord();
        // Collects the bidders of every detail record into one flat list, because the entity
        // stores bidders beside the detail records rather than inside them.
        List<RentInviteDetailBidderEntity> bidderEntityList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(rentInviteDetailList)) {
            for (RentInviteDetailRecordVO rentInviteDetailVO : rentInviteDetailList) {

                // A detail record must have its id before its bidders are linked to it. Otherwise
                // the bidders would carry a null inviteDetailId and could not be regrouped later.
                // Example: a new detail record gets id 123 from IdWorker, and both of its bidders
                // get inviteDetailId 123.
                if (rentInviteDetailVO.getId() == null) {
                    long id = IdWorker.getId();
                    rentInviteDetailVO.setId(id);
                }
                List<RentInviteDetailBidderVO> bidderList = rentInviteDetailVO.getRentDetailBidder();
                if (CollectionUtils.isNotEmpty(bidderList)) {
                    for (RentInviteDetailBidderVO bidderVO : bidderList) {
                        bidderVO.setInviteDetailId(rentInviteDetailVO.getId());
                        RentInviteDetailBidderEntity bidderEntity = BeanMapper.map(bidderVO, RentInviteDetailBidderEntity.class);
                        bidderEntityList.add(bidderEntity);
                    }
                }
            }
        }

        // The collected list replaces the mapped bidder list only when it holds at least one
        // bidder; otherwise the entity keeps whatever BeanMapper copied from the request.
        RentInviteEntity entity = BeanMapper.map(saveorUpdateVO, RentInviteEntity.class);
        if (CollectionUtils.isNotEmpty(bidderEntityList)) {
            entity.setRentDetailBidder(bidderEntityList);
        }

        // A null id or an id of 0 both count as a new record, and only a new record gets a bill
        // code. A failed code call throws before anything is saved or any plan state changes.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        //让计划显示待选择且不可操作
        RentInviteEntity rentInviteEntity = service.selectById(saveorUpdateVO.getId());
        //  招采中心修改计划状态为待执行
        if (null != rentInviteEntity) {
            // The stored version is read before the save so that plans referenced by the old
            // content go back to wait first. For a new record selectById finds nothing, so this
            // step is skipped.
            service.updateApiState(rentInviteEntity, RentPlanEnum.PLAN_STATE_WAIT.getPlanState(), RentPlanEnum.PLAN_STATE_WAIT.getPlanState());
        }
        // Every save resets the sign status to the not-signed code, whatever value the request or
        // the stored row had.
        entity.setSignStatus(TenderSignStatusEnum.未签订.getCode());
        // The save sits between the two plan-state calls. Plans dropped from the old content end
        // in wait, and plans in the saved content are then moved to executed.
        service.saveOrUpdate(entity, false);
        // The response is built from the saved entity, so it carries the generated bill code and
        // the detail ids assigned above.
        RentInviteVO vo = BeanMapper.map(entity, RentInviteVO.class);
        //操作投标单位信息
        List<RentInviteDetailRecordVO> rentInviteDetailVOList = vo.getRentDetailRecord();
        List<RentInviteDetailBidderVO> rentInviteDetailBidderVOList = vo.getRentDetailBidder();
        if (CollectionUtils.isNotEmpty(rentInviteDetailBidderVOList)) {
            // Bidders are grouped by inviteDetailId and attached to the detail record with the
            // same id. A detail record with no bidders keeps the list it got from mapping.
            // Collectors.groupingBy throws a NullPointerException if any bidder has a null
            // inviteDetailId.
            Map<Long, List<RentInviteDetailBidderVO>> bidderMap = rentInviteDetailBidderVOList.stream().collect(Collectors.groupingBy(RentInviteDetailBidderVO::getInviteDetailId));
            if (CollectionUtils.isNotEmpty(rentInviteDetailVOList)) {
                for (RentInviteDetailRecordVO rentInviteDetailVO : rentInviteDetailVOList) {
                    List<RentInviteDetailBidderVO> rentInviteDetailBidderVOS = bidderMap.get(rentInviteDetailVO.getId());
                    if (CollectionUtils.isNotEmpty(rentInviteDetailBidderVOS)) {
                        rentInviteDetailVO.setRentDetailBidder(rentInviteDetailBidderVOS);
                    }
                }
            }

        }
        //  招采中心修改计划状态为已执行
        service.updateApiState(entity, RentPlanEnum.PLAN_STATE_EXEC.getPlanState(), RentPlanEnum.PLAN_STATE_EXEC.getPlanState());
        //如果是定标立项
        if (entity.getEstablishType() == 1) {
            //map明细集合获取计划Id集合==》实体 对实体进行update=>更新执行中
            List<Long> inviteIdList = entity.getRentDetailRecord().stream().map(RentInviteDetailRecordEntity::getPlanId).distinct().collect(Collectors.toList());
            // For establish type 1, the distinct plan ids of the detail records pick the invite
            // rows whose occupy_state is set to 1. Those rows are then hidden from
            // refRentInviteData. With no plan ids the update is skipped.
            if (CollectionUtils.isNotEmpty(inviteIdList)) {
                UpdateWrapper<RentInviteEntity> wrapper = new UpdateWrapper<>();
                wrapper.set("occupy_state", 1).in("id",inviteIdList);
                service.update(wrapper);
            }
        }
        // The process entry is created only when none exists for this bill id, so saving the same
        // invite again does not add a second one. The bill name depends on establish type 1 versus
        // any other value; type 3 and the frontend path are fixed.
        if(!processService.selectByBillId(entity.getId())){
            ProcessEntity processEntity = new ProcessEntity();
            processEntity.setBillId(entity.getId());
            if(vo.getEstablishType() == 1){
                processEntity.setBillName("定标立项");
            }else{
                processEntity.setBillName("招标立项");
            }

            processEntity.setTenderId(entity.getId());
            processEntity.setType(3);
            processEntity.setFrontendUrl("rent/invite/card");
            processService.saveOrUpdate(processEntity);
        }
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentInviteVO> queryDetail(Long id) {
        // Loads one invite and returns it with bidders nested under their detail records, using
        // the same grouping as saveOrUpdate.
        RentInviteEntity entity = service.selectById(id);
        RentInviteVO vo = BeanMapper.map(entity, RentInviteVO.class);

        List<RentInviteDetailRecordVO> rentInviteDetailVOList = vo.getRentDetailRecord();
        List<RentInviteDetailBidderVO> rentInviteDetailBidderVOList = vo.getRentDetailBidder();
        if (CollectionUtils.isNotEmpty(rentInviteDetailBidderVOList)) {
            // Grouping by inviteDetailId works because saveOrUpdate stored each bidder with the id
            // of its detail record.
            Map<Long, List<RentInviteDetailBidderVO>> bidderMap = rentInviteDetailBidderVOList.stream().collect(Collectors.groupingBy(RentInviteDetailBidderVO::getInviteDetailId));
            if (CollectionUtils.isNotEmpty(rentInviteDetailVOList)) {
                for (RentInviteDetailRecordVO rentInviteDetailVO : rentInviteDetailVOList) {
                    List<RentInviteDetailBidderVO> rentInviteDetailBidderVOS = bidderMap.get(rentInviteDetailVO.getId());
                    if (CollectionUtils.isNotEmpty(rentInviteDetailBidderVOS)) {
                        rentInviteDetailVO.setRentDetailBidder(rentInviteDetailBidderVOS);
                    }
                }
            }
        }

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Reverses the side effects of saveOrUpdate for each invite, and only then removes the rows.
     * The loop has to run first because it reads the invite and its detail records, which must
     * still exist.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RentInviteVO> vos) {
        // Ids are read once from the request. Each id is handled separately, so one invite's plan
        // state and occupy flags are reset before the next is touched.
        List<Long> idList = vos.stream().map(RentInviteVO::getId).collect(Collectors.toList());
        for (Long inviteId : idList) {
            //让计划显示待选择且不可操作
            RentInviteEntity rentInviteEntity = service.selectById(inviteId);
            //  招采中心修改计划状态为待执行
            service.updateApiState(rentInviteEntity, RentPlanEnum.PLAN_STATE_WAIT.getPlanState(), RentPlanEnum.PLAN_STATE_WAIT.getPlanState());

            // Read again after updateApiState. For establish type 1, the plan ids of this invite's
            // stored detail records, turned into strings, choose the rows whose occupy_state goes
            // back to 0.
            RentInviteEntity inviteEntity = service.selectById(inviteId);
            //如果是定标立项
            if (inviteEntity.getEstablishType() == 1) {
                //map明细集合获取计划Id集合==》实体 对实体进行update=>更新未选择
                List<String> inviteIdList = detailRecordService.list(new LambdaQueryWrapper<RentInviteDetailRecordEntity>().eq(RentInviteDetailRecordEntity::getInviteId, inviteId)).
                        stream().map(RentInviteDetailRecordEntity::getPlanId).map(String::valueOf).distinct().collect(Collectors.toList());
                // An empty plan id list skips the update, matching the same guard in saveOrUpdate.
                if (CollectionUtils.isNotEmpty(inviteIdList)) {
                    UpdateWrapper<RentInviteEntity> wrapper = new UpdateWrapper<>();
                    wrapper.set("occupy_state", 0).in("id",inviteIdList);
                    service.update(wrapper);
                }
            }
        }

        // Invites are removed in one batch, then the process entries keyed by the same ids, which
        // are the entries saveOrUpdate created with billId set to the invite id.
        service.removeByIds(vos.stream().map(RentInviteVO::getId).collect(Collectors.toList()), true);
        processService.remove(new LambdaQueryWrapper<ProcessEntity>().in(ProcessEntity::getBillId,vos.stream().map(RentInviteVO::getId).collect(Collectors.toList())));
        return CommonResponse.success("删除成功！");
    }

    /**
     * Adds fuzzy fields, a tenant filter, an employee filter, and an organisation filter limited
     * to the children of the current organisation. It then pages the invites and fills display
     * names for the codes.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RentInviteVO>> queryList(@RequestBody QueryParam param) {
        // Fuzzy field names are appended to the list the request sent, so fields the client listed
        // stay in effect.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("tenderName");
        fuzzyFields.add("unitName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("purchaseTypeName");
        fuzzyFields.add("tenderStage");
        fuzzyFields.add("billCode");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //是否我的数据
        Parameter parameter = param.getParams().get("isMyOrder");
        // The isMyOrder value is tested through its string form. If it holds both "0" and "1", any
        // employee filter is dropped. If it holds only "0", the filter keeps the current
        // employee's rows. If it holds only "1", the filter excludes them. Example: a value whose
        // text is [0,1] gives no employee filter.
        if (null != parameter && parameter.getValue().toString().contains("0") && parameter.getValue().toString().contains("1")) {
            param.getParams().remove("employeeId");
        } else if (null != parameter && parameter.getValue().toString().contains("0")) {
            param.getParams().put("employeeId",new Parameter("eq",Long.valueOf(InvocationInfoProxy.getEmployeeId())));
        } else if (null != parameter && parameter.getValue().toString().contains("1")) {
            param.getParams().put("employeeId",new Parameter("ne",Long.valueOf(InvocationInfoProxy.getEmployeeId())));
        }
        // isMyOrder is removed so it does not reach the query as a column condition.
        param.getParams().remove("isMyOrder");
        //默认权限
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<RentInviteEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total. The records are converted separately because
        // the page holds entities and the response needs view objects.
        IPage<RentInviteVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentInviteVO.class));
        for (RentInviteVO record : pageData.getRecords()) {
            if (record.getTenderType() != null) {
                // Tender type codes 0 to 5 each get a display name; any other code leaves the name
                // unset. The sign status names are filled inside the same null check, so a record
                // without a tender type gets neither name.
                switch (record.getTenderType()) {
                    case 0 :
                        record.setTenderTypeName("平台公开招标");
                        break;
                    case 1 :
                        record.setTenderTypeName("邀请招标");
                        break;
                    case 2 :
                        record.setTenderTypeName("询价");
                        break;
                    case 3 :
                        record.setTenderTypeName("竞争性谈判");
                        break;
                    case 4 :
                        record.setTenderTypeName("单一来源");
                        break;
                    case 5 :
                        record.setTenderTypeName("紧急招标");
                        break;
                    default:
                        break;
                }
                switch (record.getSignStatus()) {
                    case 0 :
                        record.setSignStatusName("未签订");
                        break;
                    case 1 :
                        record.setSignStatusName("部分签订");
                        break;
                    case 2 :
                        record.setSignStatusName("全部已签");
                        break;
                    case 3 :
                        record.setSignStatusName("已关闭");
                        break;
                    default:
                        break;
                }
            }
            // Establish type 0 and purchase type 0 each pick the first name; any other value picks
            // the second.
            record.setEstablishTypeName(record.getEstablishType() == 0 ? "招标立项" : "定标立项");
            record.setPurchaseTypeName(record.getPurchaseType() == 0 ? "项目采购" : "单位采购");
            // The stage name comes from the description of the TenderStageEnum entry that matches
            // the stored stage code.
            record.setTenderStageName(TenderStageEnum.getEnumByStateCode(record.getTenderStage()).getDescription());
        }
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Exports the invites that match the filters as a spreadsheet written to the response. The
     * filters are the tenant, the child organisations of the current organisation, and three fuzzy
     * fields; the request is set to page index 1 with page size -1.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        fuzzyFields.add("tenderName");
        fuzzyFields.add("unitName");
        fuzzyFields.add("employeeName");

        //默认权限
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RentInviteEntity> list = service.queryList(param);
        // Entities become view objects through a JSON round trip, which matches fields by their
        // JSON names, unlike the BeanMapper mapping used in the other handlers.
        List<RentInviteVO> voList = JSON.parseArray(JSON.toJSONString(list), RentInviteVO.class);
        // The names are filled the same way as in queryList, plus a bill state name from
        // BillStateEnum. No sign status name is set here.
        for (RentInviteVO rentInviteVO : voList) {
            if (rentInviteVO.getTenderType() != null) {
                switch (rentInviteVO.getTenderType()) {
                    case 0 :
                        rentInviteVO.setTenderTypeName("平台公开招标");
                        break;
                    case 1 :
                        rentInviteVO.setTenderTypeName("邀请招标");
                        break;
                    case 2 :
                        rentInviteVO.setTenderTypeName("询价");
                        break;
                    case 3 :
                        rentInviteVO.setTenderTypeName("竞争性谈判");
                        break;
                    case 4 :
                        rentInviteVO.setTenderTypeName("单一来源");
                        break;
                    case 5 :
                        rentInviteVO.setTenderTypeName("紧急招标");
                        break;
                    default:
                        break;
                }
            }
            rentInviteVO.setEstablishTypeName(rentInviteVO.getEstablishType() == 0 ? "招标立项" : "定标立项");
            rentInviteVO.setPurchaseTypeName(rentInviteVO.getPurchaseType() == 0 ? "项目采购" : "单位采购");
            rentInviteVO.setBillStateName(BillStateEnum.getEnumByStateCode(rentInviteVO.getBillState()).getDescription());
            rentInviteVO.setTenderStageName(TenderStageEnum.getEnumByStateCode(rentInviteVO.getTenderStage()).getDescription());
        }
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", voList);
        // Both exports pass a map holding the rows under "records", together with a file name, to
        // ExcelExport.
        ExcelExport.getInstance().export("材料立项.xlsx", beans, response);
    }

    /**
     * 租赁立项参照数据
     * @return pageData
     */
    @RequestMapping(value = "/refRentInviteData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RentInviteVO>> refRentInviteData(@RequestParam("pageNumber") Integer pageNumber, @RequestParam Integer pageSize,String condition,
                                                                  String searchObject, String searchText) {
        // Lists invites that can be picked as a reference. The fixed filters are the tenant, bill
        // state 1 or 3, dr 0, tender platform 2 and occupy state 0, so invites that saveOrUpdate
        // marked as occupied never appear.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //默认条件：单据状态且未删除
        param.getParams().put("billState",new Parameter("in", Arrays.asList(1,3)));
        param.getParams().put("dr",new Parameter("eq",0));
        param.getParams().put("tenderPlatform",new Parameter("eq",2));
        //占用状态未占用的才能用
        param.getParams().put("occupyState",new Parameter("eq",0));

        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("tenderName");
        // The condition parameter is a JSON object, and each key is optional. A projectId widens
        // to the child project ids from the project pool. An orgId matches exactly when it is a
        // department; otherwise it widens to its child organisations. A purchaseType is matched
        // exactly.
        if (StringUtils.isNotEmpty(condition)) {
            //解析项目id和组织id
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey(CONDITION_PROJECT_ID)) {
                Long projectId = Long.parseLong(_con.get(CONDITION_PROJECT_ID).toString());
                CommonResponse<List<Long>> projectResponse = projectPoolApi.queryProjectIdsByParentProjectId(projectId);
                // A failed project or organisation lookup throws and no query runs. The lookup of
                // child organisations is read without a success check.
                if (!projectResponse.isSuccess()) {
                    throw new BusinessException("查询项目信息失败！");
                }
                param.getParams().put(CONDITION_PROJECT_ID, new Parameter("in", projectResponse.getData()));
            }
            if (_con.containsKey(CONDITION_ORG_ID)) {
                Long orgId = Long.valueOf(_con.get(CONDITION_ORG_ID).toString());
                CommonResponse<OrgVO> orgResp = iOrgApi.getOneById(orgId);
                if (!orgResp.isSuccess() || orgResp.getData() == null) {
                    throw new BusinessException("查询组织信息失败！");
                }
                OrgVO orgVO = orgResp.getData();

                if (OrgVO.ORG_TYPE_DEPARTMENT.equals(orgVO.getOrgType())) {
                    param.getParams().put(CONDITION_ORG_ID, new Parameter("eq",orgId));
                } else {
                    param.getParams().put(CONDITION_ORG_ID, new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
                }
            }
            if (_con.containsKey("purchaseType")) {
                Integer purchaseType = _con.getInteger("purchaseType");
                param.getParams().put("purchaseType", new Parameter("eq",purchaseType));
            }
        }
        IPage<RentInviteEntity> page = service.queryPage(param,false);
        IPage<RentInviteVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentInviteVO.class));
        // All detail records for the invites on this page are loaded in one query, grouped by
        // inviteId and attached to their invite. Example: for invites 10 and 11, where only 10 has
        // detail records, invite 11 gets a null list from detailMap.get.
        if (CollectionUtils.isNotEmpty(pageData.getRecords())){
            List<RentInviteVO> rentInviteVOList = pageData.getRecords();
            List<String> idList = rentInviteVOList.stream().map(RentInviteVO::getId).map(String::valueOf).collect(Collectors.toList());
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("inviteId",new Parameter("in",idList));
            List<RentInviteDetailRecordEntity> detailEntityList = detailRecordService.queryList(detailParam);
            List<RentInviteDetailRecordVO> detailVOList = BeanMapper.mapList(detailEntityList, RentInviteDetailRecordVO.class);
            Map<Long, List<RentInviteDetailRecordVO>> detailMap = new HashMap<>();
            for (RentInviteDetailRecordVO vo : detailVOList) {
                if(detailMap.containsKey(vo.getInviteId())){
                    detailMap.get(vo.getInviteId()).add(vo);
                }else{
                    List<RentInviteDetailRecordVO> mapList = new ArrayList<>();
                    mapList.add(vo);
                    detailMap.put(vo.getInviteId(),mapList);
                }
            }
            rentInviteVOList.forEach(t->t.setRentDetailRecord(detailMap.get(t.getId())));
        }
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Returns the map from service.getAbolishType for the given tender id, wrapped in a success
     * response.
     */
    @RequestMapping(value = "/getAType", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Map<String, Object>> getAType(Long tenderId) {
        Map<String, Object> map = service.getAbolishType(tenderId);
        return CommonResponse.success("查询流/废标状态成功！", map);
    }

    @RequestMapping(value = "/detailExcelExport", method = RequestMethod.GET)
    @ResponseBody
    public void detailExcelExport(Long id, HttpServletResponse response) {
        // Calls queryDetail, so the exported detail records already carry their regrouped bidders.
        // Only the detail record list is written to the sheet.
        RentInviteVO equipmentInviteVO = this.queryDetail(id).getData();

        List<RentInviteDetailRecordVO> detailList = equipmentInviteVO.getRentDetailRecord();
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", detailList);
        ExcelExport.getInstance().export("rentInviteDetail.xlsx", beans, response);
    }

    /**
     * Finds the picketage id for the invite, then its supplier references, then the contracts
     * linked to those references, and fills each contract's bill state name.
     */
    @RequestMapping(value = "/queryContract", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<SignContractVo>> queryContract(@RequestBody RentInviteVO inviteVO) {
        Long refId;
        // Establish type 0 looks up the picketage rows for this invite and returns an empty list
        // when there are none. Any other type uses the invite id itself as the picketage id.
        if (inviteVO.getEstablishType().intValue() == 0) {
            List<RentPicketageEntity> picketageList = picketageService.list(new QueryWrapper<RentPicketageEntity>().eq("invite_id", inviteVO.getId()));
            if (CollectionUtils.isEmpty(picketageList)) {
                return CommonResponse.success(new ArrayList<SignContractVo>());
            }
            // When several picketage rows exist, only the first in the returned order is used.
            refId = picketageList.get(0).getId();
        } else {
            refId = inviteVO.getId();
        }
        logger.info("定标ID" + refId);
        List<RentPicketageRefsupplierEntity> refsupplierList = refsupplierService.list(new QueryWrapper<RentPicketageRefsupplierEntity>().eq("picketage_id", refId));

        // Reference ids are sent to the contract API as strings. A failed call throws with the
        // API's message included.
        List<String> idList = refsupplierList.stream().map(RentPicketageRefsupplierEntity::getId).map(String::valueOf).collect(Collectors.toList());
        logger.info("定标参照ID" + JSONObject.toJSONString(idList));
        CommonResponse<List<SignContractVo>> response = contractApi.queryContractByTargetResultId(idList);
        if (!response.isSuccess()) {
            throw new BusinessException("查询合同失败" + response.getMsg());
        }
        response.getData().forEach(t -> t.setBillStateName(BillStateEnum.getEnumByStateCode(t.getBillState()).getDescription()));

        return CommonResponse.success(response.getData());
    }

    /**
     * Closes signing for an invite. The caller must be the invite's employee, the sign status must
     * be 0 or 1, and a picketage id must resolve to at least one supplier reference. Any other
     * case throws the same closing-condition error.
     */
    @RequestMapping(value = "/closeSignStatus", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse closeSignStatus(Long id) {
        RentInviteEntity entity = service.selectById(id);
        Long refId = null;
        // Stage and establish type choose how the picketage id is found. Example: establish type 0
        // at stage 7 leaves refId null and ends in the error.
        Integer tenderStage = entity.getTenderStage();
        Integer establishType = entity.getEstablishType();
        //判断登录人为招标经办人
        if (!sessionManager.getUserContext().getEmployeeId().equals(entity.getEmployeeId())) {
            throw new BusinessException("只有招标经办人才能关闭");
        } else {
            //只有未签订或部分签订可以关闭
            if (entity.getSignStatus().intValue() != 0 && entity.getSignStatus().intValue() != 1) {
                throw new BusinessException("不符合关闭条件");
            }
        }
        //条件二
        if (establishType == 0 ) {
            //招标立项在指定阶段下取定标单ID
            if (tenderStage == 5 || tenderStage == 13 || tenderStage == 14) {
                // Establish type 0 at stage 5, 13 or 14 takes the first picketage row for this
                // invite. With no rows, get(0) throws IndexOutOfBoundsException.
                RentPicketageEntity picketageEntity = picketageService.list(new QueryWrapper<RentPicketageEntity>().eq("invite_id", id)).get(0);
                refId = picketageEntity.getId();
            }
        } else {
            //定标立项按单据状态取自身ID
            if (entity.getBillState() == 1 || entity.getBillState() == 3) {
                refId = id;
            }
        }
        if (refId != null) {
            logger.info("定标ID" + refId);
            List<RentPicketageRefsupplierEntity> refsupplierList = refsupplierService.list(new QueryWrapper<RentPicketageRefsupplierEntity>().eq("picketage_id", refId));
            if (CollectionUtils.isNotEmpty(refsupplierList)) {
                // Every supplier reference is set to the closed code and saved in one batch before
                // the invite itself is marked closed.
                refsupplierList.forEach(t -> t.setSignStatus(TenderSignStatusEnum.已关闭.getCode()));
                refsupplierService.saveOrUpdateBatch(refsupplierList);
                entity.setSignStatus(TenderSignStatusEnum.已关闭.getCode());
                service.saveOrUpdate(entity);
                return CommonResponse.success("关闭成功！");
            } else {
                throw new BusinessException("不符合关闭条件");
            }
        } else {
            throw new BusinessException("不符合关闭条件");
        }
    }

    /**
     * Returns true only when the session employee id equals the invite's employee id. This is the
     * same owner check closeSignStatus uses before closing.
     */
    @RequestMapping(value = "/judgeEmployee", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> judgeEmployee(Long inviteId) {
        boolean flag = false;
        RentInviteEntity entity = service.selectById(inviteId);
        if (sessionManager.getUserContext().getEmployeeId().equals(entity.getEmployeeId())) {
            flag = true;
        }
        return CommonResponse.success("查询数据成功！",flag);
    }
}
