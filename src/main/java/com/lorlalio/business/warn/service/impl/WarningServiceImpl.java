/*
 * Manages warning definitions with their receiver and parameter child rows, where the tenant
 * configured as omsTenantId owns the shared definitions. saveOrUpdate writes the header, then
 * applies each child row's add/edit/del row state to the receiver and parameter tables.
 * queryDetail reads the header and children back for the calling tenant and falls back to the
 * owner tenant's parameters. saveOrUpdateCus keeps a tenant's own enable state and custom
 * settings, and replaces each setting's receiver list on every save. Creating, deleting and header
 * updates are limited to the owner tenant, and pageList only lists that tenant's system-default
 * definitions.
 */
package com.lorlalio.business.warn.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.warn.bean.CusStateEntity;
import com.lorlalio.business.warn.bean.CustomWarnSettingEntity;
import com.lorlalio.business.warn.bean.WarningEntity;
import com.lorlalio.business.warn.bean.WarningParameterEntity;
import com.lorlalio.business.warn.bean.WarningReceiveEntity;
import com.lorlalio.business.warn.mapper.WarningMapper;
import com.lorlalio.business.warn.service.ICusStateService;
import com.lorlalio.business.warn.service.ICustomWarningSettingService;
import com.lorlalio.business.warn.service.IWarningParameterService;
import com.lorlalio.business.warn.service.IWarningReceiveService;
import com.lorlalio.business.warn.service.IWarningService;
import com.lorlalio.business.warn.vo.CustomWarnSettingVO;
import com.lorlalio.business.warn.vo.WarningParameterVO;
import com.lorlalio.business.warn.vo.WarningReceiveVO;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.logstash.logback.encoder.org.apache.commons.lang.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WarningServiceImpl extends BaseServiceImpl<WarningMapper, WarningEntity> implements IWarningService {

    /**
     * Rule code passed to the bill code API to generate a code for a new warning when the caller
     * supplies none.
     */
    private static final String Warning_BILL_CODE = "SUPPORT_WARNING";
    @Autowired
    private IWarningReceiveService warningReceiveService;
    @Autowired
    private IWarningParameterService warningParameterService;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private WarningMapper warningMapper;
    @Autowired
    private ICustomWarningSettingService customWarningSettingService;
    @Autowired
    private ICusStateService cusStateService;
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Tenant that owns the shared warning definitions; comparing the caller's tenant id against it
     * decides which branches of the save, delete and query methods run.
     */
    @Value("${oms.tenantid}")
    private Long omsTenantId;


    /**
     * The warning header and both child lists are saved in one transaction, so a failure in a
     * later child batch rolls back the header write as well.
     */
    @Override
    @Transactional
    public CommonResponse<String> saveOrUpdate(WarningVO warningVO, boolean syncEs) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        WarningEntity entity = new WarningEntity();
        entity.setDr(0);
        // An id means update; a null id means create, which only the owner tenant may do.
        if(warningVO.getId() != null) {
            entity.setId(warningVO.getId());
            // For other tenants the header row is not written at all: entity only carries the id,
            // so their child rows below still attach to the existing warning.
            if(omsTenantId.equals(tenantId)) {
                // Loads the stored row and overwrites only the listed fields, so columns not
                // copied here keep their stored values.
                WarningEntity oldEntity = super.getById(warningVO.getId());
                oldEntity.setCode(warningVO.getCode());
                oldEntity.setDescription(warningVO.getDescription());
                oldEntity.setWarningContentTemplate(warningVO.getWarningContentTemplate());
                oldEntity.setName(warningVO.getName());
                oldEntity.setOrgId(warningVO.getOrgId());
                oldEntity.setServiceAdress(warningVO.getServiceAdress());
                oldEntity.setDispatchType(warningVO.getDispatchType());
                oldEntity.setState(warningVO.getState());
                oldEntity.setModuleId(warningVO.getModuleId());
                oldEntity.setModuleName(warningVO.getModuleName());
                oldEntity.setSystemDefault(warningVO.getSystemDefault());
                oldEntity.setWarnType(warningVO.getWarnType());
                oldEntity.setStartType(warningVO.getStartType());
                oldEntity.setCode(warningVO.getCode());
                entity = BeanMapper.map(oldEntity, WarningEntity.class);
                // Resolves to the entity-typed saveOrUpdate overload from the base service, not to
                // this VO method.
                this.saveOrUpdate(entity, syncEs);
            }
        }else{
            if(!omsTenantId.equals(tenantId)) {
                throw new BusinessException("您没有新增调度参数的权限");
            }
            String billCode = "";
            // Any failure, including the unsuccessful-response exception thrown inside, is
            // rewrapped by the catch, so the caller sees the outer message with the cause
            // attached.
            try {
                CommonResponse<String> codeResp = billCodeApi.getCodeBatchByRuleCode(Warning_BILL_CODE, InvocationInfoProxy.getTenantid());
                if (!codeResp.isSuccess()) {
                    throw new BusinessException("生成单据编码失败：" + codeResp.getMsg());
                }
                billCode = codeResp.getData();
            } catch (Exception e) {
                throw new BusinessException("生成单据编码失败", e);
            }
            // New warnings always start with this fixed level, whatever level the caller sent.
            warningVO.setWarningLevel("中");
            if(StringUtils.isBlank(warningVO.getCode())) {
                warningVO.setCode(billCode);
            }
            warningVO.setDr(0);
            entity = BeanMapper.map(warningVO, WarningEntity.class);
            // The child rows below read entity.getId() after this save, so they rely on the save
            // having filled in the id of the new row.
            this.saveOrUpdate(entity, syncEs);
        }
        List<WarningReceiveVO> warningReceives = warningVO.getWarningReceiveList();
        List<WarningReceiveEntity> attributoEntitys = new ArrayList<>();
        List<Long> delwarningReceivesIds = new ArrayList<>();
        // Rows whose rowState is blank or any other value are skipped. Example: rows marked add,
        // edit and del give two entities for one batch save and one id to remove.
        for (WarningReceiveVO vo: warningReceives) {
            if(StringUtils.isNotBlank(vo.getRowState()) && vo.getRowState().equals("add")){
                // Only added rows get the header id and dr set; edited rows are mapped as sent and
                // so must already carry their own id and warning id.
                WarningReceiveEntity en = BeanMapper.map(vo, WarningReceiveEntity.class);
                en.setWarningId(entity.getId());
                en.setDr(0);
                attributoEntitys.add(en);
            }
            if(StringUtils.isNotBlank(vo.getRowState()) && vo.getRowState().equals("edit")){
                WarningReceiveEntity en = BeanMapper.map(vo, WarningReceiveEntity.class);
                attributoEntitys.add(en);
            }
            if(StringUtils.isNotBlank(vo.getRowState()) && vo.getRowState().equals("del")){
                delwarningReceivesIds.add(vo.getId());
            }
        }
        if(attributoEntitys.size()>0){
            warningReceiveService.saveOrUpdateBatch(attributoEntitys, attributoEntitys.size(), syncEs);
        }
        if(delwarningReceivesIds.size()>0){
            warningReceiveService.removeByIds(delwarningReceivesIds, syncEs);
        }
        List<WarningParameterVO> warningParameter = warningVO.getWarningParameterList();
        List<WarningParameterEntity> parameterEntitys = new ArrayList<>();
        List<Long> delwarningParameterIds = new ArrayList<>();
        // The owner tenant may add, edit and delete parameters. Other tenants can only edit, and
        // their add and del rows are silently ignored.
        for (WarningParameterVO vo: warningParameter) {
            if(omsTenantId.equals(tenantId)){
                if(StringUtils.isNotBlank(vo.getRowState()) && vo.getRowState().equals("add")){
                    WarningParameterEntity en = BeanMapper.map(vo, WarningParameterEntity.class);
                    en.setWarningId(entity.getId());
                    en.setDr(0);
                    en.setEnableState("1");
                    parameterEntitys.add(en);
                }
                if(StringUtils.isNotBlank(vo.getRowState()) && vo.getRowState().equals("del")){
                    delwarningParameterIds.add(vo.getId());
                }
            }
            if(StringUtils.isNotBlank(vo.getRowState()) && vo.getRowState().equals("edit")){
                if(omsTenantId.equals(tenantId)) {
                    WarningParameterEntity en = BeanMapper.map(vo, WarningParameterEntity.class);
                    parameterEntitys.add(en);
                }else{
                    // A non-owner edit reloads the stored row and changes only the condition and
                    // value, so other columns cannot be altered from the request.
                    WarningParameterEntity en = warningParameterService.selectById(vo.getId());
                    if(tenantId.equals(en.getTenantId())) {
                        en.setParameterCondition(vo.getParameterCondition());
                        en.setParameterValue(vo.getParameterValue());
                    }else{
                        // other tenants get their own copy of the shared parameter row
                        en.setId(IdWorker.getId());
                        en.setParameterCondition(vo.getParameterCondition());
                        en.setParameterValue(vo.getParameterValue());
                        en.setTenantId(tenantId);
                    }
                    parameterEntitys.add(en);
                }
            }
        }
        if(parameterEntitys.size()>0){
            warningParameterService.saveOrUpdateBatch(parameterEntitys, parameterEntitys.size(), syncEs);
        }
        // Deletions are collected only on the owner branch, so this check mirrors that rule.
        if(omsTenantId.equals(tenantId)) {
            if (delwarningParameterIds.size() > 0) {
                warningParameterService.removeByIds(delwarningParameterIds, syncEs);
            }
        }
        return CommonResponse.success("保存成功");
    }

    /**
     * Saves a tenant's own view of a warning: its enable state, plus custom settings that each
     * carry a receiver list.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> saveOrUpdateCus(WarningVO warningVO) {
        WarningEntity entity = BeanMapper.map(warningVO,WarningEntity.class);
        // System-default headers are shared and are not rewritten here; only the tenant's state
        // row below records the change.
        if(!warningVO.getSystemDefault()) {
            super.saveOrUpdate(entity, false);
        }
        QueryParam stateP = new QueryParam();
        stateP.getParams().put("warningId", new Parameter("eq",entity.getId()));
        stateP.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // At most one state row per warning and tenant is expected. The first match is updated,
        // and when none exists a new one is created for this warning.
        List<CusStateEntity> cusStateEntities = cusStateService.queryList(stateP, false);
        CusStateEntity cusStateEntity = null;
        if(ListUtil.isNotEmpty(cusStateEntities)){
            cusStateEntity = cusStateEntities.get(0);
        }else{
            cusStateEntity = new CusStateEntity();
            cusStateEntity.setWarningId(entity.getId());
        }
        // The state comes from the incoming VO via entity, so a system-default warning's state is
        // stored only in this per-tenant row.
        cusStateEntity.setState(entity.getState());
        cusStateService.saveOrUpdate(cusStateEntity, false);
        List<CustomWarnSettingVO> settingVOS = warningVO.getWarningSetings();
        if(ListUtil.isNotEmpty(settingVOS)){
            for(CustomWarnSettingVO settingVO : settingVOS){
                // Deleting requires an id. Both the setting and its receivers are matched by the
                // current tenant as well, so one tenant cannot delete another tenant's setting.
                if("del".equals(settingVO.getRowState())){
                    if(settingVO.getId() != null){
                        customWarningSettingService.remove(new QueryWrapper<CustomWarnSettingEntity>().eq("id", settingVO.getId()).eq("tenant_id", InvocationInfoProxy.getTenantid()));
                        QueryParam param = new QueryParam();
                        param.getParams().put("warningId", new Parameter("eq",settingVO.getId()));
                        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
                        // Receivers of a custom setting use the setting's id as their warningId,
                        // not the main warning id.
                        List<WarningReceiveEntity> receiveEntities = warningReceiveService.queryList(param, false);
                        if(ListUtil.isNotEmpty(receiveEntities)){
                            warningReceiveService.removeByIds(receiveEntities.stream().map(BaseEntity::getId).collect(Collectors.toList()));
                        }
                    }
                }else {
                    CustomWarnSettingEntity customWarnSettingEntity = BeanMapper.map(settingVO, CustomWarnSettingEntity.class);
                    customWarnSettingEntity.setMainWarningId(entity.getId());
                    // Unlike the other saves here, settings are saved with the sync flag set to
                    // true.
                    customWarningSettingService.saveOrUpdate(customWarnSettingEntity, true);
                    QueryParam param = new QueryParam();
                    param.getParams().put("warningId", new Parameter("eq",customWarnSettingEntity.getId()));
                    param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
                    // Receivers are replaced wholesale. Example: a setting with three stored
                    // receivers and two in the request ends with the three removed and two new
                    // rows inserted.
                    List<WarningReceiveEntity> receiveEntities = warningReceiveService.queryList(param, false);
                    if(ListUtil.isNotEmpty(receiveEntities)){
                        warningReceiveService.removeByIds(receiveEntities.stream().map(BaseEntity::getId).collect(Collectors.toList()));
                    }
                    if (ListUtil.isNotEmpty(settingVO.getWarningReceiveList())){
                        for(WarningReceiveVO receiveVO : settingVO.getWarningReceiveList()){
                            // Clearing the id forces an insert, so a client-supplied id cannot
                            // update the rows that were just removed.
                            receiveVO.setId(null);
                            receiveVO.setWarningId(customWarnSettingEntity.getId());
                        }
                        warningReceiveService.saveOrUpdateBatch(BeanMapper.mapList(settingVO.getWarningReceiveList(),WarningReceiveEntity.class));
                    }
                }
            }
        }

        return CommonResponse.success("保存成功");
    }

    /**
     * Builds the full detail of a warning. Receivers are filtered by the caller's tenant, sorted
     * by sequence ascending and then newest first, and not-deleted rows only (dr = 0).
     */
    @Override
    public WarningVO queryDetail(Long id) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // A missing id raises a business exception rather than returning null.
        WarningEntity entity = super.getById(id);
        if(entity != null){
            WarningVO vo = BeanMapper.map(entity, WarningVO.class);
            QueryWrapper<WarningReceiveEntity> queryReceiveWrapper = new QueryWrapper<>();
            queryReceiveWrapper.eq("warning_id", id);
            queryReceiveWrapper.eq("tenant_id", tenantId);
            queryReceiveWrapper.eq("dr", 0);
            queryReceiveWrapper.orderByAsc("sequence");
            queryReceiveWrapper.orderByDesc("create_time");
            List<WarningReceiveEntity> fileds = warningReceiveService.querylist(queryReceiveWrapper);
            List<WarningReceiveVO> vos = BeanMapper.mapList(fileds, WarningReceiveVO.class);
            vo.setWarningReceiveList(vos);

            QueryWrapper<WarningParameterEntity> queryParameterWrapper = new QueryWrapper<>();
            queryParameterWrapper.eq("tenant_id", tenantId);
            queryParameterWrapper.eq("warning_id", id);
            queryParameterWrapper.eq("dr", 0);
            queryParameterWrapper.orderByDesc("create_time");
            // The fallback below only applies when the tenant has no parameter rows at all. Once
            // it owns one copied row, only its own rows are returned.
            List<WarningParameterEntity> parameterEntitys = warningParameterService.querylist(queryParameterWrapper);
            // fall back to the OMS tenant's parameters when the tenant has none of its own
            if(parameterEntitys == null || parameterEntitys.size() == 0){
                QueryWrapper<WarningParameterEntity> omsWrapper = new QueryWrapper<>();
                omsWrapper.eq("tenant_id", omsTenantId);
                omsWrapper.eq("warning_id", id);
                omsWrapper.eq("dr", 0);
                omsWrapper.orderByDesc("create_time");
                parameterEntitys = warningParameterService.querylist(omsWrapper);
            }
            List<WarningParameterVO> parameterVOs = BeanMapper.mapList(parameterEntitys, WarningParameterVO.class);
            vo.setWarningParameterList(parameterVOs);
            return vo;
        }else{
            throw new BusinessException("未查询到该主键对应的详情");
        }
    }

    /**
     * Removes warnings together with their receiver and parameter rows; only the owner tenant may
     * call it.
     */
    @Override
    @Transactional
    public CommonResponse<String> delete(List<Long> ids) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if(!omsTenantId.equals(tenantId)) {
            throw new BusinessException("您没有删除权限！");
        }
        // The same warningId filter is reused for the receiver and parameter lookups. It has no
        // tenant condition, so child rows of every tenant for that warning are deleted.
        for(Long id : ids) {
            QueryParam queryParam = new QueryParam();
            Map<String, Parameter> paramMap = new HashMap<>();
            Parameter p = new Parameter("eq", id);
            paramMap.put("warningId", p);
            queryParam.setParams(paramMap);

            List<WarningReceiveEntity> warningReceives = warningReceiveService.queryList(queryParam, false);
            if (warningReceives != null && warningReceives.size() > 0) {
                List<Long> aIds = new ArrayList<>();
                for (WarningReceiveEntity entity : warningReceives) {
                    aIds.add(entity.getId());
                }
                warningReceiveService.delete(aIds);
            }

            List<WarningParameterEntity> warningParameter = warningParameterService.queryList(queryParam, false);
            if (warningParameter != null && warningParameter.size() > 0) {
                List<Long> aIds = new ArrayList<>();
                for (WarningParameterEntity entity : warningParameter) {
                    aIds.add(entity.getId());
                }
                warningParameterService.delete(aIds);
            }
        }
        // Headers are removed after all their children, in one call for the whole id list.
        super.removeByIds(ids);
        return CommonResponse.success("删除成功");
    }

    /**
     * Lists the shared catalogue: both filters overwrite any tenantId or systemDefault value the
     * caller put in queryParam, so only the owner tenant's system-default warnings are returned.
     * The query itself always runs with false, whatever syncEs is.
     */
    @Override
    public IPage<WarningVO> pageList(QueryParam queryParam, boolean syncEs) {
        IPage<WarningVO> backData = new Page<>();
        queryParam.getParams().put("tenantId", new Parameter("eq", omsTenantId));
        queryParam.getParams().put("systemDefault", new Parameter("eq", true));
        IPage<WarningEntity> pageData = super.queryPage(queryParam, false);
        List<WarningVO> vos = BeanMapper.mapList(pageData.getRecords(), WarningVO.class);
        // Paging figures are copied from the entity page, so the VO page reports the same current
        // page, page count, size and total.
        backData.setCurrent(pageData.getCurrent());
        backData.setPages(pageData.getPages());
        backData.setRecords(vos);
        backData.setSize(pageData.getSize());
        backData.setTotal(pageData.getTotal());
        return backData;
    }

    /**
     * Sets one state on every listed warning in a single mapper update inside a transaction; no
     * tenant check is made here.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStateBatch(List<Long> warnIds, Integer state) {
        warningMapper.updateStateBatch(warnIds, state);
    }
}
