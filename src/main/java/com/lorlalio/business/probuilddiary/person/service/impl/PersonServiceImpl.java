/*
 * Serves personal daily-log bills. It provides paged list queries scoped either to an organization
 * subtree or to the current user, a save that allows one bill per person, project and day, and a
 * count of uncommitted bills. Both queries append fixed fuzzy fields, rewrite the org or informant
 * filter, and default the order to newest first. They then delegate to the inherited queryPage and
 * map entities to PersonVO. Saving maps the VO to an entity, rejects duplicates, requests a bill
 * code for new bills, calls deleteByPersonId on ten child mappers and then saves the header.
 */
package com.lorlalio.business.probuilddiary.person.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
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
import com.lorlalio.business.probuilddiary.person.vo.PersonVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named personService. count, getOne, queryPage and saveOrUpdate
 * come from BaseServiceImpl over PersonMapper and PersonEntity.
 */
@Service("personService")
public class PersonServiceImpl extends BaseServiceImpl<PersonMapper, PersonEntity> implements IPersonService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill-type key passed to the bill-code service when a new bill needs a code.
     */
    private static final String BILL_CODE = "PERSON_LOG";

    @Autowired
    private SessionManager sessionManager;

    /**
     * Child-table mappers. newSaveOrUpdate calls deleteByPersonId on each of them with the bill id
     * before the header is saved.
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
     * Paged list for an organization subtree. A caller's orgId filter is replaced by an in
     * condition over that org's children. Without an orgId key, the org of the current invocation
     * is used the same way.
     */
    @Override
    public CommonResponse<IPage<PersonVO>> newQuery(QueryParam param) {

        // Appends to the caller's own list, so the QueryParam passed in is changed by this call.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("informantName");
        fuzzyFields.add("logTemplate");
        List<PersonEntity> dataList = new ArrayList<>();
        UserContext userContextCache = sessionManager.getUserContext();
        userContextCache.getAuthOrgIds();
        if(param.getParams().containsKey("orgId")) {
            String orgId = param.getParams().get("orgId").getValue().toString();
            // An orgId key whose value is empty leaves the filter exactly as the caller sent it.
            if(StringUtils.isNotEmpty(orgId)) {
                // Long.valueOf throws NumberFormatException if the value is not numeric.
                CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(Long.valueOf(orgId));
                if (!orgResp.isSuccess()) {
                    logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                    return CommonResponse.error("查询失败，获取组织信息失败！");
                }
                // Replaces the single-id parameter with an in condition over the returned org ids.
                // For example, if the service returns orgs 7 and 9, the filter becomes orgId in
                // (7, 9).
                param.getParams().put("orgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        } else {
            // No orgId key at all, so the invocation context's org becomes the root of the lookup.
            Long orgId = InvocationInfoProxy.getOrgId();
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            param.getParams().put("orgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }

        // Copied into a LinkedHashMap so that the default is added after any ordering the caller
        // gave. The check looks for the key createTime, while the default is put under
        // create_time.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(param.getOrderMap());
        if (null == param.getOrderMap().get("createTime")) {
            orderMap.put("create_time", "desc");
        }
        param.setOrderMap(orderMap);

        IPage<PersonEntity> page = super.queryPage(param, false);
        dataList = page.getRecords();
        // Copies current, size and total from the entity page so paging metadata survives the
        // conversion to PersonVO.
        IPage<PersonVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        List<PersonVO> applicationVOS = BeanMapper.mapList(dataList, PersonVO.class);
        pageData.setRecords(applicationVOS);

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * An id of null or 0 is treated as a new bill. Any other id is an update of that bill.
     */
    @Override
    public CommonResponse<PersonVO> newSaveOrUpdate(PersonVO saveOrUpdateVO) {
        PersonEntity entity = BeanMapper.map(saveOrUpdateVO, PersonEntity.class);
        if (entity.getId() == null || entity.getId() == 0) {
            // Uniqueness rule: among rows with dr = 0, no two may share project, informant and
            // informant date.
            QueryWrapper<PersonEntity> listQuery = new QueryWrapper<>();
            listQuery.eq("project_id", entity.getProjectId());
            listQuery.eq("informant_id", entity.getInformantId());
            listQuery.eq("informant_date", entity.getInformantDate());
            listQuery.eq("dr", 0);
            long resultCount = super.count(listQuery);
            if (resultCount > 0) {
                return CommonResponse.error("一个人一个项目当天只能有一个个人日志单据");
            }

            // A code is requested only after the duplicate check passes, so a rejected bill never
            // reaches the bill-code service. A failed call throws BusinessException instead of
            // returning an error response.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());

        } else {

            // On update the matching row may be this bill itself. Only a match with a different id
            // counts as a conflict.
            QueryWrapper<PersonEntity> listQuery = new QueryWrapper<>();
            listQuery.eq("project_id", entity.getProjectId());
            listQuery.eq("informant_id", entity.getInformantId());
            listQuery.eq("informant_date", entity.getInformantDate());
            listQuery.eq("dr", 0);
            PersonEntity one = super.getOne(listQuery);
            if (one != null && !one.getId().equals(entity.getId())) {
                return CommonResponse.error("一个人一个项目当天只能有一个个人日志单据");
            }

        }

        // Skipped only when id is null, so an incoming id of 0 still reaches these calls.
        if (null != entity.getId()) {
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

        // Every save sets gatherFlag to false, updates included.
        entity.setGatherFlag(Boolean.FALSE);
        super.saveOrUpdate(entity, false);
        // Mapped from the entity after saving, so the response carries the generated bill code and
        // the id filled in by the insert.
        PersonVO personVO = BeanMapper.map(entity, PersonVO.class);
        return CommonResponse.success("保存或修改单据成功！", personVO);
    }

    /**
     * Counts how many of the given ids are bills in the uncommitted state. Ids that are absent or
     * in another state are not counted, and the long count is cast to int.
     */
    @Override
    public Integer countUncommitedState(Set<Long> ids) {
        LambdaQueryWrapper<PersonEntity> lambdaQuery = Wrappers.lambdaQuery();
        lambdaQuery.in(PersonEntity::getId, ids).eq(PersonEntity::getBillState, BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        return (int) super.count(lambdaQuery);
    }

    /**
     * Same paging as newQuery but without organization scoping. When no projectId filter is given,
     * only bills whose informant is the current user are returned.
     */
    @Override
    public CommonResponse<IPage<PersonVO>> newQueryPersion(QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("informantName");
        fuzzyFields.add("logTemplate");
        List<PersonEntity> dataList = new ArrayList<>();
        UserContext userContextCache = sessionManager.getUserContext();
        userContextCache.getAuthOrgIds();

        // A projectId filter lifts the informant restriction, so every informant's bills for that
        // project are returned. A projectId key mapped to null counts as absent.
        if (param.getParams().get("projectId") == null) {
            Long userId = InvocationInfoProxy.getUserid();
            // Puts an eq condition on the current user's id, overwriting any informantId filter
            // the caller sent.
            param.getParams().put("informantId", new Parameter("eq", userId));
        }

        // Same default ordering as newQuery: newest first unless the caller ordered by createTime.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(param.getOrderMap());
        if (null == param.getOrderMap().get("createTime")) {
            orderMap.put("create_time", "desc");
        }
        param.setOrderMap(orderMap);

        // Paging and conversion as in newQuery: metadata is copied and records are mapped to
        // PersonVO.
        IPage<PersonEntity> page = super.queryPage(param, false);
        dataList = page.getRecords();
        IPage<PersonVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        List<PersonVO> applicationVOS = BeanMapper.mapList(dataList, PersonVO.class);
        pageData.setRecords(applicationVOS);

        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
