/*
 * Serves personal construction-diary records: paged listing limited by organisation, save with a
 * one-record-per-person-project-day rule, a count of uncommitted records, and building a prefilled
 * draft. The draft comes from the person's submitted daily fill for that date and from their
 * latest earlier diary. Paging and saving go through the inherited base service. External services
 * supply bill codes, child organisations and month plans. The ten detail mappers are used only
 * when an existing record is saved, to remove its child rows first.
 */
package com.lorlalio.business.probuilddiary.person.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.fill.bean.DayFillDetailEntity;
import com.lorlalio.business.fill.bean.DayFillEntity;
import com.lorlalio.business.fill.service.IDayFillDetailService;
import com.lorlalio.business.fill.service.IDayFillService;
import com.lorlalio.business.plan.service.IMonthPlanService;
import com.lorlalio.business.plan.vo.MonthPlanVO;
import com.lorlalio.business.probuilddiary.person.bean.PersonEntity;
import com.lorlalio.business.probuilddiary.person.mapper.PersonDetailMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonEquipmentMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonExamineEntiyMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonInformationMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonMaterialEntiyMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonOtherMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonQualityMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonSafetyEntiyMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonScheduleMapper;
import com.lorlalio.business.probuilddiary.person.mapper.PersonTypeMapper;
import com.lorlalio.business.probuilddiary.person.service.IPersonService;
import com.lorlalio.business.probuilddiary.person.vo.PersonDetailVO;
import com.lorlalio.business.probuilddiary.person.vo.PersonScheduleVO;
import com.lorlalio.business.probuilddiary.person.vo.PersonVO;
import com.lorlalio.business.progress.utils.DetailListUtil;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each public method stands alone and the class keeps no per-call state in fields, so callers need
 * no set order of calls.
 */
@Service("personService")
public class PersonServiceImpl extends BaseServiceImpl<PersonMapper, PersonEntity> implements IPersonService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private com.lorlalio.foundation.orgcenter.api.IOrgApi iOrgApi;
    @Autowired
    private DetailListUtil detailListUtil;
    @Autowired
    private IDayFillService fillService;
    @Autowired
    private IDayFillDetailService fillDetailService;
    @Autowired
    private IMonthPlanService monthService;
    /**
     * Bill-type key passed to the bill-code service when a new record gets its code in
     * newSaveOrUpdate.
     */
    private final static String BILL_CODE = "ZJKJ_PERSON_LOG";
    /**
     * Supplies the current user context, whose authorised organisation ids choose which branch of
     * newQuery runs.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * These ten mappers each delete child rows by parent person id; newSaveOrUpdate calls all of
     * them before updating an existing record.
     */
    @Autowired
    private PersonDetailMapper personDetailMapper;
    @Autowired
    private PersonScheduleMapper personScheduleMapper;
    @Autowired
    private PersonTypeMapper personTypeMapper;
    @Autowired
    private PersonQualityMapper personQualityMapper;
    @Autowired
    private PersonSafetyEntiyMapper personSafetyEntiyMapper;
    @Autowired
    private PersonMaterialEntiyMapper personMaterialEntiyMapper;
    @Autowired
    private PersonEquipmentMapper personEquipmentMapper;
    @Autowired
    private PersonExamineEntiyMapper personExamineEntiyMapper;
    @Autowired
    private PersonInformationMapper personInformationMapper;
    @Autowired
    private PersonOtherMapper personOtherMapper;

    /**
     * 分页查询数据
     *
     * @param param
     * @return
     */
    @Override
    public CommonResponse<IPage<PersonVO>> newQuery(QueryParam param) {
        // The caller's own fuzzy-field list gets these four fields added, so the passed QueryParam
        // is changed in place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("informantName");
        fuzzyFields.add("logTemplate");

        // The copy keeps the caller's sort order, and the default create_time descending is added
        // last, only when no createTime sort was given.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(param.getOrderMap());
        if (null == param.getOrderMap().get("createTime")) {
            orderMap.put("create_time", "desc");
        }
        param.setOrderMap(orderMap);

        IPage<PersonEntity> page;
        List<PersonEntity> dataList = new ArrayList<>();
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();

        // With authorised organisation ids present, a page is queried only when the caller names
        // an orgId; otherwise an empty page with total 0 is returned and no query runs.
        if (StringUtils.isNotBlank(authOrgIds)) {
            if (null == param.getParams().get("orgId")) {
                page = new Page<>(param.getPageIndex(), param.getPageSize(), 0);
            } else {
                page = super.queryPage(param, false);
                dataList = page.getRecords();
            }
        } else {
            // Without authorised ids, scope comes from the invocation context: a department sees
            // only its own rows, any other organisation type sees rows whose parentOrgId is among
            // its children.
            Long orgId = InvocationInfoProxy.getOrgId();
                /*
                    判断是否 本组织数据
                    是：取本组织
                    否：取有子组织的数据
                 */
            if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
                param.getParams().put("orgId", new Parameter("eq", orgId));
            } else {
                CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
                // A failed child-organisation lookup ends the query with an error response rather
                // than querying with no organisation filter.
                if (!orgResp.isSuccess()) {
                    logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                    return CommonResponse.error("查询失败，获取组织信息失败！");
                }
                param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
            }
            page = super.queryPage(param, false);
            dataList = page.getRecords();
        }

        // The page numbers and total come from the entity page, and only the records are mapped to
        // VOs; in the empty-page branch dataList stays the empty list.
        IPage<PersonVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<PersonVO> applicationVOS = BeanMapper.mapList(dataList, PersonVO.class);
        pageData.setRecords(applicationVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @Override
    public CommonResponse<PersonVO> newSaveOrUpdate(PersonVO saveOrUpdateVO) {
        PersonEntity entity = BeanMapper.map(saveOrUpdateVO, PersonEntity.class);
        // A null or zero id counts as a new record: it may not be saved if any row with dr 0
        // already has the same project, informant and informant date, and it gets a new bill code.
        if (entity.getId() == null || entity.getId() == 0) {

            QueryWrapper<PersonEntity> listQuery = new QueryWrapper<>();
            listQuery.eq("project_id",entity.getProjectId());
            listQuery.eq("informant_id",entity.getInformantId());
            listQuery.eq("informant_date",entity.getInformantDate());
            listQuery.eq("dr",0);
            int resultCount = super.count(listQuery);
            if(resultCount > 0){
                return CommonResponse.error("一个人一个项目当天只能有一个个人日志单据");
            }
            /**
             * 添加时：保存获取单据编码数据
             */
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code generation throws instead of returning an error, so no record is saved
            // without a bill code.
            if (!billCode.isSuccess())
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            entity.setBillCode(billCode.getData());
        } else {
            // On update the same three keys may match only this record; a match with a different
            // id blocks the save.
            QueryWrapper<PersonEntity> listQuery = new QueryWrapper<>();
            listQuery.eq("project_id",entity.getProjectId());
            listQuery.eq("informant_id",entity.getInformantId());
            listQuery.eq("informant_date",entity.getInformantDate());
            listQuery.eq("dr",0);
            PersonEntity one = super.getOne(listQuery);
            if (one != null && !one.getId().equals(entity.getId())) {return CommonResponse.error("一个人一个项目当天只能有一个个人日志单据");}
        }
        // Any non-null id, including 0, removes the child rows of all ten detail tables for that
        // person id before the header is saved.
        if (null != entity.getId()) {
            /**
             * 明细先做物理删除处理
             */
            personDetailMapper.deleteByPersonId(entity.getId());
            personScheduleMapper.deleteByPersonId(entity.getId());
            personTypeMapper.deleteByPersonId(entity.getId());
            personQualityMapper.deleteByPersonId(entity.getId());
            personSafetyEntiyMapper.deleteByPersonId(entity.getId());
            personMaterialEntiyMapper.deleteByPersonId(entity.getId());
            personEquipmentMapper.deleteByPersonId(entity.getId());
            personExamineEntiyMapper.deleteByPersonId(entity.getId());
            personInformationMapper.deleteByPersonId(entity.getId());
            personOtherMapper.deleteByPersonId(entity.getId());
        }
        // Every save resets the gather flag to false, whatever the incoming VO held.
        entity.setGatherFlag(Boolean.FALSE);
        super.saveOrUpdate(entity, false);
        PersonVO personVO = BeanMapper.map(entity, PersonVO.class);
        return CommonResponse.success("保存或修改单据成功！", personVO);
    }

    @Override
    public Integer countUncommitedState(Set<Long> ids) {
        // Counts how many of the given ids are still in the uncommitted bill state, for example
        // ids {1,2,3} with only 2 uncommitted gives 1.
        LambdaQueryWrapper<PersonEntity> lambdaQuery = Wrappers.lambdaQuery();
        lambdaQuery.in(BaseEntity::getId, ids)
                .eq(PersonEntity::getBillState, BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        return super.count(lambdaQuery);
    }

    @Override
    public PersonVO autoPerson(PersonVO queryVO){
        // The fill lookup uses employeeId, where one fixed informant id is swapped for another
        // fixed id; the detail filter below still compares against the original informant id.
        Long employeeId =queryVO.getInformantId();
        if(queryVO.getInformantId()!=null && queryVO.getInformantId().equals(303581417601122400L)) {
            employeeId = 1247777316689256450L;
        }
        PersonVO vo = new PersonVO();
        QueryParam queryParam=new QueryParam();
        queryParam.getParams().put("projectId",new Parameter("eq",queryVO.getProjectId()));
        queryParam.getParams().put("fillUserId",new Parameter("eq",employeeId));
        // Fill dates are matched as yyyy-MM-dd text, and only fills in bill state 1 or 3 are read.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        queryParam.getParams().put("fillDate",new Parameter("eq",sdf.format(queryVO.getInformantDate())));
        queryParam.getParams().put("billState",new Parameter("in","1,3"));
        List<DayFillEntity> fillList = fillService.queryList(queryParam);
        // Only the first matching fill record is used; if none matches, the detail and schedule
        // lists stay unset on the draft.
        if(CollectionUtils.isNotEmpty(fillList)){
            QueryWrapper<DayFillDetailEntity> queryWrapper=new QueryWrapper<>();
            queryWrapper.eq("progress_id",fillList.get(0).getId());
            queryWrapper.orderByAsc("tid");
            List<DayFillDetailEntity> detailList = fillDetailService.list(queryWrapper);
            // The name map is built from all details before filtering, so hidden or non-leaf
            // ancestors can still give their names to a task path; two details with the same
            // struct code make toMap throw IllegalStateException.
            Map<String,DayFillDetailEntity> structMap= detailList.stream().collect(Collectors.toMap(x->x.getStructCode(),x->x));
            // Only shown leaf rows assigned to the informant become diary details.
            detailList =detailList.stream().filter(x->x.getShowState() && x.getLeafFlag()
                    && queryVO.getInformantId().equals(x.getEmployeeId())).collect(Collectors.toList());
            //5.2.分项
            List<PersonDetailVO> pdList = transferDetailList(
                    queryVO, detailList, structMap);
            vo.setDetailList(pdList);
            //5.3、进度滞后
            detailList = detailList.stream().filter(x->ComputeUtil.isGreaterThan(x.getDiffValue(), BigDecimal.ZERO)).collect(Collectors.toList());
            List<PersonScheduleVO> psList = transferScheduleList(detailList, structMap);
            vo.setScheduleList(psList);
        }
        //5.4、查询上一次填报数据
        QueryParam param = new QueryParam();
        // The latest earlier diary is the newest by createTime for the same project and informant
        // in state 1 or 3; it is reloaded by id and its child lists are copied into the draft.
        param.getParams().put("projectId",new Parameter("eq",queryVO.getProjectId()));
        param.getParams().put("informantId",new Parameter("eq",queryVO.getInformantId()));
        param.getParams().put("billState",new Parameter("in","1,3"));
        param.getOrderMap().put("createTime", "desc");
        List<PersonEntity> list = super.queryList(param);
        if(CollectionUtils.isNotEmpty(list)){
            PersonVO data= BeanMapper.map(super.selectById(list.get(0).getId()), PersonVO.class);
            //5.4.1、填写工种
            vo.setTypeList(restList(data.getTypeList()));
            vo.setQualityList(restList(data.getQualityList()));
            vo.setSafetyList(restList(data.getSafetyList()));
            vo.setMaterialList(restList(data.getMaterialList()));
            vo.setEquipmentList(restList(data.getEquipmentList()));
            vo.setInformationList(restList(data.getInformationList()));
            vo.setOtherList(restList(data.getOtherList()));
        }
        return vo;
    }


    /**
     * Changes each row in place and returns the same list: audit fields are cleared, version is
     * set to 0 and the row state to "add".
     */
    private static <T extends BaseVO> List<T> restList(List<T> list){
        list.forEach(vo->{
            vo.setCreateTime(null);
            vo.setCreateUserCode(null);
            vo.setUpdateTime(null);
            vo.setUpdateUserCode(null);
            vo.setVersion(0);
            vo.setRowState("add");
        });
        return list;
    }

    /**
     * Builds one schedule row per lagging detail, each with a fresh id, the detail id as
     * scheduleId and the detail's finish value as the predicted finish.
     */
    private List<PersonScheduleVO> transferScheduleList(
            List<DayFillDetailEntity> detailList, Map<String,DayFillDetailEntity> structMap) {
        List<PersonScheduleVO> list=new ArrayList<>();
        if(CollectionUtils.isNotEmpty(detailList)){
            int i=0;
            for(DayFillDetailEntity detail:detailList){
                PersonScheduleVO vo=new PersonScheduleVO();
                vo.setId(IdWorker.getId());
                vo.setScheduleId(detail.getId());
                vo.setScheduleCode(detail.getStructCode());
                //取结构树所有节点名称
                String taskName =getTaskName(structMap, detail);
                vo.setScheduleName(taskName);
                vo.setDiffValue(detail.getDiffValue());
                vo.setDiffResson(detail.getDiffResson());
                vo.setPredictFinish(detail.getFinish());
                // The file type joins the row index with the current time in milliseconds, e.g.
                // "schedule_0_" followed by the millis for the first row.
                vo.setFileType("schedule_"+i+"_"+new Date().getTime());
                vo.setRowState("add");
                list.add(vo);
                i++;
            }
        }
        return list;
    }

    private List<PersonDetailVO> transferDetailList(PersonVO queryVO, List<DayFillDetailEntity> detailList, Map<String,DayFillDetailEntity> structMap) {
        // The month plan is looked up once for the project and date; when it is null the plan id
        // and code stay unset on every row.
        MonthPlanVO month=monthService.dateMonthPlan(queryVO.getProjectId(), queryVO.getInformantDate());
        List<PersonDetailVO> list=new ArrayList<>();
        if(CollectionUtils.isNotEmpty(detailList)){
            int i=0;
            for(DayFillDetailEntity detail:detailList){
                PersonDetailVO vo=new PersonDetailVO();
                vo.setId(IdWorker.getId());
                vo.setConstructId(detail.getId());
                vo.setConstructCode(detail.getStructCode());
                //取结构树所有节点名称
                String taskName =getTaskName(structMap, detail);
                vo.setConstructName(taskName);
                // The responsible person on every row is the informant from the request, with the
                // id stored as text.
                vo.setDutyId(String.valueOf(queryVO.getInformantId()));
                vo.setDutyCode(queryVO.getInformantCode());
                vo.setDutyName(queryVO.getInformantName());
                if(month!=null){
                    vo.setPlanId(month.getId());
                    vo.setPlanCode(month.getBillCode());
                }
                vo.setFileType("detail_"+i+"_"+new Date().getTime());
                vo.setRowState("add");
                list.add(vo);
                i++;

            }
        }
        return list;
    }

    /**
     * Joins with "/" the names of the detail's struct code and its ancestors, root first, as found
     * in structMap.
     */
    private String getTaskName(Map<String,DayFillDetailEntity> structMap,DayFillDetailEntity detail) {
        String taskName ="";
        String structCode = detail.getStructCode();
        // The struct code is a path of segments joined by "@@". Each pass strips the last segment,
        // so the list collects, root first, the code and every ancestor code. For example, "A@@B@@C" yields
        // "A@@B@@C", "A@@B" and "A". A code that starts with "@@" stops stripping at that point.
        String[] strs = structCode.split("@@");
        List<String> codeList = new ArrayList<>();
        codeList.add(structCode);
        for(int i=0;i<strs.length-1;i++){
            if(structCode.lastIndexOf("@@")>0){
                structCode = structCode.substring(0,structCode.lastIndexOf("@@"));
                codeList.add(0, structCode);
            }
        }
        // Codes missing from the map are skipped; e.g. with A named Foundation, A@@B named Pile
        // and A@@B@@C named Cap the result is Foundation/Pile/Cap.
        for(String code : codeList){
            if(structMap.containsKey(code)){
                taskName+=structMap.get(code).getName()+"/";
            }
        }
        // A trailing slash means at least one name was found and is trimmed; with no name found
        // the detail's own name is used.
        if(taskName.endsWith("/")){
            taskName = taskName.substring(0,taskName.length()-1);
        }else {
            taskName =detail.getName();
        }
        return  taskName;
    }

}
