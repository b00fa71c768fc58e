/*
 * Spring MVC controller for expert evaluation bills (评标单据) in material tenders. saveEvaluation
 * builds a bill from a bid document. It copies the document's project, org and employee fields,
 * turns the experts invited to the same invite into detail rows at state 0, saves the bill, moves
 * the invite to tender stage 4 and records a process entry pointing back to the bill.
 * queryScoreDetail adds up expert scores per record and folds records with the same scheme name
 * into one total and average. updateExpertDetail moves details still at state 0 to state 2 once
 * their bill's end time has passed. The pending, approved and expired lists query the same service
 * method with states 0, 1 and 2.
 */
package com.lorlalio.business.tender.expert.controller;

import cn.hutool.core.date.DateTime;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.ExpertRecordEntity;
import com.lorlalio.business.tender.expert.bean.ExpertRecordScoreEntity;
import com.lorlalio.business.tender.expert.bean.StuffEvaluationDetailEntity;
import com.lorlalio.business.tender.expert.bean.StuffEvaluationEntity;
import com.lorlalio.business.tender.expert.service.IExpertRecordScoreService;
import com.lorlalio.business.tender.expert.service.IExpertRecordService;
import com.lorlalio.business.tender.expert.service.impl.IStuffEvaluationDetailService;
import com.lorlalio.business.tender.expert.service.impl.IStuffEvaluationService;
import com.lorlalio.business.tender.expert.vo.StuffEvaluationDetailScoreVO;
import com.lorlalio.business.tender.expert.vo.StuffEvaluationVO;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentEntity;
import com.lorlalio.business.tender.stuff.bean.StuffInviteExpertEntity;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentService;
import com.lorlalio.business.tender.stuff.service.IStuffInviteExpertService;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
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

@Controller
@RequestMapping("stuffEvaluation")
public class StuffEvaluationController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code passed to billCodeApi together with the tenant id whenever a new bill needs a
     * generated code.
     */
    private static final String BILL_CODE = "EXPERT_EVALUATION";
    @Autowired
    private IStuffEvaluationService service;
    @Autowired
    private IStuffInviteExpertService stuffInviteExpertService;
    @Autowired
    private IExpertRecordService stuffRecordService;
    @Autowired
    private IExpertRecordScoreService stuffRecordScoreService;
    @Autowired
    private IStuffEvaluationDetailService stuffEvaluationDetailService;
    @Autowired
    private IStuffDocumentService stuffDocumentService;
    @Autowired
    private IProcessService processService;
    @Autowired
    private IStuffInviteService stuffInviteService;


    /**
    * @Description 保存评标单据
    */
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<StuffEvaluationVO> saveOrUpdate(@RequestBody StuffEvaluationVO saveorUpdateVO){
        StuffEvaluationEntity entity = BeanMapper.map(saveorUpdateVO, StuffEvaluationEntity.class);
        // Only a bill without an id (null or 0) gets a new code, so an update keeps the code sent
        // in the VO; if code generation fails, a BusinessException is thrown before anything is
        // saved.
        if (entity.getId() == null || entity.getId() == 0) {//需要生产编码
            //使用基础平台生成编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());

        }
        service.saveOrUpdate(entity,false);
        // Mapped from the entity after the save, so the response carries the generated bill code
        // for new bills.
        StuffEvaluationVO vo = BeanMapper.map(entity, StuffEvaluationVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
    /**
    * @Description 评标详情数据
    */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StuffEvaluationVO> queryDetail(Long id){
        StuffEvaluationEntity entity = service.selectById(id);
        StuffEvaluationVO vo = BeanMapper.map(entity, StuffEvaluationVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
    * @Description 由投标文件生成评标单据
    */
    @RequestMapping(value="/saveEvaluation", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StuffEvaluationVO> saveEvaluation(@RequestParam Long documentId){
        StuffEvaluationEntity entity = new StuffEvaluationEntity();
        // The entity was just constructed, so this branch runs whenever its constructor leaves the
        // id unset, and each call asks for a new code.
        if (entity.getId() == null || entity.getId() == 0) {//需要生产编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());

        }
        /**
         * 从投标文件保存到评标信息
         * */
        StuffDocumentEntity stuffDocumentEntity = stuffDocumentService.selectById(documentId);
        //赋值文件相关信息
        entity.setProjectId(stuffDocumentEntity.getProjectId());
        entity.setProjectName(stuffDocumentEntity.getProjectName());
        entity.setOrgId(stuffDocumentEntity.getOrgId());
        entity.setOrgName(stuffDocumentEntity.getOrgName());
        entity.setParentOrgId(stuffDocumentEntity.getParentOrgId());
        entity.setParentOrgName(stuffDocumentEntity.getParentOrgName());
        entity.setProjectCode(stuffDocumentEntity.getProjectCode());
        entity.setEvaluationName(stuffDocumentEntity.getDocumentName());
        entity.setEmployeeId(stuffDocumentEntity.getEmployeeId());
        entity.setEmployeeName(stuffDocumentEntity.getEmployeeName());
        entity.setEmployeeMobile(stuffDocumentEntity.getEmployeeMobile());
        entity.setInviteId(stuffDocumentEntity.getInviteId());
        entity.setDocumentId(stuffDocumentEntity.getId());

        //获取招标邀请专家
        LambdaQueryWrapper<StuffInviteExpertEntity> lambda = Wrappers.lambdaQuery();
        // Experts are taken from the invite the document belongs to, so every expert invited to
        // that tender gets a detail row.
        lambda.eq(StuffInviteExpertEntity::getInviteId, stuffDocumentEntity.getInviteId());

        List<StuffInviteExpertEntity> list = stuffInviteExpertService.list(lambda);
        // Property-name mapping from invite-expert rows to evaluation detail rows, which also
        // copies the invite-expert row's id.
        List<StuffEvaluationDetailEntity> listVO = BeanMapper.mapList(list, StuffEvaluationDetailEntity.class);
        for (StuffEvaluationDetailEntity stuffEvaluationDetailEntity : listVO) {
            // The copied id is cleared so the invite-expert row's id does not become the detail's
            // id; state 0 is the value that updateExpertDetail later looks for and that
            // queryPendingList asks for.
            stuffEvaluationDetailEntity.setId(null);
            stuffEvaluationDetailEntity.setEvaluationState(0);
        }
        //赋值专家评标信息
        entity.setStuffEvaluationDetailEntities(listVO);

        // The bill is saved before the process record is built, because that record's bill id is
        // read from this entity.
        service.saveOrUpdate(entity,false);

        // The invite's id is passed as a string together with stage 4.
        Integer tenderStage = 4;
        //更改标段阶段
        stuffInviteService.updateTenderStage(String.valueOf(stuffDocumentEntity.getInviteId()),tenderStage);
        //  生成待办数据
        ProcessEntity processEntity = new ProcessEntity();
        processEntity.setBillId(entity.getId());
        processEntity.setBillName("专家评标");
        processEntity.setTenderId(entity.getInviteId());
        processEntity.setType(0);
        processEntity.setFrontendUrl("stuff/evaluationCard");
        processService.saveOrUpdate(processEntity);
        service.saveOrUpdate(entity,false);
        StuffEvaluationVO vo = BeanMapper.map(entity, StuffEvaluationVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
/**
 * @Description: 评标总表获取评标结果
 */
    @RequestMapping(value="/queryScoreDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<StuffEvaluationDetailScoreVO>> queryScoreDetail(@RequestParam Long inviteId){
        // Stays empty and is returned with the "暂时无人评标" message when no record matches, or when
        // the matching records have no scores.
        List<StuffEvaluationDetailScoreVO> listVO = new ArrayList<>();
       //获取评标对应的扫描件表
        LambdaQueryWrapper<ExpertRecordEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(ExpertRecordEntity::getInviteId, inviteId);
        // Only records of this invite whose bill state is 1 or 3 are counted.
        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(1);
        integers.add(3);
        lambda.in(ExpertRecordEntity::getBillState, integers);
        List<ExpertRecordEntity> list = stuffRecordService.list(lambda);
        if (CollectionUtils.isNotEmpty(list)) {
             //通过扫描件表id获取详情内容
             List<Long> ids = list.stream().map(ExpertRecordEntity::getId).collect(Collectors.toList());

            LambdaQueryWrapper<ExpertRecordScoreEntity> lambdaDateil = Wrappers.lambdaQuery();
            lambdaDateil.in(ExpertRecordScoreEntity::getRecordId, ids);
            // Scores for all matching records come from a single query and are matched to their
            // records in memory.
            List<ExpertRecordScoreEntity> listScore = stuffRecordScoreService.list(lambdaDateil);
            if (CollectionUtils.isNotEmpty(listScore)) {
               // Each record gives one row whose gross score is the sum of its scores; for
               // example, a record with scores 30 and 25.5 gets 55.5. The loop compares every
               // record with every score.
               list.forEach(v->{
                   StuffEvaluationDetailScoreVO reslutVO = new StuffEvaluationDetailScoreVO();
                   reslutVO.setId(v.getId());
                   reslutVO.setSupplierId(v.getSupplierId());
                   reslutVO.setSupplierName(v.getSupplierName());
                   reslutVO.setSchemeName(v.getSchemeName());

                   //赋值总得分
                   Double sum = 0.00;
                   for (ExpertRecordScoreEntity stuffRecordScoreEntity : listScore) {
                       if (stuffRecordScoreEntity.getRecordId().equals(v.getId())) {
                           sum += stuffRecordScoreEntity.getScore().doubleValue();
                       }
                   }
                   reslutVO.setGrossScore(sum);
                   listVO.add(reslutVO);
               });

               // 同一方案的记录合并为一条，累计总分并计算平均分
               for (int i = 0; i < listVO.size(); i++) {
                   int avg = 1;
                   for (int j = listVO.size()-1; j > i; j--) {
                       if (listVO.get(j).getSchemeName().equals(listVO.get(i).getSchemeName())) {
                           avg ++;
                           listVO.get(i).setGrossScore(listVO.get(i).getGrossScore() + listVO.get(j).getGrossScore());
                           listVO.get(i).setAvgScore((listVO.get(i).getGrossScore()/avg));
                           listVO.remove(j);
                       }
                   }
                   // Set again after the inner loop, so a row with no duplicates (avg 1) also gets
                   // an average, equal to its gross score; avg is an int, but dividing a double by
                   // it gives a fractional result.
                   listVO.get(i).setAvgScore((listVO.get(i).getGrossScore()/avg));
               }
                return CommonResponse.success("查询评标结果成功！", listVO);
            }
        }
        return  CommonResponse.success("暂时无人评标！", listVO);
    }
    /**
    * @Description 专家超时状态修改
    */
    @RequestMapping(value="/updateExpertDetail", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<StuffEvaluationDetailEntity>> updateExpertDetail(){
        // Collects only the detail rows whose state this call changes; the same list is returned
        // in both outcomes.
        List<StuffEvaluationDetailEntity>  listStuffEvaluationDetailEntity = new ArrayList<>();
        List<Long>  ids = new ArrayList<>();
        LambdaQueryWrapper<StuffEvaluationEntity> lambda = Wrappers.lambdaQuery();
        // Every bill of the current tenant is loaded, and end times are compared in memory rather
        // than in the query.
        lambda.eq(StuffEvaluationEntity::getTenantId,InvocationInfoProxy.getTenantid());
        List<StuffEvaluationEntity> list = service.list(lambda);
        list.forEach(item->{
            // A bill is overdue when its end time is strictly earlier than the current time.
            if(item.getEndTime().getTime() < new DateTime().getTime()){
                ids.add(item.getId());
            }
        });
        if(CollectionUtils.isNotEmpty(ids)){
            LambdaQueryWrapper<StuffEvaluationDetailEntity> lambdaDateil = Wrappers.lambdaQuery();
            lambdaDateil.in(StuffEvaluationDetailEntity::getEvaluationId, ids);
            List<StuffEvaluationDetailEntity> listExpert = stuffEvaluationDetailService.list(lambdaDateil);
            listExpert.forEach(v->{
                // Only rows still at state 0 become 2; rows in any other state are left as they
                // are and are not written back.
                if(v.getEvaluationState().equals(0)){
                    v.setEvaluationState(2);
                    listStuffEvaluationDetailEntity.add(v);
                }
            });
        }
        if(CollectionUtils.isNotEmpty(listStuffEvaluationDetailEntity)){
            // The batch update runs only when at least one row changed; otherwise "无超时！" comes
            // back with an empty list.
            stuffEvaluationDetailService.updateBatchById(listStuffEvaluationDetailEntity);
            return CommonResponse.success("修改专家状态成功！",listStuffEvaluationDetailEntity);
        }else{
            return CommonResponse.success("无超时！",listStuffEvaluationDetailEntity);
        }
    }

    /**
    * @Description 删除评标单据
    */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StuffEvaluationVO> vos){
        // Only the id of each posted VO is used.
        service.removeByIds(vos.stream().map(StuffEvaluationVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffEvaluationVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Results are limited to the current tenant and to the org ids returned by
        // findChildrenByParentId for the current org.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<StuffEvaluationEntity> page = service.queryPage(param, false);
        // The paging numbers are copied into a new page whose records are the mapped VOs.
        IPage<StuffEvaluationVO> pageData = new Page<>(page.getCurrent(), page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffEvaluationVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<StuffEvaluationEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The entity list is exposed under the key "records" to the StuffEvaluation-export.xlsx
        // template, which writes the workbook to the servlet response.
        beans.put("records", list);
        ExcelExport.getInstance().export("StuffEvaluation-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refStuffEvaluationData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<StuffEvaluationVO>> refStuffEvaluationData(@RequestParam  Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // The query is built from the request parameters and filtered by tenant only, with no org
        // filter, unlike queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<StuffEvaluationEntity> page = this.service.queryPage(param, false);
        IPage<StuffEvaluationVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffEvaluationVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value="/queryPendingList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffEvaluationVO>> queryPendingList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));

        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // This page object is passed to queryPendingList and then receives the returned list as
        // its records.
        Page<StuffEvaluationVO> page = new Page();
        page.setCurrent(param.getPageIndex());
        page.setSize(param.getPageSize());

        Integer evaluationState = 0;
        // State 0 is requested; the request params must contain an employeeId entry, whose value
        // is passed on as a string, because a missing key makes get return null and the next call
        // throw.
        List<StuffEvaluationVO> pageData = service.queryPendingList(page,param.getSearchText(),evaluationState,param.getParams().get("employeeId").getValue().toString());
        // Every returned row is labelled with the type "材料招标".
        pageData.forEach(item->{
            item.setType("材料招标");
        });
        page.setRecords(pageData);
        return CommonResponse.success("查询列表数据成功！", page);
    }

    @RequestMapping(value="/queryApprovedList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffEvaluationVO>> queryApprovedList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        Page<StuffEvaluationVO> page = new Page();
        page.setCurrent(param.getPageIndex());
        page.setSize(param.getPageSize());

        // Same query as the pending list, but with evaluation state 1; an employeeId param is
        // required here as well.
        Integer evaluationState = 1;
        List<StuffEvaluationVO> pageData = service.queryPendingList(page,param.getSearchText(),evaluationState,param.getParams().get("employeeId").getValue().toString());
        pageData.forEach(item->{
            item.setType("材料招标");
        });
        page.setRecords(pageData);
        return CommonResponse.success("查询列表数据成功！", page);
    }

    @RequestMapping(value="/queryExpiredList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffEvaluationVO>> queryExpiredList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        Page<StuffEvaluationVO> page = new Page();
        page.setCurrent(param.getPageIndex());
        page.setSize(param.getPageSize());

        // State 2 is the value updateExpertDetail gives to overdue details that were still at
        // state 0.
        Integer evaluationState = 2;
        List<StuffEvaluationVO> pageData = service.queryPendingList(page,param.getSearchText(),evaluationState,param.getParams().get("employeeId").getValue().toString());
        pageData.forEach(item->{
            item.setType("材料招标");
        });
        page.setRecords(pageData);
        return CommonResponse.success("查询列表数据成功！", page);
    }
}
